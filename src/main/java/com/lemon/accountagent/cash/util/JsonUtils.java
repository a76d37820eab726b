/*
 * Wraps one shared Gson instance for converting objects to and from JSON. It also has two helpers:
 * one turns a JSON array into a typed list, and one reads the first File_Id from a Result array
 * using org.json.
 */
package com.lemon.accountagent.cash.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    private static String TAG = "JsonUtils";
    public static Gson gson = new Gson();

    public static <T> T toBean(String gsonstr, Class<T> clazz) {
        return gson.fromJson(gsonstr, clazz);
    }

    public static String toString(Object obj) {
        return gson.toJson(obj);
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        try {
            Type type = new TypeToken<ArrayList<JsonObject>>() {
            }.getType();
            // Parses into JsonObject elements first and then converts each one with clazz, because
            // a TypeToken of ArrayList<T> cannot carry T at runtime.
            ArrayList<JsonObject> jsonObjs = new Gson().fromJson(json, type);

            ArrayList<T> arrayList = new ArrayList<T>();
            for (JsonObject jsonObj : jsonObjs) {
                arrayList.add(gson.fromJson(jsonObj, clazz));
            }
            return arrayList;
        } catch (Exception e) {
            return null;
        }
    }

    public static int parseFileId(String result) {
        int fileId = 0;
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("Result");
            // Returns 0 when Result is empty or when the first element has no File_Id, since
            // optInt defaults to 0. It also returns 0 when Result is missing, because getJSONArray
            // throws and the exception is caught.
            if (jsonArray != null && jsonArray.length() > 0) {
                JSONObject jo = jsonArray.getJSONObject(0);
                fileId = jo.optInt("File_Id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fileId;
    }

}
