/*
 * Extends AppGlideModule without overriding anything, so Glide's default options stay in place.
 */
package com.zenvavia.common.image;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}
