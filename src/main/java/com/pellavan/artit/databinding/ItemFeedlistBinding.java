/*
 * Inflates or wraps the item_feedlist layout and holds direct, non-null references to its named
 * views and to its root LinearLayout. Callers either use an inflate method, which builds the view
 * tree and hands it to bind, or call bind on a tree that already exists. bind looks up every view
 * by ID in a fixed order and builds the instance only when all of them resolve; the first one that
 * does not resolve ends the lookup with a NullPointerException naming that ID. The fields are
 * final, so an instance stays tied to the one view tree it was bound to.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

/**
 * Every public field is final and set once by the private constructor, which only bind calls, so
 * each one refers to a view that bind has confirmed exists.
 */
public final class ItemFeedlistBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayout, so a layout whose root is another view
   * type fails with ClassCastException and no instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBuyIcon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage11;

  @NonNull
  public final ImageView ivImage12;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llImage2;

  @NonNull
  public final LinearLayout llImage3;

  @NonNull
  public final LinearLayout llImageNext;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Same object as rootView: bind takes it from the root by cast instead of by ID lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShipmentInfo;

  @NonNull
  public final ProgressBar pbLoader1;

  @NonNull
  public final ProgressBar pbLoader2;

  @NonNull
  public final ProgressBar pbLoader3;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  /**
   * The lookup in bind uses R.id.tvShipemntNumber spelled exactly this way, so renaming the ID in
   * the layout means changing that lookup as well.
   */
  @NonNull
  public final TextView tvShipemntNumber;

  @NonNull
  public final TextView tvShipmentCompany;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  private ItemFeedlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBuyIcon,
      @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull ImageView ivImage1,
      @NonNull ImageView ivImage11, @NonNull ImageView ivImage12, @NonNull ImageView ivImage2,
      @NonNull ImageView ivImage3, @NonNull ImageView ivLike, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llImage2, @NonNull LinearLayout llImage3,
      @NonNull LinearLayout llImageNext, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShipmentInfo, @NonNull ProgressBar pbLoader1,
      @NonNull ProgressBar pbLoader2, @NonNull ProgressBar pbLoader3, @NonNull TextView tvBuy,
      @NonNull TextView tvDateTime, @NonNull TextView tvDescription, @NonNull TextView tvEdit,
      @NonNull TextView tvLike, @NonNull TextView tvShare, @NonNull TextView tvShipemntNumber,
      @NonNull TextView tvShipmentCompany, @NonNull TextView tvStatus,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBuyIcon = ivBuyIcon;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivImage1 = ivImage1;
    this.ivImage11 = ivImage11;
    this.ivImage12 = ivImage12;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivLike = ivLike;
    this.llBuy = llBuy;
    this.llEdit = llEdit;
    this.llImage2 = llImage2;
    this.llImage3 = llImage3;
    this.llImageNext = llImageNext;
    this.llLike = llLike;
    this.llParent = llParent;
    this.llShare = llShare;
    this.llShipmentInfo = llShipmentInfo;
    this.pbLoader1 = pbLoader1;
    this.pbLoader2 = pbLoader2;
    this.pbLoader3 = pbLoader3;
    this.tvBuy = tvBuy;
    this.tvDateTime = tvDateTime;
    this.tvDescription = tvDescription;
    this.tvEdit = tvEdit;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.tvShipemntNumber = tvShipemntNumber;
    this.tvShipmentCompany = tvShipmentCompany;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  /**
   * Satisfies ViewBinding by returning the same root view that bind received, for use as the
   * item's view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so LayoutInflater has no parent to build layout
   * parameters from the root's layout attributes.
   */
  @NonNull
  public static ItemFeedlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout parameters that suit it;
   * attaching is handled separately below.
   */
  @NonNull
  public static ItemFeedlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root itself; with true
    // it would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_feedlist, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so breaking out of this block leaves id
    // holding the view that was not found, and the first miss in this order is the one reported.
    // For example, if the layout has ivBuyIcon but lacks ivDelete, id holds R.id.ivDelete when the
    // break happens and no later lookup runs.
    missingId: {
      id = R.id.ivBuyIcon;
      ImageView ivBuyIcon = rootView.findViewById(id);
      if (ivBuyIcon == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImage1;
      ImageView ivImage1 = rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage11;
      ImageView ivImage11 = rootView.findViewById(id);
      if (ivImage11 == null) {
        break missingId;
      }

      id = R.id.ivImage12;
      ImageView ivImage12 = rootView.findViewById(id);
      if (ivImage12 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      ImageView ivImage3 = rootView.findViewById(id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.llBuy;
      LinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llImage2;
      LinearLayout llImage2 = rootView.findViewById(id);
      if (llImage2 == null) {
        break missingId;
      }

      id = R.id.llImage3;
      LinearLayout llImage3 = rootView.findViewById(id);
      if (llImage3 == null) {
        break missingId;
      }

      id = R.id.llImageNext;
      LinearLayout llImageNext = rootView.findViewById(id);
      if (llImageNext == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by ID, so it cannot trigger the missing-ID path; a
      // root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llShipmentInfo;
      LinearLayout llShipmentInfo = rootView.findViewById(id);
      if (llShipmentInfo == null) {
        break missingId;
      }

      id = R.id.pbLoader1;
      ProgressBar pbLoader1 = rootView.findViewById(id);
      if (pbLoader1 == null) {
        break missingId;
      }

      id = R.id.pbLoader2;
      ProgressBar pbLoader2 = rootView.findViewById(id);
      if (pbLoader2 == null) {
        break missingId;
      }

      id = R.id.pbLoader3;
      ProgressBar pbLoader3 = rootView.findViewById(id);
      if (pbLoader3 == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShipemntNumber;
      TextView tvShipemntNumber = rootView.findViewById(id);
      if (tvShipemntNumber == null) {
        break missingId;
      }

      id = R.id.tvShipmentCompany;
      TextView tvShipmentCompany = rootView.findViewById(id);
      if (tvShipmentCompany == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; rootView is passed both as the root
      // and, through llParent, as a public field.
      return new ItemFeedlistBinding((LinearLayout) rootView, ivBuyIcon, ivDelete, ivImage, ivImage1,
          ivImage11, ivImage12, ivImage2, ivImage3, ivLike, llBuy, llEdit, llImage2, llImage3,
          llImageNext, llLike, llParent, llShare, llShipmentInfo, pbLoader1, pbLoader2, pbLoader3,
          tvBuy, tvDateTime, tvDescription, tvEdit, tvLike, tvShare, tvShipemntNumber,
          tvShipmentCompany, tvStatus, tvUserName);
    }
    // Turns the numeric ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended, so a
    // layout that drops or renames one of these IDs fails at bind time rather than on the first
    // use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
