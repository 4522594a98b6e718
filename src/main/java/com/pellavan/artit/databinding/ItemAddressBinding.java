/*
 * Binds one item_address row to final fields for its image views, containers and two text views.
 * inflate inflates the row and hands it to bind. bind looks up each id in declaration order,
 * throws on the first one missing, and otherwise passes all of them to the private constructor.
 * Calling inflate with a parent and false gives the row that parent's layout params without adding
 * it, leaving attachment to the caller.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Declared as FrameLayout, and bind looks it up as one. A view of another class under this id
   * throws ClassCastException during bind.
   */
  @NonNull
  public final FrameLayout llParent;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressType;

  /**
   * Private, so bind is the only caller. bind passes the views in this parameter order, and
   * several of them share the ImageView or LinearLayout type.
   */
  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull LinearLayout llEdit,
      @NonNull FrameLayout llParent, @NonNull LinearLayout llSelected, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressType) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llEdit = llEdit;
    this.llParent = llParent;
    this.llSelected = llSelected;
    this.tvAddress = tvAddress;
    this.tvAddressType = tvAddressType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflation alone never attaches the row, and the parent only
    // shapes the root's layout params. addView below runs only when attachToParent is true, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Breaking out skips the return below, so only the first absent id in this order reaches the
    // error path.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llParent;
      FrameLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llSelected;
      LinearLayout llSelected = rootView.findViewById(id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressType;
      TextView tvAddressType = rootView.findViewById(id);
      if (tvAddressType == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemAddressBinding((LinearLayout) rootView, ivChecked, ivDelete, ivEdit, llEdit,
          llParent, llSelected, tvAddress, tvAddressType);
    }
    // id is whichever lookup broke out first. For example, a missing llSelected yields "Missing
    // required view with ID: com.pellavan.artit:id/llSelected".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
