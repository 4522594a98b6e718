/*
 * Drives the feed, gallery, post, like, share, download, buy and friend's-posts screens under
 * Robolectric against the test server. Before each test, setUp starts the server, resets the
 * screens and logs in u_asha with bank details through this class's own login helper. The tests
 * reach each screen through the real navigation (home, bottom navigation, profile rows, strip
 * tiles), then wait with idleUntil, or with step when a queued request must not run yet. Server
 * state is seeded or read back with CommonApiCalls calls wrapped in Screens.answer, and read again
 * through reloadedPost and myPostKeys. The home feed's row 0 is the friends strip and holds no
 * post, so post rows start at 1.
 */
package com.pellavan.artit.jobs;

import static com.pellavan.artit.Screens.addToCart;
import static com.pellavan.artit.Screens.answer;
import static com.pellavan.artit.Screens.assertSnack;
import static com.pellavan.artit.Screens.emptyText;
import static com.pellavan.artit.Screens.feedPosts;
import static com.pellavan.artit.Screens.idle;
import static com.pellavan.artit.Screens.idleFor;
import static com.pellavan.artit.Screens.idleUntil;
import static com.pellavan.artit.Screens.nextStarted;
import static com.pellavan.artit.Screens.pageTwoAfterAFailure;
import static com.pellavan.artit.Screens.pick;
import static com.pellavan.artit.Screens.placeOrder;
import static com.pellavan.artit.Screens.profileTab;
import static com.pellavan.artit.Screens.row;
import static com.pellavan.artit.Screens.seedFile;
import static com.pellavan.artit.Screens.serverDown;
import static com.pellavan.artit.Screens.startNext;
import static com.pellavan.artit.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pellavan.artit.R;
import com.pellavan.artit.Screens;
import com.pellavan.artit.TestServer;
import com.pellavan.artit.activitys.CreatePostActivity;
import com.pellavan.artit.activitys.FeedListActivity;
import com.pellavan.artit.activitys.HomeActivity;
import com.pellavan.artit.activitys.MyDownloadListActivity;
import com.pellavan.artit.activitys.MyLikePostListActivity;
import com.pellavan.artit.activitys.MyPostListActivity;
import com.pellavan.artit.adapters.FeedListingAdapter;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.PostListApiResponse;
import com.pellavan.artit.database.PostDB;
import com.pellavan.artit.fragments.HomeFragment;
import com.pellavan.artit.fragments.SearchFragment;
import com.pellavan.artit.utils.app.ConstantsInternal;
import com.pellavan.artit.utils.app.SessionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The feed, gallery, post, like, share, download, buy and friend's posts jobs, each from the screen
 * that opens it, against the server stand-in. Asha (seed) is logged in unless a test says else: she
 * sees 12 of the 14 posts, newest first p14, p13, p11, p10, p09, p07, p06, p05, p04, p03 | p02, p01
 * (Meera's p08 and Rahul's p12 are for their friends only).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    /**
     * A new server is started for each test in setUp and stopped in tearDown.
     */
    StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        Screens.reset();
        // The non-empty bank name fills all the bank fields, which the create-post test needs
        // before it can submit a paid post.
        login("u_asha", "State Bank");
    }

    @After
    public void tearDown() throws Exception {
        // Screens are cleaned up before the server stops, as in the cart tests.
        Screens.cleanUp();
        server.stop();
    }

    // ---- 9. home feed ----

    @Test
    public void homeFeedShowsTheVisiblePostsNewestFirstPagedUntilTheLastPage() throws Exception {
        Activity home = home();
        RecyclerView feed = feed(home);
        // The friends strip heads the feed: the Add tile and Asha's friend.
        RecyclerView strip = row(feed, 0).itemView.findViewById(R.id.rvFeatureStories);
        // Waits for the strip's second tile, the one friend, to be bound.
        idleUntil(() -> strip.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Add", text(strip, 0, R.id.tvText));
        assertEquals("Vikram Nair", text(strip, 1, R.id.tvText));

        // Scrolling to the end loads page 2, the last, asked for again after a failure: further
        // scrolling asks for nothing more.
        serverDown(true);
        // Scrolling near the end of page 1 (10 posts after the strip) asks for page 2, which fails
        // while the server is down.
        feed.scrollToPosition(10);
        assertSnack(home, "Not Found");
        serverDown(false);
        // Keeps scrolling to the end until page 2 arrives on a retry: 1 strip row + 12 posts = 13.
        assertTrue(idleUntil(() -> {
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            return feed.getAdapter().getItemCount() == 13;
        }));
        feed.scrollToPosition(12);
        // Page 2 was the last, so scrolling to its end and idling adds nothing.
        idleFor(500);
        assertEquals(13, feed.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        // Rows 1 to 12 are the posts, newest first, matching the order in the class comment.
        for (int i = 1; i < 13; i++) {
            titles.add(title(row(feed, i)));
        }
        assertEquals(Arrays.asList("Bird Feathers", "Sand Dunes", "Paper Crane", "Pixel Tiger", "Monsoon Street",
                "Lotus Pond", "Clay Bowl", "City Lights", "Garden Study", "Sunset Over Hills", "Temple Sketch",
                "Morning Lake"), titles);
    }

    @Test
    public void homeShowsTheCartCountAndTheUnreadMessageCount() throws Exception {
        // Besides Meera's friend request, Vikram's like of her post: two unread messages. One post
        // waits in her cart.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // u_vikram likes p02, a post of u_asha's, which with the seeded friend request makes two
        // unread messages.
        answer(done -> CommonApiCalls.getInstance().likePost(other, "u_vikram", "p02", "1", done));
        // One post stored in the local cart, for the cart badge.
        addToCart("3", "p03", "Sunset Over Hills", "1200");

        Activity home = home();
        TextView cart = home.findViewById(R.id.tvCartCount);
        TextView bell = home.findViewById(R.id.tvNotifyCount);
        // The bell count appears only after its request answers, so the test waits for it to
        // become visible.
        assertTrue(idleUntil(() -> bell.getVisibility() == View.VISIBLE));
        assertEquals("2", bell.getText().toString());
        assertEquals("1", cart.getText().toString());
        assertEquals(View.VISIBLE, cart.getVisibility());
    }

    // ---- 10. gallery ----

    @Test
    public void galleryFiltersByTheTappedCategoryAndPages() throws Exception {
        Activity home = home();
        // Child 1 of the static bottom navigation is the gallery tab.
        HomeActivity.meowBottomNavigation.getChildAt(1).performClick();
        idle();
        RecyclerView chips = home.findViewById(R.id.rvCategories);
        RecyclerView grid = home.findViewById(R.id.rvFeed);
        // Page 1 holds 10 posts; its end shows at once on the screen, so page 2 follows.
        assertTrue(idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 12));
        // Six chips: All Categories first, then the categories; Photography is chip 3 and Digital
        // Art chip 5.
        assertEquals(6, chips.getAdapter().getItemCount());
        assertEquals("All Categories", chipText(chips, 0));

        // Photography: p13, p09 and p05.
        assertEquals("Photography", chipText(chips, 3));
        chips.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Photography holds p13, p09 and p05, so 3 rows, and the grid is visible rather than the
        // empty view.
        assertTrue(idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3
                && grid.getVisibility() == View.VISIBLE));
    }

    @Test
    public void galleryShowsTheEmptyTextForACategoryWithoutPosts() throws Exception {
        // Rahul deletes his public digital post; his other one is for his friends only.
        login("u_rahul", "");
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // p10 is deleted as u_rahul, and his other post is for friends only, which leaves Digital
        // Art with nothing u_asha can see.
        answer(done -> CommonApiCalls.getInstance().myPostsDelete(other, "p10", done));
        login("u_asha", "State Bank");

        Activity home = home();
        HomeActivity.meowBottomNavigation.getChildAt(1).performClick();
        idle();
        RecyclerView chips = home.findViewById(R.id.rvCategories);
        // Chip 5 must be bound before it can be tapped.
        assertTrue(idleUntil(() -> chips.getAdapter() != null && chips.findViewHolderForAdapterPosition(5) != null));
        // Both pages of all categories come before the tap (page 1's end shows at once, so page 2
        // follows): a late answer would show the grid again.
        RecyclerView grid = home.findViewById(R.id.rvFeed);
        // Waits for page 2 (more than 10 rows, with a last row of view type 1). An answer for All
        // Categories arriving after the tap would show the grid over the empty view.
        assertTrue(idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 10
                && grid.getAdapter().getItemViewType(grid.getAdapter().getItemCount() - 1) == 1));
        assertEquals("Digital Art", chipText(chips, 5));
        chips.findViewHolderForAdapterPosition(5).itemView.performClick();
        View empty = home.findViewById(R.id.nodata);
        assertTrue(idleUntil(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals("Oops. There is no post to display.", text(empty, R.id.tvNoDataMessage));
        // The empty view replaces the grid rather than sitting alongside it.
        assertEquals(View.GONE, home.findViewById(R.id.rvFeed).getVisibility());
    }

    @Test
    public void galleryAsksAgainForAPageThatFailedAndDropsOneOfTheFormerCategory() throws Exception {
        HomeActivity home = home();
        HomeActivity.meowBottomNavigation.getChildAt(1).performClick();
        // step, not idleUntil: running every queued task would let page 2 load before the server
        // is taken down.
        step(() -> home.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SearchFragment);
        View gallery = home.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView();
        RecyclerView chips = gallery.findViewById(R.id.rvCategories);
        RecyclerView grid = gallery.findViewById(R.id.rvFeed);
        // Page 1 comes; the server fails the page 2 that the grid's end then asks for.
        step(() -> grid.getAdapter() != null);
        serverDown(true);
        assertSnack(home, "Not Found");
        serverDown(false);
        // Scrolls to the end until the failed page is asked for again and arrives: 12 rows, with
        // view type 1 at row 11.
        assertTrue(idleUntil(() -> {
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            return grid.getAdapter().getItemCount() == 12 && grid.getAdapter().getItemViewType(11) == 1;
        }));

        // All Categories again; while its page 2 is on the way, Photography (p13, p09, p05).
        RecyclerView.Adapter<?> former = grid.getAdapter();
        chips.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A new adapter with 11 rows is page 1 of All Categories; step stops there, before page
        // 2's answer runs.
        step(() -> grid.getAdapter() != former && grid.getAdapter().getItemCount() == 11);
        RecyclerView.Adapter<?> all = grid.getAdapter();
        // Photography is tapped while All Categories' page 2 is still on its way.
        chips.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(idleUntil(() -> grid.getAdapter() != all && grid.getVisibility() == View.VISIBLE));
        // 3 rows, not 3 plus All Categories' page 2: the late page of the former category was
        // dropped.
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    // ---- 11. create a post ----

    @Test
    public void createPostChecksEachFieldThenSubmitsAndShowsThePostInTheFeed() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.llCreatePost).performClick();
        idle();
        // The submit button of the create-post screen has the id btnAddAddress.
        View submit = home.findViewById(R.id.btnAddAddress);
        EditText title = home.findViewById(R.id.edTitle);
        EditText description = home.findViewById(R.id.edDescription);
        EditText category = home.findViewById(R.id.edCategory);

        // Each submit reports the first field still missing: title, description, category, post
        // type, then first image, in that order.
        submit.performClick();
        assertSnack(home, "Please enter Title");
        title.setText("Harbour at Noon");
        submit.performClick();
        assertSnack(home, "Please enter Description");
        description.setText("Oil on canvas");
        submit.performClick();
        assertSnack(home, "Please enter Category");

        // The category from the searchable list.
        idleFor(300);
        category.performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        ((EditText) list.findViewById(R.id.edSearchBox)).setText("pain");
        ListView rows = list.findViewById(R.id.list);
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertEquals("Painting", category.getText().toString());

        submit.performClick();
        assertSnack(home, "Please choose post type");
        home.findViewById(R.id.rbPublic).performClick();
        submit.performClick();
        assertSnack(home, "Please add first image");
        View slot = home.findViewById(R.id.ivImage1);
        // pick hands the image to the first slot; the slot's tag being set shows the image was
        // taken.
        pick(home, slot, Uri.fromFile(seedFile("post_blue.png")));
        idle();
        assertNotNull(slot.getTag());

        // A paid post needs the bank details of the profile.
        login("u_asha", "");
        ((EditText) home.findViewById(R.id.edPrice)).setText("150");
        submit.performClick();
        assertEquals("Kindly update your bank account details on profile page to post the paid art.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        // The dialog's button is tapped to close it before the bank details are restored.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate).performClick();

        login("u_asha", "State Bank");
        submit.performClick();
        assertSnack(home, "Your post has been submitted successfully");
        // A successful submit clears the form, then returns to the home feed.
        assertEquals("", title.getText().toString());
        assertTrue(idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof HomeFragment));
        RecyclerView feed = feed(home);
        // Row 1, just under the strip, is the newest post: the one just made, priced 150.
        assertEquals("Harbour at Noon", title(row(feed, 1)));
        assertEquals("₹150.00 Buy", text(row(feed, 1), R.id.tvBuy));
    }

    // ---- 12. edit and delete one's own post ----

    @Test
    public void ownPostIsEditedThroughTheFormAndDeletedAfterConfirmation() throws Exception {
        // The profile's llPosts row opens u_asha's own posts: a leading row plus Temple Sketch
        // (p02) and Morning Lake (p01).
        ActivityController<MyPostListActivity> controller = openFromProfile(R.id.llPosts, MyPostListActivity.class);
        MyPostListActivity posts = controller.get();
        RecyclerView list = feed(posts);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Temple Sketch", title(row(list, 1)));

        row(list, 1).itemView.findViewById(R.id.llEdit).performClick();
        Intent edit = nextStarted();
        assertEquals(CreatePostActivity.class.getName(), edit.getComponent().getClassName());
        // The started intent is built into a real screen, because the activity the tap starts is
        // only recorded, not created.
        CreatePostActivity form = Robolectric.buildActivity(CreatePostActivity.class, edit).setup().get();
        EditText title = form.findViewById(R.id.edTitle);
        assertEquals("Temple Sketch", title.getText().toString());
        // The form comes filled from the post, including its price of 500.
        assertEquals("500", ((EditText) form.findViewById(R.id.edPrice)).getText().toString());
        title.setText("Temple at Dusk");
        form.findViewById(R.id.btnAddAddress).performClick();
        assertSnack(form, "Your post has been updated successfully");
        // Waits out the pause before the form finishes itself.
        idleFor(2000);
        assertTrue(form.isFinishing());

        // Pause and resume make the list load again, now showing the new title.
        controller.pause().resume();
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.isShown()));
        assertEquals("Temple at Dusk", title(row(list, 1)));

        row(list, 1).itemView.findViewById(R.id.ivDelete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to remove this post?", ((TextView) ask.findViewById(R.id.tvMessage)).getText().toString());
        ask.findViewById(R.id.btnUpdate).performClick();
        assertSnack(posts, "Your post has been deleted successfully");
        assertEquals(2, list.getAdapter().getItemCount());
        // Only p01 is left on the server: p02 is gone there as well as from the list.
        assertEquals(Arrays.asList("p01"), myPostKeys(posts));
    }

    /** Vikram has thirteen posts: page 2 of his own list, and of his posts as Asha sees them, fails and then comes. */
    @Test
    public void ownAndAFriendsPostsGetTheirSecondPageAfterAFailure() throws Exception {
        login("u_vikram", "State Bank");
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        File image = seedFile("post_green.png");
        // Nine more posts give u_vikram 13, which with the leading row makes the 14 rows that
        // pageTwoAfterAFailure expects.
        for (int i = 1; i <= 9; i++) {
            String title = "Study " + i;
            // title is a fresh local in each pass, so the lambda captures that pass's value.
            answer(done -> CommonApiCalls.getInstance().addPost(any, "cat_painting", title, "Oil", "2", image.getPath(), "", "", "", "", "0", done));
        }
        pageTwoAfterAFailure(feed(Robolectric.buildActivity(MyPostListActivity.class).setup().get()), 14, R.id.tvDescription, null);

        login("u_asha", "State Bank");
        // The same extras the strip tile puts on its intent, to open u_vikram's posts as u_asha
        // sees them.
        Intent vikram = new Intent().putExtra("friendKey", "u_vikram").putExtra("friendName", "Vikram Nair");
        pageTwoAfterAFailure(feed(Robolectric.buildActivity(FeedListActivity.class, vikram).setup().get()), 14, R.id.tvDescription, null);
    }

    // ---- 13. like ----

    @Test
    public void likeAndUnlikeChangeCountAndIconAndTheServerKeepsThem() throws Exception {
        Activity home = home();
        RecyclerView feed = feed(home);
        // City Lights (p05) has no like yet.
        RecyclerView.ViewHolder row = row(feed, 8);
        assertEquals("City Lights", title(row));
        TextView like = row.itemView.findViewById(R.id.tvLike);
        assertEquals("Like", like.getText().toString());

        row.itemView.findViewById(R.id.llLike).performClick();
        // The count and text come from the like's answer, so the test waits for them.
        assertTrue(idleUntil(() -> text(feed, 8, R.id.tvLike).equals("1 Like")));
        assertEquals(home.getColor(R.color.appnewcolor), ((TextView) row(feed, 8).itemView.findViewById(R.id.tvLike)).getCurrentTextColor());
        // Reading the feed again shows the server kept the like, not only the row.
        assertEquals("1", reloadedPost(home, "p05").getIsLike());

        row(feed, 8).itemView.findViewById(R.id.llLike).performClick();
        assertTrue(idleUntil(() -> text(feed, 8, R.id.tvLike).equals("Like")));
        // Unliking returns the text to "Like" in the grey color and, on the server, the count to
        // 0.
        assertEquals(home.getColor(R.color.subtxt_gray), ((TextView) row(feed, 8).itemView.findViewById(R.id.tvLike)).getCurrentTextColor());
        assertEquals("0", reloadedPost(home, "p05").getLikeCount());
    }

    // ---- 14. share ----

    @Test
    public void shareOpensTheShareSheetWithItsText() throws Exception {
        Activity home = home();
        row(feed(home), 1).itemView.findViewById(R.id.llShare).performClick();
        // The share sheet starts directly from the home activity, so its intent is read from that
        // activity's shadow.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.pellavan.artit"));
    }

    // ---- 15. download ----

    @Test
    public void downloadAsksForStorageSavesTheImagesAndAsksBeforeASecondTime() throws Exception {
        Activity home = home();
        RecyclerView feed = feed(home);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Counted before, so a file already in Pictures does not affect the check.
        int before = count(pictures);

        // Bird Feathers (p14), Rahul's free post.
        row(feed, 1).itemView.findViewById(R.id.llBuy).performClick();
        idle();
        ShadowActivity.PermissionsRequest ask = shadowOf(home).getLastRequestedPermission();
        assertNotNull(ask);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(ask.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result is handed back to the activity by hand, after the permission is granted in
        // the shadow application.
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        assertTrue(idleUntil(() -> text(feed, 1, R.id.tvBuy).equals("Downloaded")));
        assertTrue(idleUntil(() -> "File Downloaded".equals(ShadowToast.getTextOfLatestToast())));
        // One new file in Pictures, and the server records the download as "1".
        assertEquals(before + 1, count(pictures));
        assertEquals("1", reloadedPost(home, "p14").getDownload());

        // A second tap asks before downloading again.
        row(feed, 1).itemView.findViewById(R.id.llBuy).performClick();
        idle();
        assertEquals("You had already downloaded this post. Do you want to download again?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void ownPostCannotBeDownloadedNorBoughtAndAGuestIsAskedToLogIn() throws Exception {
        Activity home = home();
        RecyclerView feed = feed(home);
        // Scrolling loads page 2, which holds u_asha's p02 and p01 at rows 11 and 12.
        feed.scrollToPosition(10);
        assertTrue(idleUntil(() -> feed.getAdapter().getItemCount() == 13));
        // Morning Lake (p01, free) and Temple Sketch (p02, paid) are Asha's.
        row(feed, 12).itemView.findViewById(R.id.llBuy).performClick();
        assertSnack(home, "This post was posted by you. You cannot download it.");
        row(feed, 11).itemView.findViewById(R.id.llBuy).performClick();
        assertSnack(home, "This post was posted by you. You cannot purchase it.");

        // After logout, the same buy button asks for a login: row 1 is p14 (free) and row 10 is
        // p03 (paid).
        SessionManager.getInstance().Logout();
        row(feed, 1).itemView.findViewById(R.id.llBuy).performClick();
        assertSnack(home, "Please login to download the post.");
        row(feed, 10).itemView.findViewById(R.id.llBuy).performClick();
        assertSnack(home, "Please login to purchase the post.");
        // None of these taps put anything in the cart.
        assertEquals(0, PostDB.getInstance().getItems().size());
    }

    // ---- 16. zoom ----

    @Test
    public void tapOnAPostImageOpensTheZoomPagerAtThatImage() throws Exception {
        Activity home = home();
        // Lotus Pond (p07) has three images.
        RecyclerView.ViewHolder row = row(feed(home), 6);
        assertEquals("Lotus Pond", title(row));
        row.itemView.findViewById(R.id.ivImage2).performClick();
        idle();
        ViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Tapping the second image opens the pager at index 1.
        assertEquals(1, pager.getCurrentItem());
    }

    // ---- 17. buy ----

    @Test
    public void buyAsksThenPutsThePostInTheCartAndASoldPostShowsSoldOut() throws Exception {
        // p06 is sold through an order placed before the feed loads, so the feed shows it sold.
        placeOrder(Robolectric.buildActivity(Activity.class).setup().get(), "p06");
        Activity home = home();
        RecyclerView feed = feed(home);
        assertEquals("Clay Bowl", title(row(feed, 7)));
        assertEquals("Sold Out", text(feed, 7, R.id.tvBuy));
        row(feed, 7).itemView.findViewById(R.id.llBuy).performClick();
        idle();
        // Tapping Sold Out adds nothing to the cart.
        assertEquals(0, PostDB.getInstance().getItems().size());

        // A row that showed an unsold post and is bound again to the sold one offers no purchase.
        RecyclerView.ViewHolder recycled = row(feed, 10);
        FeedListingAdapter adapter = (FeedListingAdapter) feed.getAdapter();
        // Binds the row holder of unsold p03 (row 10) to sold p06 (position 7), as recycling
        // would, and checks that the rebound row offers no purchase.
        adapter.onBindViewHolder(recycled, 7);
        assertEquals("Sold Out", text(recycled, R.id.tvBuy));
        recycled.itemView.findViewById(R.id.llBuy).performClick();
        idle();
        // Passes if no dialog was ever shown, or the latest one is closed.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Bound back to its own post, so the row 10 taps below act on p03.
        adapter.onBindViewHolder(recycled, 10);

        // Sunset Over Hills (p03), Vikram's, ₹1200.
        assertEquals("Sunset Over Hills", title(row(feed, 10)));
        assertEquals("₹1200.00 Buy", text(feed, 10, R.id.tvBuy));
        row(feed, 10).itemView.findViewById(R.id.llBuy).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to add this into your cart?", ((TextView) ask.findViewById(R.id.tvMessage)).getText().toString());
        // Confirming stores p03 in the local cart, and the home badge follows.
        ask.findViewById(R.id.btnUpdate).performClick();
        assertSnack(home, "Item added to the Cart");
        assertEquals("p03", PostDB.getInstance().getItems().get(0).getPost_key());
        TextView cart = home.findViewById(R.id.tvCartCount);
        assertTrue(idleUntil(() -> cart.getText().toString().equals("1")));

        row(feed, 10).itemView.findViewById(R.id.llBuy).performClick();
        // A second buy of the same post is refused, and the cart keeps one row.
        assertSnack(home, "This post already added in your cart.");
        assertEquals(1, PostDB.getInstance().getItems().size());
    }

    // ---- 24, 25. my likes and my downloads ----

    @Test
    public void myLikesAndMyDownloadsListThePostsOrTheirEmptyTexts() throws Exception {
        RecyclerView likes = feed(openFromProfile(R.id.llLike, MyLikePostListActivity.class).get());
        assertEquals(2, likes.getAdapter().getItemCount());
        assertEquals("Sunset Over Hills", title(row(likes, 1)));
        // Set to 0 so the second profile row's tap is not caught by the last-click time the first
        // tap left.
        ConstantsInternal.mLastClickTime = 0;
        RecyclerView downloads = feed(openFromProfile(R.id.llDownloads, MyDownloadListActivity.class).get());
        // Each list is a leading row plus one seeded post: p03 in the likes, p05 in the downloads.
        assertEquals(2, downloads.getAdapter().getItemCount());
        assertEquals("City Lights", title(row(downloads, 1)));

        // u_rahul has neither likes nor downloads, so both screens show their empty texts.
        login("u_rahul", "");
        assertEquals("You haven't like any posts yet.", emptyText(Robolectric.buildActivity(MyLikePostListActivity.class).setup().get()));
        assertEquals("Oops. Your download list is empty", emptyText(Robolectric.buildActivity(MyDownloadListActivity.class).setup().get()));
    }

    @Test
    public void myLikesAndMyDownloadsAskAFailedSecondPageAgain() throws Exception {
        // Asha accepts Meera's request and so sees eleven posts of others; she likes and downloads each.
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        // Accepting u_meera's request makes her friends-only p08 visible, bringing the posts of
        // others to eleven.
        answer(done -> CommonApiCalls.getInstance().requestAcceptReject(any, "u_meera", "1", done));
        for (String key : Arrays.asList("p03", "p04", "p05", "p06", "p07", "p08", "p09", "p10", "p11", "p13", "p14")) {
            // Price 0 makes each post free, like p14, which the feed offers for download.
            server.setPostPrice(key, "0");
            answer(done -> CommonApiCalls.getInstance().likePost(any, "u_asha", key, "1", done));
            answer(done -> CommonApiCalls.getInstance().postDownload(any, "u_asha", key, done));
        }
        for (Class<? extends Activity> screen : Arrays.asList(MyLikePostListActivity.class, MyDownloadListActivity.class)) {
            // Eleven liked or downloaded posts plus the leading row make 12 rows, a page and a
            // part.
            pageTwoAfterAFailure(feed(Robolectric.buildActivity(screen).setup().get()), 12, R.id.tvDescription, null);
        }
    }

    // ---- 29. a friend's posts ----

    @Test
    public void friendTileOpensTheFriendsVisiblePostsUnderTheName() throws Exception {
        Activity home = home();
        RecyclerView strip = row(feed(home), 0).itemView.findViewById(R.id.rvFeatureStories);
        idleUntil(() -> strip.findViewHolderForAdapterPosition(1) != null);
        // Strip tile 1 is the one friend; its tap only records the intent, which is then built
        // into a screen.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = nextStarted();
        assertEquals(FeedListActivity.class.getName(), open.getComponent().getClassName());
        FeedListActivity friend = Robolectric.buildActivity(FeedListActivity.class, open).setup().get();
        assertEquals("Vikram Nair", ((TextView) friend.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = feed(friend);
        // p06, p05, p04 (for friends) and p03.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Garden Study", title(row(list, 3)));
    }

    // ---- helpers ----

    /** Stores the user as the login does; bank "" leaves the bank details empty. */
    private static void login(String userKey, String bank) {
        SessionManager.User user = SessionManager.User.getInstance();
        // Logout clears the old session first, so only the fields set below carry over.
        SessionManager.getInstance().Logout();
        user.setUserKey(userKey);
        user.setBankName(bank);
        // An empty bank empties every bank field, which is what the paid-post check looks at.
        user.setAccountName(bank.isEmpty() ? "" : "Asha Rao");
        user.setAccountNumber(bank.isEmpty() ? "" : "123456789012");
        user.setIfscCode(bank.isEmpty() ? "" : "SBIN0001234");
    }

    /** Runs the main looper's tasks one at a time until the condition holds, none after. */
    private static void step(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 5000 rounds. It runs one queued task per round, or sleeps 2 ms when the queue is
        // empty, while an answer from another thread may still be coming. It stops as soon as the
        // condition holds, leaving any later tasks queued.
        for (int round = 0; !condition.getAsBoolean(); round++) {
            assertTrue(round < 5000);
            if (looper.isIdle()) {
                Thread.sleep(2);
            } else {
                looper.runOneTask();
            }
        }
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The screen's post list, once its first page has come. */
    private static RecyclerView feed(Activity screen) throws InterruptedException {
        RecyclerView feed = screen.findViewById(R.id.rvFeed);
        // More than one row, since in the lists read here the first row holds no post.
        assertTrue(idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1 && feed.isShown()));
        return feed;
    }

    private static String title(RecyclerView.ViewHolder row) {
        return text(row, R.id.tvDescription);
    }

    private static String chipText(RecyclerView chips, int position) throws InterruptedException {
        return text(row(chips, position), R.id.tvText);
    }

    /** Opens the profile tab, taps its row and starts the screen that row opens. */
    private static <T extends Activity> ActivityController<T> openFromProfile(int rowId, Class<T> screen) throws Exception {
        HomeActivity home = home();
        profileTab();
        home.findViewById(rowId).performClick();
        return startNext(screen);
    }

    /** The post as the home feed now gives it. */
    private static PostListApiResponse.Datum reloadedPost(Activity screen, String postKey) throws InterruptedException {
        List<PostListApiResponse.Datum> found = new ArrayList<>();
        for (PostListApiResponse.Datum post : feedPosts(screen)) {
            if (post.getPostKey().equals(postKey)) {
                found.add(post);
            }
        }
        // Exactly one match: a missing or repeated post fails here.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static List<String> myPostKeys(Activity screen) throws InterruptedException {
        List<String> keys = new ArrayList<>();
        // Page 1 of the logged-in user's own posts, straight from the server.
        for (PostListApiResponse.Datum post : ((PostListApiResponse) answer(done -> CommonApiCalls.getInstance().myPosts(screen, 1, done))).getData()) {
            keys.add(post.getPostKey());
        }
        return keys;
    }

    private static int count(File dir) {
        String[] names = dir.list();
        // list() gives null when the directory is missing, which counts as zero files.
        return names == null ? 0 : names.length;
    }
}
