/*
 * Binds the activity_forgot_password layout to four typed child views plus its LinearLayout root.
 * The inflate overloads build the hierarchy and pass its root to bind. bind finds each required ID
 * in order and throws a NullPointerException naming the first one missing.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextInputEditText edtMobileNumber;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextInputLayout tiMobileNumber;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull TextInputEditText edtMobileNumber, @NonNull ImageView imgBack,
      @NonNull TextInputLayout tiMobileNumber) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtMobileNumber = edtMobileNumber;
    this.imgBack = imgBack;
    this.tiMobileNumber = tiMobileNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root neither gets parent-derived layout params nor
    // is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for that
    // container yet still return the root itself, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if btnNext and imgBack were both absent the exception would name
      // btnNext.
      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      TextInputEditText edtMobileNumber = rootView.findViewById(id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tiMobileNumber;
      TextInputLayout tiMobileNumber = rootView.findViewById(id);
      if (tiMobileNumber == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, so every field of the result is non-null.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btnNext, edtMobileNumber,
          imgBack, tiMobileNumber);
    }
    // Runs only after a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
