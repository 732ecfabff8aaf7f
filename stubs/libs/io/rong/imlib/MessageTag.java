package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for RongCloud IMLib's MessageTag (the real SDK needs native libraries and RongCloud's
 * servers): names a message content type ({@link #value()}, e.g. "RC:TxtMsg" or "app:card") and
 * says how the local store treats it ({@link #flag()}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Neither stored nor counted. */
    int NONE = 0;
    /** Stored in the conversation's history. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread (includes {@link #ISPERSISTED}). */
    int ISCOUNTED = 3;
    /** A status message: delivered to listeners, never stored. */
    int STATUS = 16;

    /** The object name of the content type. */
    String value();

    int flag() default NONE;
}
