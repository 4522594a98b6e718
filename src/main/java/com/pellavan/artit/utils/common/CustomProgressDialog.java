package com.pellavan.artit.utils.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The one progress dialog of the app. show() replaces any dialog still up; dismiss() may be called
 * at any time, also when nothing is shown or the screen that showed it is gone.
 */
public class CustomProgressDialog {
    private static CustomProgressDialog ourInstance = new CustomProgressDialog();

    private Dialog mDialog;

    public static CustomProgressDialog getInstance() {
        return ourInstance;
    }

    private CustomProgressDialog() {
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void show(Context context) {
        dismiss();
        Activity activity = CommonFunctions.getActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
        mDialog = dialog;
    }

    public void dismiss() {
        Dialog dialog = mDialog;
        mDialog = null;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Activity activity = CommonFunctions.getActivity(dialog.getContext());
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The window was already detached from its screen.
        }
    }
}
