/*
 * Builds the profile tab: it inflates the layout, wires each row to a screen opened through
 * MyActivity, and builds two PowerMenu popups. onCreateView first consumes any pending
 * notification type stored in SessionManager.DeviceInfo and jumps to the matching screen, then
 * sets up the menus and click listeners. onResume, which runs after onCreateView and again on
 * every return to the tab, switches the header between a signed-in user and a guest. For a
 * signed-in user it also starts LoadUserInfo, whose callback fills the count badges. Signed-in
 * checks throughout test whether SessionManager.User's user key is empty.
 */
package com.pellavan.artit.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.pellavan.artit.R;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.UserInfoApiResponse;
import com.pellavan.artit.databinding.FragmentProfileBinding;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.onesignal.OneSignal;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

/**
 * Fragment for the profile tab; its view state is rebuilt in onCreateView and refreshed in
 * onResume, and it keeps no saved instance state of its own.
 */
public class ProfileFragment extends Fragment  {
    /**
     * View binding created in onCreateView; every listener and callback below reaches views
     * through it, so none of them may run before inflation.
     */
    FragmentProfileBinding mBinding;

    /**
     * First element of the data list from the last successful user-info fetch; null until that
     * callback runs.
     */
    UserInfoApiResponse.Datum mUserInfo = null;


    /**
     * Static, so all instances share it and each onCreateView overwrites it; the item listener
     * dismisses through this field, so it acts on the most recently built menu.
     */
    public static PowerMenu powerMenu=null;
    /**
     * Static account menu anchored on ivUser, rebuilt and overwritten in LoadMenu2 on every
     * onCreateView, just like powerMenu.
     */
    public static PowerMenu powerMenu2 =null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the Fragment attach the returned root itself;
        // attaching it here would add it to the container twice.
        mBinding = FragmentProfileBinding.inflate(inflater, container, false);

        // Clears shown push notifications whenever the profile view is created, before the stored
        // notification type is read and acted on.
        OneSignal.clearOneSignalNotifications();
        // A non-empty notification type means a notification left a pending destination; an empty
        // string means there is nothing to route.
        if(!SessionManager.DeviceInfo.getInstance().getNotificationType().isEmpty()){


            // The type is read into a local before both keys are blanked, so the routing below
            // still sees it and a later onCreateView will not route again.
            String notificationType = SessionManager.DeviceInfo.getInstance().getNotificationType();
            SessionManager.DeviceInfo.getInstance().setNotificationType("");
            SessionManager.DeviceInfo.getInstance().setNotificationKey("");



            // Routing table: "1" opens post likes, "2" friend requests, "3" friends, "5" purchases
            // and "6" sales; any other value was already cleared above and opens nothing. For
            // example, a stored "2" leaves both keys empty and starts the friend request list.
            if(notificationType.equals("1")){
                MyActivity.getInstance().MyPostLikes(getActivity());
            }
            else if(notificationType.equals("2")){
                MyActivity.getInstance().friendRequestListActivity(getActivity());
            }
            else if(notificationType.equals("3")){
                MyActivity.getInstance().friendListActivity(getActivity());
            }
            else if(notificationType.equals("5")){
                MyActivity.getInstance().MyPurchase(getActivity());
            }
            else if(notificationType.equals("6")){
                MyActivity.getInstance().MySales(getActivity());
            }
        }

        // Both menus need getContext() and getActivity() for fonts and colors, so they are built
        // here while the fragment is attached.
        LoadMenu();
        LoadMenu2();

        // LoadMenu2 has just made ivUser visible; this resets it so only a signed-in user
        // (non-empty key) sees the account icon, and onResume applies the same rule again.
        mBinding.ivUser.setVisibility(View.GONE);
        if(!SessionManager.User.getInstance().getUserKey().isEmpty()){
            mBinding.ivUser.setVisibility(View.VISIBLE);
        }


        // onResume hides this button for signed-in users, so in practice it only serves as the
        // guest's login entry; the listener re-checks for a null or empty key before opening
        // login.
        mBinding.btnLogout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(SessionManager.User.getInstance().getUserKey()==null||SessionManager.User.getInstance().getUserKey().isEmpty()){
                    MyActivity.getInstance().LoginActivity(getActivity());
                }
            }
        });

        mBinding.llFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row below returns early when clickInterval() reports false, dropping that
                // tap; the share, rate and login buttons skip this check.
                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }

                MyActivity.getInstance().friendListActivity(getActivity());

            }
        });

        mBinding.llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }
                MyActivity.getInstance().RewardActivity(getActivity());
            }
        });

        mBinding.llSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }
                MyActivity.getInstance().MySales(getActivity());
            }
        });

        mBinding.llPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }
                MyActivity.getInstance().MyPurchase(getActivity());
            }
        });

        mBinding.llFriendRequests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }

                MyActivity.getInstance().friendRequestListActivity(getActivity());

            }
        });

        mBinding.llPosts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }
                MyActivity.getInstance().MyPost(getActivity());


            }
        });


        mBinding.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }

                MyActivity.getInstance().MyPostLikes(getActivity());
            }
        });

        mBinding.llDownloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }
                MyActivity.getInstance().MyDownload(getActivity());

            }
        });

        mBinding.llShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SEND with plain text and no chooser wrapper, so the system decides how to
                // present the share targets.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out Artit at: https://play.google.com/store/apps/details?id=com.pellavan.artit");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        mBinding.llRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The market scheme URI is built from the running package name, so it points at
                // whichever package is installed.
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // With no app registered for the market scheme, startActivity throws
                // ActivityNotFoundException, which is turned into a toast instead of a crash.
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        mBinding.llAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }
                // The "type" string chooses the page WebViewActivity loads; these keys (about_us,
                // privacy, terms_condition) are repeated in the popup menu and must stay identical
                // in both places.
                Bundle mBundle= new Bundle();
                mBundle.putString("type","about_us");
                MyActivity.getInstance().WebViewActivity(getActivity(),mBundle);
            }
        });

        mBinding.llPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }
                Bundle mBundle= new Bundle();
                mBundle.putString("type","privacy");
                MyActivity.getInstance().WebViewActivity(getActivity(),mBundle);
            }
        });

        mBinding.llTermsAndCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }
                Bundle mBundle= new Bundle();
                mBundle.putString("type","terms_condition");
                MyActivity.getInstance().WebViewActivity(getActivity(),mBundle);
            }
        });

        mBinding.llContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }

                // An empty Bundle is still passed because ContactUsActivity takes one in its
                // signature.
                Bundle mBundle= new Bundle();
                MyActivity.getInstance().ContactUsActivity(getActivity(),mBundle);
            }
        });

        mBinding.llMobileNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }
                // The phone row, name and email only open the profile screen for a signed-in user;
                // guests tapping them get nothing.
                if(!SessionManager.User.getInstance().getUserKey().isEmpty()){
                    MyActivity.getInstance().ProfileActivity(getContext());
                }
            }
        });

        mBinding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }
                if(!SessionManager.User.getInstance().getUserKey().isEmpty()){
                    MyActivity.getInstance().ProfileActivity(getContext());
                }
            }
        });

        mBinding.tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonFunctions.getInstance().clickInterval()) {
                    return;
                }
                if(!SessionManager.User.getInstance().getUserKey().isEmpty()){
                    MyActivity.getInstance().ProfileActivity(getContext());
                }
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Hides every count badge, then fetches user info; badges reappear only in the success
     * callback, so a failed request leaves all of them hidden.
     */
    private void LoadUserInfo() {


        // INVISIBLE rather than GONE keeps each badge's space, so rows do not shift when counts
        // arrive; tvMessage is hidden here and no code in this class shows it again.
        mBinding.tvFriends.setVisibility(View.INVISIBLE);
        mBinding.tvRequest.setVisibility(View.INVISIBLE);
        mBinding.tvLikes.setVisibility(View.INVISIBLE);
        mBinding.tvPosts.setVisibility(View.INVISIBLE);
        mBinding.tvDownloads.setVisibility(View.INVISIBLE);
        mBinding.tvMessage.setVisibility(View.INVISIBLE);
        mBinding.tvSales.setVisibility(View.INVISIBLE);
        mBinding.tvPurchase.setVisibility(View.INVISIBLE);

        // The callback is invoked by CommonApiCalls and touches mBinding, so it relies on the view
        // still existing when the response comes back.
        CommonApiCalls.getInstance().userInfo(getActivity(), new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                final UserInfoApiResponse body = (UserInfoApiResponse) object;

                // Only the first element of the response's data list is used and kept in
                // mUserInfo.
                mUserInfo = body.getData().get(0);




                // Each badge is shown only for a count above zero; a friend count of 3 shows "3",
                // while 0 leaves the badge invisible. Prefixing "" turns the int into a String so
                // setText is not given a resource id.
                if(mUserInfo.getFriendCount()>0){
                    mBinding.tvFriends.setVisibility(View.VISIBLE);
                    mBinding.tvFriends.setText(""+mUserInfo.getFriendCount());
                }
                if(mUserInfo.getFriendRequestCount()>0){
                    mBinding.tvRequest.setVisibility(View.VISIBLE);
                    mBinding.tvRequest.setText(""+mUserInfo.getFriendRequestCount());
                }
                if(mUserInfo.getPostLikeCount()>0){
                    mBinding.tvLikes.setVisibility(View.VISIBLE);
                    mBinding.tvLikes.setText(""+mUserInfo.getPostLikeCount());
                }
                if(mUserInfo.getPostCount()>0){
                    mBinding.tvPosts.setVisibility(View.VISIBLE);
                    mBinding.tvPosts.setText(""+mUserInfo.getPostCount());
                }
                if(mUserInfo.getPostDownloadCount()>0){
                    mBinding.tvDownloads.setVisibility(View.VISIBLE);
                    mBinding.tvDownloads.setText(""+mUserInfo.getPostDownloadCount());
                }
                if(mUserInfo.getSalesCount()>0){
                    mBinding.tvSales.setVisibility(View.VISIBLE);
                    mBinding.tvSales.setText(""+mUserInfo.getSalesCount());
                }
                if(mUserInfo.getPurchaseCount()>0){
                    mBinding.tvPurchase.setVisibility(View.VISIBLE);
                    mBinding.tvPurchase.setText(""+mUserInfo.getPurchaseCount());
                }

            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }


    /**
     * Builds the six-item info menu; the same actions also exist on the individual rows wired in
     * onCreateView.
     */
    private void LoadMenu() {
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.font_regular);
        // Item order decides the position numbers the click listener switches on, so reordering
        // addItem calls requires renumbering the branches.
        powerMenu = new PowerMenu.Builder(getContext())
                .addItem(new PowerMenuItem("Share App"))
                .addItem(new PowerMenuItem("Rate App"))
                .addItem(new PowerMenuItem("About Us"))
                .addItem(new PowerMenuItem("Privay Policy"))
                .addItem(new PowerMenuItem("Terms & Condition"))
                .addItem(new PowerMenuItem("Contact Us"))
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT) // Animation start point (TOP | RIGHT).
                .setMenuRadius(10f) // sets the corner radius.
                .setMenuShadow(10f) // sets the shadow.
                .setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_gray))
                .setTextGravity(Gravity.LEFT)
                .setTextTypeface(typeface)
                .setTextSize(13)
                .setMenuColor(Color.WHITE)
                .setSelectedMenuColor(ContextCompat.getColor(getActivity(), R.color.appnewcolor))
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                    @Override
                    public void onItemClick(int position, PowerMenuItem item) {
                        // Position 0 shares, 1 rates, 2 to 4 open web pages by type key, and 5
                        // opens contact; each branch repeats the matching row listener but without
                        // the clickInterval() check.
                        if(position==0){

                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out Artit at: https://play.google.com/store/apps/details?id=com.pellavan.artit");
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);

                        }else if(position==1){
                            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(myAppLinkToMarket);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(getActivity(), " unable to find market app", Toast.LENGTH_LONG).show();
                            }
                        }
                        else if(position==2){
                            Bundle mBundle= new Bundle();
                            mBundle.putString("type","about_us");
                            MyActivity.getInstance().WebViewActivity(getActivity(),mBundle);
                        }
                        else if(position==3){
                            Bundle mBundle= new Bundle();
                            mBundle.putString("type","privacy");
                            MyActivity.getInstance().WebViewActivity(getActivity(),mBundle);
                        }
                        else if(position==4){
                            Bundle mBundle= new Bundle();
                            mBundle.putString("type","terms_condition");
                            MyActivity.getInstance().WebViewActivity(getActivity(),mBundle);
                        }
                        else if(position==5){

                           Bundle mBundle= new Bundle();
                            MyActivity.getInstance().ContactUsActivity(getActivity(),mBundle);
                        }
                        // Dismissal runs after every branch, including the rate branch after its
                        // toast.
                        powerMenu.dismiss();

                    }
                })
                .build();


        // The anchor icon is hidden, so this menu can only appear if some other code makes ivMore
        // visible again.
        mBinding.ivMore.setVisibility(View.GONE);
        mBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                powerMenu.showAsDropDown(mBinding.ivMore);
            }
        });

    }


    /**
     * Builds the four-item account menu shown from ivUser: profile, address book, change password
     * and logout, handled by position in that order.
     */
    private void LoadMenu2() {
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.font_regular);
        // Same styling as the first menu except the animation grows from the top left to match the
        // icon's side.
        powerMenu2 = new PowerMenu.Builder(getContext())
                .addItem(new PowerMenuItem("Profile"))
                .addItem(new PowerMenuItem("Address"))
                .addItem(new PowerMenuItem("Change Password"))
                .addItem(new PowerMenuItem("Logout"))
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT) // Animation start point (TOP | LEFT).
                .setMenuRadius(10f) // sets the corner radius.
                .setMenuShadow(10f) // sets the shadow.
                .setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_gray))
                .setTextGravity(Gravity.LEFT)
                .setTextTypeface(typeface)
                .setTextSize(13)
                .setMenuColor(Color.WHITE)
                .setSelectedMenuColor(ContextCompat.getColor(getActivity(), R.color.appnewcolor))
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                    @Override
                    public void onItemClick(int position, PowerMenuItem item) {
                        // Profile opens only with a non-empty user key; the other items run
                        // without that check, and ivUser is hidden for guests so normally only
                        // signed-in users reach them.
                        if(position==0){
                            if (!SessionManager.User.getInstance().getUserKey().isEmpty()) {
                                MyActivity.getInstance().ProfileActivity(getContext());
                            }

                        }else if(position==1){
                            Bundle mBundle = new Bundle();
                            mBundle.putString("address_type", "address_book");
                            MyActivity.getInstance().ManageAddress(getContext(), mBundle);
                        }
                        else if(position==2){
                            MyActivity.getInstance().ChangePassword(getContext());
                        }
                        else if(position==3){
                            // Logout calls the server first; the local session is cleared only in
                            // onSuccess, so a failed call leaves the user signed in and on this
                            // screen.
                            CommonApiCalls.getInstance().Logout(getActivity(), new APICommonCallback.Listener() {
                                @Override
                                public void onSuccess(Object object) {
                                    // Session data is cleared before navigating, so the home
                                    // screen started next already sees a signed-out user.
                                    SessionManager.getInstance().Logout();
                                    MyActivity.getInstance().HomeActivityClear(getActivity());
                                }

                                @Override
                                public void onFailure(String reason) {

                                }
                            });
                        }
                        // Dismissal runs at once, while the logout request is still pending.
                        powerMenu2.dismiss();

                    }
                })
                .build();


        // This visibility is overridden straight after by onCreateView and again by onResume,
        // which decide it from the user key.
        mBinding.ivUser.setVisibility(View.VISIBLE);
        mBinding.ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                powerMenu2.showAsDropDown(mBinding.ivUser);
            }
        });

    }


    /**
     * Runs on each return to the tab, so a login or logout elsewhere shows up here without
     * recreating the view.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Unlike most checks in this class, this one also guards against a null key before calling
        // isEmpty.
        if(SessionManager.User.getInstance().getUserKey()!=null&&!SessionManager.User.getInstance().getUserKey().isEmpty()){
            mBinding.tvUserName.setText(SessionManager.User.getInstance().getName());
            mBinding.tvEmail.setText(SessionManager.User.getInstance().getEmail());
            mBinding.tvMobileNumber.setText(SessionManager.User.getInstance().getMobile());

            mBinding.btnLogout2.setText("Logout");
            // The button text is still set to "Logout", but hiding it means signed-in users log
            // out through the account menu.
            mBinding.btnLogout2.setVisibility(View.GONE);

            mBinding.tvUserName.setVisibility(View.VISIBLE);
            mBinding.tvEmail.setVisibility(View.VISIBLE);
            mBinding.llMobileNumber.setVisibility(View.VISIBLE);

            mBinding.ivUser.setVisibility(View.VISIBLE);

            // The picture loads only for a non-empty image value; otherwise ivProfilePicture keeps
            // whatever the layout or an earlier load set.
            if (!SessionManager.User.getInstance().getImage().isEmpty()) {

                CommonFunctions.getInstance().LoadImagePicassoLoader(getContext(), mBinding.ivProfilePicture, SessionManager.User.getInstance().getImage(),100, null);
            }

            // Calling this on every resume refetches the counts, so badges briefly hide and then
            // show fresh numbers.
            LoadUserInfo();
        }
        else {
            // The guest branch resets the header text and visibilities that a previous signed-in
            // resume may have left behind.
            mBinding.tvUserName.setText("Guest");
            mBinding.btnLogout2.setText("Login");
            mBinding.btnLogout2.setVisibility(View.VISIBLE);

            mBinding.tvUserName.setVisibility(View.VISIBLE);
            mBinding.tvEmail.setVisibility(View.GONE);
            mBinding.llMobileNumber.setVisibility(View.GONE);

            mBinding.ivUser.setVisibility(View.GONE);

            // Guests get no fetch, so the badges are hidden here directly, the same way
            // LoadUserInfo hides them before loading.
            mBinding.tvFriends.setVisibility(View.INVISIBLE);
            mBinding.tvRequest.setVisibility(View.INVISIBLE);
            mBinding.tvLikes.setVisibility(View.INVISIBLE);
            mBinding.tvPosts.setVisibility(View.INVISIBLE);
            mBinding.tvDownloads.setVisibility(View.INVISIBLE);
            mBinding.tvMessage.setVisibility(View.INVISIBLE);
            mBinding.tvSales.setVisibility(View.INVISIBLE);
            mBinding.tvPurchase.setVisibility(View.INVISIBLE);
        }
    }
}
