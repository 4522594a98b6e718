/*
 * Binds the activity_forgot_otp layout to typed final fields. Besides plain views, that layout
 * holds a SquarePinField from the pinedittextfield library and two TextInputLayout and two
 * TextInputEditText views. Callers get an instance from inflate, which builds the hierarchy and
 * delegates to bind, or they call bind on an existing hierarchy. bind looks up all eleven child
 * IDs in a fixed order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.poovam.pinedittextfield.SquarePinField;

public final class ActivityForgotOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnVerifyAccount;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtNewPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llResend;

  @NonNull
  public final LinearLayout llResendTiming;

  @NonNull
  public final SquarePinField squareField;

  @NonNull
  public final TextInputLayout tiConfirmPassword;

  @NonNull
  public final TextInputLayout tiNewPassword;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private; only bind calls it, after every one of the eleven lookups has returned a non-null
   * view.
   */
  private ActivityForgotOtpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnVerifyAccount, @NonNull TextInputEditText edtConfirmPassword,
      @NonNull TextInputEditText edtNewPassword, @NonNull ImageView imgBack,
      @NonNull LinearLayout llResend, @NonNull LinearLayout llResendTiming,
      @NonNull SquarePinField squareField, @NonNull TextInputLayout tiConfirmPassword,
      @NonNull TextInputLayout tiNewPassword, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnVerifyAccount = btnVerifyAccount;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.imgBack = imgBack;
    this.llResend = llResend;
    this.llResendTiming = llResendTiming;
    this.squareField = squareField;
    this.tiConfirmPassword = tiConfirmPassword;
    this.tiNewPassword = tiNewPassword;
    this.tvMobileNumber = tvMobileNumber;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the
    // layout's own root; when attaching, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotOtpBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it identifies exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btnVerifyAccount;
      TextView btnVerifyAccount = rootView.findViewById(id);
      if (btnVerifyAccount == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      TextInputEditText edtConfirmPassword = rootView.findViewById(id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edtNewPassword;
      TextInputEditText edtNewPassword = rootView.findViewById(id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llResend;
      LinearLayout llResend = rootView.findViewById(id);
      if (llResend == null) {
        break missingId;
      }

      id = R.id.llResendTiming;
      LinearLayout llResendTiming = rootView.findViewById(id);
      if (llResendTiming == null) {
        break missingId;
      }

      id = R.id.squareField;
      // Typed as SquarePinField, so a view of any other class with this ID would fail the implicit
      // cast at this assignment with ClassCastException rather than reaching the missing-view
      // path.
      SquarePinField squareField = rootView.findViewById(id);
      if (squareField == null) {
        break missingId;
      }

      id = R.id.tiConfirmPassword;
      TextInputLayout tiConfirmPassword = rootView.findViewById(id);
      if (tiConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tiNewPassword;
      TextInputLayout tiNewPassword = rootView.findViewById(id);
      if (tiNewPassword == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed; the cast of rootView requires the layout's
      // top-level element to be a LinearLayout.
      return new ActivityForgotOtpBinding((LinearLayout) rootView, btnVerifyAccount,
          edtConfirmPassword, edtNewPassword, imgBack, llResend, llResendTiming, squareField,
          tiConfirmPassword, tiNewPassword, tvMobileNumber, tvTimer);
    }
    // getResourceName maps the integer ID back to its package:type/name string; if tvTimer alone
    // were absent, the message would end with id/tvTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
