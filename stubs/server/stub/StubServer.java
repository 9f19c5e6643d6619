// Stands in for the app's own backend (the cloud API, the unify gateway and the legacy gateway that
// app/startup/NetworkInitializer and caixm/utils/HttpUtil talk to). A plain JDK HTTP server on
// 127.0.0.1 and a free port, with in-memory state; every answer is the {code,msg,data} wrapper that
// caixm/base/network/BaseCallback reads. Each area registers its own endpoints through an Area.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

public class StubServer {

    /** One request as the handlers see it: method, path below the base, query/form params, JSON body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final JsonElement body;
        public final Map<String, String> headers;
        /** The body as sent (unzipped), e.g. a multipart upload. */
        public final byte[] raw;

        Request(String method, String path, Map<String, String> params, JsonElement body, Map<String, String> headers) {
            this(method, path, params, body, headers, null);
        }

        Request(String method, String path, Map<String, String> params, JsonElement body, Map<String, String> headers, byte[] raw) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            this.headers = headers;
            this.raw = raw;
        }
    }

    /** Answers one endpoint; the returned object becomes "data". Throw Failure for a code other than 200. */
    public interface Handler {
        Object handle(Request request, StubServer server) throws Exception;
    }

    /** A business failure: answered with HTTP 200 and {code,msg}. */
    public static class Failure extends RuntimeException {
        public final String code;

        public Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One area of the backend (login, orders, goods...) registers its endpoints here. */
    /** A handler's answer that is a web page, not JSON (the H5 pages the app opens). */
    public static final class Html {
        public final String text;

        public Html(String text) {
            this.text = text;
        }
    }

    /** A handler's answer in a service's own JSON form, not the {code,msg,data} wrapper (the cloud printer's {state,body}). */
    public static final class Reply {
        public final Object json;

        public Reply(Object json) {
            this.json = json;
        }
    }

    public interface Area {
        void register(StubServer server);
    }

    /** The request answered on this thread (none outside one, e.g. a test's setup call). */
    static final ThreadLocal<Request> REQUEST = new ThreadLocal<>();
    public final Gson gson = new Gson();
    /** In-memory state shared by the areas, keyed by their own names. */
    public final Map<String, Object> state = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Requests being handled now: a test's wait ends when none is (settle), so it reads what a handler keeps whole. */
    private final AtomicInteger handling = new AtomicInteger();
    private HttpServer http;

    /** Registers a handler for "METHOD path", the path as the interface declares it, e.g. "POST v720/login". */
    public StubServer on(String method, String path, Handler handler) {
        handlers.put(method.toUpperCase() + " " + trim(path), handler);
        return this;
    }

    public StubServer add(Area area) {
        area.register(this);
        return this;
    }

    public StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL with one path segment, the form the app's bases have (BaseCallback drops the first segment). */
    public String baseUrl(String segment) {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/" + segment + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        String full = trim(exchange.getRequestURI().getPath());
        // The first segment is the base (market-cloud, market-unify, ...); the rest is the endpoint path.
        int slash = full.indexOf('/');
        String path = slash < 0 ? full : trim(full.substring(slash + 1));
        byte[] raw = exchange.getRequestBody().readAllBytes();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            raw = new GZIPInputStream(new ByteArrayInputStream(raw)).readAllBytes();
        }
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        int amp = path.indexOf('&'); // an H5 page's parameters may follow its path after '&' (H5UrlBuilder.buildSaleStatisticUrl)
        if (amp >= 0) {
            parseForm(path.substring(amp + 1), params);
            path = path.substring(0, amp);
        }
        JsonElement body = null;
        String text = new String(raw, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("application/x-www-form-urlencoded")) {
            parseForm(text, params);
        } else if (!text.isEmpty()) {
            try {
                body = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                body = null;
            }
        }
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));

        JsonObject answer = new JsonObject();
        int status = 200;
        Handler handler = find(method, path);
        if (handler == null) {
            status = 404;
            answer.addProperty("code", "404");
            answer.addProperty("msg", "no stand-in endpoint: " + method + " " + path);
        } else {
            handling.incrementAndGet();
            try {
                REQUEST.set(new Request(method, path, params, body, headers, raw));
                Object data = handler.handle(REQUEST.get(), this);
                if (data instanceof Html) {
                    send(exchange, 200, "text/html; charset=UTF-8", ((Html) data).text.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (data instanceof Reply) {
                    send(exchange, 200, "application/json; charset=UTF-8", gson.toJson(((Reply) data).json).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (data instanceof byte[]) { // a document (e.g. the PDF the pdf/print calls stream back)
                    send(exchange, 200, "application/pdf", (byte[]) data);
                    return;
                }
                answer.addProperty("code", "200");
                answer.addProperty("msg", "success");
                answer.add("data", gson.toJsonTree(data));
            } catch (Failure f) {
                answer.addProperty("code", f.code);
                answer.addProperty("msg", f.getMessage());
            } catch (Exception e) {
                answer.addProperty("code", "500");
                answer.addProperty("msg", String.valueOf(e));
            } finally {
                REQUEST.remove();
                handling.decrementAndGet();
            }
        }
        send(exchange, status, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** Waits (2 s at most) until no request is being handled. */
    public void settle() throws InterruptedException {
        for (int i = 0; i < 200 && handling.get() > 0; i++) {
            Thread.sleep(10);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Exact match first, then a registered path whose {name} segments match any value. */
    private Handler find(String method, String path) {
        Handler exact = handlers.get(method + " " + path);
        if (exact != null) {
            return exact;
        }
        String[] parts = path.split("/");
        for (Map.Entry<String, Handler> e : handlers.entrySet()) {
            String key = e.getKey();
            if (!key.startsWith(method + " ")) {
                continue;
            }
            String[] pattern = key.substring(method.length() + 1).split("/");
            if (pattern.length != parts.length) {
                continue;
            }
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                match = pattern[i].equals(parts[i]) || pattern[i].startsWith("{");
            }
            if (match) {
                return e.getValue();
            }
        }
        return null;
    }

    private static void parseForm(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
