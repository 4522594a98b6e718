/*
 * Binds the category row layout: inflate expands R.layout.item_category, and bind casts the root,
 * looks up the tvSelected and tvText child views, and constructs the binding from them.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ImageView tvSelected;

  @NonNull
  public final TextView tvText;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull ImageView tvSelected, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvSelected = tvSelected;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // llParent is the root itself, not a child, so it needs no lookup and can never reach the
      // missing-view branch; a root that is not a LinearLayout throws ClassCastException here
      // before any id is checked.
      LinearLayout llParent = (LinearLayout) rootView;

      // The view under id tvSelected is held as an ImageView; if the layout gives that id another
      // view type, the implicit cast from findViewById throws ClassCastException.
      id = R.id.tvSelected;
      ImageView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemCategoryBinding((LinearLayout) rootView, llParent, tvSelected, tvText);
    }
    // id holds R.id.tvSelected or R.id.tvText, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
