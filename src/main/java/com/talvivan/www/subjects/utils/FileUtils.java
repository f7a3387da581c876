package com.talvivan.www.subjects.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers of the chat (the name of a sent file) and the city picker (a text file of the
 * assets).
 */
public class FileUtils {

    /**
     * The last part of a path or URL, e.g. "report.pdf" for "http://host/files/7/report.pdf".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The UTF-8 text of an asset, or "" when it can't be read.
     */
    public static String getTextFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtil.error("FileUtils", "asset " + fileName + ": " + e);
            return "";
        }
    }
}
