/*
 * Single-method listener that receives the flash's new on or off state as a boolean.
 */
package com.zenvavia.zxing.callback;

public interface OnOpenFlashListener {
    void onOpenFlash(boolean isOpen);
}
