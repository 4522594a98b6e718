/*
 * Connects the views of the activity_profile layout to typed, non-null fields. Either inflate
 * overload builds the layout and hands its root to bind. bind looks up each of the fifteen
 * required children by ID and stops at the first one that is absent; if all are found, it passes
 * them to the private constructor. A binding therefore exists only when every field holds a view,
 * and getRoot returns the layout root that was kept beside them.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Layout root, cast to ScrollView in bind. getRoot returns it so the caller can show or attach
   * the whole hierarchy.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnUpdateProfile;

  @NonNull
  public final TextInputEditText edEmail;

  @NonNull
  public final TextInputEditText edSchoolName;

  @NonNull
  public final TextInputEditText edSection;

  @NonNull
  public final TextInputEditText edStandard;

  @NonNull
  public final TextInputEditText edtAccountNumber;

  @NonNull
  public final TextInputEditText edtBankName;

  @NonNull
  public final TextInputEditText edtBenificiaryName;

  @NonNull
  public final TextInputEditText edtIFSC;

  @NonNull
  public final TextInputEditText edtMobileNumber;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final LinearLayout llStudentDetails;

  @NonNull
  public final SwitchCompat scSwitch;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The arguments are
   * stored as given, with no further checks.
   */
  private ActivityProfileBinding(@NonNull ScrollView rootView, @NonNull TextView btnUpdateProfile,
      @NonNull TextInputEditText edEmail, @NonNull TextInputEditText edSchoolName,
      @NonNull TextInputEditText edSection, @NonNull TextInputEditText edStandard,
      @NonNull TextInputEditText edtAccountNumber, @NonNull TextInputEditText edtBankName,
      @NonNull TextInputEditText edtBenificiaryName, @NonNull TextInputEditText edtIFSC,
      @NonNull TextInputEditText edtMobileNumber, @NonNull TextInputEditText edtName,
      @NonNull ImageView imgBack, @NonNull ImageView ivProfilePicture,
      @NonNull LinearLayout llStudentDetails, @NonNull SwitchCompat scSwitch) {
    this.rootView = rootView;
    this.btnUpdateProfile = btnUpdateProfile;
    this.edEmail = edEmail;
    this.edSchoolName = edSchoolName;
    this.edSection = edSection;
    this.edStandard = edStandard;
    this.edtAccountNumber = edtAccountNumber;
    this.edtBankName = edtBankName;
    this.edtBenificiaryName = edtBenificiaryName;
    this.edtIFSC = edtIFSC;
    this.edtMobileNumber = edtMobileNumber;
    this.edtName = edtName;
    this.imgBack = imgBack;
    this.ivProfilePicture = ivProfilePicture;
    this.llStudentDetails = llStudentDetails;
    this.scSwitch = scSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from,
   * and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. A non-null parent still supplies LayoutParams for the root, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names exactly the view that was
    // absent.
    int id;
    // A labelled block: a failed lookup breaks out to the throw below, and full success returns
    // from inside. Lookups run in field order, so when several views are absent only the first in
    // this order is reported.
    missingId: {
      id = R.id.btnUpdateProfile;
      TextView btnUpdateProfile = rootView.findViewById(id);
      if (btnUpdateProfile == null) {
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

      id = R.id.edtAccountNumber;
      TextInputEditText edtAccountNumber = rootView.findViewById(id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtBankName;
      TextInputEditText edtBankName = rootView.findViewById(id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edtBenificiaryName;
      TextInputEditText edtBenificiaryName = rootView.findViewById(id);
      if (edtBenificiaryName == null) {
        break missingId;
      }

      id = R.id.edtIFSC;
      TextInputEditText edtIFSC = rootView.findViewById(id);
      if (edtIFSC == null) {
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

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      ImageView ivProfilePicture = rootView.findViewById(id);
      if (ivProfilePicture == null) {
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

      // The root must really be a ScrollView: any other root type makes this cast throw
      // ClassCastException, even though every child was found.
      return new ActivityProfileBinding((ScrollView) rootView, btnUpdateProfile, edEmail,
          edSchoolName, edSection, edStandard, edtAccountNumber, edtBankName, edtBenificiaryName,
          edtIFSC, edtMobileNumber, edtName, imgBack, ivProfilePicture, llStudentDetails, scSwitch);
    }
    // getResourceName gives the full package:type/entry name. For example, if edEmail is absent,
    // the message ends with the app package followed by :id/edEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
