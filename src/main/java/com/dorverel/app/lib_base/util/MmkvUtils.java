package com.dorverel.app.lib_base.util;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/** Objects kept in MMKV as Gson JSON. */
public class MmkvUtils {

    private static final MmkvUtils instance = new MmkvUtils();
    private final Gson gson = new Gson();

    private MmkvUtils() {
    }

    public static MmkvUtils getInstance() {
        return instance;
    }

    public void encode(String key, Object value) {
        MMKV.defaultMMKV().encode(key, gson.toJson(value));
    }

    /** null when nothing is saved under key */
    public <T> T decodeObject(String key, Class<T> clazz) {
        String json = MMKV.defaultMMKV().decodeString(key);
        return json == null ? null : gson.fromJson(json, clazz);
    }
}
