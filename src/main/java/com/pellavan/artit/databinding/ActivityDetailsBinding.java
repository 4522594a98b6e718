/*
 * Connects the activity_details layout to sixteen typed child-view fields plus its LinearLayout
 * root. An instance comes from inflate, which builds the hierarchy from the layout resource and
 * then calls bind, or from bind applied to a hierarchy that already exists. bind searches the root
 * and its descendants for each required ID in turn. It constructs the binding only once all
 * sixteen are found, and otherwise throws with the name of the first absent ID.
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

public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddToCart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout llCart;

  @NonNull
  public final LinearLayout llDynamicView;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvChooseSize;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOfferValue;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvProductDetails;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Reached only from bind, so each stored reference points at a view that bind found beneath the
   * same root.
   */
  private ActivityDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddToCart,
      @NonNull ImageView ivBack, @NonNull ImageView ivFavorite, @NonNull ImageView ivImage,
      @NonNull FrameLayout llCart, @NonNull LinearLayout llDynamicView,
      @NonNull TextView tvCartCount, @NonNull TextView tvChooseSize, @NonNull TextView tvDescription,
      @NonNull TextView tvItemName, @NonNull TextView tvOfferValue, @NonNull TextView tvOldPrice,
      @NonNull TextView tvOutOfStock, @NonNull TextView tvProductDetails,
      @NonNull TextView tvSellingPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivImage = ivImage;
    this.llCart = llCart;
    this.llDynamicView = llDynamicView;
    this.tvCartCount = tvCartCount;
    this.tvChooseSize = tvChooseSize;
    this.tvDescription = tvDescription;
    this.tvItemName = tvItemName;
    this.tvOfferValue = tvOfferValue;
    this.tvOldPrice = tvOldPrice;
    this.tvOutOfStock = tvOutOfStock;
    this.tvProductDetails = tvProductDetails;
    this.tvSellingPrice = tvSellingPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and attachToParent false, leaving the caller to
   * place the returned root.
   */
  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand afterwards means bind always
    // receives the layout's own root, never the parent, so the LinearLayout cast in bind still
    // holds when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved so the error path after the block can report it.
    int id;
    missingId: {
      // Each step stores the ID, queries the hierarchy and breaks out on null; a found view stays
      // in a local variable until the constructor call at the end.
      id = R.id.btnAddToCart;
      TextView btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llCart;
      // The lookup is typed as FrameLayout, so the layout must declare this ID on a FrameLayout or
      // a subclass; otherwise the assignment from findViewById's generic return fails with
      // ClassCastException.
      FrameLayout llCart = rootView.findViewById(id);
      if (llCart == null) {
        break missingId;
      }

      id = R.id.llDynamicView;
      LinearLayout llDynamicView = rootView.findViewById(id);
      if (llDynamicView == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvChooseSize;
      TextView tvChooseSize = rootView.findViewById(id);
      if (tvChooseSize == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvOfferValue;
      TextView tvOfferValue = rootView.findViewById(id);
      if (tvOfferValue == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvOutOfStock;
      TextView tvOutOfStock = rootView.findViewById(id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.tvProductDetails;
      TextView tvProductDetails = rootView.findViewById(id);
      if (tvProductDetails == null) {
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

      // Reached only when all sixteen lookups succeeded; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivityDetailsBinding((LinearLayout) rootView, btnAddToCart, ivBack, ivFavorite,
          ivImage, llCart, llDynamicView, tvCartCount, tvChooseSize, tvDescription, tvItemName,
          tvOfferValue, tvOldPrice, tvOutOfStock, tvProductDetails, tvSellingPrice, tvUnit);
    }
    // The name is resolved only on failure, turning the stored integer ID into a readable
    // package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
