/*
 * Binds the activity_feedlist layout: three direct child views plus an included section wrapped in
 * its own LayoutNodataBinding. bind resolves them in order and throws, naming the first missing
 * ID; the inflate overloads build the hierarchy and delegate to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ActivityFeedlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the included section's widgets
   * through the fields of nodata.
   */
  @NonNull
  public final LayoutNodataBinding nodata;

  @NonNull
  public final RecyclerView rvFeed;

  @NonNull
  public final TextView tvTitle;

  private ActivityFeedlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LayoutNodataBinding nodata, @NonNull RecyclerView rvFeed,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.nodata = nodata;
    this.rvFeed = rvFeed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.nodata;
      // Fetched as a plain View because it is only handed on to LayoutNodataBinding.bind, not
      // stored directly.
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // The nested bind runs before rvFeed and tvTitle are looked up, so anything it throws for
      // the included section surfaces ahead of a missing rvFeed or tvTitle.
      LayoutNodataBinding binding_nodata = LayoutNodataBinding.bind(nodata);

      id = R.id.rvFeed;
      RecyclerView rvFeed = rootView.findViewById(id);
      if (rvFeed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Receives the nested binding object, not the included view, in the nodata position.
      return new ActivityFeedlistBinding((LinearLayout) rootView, imgBack, binding_nodata, rvFeed,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
