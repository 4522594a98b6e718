package com.pellavan.artit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellavan.artit.activitys.SplashScreenWSActivity;
import com.pellavan.artit.activitys.TourActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Starts the app as its host does here: the server stand-in on this machine, then the launcher
 * activity of the manifest under Robolectric, following each screen that one opens. With
 * `mvn -B test -Dtest=Start` it prints every screen's name and visible texts; in a plain run it
 * only checks that a new user gets from the splash to the tour.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        Screens.cleanUp();
        server.stop();
    }

    @Test
    public void start() throws Exception {
        List<Activity> screens = follow(launcherIntent(), "Start".equals(System.getProperty("test")));
        assertEquals(Arrays.asList(SplashScreenWSActivity.class, TourActivity.class), types(screens));
    }

    /**
     * The activity the manifest names as launcher, as the host resolves it.
     */
    static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        return main.setClassName(app, info.activityInfo.name);
    }

    /**
     * Starts the screen of the intent and each one it opens in turn, until one opens no other.
     */
    static List<Activity> follow(Intent intent, boolean print) throws Exception {
        List<Activity> screens = new ArrayList<>();
        while (intent != null && screens.size() < 10) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            screens.add(screen);
            // The splash opens the next screen from a timer of 3 s real time.
            intent = Screens.started();
            if (print) {
                print(screen);
            }
        }
        return screens;
    }

    static List<Class<?>> types(List<Activity> screens) {
        List<Class<?>> types = new ArrayList<>();
        for (Activity screen : screens) {
            types.add(screen.getClass());
        }
        return types;
    }

    /**
     * The texts of the shown text views of the screen, in layout order.
     */
    static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
