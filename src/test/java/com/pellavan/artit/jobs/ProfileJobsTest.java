/*
 * Drives the profile-related screens under Robolectric against a test server that each test starts
 * afresh, with the seed user logged in through the session as a real login would leave it. Each
 * test clicks a view, takes the intent the app started with nextStarted, builds the next screen
 * from that intent and checks its texts, snackbars, toasts or the server's state afterwards.
 * Server state is read back with answer, which sends a request through CommonApiCalls and idles
 * the main looper until its success arrives. setUp must run before any screen is built, because
 * the base URLs and the session are read when screens load; tearDown dismisses the shared progress
 * dialog and the snackbar queue before the server stops.
 */
package com.pellavan.artit.jobs;

import static com.pellavan.artit.Screens.answer;
import static com.pellavan.artit.Screens.assertSnack;
import static com.pellavan.artit.Screens.emptyCarts;
import static com.pellavan.artit.Screens.idleUntil;
import static com.pellavan.artit.Screens.login;
import static com.pellavan.artit.Screens.nextStarted;
import static com.pellavan.artit.Screens.pick;
import static com.pellavan.artit.Screens.row;
import static com.pellavan.artit.Screens.runUntil;
import static com.pellavan.artit.Screens.seedFile;
import static com.pellavan.artit.Screens.serverDown;
import static com.pellavan.artit.Screens.text;
import static com.pellavan.artit.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.R;
import com.pellavan.artit.Screens;
import com.pellavan.artit.TestServer;
import com.pellavan.artit.activitys.CartActivity;
import com.pellavan.artit.activitys.ContactUsActivity;
import com.pellavan.artit.activitys.DetailsActivity;
import com.pellavan.artit.activitys.HomeActivity;
import com.pellavan.artit.activitys.ListingActivity;
import com.pellavan.artit.activitys.ProfileActivity;
import com.pellavan.artit.activitys.WebViewActivity;
import com.pellavan.artit.adapters.ItemListingAdapter;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.HomePageApiResponse;
import com.pellavan.artit.apimodel.ItemListingApiResponse;
import com.pellavan.artit.database.CartDB;
import com.pellavan.artit.events.EBRefreshCart;
import com.pellavan.artit.utils.app.ConstantsInternal;
import com.pellavan.artit.utils.app.SessionManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The profile jobs: the profile tab, edit profile, contact us, the CMS pages, share and rate, and
 * the product screens, each from the screen that opens it, against the server stand-in. Asha (seed)
 * is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Started in each setUp and stopped in each tearDown, so every test begins from the seed data
     * and no change made by one test is seen by the next.
     */
    StubServer server;

    @Before
    public void setUp() {
        // Points the app's base URLs at this server; it has to come before any screen is built,
        // since the screens send their requests as they are created.
        server = TestServer.start();
        // Clears the click debounce, the refresh flags and both local carts, which live in statics
        // and in the store that lasts for the whole process.
        Screens.reset();
        // As LoginActivity stores Asha's user_details.
        login("u_asha");
        SessionManager.User.getInstance().setName("Asha Rao");
        SessionManager.User.getInstance().setEmail("asha@example.com");
        SessionManager.User.getInstance().setMobile("9876543210");
        // Built from the server's base URL, so the profile picture is fetched from the test
        // server; the first test waits for that image to arrive.
        SessionManager.User.getInstance().setImage(server.baseUrl() + "images/user_asha.png");
        SessionManager.User.getInstance().setBankName("State Bank");
        SessionManager.User.getInstance().setAccountName("Asha Rao");
        SessionManager.User.getInstance().setAccountNumber("123456789012");
        SessionManager.User.getInstance().setIfscCode("SBIN0001234");
        // Blank student fields here mean that any school name found in the session later was put
        // there by a profile update.
        SessionManager.User.getInstance().setSchoolName("");
        SessionManager.User.getInstance().setStandardName("");
        SessionManager.User.getInstance().setSectionName("");
    }

    @After
    public void tearDown() throws Exception {
        // A load still under way holds the app's one progress dialog: it goes with its test.
        Screens.cleanUp();
        // Stopped after cleanUp, so no dialog or snackbar of this test is still waiting on the
        // server when it goes.
        server.stop();
    }

    @Test
    public void profileTabShowsTheUserAndFreshCountsOnEveryResume() throws Exception {
        // setup runs create, start and resume; the controller is kept so that a test can pause and
        // resume home later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Activity home = profileTab(controller);
        assertEquals("Asha Rao", text(home, R.id.tvUserName));
        assertEquals("asha@example.com", text(home, R.id.tvEmail));
        assertEquals("9876543210", text(home, R.id.tvMobileNumber));
        // The counts come from a server answer that is posted to the main looper, so the two count
        // checks below are only meaningful after this wait succeeds.
        assertTrue(idleUntil(() -> home.findViewById(R.id.tvRequest).getVisibility() == View.VISIBLE));
        // The seed gives one friend and one pending request.
        assertEquals("1", text(home, R.id.tvFriends));
        assertEquals("1", text(home, R.id.tvRequest));
        // Picasso hands its results over after a delay on its own looper, which runs on the clock.
        assertTrue(runUntil(() -> ((ImageView) home.findViewById(R.id.ivProfilePicture)).getDrawable() != null));

        // Asha accepts Meera's request elsewhere; the tab asks again when it comes back.
        answer(done -> CommonApiCalls.getInstance().requestAcceptReject(home, "u_meera", "1", done));
        // Pausing and resuming makes the tab ask for the counts again; accepting the request moves
        // friends from 1 to 2 and leaves no request to show.
        controller.pause().resume();
        assertTrue(idleUntil(() -> "2".equals(text(home, R.id.tvFriends))));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.tvRequest).getVisibility());
    }

    @Test
    public void editProfileTakesANewPhotoAndStudentDetailsAndTheTabShowsTheChange() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Activity home = profileTab(controller);
        home.findViewById(R.id.tvUserName).performClick();
        // Built from the intent home started, so the form receives whatever home passed along with
        // it.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, nextStarted()).setup().get();
        assertEquals("Asha Rao", text(profile, R.id.edtName));
        // The session holds ten digits, yet the form shows them with +91 in front, turning
        // 9876543210 into +919876543210.
        assertEquals("+919876543210", text(profile, R.id.edtMobileNumber));
        assertEquals("SBIN0001234", text(profile, R.id.edtIFSC));

        // The picker: the user chooses a PNG in the system's content chooser.
        pick(profile, profile.findViewById(R.id.ivProfilePicture), Uri.fromFile(seedFile("user_meera.png")));

        type(profile, R.id.edtName, "Asha R Rao");
        ((SwitchCompat) profile.findViewById(R.id.scSwitch)).setChecked(true);
        // Turning the switch on shows the student block; the three fields typed next belong to
        // that block.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.llStudentDetails).getVisibility());
        type(profile, R.id.edSchoolName, "Government Art College");
        type(profile, R.id.edStandard, "12");
        type(profile, R.id.edSection, "Chennai");
        profile.findViewById(R.id.btnUpdateProfile).performClick();
        // Success is reported by a toast, not a snackbar, so it is read from ShadowToast; the wait
        // is needed because the answer comes back on OkHttp's threads.
        assertTrue(idleUntil(() -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Government Art College", SessionManager.User.getInstance().getSchoolName());
        // A stored image under the server's uploads/ path shows that the picked file was uploaded
        // and that its URL replaced the seed one; the message shows the actual URL if the check
        // fails.
        assertTrue(SessionManager.User.getInstance().getImage(), SessionManager.User.getInstance().getImage().startsWith(server.baseUrl() + "uploads/"));

        controller.pause().resume();
        // Only the resume makes the tab read the session again, so the changed name appears
        // without building a new home.
        assertEquals("Asha R Rao", text(home, R.id.tvUserName));
    }

    @Test
    public void profileFormChecksNameEmailBankDetailsAllOrNoneAndTheStudentBlock() throws Exception {
        // Built without an intent, the form starts from the session values that setUp stored.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Each row gives a field, the text typed into it and the snackbar expected after Update,
        // or null for none. A null row repairs the field the row before broke, so the next click
        // can fail only on the next row's field: after the blank name fails, typing Asha Rao
        // restores it and the short email is the next failure.
        Object[][] cases = {
                {R.id.edtName, "", "Name cannot be empty"},
                {R.id.edtName, "Asha Rao", null},
                {R.id.edEmail, "asha@", "Please enter valid email address"},
                {R.id.edEmail, "asha@example.com", null},
                {R.id.edtBankName, "", "Please enter Bank name"},
                {R.id.edtBankName, "State Bank", null},
                {R.id.edtIFSC, "SBIN000123", "Please enter valid IFSC code"},
        };
        for (Object[] c : cases) {
            type(profile, (Integer) c[0], (String) c[1]);
            if (c[2] != null) {
                profile.findViewById(R.id.btnUpdateProfile).performClick();
                // assertSnack dismisses the snackbar as soon as it appears, so the next case's
                // snackbar does not wait behind it in material's queue.
                assertSnack(profile, (String) c[2]);
            }
        }
        // No bank details at all is fine; a short institution name is not.
        for (int id : new int[]{R.id.edtBankName, R.id.edtBenificiaryName, R.id.edtAccountNumber, R.id.edtIFSC}) {
            // All four bank fields blank together are accepted, because the form wants all of the
            // bank details or none of them.
            type(profile, id, "");
        }
        ((SwitchCompat) profile.findViewById(R.id.scSwitch)).setChecked(true);
        // Art Club has 8 characters, under the 10 that the expected message asks for.
        type(profile, R.id.edSchoolName, "Art Club");
        type(profile, R.id.edStandard, "12");
        type(profile, R.id.edSection, "Chennai");
        profile.findViewById(R.id.btnUpdateProfile).performClick();
        assertSnack(profile, "Institution name should be at least 10 characters");

        ((SwitchCompat) profile.findViewById(R.id.scSwitch)).setChecked(false);
        // With the switch off the student block is not checked, so the same short name no longer
        // stops the update.
        profile.findViewById(R.id.btnUpdateProfile).performClick();
        assertTrue(idleUntil(() -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast())));
        // The blank bank name is saved to the session, replacing the State Bank stored by setUp.
        assertEquals("", SessionManager.User.getInstance().getBankName());
    }

    @Test
    public void contactUsOpensTheMapCallsAfterThePermissionWhatsAppAndEmail() throws Exception {
        Activity home = profileTab(Robolectric.buildActivity(HomeActivity.class).setup());
        home.findViewById(R.id.llContactUs).performClick();
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, nextStarted()).setup().get();

        contact.findViewById(R.id.ivGoogleMap).performClick();
        Intent map = nextStarted();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("com.google.android.apps.maps", map.getPackage());
        // The destination coordinates and label are fixed in the app and are not read from the
        // server.
        assertEquals("http://maps.google.com/maps?daddr=12.143739,78.138515 (Artit)", map.getDataString());

        // The first call asks for the permission; the user allows it.
        contact.findViewById(R.id.ivCall1).performClick();
        // Robolectric shows no permission dialog, so the test grants the permission and then
        // delivers the result itself, as the system would after the user allows it.
        ShadowActivity.PermissionsRequest asked = shadowOf(contact).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The call is started only after the result arrives, not by the first click.
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15550100001", call.getDataString());

        // The permission is already granted by now, so this second number is called without
        // another request.
        contact.findViewById(R.id.ivCall2).performClick();
        assertEquals("tel:+15550100002", nextStarted().getDataString());

        contact.findViewById(R.id.ivWhatsapp).performClick();
        Intent whatsApp = nextStarted();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+15550100001", whatsApp.getDataString());

        contact.findViewById(R.id.ivMail).performClick();
        // The email goes out through a chooser; the real intent travels as its EXTRA_INTENT, and
        // the address is the scheme-specific part of its data URI.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("contact@shop.example", email.getData().getSchemeSpecificPart());

        // Without the maps app, a browser shows the map.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("http");
        shadowOf(contact.getPackageManager()).addActivityIfNotPresent(browser);
        // A browser that handles http views is registered, and checkActivities makes starting an
        // intent that nothing resolves throw; since the maps package is not installed, the app
        // falls back to an intent with no package.
        shadowOf(contact.getPackageManager()).addIntentFilterForActivity(browser, links);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        contact.findViewById(R.id.ivGoogleMap).performClick();
        Intent anyMap = nextStarted();
        assertNull(anyMap.getPackage());
        assertEquals(map.getDataString(), anyMap.getDataString());
    }

    @Test
    public void aboutPrivacyAndTermsEachShowTheirPageFromTheServer() throws Exception {
        Activity home = profileTab(Robolectric.buildActivity(HomeActivity.class).setup());
        // Each row gives the profile row to click, the page title expected and a fragment of the
        // HTML the server sends for that page.
        Object[][] rows = {
                {R.id.llAboutUs, "About us", "<h2>About us</h2>"},
                {R.id.llPrivacyPolicy, "Privacy policy", "<h2>Privacy policy</h2>"},
                {R.id.llTermsAndCondition, "Terms and condition", "<h2>Terms and conditions</h2>"},
        };
        for (Object[] row : rows) {
            // The debounce is reset on every round, because these clicks come faster than the
            // app's click interval and the later ones would otherwise be ignored.
            ConstantsInternal.mLastClickTime = 0;
            home.findViewById((Integer) row[0]).performClick();
            Intent open = nextStarted();
            assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
            Activity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
            assertEquals(row[1], text(page, R.id.ivCategory));
            WebView web = page.findViewById(R.id.wvContent);
            // The page loads its HTML with loadDataWithBaseURL only after the server answers, so
            // the test waits until the shadow has recorded that load.
            assertTrue((String) row[1], idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains((String) row[2]));
        }
    }

    @Test
    public void shareAndRateStartTheirIntentsAndRateSaysSoWithoutAStoreApp() throws Exception {
        Activity home = profileTab(Robolectric.buildActivity(HomeActivity.class).setup());
        home.findViewById(R.id.llShareApp).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.pellavan.artit"));

        home.findViewById(R.id.llRateApp).performClick();
        // Rating first tries a market URI that carries the app's own package name.
        assertEquals("market://details?id=" + home.getPackageName(), nextStarted().getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, nothing resolves the market URI, so the start throws and the
        // app shows a toast instead; the leading space is part of the message.
        home.findViewById(R.id.llRateApp).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productsOfACategoryOpenDetailsWithSizesFavouriteAndCart() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ListingActivity.class)
                .putExtra("category_id", "4").putExtra("category_name", "Craft");
        // The category id and name arrive as extras; the seed's category 4 holds two products.
        ListingActivity listing = Robolectric.buildActivity(ListingActivity.class, start).setup().get();
        assertEquals("Craft", text(listing, R.id.ivCategory));
        RecyclerView list = listing.findViewById(R.id.rvItemList);
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getItemCount());
        View frame = row(list, 0).itemView;
        assertEquals("Photo Frame", text(frame, R.id.tvItemName));
        assertEquals("1 Piece", text(frame, R.id.tvUnit));
        assertEquals(View.VISIBLE, frame.findViewById(R.id.tvOldPrice).getVisibility());

        frame.findViewById(R.id.llParent).performClick();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, nextStarted()).setup().get();
        assertEquals("Photo Frame", text(details, R.id.tvItemName));
        ViewGroup sizes = details.findViewById(R.id.llDynamicView);
        // The product offers two sizes; choosing the second one changes both the unit and the
        // selling price shown.
        assertEquals(2, sizes.getChildCount());
        sizes.getChildAt(1).findViewById(R.id.tvUnitText).performClick();
        assertEquals("2 Piece", text(details, R.id.tvUnit));
        String twoPieces = text(details, R.id.tvSellingPrice);
        assertTrue(twoPieces, twoPieces.contains("798.00"));

        details.findViewById(R.id.ivFavorite).performClick();
        assertSnack(details, "Successfully Added to Favorite");
        // The favourite is checked on the server by listing the category again, not by reading the
        // screen.
        assertEquals(1, products(details).get(0).getFavorite().size());
        serverDown(true);
        // With the server down, the favourite request fails with a 404 and its message is shown as
        // a snackbar.
        details.findViewById(R.id.ivFavorite).performClick();
        assertSnack(details, "Not Found");
        serverDown(false);

        details.findViewById(R.id.btnAddToCart).performClick();
        // Adding to the cart writes to the local CartDB only, and the badge on the screen follows
        // that count.
        assertEquals(1, CartDB.getInstance().getItems().size());
        assertEquals("1", text(details, R.id.tvCartCount));

        details.findViewById(R.id.llCart).performClick();
        ActivityController<CartActivity> cartController = Robolectric.buildActivity(CartActivity.class, nextStarted()).setup();
        CartActivity cart = cartController.get();
        assertEquals("1 Items", text(cart, R.id.tvTotalItems));
        emptyCarts();
        // Once the carts are emptied, the refresh event makes the cart screen finish, since it has
        // nothing left to show.
        EventBus.getDefault().post(new EBRefreshCart());
        assertTrue(cart.isFinishing());
        // Destroying the cart screen clears its static mActivity, which would otherwise still
        // point at the finished screen.
        cartController.destroy();
        assertNull(CartActivity.mActivity);
    }

    @Test
    public void detailsWithoutAnItemIgnoreTheCartAndFavouriteTaps() {
        // Without an intent there is no item, so both taps must leave the local cart empty.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        details.findViewById(R.id.btnAddToCart).performClick();
        details.findViewById(R.id.ivFavorite).performClick();
        assertEquals(0, CartDB.getInstance().getItems().size());
    }

    @Test
    public void aFavouriteCardRemovesTheFavouriteOnTheServer() throws Exception {
        // No screen opens the cards in their "fav" mode (the app has no favourites list), so the
        // category's list shows its products that way here, after Asha has added one.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ListingActivity.class)
                .putExtra("category_id", "4").putExtra("category_name", "Craft");
        ListingActivity listing = Robolectric.buildActivity(ListingActivity.class, start).setup().get();
        // The favourite is added through the API first, so that the list built below in fav mode
        // has a product to remove.
        answer(done -> CommonApiCalls.getInstance().addToFavorite(listing, "101", done));
        RecyclerView list = listing.findViewById(R.id.rvItemList);
        // Replaces the screen's own adapter with one built in fav mode from the products as the
        // server lists them now.
        list.setAdapter(new ItemListingAdapter(listing, products(listing), "fav"));

        View frame = row(list, 0).itemView;
        assertEquals(View.VISIBLE, frame.findViewById(R.id.tvRemoveFromFavorite).getVisibility());
        // A removal the server fails says why, and the favourite stays.
        Screens.serverDown(true);
        frame.findViewById(R.id.tvRemoveFromFavorite).performClick();
        assertSnack(listing, "Not Found");
        Screens.serverDown(false);
        // After the failed removal the server still lists the favourite.
        assertEquals(1, products(listing).get(0).getFavorite().size());

        frame.findViewById(R.id.tvRemoveFromFavorite).performClick();
        assertSnack(listing, "Successfully Removed from Favorite");
        assertTrue(products(listing).get(0).getFavorite().isEmpty());
    }

    // ---- helpers ----

    /** The products of category 4 as the server lists them now. */
    private static List<HomePageApiResponse.Popular_product> products(Activity screen) throws InterruptedException {
        // answer ignores failures, so if the listing fails it returns nothing and answer's own
        // check fails once its wait runs out.
        return ((ItemListingApiResponse) answer(done -> CommonApiCalls.getInstance().itemListing(screen, "4", done))).getData();
    }

    /** Opens the profile tab (the fifth) of home. */
    private static Activity profileTab(ActivityController<HomeActivity> controller) {
        // Clicks the fifth child of the bottom bar that home holds in a static, so it acts on the
        // home the controller built most recently; controller.get then returns that home and the
        // tab's views in it.
        Screens.profileTab();
        return controller.get();
    }
}
