/*
 * Converts a list of strings to a JSON array text with Gson and back, so the list can be kept as
 * one string. A null list, an empty text or an unreadable text comes back as an empty list, never
 * null.
 */
package com.talvivan.www.subjects.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of texts (the search history) as one text to keep in the preferences, and back.
 */
public class String2ListUtil {

    public static String SceneList2String(List<String> list) throws IOException {
        return new Gson().toJson(list == null ? new ArrayList<String>() : list);
    }

    public static List<String> String2SceneList(String text) throws IOException, ClassNotFoundException {
        List<String> list = null;
        if (!TextUtils.isEmpty(text)) {
            try {
                // The TypeToken carries the generic List<String> type to Gson; malformed JSON
                // throws here and is caught, leaving list null for the fallback below.
                list = new Gson().fromJson(text, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                list = null;
            }
        }
        return list == null ? new ArrayList<String>() : list;
    }
}
