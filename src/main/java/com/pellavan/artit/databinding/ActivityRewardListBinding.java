/*
 * Connects the views of the activity_reward_list layout to eight typed, non-null fields plus a
 * LinearLayout root. The inflate overloads funnel into bind, which finds each child by ID in field
 * order. bind throws on the first one that is absent and otherwise builds the binding through the
 * private constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ActivityRewardListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final NestedScrollView nsParent;

  @NonNull
  public final RecyclerView rvRewardList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRewardBalance;

  @NonNull
  public final TextView tvRewardListIsEmpty;

  @NonNull
  public final TextView tvRewardPoints;

  @NonNull
  public final TextView tvTitle;

  private ActivityRewardListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull NestedScrollView nsParent, @NonNull RecyclerView rvRewardList,
      @NonNull Toolbar toolbar, @NonNull TextView tvRewardBalance,
      @NonNull TextView tvRewardListIsEmpty, @NonNull TextView tvRewardPoints,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.nsParent = nsParent;
    this.rvRewardList = rvRewardList;
    this.toolbar = toolbar;
    this.tvRewardBalance = tvRewardBalance;
    this.tvRewardListIsEmpty = tvRewardListIsEmpty;
    this.tvRewardPoints = tvRewardPoints;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root, which bind needs. When a parent is given,
    // it only shapes the root's LayoutParams until addView is called below.
    View root = inflater.inflate(R.layout.activity_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardListBinding bind(@NonNull View rootView) {
    // Holds each ID just before its lookup, so the error path reports the view that was actually
    // missing.
    int id;
    // Falling out of this block means some lookup returned null; success leaves by the return
    // inside it.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.nsParent;
      NestedScrollView nsParent = rootView.findViewById(id);
      if (nsParent == null) {
        break missingId;
      }

      id = R.id.rvRewardList;
      // The search covers the whole subtree under rootView, not only its direct children.
      RecyclerView rvRewardList = rootView.findViewById(id);
      if (rvRewardList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRewardBalance;
      TextView tvRewardBalance = rootView.findViewById(id);
      if (tvRewardBalance == null) {
        break missingId;
      }

      id = R.id.tvRewardListIsEmpty;
      TextView tvRewardListIsEmpty = rootView.findViewById(id);
      if (tvRewardListIsEmpty == null) {
        break missingId;
      }

      id = R.id.tvRewardPoints;
      TextView tvRewardPoints = rootView.findViewById(id);
      if (tvRewardPoints == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only called once all eight children are found. A root of another type throws
      // ClassCastException here.
      return new ActivityRewardListBinding((LinearLayout) rootView, imgBack, nsParent, rvRewardList,
          toolbar, tvRewardBalance, tvRewardListIsEmpty, tvRewardPoints, tvTitle);
    }
    // For example, if toolbar is absent, id still equals R.id.toolbar and the message ends with
    // :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
