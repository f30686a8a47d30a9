package com.dorrador.health.bean.model;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance that passes an object from one screen to another by key.
 */
public class DataHolder<T> {
    private static final DataHolder holder = new DataHolder<>();
    private Map<String, T> data = new HashMap<>();

    public void save(String id, T t) {
        // Cleared first, so only the latest entry remains, held until the next save.
        data.clear();
        data.put(id, t);
    }

    public T retrieve(String id) {
        return data.get(id);
    }

    public static DataHolder getInstance(){
        return holder;
    }
}
