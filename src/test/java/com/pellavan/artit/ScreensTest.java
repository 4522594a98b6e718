package com.pellavan.artit;

import static com.pellavan.artit.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.activitys.HomeActivity;
import com.pellavan.artit.activitys.SplashScreenWSActivity;
import com.pellavan.artit.utils.app.SessionManager;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The start of a stored user as the app joins its screens: splash, home and the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Screens.reset();
        // Asha (seed) is the stored user: she sees 12 posts, the first page holds 10.
        SessionManager.User.getInstance().setUserKey("u_asha");
    }

    @After
    public void tearDown() throws Exception {
        Screens.cleanUp();
        server.stop();
    }

    @Test
    public void startOpensHomeWithTheFeedForAStoredUser() throws Exception {
        List<Activity> screens = Start.follow(Start.launcherIntent(), false);
        assertEquals(Arrays.asList(SplashScreenWSActivity.class, HomeActivity.class), Start.types(screens));

        Activity home = screens.get(1);
        RecyclerView feed = home.findViewById(R.id.rvFeed);
        // The friends header and the first page.
        assertTrue(idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 11));
        assertTrue(Start.texts(home).contains("Friends"));
    }
}
