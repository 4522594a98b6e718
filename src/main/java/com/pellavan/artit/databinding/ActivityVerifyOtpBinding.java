/*
 * Gives typed access to the views of the activity_verify_otp layout, including a SquarePinField
 * from the pinedittextfield library. Inflate creates the root and bind resolves each id in order.
 * It calls the private constructor only when all seven views are found. The first absent id ends
 * bind with a NullPointerException naming it.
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
import com.poovam.pinedittextfield.SquarePinField;

public final class ActivityVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnVerifyAccount;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llResend;

  @NonNull
  public final LinearLayout llResendTiming;

  /**
   * Typed as SquarePinField, so bind throws ClassCastException if the element under this id is
   * some other view class.
   */
  @NonNull
  public final SquarePinField squareField;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvTimer;

  private ActivityVerifyOtpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnVerifyAccount, @NonNull ImageView imgBack,
      @NonNull LinearLayout llResend, @NonNull LinearLayout llResendTiming,
      @NonNull SquarePinField squareField, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnVerifyAccount = btnVerifyAccount;
    this.imgBack = imgBack;
    this.llResend = llResend;
    this.llResendTiming = llResendTiming;
    this.squareField = squareField;
    this.tvMobileNumber = tvMobileNumber;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnVerifyAccount;
      TextView btnVerifyAccount = rootView.findViewById(id);
      if (btnVerifyAccount == null) {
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
      SquarePinField squareField = rootView.findViewById(id);
      if (squareField == null) {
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

      // Runs only when all lookups passed; casting the root to LinearLayout requires that as the
      // layout's top element.
      return new ActivityVerifyOtpBinding((LinearLayout) rootView, btnVerifyAccount, imgBack,
          llResend, llResendTiming, squareField, tvMobileNumber, tvTimer);
    }
    // Converts the failed id to its full resource name for the exception message, for example one
    // ending in id/tvTimer if that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
