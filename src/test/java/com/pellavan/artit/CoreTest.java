/*
 * Robolectric tests of app rules that the screens rely on. Each test gets a fresh stub server and
 * cleared app statics and local store from setUp. tearDown closes the shared progress dialog and
 * the snackbar queue, then stops the server. Server answers arrive on other threads, so checks
 * that depend on them wait through Screens.idleUntil or nextStarted.
 */
package com.pellavan.artit;

import static com.pellavan.artit.Screens.idleUntil;
import static com.pellavan.artit.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.pellavan.artit.activitys.SplashScreenWSActivity;
import com.pellavan.artit.activitys.SuccessActivity;
import com.pellavan.artit.activitys.TourActivity;
import com.pellavan.artit.database.CartDB;
import com.pellavan.artit.database.CommonCallbackNew;
import com.pellavan.artit.utils.app.Constants;
import com.pellavan.artit.utils.app.ConstantsInternal;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import stubserver.StubServer;

/**
 * The rules the screens rest on, as the app uses them: the update check, money, the click debounce
 * and the shop cart.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /**
     * Started fresh in setUp for each test and stopped in tearDown.
     */
    StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        Screens.reset();
    }

    @After
    public void tearDown() throws Exception {
        Screens.cleanUp();
        server.stop();
    }

    /** Counts the listener's answers. */
    static class Outcome implements CommonCallbackNew.Listener {
        int success;
        int failure;

        @Override
        public void onSuccess() {
            success++;
        }

        @Override
        public void onFailure() {
            failure++;
        }
    }

    @Test
    public void splashAsksForUpdateOnlyWhenTheServerVersionIsNewer() throws Exception {
        // Installed: versionName 1.0. "1.0.0" is the same version, although longer as text.
        server.setAppVersion("1.0.0");
        // Compared part by part, "1.0" and "1.0.0" are equal because a missing part counts as 0.
        // So no update dialog appears and the splash continues to the tour.
        Robolectric.buildActivity(SplashScreenWSActivity.class).setup();
        // The splash opens the next screen from a timer of 3 s real time.
        Intent next = nextStarted();
        assertEquals(TourActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(updateDialogShown());

        // Here the third part is 10 against a missing 0, so the server is newer. The dialog
        // appears once the version answer is posted back to the main looper.
        server.setAppVersion("1.0.10");
        Robolectric.buildActivity(SplashScreenWSActivity.class).setup();
        assertTrue(idleUntil(CoreTest::updateDialogShown));
    }

    private static boolean updateDialogShown() {
        // getShownDialogs lists every dialog shown so far, closed ones included. So the dialog
        // must also be showing now and carry the new-version title.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.tvTitle);
            if (dialog.isShowing() && title != null && Constants.NewVersion.equals(title.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void moneyShowsTheCurrencyAndTwoDecimalsAndZeroForNoNumber() {
        assertEquals("\u20B9125.50", CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal("125.5"));
        // 450.0 - 425.0 is exactly 25.0. This passes a double, which checks the numeric overload.
        assertEquals("\u20B925.00", CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(450.0 - 425.0));
        assertEquals("\u20B90.00", CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(""));
        // The cast picks the String overload for null.
        assertEquals("\u20B90.00", CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal((String) null));
        assertEquals("\u20B90.00", CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal("n/a"));
    }

    @Test
    public void clickIntervalLetsOneTapThroughPerInterval() {
        // Zeroing the last tap time lets the first call through whatever the clock reads.
        ConstantsInternal.mLastClickTime = 0;
        assertTrue(CommonFunctions.getInstance().clickInterval());
        assertFalse(CommonFunctions.getInstance().clickInterval());
        // One millisecond short of Interval the tap is still blocked. At exactly Interval it
        // passes, so the wait is Interval ms after the last accepted tap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ConstantsInternal.Interval - 1));
        assertFalse(CommonFunctions.getInstance().clickInterval());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(CommonFunctions.getInstance().clickInterval());
    }

    @Test
    public void successScreenEmptiesTheShopCart() {
        Outcome added = new Outcome();
        CartDB.getInstance().addItem("101", "Photo Frame", "product_frame.png", "Teak frame for A4 prints", "1", "1",
                "piece", "1", "450", "399", "", "", "", "", added);
        // Checked right after the call with no idling, so addItem is expected to report success
        // before it returns.
        assertEquals(1, added.success);
        assertEquals(1, CartDB.getInstance().getItems().size());

        // setup runs the screen through to resumed, so the cart must already be empty by then.
        Robolectric.buildActivity(SuccessActivity.class).setup();
        assertEquals(0, CartDB.getInstance().getItems().size());
    }
}
