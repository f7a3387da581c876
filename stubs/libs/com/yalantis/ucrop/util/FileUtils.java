// Stand-in for uCrop (com.yalantis.ucrop.util.FileUtils): only the member this app calls.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The file path of a file or content Uri: the Uri's own path, the provider's file path when it
     * gives a readable one, or else a copy of the content in the cache folder under its display
     * name. null when the content cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = data >= 0 ? cursor.getString(data) : null;
                if (path != null && new File(path).canRead()) {
                    return path;
                }
                int displayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                name = displayName >= 0 ? cursor.getString(displayName) : null;
            }
        } catch (RuntimeException e) {
            // A provider that cannot be queried still may open its content below.
        }
        if (name == null) {
            name = uri.getLastPathSegment() == null ? "content" : uri.getLastPathSegment();
        }
        File dir = new File(context.getCacheDir(), "picked");
        File file = new File(dir, System.currentTimeMillis() + "_" + name.replaceAll("[/:]", "_"));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
