// Stands in for the app's server, which can't be had here: the endpoints of the server stand-in.
// Each answer is computed from the in-memory Store. Paths are those of the app's api/Urls.java,
// relative to "app/".

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import stubserver.Store.Address;
import stubserver.Store.Favorite;
import stubserver.Store.Message;
import stubserver.Store.Order;
import stubserver.Store.Post;
import stubserver.Store.Request;
import stubserver.Store.Reward;
import stubserver.Store.User;
import stubserver.StubServer.Req;
import stubserver.StubServer.Upload;

class Endpoints {

    static final int PAGE_SIZE = 10;

    private final Store s;
    private final StubServer server;
    private final Random random = new Random();
    private final Map<String, Function<Req, Map<String, Object>>> routes = new HashMap<>();

    Endpoints(Store store, StubServer server) {
        this.s = store;
        this.server = server;

        routes.put("master/version.php", this::appVersion);
        routes.put("master/settings.php", this::cmsPage);
        routes.put("master/category.php", this::categoryList);

        routes.put("login/otp_request.php", this::sendOtp);
        routes.put("login/register1.php", this::registration);
        routes.put("login/login.php", this::login);
        routes.put("login/forgotpassword.php", this::forgotPassword);
        routes.put("login/user_changepassword.php", this::changePassword);
        routes.put("login/logout.php", this::logout);
        routes.put("login/profile_update.php", this::profileUpdate);
        routes.put("master/user_info.php", this::userInfo);

        routes.put("post/add_post.php", this::addPost);
        routes.put("post/edit_post.php", this::updatePost);
        routes.put("post/delete_user_post.php", this::deletePost);
        routes.put("post/post_like.php", this::likePost);
        routes.put("post/add_download_post.php", this::downloadPost);
        routes.put("post/get_userpost.php", this::homeFeed);
        routes.put("post/get_friendpost.php", this::friendPosts);
        routes.put("post/user_post_list.php", this::myPosts);
        routes.put("post/user_post_like_list.php", this::myLikes);
        routes.put("post/download_post_list.php", this::myDownloads);
        routes.put("post/post_gallery.php", this::gallery);

        routes.put("master/search_friend.php", this::searchFriend);
        routes.put("friend/friend_list.php", this::friendList);
        routes.put("friend/friend_request_list.php", this::friendRequestList);
        routes.put("friend/send_friend_request.php", this::sendFriendRequest);
        routes.put("friend/accept_friend_request.php", this::acceptRejectRequest);
        routes.put("friend/unfriend.php", this::unfriend);

        routes.put("master/get_useraddresslist.php", this::addressList);
        routes.put("master/add_useraddress.php", r -> saveAddress(r, false));
        routes.put("master/edit_useraddress.php", r -> saveAddress(r, true));
        routes.put("master/delete_useraddress.php", this::deleteAddress);
        routes.put("order/user_reward_history.php", this::rewardList);

        routes.put("order/get_postrate.php", this::cartVerify);
        routes.put("order/order_verified.php", this::checkout);
        routes.put("order/order_placed.php", this::placeOrder);
        routes.put("order/get_user_sales_list.php", r -> orderList(r, true));
        routes.put("order/get_user_purchase_list.php", r -> orderList(r, false));
        routes.put("order/get_user_sales_details.php", r -> orderDetails(r, true));
        routes.put("order/get_user_purchase_details.php", r -> orderDetails(r, false));
        routes.put("order/post_parcel.php", this::addShipment);
        routes.put("order/order_delivery.php", this::orderDelivered);
        routes.put("order/get_orderlist.php", this::legacyOrderList);
        routes.put("order/order_details.php", this::legacyOrderDetails);

        routes.put("master/user_message.php", this::messageList);
        routes.put("master/user_unread_message.php", this::unreadCount);
        routes.put("master/read_message.php", this::readMessage);

        routes.put("master/product.php", this::productList);
        routes.put("favorite/add_favorite.php", this::addFavorite);
        routes.put("favorite/delete_favorite.php", this::removeFavorite);
    }

    /** The answer for an API path, or null when the path is unknown. */
    Map<String, Object> call(String path, Req r) {
        Function<Req, Map<String, Object>> handler = routes.get(path);
        return handler == null ? null : handler.apply(r);
    }

    // ---- helpers ----

    private static Map<String, Object> ok(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> refuse(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 201);
        m.put("msg", msg);
        return m;
    }

    private static final String INVALID_USER = "Invalid user. Please login again.";

    private String url(String path) {
        return path == null || path.isEmpty() ? "" : server.baseUrl() + path;
    }

    private User user(Req r) {
        return s.users.get(r.f("user_key"));
    }

    private User userByMobile(String mobile) {
        for (User u : s.users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private static boolean isWholeNumber(String value) {
        return value.matches("\\d{1,7}");
    }

    /** Page pageno (from 1) of a list, with the total number of pages under totalKey. */
    private <T> Map<String, Object> paged(List<T> all, Req r, Function<T, Object> row, String totalKey) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.f("pageno")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            data.add(row.apply(all.get(i)));
        }
        Map<String, Object> m = ok(data.isEmpty() ? "No data found" : "Success");
        m.put("data", data);
        m.put(totalKey, String.valueOf((all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return m;
    }

    private String saveUpload(Upload u) {
        String name = u.fileName == null ? "" : u.fileName.toLowerCase(Locale.ROOT);
        String ext = name.endsWith(".png") ? "png" : name.endsWith(".webp") ? "webp" : "jpg";
        String path = "uploads/" + s.nextKey("img_") + "." + ext;
        s.uploads.put(path, u.bytes);
        s.uploadTypes.put(path, ext.equals("jpg") ? "image/jpeg" : "image/" + ext);
        return path;
    }

    // ---- settings ----

    private Map<String, Object> appVersion(Req r) {
        Map<String, Object> m = ok(s.appVersion);
        m.put("showToggle", "0");
        return m;
    }

    private Map<String, Object> cmsPage(Req r) {
        String html = s.cms.get(r.f("type"));
        if (html == null) {
            return refuse("Page not found");
        }
        Map<String, Object> m = ok("Success");
        m.put("data", List.of(html));
        return m;
    }

    private Map<String, Object> categoryList(Req r) {
        List<Object> data = new ArrayList<>();
        for (JsonObject c : s.categories) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("categoryId", c.get("categoryId").getAsString());
            row.put("categoryKey", c.get("categoryKey").getAsString());
            row.put("category", c.get("category").getAsString());
            data.add(row);
        }
        Map<String, Object> m = ok("Success");
        m.put("data", data);
        return m;
    }

    // ---- account ----

    private Map<String, Object> userFields(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_key", u.userKey);
        m.put("name", u.name);
        m.put("email", u.email);
        m.put("mobile", u.mobile);
        m.put("image", url(u.image));
        m.put("bankName", u.bankName);
        m.put("accountName", u.accountName);
        m.put("accountNumber", u.accountNumber);
        m.put("ifscCode", u.ifscCode);
        m.put("school", u.school);
        m.put("standard", u.standard);
        m.put("section", u.section);
        return m;
    }

    private Map<String, Object> sendOtp(Req r) {
        String mobile = r.f("mobile");
        String type = r.f("type");
        if (!mobile.matches("\\d{10}")) {
            return refuse("Please enter a valid mobile number");
        }
        boolean registered = userByMobile(mobile) != null;
        if (type.equals("1") || type.equals("2")) {
            if (registered) {
                return refuse("This mobile number is already registered");
            }
        } else if (type.equals("3")) {
            if (!registered) {
                return refuse("This mobile number is not registered");
            }
        } else {
            return refuse("Invalid request");
        }
        String otp = String.format("%04d", random.nextInt(10000));
        s.otps.put(mobile, otp);
        // The code goes to the phone alone (here: lastOtp); the answer does not carry it.
        return ok("OTP sent to your mobile number");
    }

    private boolean otpMatches(String mobile, String otp) {
        String issued = s.otps.get(mobile);
        return issued != null && issued.equals(otp);
    }

    private Map<String, Object> registration(Req r) {
        String mobile = r.f("mobile");
        if (userByMobile(mobile) != null) {
            return refuse("This mobile number is already registered");
        }
        if (!otpMatches(mobile, r.f("otp"))) {
            return refuse("Invalid OTP");
        }
        if (r.f("name").isEmpty() || r.f("password").isEmpty()) {
            return refuse("Name and password are required");
        }
        User u = new User();
        u.userKey = s.nextKey("u_");
        u.name = r.f("name");
        u.password = r.f("password");
        u.mobile = mobile;
        u.email = r.f("email");
        u.school = r.f("school");
        u.standard = r.f("standard");
        u.section = r.f("section");
        s.users.put(u.userKey, u);
        s.otps.remove(mobile);
        Map<String, Object> m = ok("Registered successfully");
        m.putAll(userFields(u));
        return m;
    }

    private Map<String, Object> login(Req r) {
        User u = userByMobile(r.f("mobile"));
        if (u == null || !u.password.equals(r.fields.getOrDefault("password", ""))) {
            return refuse("Invalid mobile number or password");
        }
        Map<String, Object> m = ok("Logged in successfully");
        m.put("user_details", List.of(userFields(u)));
        return m;
    }

    private Map<String, Object> forgotPassword(Req r) {
        String mobile = r.f("mobile");
        User u = userByMobile(mobile);
        if (u == null) {
            return refuse("This mobile number is not registered");
        }
        if (!otpMatches(mobile, r.f("otp"))) {
            return refuse("Invalid OTP");
        }
        String password = r.fields.getOrDefault("new_password", "");
        if (password.trim().isEmpty()) {
            return refuse("New password cannot be empty");
        }
        u.password = password;
        s.otps.remove(mobile);
        return ok("Password updated successfully");
    }

    private Map<String, Object> changePassword(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        if (!u.password.equals(r.fields.getOrDefault("cur_password", ""))) {
            return refuse("Your current password is wrong");
        }
        String password = r.fields.getOrDefault("new_password", "");
        if (password.trim().isEmpty()) {
            return refuse("New password cannot be empty");
        }
        u.password = password;
        return ok("Password updated successfully");
    }

    private Map<String, Object> logout(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        return ok("Logged out successfully");
    }

    private Map<String, Object> profileUpdate(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        if (r.f("name").isEmpty()) {
            return refuse("Name is required");
        }
        u.name = r.f("name");
        u.email = r.f("email");
        u.bankName = r.f("bank_name");
        u.accountName = r.f("account_name");
        u.accountNumber = r.f("account_number");
        u.ifscCode = r.f("ifsc");
        u.school = r.f("school");
        u.standard = r.f("standard");
        u.section = r.f("section");
        Upload photo = r.file("photo1");
        if (photo != null) {
            u.image = saveUpload(photo);
        }
        Map<String, Object> m = ok("Profile updated successfully");
        m.put("data", List.of(userFields(u)));
        return m;
    }

    private Map<String, Object> userInfo(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        String me = u.userKey;
        int requests = 0, likes = 0, posts = 0, downloads = 0, sales = 0, purchases = 0;
        for (Request q : s.requests) {
            requests += q.to.equals(me) ? 1 : 0;
        }
        for (Post p : s.posts.values()) {
            likes += s.likes.getOrDefault(p.postKey, Set.of()).contains(me) ? 1 : 0;
            downloads += s.downloads.getOrDefault(p.postKey, Set.of()).contains(me) ? 1 : 0;
            posts += p.userKey.equals(me) ? 1 : 0;
        }
        for (Order o : s.orders.values()) {
            sales += o.sellerKey.equals(me) ? 1 : 0;
            purchases += o.buyerKey.equals(me) ? 1 : 0;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("friendCount", s.friends.getOrDefault(me, Set.of()).size());
        row.put("friendRequestCount", requests);
        row.put("postLikeCount", likes);
        row.put("postCount", posts);
        row.put("postDownloadCount", downloads);
        row.put("salesCount", sales);
        row.put("purchaseCount", purchases);
        Map<String, Object> m = ok("Success");
        m.put("data", List.of(row));
        return m;
    }

    // ---- posts ----

    private Map<String, Object> postRow(Post p, String viewerKey) {
        User owner = s.users.get(p.userKey);
        JsonObject category = s.category(p.categoryKey);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("postId", p.postId);
        m.put("postKey", p.postKey);
        m.put("userKey", p.userKey);
        m.put("name", owner.name);
        m.put("image", url(owner.image));
        m.put("displayTime", Store.display(p.created));
        m.put("title", p.title);
        m.put("description", p.description);
        m.put("category", category == null ? "" : category.get("category").getAsString());
        m.put("categoryKey", p.categoryKey);
        m.put("postType", p.postType);
        m.put("price", p.price);
        m.put("isSold", p.sold ? "1" : "0");
        m.put("download", s.downloads.getOrDefault(p.postKey, Set.of()).contains(viewerKey) ? "1" : "0");
        m.put("likeCount", String.valueOf(s.likes.getOrDefault(p.postKey, Set.of()).size()));
        m.put("isLike", s.likes.getOrDefault(p.postKey, Set.of()).contains(viewerKey) ? "1" : "0");
        for (int i = 0; i < 5; i++) {
            m.put("image" + (i + 1), url(p.images[i]));
        }
        m.put("airway_billno", "");
        m.put("shipping_company", "");
        m.put("airway_image", "");
        m.put("parcel_image", "");
        m.put("order_status", "");
        m.put("status", "");
        return m;
    }

    private List<Post> postsWhere(java.util.function.Predicate<Post> rule) {
        List<Post> list = new ArrayList<>();
        for (Post p : s.posts.values()) {
            if (rule.test(p)) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparing((Post p) -> p.created).thenComparingLong(p -> p.seq).reversed());
        return list;
    }

    private Map<String, Object> postList(List<Post> list, Req r, String viewerKey) {
        Map<String, Object> m = paged(list, r, p -> postRow(p, viewerKey), "total_pages");
        List<Object> featured = new ArrayList<>();
        for (String key : s.friends.getOrDefault(viewerKey, Set.of())) {
            User f = s.users.get(key);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", f.name);
            row.put("image", url(f.image));
            row.put("userKey", f.userKey);
            featured.add(row);
        }
        m.put("featuredFriend", featured);
        return m;
    }

    private static boolean matches(Post p, User owner, String search) {
        String q = search.toLowerCase(Locale.ROOT);
        return q.isEmpty() || p.title.toLowerCase(Locale.ROOT).contains(q)
                || p.description.toLowerCase(Locale.ROOT).contains(q) || owner.name.toLowerCase(Locale.ROOT).contains(q);
    }

    /** Checks the text fields of a new or edited post; null when they are fine. */
    private String checkPostFields(Req r) {
        if (s.category(r.f("category_key")) == null) {
            return "Please choose a category";
        }
        if (r.f("title").isEmpty()) {
            return "Please enter a title";
        }
        if (!r.f("post_type").equals("1") && !r.f("post_type").equals("2")) {
            return "Please choose who can see the post";
        }
        String price = r.f("price").isEmpty() ? "0" : r.f("price");
        if (!isWholeNumber(price)) {
            return "The price must be a whole number";
        }
        return null;
    }

    private Map<String, Object> addPost(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        String problem = checkPostFields(r);
        if (problem != null) {
            return refuse(problem);
        }
        List<Upload> images = r.files.getOrDefault("image1[]", List.of());
        if (images.isEmpty() || images.size() > 5) {
            return refuse("Please add 1 to 5 images");
        }
        Post p = new Post();
        p.seq = s.nextSeq();
        p.postId = String.valueOf(p.seq);
        p.postKey = "post_" + p.seq;
        p.userKey = u.userKey;
        p.categoryKey = r.f("category_key");
        p.title = r.f("title");
        p.description = r.f("description");
        p.postType = r.f("post_type");
        p.price = String.valueOf(Integer.parseInt(r.f("price").isEmpty() ? "0" : r.f("price")));
        for (int i = 0; i < 5; i++) {
            p.images[i] = i < images.size() ? saveUpload(images.get(i)) : "";
        }
        p.created = LocalDateTime.now();
        s.posts.put(p.postKey, p);
        return ok("Your post has been submitted successfully");
    }

    /** The user's own unsold post named by post_key, or the refusal. */
    private Object ownUnsoldPost(Req r, User u) {
        Post p = s.posts.get(r.f("post_key"));
        if (p == null) {
            return refuse("Post not found");
        }
        if (!p.userKey.equals(u.userKey)) {
            return refuse("This post is not yours");
        }
        if (p.sold) {
            return refuse("This post is already sold");
        }
        return p;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> updatePost(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        Object found = ownUnsoldPost(r, u);
        if (!(found instanceof Post)) {
            return (Map<String, Object>) found;
        }
        String problem = checkPostFields(r);
        if (problem != null) {
            return refuse(problem);
        }
        Post p = (Post) found;
        p.categoryKey = r.f("category_key");
        p.title = r.f("title");
        p.description = r.f("description");
        p.postType = r.f("post_type");
        p.price = String.valueOf(Integer.parseInt(r.f("price").isEmpty() ? "0" : r.f("price")));
        // Only the slots that were picked again arrive; the others keep their image.
        for (int i = 0; i < 5; i++) {
            Upload image = r.file("image" + (i + 1));
            if (image != null) {
                p.images[i] = saveUpload(image);
            }
        }
        return ok("Your post has been updated successfully");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> deletePost(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        Object found = ownUnsoldPost(r, u);
        if (!(found instanceof Post)) {
            return (Map<String, Object>) found;
        }
        Post p = (Post) found;
        s.posts.remove(p.postKey);
        s.likes.remove(p.postKey);
        s.downloads.remove(p.postKey);
        return ok("Post deleted successfully");
    }

    private Map<String, Object> likePost(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        Post p = s.posts.get(r.f("post_key"));
        if (p == null || !s.canSee(u.userKey, p)) {
            return refuse("Post not found");
        }
        Set<String> likers = s.likes.computeIfAbsent(p.postKey, k -> new java.util.LinkedHashSet<>());
        if (r.f("like").equals("1")) {
            if (likers.add(u.userKey)) {
                s.notify(p.userKey, u.userKey, "1", u.name + " liked your post " + p.title + ".");
            }
            return ok("Post liked");
        } else if (r.f("like").equals("0")) {
            likers.remove(u.userKey);
            return ok("Post unliked");
        }
        return refuse("Invalid request");
    }

    private boolean bought(String userKey, String postKey) {
        for (Order o : s.orders.values()) {
            if (o.buyerKey.equals(userKey) && o.postKeys.contains(postKey)) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> downloadPost(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        Post p = s.posts.get(r.f("post_key"));
        if (p == null || !s.canSee(u.userKey, p)) {
            return refuse("Post not found");
        }
        if (p.userKey.equals(u.userKey)) {
            return refuse("This post was posted by you. You cannot download it.");
        }
        if (Integer.parseInt(p.price) > 0 && !bought(u.userKey, p.postKey)) {
            return refuse("Please buy this post to download it");
        }
        s.downloads.computeIfAbsent(p.postKey, k -> new java.util.LinkedHashSet<>()).add(u.userKey);
        return ok("Download added");
    }

    private Map<String, Object> homeFeed(Req r) {
        String me = r.f("user_key");
        if (!me.isEmpty() && !s.users.containsKey(me)) {
            return refuse(INVALID_USER);
        }
        String search = r.f("search");
        return postList(postsWhere(p -> s.canSee(me, p) && matches(p, s.users.get(p.userKey), search)), r, me);
    }

    private Map<String, Object> friendPosts(Req r) {
        String me = r.f("my_key");
        User friend = s.users.get(r.f("user_key"));
        if (friend == null) {
            return refuse("User not found");
        }
        return postList(postsWhere(p -> p.userKey.equals(friend.userKey) && s.canSee(me, p)), r, me);
    }

    private Map<String, Object> myPosts(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        return postList(postsWhere(p -> p.userKey.equals(u.userKey)), r, u.userKey);
    }

    private Map<String, Object> myLikes(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        return postList(postsWhere(p -> s.likes.getOrDefault(p.postKey, Set.of()).contains(u.userKey)
                && s.canSee(u.userKey, p)), r, u.userKey);
    }

    private Map<String, Object> myDownloads(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        return postList(postsWhere(p -> s.downloads.getOrDefault(p.postKey, Set.of()).contains(u.userKey)), r, u.userKey);
    }

    private Map<String, Object> gallery(Req r) {
        String me = r.f("user_key");
        String category = r.f("category_key");
        String search = r.f("search");
        List<Post> list = postsWhere(p -> s.canSee(me, p) && (category.isEmpty() || p.categoryKey.equals(category))
                && matches(p, s.users.get(p.userKey), search));
        return paged(list, r, p -> postRow(p, me), "totalPages");
    }

    // ---- friends ----

    private Map<String, Object> friendRow(User u, String viewerKey, LocalDateTime when) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userKey", u.userKey);
        m.put("name", u.name);
        m.put("image", url(u.image));
        m.put("displayTime", Store.display(when));
        m.put("requestSent", s.findRequest(viewerKey, u.userKey) != null ? "1" : "0");
        m.put("requestReceived", s.findRequest(u.userKey, viewerKey) != null ? "1" : "0");
        return m;
    }

    private Map<String, Object> searchFriend(Req r) {
        User me = user(r);
        if (me == null) {
            return refuse(INVALID_USER);
        }
        String q = r.f("search").toLowerCase(Locale.ROOT);
        List<User> found = new ArrayList<>();
        for (User u : s.users.values()) {
            if (!u.userKey.equals(me.userKey) && !s.areFriends(me.userKey, u.userKey)
                    && u.name.toLowerCase(Locale.ROOT).contains(q)) {
                found.add(u);
            }
        }
        found.sort(Comparator.comparing(u -> u.name.toLowerCase(Locale.ROOT)));
        return paged(found, r, u -> friendRow(u, me.userKey, null), "totalPages");
    }

    private Map<String, Object> friendList(Req r) {
        User me = user(r);
        if (me == null) {
            return refuse(INVALID_USER);
        }
        List<User> list = new ArrayList<>();
        for (String key : s.friends.getOrDefault(me.userKey, Set.of())) {
            list.add(s.users.get(key));
        }
        list.sort(Comparator.comparing(u -> u.name.toLowerCase(Locale.ROOT)));
        return paged(list, r, u -> friendRow(u, me.userKey, s.friendSince.get(me.userKey + "|" + u.userKey)), "totalPages");
    }

    private Map<String, Object> friendRequestList(Req r) {
        User me = user(r);
        if (me == null) {
            return refuse(INVALID_USER);
        }
        List<Request> list = new ArrayList<>();
        for (int i = s.requests.size() - 1; i >= 0; i--) {
            if (s.requests.get(i).to.equals(me.userKey)) {
                list.add(s.requests.get(i));
            }
        }
        return paged(list, r, q -> friendRow(s.users.get(q.from), me.userKey, q.created), "totalPages");
    }

    private Map<String, Object> sendFriendRequest(Req r) {
        User me = user(r);
        if (me == null) {
            return refuse(INVALID_USER);
        }
        User other = s.users.get(r.f("friend_key"));
        if (other == null) {
            return refuse("User not found");
        }
        if (other == me) {
            return refuse("You cannot send a friend request to yourself");
        }
        if (s.areFriends(me.userKey, other.userKey)) {
            return refuse("You are already friends");
        }
        if (s.findRequest(me.userKey, other.userKey) != null) {
            return refuse("Friend request already sent");
        }
        if (s.findRequest(other.userKey, me.userKey) != null) {
            return refuse(other.name + " has already sent you a friend request");
        }
        s.addRequest(me.userKey, other.userKey);
        return ok("Friend request sent");
    }

    private Map<String, Object> acceptRejectRequest(Req r) {
        User me = user(r);
        if (me == null) {
            return refuse(INVALID_USER);
        }
        Request q = s.findRequest(r.f("friend_key"), me.userKey);
        if (q == null) {
            return refuse("No friend request from this user");
        }
        if (r.f("status").equals("1")) {
            s.requests.remove(q);
            s.befriend(me.userKey, q.from, LocalDateTime.now());
            s.notify(q.from, me.userKey, "3", me.name + " accepted your friend request.");
            return ok("Friend request accepted");
        } else if (r.f("status").equals("2")) {
            s.requests.remove(q);
            return ok("Friend request rejected");
        }
        return refuse("Invalid request");
    }

    private Map<String, Object> unfriend(Req r) {
        User me = user(r);
        if (me == null) {
            return refuse(INVALID_USER);
        }
        if (!s.areFriends(me.userKey, r.f("friend_key"))) {
            return refuse("You are not friends");
        }
        s.unfriend(me.userKey, r.f("friend_key"));
        return ok("Successfully removed from friends");
    }

    // ---- addresses and rewards ----

    private static Map<String, Object> addressRow(Address a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("address_key", a.addressKey);
        m.put("address_type", a.type);
        m.put("flat_no", a.flatNo);
        m.put("street", a.street);
        m.put("landmark", a.landmark);
        m.put("area", a.area);
        m.put("pincode", a.pincode);
        return m;
    }

    private Map<String, Object> addressList(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        List<Object> data = new ArrayList<>();
        for (Address a : s.addresses.values()) {
            if (a.userKey.equals(u.userKey)) {
                data.add(addressRow(a));
            }
        }
        Map<String, Object> m = ok("Success");
        m.put("data", data);
        return m;
    }

    private Map<String, Object> saveAddress(Req r, boolean edit) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        Address a;
        if (edit) {
            a = s.addresses.get(r.f("address_key"));
            if (a == null || !a.userKey.equals(u.userKey)) {
                return refuse("Address not found");
            }
        } else {
            a = new Address();
        }
        if (r.f("addresstype").isEmpty() || r.f("flatno").isEmpty() || r.f("street").isEmpty()
                || r.f("area").isEmpty() || !r.f("pincode").matches("\\d{6}")) {
            return refuse("Please fill in the address");
        }
        a.type = r.f("addresstype");
        a.flatNo = r.f("flatno");
        a.street = r.f("street");
        a.landmark = r.f("landmark");
        a.area = r.f("area");
        a.pincode = r.f("pincode");
        if (!edit) {
            a.addressKey = s.nextKey("addr_");
            a.userKey = u.userKey;
            s.addresses.put(a.addressKey, a);
        }
        return ok(edit ? "Address updated successfully" : "Address added successfully");
    }

    private Map<String, Object> deleteAddress(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        Address a = s.addresses.get(r.f("address_key"));
        if (a == null || !a.userKey.equals(u.userKey)) {
            return refuse("Address not found");
        }
        s.addresses.remove(a.addressKey);
        return ok("Address deleted successfully");
    }

    private Map<String, Object> rewardList(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        List<Object> data = new ArrayList<>();
        for (int i = s.rewards.size() - 1; i >= 0; i--) {
            Reward w = s.rewards.get(i);
            if (w.userKey.equals(u.userKey)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("mode", w.mode);
                row.put("date", Store.display(w.date));
                row.put("rewardPoints", w.points);
                data.add(row);
            }
        }
        String balance = String.valueOf(s.rewardBalance(u.userKey));
        Map<String, Object> m = ok("Success");
        m.put("data", data);
        m.put("rewardValues", balance);
        m.put("rewardPoints", balance);
        return m;
    }

    // ---- cart, checkout, orders ----

    private static List<String> cartPostKeys(JsonObject body) {
        List<String> keys = new ArrayList<>();
        JsonElement post = body == null ? null : body.get("post");
        if (post != null && post.isJsonArray()) {
            for (JsonElement e : (JsonArray) post) {
                JsonObject item = e.getAsJsonObject();
                JsonElement key = item.get("post_key");
                if (key != null && !key.isJsonNull()) {
                    keys.add(key.getAsString());
                }
            }
        }
        return keys;
    }

    private static String jsonString(JsonObject body, String key) {
        JsonElement e = body == null ? null : body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private Map<String, Object> cartVerify(Req r) {
        if (s.users.get(jsonString(r.json, "user_key")) == null) {
            return refuse(INVALID_USER);
        }
        List<Object> data = new ArrayList<>();
        for (String key : cartPostKeys(r.json)) {
            Post p = s.posts.get(key);
            if (p != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("postKey", p.postKey);
                row.put("price", p.price);
                data.add(row);
            }
        }
        Map<String, Object> m = ok("Success");
        m.put("data", data);
        return m;
    }

    /** The cart's posts when all can be bought by this user, or the refusal as a String. */
    private Object cartPosts(User u, JsonObject body) {
        List<String> keys = cartPostKeys(body);
        if (keys.isEmpty()) {
            return "Your cart is empty";
        }
        List<Post> list = new ArrayList<>();
        for (String key : keys) {
            Post p = s.posts.get(key);
            if (p == null || !s.canSee(u.userKey, p)) {
                return "A post in your cart is no longer available";
            }
            if (p.sold) {
                return p.title + " is already sold";
            }
            if (p.userKey.equals(u.userKey)) {
                return "This post was posted by you. You cannot purchase it.";
            }
            if (!list.contains(p)) {
                list.add(p);
            }
        }
        return list;
    }

    private Address cartAddress(User u, JsonObject body) {
        Address a = s.addresses.get(jsonString(body, "address_key"));
        return a != null && a.userKey.equals(u.userKey) ? a : null;
    }

    private static int sum(List<Post> list) {
        int total = 0;
        for (Post p : list) {
            total += Integer.parseInt(p.price);
        }
        return total;
    }

    /**
     * The app keeps the cart when its payment is not made, and checks it out again: an earlier
     * placement by this buyer of a post in the cart, not shipped yet, was not paid. It is released
     * (its orders dropped, its posts for sale again, its reward given back) before the cart is
     * checked or placed anew. A paid cart is emptied, so its posts never come back here.
     */
    private void releaseUnpaid(User u, JsonObject body) {
        List<String> keys = cartPostKeys(body);
        Set<String> unpaid = new HashSet<>();
        for (Order o : s.orders.values()) {
            if (o.buyerKey.equals(u.userKey) && o.status.equals("Ordered") && o.airwayBillNo.isEmpty()
                    && !Collections.disjoint(o.postKeys, keys)) {
                unpaid.add(o.orderNo);
            }
        }
        for (Order o : new ArrayList<>(s.orders.values())) {
            if (unpaid.contains(o.orderNo)) {
                s.orders.remove(o.orderKey);
                for (String key : o.postKeys) {
                    s.posts.get(key).sold = false;
                }
            }
        }
        s.rewards.removeIf(w -> unpaid.contains(w.orderNo));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> checkout(Req r) {
        User u = s.users.get(jsonString(r.json, "user_key"));
        if (u == null) {
            return refuse(INVALID_USER);
        }
        releaseUnpaid(u, r.json);
        Object found = cartPosts(u, r.json);
        if (found instanceof String) {
            return refuse((String) found);
        }
        if (!jsonString(r.json, "address_key").isEmpty() && cartAddress(u, r.json) == null) {
            return refuse("Address not found");
        }
        int subtotal = sum((List<Post>) found);
        int balance = s.rewardBalance(u.userKey);
        int reward = jsonString(r.json, "use_reward").equals("1") ? Math.min(balance, subtotal) : 0;
        List<Object> data = new ArrayList<>();
        data.add(Map.of("title", "Sub total", "value", String.valueOf(subtotal)));
        if (reward > 0) {
            data.add(Map.of("title", "Reward value", "value", String.valueOf(reward)));
        }
        data.add(Map.of("title", "Total", "value", String.valueOf(subtotal - reward)));
        Map<String, Object> m = ok("Success");
        m.put("data", data);
        m.put("reward_status", balance > 0 ? "1" : "0");
        m.put("reward_values", String.valueOf(balance));
        return m;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> placeOrder(Req r) {
        User u = s.users.get(jsonString(r.json, "user_key"));
        if (u == null) {
            return refuse(INVALID_USER);
        }
        releaseUnpaid(u, r.json);
        Object found = cartPosts(u, r.json);
        if (found instanceof String) {
            return refuse((String) found);
        }
        Address address = cartAddress(u, r.json);
        if (address == null) {
            return refuse("Please choose a delivery address");
        }
        List<Post> list = (List<Post>) found;
        int subtotal = sum(list);
        int reward = jsonString(r.json, "use_reward").equals("1") ? Math.min(s.rewardBalance(u.userKey), subtotal) : 0;
        String orderNo = s.nextOrderNo();
        LocalDateTime now = LocalDateTime.now();
        Map<String, Order> bySeller = new LinkedHashMap<>();
        for (Post p : list) {
            Order o = bySeller.get(p.userKey);
            if (o == null) {
                o = new Order();
                o.seq = s.nextSeq();
                o.orderKey = "ord_" + o.seq;
                o.orderNo = orderNo;
                o.buyerKey = u.userKey;
                o.sellerKey = p.userKey;
                o.address = address.text();
                o.created = now;
                bySeller.put(p.userKey, o);
                s.orders.put(o.orderKey, o);
            }
            o.postKeys.add(p.postKey);
            o.total += Integer.parseInt(p.price);
            p.sold = true;
        }
        for (Order o : bySeller.values()) {
            s.notify(o.sellerKey, u.userKey, "6", u.name + " bought your post. Order " + o.orderNo + ".");
        }
        if (reward > 0) {
            Reward w = new Reward();
            w.userKey = u.userKey;
            w.mode = "2";
            w.orderNo = orderNo;
            w.points = String.valueOf(reward);
            w.date = now;
            s.rewards.add(w);
        }
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("id", "order_" + orderNo);
        payment.put("amount", (subtotal - reward) * 100);
        Map<String, Object> m = ok("Order placed successfully");
        m.put("razor_pay_id", "rzp_test_stubserver");
        m.put("unique_id", orderNo);
        m.put("payment_response", payment);
        return m;
    }

    private static String statusCode(Order o) {
        return o.airwayBillNo.isEmpty() ? "1" : "2";
    }

    private Map<String, Object> orderList(Req r, boolean sales) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        List<Order> list = ordersOf(u.userKey, sales);
        return paged(list, r, o -> {
            User other = s.users.get(sales ? o.buyerKey : o.sellerKey);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_order_key", o.orderKey);
            row.put("orderNo", o.orderNo);
            row.put("name", other.name);
            row.put("displayTime", Store.display(o.created));
            row.put("totalPrice", String.valueOf(o.total));
            row.put("status", o.status);
            return row;
        }, "totalPages");
    }

    private List<Order> ordersOf(String userKey, boolean asSeller) {
        List<Order> list = new ArrayList<>();
        for (Order o : s.orders.values()) {
            if ((asSeller ? o.sellerKey : o.buyerKey).equals(userKey)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((Order o) -> o.seq).reversed());
        return list;
    }

    private Map<String, Object> orderDetails(Req r, boolean sales) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        Order o = s.orders.get(r.f("order_key"));
        if (o == null || !(sales ? o.sellerKey : o.buyerKey).equals(u.userKey)) {
            return refuse("Order not found");
        }
        User other = s.users.get(sales ? o.buyerKey : o.sellerKey);
        List<Object> details = new ArrayList<>();
        for (String key : o.postKeys) {
            Post p = s.posts.get(key);
            if (p == null) {
                continue;
            }
            Map<String, Object> row = postRow(p, u.userKey);
            row.put("airway_billno", o.airwayBillNo);
            row.put("shipping_company", o.shippingCompany);
            row.put("airway_image", url(o.airwayImage));
            row.put("parcel_image", url(o.parcelImage));
            row.put("order_status", o.status);
            row.put("status", statusCode(o));
            details.add(row);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderNo", o.orderNo);
        d.put("displayTime", Store.display(o.created));
        d.put("name", other.name);
        d.put("mobile", other.mobile);
        d.put("address", o.address);
        d.put("totalPrice", String.valueOf(o.total));
        d.put("status", o.status);
        d.put("shipping_company", o.shippingCompany);
        d.put("airway_billno", o.airwayBillNo);
        d.put("airway_image", url(o.airwayImage));
        d.put("parcel_image", url(o.parcelImage));
        d.put("show_rejected_message", "0");
        d.put("rejected_message", "");
        d.put("show_refunded_message", "0");
        d.put("refunded_message", "");
        d.put("details", details);
        Map<String, Object> m = ok("Success");
        m.put("data", List.of(d));
        return m;
    }

    private Map<String, Object> addShipment(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        Order o = s.orders.get(r.f("order_key"));
        if (o == null || !o.sellerKey.equals(u.userKey)) {
            return refuse("Only the seller can add shipment information");
        }
        if (o.status.equals("Delivered")) {
            return refuse("This order is already delivered");
        }
        if (r.f("airway_billno").isEmpty() || r.f("shipping_company").isEmpty()) {
            return refuse("Please enter the airway bill number and the shipping company");
        }
        o.airwayBillNo = r.f("airway_billno");
        o.shippingCompany = r.f("shipping_company");
        // The app sends the parcel photo as image1 and the airway bill as image2.
        Upload parcel = r.file("image1");
        Upload airway = r.file("image2");
        if (parcel != null) {
            o.parcelImage = saveUpload(parcel);
        }
        if (airway != null) {
            o.airwayImage = saveUpload(airway);
        }
        o.status = "On the way";
        s.notify(o.buyerKey, u.userKey, "5", u.name + " shipped your order " + o.orderNo + ".");
        return ok("Shipment information updated");
    }

    private Map<String, Object> orderDelivered(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        Order o = s.orders.get(r.f("order_key"));
        if (o == null || !o.buyerKey.equals(u.userKey)) {
            return refuse("Only the buyer can mark this order received");
        }
        if (!o.status.equals("On the way")) {
            return refuse("This order is not on its way");
        }
        if (!r.f("package_condition").matches("[123]")) {
            return refuse("Please choose the package condition");
        }
        o.status = "Delivered";
        o.receiveDate = r.f("receive_date");
        s.notify(o.sellerKey, u.userKey, "6", u.name + " received order " + o.orderNo + ".");
        return ok("Order status updated successfully");
    }

    private Map<String, Object> legacyOrderList(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        List<Object> data = new ArrayList<>();
        for (Order o : ordersOf(u.userKey, false)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("order_id", o.orderKey);
            row.put("orderNo", o.orderNo);
            row.put("displayTime", Store.display(o.created));
            row.put("itemCount", String.valueOf(o.postKeys.size()));
            row.put("totalPrice", String.valueOf(o.total));
            row.put("status", o.status);
            data.add(row);
        }
        Map<String, Object> m = ok(data.isEmpty() ? "No data found" : "Success");
        m.put("data", data);
        return m;
    }

    private Map<String, Object> legacyOrderDetails(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        Order o = s.orders.get(r.f("order_id"));
        if (o == null || !(o.buyerKey.equals(u.userKey) || o.sellerKey.equals(u.userKey))) {
            return refuse("Order not found");
        }
        List<Object> details = new ArrayList<>();
        for (String key : o.postKeys) {
            Post p = s.posts.get(key);
            if (p == null) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("product_name", p.title);
            row.put("volume", "1");
            row.put("qty", "1");
            row.put("price", p.price);
            row.put("offer", "0");
            row.put("image", url(p.images[0]));
            details.add(row);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderNo", o.orderNo);
        d.put("address", o.address);
        d.put("mobile", s.users.get(o.buyerKey).mobile);
        d.put("total_price", String.valueOf(o.total));
        d.put("status", o.status);
        d.put("expected_date", Store.STAMP.format(o.created.plusDays(7)));
        d.put("time_slot", "10:00 AM - 06:00 PM");
        d.put("details", details);
        Map<String, Object> m = ok("Success");
        m.put("data", List.of(d));
        return m;
    }

    // ---- messages ----

    private Map<String, Object> messageList(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        List<Message> list = new ArrayList<>();
        for (int i = s.messages.size() - 1; i >= 0; i--) {
            if (s.messages.get(i).userKey.equals(u.userKey)) {
                list.add(s.messages.get(i));
            }
        }
        return paged(list, r, msg -> {
            User from = s.users.get(msg.fromKey);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("message_key", msg.messageKey);
            row.put("userKey", msg.fromKey);
            row.put("name", from == null ? "" : from.name);
            row.put("image", from == null ? "" : url(from.image));
            row.put("message", msg.text);
            row.put("type", msg.type);
            row.put("displayTime", Store.display(msg.created));
            row.put("isRead", msg.read ? "1" : "0");
            return row;
        }, "totalPages");
    }

    private Map<String, Object> unreadCount(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        int count = 0;
        for (Message msg : s.messages) {
            count += msg.userKey.equals(u.userKey) && !msg.read ? 1 : 0;
        }
        Map<String, Object> m = ok(String.valueOf(count));
        m.put("count", String.valueOf(count));
        return m;
    }

    private Map<String, Object> readMessage(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        for (Message msg : s.messages) {
            if (msg.messageKey.equals(r.f("message_key")) && msg.userKey.equals(u.userKey)) {
                msg.read = !r.f("read").equals("0");
                return ok("Message updated");
            }
        }
        return refuse("Message not found");
    }

    // ---- legacy products and favourites ----

    private JsonObject product(String id) {
        for (JsonObject p : s.products) {
            if (p.get("id").getAsString().equals(id)) {
                return p;
            }
        }
        return null;
    }

    private Map<String, Object> productList(Req r) {
        List<Object> data = new ArrayList<>();
        for (JsonObject p : s.products) {
            if (!p.get("category_id").getAsString().equals(r.f("category_id"))) {
                continue;
            }
            JsonObject row = p.deepCopy();
            row.addProperty("pimg", url("images/" + p.get("pimg").getAsString()));
            JsonArray favorites = new JsonArray();
            for (Favorite f : s.favorites.values()) {
                if (f.productId.equals(p.get("id").getAsString())) {
                    JsonObject fav = new JsonObject();
                    fav.addProperty("favorite_id", f.favoriteId);
                    favorites.add(fav);
                }
            }
            row.add("favorite", favorites);
            data.add(row);
        }
        Map<String, Object> m = ok(data.isEmpty() ? "No data found" : "Success");
        m.put("data", data);
        return m;
    }

    private Map<String, Object> addFavorite(Req r) {
        User u = user(r);
        if (u == null) {
            return refuse(INVALID_USER);
        }
        if (product(r.f("product_id")) == null) {
            return refuse("Product not found");
        }
        for (Favorite f : s.favorites.values()) {
            if (f.productId.equals(r.f("product_id")) && f.userKey.equals(u.userKey)) {
                return refuse("Already in your favourites");
            }
        }
        Favorite f = new Favorite();
        f.favoriteId = s.nextKey("fav_");
        f.productId = r.f("product_id");
        f.userKey = u.userKey;
        s.favorites.put(f.favoriteId, f);
        return ok("Added to favourites");
    }

    private Map<String, Object> removeFavorite(Req r) {
        if (s.favorites.remove(r.f("favorite_id")) == null) {
            return refuse("Favourite not found");
        }
        return ok("Removed from favourites");
    }
}
