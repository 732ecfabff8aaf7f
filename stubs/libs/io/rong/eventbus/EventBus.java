package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the event bus of RongCloud IMKit (the real kit needs native libraries and
 * RongCloud's servers): a tiny bus that hands each posted object to the registered subscribers on
 * the main thread (at once when posted there). The conversation screen subscribes and refreshes a
 * posted Message.
 */
public class EventBus {

    public interface Subscriber {
        void onEvent(Object event);
    }

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public void register(Subscriber subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event));
        }
    }

    private void deliver(Object event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
