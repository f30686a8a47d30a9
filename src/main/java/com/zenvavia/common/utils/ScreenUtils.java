package com.zenvavia.common.utils;

/**
 * Same sizes as com.zenvavia.utils.ScreenUtil, under the name the common package uses.
 */
public class ScreenUtils extends com.zenvavia.utils.ScreenUtil {
}
