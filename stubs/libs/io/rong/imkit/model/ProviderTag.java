package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMKit's ProviderTag (the real kit needs native libraries and RongCloud's
 * servers): put on a message template (an IContainerItemProvider.MessageProvider); names the
 * content class it shows and how the conversation screen lays the row out.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    /** Whether the row shows the sender (name) above the bubble. */
    boolean showPortrait() default true;

    /** Whether the bubble sits in the middle (notices) instead of left/right. */
    boolean centerInHorizontal() default false;

    /** Whether messages of this type are left out of the conversation screen. */
    boolean hide() default false;
}
