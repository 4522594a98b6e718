/*
 * Binds the activity_listing layout. inflate builds the tree from R.layout.activity_listing. bind
 * then looks up five required children by id, and the private constructor stores them with the
 * LinearLayout root. A missing id stops bind with a NullPointerException naming that resource, so
 * a holder of this object can use each field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ActivityListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as TextView, so the element with id ivCategory must be a TextView for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final TextView ivCategory;

  /**
   * A FrameLayout, not a LinearLayout. The layout must declare llCart with a compatible class.
   */
  @NonNull
  public final FrameLayout llCart;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final TextView tvCartCount;

  private ActivityListingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView ivCategory, @NonNull FrameLayout llCart, @NonNull RecyclerView rvItemList,
      @NonNull TextView tvCartCount) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivCategory = ivCategory;
    this.llCart = llCart;
    this.rvItemList = rvItemList;
    this.tvCartCount = tvCartCount;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the layout root. A non-null parent only
    // contributes layout parameters until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Checks run imgBack, ivCategory, llCart, rvItemList, tvCartCount. If llCart is the first
      // one absent, id still holds R.id.llCart when the block is left, so the message names
      // llCart.
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      TextView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.llCart;
      FrameLayout llCart = rootView.findViewById(id);
      if (llCart == null) {
        break missingId;
      }

      id = R.id.rvItemList;
      RecyclerView rvItemList = rootView.findViewById(id);
      if (rvItemList == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new ActivityListingBinding((LinearLayout) rootView, imgBack, ivCategory, llCart,
          rvItemList, tvCartCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
