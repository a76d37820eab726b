/*
 * Wraps one shared Gson instance, reusable across calls and threads, for converting objects to and
 * from JSON.
 */
package com.lemon.accountagent.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Gson 转换
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    /** 对象转 json */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /** json 转对象 */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /** json 数组转列表 */
    public static <T> ArrayList<T> jsonToList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        // Each element is converted with the Class on its own, since a Class<T> alone cannot
        // describe List<T>. Input that is not a JSON array throws from getAsJsonArray.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
