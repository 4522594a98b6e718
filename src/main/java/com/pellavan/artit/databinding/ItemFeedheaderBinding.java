/*
 * Binds the feed header layout, a RecyclerView of featured stories with a caption TextView and a
 * plain View: inflate expands R.layout.item_feedheader, and bind resolves ivView, rvFeatureStories
 * and tvFeatureStories under the root, with the root itself as llParent. The binding only exposes
 * these views; nothing here sets an adapter or layout manager on rvFeatureStories.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ItemFeedheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under the id ivView.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Held as a RecyclerView; a different widget under this id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rvFeatureStories;

  @NonNull
  public final TextView tvFeatureStories;

  private ItemFeedheaderBinding(@NonNull LinearLayout rootView, @NonNull View ivView,
      @NonNull LinearLayout llParent, @NonNull RecyclerView rvFeatureStories,
      @NonNull TextView tvFeatureStories) {
    this.rootView = rootView;
    this.ivView = ivView;
    this.llParent = llParent;
    this.rvFeatureStories = rvFeatureStories;
    this.tvFeatureStories = tvFeatureStories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedheaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // If ivView is absent, the break happens before the root is cast, so the message names
      // ivView even when the root is not a LinearLayout.
      id = R.id.ivView;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rvFeatureStories;
      RecyclerView rvFeatureStories = rootView.findViewById(id);
      if (rvFeatureStories == null) {
        break missingId;
      }

      id = R.id.tvFeatureStories;
      TextView tvFeatureStories = rootView.findViewById(id);
      if (tvFeatureStories == null) {
        break missingId;
      }

      return new ItemFeedheaderBinding((LinearLayout) rootView, ivView, llParent, rvFeatureStories,
          tvFeatureStories);
    }
    // id is always one of the three looked-up ids here, so getResourceName receives a defined
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
