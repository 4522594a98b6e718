/*
 * Binds the item_orders layout, whose LinearLayout root also serves as llParent, to fields for a
 * background image and five TextViews showing order date-time, number, total, status and item
 * count. The inflate overloads create the view tree and hand it to bind, which checks each
 * required child by ID in order and throws with the resource name of the first missing one.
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

public final class ItemOrdersBinding implements ViewBinding {
  /**
   * Same object as llParent, since bind passes the root in for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvOrderDateTime;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtItemCount;

  private ItemOrdersBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBg,
      @NonNull LinearLayout llParent, @NonNull TextView tvOrderDateTime,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTotal, @NonNull TextView tvStatus,
      @NonNull TextView txtItemCount) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.llParent = llParent;
    this.tvOrderDateTime = tvOrderDateTime;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTotal = tvOrderTotal;
    this.tvStatus = tvStatus;
    this.txtItemCount = txtItemCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new row itself; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.item_orders, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // No lookup for llParent: the root itself is cast, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tvOrderDateTime;
      TextView tvOrderDateTime = rootView.findViewById(id);
      if (tvOrderDateTime == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderTotal;
      TextView tvOrderTotal = rootView.findViewById(id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txt_item_count;
      TextView txtItemCount = rootView.findViewById(id);
      if (txtItemCount == null) {
        break missingId;
      }

      return new ItemOrdersBinding((LinearLayout) rootView, imgBg, llParent, tvOrderDateTime,
          tvOrderNumber, tvOrderTotal, tvStatus, txtItemCount);
    }
    // Example: if only tvStatus is absent, id still holds R.id.tvStatus at the break and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
