package com.dorrador.health.SharedPreferences;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.zenvavia.common.utils.SPUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's preference store. Plain values keep their type; objects under a key are Java
 * serialized and kept as Base64 text; objects by class are kept as JSON under the class name.
 */
public class Sp {
    private final SharedPreferences mSharedPreferences;

    public Sp(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float as that type; anything else as its text.
     */
    public boolean saveNormalInfo(String key, Object value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        SPUtil.putTyped(editor, key, value);
        return editor.commit();
    }

    public void removeInfo(String key) {
        mSharedPreferences.edit().remove(key).commit();
    }

    /**
     * The object must be Serializable; false if it could not be stored.
     */
    public boolean saveObjectToShare(String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            return mSharedPreferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null when nothing is stored under the key or it cannot be read back.
     */
    public Object getObjectFromShare(String key) {
        String text = mSharedPreferences.getString(key, null);
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean saveObject(Object object) {
        return object != null && mSharedPreferences.edit().putString(object.getClass().getName(), new Gson().toJson(object)).commit();
    }

    public <T> T getObject(Class<T> clazz) {
        return new Gson().fromJson(mSharedPreferences.getString(clazz.getName(), null), clazz);
    }
}
