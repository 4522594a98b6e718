package com.pellavan.artit;

import static com.pellavan.artit.Screens.idleUntil;
import static com.pellavan.artit.Screens.nextStarted;
import static com.pellavan.artit.Screens.placeOrder;
import static com.pellavan.artit.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.activitys.HomeActivity;
import com.pellavan.artit.activitys.OrderDetailsActivity;
import com.pellavan.artit.activitys.SplashScreenWSActivity;
import com.pellavan.artit.utils.app.SessionManager;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The screens of issue 6 as the app joins them: the start of a stored user, the home feed with its
 * paging, and the orders tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Screens.reset();
        // Asha (seed) is the stored user: she sees 12 posts, two pages of 10.
        SessionManager.User.getInstance().setUserKey("u_asha");
    }

    @After
    public void tearDown() throws Exception {
        Screens.cleanUp();
        server.stop();
    }

    @Test
    public void startOpensHomeWithTheFeedPagedForAStoredUser() throws Exception {
        List<Activity> screens = Start.follow(Start.launcherIntent(), false);
        assertEquals(Arrays.asList(SplashScreenWSActivity.class, HomeActivity.class), Start.types(screens));

        Activity home = screens.get(1);
        RecyclerView feed = home.findViewById(R.id.rvFeed);
        // The friends header and the first page.
        assertTrue(idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 11));
        assertTrue(Start.texts(home).contains("Friends"));

        // Reaching the end loads page 2.
        feed.scrollToPosition(10);
        assertTrue(idleUntil(() -> feed.getAdapter().getItemCount() == 13));
    }

    @Test
    public void ordersTabListsAPlacedOrderAndOpensItsDetails() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        placeOrder(home, "p03");

        // Tab 4 of the bottom bar.
        HomeActivity.meowBottomNavigation.getChildAt(3).performClick();
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        assertTrue(idleUntil(() -> {
            RecyclerView orders = home.findViewById(R.id.rvFriendList);
            row[0] = orders == null ? null : orders.findViewHolderForAdapterPosition(0);
            return row[0] != null;
        }));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvFriendList)).getAdapter().getItemCount());
        String orderNo = text(row[0], R.id.tvOrderNumber);
        assertTrue(orderNo, orderNo.startsWith("Order ID : AR"));
        assertEquals("1 item", text(row[0], R.id.txt_item_count));

        row[0].itemView.performClick();
        Intent details = nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        TextView orderId = screen.findViewById(R.id.tvOrderID);
        assertTrue(idleUntil(() -> orderId.getText().toString().equals(orderNo)));
    }
}
