/*
 * Holds four int request codes with consecutive hexadecimal values, each distinct from the others.
 */
package com.talvivan.www.subjects.config;

public class RequestConstants {
    public static final int REQUEST_IMAGE_LIST = 0xed91;
    public static final int REQUEST_TEMPLATE_APPLY = 0xed92;
    public static final int REQUEST_FREE_REFRESH = 0xed93;
    public static final int REQYEST_LABOR_CONTRACT = 0xed94;

}
