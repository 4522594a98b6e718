/*
 * Gives typed access to the layout_nodata layout: its LinearLayout root, also exposed as llParent,
 * and the tvNoDataMessage TextView. Both inflate forms produce the tree and pass it to bind, which
 * needs only that one child to be found.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class LayoutNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvNoDataMessage;

  private LayoutNodataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvNoDataMessage) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvNoDataMessage = tvNoDataMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNodataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root itself, which is what bind needs as its
    // argument.
    View root = inflater.inflate(R.layout.layout_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNodataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException and never
      // reaches the missing-view error.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tvNoDataMessage;
      // Searches the root and its descendants; a null result sends control to the error, where id
      // names tvNoDataMessage, the only ID this method checks.
      TextView tvNoDataMessage = rootView.findViewById(id);
      if (tvNoDataMessage == null) {
        break missingId;
      }

      return new LayoutNodataBinding((LinearLayout) rootView, llParent, tvNoDataMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
