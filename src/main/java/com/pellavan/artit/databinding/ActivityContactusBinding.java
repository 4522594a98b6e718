/*
 * Holds the views of R.layout.activity_contactus: a back image; two call images; map, mail and
 * WhatsApp images; and two address texts, plus a TextView kept under the name ivCategory. inflate
 * builds the layout detached, attaches it on request, and passes the root to bind. bind resolves
 * the nine ids in field order and builds the object only if none is missing; otherwise it throws
 * with the first missing id's resource name.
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

public final class ActivityContactusBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it searched to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivCall1;

  @NonNull
  public final ImageView ivCall2;

  /**
   * Declared and looked up as a TextView, despite the prefix shared with the image fields, so it
   * offers text methods rather than ImageView ones.
   */
  @NonNull
  public final TextView ivCategory;

  @NonNull
  public final ImageView ivGoogleMap;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  /**
   * Private, so instances come only from bind, after all nine lookups succeed.
   */
  private ActivityContactusBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView ivCall1, @NonNull ImageView ivCall2, @NonNull TextView ivCategory,
      @NonNull ImageView ivGoogleMap, @NonNull ImageView ivMail, @NonNull ImageView ivWhatsapp,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressValue) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivCall1 = ivCall1;
    this.ivCall2 = ivCall2;
    this.ivCategory = ivCategory;
    this.ivGoogleMap = ivGoogleMap;
    this.ivMail = ivMail;
    this.ivWhatsapp = ivWhatsapp;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root rather than parent, and that root is
    // what bind must search.
    View root = inflater.inflate(R.layout.activity_contactus, parent, false);
    // With the flag true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so the first gap in field order is the one reported. If
    // ivMail and ivWhatsapp are both absent, the message names only ivMail.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivCall1;
      ImageView ivCall1 = rootView.findViewById(id);
      if (ivCall1 == null) {
        break missingId;
      }

      id = R.id.ivCall2;
      ImageView ivCall2 = rootView.findViewById(id);
      if (ivCall2 == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      // findViewById casts its result to the declared type at this assignment. If the element with
      // this id were an ImageView, a ClassCastException would be thrown here instead of the
      // missing-view message.
      TextView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivGoogleMap;
      ImageView ivGoogleMap = rootView.findViewById(id);
      if (ivGoogleMap == null) {
        break missingId;
      }

      id = R.id.ivMail;
      ImageView ivMail = rootView.findViewById(id);
      if (ivMail == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = rootView.findViewById(id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressValue;
      TextView tvAddressValue = rootView.findViewById(id);
      if (tvAddressValue == null) {
        break missingId;
      }

      // Reached only after all nine views are found; the root cast is the last step that can fail.
      return new ActivityContactusBinding((LinearLayout) rootView, imgBack, ivCall1, ivCall2,
          ivCategory, ivGoogleMap, ivMail, ivWhatsapp, tvAddress, tvAddressValue);
    }
    // Turns the failing numeric id into its full resource name for the exception text; an id with
    // no name makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
