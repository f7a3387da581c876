package com.talvivan.www.subjects.utils.select;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Opens the picture picker (the phone's pictures or the camera) and tells where a picked picture
 * is.
 */
public class SelectImage {

    public interface OnOpenPictureListener {
        void openPicture(PictureSelectionModel pictureSelectionModel);
    }

    public interface OnOpenCameraListener {
        void openCamera(PictureSelector pictureSelector);
    }

    /**
     * Hands the caller the gallery picker to set up and start.
     */
    public static void openPhoto(Activity activity, OnOpenPictureListener listener) {
        listener.openPicture(PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()));
    }

    /**
     * Hands the caller the picker to open the camera with.
     */
    public static void SelectCamera(Activity activity, OnOpenCameraListener listener) {
        listener.openCamera(PictureSelector.create(activity));
    }

    /**
     * The compressed copy of the picture when there is one, else the picture itself.
     */
    public static String getPicturePath(Context context, LocalMedia media) {
        if (media == null) {
            return null;
        }
        return TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
    }
}
