// Stand-in for UMeng share's UMImage (com.umeng.socialize.media): an image to share, from a file or a URL.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final String url;

    /** Nothing reads the file, so it is not kept; getUrl() is then null. */
    public UMImage(Context context, File file) {
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
