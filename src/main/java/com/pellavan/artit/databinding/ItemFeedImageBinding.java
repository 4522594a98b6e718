/*
 * Binds the feed image item layout, an ImageView paired with a ProgressBar: inflate expands
 * R.layout.item_feed_image, and bind looks up ivImage1 and pbLoader1, taking the root itself as
 * llParent. Callers get the three views through public final fields and the root through getRoot.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ItemFeedImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Required by bind, so a layout without a ProgressBar under pbLoader1 cannot be bound.
   */
  @NonNull
  public final ProgressBar pbLoader1;

  private ItemFeedImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage1,
      @NonNull LinearLayout llParent, @NonNull ProgressBar pbLoader1) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.llParent = llParent;
    this.pbLoader1 = pbLoader1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; when attachToParent is true, addView
    // attaches the row, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_feed_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ivImage1;
      ImageView ivImage1 = rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so this step cannot reach the missing-view
      // branch, and it runs only once ivImage1 has been found.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.pbLoader1;
      ProgressBar pbLoader1 = rootView.findViewById(id);
      if (pbLoader1 == null) {
        break missingId;
      }

      return new ItemFeedImageBinding((LinearLayout) rootView, ivImage1, llParent, pbLoader1);
    }
    // id holds R.id.ivImage1 or R.id.pbLoader1, whichever was assigned last before the break,
    // which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
