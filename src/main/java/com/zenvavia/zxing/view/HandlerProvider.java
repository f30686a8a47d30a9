package com.zenvavia.zxing.view;

import android.os.Handler;

/**
 * The implementation picks the Handler, and with it the Looper its messages run on.
 */
public interface HandlerProvider {
    /**
     * Returns a Handler instance.
     *
     * @return a Handler instance
     */
    Handler provideHandler();
}
