/*
 * Scans a string once and replaces each backslash-u escape that is followed by four hex digits
 * with that single UTF-16 character. Everything else, including incomplete escapes, is copied
 * unchanged.
 */
package com.talvivan.www.subjects.utils.http;

/**
 * Turns the \\uXXXX escapes of a JSON text into the characters they stand for.
 */
public class JsonUtil {

    public static String decodeUnicode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            // Example: backslash, u, 0041 becomes A and i moves past all six characters;
            // backslash, u, 00G1 fails isHex, so only the backslash is copied and the scan goes on
            // from the u.
            if (c == '\\' && i + 1 < text.length() && text.charAt(i + 1) == 'u' && isHex(text, i + 2)) {
                out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    private static boolean isHex(String text, int start) {
        // Stops the check when fewer than four characters follow the u, so substring never reads
        // past the end.
        if (start + 4 > text.length()) {
            return false;
        }
        for (int i = start; i < start + 4; i++) {
            if (Character.digit(text.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
