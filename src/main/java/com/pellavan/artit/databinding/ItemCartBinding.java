/*
 * Binds the cart row layout to typed fields: inflate expands R.layout.item_cart and hands its root
 * to bind, which looks up ten child views by id and passes them, with the root, to the private
 * constructor. The binding holds only final view references, so callers reach a row's controls
 * through it instead of repeated findViewById calls. Any absent id makes bind throw before an
 * object exists, so a returned binding never has a null field.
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

public final class ItemCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvUnit;

  private ItemCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDecrease,
      @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull ImageView ivIncrease,
      @NonNull LinearLayout llParent, @NonNull TextView tvItemName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvQuantity, @NonNull TextView tvSellingPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivDecrease = ivDecrease;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivIncrease = ivIncrease;
    this.llParent = llParent;
    this.tvItemName = tvItemName;
    this.tvOldPrice = tvOldPrice;
    this.tvQuantity = tvQuantity;
    this.tvSellingPrice = tvSellingPrice;
    this.tvUnit = tvUnit;
  }

  /**
   * The ViewBinding return type is narrowed to LinearLayout, because bind casts the root to that
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root, so layout params from the root's XML are dropped; use the three-argument form when a
    // parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if ivIncrease is absent,
      // ivDecrease, ivDelete and ivImage are found, id is left at R.id.ivIncrease, and the
      // exception names that view.
      id = R.id.ivDecrease;
      ImageView ivDecrease = rootView.findViewById(id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivIncrease;
      ImageView ivIncrease = rootView.findViewById(id);
      if (ivIncrease == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSellingPrice;
      TextView tvSellingPrice = rootView.findViewById(id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException rather than the missing-view error.
      return new ItemCartBinding((LinearLayout) rootView, ivDecrease, ivDelete, ivImage, ivIncrease,
          llParent, tvItemName, tvOldPrice, tvQuantity, tvSellingPrice, tvUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; this line is reached only through a break, so id is always assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
