/*
 * Decides where to go at launch by comparing the installed versionName with the version string
 * returned by the app-version API. If the installed version orders lower, a non-cancellable update
 * dialog points to the Play Store page. Otherwise, or when the request fails or either version is
 * missing, a 3-second Timer opens TourActivity or HomeActivity depending on the stored user key.
 * The Timer is kept in a field so onDestroy can cancel a pending navigation.
 */
package com.pellavan.artit.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.pm.PackageInfoCompat;

import com.pellavan.artit.R;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.ApiConfiguration;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.AppVersionApiResponse;
import com.pellavan.artit.databinding.ActivitySplashBinding;
import com.pellavan.artit.utils.app.Constants;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.pellavan.artit.utils.common.VersionComparator;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenWSActivity extends AppCompatActivity {
    ActivitySplashBinding mBinding;
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        CommonFunctions.getInstance().getOneSignalID(this);
        callVersionApi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    private void callVersionApi() {
        // A missing connection only shows a snackbar; the version request is still made, and its
        // failure path continues to the next screen.
        if (!ApiConfiguration.CheckInternetConnection()) {
            CommonFunctions.getInstance().ShowSnackBarAlert(SplashScreenWSActivity.this, "It looks like your internet connection is off. Please turn it on and try again.");
        }
        CommonApiCalls.getInstance().appVersion(SplashScreenWSActivity.this, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                AppVersionApiResponse response = (AppVersionApiResponse) object;

                // The server's version string is read from the msg field.
                final String onlineVersion = response.getMsg();
                // The show-toggle flag is stored before the comparison, so it is saved whichever
                // branch follows.
                SessionManager.DeviceInfo.getInstance().setShowToggle(response.getShowToggle());

                String currentVersion = null;
                int versionCode = 0;
                // If the package lookup fails, currentVersion stays null and the check below skips
                // the comparison.
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    currentVersion = pInfo.versionName;
                    versionCode = (int) PackageInfoCompat.getLongVersionCode(pInfo);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // Any missing or empty version skips the prompt and continues, so a bad response
                // never blocks launch.
                if (onlineVersion == null || currentVersion == null || onlineVersion.isEmpty() || currentVersion.isEmpty()) {
                    LoadNextPage();
                } else {
                    // Only a negative result, the installed version ordering before the online
                    // one, shows the dialog; equal or newer continues.
                    int comparison = VersionComparator.compareVersionNames(currentVersion, onlineVersion);
                    if (comparison < 0) {
                        ShowUpdateDialog();
                    } else {
                        LoadNextPage();
                    }
                }
            }
            @Override
            public void onFailure(String message) {
                LoadNextPage();
            }

        });
    }

    private void LoadNextPage() {
        LoadNextPageAfterDelay();
    }

    private void LoadNextPageAfterDelay() {
        // Stored in the field so onDestroy can cancel it; leaving within the 3 seconds then stops
        // the navigation.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread after 3000 ms; an empty user key routes to the
                // tour, anything else to home.
                if (SessionManager.User.getInstance().getUserKey().isEmpty()) {
                    Intent intent = new Intent(SplashScreenWSActivity.this, TourActivity.class);
                    startActivity(intent);
                    // Finishing removes the splash screen from the back stack in both branches.
                    finish();
                } else {
                    Intent intent = new Intent(SplashScreenWSActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        },3000);
    }
    private void ShowUpdateDialog() {
        final Dialog mDialog = new Dialog(SplashScreenWSActivity.this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_alert);
        // Back and outside taps can't dismiss it, and Later is hidden below, so the dialog stays
        // until the app leaves.
        mDialog.setCancelable(false);

        TextView tvTitle = mDialog.findViewById(R.id.tvTitle);
        final TextView tvMessage = mDialog.findViewById(R.id.tvMessage);
        TextView btnUpdate = mDialog.findViewById(R.id.btnUpdate);
        TextView btnLater = mDialog.findViewById(R.id.btnLater);

        tvTitle.setText(Constants.NewVersion);
        tvMessage.setText(Constants.NewVersionMessage);
        btnUpdate.setText(Constants.Update);
        btnLater.setText(Constants.Later);

        // While hidden, the Later listener set below never fires.
        btnLater.setVisibility(View.GONE);

        btnLater.setOnClickListener(v -> {
            LoadNextPage();
        });

        // Opening the store doesn't dismiss the dialog, so it is still showing on return.
        btnUpdate.setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Store details page built from this app's own package name.
            String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
            i.setData(Uri.parse(url));
            startActivity(i);
        });

        // The version callback can arrive after the activity began finishing; the dialog is shown
        // only while it is still running.
        if (!isFinishing()) {
            mDialog.show();
        }
    }
}
