package com.pellavan.artit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.gson.Gson;
import com.pellavan.artit.activitys.HomeActivity;
import com.pellavan.artit.activitys.MyPostListActivity;
import com.pellavan.artit.activitys.PostCartActivity;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.api.Urls;
import com.pellavan.artit.apimodel.AddressListApiResponse;
import com.pellavan.artit.apimodel.PostListApiResponse;
import com.pellavan.artit.database.CommonCallbackNew;
import com.pellavan.artit.database.PostDB;
import com.pellavan.artit.models.PostCartItemModel;
import com.pellavan.artit.models.PostCartModel;
import com.pellavan.artit.utils.app.ConstantsInternal;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CustomProgressDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * What the screen tests share: waits on the main looper, finding the next screen, rows, texts and
 * snackbars, listeners for CommonApiCalls, and the state the app keeps between tests.
 */
public final class Screens {

    /** A wait gives up after this many rounds, each with a real sleep of ROUND_MS. */
    static final int ROUNDS = 500;
    static final long ROUND_MS = 20;

    private static final String SNACKBAR_MANAGER = "com.google.android.material.snackbar.SnackbarManager";

    /** The snackbars seen waiting in material's queue, held until cleanUp (see holdQueuedSnackbar). */
    private static final List<BaseTransientBottomBar<?>> queuedSnackbars = new ArrayList<>();

    private Screens() {
    }

    /** Clears what the app keeps in statics and its local store: the click debounce, refresh flags, carts. */
    public static void reset() {
        ConstantsInternal.mLastClickTime = 0;
        HomeActivity.haveToLoadHomeFragment = false;
        PostCartActivity.isNeedToRefresh = false;
        MyPostListActivity.isNeedToRefresh = false;
        emptyCarts();
    }

    /** Empties both carts of the local store, which lives for the whole process. */
    public static void emptyCarts() {
        Realm.getDefaultInstance().executeTransaction(realm -> realm.deleteAll());
    }

    /**
     * Takes down what a test leaves on the app's singletons: the one progress dialog, which outlives
     * its screen, and the snackbar queue, whose leftover would hold the next test's snackbar back.
     */
    public static void cleanUp() throws ReflectiveOperationException {
        CustomProgressDialog.getInstance().dismiss();
        Field manager = Class.forName(SNACKBAR_MANAGER).getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        queuedSnackbars.clear();
    }

    /** Stores the user as logged in, with nothing else of a former one. */
    public static void login(String userKey) {
        SessionManager.getInstance().Logout();
        SessionManager.User.getInstance().setUserKey(userKey);
    }

    /**
     * While down, every request the app sends fails with HTTP 404, as a server error would: the base
     * URLs point at a folder the server stand-in does not serve. serverDown(false) points them back.
     */
    public static void serverDown(boolean down) {
        Urls.SERVER_URL = down ? Urls.SERVER_URL + "down/" : Urls.SERVER_URL.replace("down/", "");
        Urls.SERVER_URL_Temp = down ? Urls.SERVER_URL_Temp + "down/" : Urls.SERVER_URL_Temp.replace("down/", "");
    }

    /** Runs the main looper's tasks that are due now. */
    public static void idle() {
        holdQueuedSnackbar();
        shadowOf(Looper.getMainLooper()).idle();
        holdQueuedSnackbar();
    }

    /** Moves the main looper's clock on by ms, running the app's delays that fall due. */
    public static void idleFor(long ms) {
        holdQueuedSnackbar();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        holdQueuedSnackbar();
    }

    /**
     * Idles the main looper until the condition holds: server answers come on OkHttp's threads and
     * are posted to it. The clock stands still.
     */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, false);
    }

    /**
     * Like idleUntil, but moves the looper's clock on 50 ms a round: for snackbars that wait for the
     * one before to slide out, Picasso's delayed delivery and the app's timers.
     */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, true);
    }

    private static boolean waitFor(BooleanSupplier condition, boolean clock) throws InterruptedException {
        for (int round = 0; round < ROUNDS; round++) {
            if (clock) {
                idleFor(50);
            } else {
                idle();
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(ROUND_MS);
        }
        return false;
    }

    /**
     * Holds the snackbar that waits for the one on screen to slide out. Material's queue keeps it
     * only by a weak reference, so a garbage collection meanwhile would drop it unseen.
     */
    private static void holdQueuedSnackbar() {
        BaseTransientBottomBar<?> next = snackbar("nextSnackbar");
        if (next != null && !queuedSnackbars.contains(next)) {
            queuedSnackbars.add(next);
        }
    }

    /** The snackbar that material's queue holds as current or next, null for none. */
    private static BaseTransientBottomBar<?> snackbar(String record) {
        try {
            Class<?> type = Class.forName(SNACKBAR_MANAGER);
            Object manager = field(type, "snackbarManager", null);
            Object held = manager == null ? null : field(type, record, manager);
            Object callback = held == null ? null : ((WeakReference<?>) field(held.getClass(), "callback", held)).get();
            return callback == null ? null : (BaseTransientBottomBar<?>) field(callback.getClass(), "this$0", callback);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Class<?> type, String name, Object owner) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The next screen the app starts, idling until it does; null when it starts none. */
    public static Intent started() throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next screen the app starts, which it must. */
    public static Intent nextStarted() throws InterruptedException {
        Intent next = started();
        assertNotNull("no screen was started", next);
        return next;
    }

    /** Starts the screen the app has just asked to open, which must be of that class. */
    public static <T extends Activity> ActivityController<T> startNext(Class<T> screen) throws InterruptedException {
        Intent open = nextStarted();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup();
    }

    /** Opens home's profile tab, the fifth of the bottom bar. */
    public static void profileTab() {
        HomeActivity.meowBottomNavigation.getChildAt(4).performClick();
        idle();
    }

    /** The list's row at the position, scrolled to and laid out. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Page 2 of the list that shows page 1: while the server is down it fails and its footer row
     * goes; then, given a reload, it is asked again and reload runs before its answer comes; then
     * the list shown gets it. At the end the list holds rows rows, their texts (textId) once each,
     * and no footer.
     */
    public static void pageTwoAfterAFailure(RecyclerView list, int rows, int textId, Runnable reload) throws InterruptedException {
        RecyclerView.Adapter<?> first = list.getAdapter();
        int pageOne = first.getItemCount();
        int[] footers = new int[1];
        Runnable[] onFooter = new Runnable[1];
        first.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                footers[0]++;
                if (onFooter[0] != null) {
                    // Posted now, it runs before the answer to the request the footer stands for.
                    list.post(onFooter[0]);
                    onFooter[0] = null;
                }
            }
        });
        serverDown(true);
        list.scrollToPosition(pageOne - 1);
        assertTrue(idleUntil(() -> footers[0] > 0 && first.getItemCount() == pageOne));
        serverDown(false);

        if (reload != null) {
            onFooter[0] = reload;
            scrollToEnd(list);
            assertTrue(idleUntil(() -> list.getAdapter() != first && list.getAdapter().getItemCount() == pageOne && list.isShown()));
        }
        scrollToEnd(list);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == rows && list.getAdapter().getItemViewType(rows - 1) != 0));
        Set<String> texts = new HashSet<>();
        int items = 0;
        for (int i = 0; i < rows; i++) {
            // Type 1 is a row of data in every list adapter of the app (0 the footer, 2 a header).
            if (list.getAdapter().getItemViewType(i) == 1) {
                texts.add(text(row(list, i), textId));
                items++;
            }
        }
        assertEquals(items, texts.size());
    }

    /** Scrolls the list to its top and then to its last row. */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    /** The text of the screen's text view. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the text view in parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the text view in the row. */
    public static String text(RecyclerView.ViewHolder row, int id) {
        return text(row.itemView, id);
    }

    /** The text in the row as now laid out, "" while the row is not. */
    public static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? "" : text(row, id);
    }

    /** Types the text into the screen's field, replacing what it held. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The message of the screen's empty list, once it shows. */
    public static String emptyText(Activity screen) throws InterruptedException {
        View empty = screen.findViewById(R.id.nodata);
        assertTrue(idleUntil(() -> empty.getVisibility() == View.VISIBLE));
        return text(empty, R.id.tvNoDataMessage);
    }

    /** The texts of the snackbars in the view. */
    public static List<String> snackTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(snackTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Runs the main looper and its clock until a snackbar with the text is on the screen, then takes
     * it away at once, as a swipe would: the app's next snackbar need not wait in material's queue,
     * which holds it only weakly (see holdQueuedSnackbar).
     */
    public static boolean snackbarShown(Activity screen, String message) throws InterruptedException {
        if (!runUntil(() -> snackTexts(screen.getWindow().getDecorView()).contains(message))) {
            return false;
        }
        BaseTransientBottomBar<?> shown = snackbar("currentSnackbar");
        if (shown != null && snackTexts(shown.getView()).contains(message)) {
            // Hidden first, it goes without the slide-out, which would need the clock.
            shown.getView().setVisibility(View.INVISIBLE);
            shown.dismiss();
            idle();
        }
        return true;
    }

    /** A snackbar with the text comes on the screen. */
    public static void assertSnack(Activity screen, String message) throws InterruptedException {
        boolean shown = snackbarShown(screen, message);
        assertTrue(message + " / " + snackTexts(screen.getWindow().getDecorView()), shown);
    }

    /** A listener for CommonApiCalls that hands a success on and ignores a failure. */
    public static APICommonCallback.Listener success(Consumer<Object> then) {
        return new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                then.accept(object);
            }

            @Override
            public void onFailure(String reason) {
            }
        };
    }

    /** Sends the request and waits for its success; the answer's model. */
    public static Object answer(Consumer<APICommonCallback.Listener> request) throws InterruptedException {
        Object[] answer = new Object[1];
        request.accept(success(r -> answer[0] = r));
        assertTrue(idleUntil(() -> answer[0] != null));
        return answer[0];
    }

    /** Puts one of Vikram's paintings in the local cart as the feed's Buy does. */
    public static void addToCart(String postId, String postKey, String title, String price) {
        PostDB.getInstance().addItem(postId, postKey, "Vikram Nair", "Painting", title, "", "2", "", price,
                new CommonCallbackNew.Listener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    /** Asha (seed) orders the posts to her first address through the cart's checkout request. */
    public static void placeOrder(Activity screen, String... postKeys) throws InterruptedException {
        String user = SessionManager.User.getInstance().getUserKey();
        SessionManager.User.getInstance().setUserKey("u_asha");
        AddressListApiResponse addresses = (AddressListApiResponse) answer(done -> CommonApiCalls.getInstance().addressList(screen, done));

        PostCartModel cart = new PostCartModel();
        cart.setAddress_key(addresses.getData().get(0).getAddress_key());
        cart.setUse_reward("0");
        cart.setUser_key("u_asha");
        ArrayList<PostCartItemModel> items = new ArrayList<>();
        for (String key : postKeys) {
            items.add(new PostCartItemModel(key, "1"));
        }
        cart.setPost(items);
        RequestBody body = RequestBody.create(new Gson().toJson(cart), MediaType.parse("application/json; charset=utf-8"));
        answer(done -> CommonApiCalls.getInstance().checkoutConfirm(screen, body, done));
        SessionManager.User.getInstance().setUserKey(user);
    }

    /** The posts of the stored user's home feed, both pages, as the server gives them now. */
    public static List<PostListApiResponse.Datum> feedPosts(Activity screen) throws InterruptedException {
        List<PostListApiResponse.Datum> posts = new ArrayList<>();
        for (int page : new int[]{1, 2}) {
            posts.addAll(((PostListApiResponse) answer(done -> CommonApiCalls.getInstance().postList(screen, page, "", done))).getData());
        }
        return posts;
    }

    /**
     * Taps the photo slot and picks the image as a user does: the picker's screen asks the system
     * for content (ACTION_GET_CONTENT), the gallery answers with the image's uri, and the picker
     * hands its copy back to the screen.
     */
    public static void pick(Activity screen, View slot, Uri image) {
        slot.performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().get();
        Intent getContent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(image));
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A seed image of the server stand-in (stubs/server/resources/images) copied to a file of its own. */
    public static File seedFile(String image) throws Exception {
        File file = File.createTempFile("seed", ".png");
        file.deleteOnExit();
        try (InputStream in = Screens.class.getResourceAsStream("/images/" + image)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** The bytes of the image the server serves under the url, or the path below its image base. */
    public static byte[] download(String image) throws Exception {
        String url = image.startsWith("http") ? image : Urls.IMAGE_BASE_URL + image;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().bytes();
        }
    }
}
