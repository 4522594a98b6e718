/*
 * Holds typed references to the views of the item_order_listing layout: an image, a nested
 * LinearLayout and five TextViews for name, old price, quantity, selling price and unit. Both
 * inflate overloads end in bind, which looks up each child by ID in turn and either builds the
 * holder or throws naming the first ID it could not find.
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

public final class ItemOrderListingBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the given root to LinearLayout, so a root of another
   * type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvUnit;

  private ItemOrderListingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llParent, @NonNull TextView tvItemName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvQty, @NonNull TextView tvSellingPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llParent = llParent;
    this.tvItemName = tvItemName;
    this.tvOldPrice = tvOldPrice;
    this.tvQty = tvQty;
    this.tvSellingPrice = tvSellingPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams be built from the root's layout attributes, but
    // attachToRoot stays false so inflate returns the new root itself rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_order_listing, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // null.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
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

      id = R.id.tvQty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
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

      // Lookups run in a fixed order, so when several views are missing only the first one checked
      // is reported, ivImage before llParent and so on.
      return new ItemOrderListingBinding((LinearLayout) rootView, ivImage, llParent, tvItemName,
          tvOldPrice, tvQty, tvSellingPrice, tvUnit);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
