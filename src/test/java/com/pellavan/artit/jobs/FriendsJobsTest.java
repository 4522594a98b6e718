/*
 * Drives the app's friend search, friend request, friend list, message and notification screens
 * end to end under Robolectric, against a local test server started fresh for each test. Each test
 * builds real activities, taps their views, then waits with the idle helpers until adapters hold
 * the expected rows. It checks effects on the server by calling the API client directly, and calls
 * login again to see the same data from the other user's side. Every activity controller a test
 * builds is kept in a shared list so tearDown can take each one down. Notification tests feed an
 * opened notification to the handler the app registered with OneSignal, then start the home screen
 * to see where it routes.
 */
package com.pellavan.artit.jobs;

import static com.pellavan.artit.Screens.answer;
import static com.pellavan.artit.Screens.assertSnack;
import static com.pellavan.artit.Screens.emptyText;
import static com.pellavan.artit.Screens.feedPosts;
import static com.pellavan.artit.Screens.idle;
import static com.pellavan.artit.Screens.idleFor;
import static com.pellavan.artit.Screens.idleUntil;
import static com.pellavan.artit.Screens.login;
import static com.pellavan.artit.Screens.pageTwoAfterAFailure;
import static com.pellavan.artit.Screens.profileTab;
import static com.pellavan.artit.Screens.row;
import static com.pellavan.artit.Screens.startNext;
import static com.pellavan.artit.Screens.success;
import static com.pellavan.artit.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.pellavan.artit.R;
import com.pellavan.artit.Screens;
import com.pellavan.artit.TestServer;
import com.pellavan.artit.activitys.FriendListActivity;
import com.pellavan.artit.activitys.FriendRequestListActivity;
import com.pellavan.artit.activitys.HomeActivity;
import com.pellavan.artit.activitys.MyMessageListActivity;
import com.pellavan.artit.activitys.SearchFriendActivity;
import com.pellavan.artit.adapters.FriendListingAdapter;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.PostListApiResponse;
import com.pellavan.artit.apimodel.RegistrationApiResponse;
import com.pellavan.artit.apimodel.UserMessageListApiResponse;
import com.pellavan.artit.events.EBRefreshCart;
import com.pellavan.artit.fragments.HomeFragment;
import com.pellavan.artit.fragments.ProfileFragment;
import com.pellavan.artit.model.SearchFriendListApiResponse;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CustomProgressDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The friends, search, request, messages and notification jobs, each from the screen that opens it,
 * against the server stand-in. Asha (seed) is logged in: she is Vikram's friend, Meera's request
 * waits for her (with its message), Rahul is unknown to her.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest {

    /**
     * Started anew in each setUp and stopped in tearDown; pupilsAskAsha also reads one-time
     * passwords back from it.
     */
    StubServer server;
    /**
     * Filled by home, start and open, so tests that build screens through those helpers never
     * register a controller by hand.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        // The server must be up before login and before any screen makes its first API call.
        server = TestServer.start();
        Screens.reset();
        // Every test begins as u_asha; after a later login call, the API calls in that test go out
        // as the new user.
        login("u_asha");
    }

    @After
    public void tearDown() throws Exception {
        // Open screens stay registered on the EventBus otherwise, and reload on the next test's events.
        for (ActivityController<?> screen : screens) {
            // Drives each screen back through pause, stop and destroy, in the same order the
            // Android lifecycle would use.
            screen.pause().stop().destroy();
        }
        Screens.cleanUp();
        server.stop();
    }

    // ---- 26. find people and send a friend request ----

    @Test
    public void searchFromTheFriendsStripListsOthersAndSendsARequest() throws Exception {
        // Going through home() also records the controller, so tearDown destroys this screen.
        HomeActivity home = home().get();
        RecyclerView feed = home.findViewById(R.id.rvFeed);
        // Row 0 is read as the strip holding rvFeatureStories, so a count above one means the
        // strip and at least one more row are bound.
        assertTrue(idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1));
        RecyclerView strip = row(feed, 0).itemView.findViewById(R.id.rvFeatureStories);
        // The tap must ask the app to launch the search screen; open fails if the next started
        // activity is of another class.
        row(strip, 0).itemView.performClick();
        SearchFriendActivity search = open(SearchFriendActivity.class);

        // Every name holds an "a": Asha herself and her friend Vikram are not listed.
        EditText box = search.findViewById(R.id.edTitle);
        box.setText("a");
        // IME_ACTION_SEARCH fires the editor's action listener as the keyboard's search key would,
        // which starts the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly two rows: the pending requester and the unknown user, in that order.
        RecyclerView list = list(search, 2);
        assertEquals("Meera Iyer sent you a friend request.", text(row(list, 0), R.id.tvUserName));
        assertEquals("Accept", text(row(list, 0), R.id.tvAction1));
        assertEquals("Reject", text(row(list, 0), R.id.tvAction2));
        assertEquals("Rahul Das", text(row(list, 1), R.id.tvUserName));
        assertEquals("Send request", text(row(list, 1), R.id.tvAction1));

        // On an unknown user's row the first action sends a request.
        row(list, 1).itemView.findViewById(R.id.tvAction1).performClick();
        assertSnack(search, "Friend request sent successfully.");
        // The label changes only after the server answers and the row is bound again, so the test
        // polls for it instead of reading it once.
        assertTrue(idleUntil(() -> list.getAdapter() != null && "Request sent".equals(text(list, 1, R.id.tvAction1))));

        // Meera's row bound again to Rahul's sent request: its tap no longer accepts Meera.
        RecyclerView.ViewHolder recycled = row(list, 0);
        ((FriendListingAdapter) list.getAdapter()).onBindViewHolder(recycled, 1);
        assertEquals("Request sent", text(recycled, R.id.tvAction1));
        recycled.itemView.findViewById(R.id.tvAction1).performClick();
        // Waits for the progress dialog the tap opens to close, so the friend list below is read
        // after the request has finished.
        assertTrue(idleUntil(() -> !CustomProgressDialog.getInstance().isShowing()));
        // The friend list is unchanged, which shows the recycled tap did not accept the pending
        // request.
        assertEquals(List.of("Vikram Nair"), friendNames(search));

        // Rahul has the request and its message.
        login("u_rahul");
        List<SearchFriendListApiResponse.Datum> requests = new ArrayList<>();
        // Page 1 with empty search text; success wraps the lambda as the API callback, and the
        // lambda collects the returned rows.
        CommonApiCalls.getInstance().friendRequestList(search, 1, "", success(r -> requests.addAll(((SearchFriendListApiResponse) r).getData())));
        // idleUntil keeps the main looper running until the callback fills the list, or gives
        // false and fails the assert.
        assertTrue(idleUntil(() -> requests.size() == 1));
        assertEquals("u_asha", requests.get(0).getUserKey());
        // Read as the recipient, because login switched the session above.
        List<UserMessageListApiResponse.Datum> messages = messages(search);
        assertEquals(1, messages.size());
        assertEquals("Asha Rao sent you a friend request.", messages.get(0).getMessage());
    }

    @Test
    public void searchListsNoFriendAndShowsTheEmptyTextInstead() throws Exception {
        // A null intent is enough: the search screen is opened here with no extras.
        SearchFriendActivity search = start(SearchFriendActivity.class, null);
        EditText box = search.findViewById(R.id.edTitle);
        // Vikram is her friend already.
        box.setText("Vikram");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An exact match for an existing friend gives no rows, so the screen shows its empty text.
        assertEquals("Oops. We could not find any users. Please modify the search and try again.", emptyText(search));
    }

    // ---- 27. friend requests ----

    @Test
    public void acceptingARequestMakesBothFriendsAndEmptiesTheList() throws Exception {
        // Goes through the profile tab row so the test covers the path a user takes to this
        // screen.
        FriendRequestListActivity requests = fromProfile(R.id.llFriendRequests, FriendRequestListActivity.class);
        RecyclerView list = list(requests, 1);
        assertEquals("Meera Iyer sent you a friend request.", text(row(list, 0), R.id.tvUserName));
        // Before accepting, the requester's friends-only post is missing from this user's feed.
        assertFalse(visibleTitles(requests).contains("Family Portrait"));

        // On a request row the first action accepts and the second rejects.
        row(list, 0).itemView.findViewById(R.id.tvAction1).performClick();
        assertSnack(requests, "Request accepted");
        assertEquals("You don't have any pending friend requests.", emptyText(requests));

        // Each now sees the other's friends-only post.
        assertTrue(visibleTitles(requests).contains("Family Portrait"));
        login("u_meera");
        // After switching to the requester, the other user's friends-only post shows in her feed
        // too, so the friendship holds both ways.
        assertTrue(visibleTitles(requests).contains("Temple Sketch"));
    }

    @Test
    public void rejectingARequestDropsItWithoutAFriendship() throws Exception {
        FriendRequestListActivity requests = fromProfile(R.id.llFriendRequests, FriendRequestListActivity.class);
        RecyclerView list = list(requests, 1);
        // The second action rejects the request.
        row(list, 0).itemView.findViewById(R.id.tvAction2).performClick();
        assertSnack(requests, "Request rejected");
        assertEquals("You don't have any pending friend requests.", emptyText(requests));
        // Only the earlier friend remains; rejecting added no friendship.
        assertEquals(List.of("Vikram Nair"), friendNames(requests));
    }

    // ---- 28. friends and unfriend ----

    @Test
    public void unfriendAsksFirstThenRemovesTheFriendshipForBoth() throws Exception {
        FriendListActivity friends = fromProfile(R.id.llFriends, FriendListActivity.class);
        RecyclerView list = list(friends, 1);
        assertEquals("Vikram Nair", text(row(list, 0), R.id.tvUserName));
        assertEquals("Unfriend", text(row(list, 0), R.id.tvAction1));

        // Cancel keeps him.
        row(list, 0).itemView.findViewById(R.id.tvAction1).performClick();
        // getLatestDialog gives the dialog most recently shown, here the confirmation the tap just
        // opened.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to remove Vikram Nair from your friend list?",
                ((TextView) ask.findViewById(R.id.tvMessage)).getText().toString());
        // btnLater cancels the dialog; btnUpdate, used further down, confirms it.
        ask.findViewById(R.id.btnLater).performClick();
        // Gives any async work time to finish, so an unwanted removal would show in the check
        // below.
        idleFor(500);
        assertEquals(List.of("Vikram Nair"), friendNames(friends));

        row(list, 0).itemView.findViewById(R.id.tvAction1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate).performClick();
        assertSnack(friends, "Successfully removed from friends");
        assertEquals("You haven't added any friends yet. Add friends and you will see more posts.", emptyText(friends));
        // Logging in as the removed friend checks the other side: only his remaining friend is
        // left.
        login("u_vikram");
        assertEquals(List.of("Rahul Das"), friendNames(friends));
    }

    /** Eleven new users ask Asha: her requests, messages and (once she accepts them) friends span two pages. */
    @Test
    public void requestsMessagesAndFriendsArePagedByTen() throws Exception {
        // A plain Activity is enough as the context the API calls need; the pupils' keys are kept
        // for accepting below.
        List<String> pupils = pupilsAskAsha(start(Activity.class, null));

        FriendRequestListActivity requests = start(FriendRequestListActivity.class, null);
        // The first page stops at ten of the twelve requests: eleven from the pupils plus the
        // seeded one.
        RecyclerView requestList = list(requests, 10);
        // Scrolling to the last row of page one makes the list ask for page two, which brings the
        // count to 12.
        requestList.scrollToPosition(9);
        assertTrue(idleUntil(() -> requestList.getAdapter().getItemCount() == 12));

        // She accepts the eleven; Meera's request stays.
        for (String pupil : pupils) {
            // answer runs each call and waits for its callback, so the eleven accepts finish one
            // by one before the friend list opens.
            answer(done -> CommonApiCalls.getInstance().requestAcceptReject(requests, pupil, "1", done));
        }
        // Page 2 of her friends fails, then comes for a list reloaded meanwhile, then for the list shown.
        RecyclerView friendList = list(start(FriendListActivity.class, null), 10);
        // The refresh posts EBRefreshCart, which open list screens react to by reloading, giving
        // the stale page two a reloaded list to land on.
        pageTwoAfterAFailure(friendList, 12, R.id.tvUserName, () -> EventBus.getDefault().post(new EBRefreshCart()));
        // The earlier friend comes after the eleven new ones, in the last row, index 11.
        assertEquals("Vikram Nair", text(row(friendList, 11), R.id.tvUserName));

        MyMessageListActivity messages = start(MyMessageListActivity.class, null);
        RecyclerView messageList = list(messages, 10);
        messageList.scrollToPosition(9);
        assertTrue(idleUntil(() -> messageList.getAdapter().getItemCount() == 12));
        // The seeded request's message sits last, behind the eleven from the pupils.
        assertEquals("Meera Iyer sent you a friend request.", text(row(messageList, 11), R.id.tvMessage));
    }

    /**
     * Page 2 of the requests, the messages and a search for the eleven pupils: it fails, comes for a
     * list reloaded meanwhile, and at last comes for the list shown.
     */
    @Test
    public void aFailedOrStalePageTwoLeavesTheListsWhole() throws Exception {
        // The returned keys are not needed; only the pending requests and their messages matter
        // here.
        pupilsAskAsha(start(Activity.class, null));
        Runnable refresh = () -> EventBus.getDefault().post(new EBRefreshCart());
        // Twelve rows for both lists: the eleven pupils plus the one seeded request and its
        // message.
        pageTwoAfterAFailure(list(start(FriendRequestListActivity.class, null), 10), 12, R.id.tvUserName, refresh);
        pageTwoAfterAFailure(list(start(MyMessageListActivity.class, null), 10), 12, R.id.tvMessage, refresh);

        SearchFriendActivity search = start(SearchFriendActivity.class, null);
        EditText box = search.findViewById(R.id.edTitle);
        box.setText("Pupil");
        // Repeating the search reloads the list, so it serves as the reload for the stale page-two
        // case too.
        Runnable find = () -> box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        find.run();
        // Eleven rows, because only the pupils' names contain "Pupil".
        pageTwoAfterAFailure(list(search, 10), 11, R.id.tvUserName, find);
    }

    // ---- 31. messages ----

    @Test
    public void theBellOpensTheMessagesAndATapMarksOneRead() throws Exception {
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        TextView bell = home.findViewById(R.id.tvNotifyCount);
        assertTrue(idleUntil(() -> bell.getVisibility() == View.VISIBLE));
        // One unread message, the one sent with the seeded request.
        assertEquals("1", bell.getText().toString());

        home.findViewById(R.id.bmNotification).performClick();
        MyMessageListActivity messages = open(MyMessageListActivity.class);
        RecyclerView list = list(messages, 1);
        assertEquals("Meera Iyer", text(row(list, 0), R.id.tvUserName));
        assertEquals("Meera Iyer sent you a friend request.", text(row(list, 0), R.id.tvMessage));
        // ivUnreadMessage is visible while the message is unread.
        assertEquals(View.VISIBLE, row(list, 0).itemView.findViewById(R.id.ivUnreadMessage).getVisibility());

        row(list, 0).itemView.performClick();
        // The holder at position 0 can be null or bound again after the tap, so each poll looks it
        // up afresh.
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.ivUnreadMessage).getVisibility() == View.INVISIBLE));

        // Back on the feed the count is gone.
        controller.pause().resume();
        idleFor(500);
        assertEquals(View.GONE, bell.getVisibility());
    }

    @Test
    public void messagesShowTheEmptyTextWhenThereAreNone() throws Exception {
        // u_rahul has no messages, so the list loads empty.
        login("u_rahul");
        MyMessageListActivity messages = start(MyMessageListActivity.class, null);
        assertEquals("Oops. You don't have any notifications for now.", emptyText(messages));
    }

    // ---- 37. opening the app from a notification ----

    @Test
    public void aFriendRequestNotificationOpensTheRequestsThroughTheProfileTab() throws Exception {
        // A type 2 notification keyed by the requester, opened before any screen exists.
        openNotification("2", "u_meera");
        // The handler only stores type and key in the session; routing waits until the home screen
        // starts.
        assertEquals("2", SessionManager.DeviceInfo.getInstance().getNotificationType());
        assertEquals("u_meera", SessionManager.DeviceInfo.getInstance().getNotificationKey());

        HomeActivity home = home().get();
        idle();
        // The stored type sends home to the profile tab, which then launches the requests screen.
        assertTrue(shown(home) instanceof ProfileFragment);
        FriendRequestListActivity requests = open(FriendRequestListActivity.class);
        assertEquals("Meera Iyer sent you a friend request.", text(row(list(requests, 1), 0), R.id.tvUserName));
        // Type and key are cleared once used, so a later launch of home does not route again.
        assertEquals("", SessionManager.DeviceInfo.getInstance().getNotificationType());
        assertEquals("", SessionManager.DeviceInfo.getInstance().getNotificationKey());
    }

    @Test
    public void typesFourAndSevenOpenTheHomeTabAndAreCleared() throws Exception {
        // Both types run through the same checks, each with a fresh home screen.
        for (String type : new String[]{"4", "7"}) {
            openNotification(type, "p02");
            HomeActivity home = home().get();
            idle();
            assertTrue(shown(home) instanceof HomeFragment);
            // getNextStartedActivity returns null when nothing further was launched, so these
            // types open no screen beyond home.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals("", SessionManager.DeviceInfo.getInstance().getNotificationType());
            assertEquals("", SessionManager.DeviceInfo.getInstance().getNotificationKey());
        }
    }

    // ---- helpers ----

    /** Eleven new users, Pupil 0 to Pupil 10, each send Asha a friend request; their keys. */
    private List<String> pupilsAskAsha(Activity any) throws InterruptedException {
        List<String> pupils = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // %02d pads to two digits, so i = 3 gives 9000000003; each pupil gets a distinct
            // ten-digit number.
            String mobile = String.format("90000000%02d", i);
            String name = "Pupil " + i;
            // Asking for an OTP first makes the server hold one that registration can then use.
            answer(done -> CommonApiCalls.getInstance().sendOTP(any, mobile, "1", done));
            String otp = server.lastOtp(mobile);
            // Registration takes the OTP the server issued, and the user key it returns names the
            // new pupil.
            String userKey = ((RegistrationApiResponse) answer(done -> CommonApiCalls.getInstance().registration(any, name,
                    "pupil1234", otp, mobile, "", "", "", "", done))).getUser_key();
            pupils.add(userKey);
            // The friend request must come from the pupil, so the session switches before sending
            // it.
            login(userKey);
            answer(done -> CommonApiCalls.getInstance().sendFriendRequest(any, "u_asha", "1", done));
        }
        // Logs back in as the seeded user, so the caller goes on in her session.
        login("u_asha");
        return pupils;
    }

    /** Hands the handler the app gave OneSignal an opened notification, built from its push payload. */
    private static void openNotification(String type, String key) throws Exception {
        // The custom field holds JSON as a string, made by toString; its a object carries the type
        // and key the app routes on.
        JSONObject payload = new JSONObject()
                .put("alert", "Something happened")
                .put("custom", new JSONObject().put("i", "n-" + type)
                        .put("a", new JSONObject().put("type", type).put("key", key)).toString());
        // This OSNotification constructor is not public, so it is reached through reflection.
        Constructor<OSNotification> fromPayload = OSNotification.class.getDeclaredConstructor(JSONObject.class);
        fromPayload.setAccessible(true);
        OSNotificationOpenedResult opened = new OSNotificationOpenedResult(fromPayload.newInstance(payload),
                new OSNotificationAction(OSNotificationAction.ActionType.Opened, null));
        // A static field, so get takes null as its target; it holds the handler the app set at
        // startup.
        Field handler = OneSignal.class.getDeclaredField("notificationOpenedHandler");
        handler.setAccessible(true);
        ((OneSignal.OSNotificationOpenedHandler) handler.get(null)).notificationOpened(opened);
    }

    private ActivityController<HomeActivity> home() {
        // setup drives the activity through create, start and resume until it is visible.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        screens.add(home);
        return home;
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Robolectric builds a default intent when null is passed.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Starts the screen that the app has just asked to open, which must be of that class. */
    private <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        // startNext takes the intent the app last asked to start.
        ActivityController<T> controller = startNext(screen);
        screens.add(controller);
        return controller.get();
    }

    /** Opens the profile tab, taps its row and starts the screen that row opens. */
    private <T extends Activity> T fromProfile(int rowId, Class<T> screen) throws InterruptedException {
        HomeActivity home = home().get();
        profileTab();
        home.findViewById(rowId).performClick();
        return open(screen);
    }

    private static Fragment shown(HomeActivity home) {
        // main_frame holds the fragment of the tab now shown.
        return home.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    /** The screen's list once it holds that many rows. */
    private static RecyclerView list(Activity screen, int rows) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rvFriendList);
        // The count must match exactly, so an extra page loaded too early makes the wait fail
        // instead of passing.
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.isShown() && list.getAdapter().getItemCount() == rows));
        return list;
    }

    /** The titles of the home feed of the logged-in user (both pages). */
    private static List<String> visibleTitles(Activity screen) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        // feedPosts yields the posts of both feed pages for the logged-in user.
        for (PostListApiResponse.Datum post : feedPosts(screen)) {
            titles.add(post.getTitle());
        }
        return titles;
    }

    private static List<String> friendNames(Activity screen) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (SearchFriendListApiResponse.Datum friend
                : ((SearchFriendListApiResponse) answer(done -> CommonApiCalls.getInstance().friendList(screen, 1, "", done))).getData()) {
            names.add(friend.getName());
        }
        return names;
    }

    private static List<UserMessageListApiResponse.Datum> messages(Activity screen) throws InterruptedException {
        // Only page 1 of the logged-in user's messages.
        return ((UserMessageListApiResponse) answer(done -> CommonApiCalls.getInstance().userMessageList(screen, 1, done))).getData();
    }
}
