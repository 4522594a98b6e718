/*
 * Opens the app's screens from one shared instance. Almost every method passes its target class
 * and optional Bundle to start, which builds an explicit Intent, copies the bundle's entries in as
 * extras, and adds FLAG_ACTIVITY_NEW_TASK when the caller's context is not an Activity.
 * HomeActivityClear alone builds its own Intent, so that home replaces the whole task. Some
 * screens have two entry methods, one taking a Bundle and one without, that open the same class.
 */
package com.pellavan.artit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pellavan.artit.activitys.AddAddressActivity;
import com.pellavan.artit.activitys.AddressListActivity;
import com.pellavan.artit.activitys.CartActivity;
import com.pellavan.artit.activitys.ChangePasswordActivity;
import com.pellavan.artit.activitys.CreatePostActivity;
import com.pellavan.artit.activitys.FeedListActivity;
import com.pellavan.artit.activitys.ForgotPasswordActivity;
import com.pellavan.artit.activitys.ForgotVerifyOtpActivity;
import com.pellavan.artit.activitys.FriendListActivity;
import com.pellavan.artit.activitys.FriendRequestListActivity;
import com.pellavan.artit.activitys.HomeActivity;
import com.pellavan.artit.activitys.LoginActivity;
import com.pellavan.artit.activitys.MyDownloadListActivity;
import com.pellavan.artit.activitys.MyLikePostListActivity;
import com.pellavan.artit.activitys.MyMessageListActivity;
import com.pellavan.artit.activitys.MyPostListActivity;
import com.pellavan.artit.activitys.MyPurchaseDetailsListActivity;
import com.pellavan.artit.activitys.MyPurchaseListActivity;
import com.pellavan.artit.activitys.MySalesDetailsListActivity;
import com.pellavan.artit.activitys.MySalesListActivity;
import com.pellavan.artit.activitys.PostCartActivity;
import com.pellavan.artit.activitys.ProfileActivity;
import com.pellavan.artit.activitys.RegisterActivity;
import com.pellavan.artit.activitys.RewardListActivity;
import com.pellavan.artit.activitys.SearchFriendActivity;
import com.pellavan.artit.activitys.SuccessActivity;
import com.pellavan.artit.activitys.VerifyOtpActivity;
import com.pellavan.artit.activitys.WebViewActivity;

/**
 * Starts the app's screens. Each method opens the screen its name gives; a Bundle, where taken,
 * becomes the extras the screen reads.
 */
public class MyActivity {
    /**
     * Created eagerly when the class loads. The private constructor keeps it the only instance,
     * reached through getInstance.
     */
    private static MyActivity ourInstance = new MyActivity();

    public static MyActivity getInstance() {
        return ourInstance;
    }

    private MyActivity() {
    }

    /**
     * The shared path of every opener except HomeActivityClear. A null bundle means the screen
     * gets no extras.
     */
    private void start(Context context, Class<?> screen, Bundle bundle) {
        Intent intent = new Intent(context, screen);
        if (bundle != null) {
            // The bundle's entries are copied into the intent, so the opened screen reads them
            // with the same keys.
            intent.putExtras(bundle);
        }
        // Outside an activity there is no task to start into, so a new one is asked for.
        if (!(context instanceof Activity)) {
            // For example, a call with the application context gets a new task, while a call from
            // an Activity opens the screen on top of that activity in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** With "address_data" to edit that address, without it to add a new one. */
    public void AddAddress(Context context, Bundle bundle) {
        start(context, AddAddressActivity.class, bundle);
    }

    /** "address_type" must be "address_book" or "checkout_choose". */
    public void ManageAddress(Context context, Bundle bundle) {
        start(context, AddressListActivity.class, bundle);
    }

    public void ChangePassword(Context context) {
        start(context, ChangePasswordActivity.class, null);
    }

    public void ContactUsActivity(Context context, Bundle bundle) {
        start(context, com.pellavan.artit.activitys.ContactUsActivity.class, bundle);
    }

    /** "mItemData" holds the product. */
    public void DetailsActivity(Context context, Bundle bundle) {
        start(context, com.pellavan.artit.activitys.DetailsActivity.class, bundle);
    }

    /** "friendKey" and "friendName" name whose posts are listed. */
    public void FeedListActivity(Context context, Bundle bundle) {
        start(context, FeedListActivity.class, bundle);
    }

    public void ForgotPasswordActivity(Context context, Bundle bundle) {
        start(context, ForgotPasswordActivity.class, bundle);
    }

    /** "mobile" and "otp" of the reset request. */
    public void ForgotVerifyOtpActivity(Context context, Bundle bundle) {
        start(context, ForgotVerifyOtpActivity.class, bundle);
    }

    public void HomeActivity(Context context) {
        // Goes through start, so home is pushed on top of the current task and the screens below
        // it stay.
        start(context, HomeActivity.class, null);
    }

    /** Opens home as the only screen: every screen below it is closed. */
    public void HomeActivityClear(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK. Both
        // flags are set here even from an Activity, so back from home leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void Login(Context context, Bundle bundle) {
        // Opens the same LoginActivity as LoginActivity, but passes the given extras along.
        start(context, LoginActivity.class, bundle);
    }

    public void LoginActivity(Context context) {
        start(context, LoginActivity.class, null);
    }

    public void Register(Context context, Bundle bundle) {
        start(context, RegisterActivity.class, bundle);
    }

    /** The registration form's values and the "otp" sent. */
    public void VerifyOtpActivity(Context context, Bundle bundle) {
        start(context, VerifyOtpActivity.class, bundle);
    }

    /** "type" is terms_condition, about_us or privacy. */
    public void WebViewActivity(Context context, Bundle bundle) {
        start(context, WebViewActivity.class, bundle);
    }

    public void ProfileActivity(Context context) {
        start(context, ProfileActivity.class, null);
    }

    public void RewardActivity(Context context) {
        start(context, RewardListActivity.class, null);
    }

    public void MyPost(Context context) {
        start(context, MyPostListActivity.class, null);
    }

    public void MyPostLikes(Context context) {
        start(context, MyLikePostListActivity.class, null);
    }

    public void MyDownload(Context context) {
        start(context, MyDownloadListActivity.class, null);
    }

    public void MySales(Context context) {
        start(context, MySalesListActivity.class, null);
    }

    public void MyPurchase(Context context) {
        start(context, MyPurchaseListActivity.class, null);
    }

    /** "orderKey" of the sale. */
    public void MySalesDetails(Context context, Bundle bundle) {
        start(context, MySalesDetailsListActivity.class, bundle);
    }

    /** "orderKey" of the purchase. */
    public void MyPurchaseDetails(Context context, Bundle bundle) {
        start(context, MyPurchaseDetailsListActivity.class, bundle);
    }

    public void friendListActivity(Context context) {
        start(context, FriendListActivity.class, null);
    }

    public void friendRequestListActivity(Context context) {
        start(context, FriendRequestListActivity.class, null);
    }

    public void searchFriend(Context context, Bundle bundle) {
        start(context, SearchFriendActivity.class, bundle);
    }

    /** "mData" holds the post to edit. */
    public void createPost(Context context, Bundle bundle) {
        start(context, CreatePostActivity.class, bundle);
    }

    public void cartActivity(Context context, Bundle bundle) {
        // CartActivity is a separate screen from PostCartActivity, which postCartActivity opens
        // and the home cart badge uses.
        start(context, CartActivity.class, bundle);
    }

    public void successActivity(Context context, Bundle bundle) {
        start(context, SuccessActivity.class, bundle);
    }

    public void postCartActivity(Context context, Bundle bundle) {
        start(context, PostCartActivity.class, bundle);
    }

    public void MyMessages(Context context) {
        // Opened by the home screen's notification badge.
        start(context, MyMessageListActivity.class, null);
    }
}
