package io.rong.imkit;

import android.content.Context;

import io.rong.eventbus.EventBus;

/**
 * Stand-in for RongCloud IMKit's RongContext (the real kit needs native libraries and RongCloud's
 * servers): the kit's context, holding the application context and the kit's event bus.
 */
public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    private final EventBus eventBus = new EventBus();
    private Context context;

    private RongContext() {
    }

    static void init(Context context) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static RongContext getInstance() {
        return INSTANCE;
    }

    /** The application context given to RongIM.init (null before). */
    public Context getContext() {
        return context;
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
