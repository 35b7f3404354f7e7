/*
 * Stand-in for every server the app calls (none is reachable from here): the content API (APIURL),
 * the TV-provider list (MVDPI), the video feed and its search (feed_host), the SSAI stream service
 * (sub_domain), the device ping (POST_URL), the web pages, the provider login (adobe_pass_) and the
 * images. One JDK HttpServer on http://localhost:18089 answers each request from catalogue.json.
 *
 *     StubServer server = StubServer.start();   // a second start returns the running one
 *     server.pings(); server.trackingHits(); server.stop();
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final int PORT = 18089;
    public static final String BASE_URL = "http://localhost:" + PORT;

    /**
     * Robolectric loads this class again in each sandbox, so the running server and its records are
     * kept where every class loader sees them: in the system properties, as JDK types only.
     */
    private static final String RUNNING = "stubserver.running";

    private final HttpServer mServer;
    private final List<String> mPings;
    private final List<String> mTrackingHits;

    @SuppressWarnings("unchecked")
    private StubServer(Object[] running) {
        mServer = (HttpServer) running[0];
        mPings = (List<String>) running[1];
        mTrackingHits = (List<String>) running[2];
    }

    public static StubServer start() {
        synchronized (System.getProperties()) {
            Object[] running = (Object[]) System.getProperties().get(RUNNING);
            if (running == null) {
                List<String> pings = Collections.synchronizedList(new ArrayList<String>());
                List<String> trackingHits = Collections.synchronizedList(new ArrayList<String>());
                Catalogue catalogue = Catalogue.load();
                HttpServer server;
                try {
                    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                server.createContext("/api/", guard(new ContentApi(catalogue)));
                server.createContext("/f/", guard(new VideoFeed(catalogue)));
                server.createContext("/ssai/", guard(new SsaiService(catalogue, trackingHits)));
                server.createContext("/ping", guard(exchange -> ping(exchange, pings)));
                server.createContext("/", guard(new WebPages(catalogue)));
                server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                    Thread thread = new Thread(runnable, "stub-server");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
                running = new Object[] {server, pings, trackingHits};
                System.getProperties().put(RUNNING, running);
            }
            return new StubServer(running);
        }
    }

    public void stop() {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(RUNNING) != null
                    && ((Object[]) System.getProperties().get(RUNNING))[0] == mServer) {
                System.getProperties().remove(RUNNING);
                mServer.stop(0);
                ((ExecutorService) mServer.getExecutor()).shutdown();
            }
        }
    }

    public String baseUrl() {
        return BASE_URL;
    }

    /** The device descriptions posted to /ping, as JSON text, oldest first. */
    public List<String> pings() {
        synchronized (mPings) {
            return new ArrayList<>(mPings);
        }
    }

    /** The query strings of the SSAI tracking pings (/ssai/track), oldest first. */
    public List<String> trackingHits() {
        synchronized (mTrackingHits) {
            return new ArrayList<>(mTrackingHits);
        }
    }

    /** POST_URL: keeps each posted JSON device description. */
    private static void ping(HttpExchange exchange, List<String> pings) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            text(exchange, 405, "POST only");
            return;
        }
        String body = body(exchange);
        try {
            JsonParser.parseString(body).getAsJsonObject();
        } catch (JsonSyntaxException | IllegalStateException e) {
            text(exchange, 400, "not a JSON object");
            return;
        }
        pings.add(body);
        json(exchange, 200, obj("success", true, "status", 200));
    }

    private static HttpHandler guard(HttpHandler handler) {
        return exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                text(exchange, 500, String.valueOf(e));
            } finally {
                exchange.close();
            }
        };
    }

    // Helpers shared by the services.

    /** The query parameters, each decoded once (the first of a repeated name wins). */
    static Map<String, String> query(HttpExchange exchange) {
        return form(exchange.getRequestURI().getRawQuery());
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
                String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
                params.putIfAbsent(name, value);
            }
        }
        return params;
    }

    static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }

    static void json(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void text(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void html(HttpExchange exchange, int status, String title, String bodyHtml) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1>" + bodyHtml + "</body></html>";
        send(exchange, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** Escapes text for HTML and XML. */
    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A JSON object from name, value pairs; a null value leaves its name out. */
    static JsonObject obj(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            String name = (String) namesAndValues[i];
            Object value = namesAndValues[i + 1];
            if (value instanceof JsonElement) {
                object.add(name, (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty(name, (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty(name, (Boolean) value);
            } else if (value != null) {
                object.addProperty(name, value.toString());
            }
        }
        return object;
    }
}
