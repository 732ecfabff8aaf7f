// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The back end's position socket (the app's KeepAlive connects to {@code ws://…:9090/}), served by
 * Java-WebSocket on a free port of 127.0.0.1. A driver's device sends {@code {driver_id, lat, lng,
 * head}} every few seconds; an approved driver's position is saved as Driver/save_lat saves it, so
 * the passengers' maps (nearby cars, the trip) show the car there. Other senders are ignored.
 */
final class PositionSocket extends WebSocketServer {
    /** The port of the app's WebSocket address. */
    static final int APP_PORT = 9090;

    private final Store store;
    private final java.util.function.Consumer<String> log;
    private final CountDownLatch started = new CountDownLatch(1);

    private PositionSocket(Store store, java.util.function.Consumer<String> log) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.store = store;
        this.log = log;
        setReuseAddr(true);
        setDaemon(true);
    }

    /** Starts a socket on a free port and waits until it listens; messages go to the log too. */
    static PositionSocket start(Store store, java.util.function.Consumer<String> log) {
        PositionSocket s = new PositionSocket(store, log);
        s.start();
        try {
            if (!s.started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("the position socket did not start");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        log.accept("WS :" + APP_PORT + "/ " + message);
        JsonObject m;
        try {
            m = new JsonParser().parse(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        synchronized (store) {
            Rides.Driver d = store.rides.drivers.get(Store.str(m, "driver_id"));
            User u = d == null ? null : store.userById(d.userid);
            if (u == null || d.authCarState != 1 || Store.str(m, "lat").isEmpty() || Store.str(m, "lng").isEmpty()) {
                return;
            }
            u.lat = Store.str(m, "lat");
            u.lng = Store.str(m, "lng");
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("[backend] position socket: " + ex);
    }

    /** Stops the socket (quietly). */
    void close() {
        try {
            stop(0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The JVM's proxy setting for the app's WebSocket address: a connection to port 9090 of any
     * address goes through this socket (as an HTTP proxy, which Java-WebSocket answers like the
     * server itself); everything else is left to the setting there was.
     */
    static final class Selector extends ProxySelector {
        final ProxySelector fallback;
        private final List<Proxy> here;

        Selector(ProxySelector fallback, int port) {
            this.fallback = fallback;
            this.here = Collections.singletonList(new Proxy(Proxy.Type.HTTP,
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port)));
        }

        @Override
        public List<Proxy> select(URI uri) {
            if (uri.getPort() == APP_PORT && !"127.0.0.1".equals(uri.getHost()) && !"localhost".equals(uri.getHost())) {
                return here;
            }
            return fallback.select(uri);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            if (uri.getPort() != APP_PORT) {
                fallback.connectFailed(uri, sa, ioe);
            }
        }
    }
}
