package stubs.desk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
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
import java.util.logging.Logger;

/**
 * Stand-in for the Zoho Desk portal server (the help-desk SDK's data-centre domains, which can't be
 * had): an HTTP server on a loopback port answering the SDK's "portal/api/" routes from the
 * in-memory {@link DeskStore}. The SDK is pointed at it with the system property zohodesk.url.
 *
 * <p>Routes live in XRoutes files registered by one line in the constructor: {@link PortalRoutes}
 * answers the portal API; {@link #start} adds the live chat's {@link ChatRoutes} (api/v1/gc/ and the
 * push server's wms/), so the one server that zohodesk.url names serves the chat too. An answer is sent as JSON with status 200; a {@link Failure} thrown by a route
 * is sent with its status code.
 *
 * <p>Start: {@code new DeskServer().start(0)} returns the port; main() takes the port (default 8090).
 */
public final class DeskServer {
    private static final Logger LOG = Logger.getLogger("stubs.desk");

    /** One route's work: read the request, return the object to send as JSON (null: no content). */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** A route's refusal, sent with the given status code. */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request as a route sees it. */
    public static final class Request {
        public final String method, path;
        /** The JSON body, or an empty object. */
        public final JsonObject body;
        public final Map<String, String> query, params = new HashMap<>();
        /** The Authorization header, or null for a guest. */
        public final String auth;

        Request(String method, String path, JsonObject body, Map<String, String> query, String auth) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.query = query;
            this.auth = auth;
        }

        /** A path parameter ({name} in the route). */
        public String param(String name) {
            return params.get(name);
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

    public final DeskStore store = new DeskStore();
    public final Gson gson = new Gson();
    /** Every request answered, as "METHOD path" (tests check which calls reached the server). */
    public final List<String> requests = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public DeskServer() {
        TicketRoutes.register(this);
        KBRoutes.register(this);
        CommunityRoutes.register(this);
        PortalRoutes.register(this);
    }

    /** Adds a route; path is relative to the root ("portal/api/tickets") and may hold {name} segments. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        ChatRoutes.register(server, store);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "desk-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        LOG.info("desk stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server.getAddress().getPort();
    }

    /** Stops; the chat's open long polls are answered first (up to 3 s), so none takes a message it can't deliver. */
    public void stop() {
        if (server != null) server.stop(3);
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        synchronized (requests) {
            requests.add(method + " " + path);
        }
        Object answer;
        int code = 200;
        try {
            Request req = new Request(method, path, body(ex.getRequestBody()), query(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders().getFirst("Authorization"));
            Route route = find(method, path, req.params);
            if (route == null) throw new Failure(404, "Not found: " + method + " " + path);
            synchronized (store) {
                answer = route.handler.handle(req);
            }
        } catch (Failure f) {
            code = f.code;
            answer = error(f.getMessage());
        } catch (Exception e) {
            LOG.warning(method + " " + path + ": " + e);
            code = 500;
            answer = error(String.valueOf(e));
        }
        byte[] out = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 204 : code, answer == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        // Every error body carries the errorCode INVALID_DATA, whatever the status (404, 401, 422
        // or 500). The real portal gives different error codes for different failures.
        error.addProperty("errorCode", "INVALID_DATA");
        error.addProperty("message", message);
        return error;
    }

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
        if (!s.startsWith("{")) return new JsonObject();
        JsonElement e = JsonParser.parseString(s);
        return e.getAsJsonObject();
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

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        new DeskServer().start(port);
        Thread.currentThread().join();
    }
}
