/*
 * Reads the asset files "meta.json" and "metall.json" as UTF-8 text, 1024 characters at a time,
 * and returns their whole content as a string. An IOException is printed and the text read before
 * it is returned, which is an empty string if the file cannot be opened.
 */
package com.talvivan.www.subjects.tools;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReadData {
    public static String initMetaData(Context context) {
        StringBuffer json = new StringBuffer();
        try {
            InputStream is = context.getAssets().open("meta.json");
            InputStreamReader reader = new InputStreamReader(is, "UTF-8");
            char[] bt = new char[1024];
            int length = -1;
            while ((length = reader.read(bt)) != -1) {
                json.append(bt, 0, length);
            }
            is.close();
        }catch (IOException e){
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String initMetaDatall(Context context) {
        StringBuffer json = new StringBuffer();
        try {
            InputStream is = context.getAssets().open("metall.json");
            InputStreamReader reader = new InputStreamReader(is, "UTF-8");
            char[] bt = new char[1024];
            int length = -1;
            while ((length = reader.read(bt)) != -1) {
                json.append(bt, 0, length);
            }
            is.close();
        }catch (IOException e){
            e.printStackTrace();
        }
        return json.toString();
    }
}
