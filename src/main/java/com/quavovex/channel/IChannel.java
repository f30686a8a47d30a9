/*
 * Callback taking an integer code plus any arguments, dispatched through ChannelManager.
 */
package com.quavovex.channel;

public interface IChannel {
    void onDo(int code, Object... objects);
}
