package org.base.app.utils;

import java.util.regex.Pattern;

/**
 * Checks of what the user typed.
 */
public class RegexUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileSimple(CharSequence input) {
        return isMatch("^1\\d{10}$", input);
    }

    public static boolean isEmail(CharSequence input) {
        return isMatch("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", input);
    }

    /**
     * A Chinese name of 2 to 10 characters (a middle dot allowed).
     */
    public static boolean isChineseName(CharSequence input) {
        return isMatch("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$", input) && input.length() >= 2 && input.length() <= 10;
    }

    /**
     * A name of Chinese or Latin letters (spaces and middle dots between them), 2 to 20 long.
     */
    public static boolean isLegalName(CharSequence input) {
        return isMatch("^[\\u4e00-\\u9fa5a-zA-Z]+([ ·][\\u4e00-\\u9fa5a-zA-Z]+)*$", input) && input.length() >= 2 && input.length() <= 20;
    }

    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
