/*
 * Callback pair that reports either the saved image file paths or a failure.
 */
package com.dorrador.health.util.image;

import java.util.ArrayList;

public interface ImageDownLoadCallBack {
    void onSuccess(ArrayList<String> string);
    void onFail();
}
