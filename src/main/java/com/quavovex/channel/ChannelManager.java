/*
 * Static registry from class name to IChannel that lets code reach a live activity or fragment by
 * its class. Lookups of unregistered classes get a new DefaultChannelImpl.
 */
package com.quavovex.channel;

import java.util.HashMap;

public class ChannelManager {

    private static final HashMap<String, IChannel> PRE_MAP = new HashMap<>();

    public static void onDestroy(IChannel presenter) {
        String key = presenter.getClass().getName();
        if (PRE_MAP.containsKey(key)) {
            PRE_MAP.remove(key);
        }
    }

    public static void register(IChannel presenter) {
        // There is one entry per class name, so a later instance replaces an earlier one.
        PRE_MAP.put(presenter.getClass().getName(), presenter);
    }

    public static IChannel key(Class clazz) {
        String key = clazz.getName();
        return PRE_MAP.containsKey(key) ? PRE_MAP.get(key) : new DefaultChannelImpl();
    }
}
