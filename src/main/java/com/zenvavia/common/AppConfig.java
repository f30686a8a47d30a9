/*
 * Holds shared string constants: a log tag and the storage keys for the user and token ids.
 */
package com.zenvavia.common;

public class AppConfig {
    public static final String DEBUG_TAG = "DEBUG";
    /**
     * 用户id的存储键
     */
    public static final String KEY_USER_ID = "userid";

    /**
     * token id的存储键
     */
    public static final String KEY_TOKEN_ID = "tokenid";
}
