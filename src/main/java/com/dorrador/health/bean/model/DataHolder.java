package com.dorrador.health.bean.model;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance that passes an object from one screen to another by key.
 */
public class DataHolder<T> {
    private static final DataHolder holder = new DataHolder<>();
    private Map<String, WeakReference<T>> data = new HashMap<>();

    public void save(String id, T t) {
        // Cleared first, so only the latest entry remains. The value is held weakly and can be
        // collected.
        data.clear();
        data.put(id, new WeakReference<>(t));
    }

    public T retrieve(String id) {
        WeakReference<T> ref =  data.get(id);
        T t = ref == null ? null : ref.get();

        return t;
    }

    public static DataHolder getInstance(){
        return holder;
    }
}
