/*
 * Ignores the code and the arguments and writes one debug log line with an empty tag.
 */
package com.zenvavia.common.channel;

import android.util.Log;

@Deprecated
public class DefaultChannelImpl implements IChannel{
    @Override
    public void onDo(int code, Object... objects) {
        Log.d("", "onDo: ");
    }
}
