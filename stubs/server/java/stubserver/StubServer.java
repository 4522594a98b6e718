// Stands in for the app's server (the JSON backend under Urls.SERVER_URL), which can't be had
// here. A small working replacement on the JDK's com.sun.net.httpserver: it listens on 127.0.0.1
// at a free port, keeps all state in memory (see Store, filled from /seed.json at each start) and
// computes every answer from that state (see Endpoints). API paths are under baseUrl()+"app/",
// images under baseUrl() ("images/<file>" for seed images, "uploads/<name>" for uploaded ones).
//
// Every answer is HTTP 200 with JSON {"status":200,"msg":...,...}; a refused request answers
// HTTP 200 with status 201 and the reason in msg. An unknown path answers HTTP 404.
//
// KEYS: the JSON keys this server sends where ../shared/notes/api.md marks a key uncertain (⚑).
// Map the response classes (apimodel/*, model/*) to exactly these with @SerializedName:
//   Paging total      PostListApiResponse (myPosts, myPostsLikes, myDownloads, getUserPost,
//                     getFriendPostList): "total_pages".  GalleryApiResponse, SearchFriendListApiResponse,
//                     SalesPurchaseListApiResponse, UserMessageListApiResponse: "totalPages".
//                     Both are strings ("0" when the list is empty); page size is 10.
//   PostList          "featuredFriend": [{"name","image","userKey"}] (the user's friends).
//   Post row (Datum)  "postId","postKey","userKey","name","image","displayTime","title","description",
//                     "category","categoryKey","postType","price","isSold","download","likeCount",
//                     "isLike","image1".."image5","airway_billno","shipping_company","airway_image",
//                     "parcel_image","order_status","status". All strings, never null ("" if empty).
//   Gallery row       the same keys as a post row (image1..image5 among them).
//   Friend row        "userKey","name","image","displayTime","requestSent","requestReceived".
//   User details      login "user_details":[{...}], registration flat, profile update "data":[{...}]:
//                     "user_key","name","email","mobile","image","bankName","accountName",
//                     "accountNumber","ifscCode","school","standard","section".
//   SendOTP           "otp" (the OTP issued; the server still checks it on register / forgot).
//   AppVersion        version in "msg"; "showToggle" ("0").
//   Category          "categoryId","categoryKey","category".
//   UserInfo          "data":[{"friendCount","friendRequestCount","postLikeCount","postCount",
//                     "postDownloadCount","salesCount","purchaseCount"}], numbers (ints).
//   Sales/purchases   list row: "user_order_key","orderNo","name","displayTime","totalPrice","status".
//                     details "data":[{"orderNo","displayTime","name","mobile","address","totalPrice",
//                     "status" (label: Ordered / On the way / Delivered),"shipping_company",
//                     "airway_billno","airway_image","parcel_image","show_rejected_message",
//                     "rejected_message","show_refunded_message","refunded_message",
//                     "details":[post rows with "order_status" = label and "status" = "1" (shipment
//                     can be entered) or "2" (shipped)]}]. In sales "name"/"mobile" are the buyer's,
//                     in purchases the seller's.
//   Rewards           top level "rewardValues","rewardPoints"; rows "mode" ("1" refund, "2" redeem),
//                     "date","rewardPoints".
//   Cart verify       "data":[{"postKey","price"}].
//   Checkout          "data":[{"title","value"}...] (the last value is the payable total),
//                     "reward_status","reward_values".
//   Order placed      "razor_pay_id","unique_id","payment_response":{"id","amount"} (amount: int, paise).
//   Messages          row: "message_key","userKey" (who caused it),"name","image","message","type",
//                     "displayTime","isRead" ("0"/"1"). type: 1 like, 2 friend request, 3 request
//                     accepted, 5 shipment (to the buyer), 6 sale / receipt (to the seller).
//   Unread count      "count" (string); msg carries the same number.
//   Order list        (legacy orderList, the buyer's orders) row: "order_id" (send it back as order_id),
//                     "orderNo","displayTime","itemCount","totalPrice","status".
//   Order details     "data":[{"orderNo","address","mobile","total_price","status","expected_date"
//                     (yyyy-MM-dd HH:mm:ss),"time_slot","details":[{"product_name","volume","qty",
//                     "price","offer","image"}]}].
//   Address row       "address_key","address_type","flat_no","street","landmark","area","pincode"
//                     (no "selected" key).
//   Legacy product    "id","pname","pimg","psdesc","pprice","offerprice","offer","stock",
//                     "unit":[{"unit","volume","pprice","offerprice"}],"favorite":[{"favorite_id"}].
// Request bodies read as the app sends them; the JSON bodies of the cart calls are read as
// {"user_key","address_key","use_reward","post":[{"post_key" (or "postKey"), ...}]}.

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
        String fileName, contentType;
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
                        u.contentType = part.headers().get("Content-Type");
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
