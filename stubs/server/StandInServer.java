// Stand-in for the app's REST backend: HTTP plumbing, routing and start of a small in-memory server.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in. Both app bases (the /api/v1 one and the notifications/search one) point
 * at this one server; all state lives in memory and starts empty but for the seed taxonomies.
 */
public final class StandInServer {
    /** Largest request body taken (uploads included); a larger one is answered with 413. */
    static final int MAX_BODY = 20 * 1024 * 1024;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    final Accounts accounts;
    final Content content;

    private StandInServer(HttpServer http) throws IOException {
        this.http = http;
        this.accounts = new Accounts(this);
        this.content = new Content(this);
        accounts.routes();
        content.routes();
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(
                HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Port: the first argument, else the system property server.port, else 8080. */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8080));
        System.out.println("Backend stand-in listening at " + server.baseUrl());
        Thread.currentThread().join();
    }

    void route(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            resp = dispatch(new Req(ex));
        } catch (Fail f) {
            resp = f.resp();
        } catch (Exception e) {
            resp = Resp.error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.code, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private Resp dispatch(Req r) throws Exception {
        // Paths are matched without their leading slash; doubled slashes from joined bases collapse.
        String path = r.path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(r.method)) {
                continue;
            }
            r.groups = m;
            synchronized (this) {
                if (route.auth) {
                    r.me = accounts.userForToken(r.token());
                }
                Object out = route.handler.handle(r);
                return out instanceof Resp ? (Resp) out : Resp.json(200, (JsonElement) out);
            }
        }
        throw new Fail(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found");
    }

    /** A request: method, path, query, headers and the whole body, read up to MAX_BODY. */
    static final class Req {
        final String method;
        final String path;
        final String baseUrl;
        final Map<String, String> query;
        final HttpExchange ex;
        final byte[] body;
        Matcher groups;
        int me;
        private JsonObject json;
        private Map<String, String> form;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath();
            query = decodePairs(ex.getRequestURI().getRawQuery());
            baseUrl = "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/";
            body = readBody(ex.getRequestBody());
        }

        private static byte[] readBody(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[65536];
            long total = 0;
            for (int n; (n = in.read(buf)) > 0; ) {
                total += n;
                // The rest is still drained, so the client reads the 413 instead of a broken pipe.
                if (total <= MAX_BODY) {
                    out.write(buf, 0, n);
                }
            }
            if (total > MAX_BODY) {
                throw new Fail(413, "Request entity too large (limit " + MAX_BODY + " bytes)");
            }
            return out.toByteArray();
        }

        String group(int i) {
            return groups.group(i);
        }

        /** The token of an "Authorization: Bearer <token>" header, or of a bare token. */
        String token() {
            String h = ex.getRequestHeaders().getFirst("Authorization");
            if (h == null) {
                return "";
            }
            h = h.trim();
            return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
        }

        String contentType() {
            String t = ex.getRequestHeaders().getFirst("Content-Type");
            return t == null ? "" : t.toLowerCase();
        }

        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.isEmpty() || !text.startsWith("{")) {
                    json = new JsonObject();
                } else {
                    try {
                        json = JsonParser.parseString(text).getAsJsonObject();
                    } catch (RuntimeException e) {
                        throw new Fail(400, "Malformed JSON body");
                    }
                }
            }
            return json;
        }

        Map<String, String> form() {
            if (form == null) {
                form = contentType().startsWith("application/x-www-form-urlencoded")
                        ? decodePairs(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
            }
            return form;
        }

        /** A parameter from the query, the form body or the JSON body, in that order. */
        String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (form().containsKey(name)) {
                return form().get(name);
            }
            if (contentType().contains("json") || (body.length > 0 && body[0] == '{')) {
                JsonElement e = json().get(name);
                if (e != null && e.isJsonPrimitive()) {
                    return e.getAsString();
                }
            }
            return null;
        }

        int intParam(String name, int fallback) {
            String v = param(name);
            try {
                return v == null || v.trim().isEmpty() ? fallback : (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "Parameter " + name + " must be a number");
            }
        }

        int requireInt(String name) {
            int v = intParam(name, Integer.MIN_VALUE);
            if (v == Integer.MIN_VALUE) {
                throw new Fail(400, "Missing parameter " + name);
            }
            return v;
        }

        /** The bytes and declared type of a multipart part, or null when there is none by that name. */
        Part part(String name) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(
                    String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            if (!contentType().startsWith("multipart/") || !b.find()) {
                return null;
            }
            byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int headStart = pos + delim.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                if (headEnd < 0) {
                    return null;
                }
                int next = indexOf(body, delim, headEnd);
                if (next < 0) {
                    return null;
                }
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                Matcher n = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(head);
                if (n.find() && n.group(1).equals(name)) {
                    Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                    Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(head);
                    byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                    return new Part(data, t.find() ? t.group(1).trim() : null, f.find() ? f.group(1) : null);
                }
                pos = next;
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static Map<String, String> decodePairs(String raw) {
            Map<String, String> out = new HashMap<>();
            if (raw == null || raw.isEmpty()) {
                return out;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return out;
        }
    }

    static final class Part {
        final byte[] data;
        final String type;
        final String filename;

        Part(byte[] data, String type, String filename) {
            this.data = data;
            this.type = type;
            this.filename = filename;
        }
    }

    static final class Resp {
        final int code;
        final String type;
        final byte[] body;

        Resp(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Resp json(int code, JsonElement body) {
            return new Resp(code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }

        /** The error body callers may read: message and error carry the same text. */
        static Resp error(int code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            o.addProperty("error", message);
            if (code == 413) {
                // Upload callers parse ApiResponse, whose status is an object.
                JsonObject status = new JsonObject();
                status.addProperty("code", code);
                status.addProperty("message", "entity_too_large");
                o.add("status", status);
            }
            return json(code, o);
        }
    }

    /** Ends a request with an HTTP error status and the JSON error body. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Resp resp() {
            return Resp.error(code, getMessage());
        }
    }

    /** Builds a JSON object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else if (v != null) {
                o.addProperty((String) kv[i], v.toString());
            }
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key, int fallback) {
        JsonElement e = o == null ? null : o.get(key);
        if (e instanceof JsonPrimitive) {
            try {
                return (int) e.getAsDouble();
            } catch (NumberFormatException ignored) {
                return fallback;
            }
        }
        return fallback;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A list page as the app reads it: status 200, data, metadata.pagination (next_page 0 on the last page). */
    static JsonObject paged(List<JsonObject> all, int page) {
        int size = 10;
        page = Math.max(page, 1);
        com.google.gson.JsonArray data = new com.google.gson.JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            data.add(all.get(i));
        }
        JsonObject pagination = obj("previous_page", page - 1, "next_page", page * size < all.size() ? page + 1 : 0,
                "total", all.size(), "totals_user", all.size());
        return obj("status", 200, "message", "success", "data", data, "metadata", obj("pagination", pagination));
    }

    static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }
}
