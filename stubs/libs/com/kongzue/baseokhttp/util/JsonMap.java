// Stand-in for BaseOkHttp (com.kongzue.baseokhttp): a JSON object as a map; nested objects are
// JsonMaps, arrays are Lists, and missing values read as empty.
package com.kongzue.baseokhttp.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class JsonMap extends LinkedHashMap<String, Object> {

    public JsonMap() {
    }

    public JsonMap(String json) throws JSONException {
        putAll(new JSONObject(json));
    }

    private void putAll(JSONObject object) throws JSONException {
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(key, convert(object.get(key)));
        }
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JsonMap map = new JsonMap();
            map.putAll((JSONObject) value);
            return map;
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    public JsonMap getJsonMap(String key) {
        Object value = get(key);
        return value instanceof JsonMap ? (JsonMap) value : new JsonMap();
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public int getInt(String key) {
        return (int) getDouble(key);
    }

    public double getDouble(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
