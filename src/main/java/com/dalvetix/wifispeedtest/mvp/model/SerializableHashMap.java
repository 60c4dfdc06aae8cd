/*
 * Wraps a HashMap so every put, get and count holds this object's lock; a missing key and a stored
 * null both read as null, and a repeated key replaces its value.
 */
package com.dalvetix.wifispeedtest.mvp.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A map that travels in an Intent. The speed test fills it from its own thread and the main thread.
 */
public class SerializableHashMap<K, V> implements Serializable {
    private final HashMap<K, V> map = new HashMap<>();

    public synchronized void putValue(K key, V value) {
        map.put(key, value);
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized int count() {
        return map.size();
    }
}
