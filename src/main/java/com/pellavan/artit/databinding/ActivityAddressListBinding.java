/*
 * Exposes the seven views of R.layout.activity_address_list as final fields: a toolbar with title
 * and back image, an add image, the address RecyclerView, an empty-list text and a choose button.
 * inflate creates the layout and delegates to bind. bind resolves each id under the given root and
 * constructs the object only when all are present; otherwise it throws, naming the missing id's
 * resource. The object holds nothing beyond these references.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ActivityAddressListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind searched, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChooseAddress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivAddAddress;

  /**
   * This binding only hands out the RecyclerView; nothing here sets an adapter or layout manager,
   * so a caller must attach both before any rows can show.
   */
  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddressListIsEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after all seven lookups succeed.
   */
  private ActivityAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChooseAddress, @NonNull ImageView imgBack,
      @NonNull ImageView ivAddAddress, @NonNull RecyclerView rvAddressList,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddressListIsEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChooseAddress = btnChooseAddress;
    this.imgBack = imgBack;
    this.ivAddAddress = ivAddAddress;
    this.rvAddressList = rvAddressList;
    this.toolbar = toolbar;
    this.tvAddressListIsEmpty = tvAddressListIsEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's root rather than parent,
    // which is the view bind must search.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    // A true flag requires a non-null parent; otherwise this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and id is updated before each one. For example, if only tvTitle
    // is absent, six lookups succeed and the break leaves id equal to R.id.tvTitle.
    missingId: {
      id = R.id.btnChooseAddress;
      TextView btnChooseAddress = rootView.findViewById(id);
      if (btnChooseAddress == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivAddAddress;
      ImageView ivAddAddress = rootView.findViewById(id);
      if (ivAddAddress == null) {
        break missingId;
      }

      id = R.id.rvAddressList;
      RecyclerView rvAddressList = rootView.findViewById(id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddressListIsEmpty;
      TextView tvAddressListIsEmpty = rootView.findViewById(id);
      if (tvAddressListIsEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddressListBinding((LinearLayout) rootView, btnChooseAddress, imgBack,
          ivAddAddress, rvAddressList, toolbar, tvAddressListIsEmpty, tvTitle);
    }
    // Converts the failing id into its full resource name for the message; an id without a name
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
