package com.zenvavia.common.utils;

/**
 * Same conversions as com.zenvavia.utils.DensityUtil, under the name the common package uses.
 */
public class DensityUtils extends com.zenvavia.utils.DensityUtil {
}
