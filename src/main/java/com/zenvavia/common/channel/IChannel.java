/*
 * Adds an onDo callback that takes an operation code and extra arguments.
 */
package com.zenvavia.common.channel;

/**
 * 自定义的消息通道，传递数据和消息。
 */
@Deprecated
public interface IChannel extends com.quavovex.channel.IChannel {
    void onDo(int operateCode, Object... extraStatus);
}
