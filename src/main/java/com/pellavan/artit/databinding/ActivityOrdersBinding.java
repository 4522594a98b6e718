/*
 * Binds the activity_orders layout: a LinearLayout root holding a RecyclerView and an included
 * layout with id nodata. bind finds both by id. bind wraps the included view in its own
 * LayoutNodataBinding before checking the list. A missing id ends bind with a NullPointerException
 * naming the resource.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ActivityOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view. Its own fields are reached through it, for example
   * nodata.getRoot().
   */
  @NonNull
  public final LayoutNodataBinding nodata;

  @NonNull
  public final RecyclerView rvFriendList;

  private ActivityOrdersBinding(@NonNull LinearLayout rootView, @NonNull LayoutNodataBinding nodata,
      @NonNull RecyclerView rvFriendList) {
    this.rootView = rootView;
    this.nodata = nodata;
    this.rvFriendList = rvFriendList;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.nodata;
      // Looked up as a plain View because only its presence is checked here. Its type is left to
      // LayoutNodataBinding.bind.
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // Runs before rvFriendList is looked up. If both the nodata view and the list exist, the
      // nested binding is already built when the list is checked.
      LayoutNodataBinding binding_nodata = LayoutNodataBinding.bind(nodata);

      id = R.id.rvFriendList;
      RecyclerView rvFriendList = rootView.findViewById(id);
      if (rvFriendList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityOrdersBinding((LinearLayout) rootView, binding_nodata, rvFriendList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
