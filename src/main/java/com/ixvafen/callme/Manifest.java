/*
 * Holds custom permission name strings under the app's package prefix as compile-time constants,
 * so code can refer to them by field instead of repeating the literal.
 */
package com.ixvafen.callme;

/**
 * 权限部分内容
 */

public final class Manifest {

    /**
     * Nested like the platform's Manifest.permission, so the constants read as
     * Manifest.permission.NAME.
     */
    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.ixvafen.callme.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.ixvafen.callme.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.ixvafen.callme.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.ixvafen.callme.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.ixvafen.callme.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.ixvafen.callme.permission.PUSH_WRITE_PROVIDER";
    }

}
