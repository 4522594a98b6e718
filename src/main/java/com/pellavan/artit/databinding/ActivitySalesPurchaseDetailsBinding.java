/*
 * Gives typed access to the views of the activity_sales_purchase_details layout, so code reaches
 * each one through a field instead of searching by id. Both inflate overloads create the layout's
 * root and pass it to bind. bind looks up every required id under that root in a fixed order, and
 * only then calls the private constructor. All fields are final and bind is the only caller of the
 * constructor, so an instance exists only when every view was found. The first id that is absent
 * ends bind with a NullPointerException naming it.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ActivitySalesPurchaseDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reached only through getRoot; bind casts the view it
   * receives to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final LinearLayout llEditView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llShipmentInfo;

  @NonNull
  public final LinearLayout llTextView;

  @NonNull
  public final View lldivider;

  /**
   * Holds a nested binding for the included no-data layout rather than the raw view, so its
   * children are reached through that object's own fields.
   */
  @NonNull
  public final LayoutNodataBinding nodata;

  @NonNull
  public final RecyclerView rvFeed;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDeliveryAddressValue;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefundedMessage;

  @NonNull
  public final TextView tvRejectedMessage;

  /**
   * An editable field, unlike tvShipemntNumber2 below, which is a plain TextView bound to a
   * separate id; the name matches R.id.tvShipemntNumber as it is spelled in the layout.
   */
  @NonNull
  public final EditText tvShipemntNumber;

  @NonNull
  public final TextView tvShipemntNumber2;

  @NonNull
  public final EditText tvShipmentCompany;

  @NonNull
  public final TextView tvShipmentCompany2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so instances come only from bind, which passes views already checked for null; the
   * assignments themselves check nothing.
   */
  private ActivitySalesPurchaseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLogin, @NonNull ImageView imgBack, @NonNull ImageView ivImage1,
      @NonNull ImageView ivImage2, @NonNull LinearLayout llEditView, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llShipmentInfo, @NonNull LinearLayout llTextView, @NonNull View lldivider,
      @NonNull LayoutNodataBinding nodata, @NonNull RecyclerView rvFeed, @NonNull TextView tvAddress,
      @NonNull TextView tvDateTime, @NonNull TextView tvDeliveryAddressValue,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvOrderId, @NonNull TextView tvPrice,
      @NonNull TextView tvRefundedMessage, @NonNull TextView tvRejectedMessage,
      @NonNull EditText tvShipemntNumber, @NonNull TextView tvShipemntNumber2,
      @NonNull EditText tvShipmentCompany, @NonNull TextView tvShipmentCompany2,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.imgBack = imgBack;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.llEditView = llEditView;
    this.llParent = llParent;
    this.llShipmentInfo = llShipmentInfo;
    this.llTextView = llTextView;
    this.lldivider = lldivider;
    this.nodata = nodata;
    this.rvFeed = rvFeed;
    this.tvAddress = tvAddress;
    this.tvDateTime = tvDateTime;
    this.tvDeliveryAddressValue = tvDeliveryAddressValue;
    this.tvMobileNumber = tvMobileNumber;
    this.tvOrderId = tvOrderId;
    this.tvPrice = tvPrice;
    this.tvRefundedMessage = tvRefundedMessage;
    this.tvRejectedMessage = tvRejectedMessage;
    this.tvShipemntNumber = tvShipemntNumber;
    this.tvShipemntNumber2 = tvShipemntNumber2;
    this.tvShipmentCompany = tvShipmentCompany;
    this.tvShipmentCompany2 = tvShipmentCompany2;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout through this covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores layout_* attributes on the layout's root and attaches the
   * view nowhere.
   */
  @NonNull
  public static ActivitySalesPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attachToRoot stays false so the call returns the layout's own root, which bind needs, and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_sales_purchase_details, parent, false);
    // When attachToParent is true the parent must be non-null, as addView is called on it
    // directly; the view is added before bind runs, so a missing id still throws after the view is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written and stops at the first absent one, so only that one is
   * reported; for example, if both tvPrice and tvStatus are absent, the message names tvPrice
   * because its lookup comes first.
   */
  @NonNull
  public static ActivitySalesPurchaseDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Labeled block used as a jump target: any break skips the constructor and falls through to
    // the error path below, while a full pass returns from inside the block.
    missingId: {
      // Each step assigns id before searching, so a break always reports the id just searched for;
      // findViewById looks through rootView and all its descendants.
      id = R.id.btnLogin;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivImage1;
      ImageView ivImage1 = rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.llEditView;
      LinearLayout llEditView = rootView.findViewById(id);
      if (llEditView == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llShipmentInfo;
      LinearLayout llShipmentInfo = rootView.findViewById(id);
      if (llShipmentInfo == null) {
        break missingId;
      }

      id = R.id.llTextView;
      LinearLayout llTextView = rootView.findViewById(id);
      if (llTextView == null) {
        break missingId;
      }

      id = R.id.lldivider;
      View lldivider = rootView.findViewById(id);
      if (lldivider == null) {
        break missingId;
      }

      id = R.id.nodata;
      // Fetched as a plain View because it is used only as the root handed to the nested binding.
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // Wraps the included view before the remaining lookups run; any exception thrown by that
      // call propagates straight out of this bind, since nothing here catches it.
      LayoutNodataBinding binding_nodata = LayoutNodataBinding.bind(nodata);

      id = R.id.rvFeed;
      RecyclerView rvFeed = rootView.findViewById(id);
      if (rvFeed == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddressValue;
      TextView tvDeliveryAddressValue = rootView.findViewById(id);
      if (tvDeliveryAddressValue == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRefundedMessage;
      TextView tvRefundedMessage = rootView.findViewById(id);
      if (tvRefundedMessage == null) {
        break missingId;
      }

      id = R.id.tvRejectedMessage;
      TextView tvRejectedMessage = rootView.findViewById(id);
      if (tvRejectedMessage == null) {
        break missingId;
      }

      id = R.id.tvShipemntNumber;
      EditText tvShipemntNumber = rootView.findViewById(id);
      if (tvShipemntNumber == null) {
        break missingId;
      }

      id = R.id.tvShipemntNumber2;
      TextView tvShipemntNumber2 = rootView.findViewById(id);
      if (tvShipemntNumber2 == null) {
        break missingId;
      }

      id = R.id.tvShipmentCompany;
      EditText tvShipmentCompany = rootView.findViewById(id);
      if (tvShipmentCompany == null) {
        break missingId;
      }

      id = R.id.tvShipmentCompany2;
      TextView tvShipmentCompany2 = rootView.findViewById(id);
      if (tvShipmentCompany2 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the view
      // passed in is not a LinearLayout.
      return new ActivitySalesPurchaseDetailsBinding((LinearLayout) rootView, btnLogin, imgBack,
          ivImage1, ivImage2, llEditView, llParent, llShipmentInfo, llTextView, lldivider,
          binding_nodata, rvFeed, tvAddress, tvDateTime, tvDeliveryAddressValue, tvMobileNumber,
          tvOrderId, tvPrice, tvRefundedMessage, tvRejectedMessage, tvShipemntNumber,
          tvShipemntNumber2, tvShipmentCompany, tvShipmentCompany2, tvStatus, tvTitle, tvUsername);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so a missing
    // tvTitle yields a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
