/*
 * Drives the app's cart, checkout, address and reward screens under Robolectric. Each screen is
 * started from the tap that opens it, and the tests check both its views and the test server's
 * stored state. Before each test, setUp starts a server, resets the screens, logs in u_asha and
 * puts two posts in the local cart database; tearDown cleans up screens before the server stops.
 * The helpers reach screens through the real navigation (home cart icon, profile tab, account
 * menu) and poll with idleUntil until asynchronous answers arrive. Direct CommonApiCalls calls,
 * wrapped by Screens.answer, seed or read server data outside the screens.
 */
package com.pellavan.artit.jobs;

import static com.pellavan.artit.Screens.addToCart;
import static com.pellavan.artit.Screens.answer;
import static com.pellavan.artit.Screens.assertSnack;
import static com.pellavan.artit.Screens.emptyCarts;
import static com.pellavan.artit.Screens.idle;
import static com.pellavan.artit.Screens.idleFor;
import static com.pellavan.artit.Screens.idleUntil;
import static com.pellavan.artit.Screens.login;
import static com.pellavan.artit.Screens.nextStarted;
import static com.pellavan.artit.Screens.profileTab;
import static com.pellavan.artit.Screens.row;
import static com.pellavan.artit.Screens.serverDown;
import static com.pellavan.artit.Screens.startNext;
import static com.pellavan.artit.Screens.text;
import static com.pellavan.artit.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.R;
import com.pellavan.artit.Screens;
import com.pellavan.artit.TestServer;
import com.pellavan.artit.activitys.AddAddressActivity;
import com.pellavan.artit.activitys.AddressListActivity;
import com.pellavan.artit.activitys.HomeActivity;
import com.pellavan.artit.activitys.PostCartActivity;
import com.pellavan.artit.activitys.RewardListActivity;
import com.pellavan.artit.activitys.SuccessActivity;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.AddressListApiResponse;
import com.pellavan.artit.apimodel.SalesPurchaseListApiResponse;
import com.pellavan.artit.database.PostDB;
import com.pellavan.artit.fragments.ProfileFragment;
import com.pellavan.artit.utils.app.SessionManager;
import com.razorpay.PaymentData;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The cart, checkout, address and reward jobs, each from the screen that opens it, against the
 * server stand-in. Asha (seed) is logged in: she has one address (Home, 12A MG Road) and a reward
 * balance of 120 (refunds 100 and 50, redeemed 30). Her cart holds Vikram's p03 "Sunset Over Hills"
 * (1200) and p06 "Clay Bowl" (750) unless a test says else. The payment stand-in answers every
 * checkout unpaid; a paid one is told to the cart here as the payment library would, through
 * onPaymentSuccess.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class CartJobsTest {

    StubServer server;
    /**
     * Set by openCartController, and directly in one test, so a test can read the home screen's
     * cart badge after the cart changes it.
     */
    HomeActivity home;

    @Before
    public void setUp() {
        // Started before the session and cart are set up, and stopped in tearDown only after
        // Screens.cleanUp.
        server = TestServer.start();
        Screens.reset();
        login("u_asha");
        SessionManager.User.getInstance().setName("Asha Rao");
        SessionManager.User.getInstance().setMobile("9876543210");
        // Stored cart prices are p03 1200 and p06 750. With the server prices unchanged, the cart
        // total is 1950; a test that changes a server price sees the new one instead.
        addToCart("3", "p03", "Sunset Over Hills", "1200");
        addToCart("6", "p06", "Clay Bowl", "750");
    }

    @After
    public void tearDown() throws Exception {
        // A screen's second load may still hold the app's one progress dialog: it goes with its test.
        Screens.cleanUp();
        // Stopped last, so nothing cleaned up just above is still waiting on it.
        server.stop();
    }

    // ---- 18. cart and checkout ----

    @Test
    public void cartIconOpensTheCartWithServerPricesAddressAndTotalAndARemovedRowLeavesIt() throws Exception {
        // Raises p03 on the server above its stored 1200, so the row and the total can only come
        // from the server's answer: 1300 + 750 = 2050.
        server.setPostPrice("p03", "1300");
        Activity cart = openCart();
        RecyclerView rows = cart.findViewById(R.id.rvCartItems);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Sunset Over Hills", text(row(rows, 0), R.id.tvItemName));
        assertEquals("₹1300.00", text(row(rows, 0), R.id.tvSellingPrice));
        assertEquals("2 Items", text(cart, R.id.tvTotalItems));
        // The selected address is laid out as type, then flat with a comma, then street, each on
        // its own line; only the start is checked.
        assertTrue(text(cart, R.id.tvSelectedAddress).startsWith("Home\n12A,\nMG Road"));
        assertEquals("₹2050.00", text(cart, R.id.tvTotalCost));

        // Deleting p03 leaves only p06: 2050 − 1300 = 750, the singular "1 item", a home badge of
        // 1 and one row in the local database.
        row(rows, 0).itemView.findViewById(R.id.ivDelete).performClick();
        assertTrue(idleUntil(() -> text(cart, R.id.tvTotalCost).equals("₹750.00")));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("1 item", text(cart, R.id.tvTotalItems));
        // home is the HomeActivity that openCartController built before tapping the cart icon.
        assertEquals("1", text(home, R.id.tvCartCount));
        assertEquals(1, PostDB.getInstance().getItems().size());
    }

    @Test
    public void unpaidPaymentSaysCancelledAndKeepsTheCartForAnotherTry() throws Exception {
        Activity cart = openCart();
        cart.findViewById(R.id.btnCheckout).performClick();
        // The payment always comes back unpaid here, which the cart reports with this toast and no
        // other change.
        assertTrue(idleUntil(() -> "Payment cancelled".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(cart.isFinishing());
        // Both posts are still in the local cart, so the same cart can be checked out again.
        assertEquals(2, PostDB.getInstance().getItems().size());

        // The kept cart goes to the payment again; the unpaid placement gives way to the new one.
        cart.findViewById(R.id.btnCheckout).performClick();
        // A second toast means the second checkout also came back unpaid.
        assertTrue(idleUntil(() -> ShadowToast.shownToastCount() == 2));
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(2, PostDB.getInstance().getItems().size());
        // The server lists one purchase for u_asha, not two: the second placement replaced the
        // first unpaid one rather than adding to it.
        assertEquals(1, purchases().size());
    }

    @Test
    public void paidPaymentPlacesTheOrderEmptiesTheCartAndSuccessGoesHome() throws Exception {
        PostCartActivity cart = openCart();
        cart.findViewById(R.id.btnCheckout).performClick();
        assertTrue(idleUntil(() -> "Payment cancelled".equals(ShadowToast.getTextOfLatestToast())));
        // The payment was opened (the stand-in answered it unpaid); the payment library reports a
        // paid checkout as it would after a real one.
        cart.onPaymentSuccess("pay_test", new PaymentData());
        assertSuccessGoesHome();
        // The cart finishes itself once the paid order is placed, and the local cart is emptied.
        assertTrue(cart.isFinishing());
        assertEquals(0, PostDB.getInstance().getItems().size());
        // One purchase on the server: the unpaid placement that opened the payment is the one the
        // payment completed.
        assertEquals(1, purchases().size());
    }

    @Test
    public void serverErrorsStillShowTheCartAndKeepItsRewardRow() throws Exception {
        // The price check fails: the cart shows at its stored prices and goes on to the addresses.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idles while the server is still up, so only the requests made by the cart screen fail.
        idle();
        serverDown(true);
        home.findViewById(R.id.bmCart).performClick();
        PostCartActivity cart = startNext(PostCartActivity.class).get();
        RecyclerView rows = cart.findViewById(R.id.rvCartItems);
        // Even with the price check failing, the adapter is set, and it shows both stored rows at
        // their stored prices.
        assertTrue(idleUntil(() -> rows.getAdapter() != null));
        assertEquals(2, rows.getAdapter().getItemCount());
        // With its requests failing, the cart then starts the add-address form.
        assertEquals(AddAddressActivity.class.getName(), nextStarted().getComponent().getClassName());
        serverDown(false);

        // The total fails after the reward is ticked: the reward row stays to untick it.
        PostCartActivity again = openCart();
        // Down only after openCart has waited for a total, so only the total request made by
        // ticking the reward fails.
        serverDown(true);
        again.findViewById(R.id.cbUseRewardPoint).performClick();
        assertSnack(again, "Not Found");
        // The main view, which holds the reward checkbox, stays visible so the reward can be
        // unticked.
        assertEquals(View.VISIBLE, again.findViewById(R.id.llMainView).getVisibility());
    }

    @Test
    public void emptyCartShowsItsText() throws Exception {
        // Emptied before opening, so openCartController takes its plain idle branch instead of
        // waiting for a total.
        emptyCarts();
        Activity cart = openCart();
        View empty = cart.findViewById(R.id.nodata);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.llGlobal).getVisibility());
        assertEquals("The cart is emtpy. Please add your favourite art.", text(empty, R.id.tvNoDataMessage));
    }

    // ---- 19. reward value at checkout ----

    @Test
    public void rewardValueLowersTheTotalAndAFreeOrderSkipsThePaymentAndSpendsIt() throws Exception {
        // p06's server price drops to 80, below u_asha's reward balance of 120.
        server.setPostPrice("p06", "80");
        emptyCarts();
        // Only p06 in the cart, stored at 750; the shown 80 proves the server price is used.
        addToCart("6", "p06", "Clay Bowl", "750");
        Activity cart = openCart();
        assertEquals("₹80.00", text(cart, R.id.tvTotalCost));
        assertEquals("You have ₹120.00 reward value in your account.", text(cart, R.id.tvRewardMessage));
        cart.findViewById(R.id.cbUseRewardPoint).performClick();
        // The 120 reward covers the 80 total, so the cost shown is 0.00.
        assertTrue(idleUntil(() -> text(cart, R.id.tvTotalCost).equals("₹0.00")));

        // A zero total goes straight to the success screen without opening the payment.
        cart.findViewById(R.id.btnCheckout).performClick();
        assertSuccessGoesHome();
        assertEquals(0, PostDB.getInstance().getItems().size());
        RewardListActivity rewards = Robolectric.buildActivity(RewardListActivity.class).setup().get();
        // 120 − 80 = 40: only the part of the reward that the order used was spent.
        assertTrue(idleUntil(() -> text(rewards, R.id.tvRewardBalance).equals("Reward value : ₹40.00")));
    }

    // ---- 20. addresses ----

    @Test
    public void addressMenuListsAddsEditsAndDeletesAfterAsking() throws Exception {
        // The list opens from the account menu, not from the cart, so it is the plain list rather
        // than the chooser.
        ActivityController<AddressListActivity> listController = openFromAccountMenu();
        AddressListActivity list = listController.get();
        RecyclerView rows = list.findViewById(R.id.rvAddressList);
        assertTrue(idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        assertEquals("Home", text(row(rows, 0), R.id.tvAddressType));
        // The list row shows every field on its own line, unlike the cart's comma-separated
        // layout.
        assertEquals("12A\nMG Road\nNear City Park\nIndiranagar\n560038", text(row(rows, 0), R.id.tvAddress));

        // Add an office address.
        list.findViewById(R.id.ivAddAddress).performClick();
        ActivityController<AddAddressActivity> add = startNext(AddAddressActivity.class);
        add.get().findViewById(R.id.rbOffice).performClick();
        fillAddress(add.get(), "4B", "Church Street", "Opposite Mall", "Ashok Nagar", "560001");
        add.get().findViewById(R.id.btnAddAddress).performClick();
        assertSnack(add.get(), "Address added successfully");
        // Waits out the pause between the success snackbar and the form closing itself.
        idleFor(2000);
        assertTrue(add.get().isFinishing());
        add.pause().stop().destroy();
        // The list is paused and resumed so it loads again, and the new Office row appears second.
        listController.pause().resume();
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 2));
        assertEquals("Office", text(row(rows, 1), R.id.tvAddressType));

        // Edit it: the form comes filled in.
        row(rows, 1).itemView.findViewById(R.id.ivEdit).performClick();
        ActivityController<AddAddressActivity> edit = startNext(AddAddressActivity.class);
        assertEquals("Update address", text(edit.get(), R.id.tvTitle));
        assertEquals("Church Street", text(edit.get(), R.id.edtStreet));
        // Only the flat number changes; the other fields keep the values the form was filled with.
        type(edit.get(), R.id.edFlatNumber, "5C");
        edit.get().findViewById(R.id.btnAddAddress).performClick();
        assertSnack(edit.get(), "Address updated successfully");
        idleFor(2000);
        edit.pause().stop().destroy();
        listController.pause().resume();
        // 5C now heads the Office row, so the edit replaced the row rather than adding another.
        assertTrue(idleUntil(() -> text(rows, 1, R.id.tvAddress).startsWith("5C\n")));

        // Delete it after asking; "No" keeps it.
        row(rows, 1).itemView.findViewById(R.id.ivDelete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to delete this address", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // "No" dismisses the dialog and leaves the row, so the delete tap is made again just
        // below.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        row(rows, 1).itemView.findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertSnack(list, "Address deleted successfully");
        // Back to the one Home address after "Yes".
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 1));
    }

    @Test
    public void addressFormChecksEachFieldInTurn() throws Exception {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        String[] values = {"4B", "Church Street", "Opposite Mall", "Ashok Nagar", "560001"};
        String[] messages = {"Please enter flat number", "Please enter street", "Please enter landmark",
                "Please enter area name", "Please enter pincode"};
        // Round filled types the first filled values and leaves the rest empty, so the first empty
        // field is the one reported. For example, filled = 2 types flat and street, leaves
        // landmark empty, and expects "Please enter landmark". The form is never submitted with
        // all five filled.
        for (int filled = 0; filled < values.length; filled++) {
            String[] typed = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                typed[i] = i < filled ? values[i] : "";
            }
            fillAddress(add, typed[0], typed[1], typed[2], typed[3], typed[4]);
            add.findViewById(R.id.btnAddAddress).performClick();
            assertSnack(add, messages[filled]);
        }
        // None of the failed submits reached the server: only the seeded Home address is there.
        assertEquals(1, addressCount());
    }

    // ---- 21. address chooser at checkout ----

    @Test
    public void changeAddressOpensTheChooserAndTheTappedAddressComesBackToTheCart() throws Exception {
        ActivityController<PostCartActivity> cartController = openCartController();
        PostCartActivity cart = cartController.get();
        // Added through the API after the cart opened, so the cart still shows Home while the
        // chooser lists two addresses.
        addAddress("Office", "4B", "Church Street", "Opposite Mall", "Ashok Nagar", "560001");

        assertEquals("Add / Change Address", text(cart, R.id.tvChooseAddress));
        cart.findViewById(R.id.tvChooseAddress).performClick();
        ActivityController<AddressListActivity> chooser = startNext(AddressListActivity.class);
        assertEquals("Choose Address", text(chooser.get(), R.id.tvTitle));
        RecyclerView rows = chooser.get().findViewById(R.id.rvAddressList);
        assertTrue(idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        // Tapping row 1 (Office) picks it and closes the chooser.
        row(rows, 1).itemView.findViewById(R.id.llParent).performClick();
        assertTrue(chooser.get().isFinishing());
        chooser.pause().stop().destroy();

        // On resume, the cart shows the address picked in the chooser.
        cartController.pause().resume();
        // Shows the cart's layout: commas after the flat number and the area.
        assertEquals("Office\n4B,\nChurch Street\nOpposite Mall\nAshok Nagar,\n560001", text(cart, R.id.tvSelectedAddress));
    }

    // ---- 30. rewards history ----

    @Test
    public void profileRewardRowShowsValuePointsAndRefundAndRedeemRows() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        profileTab();
        // The llMessage row on the profile tab is the one that starts the reward list.
        home.findViewById(R.id.llMessage).performClick();
        RewardListActivity rewards = startNext(RewardListActivity.class).get();
        RecyclerView rows = rewards.findViewById(R.id.rvRewardList);
        // Three rows: refunds of 100 and 50 and a redeem of 30, so 100 + 50 − 30 = 120, shown both
        // as value and as points.
        assertTrue(idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3));
        assertEquals("Reward value : ₹120.00", text(rewards, R.id.tvRewardBalance));
        assertEquals("Points : 120", text(rewards, R.id.tvRewardPoints));
        // Row 0 is the redeem of 30, and row 2 is the refund of 100.
        assertEquals("Redeem", text(row(rows, 0), R.id.tvStatus));
        assertEquals("₹30.00", text(row(rows, 0), R.id.tvValue));
        assertEquals("Refund", text(row(rows, 2), R.id.tvStatus));
        assertEquals("₹100.00", text(row(rows, 2), R.id.tvValue));
    }

    // ---- helpers ----

    /** Taps the feed's cart icon and starts the cart; a non-empty cart waits for its total. */
    private PostCartActivity openCart() throws Exception {
        return openCartController().get();
    }

    private ActivityController<PostCartActivity> openCartController() throws Exception {
        // Sets the field, so a test can check the home badge after changing the cart.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(R.id.bmCart).performClick();
        ActivityController<PostCartActivity> cart = startNext(PostCartActivity.class);
        if (PostDB.getInstance().getItems().size() > 0) {
            // The total label shows before any answer too: the cost tells that the checkout has answered.
            assertTrue(idleUntil(() -> cart.get().findViewById(R.id.tvTotalText).getVisibility() == View.VISIBLE
                    && !text(cart.get(), R.id.tvTotalCost).isEmpty()));
        } else {
            // An empty cart has no total to wait for; idling lets the empty view appear.
            idle();
        }
        return cart;
    }

    private static ActivityController<AddressListActivity> openFromAccountMenu() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        profileTab();
        home.findViewById(R.id.ivUser).performClick();
        // Position 1 of the profile's popup menu, reached through ProfileFragment's static
        // powerMenu2, is the item that starts the address list.
        ProfileFragment.powerMenu2.getListView().performItemClick(null, 1, 1);
        return startNext(AddressListActivity.class);
    }

    /** Asserts the success screen opened and its Home button goes home with a cleared stack. */
    private static void assertSuccessGoesHome() throws Exception {
        SuccessActivity success = startNext(SuccessActivity.class).get();
        success.findViewById(R.id.btnHome).performClick();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The Home intent carries FLAG_ACTIVITY_CLEAR_TASK, so going home drops the cart and
        // success screens from the task.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * The fields are typed in the order the form checks them, the same order as the messages in
     * addressFormChecksEachFieldInTurn.
     */
    private static void fillAddress(Activity form, String flat, String street, String landmark, String area, String pincode) {
        type(form, R.id.edFlatNumber, flat);
        type(form, R.id.edtStreet, street);
        type(form, R.id.edtLandMark, landmark);
        type(form, R.id.edtArea, area);
        type(form, R.id.edtPinCode, pincode);
    }

    private static void addAddress(String type, String flat, String street, String landmark, String area, String pincode) throws Exception {
        // A bare Activity serves only as the context for the call; answer returns after the call's
        // done callback.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        answer(done -> CommonApiCalls.getInstance().addAddress(screen, type, flat, street, landmark, area, pincode, "0", done));
    }

    private static int addressCount() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Counts the server's addresses for the logged-in user, without opening any app screen.
        return ((AddressListApiResponse) answer(done -> CommonApiCalls.getInstance().addressList(screen, done))).getData().size();
    }

    /** Asha's purchases as the server lists them. */
    private static List<SalesPurchaseListApiResponse.Datum> purchases() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Only page 1 is read, which is enough for the one or two purchases these tests make.
        return ((SalesPurchaseListApiResponse) answer(done -> CommonApiCalls.getInstance().MyPurchaseList(screen, 1, done))).getData();
    }
}
