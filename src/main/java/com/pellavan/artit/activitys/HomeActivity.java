/*
 * Hosts the main screen: a five-item bottom navigation whose ids map to fragments swapped into
 * main_frame. Ids 3 and 4 need a non-empty user key; without one a login dialog opens instead.
 * Showing any tab other than Home sets haveToLoadHomeFragment, so back first returns to Home. From
 * Home, the app exits only on two back presses within 2 seconds. At start, a notification type
 * saved in SessionManager chooses the first tab.
 */
package com.pellavan.artit.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pellavan.artit.R;
import com.pellavan.artit.databinding.ActivityHomeBinding;
import com.pellavan.artit.fragments.FavoriteFragment;
import com.pellavan.artit.fragments.HomeFragment;
import com.pellavan.artit.fragments.OrdersFragment;
import com.pellavan.artit.fragments.ProfileFragment;
import com.pellavan.artit.fragments.SearchFragment;
import com.pellavan.artit.utils.app.Constants;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.hk.kbottomnavigation.KBottomNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HomeActivity extends AppCompatActivity {


    ActivityHomeBinding mBinding;
    /**
     * Static copy of the fragment container id, set in onCreate for other classes;
     * replace_fragment itself uses R.id.main_frame directly.
     */
    public static int containerID = 0;
    /**
     * Static so other classes can switch tabs. onDestroy clears it only if it still points at this
     * instance's view.
     */
    public static KBottomNavigation meowBottomNavigation;


    /**
     * True while a non-Home tab is shown; onBackPressed reads it to return to Home instead of
     * starting the exit flow.
     */
    public static Boolean haveToLoadHomeFragment = false;
    /**
     * Set by the first back press on Home and reset by a 2000 ms timer; a second press before the
     * reset exits.
     */
    boolean doubleBackToExitPressedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        mBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        containerID = R.id.main_frame;

        // Closes a tour screen still on the back stack so back from Home cannot return to it.
        if (TourActivity.mActivity != null) {
            TourActivity.mActivity.finish();
        }

        CommonFunctions.getInstance().ChangeStatusBarColor(HomeActivity.this);
        meowBottomNavigation = findViewById(R.id.bmNavi);

        /** Whenever we add a fragment to bottom nav we have to pass id and image resource like below*/
        meowBottomNavigation.add(new KBottomNavigation.Model(1, R.drawable.bm_first));
        meowBottomNavigation.add(new KBottomNavigation.Model(2, R.drawable.bm_second));
        meowBottomNavigation.add(new KBottomNavigation.Model(3, R.drawable.ic_center));
        meowBottomNavigation.add(new KBottomNavigation.Model(4, R.drawable.ics_friends));
        meowBottomNavigation.add(new KBottomNavigation.Model(5, R.drawable.bm_fifth));


        /** manage click listener id wise like below*/
        meowBottomNavigation.setOnClickMenuListener(new Function1<KBottomNavigation.Model, Unit>() {
            @Override
            public Unit invoke(KBottomNavigation.Model model) {

                if (model.getId() == 1) {
                    haveToLoadHomeFragment = false;

                    replace_fragment(new HomeFragment());

                } else if (model.getId() == 2) {
                    haveToLoadHomeFragment = true;
                    replace_fragment(new SearchFragment());

                } else if (model.getId() == 3) {
                    // An empty user key means no signed-in user. The login dialog opens, and the
                    // current fragment and flag stay unchanged.
                    if (SessionManager.User.getInstance().getUserKey().isEmpty()) {
                        CommonFunctions.getInstance().showLoginDialog(HomeActivity.this);
                    } else {
                        haveToLoadHomeFragment = true;
                        replace_fragment(new FavoriteFragment());
                    }

                } else if (model.getId() == 4) {

                    if (SessionManager.User.getInstance().getUserKey().isEmpty()) {
                        CommonFunctions.getInstance().showLoginDialog(HomeActivity.this);
                    } else {
                        haveToLoadHomeFragment = true;
                        replace_fragment(new OrdersFragment());
                    }

                } else if (model.getId() == 5) {
                    haveToLoadHomeFragment = true;
                    replace_fragment(new ProfileFragment());
                }

                // The listener is a Kotlin Function1 returning Unit; Java code returns null, which
                // Kotlin accepts for Unit.
                return null;
            }
        });

        // Notification routing runs only when both a notification type and a user key are stored;
        // otherwise Home is shown.
        if (!SessionManager.DeviceInfo.getInstance().getNotificationType().isEmpty() && !SessionManager.User.getInstance().getUserKey().isEmpty()) {

            String mType = SessionManager.DeviceInfo.getInstance().getNotificationType();
            SessionManager.DeviceInfo.getInstance().getNotificationKey();
            // Type "7" clears the stored type and key before opening Home, while type "4" opens
            // Home and leaves them stored.
            if (mType.equals("7")) {
                SessionManager.DeviceInfo.getInstance().setNotificationType("");
                SessionManager.DeviceInfo.getInstance().setNotificationKey("");
                meowBottomNavigation.show(1, true);
                replace_fragment(new HomeFragment());

            } else if (mType.equals("4")) {
                meowBottomNavigation.show(1, true);
                replace_fragment(new HomeFragment());
            } else {
                // Any other type opens Profile, which opens its screen and clears it. The flag is
                // set so back returns to Home.
                haveToLoadHomeFragment = true;
                replace_fragment(new ProfileFragment());
                meowBottomNavigation.show(5, true);

            }
        } else {
            meowBottomNavigation.show(1, true);
            replace_fragment(new HomeFragment());

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compared by identity, so a newer HomeActivity that has already replaced the static
        // reference keeps its own view.
        if (meowBottomNavigation == mBinding.bmNavi) {
            meowBottomNavigation = null;
        }
    }

    public void replace_fragment(Fragment fragment) {


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_frame, fragment);
        // commit schedules the swap rather than running it at once; the new fragment is attached
        // on a later main-thread pass.
        fragmentTransaction.commit();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result to every fragment the manager holds, so a fragment whose request
        // was started through the activity still receives it.
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // An open popup menu from ProfileFragment takes the back press first, so it closes before
        // any navigation happens.
        if (ProfileFragment.powerMenu2 != null && ProfileFragment.powerMenu2.isShowing()) {
            ProfileFragment.powerMenu2.dismiss();
        } else {

            if (haveToLoadHomeFragment) {
                haveToLoadHomeFragment = false;
                meowBottomNavigation.show(1, true);
                replace_fragment(new HomeFragment());
            } else {

                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                } else {
                    this.doubleBackToExitPressedOnce = true;
                    CommonFunctions.getInstance().ShowSnackBar(HomeActivity.this, Constants.PleaseclickBACKagaintoexit);
                    // Example: a press at 0 s sets the flag; a press at 1.5 s exits; a press at
                    // 2.5 s finds the flag reset and shows the snackbar again.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                }


            }
        }
    }
}
