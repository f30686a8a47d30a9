/*
 * Fallback that ChannelManager.key returns when no instance is registered; onDo only logs.
 */
package com.quavovex.channel;

import android.util.Log;

public class DefaultChannelImpl implements IChannel {
    @Override
    public void onDo(int code, Object... objects) {
        Log.d("", "onDo: ");
    }
}
