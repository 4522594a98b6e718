package com.pellavan.artit.utils.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;
import com.pellavan.artit.R;
import com.pellavan.artit.api.Urls;
import com.pellavan.artit.databinding.DialogLoginregisterBinding;
import com.pellavan.artit.databinding.DialogZoomBinding;
import com.pellavan.artit.databinding.PagerGalleryItemBinding;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.app.ConstantsInternal;
import com.pellavan.artit.utils.app.SessionManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Helpers shared by every screen: messages, status bar, keyboard, image loading, the zoom and
 * login dialogs, click debounce and money formatting.
 */
public class CommonFunctions {
    private static CommonFunctions ourInstance = new CommonFunctions();

    public static CommonFunctions getInstance() {
        return ourInstance;
    }

    private CommonFunctions() {
    }

    /**
     * The activity behind a context, unwrapping ContextWrappers; null for the application context.
     */
    static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private Snackbar makeSnackBar(Context context, String message) {
        Activity activity = getActivity(context);
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View view = activity.findViewById(android.R.id.content);
        if (view == null) {
            return null;
        }
        return Snackbar.make(view, message == null ? "" : message, Snackbar.LENGTH_LONG);
    }

    /** Shows the message at the bottom of the screen the context belongs to. */
    public void ShowSnackBar(Context context, String message) {
        Snackbar snackbar = makeSnackBar(context, message);
        if (snackbar != null) {
            snackbar.show();
        }
    }

    /** Like ShowSnackBar, on a red background, for errors. */
    public void ShowSnackBarAlert(Context context, String message) {
        Snackbar snackbar = makeSnackBar(context, message);
        if (snackbar != null) {
            snackbar.getView().setBackgroundColor(Color.parseColor(ConstantsInternal.Color_Code_Red));
            snackbar.show();
        }
    }

    /** Tells the user that a required field is empty: "Please enter <label>". */
    public void EmptyField(Activity activity, String label) {
        ShowSnackBar(activity, "Please enter " + label);
    }

    public void ChangeStatusBarColor(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.appnewcolor));
    }

    /**
     * Stores this device's push id, which login and registration send to the server. Until the
     * push service has given one, "" is stored.
     */
    public void getOneSignalID(Activity activity) {
        OSDeviceState deviceState = OneSignal.getDeviceState();
        String userId = deviceState == null ? null : deviceState.getUserId();
        SessionManager.DeviceInfo.getInstance().setDeviceToken(userId == null ? "" : userId);
    }

    /** Finishes the screen after a moment, so that a message just shown can still be read. */
    public void FinishActivityWithDelay(final Activity activity) {
        new Handler(Looper.getMainLooper()).postDelayed(activity::finish, 1500);
    }

    public void HideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A server path without scheme is relative to Urls.IMAGE_BASE_URL. */
    private static String imageUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:")
                || url.startsWith("content:") || url.startsWith(Urls.IMAGE_BASE_URL)) {
            return url;
        }
        return Urls.IMAGE_BASE_URL + url;
    }

    /**
     * Loads the image into the view, scaled down to fit size x size pixels. An empty url leaves
     * the view as it is.
     */
    public void LoadImagePicasso(Context context, ImageView imageView, String url, int size) {
        LoadImagePicassoLoader(context, imageView, url, size, null);
    }

    /**
     * As LoadImagePicasso; the loader, if given, shows until the image has loaded or failed.
     */
    public void LoadImagePicassoLoader(Context context, ImageView imageView, String url, int size, final ProgressBar loader) {
        if (url == null || url.trim().isEmpty()) {
            if (loader != null) {
                loader.setVisibility(View.GONE);
            }
            return;
        }
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
        }
        RequestCreator request = Picasso.get().load(imageUrl(url.trim()));
        if (size > 0) {
            request = request.resize(size, size).centerInside().onlyScaleDown();
        }
        request.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                if (loader != null) {
                    loader.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                if (loader != null) {
                    loader.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the images full screen, one page each, starting at startIndex (kept within the list).
     */
    public void showImageZoom(Activity activity, int startIndex, final ArrayList<String> urls) {
        if (urls == null || urls.isEmpty() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        DialogZoomBinding mBinding = DialogZoomBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(mBinding.getRoot());

        mBinding.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PagerGalleryItemBinding item = PagerGalleryItemBinding.inflate(activity.getLayoutInflater(), container, false);
                LoadImagePicassoLoader(activity, item.photoView, urls.get(position), 0, item.pbLoader);
                container.addView(item.getRoot());
                return item.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mBinding.pager.setCurrentItem(Math.max(0, Math.min(startIndex, urls.size() - 1)));
        mBinding.indicator.setViewPager(mBinding.pager);
        mBinding.btnClose.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /** Asks a guest to log in or register before going on. */
    public void showLoginDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogLoginregisterBinding mBinding = DialogLoginregisterBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(mBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mBinding.tvTitle.setText("Login required");
        mBinding.tvMessage.setText("Please login to continue.");
        mBinding.tvMessage2.setText("New here? Register to create your account.");

        mBinding.btnLogin.setOnClickListener(view -> {
            dialog.dismiss();
            MyActivity.getInstance().Login(activity, new Bundle());
        });
        mBinding.btnRegister.setOnClickListener(view -> {
            dialog.dismiss();
            MyActivity.getInstance().Register(activity, new Bundle());
        });
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Debounce for taps: false when the last accepted tap anywhere in the app was less than
     * ConstantsInternal.Interval ms ago, else records this tap and returns true.
     */
    public boolean clickInterval() {
        long now = SystemClock.elapsedRealtime();
        if (ConstantsInternal.mLastClickTime != 0 && now - ConstantsInternal.mLastClickTime < ConstantsInternal.Interval) {
            return false;
        }
        ConstantsInternal.mLastClickTime = now;
        return true;
    }

    public boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * Money as shown to the user: the currency sign and the amount with
     * ConstantsInternal.DeciamlDigitsAfterDot decimals, e.g. "₹125.50". A missing or non-numeric
     * amount shows as zero.
     */
    public static class DeciamlDigitsAfterDotValue {

        public static String getWithCurrencyCodeOriginal(String value) {
            if (value == null || value.trim().isEmpty()) {
                return ConstantsInternal.CurrencyCodeEnglish + ConstantsInternal.CurrencyZero;
            }
            try {
                return getWithCurrencyCodeOriginal(Double.valueOf(value.trim()));
            } catch (NumberFormatException e) {
                return ConstantsInternal.CurrencyCodeEnglish + ConstantsInternal.CurrencyZero;
            }
        }

        public static String getWithCurrencyCodeOriginal(Double value) {
            if (value == null || value.isNaN() || value.isInfinite()) {
                return ConstantsInternal.CurrencyCodeEnglish + ConstantsInternal.CurrencyZero;
            }
            return ConstantsInternal.CurrencyCodeEnglish
                    + String.format(Locale.ENGLISH, "%." + ConstantsInternal.DeciamlDigitsAfterDot + "f", value);
        }
    }
}
