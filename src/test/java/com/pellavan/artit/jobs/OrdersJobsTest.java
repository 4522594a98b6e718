/*
 * Drives the order screens end to end under Robolectric against a fresh TestServer per test. Each
 * test stores a user key, opens home, places orders through the shared Screens helpers, then
 * follows the started intents into the sales, purchase and order-details screens and checks what
 * they render and what the server recorded. Every hop to a new screen goes through next(), which
 * consumes the application's started-activity queue, so it must come after the click that starts
 * that screen. The answered and answer helpers wait on the app's own API callbacks by idling until
 * a result arrives.
 */
package com.pellavan.artit.jobs;

import static com.pellavan.artit.Screens.answer;
import static com.pellavan.artit.Screens.assertSnack;
import static com.pellavan.artit.Screens.download;
import static com.pellavan.artit.Screens.idleUntil;
import static com.pellavan.artit.Screens.pageTwoAfterAFailure;
import static com.pellavan.artit.Screens.placeOrder;
import static com.pellavan.artit.Screens.profileTab;
import static com.pellavan.artit.Screens.row;
import static com.pellavan.artit.Screens.runUntil;
import static com.pellavan.artit.Screens.seedFile;
import static com.pellavan.artit.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pellavan.artit.R;
import com.pellavan.artit.Screens;
import com.pellavan.artit.TestServer;
import com.pellavan.artit.activitys.HomeActivity;
import com.pellavan.artit.activitys.MyPurchaseDetailsListActivity;
import com.pellavan.artit.activitys.MyPurchaseListActivity;
import com.pellavan.artit.activitys.MySalesDetailsListActivity;
import com.pellavan.artit.activitys.MySalesListActivity;
import com.pellavan.artit.activitys.OrderDetailsActivity;
import com.pellavan.artit.adapters.OrderItemAdapter;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.OrderDetailsApiResponse;
import com.pellavan.artit.apimodel.PostListApiResponse;
import com.pellavan.artit.apimodel.SalesPurchaseDetailsApiResponse;
import com.pellavan.artit.apimodel.SalesPurchaseListApiResponse;
import com.pellavan.artit.events.EBRefreshCart;
import com.pellavan.artit.utils.app.ConstantsInternal;
import com.pellavan.artit.utils.app.SessionManager;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The sales, shipment, purchase, receipt and orders jobs, each from the screen that opens it,
 * against the server stand-in. Asha (seed, one address) buys posts of Vikram through the app's own
 * checkout calls; Vikram works through the sales screens, Asha through the purchase screens. Photos
 * come through the image picker as a user's gallery answers it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class OrdersJobsTest {

    /**
     * User keys from the server's seed data. home() stores one of them, and later screens run as
     * whichever user was stored last.
     */
    static final String ASHA = "u_asha", VIKRAM = "u_vikram";

    /**
     * Replaced in every setUp. The receive-date test also reads it directly to see what the app
     * sent.
     */
    StubServer server;

    /**
     * A new server and cleared Screens state for each test keep orders placed in one test out of
     * another test's lists.
     */
    @Before
    public void setUp() {
        server = TestServer.start();
        Screens.reset();
    }

    /**
     * The session is logged out last, so the next test starts with only the user its own home()
     * call stores.
     */
    @After
    public void tearDown() throws Exception {
        // The app's one progress dialog outlives the screen that showed it.
        Screens.cleanUp();
        server.stop();
        SessionManager.getInstance().Logout();
    }

    /**
     * The sales list's first row is the order just placed for p03. It is read back with buyer,
     * price and a non-empty date, and its order number is kept so the details screen can be
     * matched to it.
     */
    @Test
    public void sellerSeesHisSaleAndAddsItsShipment() throws Exception {
        Activity home = home(VIKRAM);
        placeOrder(home, "p03");

        Activity sales = fromProfile(home, R.id.llSales, MySalesListActivity.class);
        View row = row(sales.findViewById(R.id.rvFriendList), 0).itemView;
        assertEquals("Asha Rao", text(row, R.id.tvUsername));
        assertEquals("₹1200.00", text(row, R.id.tvPrice));
        assertFalse(text(row, R.id.tvDateTime).isEmpty());
        String orderNo = text(row, R.id.tvOrderId);

        row.findViewById(R.id.llParent).performClick();
        // The intent the row tap started carries the order's extras. Both details screens at 121
        // and 133 are built from it, and its "orderKey" is used again at 145.
        Intent toDetails = next(MySalesDetailsListActivity.class);
        Activity details = Robolectric.buildActivity(MySalesDetailsListActivity.class, toDetails).setup().get();
        // The screen shows llParent only after its data loads. idleUntil returns false on timeout,
        // so the assertTrue fails instead of reading empty fields.
        assertTrue(idleUntil(() -> details.findViewById(R.id.llParent).getVisibility() == View.VISIBLE));
        assertEquals(orderNo, text(details, R.id.tvOrderId));
        // Here the address parts are joined with a newline and a space. The orders-tab details at
        // 252 join them with a comma and a space instead.
        assertEquals("12A\n MG Road\n Near City Park\n Indiranagar\n 560038", text(details, R.id.tvDeliveryAddressValue));
        assertEquals("Ordered", text(details, R.id.tvStatus));
        assertEquals("Buyer name : Asha Rao", text(details, R.id.tvUsername));
        assertEquals("Mobile number : 9876543210", text(details, R.id.tvMobileNumber));
        assertTrue(hasText(row(details.findViewById(R.id.rvFeed), 1).itemView, "Sunset Over Hills"));

        // Each missing field or photo gives its message; then Submit stores them.
        ship(details, "AWB123", "BlueDart");

        // A second screen is built from the same intent, so status and shipment come back from the
        // server, not from fields typed into the first screen.
        Activity shipped = Robolectric.buildActivity(MySalesDetailsListActivity.class, toDetails).setup().get();
        assertTrue(idleUntil(() -> shipped.findViewById(R.id.llParent).getVisibility() == View.VISIBLE));
        assertEquals("On the way", text(shipped, R.id.tvStatus));
        // Once shipped, the read-only shipment block replaces the input block, and the submit
        // button is hidden.
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.llTextView).getVisibility());
        assertEquals(View.GONE, shipped.findViewById(R.id.llEditView).getVisibility());
        assertEquals(View.GONE, shipped.findViewById(R.id.btnLogin).getVisibility());
        assertEquals("AWB123", text(shipped, R.id.tvShipemntNumber2));
        assertEquals("BlueDart", text(shipped, R.id.tvShipmentCompany2));
        // Tapping a stored photo must open the zoom dialog. assertZoomShown closes it again.
        shipped.findViewById(R.id.ivImage1).performClick();
        assertZoomShown();

        // Each photo is stored under its own name: the airway bill picked first, the parcel second.
        SalesPurchaseDetailsApiResponse.Datum stored = salesDetails(shipped, toDetails.getStringExtra("orderKey"));
        assertArrayEquals(seed("post_red.png"), download(stored.getAirway_image()));
        assertArrayEquals(seed("post_blue.png"), download(stored.getParcel_image()));
    }

    /**
     * The seller ships first, so the buyer's screen opens on an order that is already on the way.
     */
    @Test
    public void buyerSeesTheShipmentAndMarksTheOrderReceived() throws Exception {
        Activity home = home(VIKRAM);
        placeOrder(home, "p03");
        Activity sales = fromProfile(home, R.id.llSales, MySalesListActivity.class);
        row(sales.findViewById(R.id.rvFriendList), 0).itemView.findViewById(R.id.llParent).performClick();
        Activity sale = Robolectric.buildActivity(MySalesDetailsListActivity.class, next(MySalesDetailsListActivity.class)).setup().get();
        assertTrue(idleUntil(() -> sale.findViewById(R.id.llParent).getVisibility() == View.VISIBLE));
        ship(sale, "AWB777", "DTDC");

        // Switching the stored user to the buyer. Intents the seller's screens started are skipped
        // by next(), which matches on class.
        Activity asha = home(ASHA);
        Activity purchases = fromProfile(asha, R.id.llPurchase, MyPurchaseListActivity.class);
        View row = row(purchases.findViewById(R.id.rvFriendList), 0).itemView;
        assertEquals("Vikram Nair", text(row, R.id.tvUsername));
        row.findViewById(R.id.llParent).performClick();
        Intent toDetails = next(MyPurchaseDetailsListActivity.class);
        Activity details = Robolectric.buildActivity(MyPurchaseDetailsListActivity.class, toDetails).setup().get();
        assertTrue(idleUntil(() -> details.findViewById(R.id.llParent).getVisibility() == View.VISIBLE));
        assertEquals("On the way", text(details, R.id.tvStatus));
        assertEquals(View.VISIBLE, details.findViewById(R.id.llTextView).getVisibility());
        assertEquals("AWB777", text(details, R.id.tvShipemntNumber2));
        assertEquals("DTDC", text(details, R.id.tvShipmentCompany2));
        details.findViewById(R.id.ivImage2).performClick();
        assertZoomShown();

        // btnLogin is the same view that serves as the shipment submit button in ship(). On this
        // screen its label is the receive action.
        Button received = details.findViewById(R.id.btnLogin);
        assertEquals("Mark as received", received.getText().toString());
        received.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // An empty submit must be refused with the comments message. Only after a rating and a
        // description does the second submit go through, and the screen then finishes itself.
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertSnack(details, "Please enter your comments");
        ((RadioButton) dialog.findViewById(R.id.rbAverage)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.edDescription)).setText("Well packed");
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertSnack(details, "Order status updated successfully");
        assertTrue(runUntil(details::isFinishing));
        // The receive date sent is the time of the tap.
        LocalDateTime receivedAt = LocalDateTime.parse(server.receiveDate(toDetails.getStringExtra("orderKey")),
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        assertTrue(receivedAt.toString(), Duration.between(receivedAt, LocalDateTime.now()).abs().toMinutes() < 2);

        // Reopening from the same intent shows the server's new status, and the receive button is
        // gone.
        Activity delivered = Robolectric.buildActivity(MyPurchaseDetailsListActivity.class, toDetails).setup().get();
        assertTrue(idleUntil(() -> delivered.findViewById(R.id.llParent).getVisibility() == View.VISIBLE));
        assertEquals("Delivered", text(delivered, R.id.tvStatus));
        assertEquals(View.GONE, delivered.findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void aNewOrderOffersTheBuyerNeitherShipmentEntryNorReceipt() throws Exception {
        Activity home = home(ASHA);
        placeOrder(home, "p03");
        // orderKey takes the buyer's newest purchase from page 1, which is this order. An intent
        // holding only that extra is enough to open the details screen.
        String orderKey = orderKey(home);

        // A new order offers the buyer neither shipment entry nor "Mark as received".
        Intent toDetails = new Intent().putExtra("orderKey", orderKey);
        Activity details = Robolectric.buildActivity(MyPurchaseDetailsListActivity.class, toDetails).setup().get();
        assertTrue(idleUntil(() -> details.findViewById(R.id.llParent).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, details.findViewById(R.id.llShipmentInfo).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btnLogin).getVisibility());
    }

    /**
     * Vikram sells Asha eleven posts: page 2 of his sales and of her purchases fails, then comes
     * for a list reloaded meanwhile, then comes.
     */
    @Test
    public void salesAndPurchasesGetTheirSecondPageAfterAFailureAndAReload() throws Exception {
        // Posts are added for the stored user, the seller. Each placed order is therefore a sale
        // of his and a purchase of the buyer's.
        Activity home = home(VIKRAM);
        File image = seedFile("post_green.png");
        // Two seed posts plus nine new ones give eleven orders. The first page holds ten, so page
        // 2 must bring exactly one row.
        ArrayList<String> keys = new ArrayList<>(Arrays.asList("p03", "p06"));
        for (int i = 1; i <= 9; i++) {
            keys.add(addPost(home, "Study " + i, image));
        }
        for (String key : keys) {
            placeOrder(home, key);
        }
        // Posting EBRefreshCart is the reload that pageTwoAfterAFailure triggers between the
        // failed page-2 request and the retry.
        Runnable reload = () -> EventBus.getDefault().post(new EBRefreshCart());

        RecyclerView sales = fromProfile(home, R.id.llSales, MySalesListActivity.class).findViewById(R.id.rvFriendList);
        // The first page must settle at ten rows before page 2 is requested.
        assertTrue(idleUntil(() -> sales.getAdapter() != null && sales.getAdapter().getItemCount() == 10));
        // The helper ends with eleven rows, told apart by their tvOrderId text.
        pageTwoAfterAFailure(sales, 11, R.id.tvOrderId, reload);
        // The oldest sale, p03's, comes last.
        assertEquals("₹1200.00", text(row(sales, 10), R.id.tvPrice));

        // The buyer's purchases take the same path with the same eleven orders.
        RecyclerView purchases = fromProfile(home(ASHA), R.id.llPurchase, MyPurchaseListActivity.class).findViewById(R.id.rvFriendList);
        assertTrue(idleUntil(() -> purchases.getAdapter() != null && purchases.getAdapter().getItemCount() == 10));
        pageTwoAfterAFailure(purchases, 11, R.id.tvOrderId, reload);
    }

    @Test
    public void ordersTabDetailsShowItemsAddressTotalAndStatus() throws Exception {
        Activity home = home(ASHA);
        // A single order holding two posts, so the orders tab shows one row counting two items.
        placeOrder(home, "p03", "p06");

        // Tapping the fourth child of the bottom navigation brings the orders list into home's
        // rvFriendList.
        HomeActivity.meowBottomNavigation.getChildAt(3).performClick();
        assertTrue(idleUntil(() -> home.findViewById(R.id.rvFriendList) != null));
        View row = row(home.findViewById(R.id.rvFriendList), 0).itemView;
        assertEquals("2 items", text(row, R.id.txt_item_count));
        row.performClick();
        Activity details = Robolectric.buildActivity(OrderDetailsActivity.class, next(OrderDetailsActivity.class)).setup().get();
        assertTrue(idleUntil(() -> details.findViewById(R.id.nsParent).getVisibility() == View.VISIBLE));
        assertEquals("12A, MG Road, Near City Park, Indiranagar, 560038", text(details, R.id.tvAddress));
        assertEquals("Total : 1950", text(details, R.id.tvOrderTotal));
        assertEquals("Ordered", text(details, R.id.tvStatus));
        RecyclerView items = details.findViewById(R.id.rvItemList);
        assertEquals(2, items.getAdapter().getItemCount());
        assertTrue(hasText(row(details.findViewById(R.id.rvItemList), 0).itemView, "Sunset Over Hills"));
        assertTrue(hasText(row(details.findViewById(R.id.rvItemList), 1).itemView, "Clay Bowl"));

        // Two bowls for 300 with an offer of 120 each: the unit price, 150, is struck through.
        OrderDetailsApiResponse.Detail line = new Gson().fromJson(
                "{\"product_name\":\"Clay Bowl\",\"volume\":\"1\",\"qty\":\"2\",\"price\":\"300\",\"offer\":\"120\"}",
                OrderDetailsApiResponse.Detail.class);
        // The adapter is swapped on the live list for one built from the hand-made line, so
        // OrderItemAdapter lays out a row with an offer that no server order here carries.
        items.setAdapter(new OrderItemAdapter(details, List.of(line)));
        // The selling price shows the per-unit offer, 120, not 2 × 120 = 240. The old price is 300
        // / 2 = 150.
        assertEquals("₹120.00", text(row(items, 0), R.id.tvSellingPrice));
        assertEquals("₹150.00", text(row(items, 0), R.id.tvOldPrice));
    }

    // ---- helpers ----

    /** Home as the user is stored after a login. */
    private static Activity home(String userKey) {
        // The key must be stored before the activity is built, since setup() runs its creation at
        // once.
        SessionManager.User.getInstance().setUserKey(userKey);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Opens the profile tab and taps its row; the screen the row opens. */
    private static Activity fromProfile(Activity home, int rowId, Class<? extends Activity> screen) throws Exception {
        // mLastClickTime is static state that outlives screens and tests. Zeroing it before each
        // row tap means the tap does not depend on when an earlier click happened.
        profileTab();
        ConstantsInternal.mLastClickTime = 0;
        home.findViewById(rowId).performClick();
        // Waits for the intent the row tap started and builds that screen from it, so it gets the
        // same extras.
        return Robolectric.buildActivity(screen, next(screen)).setup().get();
    }

    /**
     * Types the shipment into the details screen field by field, each step's message first, picks
     * the airway bill (red) and the parcel (blue) photos, and submits.
     */
    private static void ship(Activity details, String number, String company) throws Exception {
        // The checks are asserted in the order number, company, airway bill, parcel. A screen that
        // validated in another order, or showed a different message, fails here.
        View submit = details.findViewById(R.id.btnLogin);
        submit.performClick();
        assertSnack(details, "Please enter shipment number");
        ((EditText) details.findViewById(R.id.tvShipemntNumber)).setText(number);
        submit.performClick();
        assertSnack(details, "Please enter shipment company");
        ((EditText) details.findViewById(R.id.tvShipmentCompany)).setText(company);
        submit.performClick();
        assertSnack(details, "Please add airway bill image");
        // Red goes into the airway-bill slot and blue into the parcel slot. The seller test at 146
        // and 147 checks both pairings.
        pick(details, R.id.ivImage1, "post_red.png");
        submit.performClick();
        assertSnack(details, "Please add parcel image");
        pick(details, R.id.ivImage2, "post_blue.png");
        submit.performClick();
        assertSnack(details, "Shipment information updated.");
    }

    /**
     * Taps the photo slot and chooses the seed image as a user does: the picker's screen asks the
     * system for content (ACTION_GET_CONTENT), the gallery answers with the image's uri, and the
     * picker hands its copy back to the screen.
     */
    private static void pick(Activity screen, int slotId, String image) {
        // The content resolver is told to return the seed resource's bytes for this URI, so the
        // picker reads them when the gallery answers with it.
        Uri chosen = Uri.parse("content://gallery/images/" + image);
        shadowOf(screen.getContentResolver()).registerInputStream(chosen, OrdersJobsTest.class.getResourceAsStream("/images/" + image));
        Screens.pick(screen, screen.findViewById(slotId), chosen);
    }

    /** Adds a public post of 100 for the stored user through the app's call; its key. */
    private static String addPost(Activity activity, String title, File image) throws Exception {
        // The server must accept the post. answered returns false when onFailure fires, and
        // assertTrue then stops the test.
        assertTrue(answered(done -> CommonApiCalls.getInstance().addPost(activity, "cat_painting", title, "Oil", "2",
                image.getPath(), "", "", "", "", "100", done)));
        // Index 0 of the stored user's first page of posts is taken as the key of the post just
        // added.
        return ((PostListApiResponse) answer(done -> CommonApiCalls.getInstance().myPosts(activity, 1, done))).getData().get(0).getPostKey();
    }

    /** The key of the stored user's newest purchase. */
    private static String orderKey(Activity activity) throws Exception {
        return ((SalesPurchaseListApiResponse) answer(done -> CommonApiCalls.getInstance().MyPurchaseList(activity, 1, done)))
                .getData().get(0).getUser_order_key();
    }

    /**
     * The first entry of the details response for the order. The seller test reads its airway and
     * parcel image URLs from it.
     */
    private static SalesPurchaseDetailsApiResponse.Datum salesDetails(Activity activity, String orderKey) throws Exception {
        return ((SalesPurchaseDetailsApiResponse) answer(done -> CommonApiCalls.getInstance().MySalesDetails(activity, orderKey, done)))
                .getData().get(0);
    }

    /** Sends the call; true when the server took it, false when it refused it. */
    private static boolean answered(Consumer<APICommonCallback.Listener> call) throws Exception {
        // Null here means "not answered yet". The array lets the anonymous listener write a value
        // the method can read back.
        Boolean[] ok = new Boolean[1];
        call.accept(new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                ok[0] = true;
            }

            @Override
            public void onFailure(String reason) {
                ok[0] = false;
            }
        });
        // Waiting for a non-null value means the unboxing on return cannot throw. A call that
        // never answers fails this assertion instead.
        assertTrue(idleUntil(() -> ok[0] != null));
        return ok[0];
    }

    private static byte[] seed(String image) throws Exception {
        // Opens the same classpath resource that pick() hands the content resolver, so the
        // downloaded photos can be compared byte for byte.
        try (InputStream in = OrdersJobsTest.class.getResourceAsStream("/images/" + image)) {
            return in.readAllBytes();
        }
    }

    /**
     * The latest dialog must be showing and contain a pager. Dismissing it keeps it from staying
     * open over the screen for the taps that follow.
     */
    private static void assertZoomShown() {
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        assertNotNull(zoom.findViewById(R.id.pager));
        zoom.dismiss();
    }

    /** The next screen started of the class, skipping others (the picker's). */
    private static Intent next(Class<? extends Activity> screen) throws Exception {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent intent;
            // getNextStartedActivity removes each intent it returns, so intents for other classes,
            // such as the picker's, are discarded. Any intents after the match stay queued for the
            // next call.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (screen.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        // The idleUntil result is ignored. This null check fails with the name of the screen that
        // never started.
        assertNotNull(screen.getSimpleName() + " was not started", found[0]);
        return found[0];
    }

    /**
     * Walks the view tree depth first and returns true at the first TextView whose whole text
     * equals the given text. Partial matches do not count.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
