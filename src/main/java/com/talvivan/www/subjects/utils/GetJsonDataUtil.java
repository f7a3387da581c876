/*
 * getJson opens the named asset as UTF-8 and appends each line without its line break, then
 * returns the text. A read error is logged, and whatever was read up to that point is returned.
 */
package com.talvivan.www.subjects.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file of the app's assets; "" when there is none.
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // Not rethrown: if opening the asset fails, nothing was appended, so the result is "".
            LogUtil.error("GetJsonDataUtil", "getJson: " + e);
        }
        return builder.toString();
    }
}
