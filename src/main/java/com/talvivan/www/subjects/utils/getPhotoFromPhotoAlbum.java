package com.talvivan.www.subjects.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talvivan.www.subjects.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns pictures into JPEG files in the app's cache folder, for uploading: a drawn view's bitmap,
 * or a picture file compressed again.
 */
public class getPhotoFromPhotoAlbum {

    /** Saves the bitmap as name.jpg; null when it cannot be written. */
    public static File bitmapToFile(Bitmap bitmap, String name) {
        return save(bitmap, name, 100);
    }

    /** A smaller JPEG copy of the picture at path, as name.jpg; null when it cannot be read. */
    public static File compressImage(String path, String name) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : save(bitmap, name, 80);
    }

    private static File save(Bitmap bitmap, String name, int quality) {
        File file = new File(MyApplication.getContext().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
