/*
 * Connects the views of the activity_register layout to sixteen typed, non-null fields plus the
 * FrameLayout root. inflate builds the layout and always hands its root to bind, which checks
 * every required child before any instance is made. The first missing ID aborts with a
 * NullPointerException naming it. If bind returns, every field is usable without null checks.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the hierarchy, cast to FrameLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bntLogin;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final TextInputEditText edEmail;

  @NonNull
  public final TextInputEditText edSchoolName;

  @NonNull
  public final TextInputEditText edSection;

  @NonNull
  public final TextInputEditText edStandard;

  @NonNull
  public final TextInputEditText edtMobileNumber;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llStudentDetails;

  @NonNull
  public final SwitchCompat scSwitch;

  @NonNull
  public final TextView tvConsent;

  @NonNull
  public final TextView tvTermsCondition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which supplies views already confirmed non-null. Nothing here
   * re-checks them.
   */
  private ActivityRegisterBinding(@NonNull FrameLayout rootView, @NonNull TextView bntLogin,
      @NonNull TextView btnSignUp, @NonNull CheckBox cbTerms, @NonNull TextInputEditText edEmail,
      @NonNull TextInputEditText edSchoolName, @NonNull TextInputEditText edSection,
      @NonNull TextInputEditText edStandard, @NonNull TextInputEditText edtMobileNumber,
      @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtPassword,
      @NonNull ImageView ivClose, @NonNull LinearLayout llStudentDetails,
      @NonNull SwitchCompat scSwitch, @NonNull TextView tvConsent,
      @NonNull TextView tvTermsCondition, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bntLogin = bntLogin;
    this.btnSignUp = btnSignUp;
    this.cbTerms = cbTerms;
    this.edEmail = edEmail;
    this.edSchoolName = edSchoolName;
    this.edSection = edSection;
    this.edStandard = edStandard;
    this.edtMobileNumber = edtMobileNumber;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.ivClose = ivClose;
    this.llStudentDetails = llStudentDetails;
    this.scSwitch = scSwitch;
    this.tvConsent = tvConsent;
    this.tvTermsCondition = tvTermsCondition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and the caller must attach
    // or display getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it rather than the parent. Attaching
    // happens only on the next step, and only when asked.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any required ID fails at inflation rather
    // than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and breaks out on null, so the throw after the block
    // can report the view that stopped the chain.
    missingId: {
      id = R.id.bntLogin;
      // findViewById searches rootView and all its descendants. A matching ID at any depth
      // satisfies the check, and the first match found is used.
      TextView bntLogin = rootView.findViewById(id);
      if (bntLogin == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      TextView btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      // The result is cast to CheckBox on assignment, so a view with this ID but another type
      // throws ClassCastException instead of taking the missing-ID path.
      CheckBox cbTerms = rootView.findViewById(id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.edEmail;
      TextInputEditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edSchoolName;
      TextInputEditText edSchoolName = rootView.findViewById(id);
      if (edSchoolName == null) {
        break missingId;
      }

      id = R.id.edSection;
      TextInputEditText edSection = rootView.findViewById(id);
      if (edSection == null) {
        break missingId;
      }

      id = R.id.edStandard;
      TextInputEditText edStandard = rootView.findViewById(id);
      if (edStandard == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      TextInputEditText edtMobileNumber = rootView.findViewById(id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.edtName;
      TextInputEditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llStudentDetails;
      LinearLayout llStudentDetails = rootView.findViewById(id);
      if (llStudentDetails == null) {
        break missingId;
      }

      id = R.id.scSwitch;
      SwitchCompat scSwitch = rootView.findViewById(id);
      if (scSwitch == null) {
        break missingId;
      }

      id = R.id.tvConsent;
      TextView tvConsent = rootView.findViewById(id);
      if (tvConsent == null) {
        break missingId;
      }

      id = R.id.tvTermsCondition;
      TextView tvTermsCondition = rootView.findViewById(id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. A root that is not a FrameLayout
      // fails this cast.
      return new ActivityRegisterBinding((FrameLayout) rootView, bntLogin, btnSignUp, cbTerms,
          edEmail, edSchoolName, edSection, edStandard, edtMobileNumber, edtName, edtPassword,
          ivClose, llStudentDetails, scSwitch, tvConsent, tvTermsCondition, tvTitle);
    }
    // For example, if tvConsent is the first absent view, id still holds R.id.tvConsent, and the
    // message ends with :id/tvConsent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
