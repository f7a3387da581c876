package com.talvivan.www.subjects.utils;

import org.base.app.utils.MD5Utils;

/**
 * MD5 of a text (32 lower-case hex digits), as the passwords are sent.
 */
public class Md5Util {

    public static String md5(String text) {
        return MD5Utils.encodeByMD5(text);
    }
}
