/*
 * Runs a loopback HTTP server with a single context that passes every exchange to serve. Serve
 * counts the request, trims slashes from the path, and builds a Request from the JSON body, the
 * decoded query and the bearer token. It then takes the first route with the same method and the
 * same number of segments and writes that handler's result as JSON. The register calls in the
 * constructor add the routes before start creates the server.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

/**
 * Stand-in for the app's own backend (RetrofitDi's base URL, "https://api.example", which can't be
 * had): a small HTTP server on a loopback port that keeps users, sessions and one-time codes in
 * memory ({@link State}) and answers every route with the {@link HttpResult} envelope. The app is
 * pointed at it with the system property bnetwork.api.url.
 *
 * <p>How a part adds its routes: write stubs/backend/XRoutes.java with
 * <pre>
 *   final class WalletRoutes {
 *       static void register(BackendServer s) {
 *           s.route("GET", "api/wallet/balance", req -> {
 *               State.User u = req.user();            // the signed-in user, or null
 *               if (u == null) return HttpResult.error("Unauthenticated");
 *               return HttpResult.ok(Map.of("balance", 0));
 *           });
 *           s.route("GET", "api/swaps/{swapId}", req -> HttpResult.ok(req.param("swapId")));
 *       }
 *   }
 * </pre>
 * and add the one line {@code WalletRoutes.register(this);} to the constructor below.
 *
 * <p>Start: {@code new BackendServer().start(0)} returns the port; main() takes the port as
 * its argument (default 8080).
 */
public final class BackendServer {
    private static final Logger LOG = Logger.getLogger("stubs.backend");

    /** One route's work: read the request, return an HttpResult (or any object sent as JSON). */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** A request as a route sees it. */
    public final class Request {
        public final String method, path;
        /** The JSON body, or an empty object. */
        public final JsonObject body;
        public final Map<String, String> query, params = new HashMap<>();
        /** The session token of the Authorization header ("Bearer x"), or null. */
        public final String token;

        Request(String method, String path, JsonObject body, Map<String, String> query, String token) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.query = query;
            this.token = token;
        }

        /** A string field of the body, or null. */
        public String str(String name) {
            return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
        }

        /** A path parameter ({name} in the route). */
        public String param(String name) {
            return params.get(name);
        }

        /** The user of the session token, or null. */
        public State.User user() {
            return state.session(token);
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.handler = handler;
        }
    }

    public final State state = new State();
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    /** How many requests were answered (tests check that a refused form sent none). */
    public final AtomicInteger served = new AtomicInteger();
    private HttpServer server;

    public BackendServer() {
        AuthRoutes.register(this);
        WalletRoutes.register(this);
        MainRoutes.register(this);
        SwapRoutes.register(this);
        StatsRoutes.register(this);
    }

    /** Adds a route; path is relative ("api/login") and may hold {name} segments. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        LOG.info("backend stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        served.incrementAndGet();
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Object answer;
        int code = 200;
        try {
            Request req = new Request(method, path, body(ex.getRequestBody()), query(ex.getRequestURI().getRawQuery()),
                    bearer(ex.getRequestHeaders().getFirst("Authorization")));
            Route route = find(method, path, req.params);
            if (route == null) {
                code = 404;
                answer = HttpResult.error("Not found: " + method + " " + path);
            } else {
                answer = route.handler.handle(req);
            }
        } catch (Exception e) {
            LOG.warning(method + " " + path + ": " + e);
            answer = HttpResult.error(e.getMessage() == null ? e.toString() : e.getMessage());
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Segments must match literally, except {name} segments, which capture the request's segment:
     * "api/swaps/{swapId}" matches "api/swaps/42" with swapId=42. Where routes overlap, the one
     * registered first wins.
     */
    private Route find(String method, String path, Map<String, String> params) {
        String[] parts = path.split("/");
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != parts.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                String p = r.parts[i];
                if (p.startsWith("{") && p.endsWith("}")) found.put(p.substring(1, p.length() - 1), parts[i]);
                else match = p.equals(parts[i]);
            }
            if (match) {
                params.putAll(found);
                return r;
            }
        }
        return null;
    }

    private static JsonObject body(InputStream in) throws IOException {
        String s = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (s.isEmpty() || !s.startsWith("{")) return new JsonObject();
        return JsonParser.parseString(s).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String bearer(String header) {
        if (header == null) return null;
        return header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new BackendServer().start(port);
        Thread.currentThread().join();
    }
}
