package com.talvivan.www.subjects.utils;

import android.Manifest;

/**
 * Constants shared by the screens.
 */
public class ConstantUtil {

    /**
     * What the photo popup offers: the camera or the phone's pictures.
     */
    public enum Type {
        CAMERA, PHONE
    }

    /**
     * The permissions that taking a photo needs.
     */
    public static final String[] PERMS_CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The WeChat mini-program pages that the shares of the free services point at.
     */
    public static String FREESHOOT_WECHAT_MINI_URL = "pages/free_shoot/index";
    public static String FREEPHOTO_WECHAT_MINI_URL = "pages/free_photo/index";
    public static String FREE_PHOTO_WECHAT_MINI_URL = "pages/free_revision/index";
    public static String FREE_CLIP_WECHAT_MINI_URL = "pages/free_clip/index";
    public static String STORE_REGISTER_WECHAT_MINI_URL = "pages/store_register/index";
    public static String GROSS_WECHAT_MINI_URL = "pages/gross/index";
}
