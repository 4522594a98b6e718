/*
 * Holds typed references to the views of R.layout.activity_add_address, so a screen can reach the
 * address form without looking views up itself. Callers either call inflate, which inflates the
 * layout and hands its root to bind, or call bind on a root they already have. bind looks up each
 * required id and calls the private constructor only when all thirteen are found, so every public
 * field refers to a real view. The object keeps no other state.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to LinearLayout, so a layout whose
   * top element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddAddress;

  @NonNull
  public final TextInputEditText edFlatNumber;

  @NonNull
  public final TextInputEditText edtArea;

  @NonNull
  public final TextInputEditText edtLandMark;

  @NonNull
  public final TextInputEditText edtOtherArea;

  @NonNull
  public final TextInputEditText edtPinCode;

  @NonNull
  public final TextInputEditText edtStreet;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbOffice;

  @NonNull
  public final TextInputLayout tiOtherArea;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, and it does so only after every
   * lookup has succeeded.
   */
  private ActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddAddress,
      @NonNull TextInputEditText edFlatNumber, @NonNull TextInputEditText edtArea,
      @NonNull TextInputEditText edtLandMark, @NonNull TextInputEditText edtOtherArea,
      @NonNull TextInputEditText edtPinCode, @NonNull TextInputEditText edtStreet,
      @NonNull ImageView imgBack, @NonNull RadioButton rbHome, @NonNull RadioButton rbOffice,
      @NonNull TextInputLayout tiOtherArea, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.edFlatNumber = edFlatNumber;
    this.edtArea = edtArea;
    this.edtLandMark = edtLandMark;
    this.edtOtherArea = edtOtherArea;
    this.edtPinCode = edtPinCode;
    this.edtStreet = edtStreet;
    this.imgBack = imgBack;
    this.rbHome = rbHome;
    this.rbOffice = rbOffice;
    this.tiOtherArea = tiOtherArea;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when the caller asks to attach, because with true the inflater returns
    // parent instead of the layout's own root, and bind would then search the wrong view. A
    // non-null parent still lets the inflater derive layout parameters from it.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // Attaching is done by hand here, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before calling findViewById, so at a break id still names the view that
    // was not found. The checks run in field order and stop at the first gap: if edtArea and
    // edtStreet are both absent, id holds R.id.edtArea and only that one is reported.
    missingId: {
      id = R.id.btnAddAddress;
      TextView btnAddAddress = rootView.findViewById(id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.edFlatNumber;
      TextInputEditText edFlatNumber = rootView.findViewById(id);
      if (edFlatNumber == null) {
        break missingId;
      }

      id = R.id.edtArea;
      TextInputEditText edtArea = rootView.findViewById(id);
      if (edtArea == null) {
        break missingId;
      }

      id = R.id.edtLandMark;
      TextInputEditText edtLandMark = rootView.findViewById(id);
      if (edtLandMark == null) {
        break missingId;
      }

      id = R.id.edtOtherArea;
      TextInputEditText edtOtherArea = rootView.findViewById(id);
      if (edtOtherArea == null) {
        break missingId;
      }

      id = R.id.edtPinCode;
      TextInputEditText edtPinCode = rootView.findViewById(id);
      if (edtPinCode == null) {
        break missingId;
      }

      id = R.id.edtStreet;
      TextInputEditText edtStreet = rootView.findViewById(id);
      if (edtStreet == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rbHome;
      RadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rbOffice;
      RadioButton rbOffice = rootView.findViewById(id);
      if (rbOffice == null) {
        break missingId;
      }

      id = R.id.tiOtherArea;
      TextInputLayout tiOtherArea = rootView.findViewById(id);
      if (tiOtherArea == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast is the only point where
      // the root's type is checked.
      return new ActivityAddAddressBinding((LinearLayout) rootView, btnAddAddress, edFlatNumber,
          edtArea, edtLandMark, edtOtherArea, edtPinCode, edtStreet, imgBack, rbHome, rbOffice,
          tiOtherArea, toolbar, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry, which makes the message readable. It throws Resources.NotFoundException for an id
    // that has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
