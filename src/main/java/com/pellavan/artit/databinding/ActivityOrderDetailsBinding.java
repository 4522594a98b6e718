/*
 * Binds the activity_order_details layout. inflate builds the view tree and passes it to bind.
 * bind locates ten required children by id, and the private constructor stores them beside the
 * LinearLayout root. Lookups start at the root and search all descendants. Views inside nsParent,
 * such as rvItemList if it is nested there, are therefore found the same way as direct children. A
 * missing id ends bind with a NullPointerException naming that resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView ivCategory;

  /**
   * The NestedScrollView is bound separately from the RecyclerView. Each needs its own id in the
   * layout, and both must be present.
   */
  @NonNull
  public final NestedScrollView nsParent;

  /**
   * Typed as RecyclerView, so the element with id rvItemList must be one or a subclass.
   */
  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMobileNumber;

  /**
   * Six TextViews follow, tvAddress through tvTimeSlot. They are set once in the constructor and
   * never reassigned.
   */
  @NonNull
  public final TextView tvOrderID;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeSlot;

  /**
   * Private, so each instance is built by bind with non-null views only.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView ivCategory, @NonNull NestedScrollView nsParent,
      @NonNull RecyclerView rvItemList, @NonNull TextView tvAddress,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvOrderID,
      @NonNull TextView tvOrderTotal, @NonNull TextView tvStatus, @NonNull TextView tvTimeSlot) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivCategory = ivCategory;
    this.nsParent = nsParent;
    this.rvItemList = rvItemList;
    this.tvAddress = tvAddress;
    this.tvMobileNumber = tvMobileNumber;
    this.tvOrderID = tvOrderID;
    this.tvOrderTotal = tvOrderTotal;
    this.tvStatus = tvStatus;
    this.tvTimeSlot = tvTimeSlot;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the layout root comes back. Attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Order matters for reporting. With imgBack and ivCategory present and nsParent absent, the
      // message names nsParent, and rvItemList onward is never searched.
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

      id = R.id.nsParent;
      NestedScrollView nsParent = rootView.findViewById(id);
      if (nsParent == null) {
        break missingId;
      }

      id = R.id.rvItemList;
      RecyclerView rvItemList = rootView.findViewById(id);
      if (rvItemList == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderID;
      TextView tvOrderID = rootView.findViewById(id);
      if (tvOrderID == null) {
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

      id = R.id.tvTimeSlot;
      TextView tvTimeSlot = rootView.findViewById(id);
      if (tvTimeSlot == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException even though
      // all ten lookups succeeded.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, imgBack, ivCategory,
          nsParent, rvItemList, tvAddress, tvMobileNumber, tvOrderID, tvOrderTotal, tvStatus,
          tvTimeSlot);
    }
    // Reached only by a break. id still names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
