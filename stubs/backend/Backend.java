package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * STAND-IN for the app's servers (the classifieds PHP endpoints, the market API and the image
 * folders on the *.example hosts), which these machines cannot reach. One HTTPS server on
 * port 443 of the address in the system property backend.address (127.0.0.1 by default);
 * a hosts file maps every host name the app uses to that address and a trust store trusts
 * its certificate (both made by test-certs.sh). Requests are routed by the end of their path,
 * whatever the host; each area registers its routes and keeps its data in stubs/backend/data.
 */
public class Backend {

    /** One endpoint: gets the request, returns a String (JSON text) or a byte[] (an image). */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** The request: method, path, and every query, form or top-level JSON field by name. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();

        public String get(String name) {
            return params.get(name);
        }
    }

    private static Backend running;

    private final HttpsServer server;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Files posted to the backend (decoded images), by name, served from any image folder. */
    public final Map<String, byte[]> files = new HashMap<>();

    private Backend(String address) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/test-server.p12")) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.createContext("/", this::serve);
    }

    /** Starts the backend (once) with fresh data, and returns it. */
    public static synchronized Backend start() throws Exception {
        if (running == null) {
            running = new Backend(System.getProperty("backend.address", "127.0.0.1"));
            running.server.start();
        }
        running.reset();
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** Users (phone, apiKey, password), kept here for every area. */
    public JSONArray users;
    /** Classifieds, as My posts reads them: what the post form sends is stored here. */
    public JSONArray classifieds;

    private void reset() throws Exception {
        routes.clear();
        files.clear();
        users = data("users.json").getJSONArray("users");
        classifieds = data("classifieds.json").getJSONArray("classifieds");
        Market.register(this);
        Providers.register(this);
        Account.register(this);
        PostForm.register(this);
        Classifieds.register(this);
    }

    /** The user whose field (phone or apiKey) has value, or null. */
    public JSONObject user(String field, String value) throws Exception {
        JSONArray found = where(users, field, value);
        return found.length() == 0 ? null : found.getJSONObject(0);
    }

    /** Registers the route for every path that ends with suffix. */
    public void route(String suffix, Route route) {
        routes.put(suffix, route);
    }

    /** Reads stubs/backend/data/name as JSON. */
    public static JSONObject data(String name) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data", name)), StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange ex) {
        try {
            Request r = new Request();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                JSONObject json = new JSONObject(body);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String k = keys.next();
                    r.params.put(k, String.valueOf(json.get(k)));
                }
            } else {
                parseForm(body, r.params);
            }
            Route route = null;
            int best = -1;
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                if (r.path.endsWith(e.getKey()) && e.getKey().length() > best) {
                    route = e.getValue();
                    best = e.getKey().length();
                }
            }
            String name = r.path.substring(r.path.lastIndexOf('/') + 1);
            Object answer = route != null ? route.handle(r) : files.get(name);
            if (answer == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) answer);
            } else {
                send(ex, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws Exception {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A JSON array of the objects in data whose field equals value. */
    public static JSONArray where(JSONArray data, String field, String value) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < data.length(); i++) {
            if (String.valueOf(data.getJSONObject(i).opt(field)).equals(value)) {
                out.put(data.getJSONObject(i));
            }
        }
        return out;
    }
}
