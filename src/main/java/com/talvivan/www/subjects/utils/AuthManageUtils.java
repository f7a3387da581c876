/*
 * Declares one public integer constant, MARK_MAX_LENGTH, fixed at 12.
 */
package com.talvivan.www.subjects.utils;

public class AuthManageUtils {
    public static final int MARK_MAX_LENGTH = 12;
}
