/*
 * Wraps the inflated dialog_layout layout in an object holding its LinearLayout root and five
 * children: two TextViews, a TextInputEditText, a TextInputLayout and a ListView. inflate always
 * finishes in bind, which looks up the five ids in order and throws with the name of the first one
 * absent. Callers therefore get either a fully filled holder or an exception.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextInputEditText edSearchBox;

  @NonNull
  public final TextInputLayout itSearchbox;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView spinerTitle;

  /**
   * Private. bind is the only caller and passes views it has already checked for null.
   */
  private DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextInputEditText edSearchBox, @NonNull TextInputLayout itSearchbox,
      @NonNull ListView list, @NonNull TextView spinerTitle) {
    this.rootView = rootView;
    this.close = close;
    this.edSearchBox = edSearchBox;
    this.itSearchbox = itSearchbox;
    this.list = list;
    this.spinerTitle = spinerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    // The inflater call above never attaches, so this addView is the one place the root joins
    // parent; it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edSearchBox;
      // The result of findViewById is cast to the declared type, so a view with this id but of
      // another class throws ClassCastException here rather than breaking out.
      TextInputEditText edSearchBox = rootView.findViewById(id);
      if (edSearchBox == null) {
        break missingId;
      }

      id = R.id.itSearchbox;
      TextInputLayout itSearchbox = rootView.findViewById(id);
      if (itSearchbox == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.spinerTitle;
      TextView spinerTitle = rootView.findViewById(id);
      if (spinerTitle == null) {
        break missingId;
      }

      // The root itself is cast only after all five children are found, so a root of another type
      // raises ClassCastException, not the missing-view error.
      return new DialogLayoutBinding((LinearLayout) rootView, close, edSearchBox, itSearchbox, list,
          spinerTitle);
    }
    // getResourceName gives package:type/entry, for example "com.pellavan.artit:id/close" when
    // close is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
