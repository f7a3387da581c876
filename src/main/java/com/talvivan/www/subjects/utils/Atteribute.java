/*
 * Declares one public static string field whose value equals its name.
 */
package com.talvivan.www.subjects.utils;

public class Atteribute {
    public static String ISREAD = "ISREAD";

}
