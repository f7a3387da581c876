package com.talvivan.www.subjects.utils;

/**
 * The chat (IM) account of the logged-in user, kept once the IM login succeeded.
 */
public class DemoCache {

    private static String account;

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
