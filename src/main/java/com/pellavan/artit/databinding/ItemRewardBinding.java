/*
 * Holds the views of the item_reward layout: a FrameLayout called llParent inside a LinearLayout
 * root, a nested LinearLayout llSelected, and four TextViews for date-time, status, status notes
 * and value. inflate creates the tree and passes it to bind, which finds each of the six children
 * by ID in order and throws with the resource name of the first one missing.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout located by ID as a descendant of the root, a separate object from rootView.
   */
  @NonNull
  public final FrameLayout llParent;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusNotes;

  @NonNull
  public final TextView tvValue;

  private ItemRewardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout llParent,
      @NonNull LinearLayout llSelected, @NonNull TextView tvDateTime, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusNotes, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llSelected = llSelected;
    this.tvDateTime = tvDateTime;
    this.tvStatus = tvStatus;
    this.tvStatusNotes = tvStatusNotes;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; inflate itself never attaches, so the
    // returned root is the item and not the parent.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.llParent;
      // The generic findViewById result is cast to FrameLayout, so a view with this ID of another
      // type throws ClassCastException rather than reaching the missing-ID error.
      FrameLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llSelected;
      LinearLayout llSelected = rootView.findViewById(id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusNotes;
      TextView tvStatusNotes = rootView.findViewById(id);
      if (tvStatusNotes == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ItemRewardBinding((LinearLayout) rootView, llParent, llSelected, tvDateTime,
          tvStatus, tvStatusNotes, tvValue);
    }
    // The message carries the full resource name, for example the entry for tvValue when that is
    // the only missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
