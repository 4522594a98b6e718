// Stands in for the app's server (the JSON backend under Urls.SERVER_URL), which can't be had
// here. A small working replacement on the JDK's com.sun.net.httpserver: it listens on 127.0.0.1
// at a free port, keeps all state in memory (see Store, filled from /seed.json at each start) and
// computes every answer from that state (see Endpoints). API paths are under baseUrl()+"app/",
// images under baseUrl() ("images/<file>" for seed images, "uploads/<name>" for uploaded ones).
//
// Every answer is HTTP 200 with JSON {"status":200,"msg":...,...}; a refused request answers
// HTTP 200 with status 201 and the reason in msg. An unknown path answers HTTP 404.

package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.ResponseBody;

public class StubServer {

    /** A request as the endpoints read it: form fields or text parts, file parts, or a JSON body. */
    static class Req {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, List<Upload>> files = new HashMap<>();
        JsonObject json;

        String f(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        Upload file(String name) {
            List<Upload> list = files.get(name);
            return list == null || list.isEmpty() ? null : list.get(0);
        }
    }

    static class Upload {
        String fileName;
        byte[] bytes;
    }

    private final HttpServer http;
    private final Store store;
    private final Endpoints endpoints;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer() throws IOException {
        store = Store.fromSeed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        endpoints = new Endpoints(store, this);
        http.createContext("/", this::handle);
    }

    /** Starts a server with fresh state from the seed on 127.0.0.1 at a free port. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("The server stand-in could not start", e);
        }
    }

    /** "http://127.0.0.1:<port>/": API paths are under baseUrl()+"app/", images under baseUrl(). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- hooks for tests: what a user can't see or steer through the app ----

    /** The last OTP issued for a mobile number (the SMS the user would read), or null. */
    public synchronized String lastOtp(String mobile) {
        return store.otps.get(mobile);
    }

    /** The version name the version check answers (seed: "1.0"). */
    public synchronized void setAppVersion(String version) {
        store.appVersion = version;
    }

    /** Changes a post's price, as its seller would on the server. */
    public synchronized void setPostPrice(String postKey, String price) {
        store.posts.get(postKey).price = price;
    }

    /** The receive date the buyer's app sent when it marked the order received, "" before. */
    public synchronized String receiveDate(String orderKey) {
        return store.orders.get(orderKey).receiveDate;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();   // decoded: %20 arrives as a space
            if (path.startsWith("/app/")) {
                Req req = parse(ex);
                Object answer;
                synchronized (this) {
                    answer = endpoints.call(path.substring("/app/".length()), req);
                }
                if (answer == null) {
                    send(ex, 404, "text/plain", ("No such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                byte[] image;
                String type;
                synchronized (this) {
                    image = store.uploads.get(path.substring(1));
                    type = store.uploadTypes.get(path.substring(1));
                }
                if (image == null && path.startsWith("/images/") && !path.contains("..")) {
                    try (InputStream in = StubServer.class.getResourceAsStream(path)) {
                        image = in == null ? null : in.readAllBytes();
                    }
                    type = "image/png";
                }
                if (image == null) {
                    send(ex, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type, image);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return req;
        }
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                req.fields.put(name, value);
            }
        } else if (lower.startsWith("multipart/")) {
            try (MultipartReader reader = new MultipartReader(ResponseBody.create(body, MediaType.parse(type)))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    String name = dispositionParam(disposition, "name");
                    String fileName = dispositionParam(disposition, "filename");
                    byte[] data = part.body().readByteArray();
                    if (name == null) {
                        continue;
                    }
                    if (fileName == null) {
                        req.fields.put(name, new String(data, StandardCharsets.UTF_8));
                    } else {
                        Upload u = new Upload();
                        u.fileName = fileName;
                        u.bytes = data;
                        req.files.computeIfAbsent(name, k -> new ArrayList<>()).add(u);
                    }
                }
            }
        } else if (lower.contains("json")) {
            req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return req;
    }

    /** Reads name="..." or filename="..." out of a Content-Disposition header. */
    private static String dispositionParam(String disposition, String param) {
        if (disposition == null) {
            return null;
        }
        for (String piece : disposition.split(";")) {
            String p = piece.trim();
            if (p.startsWith(param + "=")) {
                String v = p.substring(param.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }
}
