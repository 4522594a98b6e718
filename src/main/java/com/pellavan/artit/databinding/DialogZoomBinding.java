/*
 * Wraps the inflated dialog_zoom layout in an object holding its LinearLayout root, a Button, a
 * CircleIndicator and a ViewPagerFixed. inflate ends in bind, which finds the three children by id
 * and throws with the first missing id's name. The holder is therefore either complete or not made
 * at all.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;
import com.pellavan.artit.utils.ViewPagerFixed;

import me.relex.circleindicator.CircleIndicator;

public final class DialogZoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPagerFixed pager;

  /**
   * Private; bind has checked each argument before it gets here.
   */
  private DialogZoomBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull CircleIndicator indicator, @NonNull ViewPagerFixed pager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_zoom, parent, false);
    // attachToParent true needs a non-null parent. The root was inflated unattached, so it is
    // added only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The id entry is btn_close while the field is btnClose, so a missing button is reported
      // under btn_close.
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPagerFixed pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The cast runs after all three lookups, so a root of another type throws
      // ClassCastException.
      return new DialogZoomBinding((LinearLayout) rootView, btnClose, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
