// Stands in for the app's server, which can't be had here: the in-memory state of the server
// stand-in (users, posts, friends, orders, addresses, rewards, messages, legacy products), filled
// from /seed.json at each start. Nothing is written to disk.

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class Store {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);

    static class User {
        String userKey, name, mobile, password, email = "", image = "", school = "", standard = "", section = "";
        String bankName = "", accountName = "", accountNumber = "", ifscCode = "";
    }

    static class Post {
        long seq;
        String postId, postKey, userKey, categoryKey, title, description, postType, price;
        String[] images = new String[5];
        LocalDateTime created;
        boolean sold;
    }

    static class Request {
        String from, to;
        LocalDateTime created;
    }

    static class Address {
        String addressKey, userKey, type, flatNo, street, landmark, area, pincode;

        String text() {
            return flatNo + ", " + street + ", " + landmark + ", " + area + ", " + pincode;
        }
    }

    static class Reward {
        String userKey, mode, points, orderNo;
        LocalDateTime date;
    }

    /** One seller's part of a checkout; the buyer sees it as a purchase, the seller as a sale. */
    static class Order {
        long seq;
        String orderKey, orderNo, buyerKey, sellerKey, address, status = "Ordered";
        List<String> postKeys = new ArrayList<>();
        int total;
        LocalDateTime created;
        String airwayBillNo = "", shippingCompany = "", airwayImage = "", parcelImage = "", receiveDate = "";
    }

    static class Message {
        long seq;
        String messageKey, userKey, fromKey, type, text;
        LocalDateTime created;
        boolean read;
    }

    static class Favorite {
        String favoriteId, productId, userKey;
    }

    String appVersion = "";
    final List<JsonObject> categories = new ArrayList<>();
    final Map<String, String> cms = new HashMap<>();
    final List<JsonObject> products = new ArrayList<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Set<String>> likes = new HashMap<>();      // post key -> user keys
    final Map<String, Set<String>> downloads = new HashMap<>();  // post key -> user keys
    final Map<String, Set<String>> friends = new HashMap<>();    // user key -> friend keys
    final Map<String, LocalDateTime> friendSince = new HashMap<>();
    final List<Request> requests = new ArrayList<>();
    final Map<String, Address> addresses = new LinkedHashMap<>();
    final List<Reward> rewards = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, Favorite> favorites = new LinkedHashMap<>();
    final Map<String, String> otps = new HashMap<>();            // mobile -> last OTP issued
    final Map<String, byte[]> uploads = new HashMap<>();         // path -> image bytes
    final Map<String, String> uploadTypes = new HashMap<>();

    private long seq = 1000;
    private int orderNo = 1000;

    String nextKey(String prefix) {
        return prefix + (++seq);
    }

    long nextSeq() {
        return ++seq;
    }

    String nextOrderNo() {
        return "AR" + (++orderNo);
    }

    static Store fromSeed() {
        Store s = new Store();
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path");
            }
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            s.load(seed);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return s;
    }

    private void load(JsonObject seed) {
        appVersion = seed.get("appVersion").getAsString();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            categories.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("cms").entrySet()) {
            cms.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            products.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.userKey = str(o, "user_key");
            u.name = str(o, "name");
            u.mobile = str(o, "mobile");
            u.password = str(o, "password");
            u.email = str(o, "email");
            u.image = seedImage(str(o, "image"));
            u.school = str(o, "school");
            u.standard = str(o, "standard");
            u.section = str(o, "section");
            u.bankName = str(o, "bankName");
            u.accountName = str(o, "accountName");
            u.accountNumber = str(o, "accountNumber");
            u.ifscCode = str(o, "ifscCode");
            users.put(u.userKey, u);
        }
        int id = 0;
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject o = e.getAsJsonObject();
            Post p = new Post();
            p.seq = ++id;
            p.postId = String.valueOf(id);
            p.postKey = str(o, "post_key");
            p.userKey = str(o, "user_key");
            p.categoryKey = str(o, "category_key");
            p.title = str(o, "title");
            p.description = str(o, "description");
            p.postType = str(o, "post_type");
            p.price = str(o, "price");
            JsonArray images = o.getAsJsonArray("images");
            for (int i = 0; i < 5; i++) {
                p.images[i] = i < images.size() ? seedImage(images.get(i).getAsString()) : "";
            }
            p.created = LocalDateTime.parse(str(o, "created"), STAMP);
            posts.put(p.postKey, p);
        }
        for (JsonElement e : seed.getAsJsonArray("likes")) {
            JsonArray a = e.getAsJsonArray();
            likes.computeIfAbsent(a.get(1).getAsString(), k -> new LinkedHashSet<>()).add(a.get(0).getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("downloads")) {
            JsonArray a = e.getAsJsonArray();
            downloads.computeIfAbsent(a.get(1).getAsString(), k -> new LinkedHashSet<>()).add(a.get(0).getAsString());
        }
        LocalDateTime since = LocalDateTime.of(2024, 5, 1, 10, 0);
        for (JsonElement e : seed.getAsJsonArray("friends")) {
            JsonArray a = e.getAsJsonArray();
            befriend(a.get(0).getAsString(), a.get(1).getAsString(), since);
        }
        for (JsonElement e : seed.getAsJsonArray("requests")) {
            JsonArray a = e.getAsJsonArray();
            addRequest(a.get(0).getAsString(), a.get(1).getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("rewards")) {
            JsonObject o = e.getAsJsonObject();
            Reward r = new Reward();
            r.userKey = str(o, "user_key");
            r.mode = str(o, "mode");
            r.points = str(o, "points");
            r.date = LocalDateTime.parse(str(o, "date"), STAMP);
            rewards.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("addresses")) {
            JsonObject o = e.getAsJsonObject();
            Address a = new Address();
            a.addressKey = nextKey("addr_");
            a.userKey = str(o, "user_key");
            a.type = str(o, "address_type");
            a.flatNo = str(o, "flat_no");
            a.street = str(o, "street");
            a.landmark = str(o, "landmark");
            a.area = str(o, "area");
            a.pincode = str(o, "pincode");
            addresses.put(a.addressKey, a);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Seed images are served from the class path under images/. */
    private static String seedImage(String file) {
        return file.isEmpty() ? "" : "images/" + file;
    }

    // ---- rules shared by the endpoints ----

    boolean areFriends(String a, String b) {
        return friends.getOrDefault(a, Set.of()).contains(b);
    }

    void befriend(String a, String b, LocalDateTime when) {
        friends.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
        friends.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
        friendSince.put(a + "|" + b, when);
        friendSince.put(b + "|" + a, when);
    }

    void unfriend(String a, String b) {
        friends.getOrDefault(a, new LinkedHashSet<>()).remove(b);
        friends.getOrDefault(b, new LinkedHashSet<>()).remove(a);
        friendSince.remove(a + "|" + b);
        friendSince.remove(b + "|" + a);
    }

    Request findRequest(String from, String to) {
        for (Request r : requests) {
            if (r.from.equals(from) && r.to.equals(to)) {
                return r;
            }
        }
        return null;
    }

    void addRequest(String from, String to) {
        Request r = new Request();
        r.from = from;
        r.to = to;
        r.created = LocalDateTime.now();
        requests.add(r);
        notify(to, from, "2", users.get(from).name + " sent you a friend request.");
    }

    /** The home-feed rule: public posts, friends-only posts of friends, and one's own. */
    boolean canSee(String viewerKey, Post p) {
        return "2".equals(p.postType) || p.userKey.equals(viewerKey) || areFriends(viewerKey, p.userKey);
    }

    int rewardBalance(String userKey) {
        int balance = 0;
        for (Reward r : rewards) {
            if (r.userKey.equals(userKey)) {
                int points = Integer.parseInt(r.points);
                balance += "1".equals(r.mode) ? points : -points;
            }
        }
        return balance;
    }

    void notify(String toKey, String fromKey, String type, String text) {
        if (toKey.equals(fromKey)) {
            return;
        }
        Message m = new Message();
        m.seq = nextSeq();
        m.messageKey = "msg_" + m.seq;
        m.userKey = toKey;
        m.fromKey = fromKey;
        m.type = type;
        m.text = text;
        m.created = LocalDateTime.now();
        messages.add(m);
    }

    JsonObject category(String categoryKey) {
        for (JsonObject c : categories) {
            if (c.get("categoryKey").getAsString().equals(categoryKey)) {
                return c;
            }
        }
        return null;
    }

    static String display(LocalDateTime t) {
        return t == null ? "" : DISPLAY.format(t);
    }
}
