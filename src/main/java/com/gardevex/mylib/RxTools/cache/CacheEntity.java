package com.gardevex.mylib.RxTools.cache;

/** A cached text under its key. */
public class CacheEntity {
    private final String key;
    private final String value;

    public CacheEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
