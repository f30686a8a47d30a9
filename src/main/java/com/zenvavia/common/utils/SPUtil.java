package com.zenvavia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small preference store for app-wide flags. init(Context) runs once at app start.
 */
public class SPUtil {
    private static final String FILE_NAME = "share_data";
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float as that type; anything else as its text.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sPreferences.edit();
        putTyped(editor, key, value);
        editor.apply();
    }

    /**
     * Puts a Boolean, Integer, Long or Float as that type into the editor; anything else as its
     * text (null stays null). The caller commits or applies.
     */
    public static void putTyped(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
    }

    /**
     * Reads the value as the type of defaultValue, which is returned when the key is absent.
     */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sPreferences.getFloat(key, (Float) defaultValue);
        }
        return sPreferences.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
