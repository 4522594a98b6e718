/*
 * Turns the fragment_profile layout into an object holding final references to its 30 required
 * child views plus the root, so a caller inflates or binds once and then reads fields. The inflate
 * overloads inflate the layout, optionally add it to a parent, and delegate to bind. bind looks up
 * every id in the order the fields are declared and stops at the first id that is absent, throwing
 * with that id's resource name. Only when all are found does it call the private constructor, so
 * an instance never carries a null field.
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

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as TextView, not Button. bind looks it up as a TextView, so callers get
   * only TextView and View methods on it.
   */
  @NonNull
  public final TextView btnLogout2;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final ImageView ivUser;

  /**
   * The LinearLayout fields run in alphabetical order. The constructor parameters and the lookups
   * in bind use the same order, which makes a missing or reordered entry easier to spot when
   * editing.
   */
  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llDownloads;

  @NonNull
  public final LinearLayout llFriendRequests;

  @NonNull
  public final LinearLayout llFriends;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llPosts;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final LinearLayout llRateApp;

  @NonNull
  public final LinearLayout llSales;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llTermsAndCondition;

  /**
   * The TextView fields follow the LinearLayout ones, again alphabetically, and their lookups sit
   * at the same point in bind. A missing tv view is therefore reported only after every earlier
   * view was found.
   */
  @NonNull
  public final TextView tvDownloads;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvPosts;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind. It takes 31 positional parameters, many of the same
   * type. Swapping two LinearLayout or TextView arguments still compiles but binds a field to the
   * wrong view, so the argument list in bind must keep this exact order.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogout2,
      @NonNull ImageView ivMore, @NonNull ImageView ivProfilePicture, @NonNull ImageView ivUser,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llContactUs,
      @NonNull LinearLayout llDownloads, @NonNull LinearLayout llFriendRequests,
      @NonNull LinearLayout llFriends, @NonNull LinearLayout llLike, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llMobileNumber, @NonNull LinearLayout llPosts,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llPurchase,
      @NonNull LinearLayout llRateApp, @NonNull LinearLayout llSales,
      @NonNull LinearLayout llShareApp, @NonNull LinearLayout llTermsAndCondition,
      @NonNull TextView tvDownloads, @NonNull TextView tvEmail, @NonNull TextView tvFriends,
      @NonNull TextView tvLikes, @NonNull TextView tvMessage, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvPosts, @NonNull TextView tvPurchase, @NonNull TextView tvRequest,
      @NonNull TextView tvSales, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnLogout2 = btnLogout2;
    this.ivMore = ivMore;
    this.ivProfilePicture = ivProfilePicture;
    this.ivUser = ivUser;
    this.llAboutUs = llAboutUs;
    this.llContactUs = llContactUs;
    this.llDownloads = llDownloads;
    this.llFriendRequests = llFriendRequests;
    this.llFriends = llFriends;
    this.llLike = llLike;
    this.llMessage = llMessage;
    this.llMobileNumber = llMobileNumber;
    this.llPosts = llPosts;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llPurchase = llPurchase;
    this.llRateApp = llRateApp;
    this.llSales = llSales;
    this.llShareApp = llShareApp;
    this.llTermsAndCondition = llTermsAndCondition;
    this.tvDownloads = tvDownloads;
    this.tvEmail = tvEmail;
    this.tvFriends = tvFriends;
    this.tvLikes = tvLikes;
    this.tvMessage = tvMessage;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPosts = tvPosts;
    this.tvPurchase = tvPurchase;
    this.tvRequest = tvRequest;
    this.tvSales = tvSales;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast on the root in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it can supply layout params for
    // the root, and adding happens separately below. Passing attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Each break leaves this labeled block and skips the return. The thrown message names the
    // first absent id in this order, and the lookups after it never run.
    missingId: {
      id = R.id.btnLogout2;
      // Assigning to a TextView variable casts the result. A view of an unrelated class under this
      // id throws ClassCastException instead of reaching the null check.
      TextView btnLogout2 = rootView.findViewById(id);
      if (btnLogout2 == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      ImageView ivProfilePicture = rootView.findViewById(id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      LinearLayout llContactUs = rootView.findViewById(id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llDownloads;
      LinearLayout llDownloads = rootView.findViewById(id);
      if (llDownloads == null) {
        break missingId;
      }

      id = R.id.llFriendRequests;
      LinearLayout llFriendRequests = rootView.findViewById(id);
      if (llFriendRequests == null) {
        break missingId;
      }

      id = R.id.llFriends;
      LinearLayout llFriends = rootView.findViewById(id);
      if (llFriends == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.llPosts;
      LinearLayout llPosts = rootView.findViewById(id);
      if (llPosts == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = rootView.findViewById(id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llPurchase;
      LinearLayout llPurchase = rootView.findViewById(id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.llRateApp;
      LinearLayout llRateApp = rootView.findViewById(id);
      if (llRateApp == null) {
        break missingId;
      }

      id = R.id.llSales;
      LinearLayout llSales = rootView.findViewById(id);
      if (llSales == null) {
        break missingId;
      }

      id = R.id.llShareApp;
      LinearLayout llShareApp = rootView.findViewById(id);
      if (llShareApp == null) {
        break missingId;
      }

      id = R.id.llTermsAndCondition;
      LinearLayout llTermsAndCondition = rootView.findViewById(id);
      if (llTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tvDownloads;
      TextView tvDownloads = rootView.findViewById(id);
      if (tvDownloads == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      TextView tvFriends = rootView.findViewById(id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = rootView.findViewById(id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvPosts;
      TextView tvPosts = rootView.findViewById(id);
      if (tvPosts == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = rootView.findViewById(id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      TextView tvRequest = rootView.findViewById(id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TextView tvSales = rootView.findViewById(id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded. The root is cast to LinearLayout, so a layout
      // whose root is another type throws ClassCastException here.
      return new FragmentProfileBinding((LinearLayout) rootView, btnLogout2, ivMore,
          ivProfilePicture, ivUser, llAboutUs, llContactUs, llDownloads, llFriendRequests,
          llFriends, llLike, llMessage, llMobileNumber, llPosts, llPrivacyPolicy, llPurchase,
          llRateApp, llSales, llShareApp, llTermsAndCondition, tvDownloads, tvEmail, tvFriends,
          tvLikes, tvMessage, tvMobileNumber, tvPosts, tvPurchase, tvRequest, tvSales, tvUserName);
    }
    // getResourceName yields package:type/entry, for example com.pellavan.artit:id/tvUserName. That
    // text is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time instead of producing a partial binding. Code that reads
    // the fields later can rely on each one being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
