package com.pellavan.artit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pellavan.artit.activitys.HomeActivity;
import com.pellavan.artit.activitys.OrderDetailsActivity;
import com.pellavan.artit.activitys.SplashScreenWSActivity;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.AddressListApiResponse;
import com.pellavan.artit.models.PostCartItemModel;
import com.pellavan.artit.models.PostCartModel;
import com.pellavan.artit.utils.app.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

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
        // Asha (seed) is the stored user: she sees 12 posts, two pages of 10.
        SessionManager.User.getInstance().setUserKey("u_asha");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startOpensHomeWithTheFeedPagedForAStoredUser() throws Exception {
        List<Activity> screens = Start.follow(Start.launcherIntent(), false);
        assertEquals(Arrays.asList(SplashScreenWSActivity.class, HomeActivity.class), Start.types(screens));

        Activity home = screens.get(1);
        RecyclerView feed = home.findViewById(R.id.rvFeed);
        // The friends header and the first page.
        assertTrue(Start.idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 11, 5000));
        assertTrue(Start.texts(home).contains("Friends"));

        // Reaching the end loads page 2.
        feed.scrollToPosition(10);
        assertTrue(Start.idleUntil(() -> feed.getAdapter().getItemCount() == 13, 5000));
    }

    @Test
    public void ordersTabListsAPlacedOrderAndOpensItsDetails() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        placeOrder(home, "p03");

        // Tab 4 of the bottom bar.
        HomeActivity.meowBottomNavigation.getChildAt(3).performClick();
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        assertTrue(Start.idleUntil(() -> {
            RecyclerView orders = home.findViewById(R.id.rvFriendList);
            row[0] = orders == null ? null : orders.findViewHolderForAdapterPosition(0);
            return row[0] != null;
        }, 5000));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvFriendList)).getAdapter().getItemCount());
        String orderNo = ((TextView) row[0].itemView.findViewById(R.id.tvOrderNumber)).getText().toString();
        assertTrue(orderNo, orderNo.startsWith("Order ID : AR"));
        assertEquals("1 item", ((TextView) row[0].itemView.findViewById(R.id.txt_item_count)).getText().toString());

        row[0].itemView.performClick();
        Intent details = Start.nextStarted(1000);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        TextView orderId = screen.findViewById(R.id.tvOrderID);
        assertTrue(Start.idleUntil(() -> orderId.getText().toString().equals(orderNo), 5000));
    }

    /**
     * Places an order of the post as the cart does, through the app's own request.
     */
    private void placeOrder(Activity activity, String postKey) throws Exception {
        String[] addressKey = new String[1];
        CommonApiCalls.getInstance().addressList(activity, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                addressKey[0] = ((AddressListApiResponse) object).getData().get(0).getAddress_key();
            }

            @Override
            public void onFailure(String reason) {
            }
        });
        assertTrue(Start.idleUntil(() -> addressKey[0] != null, 5000));

        PostCartModel cart = new PostCartModel();
        cart.setAddress_key(addressKey[0]);
        cart.setUse_reward("0");
        cart.setUser_key(SessionManager.User.getInstance().getUserKey());
        cart.setPost(new ArrayList<>(Arrays.asList(new PostCartItemModel(postKey, "1"))));
        RequestBody body = RequestBody.create(new Gson().toJson(cart), MediaType.parse("application/json; charset=utf-8"));
        boolean[] placed = new boolean[1];
        CommonApiCalls.getInstance().checkoutConfirm(activity, body, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                placed[0] = true;
            }

            @Override
            public void onFailure(String reason) {
            }
        });
        assertTrue(Start.idleUntil(() -> placed[0], 5000));
    }
}
