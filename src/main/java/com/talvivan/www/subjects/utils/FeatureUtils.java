/*
 * Compile-time feature switches; every flag except Test is true.
 */
package com.talvivan.www.subjects.utils;

/**
 * These are static final boolean literals, so they are inlined into the classes that read them.
 * Changing a value needs those classes recompiled, and branches guarded by a false flag may be
 * compiled out.
 */
public class FeatureUtils {
    public static final boolean CITY_PICKER_2_ENABLE = true;
    public static final boolean Test = false;
    public static final boolean GANHUO_ENABLE = true;
    public static final boolean NEW_CASE_HOME_ENABLE = true;
    public static final boolean FREE_REVISION_ENABLE = true;
    public static final boolean IMAGE_FULLSCREEN = true;
    public static final boolean HELP_CENTER_ENABLE = true;
    public static final boolean SHARE_ALL_ENABLE = true;
    public static final boolean FREE_CLIP_ENABLE = true;
    public static final boolean AUTHORITY_MANAGER_ENABLE = true;
    public static final boolean COMPLAINT_ENABLE = true;
    public static final boolean DEAUTHORIZE_ENABLE = true;
}
