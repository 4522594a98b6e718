/*
 * Drives CommonApiCalls against a stub server that is started fresh for each test, with a
 * ChangePasswordActivity as the activity each call is given. Every call takes a Result listener,
 * and await runs the main looper until that listener has recorded an answer, so the test reads the
 * results in call order. The one test logs in as a seed user to store her key and fetches the
 * categories to get a real key. It then posts two seed pictures with a price and reads the user's
 * posts back to compare each field and the downloaded image bytes.
 */
package com.pellavan.artit.api;

import static com.pellavan.artit.Screens.download;
import static com.pellavan.artit.Screens.idleUntil;
import static com.pellavan.artit.Screens.seedFile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pellavan.artit.Screens;
import com.pellavan.artit.TestServer;
import com.pellavan.artit.activitys.ChangePasswordActivity;
import com.pellavan.artit.apimodel.CategoryListApiResponse;
import com.pellavan.artit.apimodel.LoginApiResponse;
import com.pellavan.artit.apimodel.PostListApiResponse;
import com.pellavan.artit.utils.app.SessionManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * CommonApiCalls against the server stand-in: a multipart post arrives whole.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonApiCallsTest {

    /** Records what a call hands to its listener. */
    static class Result implements APICommonCallback.Listener {
        /**
         * Holds the raw response object; the caller casts it to the response type of the call it
         * made, such as LoginApiResponse for login.
         */
        Object success;
        String failure;
        /**
         * Both callbacks set this flag and await polls only the flag, so a failure ends the wait
         * just as a success does.
         */
        boolean done;

        @Override
        public void onSuccess(Object object) {
            success = object;
            done = true;
        }

        @Override
        public void onFailure(String message) {
            failure = message;
            done = true;
        }
    }

    StubServer server;
    Activity activity;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Every call in these tests takes this activity as its first argument.
        activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Screens.cleanUp();
        server.stop();
        // MyApplication sets Picasso's process-wide instance, which outlives the test's
        // application; the next test's application sets it again.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        // The field is private, so access must be opened before it can be cleared; for a static
        // field the instance argument of set is ignored.
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Runs the main looper, where Retrofit hands over the answer, until the listener has it. */
    static Result await(Result result) throws InterruptedException {
        assertTrue("no answer reached the listener", idleUntil(() -> result.done));
        return result;
    }

    Result login(String mobile, String password) throws InterruptedException {
        Result result = new Result();
        CommonApiCalls.getInstance().login(activity, mobile, password, result);
        return await(result);
    }

    @Test
    public void addPostArrivesWithItsPartsWhole() throws Exception {
        // Stores the key of the logged-in user in the session, so the later categoryList, addPost
        // and myPosts calls run as that user; if the login fails, success is null and this chain
        // throws a NullPointerException.
        SessionManager.User.getInstance().setUserKey(
                ((LoginApiResponse) login("9876543211", "vikram1234").success).getUser_details().get(0).getUser_key());
        Result categories = new Result();
        CommonApiCalls.getInstance().categoryList(activity, categories);
        // Index 1 takes the second category, so the seed must hold at least two.
        String categoryKey = ((CategoryListApiResponse) await(categories).success).getData().get(1).getCategoryKey();
        File first = seedFile("post_red.png");
        File second = seedFile("post_teal.png");

        Result added = new Result();
        // The five picture arguments put the files in the first and third slots and leave the
        // other three empty; the reads below show where the server stores them.
        CommonApiCalls.getInstance().addPost(activity, categoryKey, "Harbour at dusk", "Oil on canvas, 40 x 50 cm", "2",
                first.getPath(), "", second.getPath(), "", "", "150", added);
        // Only the absence of a failure message is checked here; the post itself is checked by
        // reading it back through myPosts.
        assertNull(await(added).failure);

        Result mine = new Result();
        CommonApiCalls.getInstance().myPosts(activity, 1, mine);
        PostListApiResponse.Datum post = null;
        // Scans only page 1 of the user's posts; if several posts share the title, the last one
        // wins.
        for (PostListApiResponse.Datum datum : ((PostListApiResponse) await(mine).success).getData()) {
            if (datum.getTitle().equals("Harbour at dusk")) {
                post = datum;
            }
        }
        assertNotNull("the new post is not among the user's posts", post);
        assertEquals("Oil on canvas, 40 x 50 cm", post.getDescription());
        assertEquals(categoryKey, post.getCategoryKey());
        assertEquals("2", post.getPostType());
        assertEquals("150", post.getPrice());
        // The two pictures, packed to the front in the order given, with their bytes intact.
        assertArrayEquals(Files.readAllBytes(first.toPath()), download(post.getImage1()));
        assertArrayEquals(Files.readAllBytes(second.toPath()), download(post.getImage2()));
        // Only two files were sent, so after packing nothing is left for slot 3, which comes back
        // as an empty string.
        assertEquals("", post.getImage3());
    }
}
