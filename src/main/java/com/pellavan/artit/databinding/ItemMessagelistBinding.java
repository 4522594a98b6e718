/*
 * Inflates or binds the item_messagelist layout and exposes two image views, the root LinearLayout
 * as llParent and four text views as final, non-null fields. inflate builds the tree and delegates
 * to bind, which checks each ID in order and builds the instance, or throws a NullPointerException
 * naming the first ID it could not find.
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

public final class ItemMessagelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivUnreadMessage;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUserName;

  private ItemMessagelistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivUnreadMessage, @NonNull LinearLayout llParent,
      @NonNull TextView tvAction1, @NonNull TextView tvDateTime, @NonNull TextView tvMessage,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivUnreadMessage = ivUnreadMessage;
    this.llParent = llParent;
    this.tvAction1 = tvAction1;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessagelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_messagelist, parent, false);
    // With attachToParent true the parent must be non-null; inflating unattached first means bind
    // gets the item root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagelistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that on a break it still holds the missing ID, for
    // example R.id.ivUnreadMessage when that view is absent.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivUnreadMessage;
      ImageView ivUnreadMessage = rootView.findViewById(id);
      if (ivUnreadMessage == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID, so it is never reported missing; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tvAction1;
      TextView tvAction1 = rootView.findViewById(id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Only reached after all lookups succeed; rootView and llParent are the same object.
      return new ItemMessagelistBinding((LinearLayout) rootView, ivImage, ivUnreadMessage, llParent,
          tvAction1, tvDateTime, tvMessage, tvUserName);
    }
    // Converts the ID left in id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
