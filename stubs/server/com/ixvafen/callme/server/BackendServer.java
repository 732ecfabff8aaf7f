// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in for the app's back end: a small HTTP server on 127.0.0.1 that answers the paths
 * the app calls, working on an in-memory {@link Store}.
 *
 * <p>The app's code calls fixed addresses ({@code http://203.0.113.x/...}); {@link #useAsProxy()}
 * makes this server the JVM's HTTP proxy, so those requests arrive here. Routing looks at the
 * path only (the host is ignored) and is not case-sensitive, as the PHP back end was not.
 *
 * <pre>
 *   BackendServer server = BackendServer.start();
 *   server.useAsProxy();
 *   ... server.store().userByMobile("13800000000") ...
 *   server.stop();
 * </pre>
 */
public final class BackendServer {

    private final HttpServer http;
    private final PositionSocket positions;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final Map<String, Endpoint> routes = new LinkedHashMap<>();
    private final Map<String, Endpoint> prefixRoutes = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswered;
    private boolean stopped;

    private BackendServer(int port) throws IOException {
        new SystemApi(store).register(this);
        new AccountApi(store).register(this);
        new FilesApi(store).register(this);
        new FriendsApi(store).register(this);
        new LabelsApi(store).register(this);
        new SettingsApi(store).register(this);
        new WalletApi(store).register(this);
        new ServicesApi(store).register(this);
        new DacheApi(store).register(this);
        new RideApi(store).register(this);
        new VipApi(store).register(this);
        new ShopApi(store).register(this);
        new GroupsApi(store).register(this);
        new MomentsApi(store).register(this);
        new NearbyApi(store).register(this);
        new TutorApi(store).register(this);
        new AdvertsApi(store).register(this);
        new DemandsApi(store).register(this);
        new ChatApi(store).register(this);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        positions = PositionSocket.start(store, log::add);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static BackendServer start() {
        return start(0);
    }

    /** Starts a server on the given port of 127.0.0.1 (0 = a free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the back-end stand-in", e);
        }
    }

    /** The port it listens on. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** The in-memory state, for tests to read and prepare. */
    public Store store() {
        return store;
    }

    /**
     * Points the JVM's HTTP proxy at this server, so every plain-http request (the app's
     * 203.0.113.x addresses) comes here, while localhost and 127.* stay direct; the app's
     * WebSocket (port 9090) goes to the {@link PositionSocket}.
     */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        java.net.ProxySelector current = java.net.ProxySelector.getDefault();
        java.net.ProxySelector plain = current instanceof PositionSocket.Selector
                ? ((PositionSocket.Selector) current).fallback : current;
        java.net.ProxySelector.setDefault(new PositionSocket.Selector(plain, positions.getPort()));
    }

    /** Same as {@code server.useAsProxy()}. */
    public static void useAsProxy(BackendServer server) {
        server.useAsProxy();
    }

    /** Stops the server (once), and drops the proxy setting if it pointed here. */
    public synchronized void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        if (java.net.ProxySelector.getDefault() instanceof PositionSocket.Selector) {
            java.net.ProxySelector.setDefault(((PositionSocket.Selector) java.net.ProxySelector.getDefault()).fallback);
        }
        positions.close();
        http.stop(0);
        executor.shutdownNow();
    }

    /** Every request handled so far, as "METHOD path {fields}", oldest first (a copy). */
    public List<String> requestLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /**
     * True while a request is being answered or was answered a moment ago (the app may still be
     * reading the reply): the host waits for it before it looks at the screen.
     */
    public boolean busy() {
        return inFlight.get() > 0 || System.currentTimeMillis() - lastAnswered < 150;
    }

    // ---- routing ----

    /** Answers {@code path} (e.g. {@code api.php/Team/pwd_login}) with the endpoint. */
    void route(String path, Endpoint endpoint) {
        routes.put(key(path), endpoint);
    }

    /** The endpoint that answers {@code path} now, or null (to hand a shared path on). */
    Endpoint endpoint(String path) {
        return routes.get(key(path));
    }

    /** Answers every path under {@code prefix} (e.g. {@code uploads/}) with the endpoint. */
    void routePrefix(String prefix, Endpoint endpoint) {
        prefixRoutes.put(key(prefix), endpoint);
    }

    private static String key(String path) {
        return Request.normalizePath(path).toLowerCase(Locale.ROOT);
    }

    private Endpoint find(String path) {
        String k = path.toLowerCase(Locale.ROOT);
        Endpoint e = routes.get(k);
        if (e != null) {
            return e;
        }
        for (Map.Entry<String, Endpoint> p : prefixRoutes.entrySet()) {
            if (k.startsWith(p.getKey())) {
                return p.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            lastAnswered = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.parse(exchange);
            log.add(request.toString());
            Endpoint endpoint = find(request.path);
            if (endpoint == null) {
                System.err.println("[backend] 404 no such endpoint: " + request);
                reply = Reply.envelope(404, 404, "no such endpoint: " + request.path, null);
            } else {
                try {
                    reply = endpoint.handle(request);
                } catch (ApiError e) {
                    reply = Reply.envelope(200, e.code, e.getMessage(), null);
                }
            }
        } catch (RuntimeException | IOException e) {
            System.err.println("[backend] 500 on " + exchange.getRequestURI() + ": " + e);
            e.printStackTrace();
            reply = Reply.envelope(500, 500, "server error: " + e, null);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Runs the server alone: {@code BackendServer [port]}; prints the port, runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("back-end stand-in on 127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }
}
