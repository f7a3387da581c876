package com.talvivan.www.subjects.widget.signature.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The signature's picture: cut to what was written, saved as a file (and deleted after the upload).
 */
public class BitmapUtil {

    /**
     * The part of the bitmap that differs from the background colour blankColor, with a margin of
     * blank pixels; null when there is nothing but background.
     */
    public static Bitmap clearBlank(Bitmap bitmap, int blank, int blankColor) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int top = -1;
        int bottom = -1;
        int left = width;
        int right = -1;
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (row[x] != blankColor) {
                    if (top < 0) {
                        top = y;
                    }
                    bottom = y;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        if (top < 0) {
            return null;
        }
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(width - 1, right + blank);
        bottom = Math.min(height - 1, bottom + blank);
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Saves the bitmap in the app's cache (format "PNG" or "JPEG"); its path, or null.
     */
    public static String saveImage(Context context, Bitmap bitmap, int quality, String format) {
        boolean png = "PNG".equalsIgnoreCase(format);
        File file = new File(context.getCacheDir(), "signature_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Deletes the file, or the folder with what it holds.
     */
    public static void deleteDir(String path) {
        if (path == null) {
            return;
        }
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
