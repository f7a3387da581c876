/*
 * Holds permission name strings as compile-time constants in a nested permission class, each
 * prefixed with the app's package name.
 */
package com.talvivan.www.subjects;

public final class Manifest {
    public static final class permission {
        public static final String PROCESS_PUSH_MSG = "com.talvivan.www.subjects.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.talvivan.www.subjects.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.talvivan.www.subjects.permission.PUSH_WRITE_PROVIDER";
    }
}
