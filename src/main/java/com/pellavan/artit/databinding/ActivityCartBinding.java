/*
 * Binds the cart layout: the item RecyclerView, total texts, reward-point checkbox and message,
 * the address rows, a close image, a checkout button and an included no-data layout. inflate
 * creates R.layout.activity_cart and passes the root to bind. bind checks sixteen ids in order
 * and, for the nodata id, wraps the found view in a LayoutNodataBinding. As a result the nodata
 * field is a nested binding, not a plain view. The private constructor runs only after every
 * lookup and the nested bind have finished.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ActivityCartBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the searched root to LinearLayout, so another root type fails
   * with ClassCastException once all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCheckout;

  @NonNull
  public final CheckBox cbUseRewardPoint;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llGlobal;

  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final LinearLayout llParentAddress;

  @NonNull
  public final LinearLayout llRewardPoint;

  /**
   * Holds the binding built from the included layout's root, so the included children are reached
   * through this object's own fields instead of through lookups on rootView.
   */
  @NonNull
  public final LayoutNodataBinding nodata;

  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final TextView tvRewardMessage;

  @NonNull
  public final TextView tvSelectedAddress;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvTotalItems;

  @NonNull
  public final TextView tvTotalText;

  /**
   * Private, so the only route to an instance is bind, after all sixteen ids are found.
   */
  private ActivityCartBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCheckout,
      @NonNull CheckBox cbUseRewardPoint, @NonNull ImageView ivClose, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llGlobal, @NonNull LinearLayout llMainView,
      @NonNull LinearLayout llParentAddress, @NonNull LinearLayout llRewardPoint,
      @NonNull LayoutNodataBinding nodata, @NonNull RecyclerView rvCartItems,
      @NonNull TextView tvChooseAddress, @NonNull TextView tvRewardMessage,
      @NonNull TextView tvSelectedAddress, @NonNull TextView tvTotalCost,
      @NonNull TextView tvTotalItems, @NonNull TextView tvTotalText) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.cbUseRewardPoint = cbUseRewardPoint;
    this.ivClose = ivClose;
    this.llAddress = llAddress;
    this.llGlobal = llGlobal;
    this.llMainView = llMainView;
    this.llParentAddress = llParentAddress;
    this.llRewardPoint = llRewardPoint;
    this.nodata = nodata;
    this.rvCartItems = rvCartItems;
    this.tvChooseAddress = tvChooseAddress;
    this.tvRewardMessage = tvRewardMessage;
    this.tvSelectedAddress = tvSelectedAddress;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalItems = tvTotalItems;
    this.tvTotalText = tvTotalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the cart layout's root, not parent; bind
    // needs that root to find the ids.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // Attaching happens by hand afterwards, which needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The id of each view is stored before its lookup, so a break reports the first missing one in
    // this order. If llGlobal and tvTotalText are both absent, the message names llGlobal.
    missingId: {
      id = R.id.btnCheckout;
      TextView btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.cbUseRewardPoint;
      CheckBox cbUseRewardPoint = rootView.findViewById(id);
      if (cbUseRewardPoint == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llGlobal;
      LinearLayout llGlobal = rootView.findViewById(id);
      if (llGlobal == null) {
        break missingId;
      }

      id = R.id.llMainView;
      LinearLayout llMainView = rootView.findViewById(id);
      if (llMainView == null) {
        break missingId;
      }

      id = R.id.llParentAddress;
      LinearLayout llParentAddress = rootView.findViewById(id);
      if (llParentAddress == null) {
        break missingId;
      }

      id = R.id.llRewardPoint;
      LinearLayout llRewardPoint = rootView.findViewById(id);
      if (llRewardPoint == null) {
        break missingId;
      }

      id = R.id.nodata;
      // Looked up as a plain View because only its presence is checked here; what the included
      // layout contains is left to LayoutNodataBinding.bind.
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // The nested bind runs before rvCartItems and the ids after it are checked, and it does not
      // change id. Whatever it does on an incomplete included layout therefore happens before
      // those later checks.
      LayoutNodataBinding binding_nodata = LayoutNodataBinding.bind(nodata);

      id = R.id.rvCartItems;
      RecyclerView rvCartItems = rootView.findViewById(id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.tvChooseAddress;
      TextView tvChooseAddress = rootView.findViewById(id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      id = R.id.tvRewardMessage;
      TextView tvRewardMessage = rootView.findViewById(id);
      if (tvRewardMessage == null) {
        break missingId;
      }

      id = R.id.tvSelectedAddress;
      TextView tvSelectedAddress = rootView.findViewById(id);
      if (tvSelectedAddress == null) {
        break missingId;
      }

      id = R.id.tvTotalCost;
      TextView tvTotalCost = rootView.findViewById(id);
      if (tvTotalCost == null) {
        break missingId;
      }

      id = R.id.tvTotalItems;
      TextView tvTotalItems = rootView.findViewById(id);
      if (tvTotalItems == null) {
        break missingId;
      }

      id = R.id.tvTotalText;
      TextView tvTotalText = rootView.findViewById(id);
      if (tvTotalText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The nested binding_nodata is stored, not
      // the raw nodata view.
      return new ActivityCartBinding((LinearLayout) rootView, btnCheckout, cbUseRewardPoint,
          ivClose, llAddress, llGlobal, llMainView, llParentAddress, llRewardPoint, binding_nodata,
          rvCartItems, tvChooseAddress, tvRewardMessage, tvSelectedAddress, tvTotalCost,
          tvTotalItems, tvTotalText);
    }
    // getResourceName gives the full name of the failing id for the message; it throws instead if
    // that id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
