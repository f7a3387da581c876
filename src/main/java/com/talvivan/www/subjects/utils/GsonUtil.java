package com.talvivan.www.subjects.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON text to beans and back.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The bean of the JSON text; null when the text is empty or no such JSON.
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtil.error("GsonUtil", "jsonToBean: " + e);
            return null;
        }
    }

    public static <T> List<T> jsonArrayToList(String json, Class<T> clazz) {
        return jsonArrayToList(json, null, clazz);
    }

    /**
     * The beans of a JSON array, or of the array under key of a JSON object; an empty list when
     * there is none.
     */
    public static <T> List<T> jsonArrayToList(String json, String key, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (key != null && element.isJsonObject()) {
                element = element.getAsJsonObject().get(key);
            }
            if (element != null && element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                for (JsonElement item : array) {
                    list.add(GSON.fromJson(item, clazz));
                }
            }
        } catch (Exception e) {
            LogUtil.error("GsonUtil", "jsonArrayToList: " + e);
        }
        return list;
    }
}
