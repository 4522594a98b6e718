/*
 * Gives typed access to the two views of the activity_success layout. Inflate creates the root,
 * and bind looks up btnHome and then imgBack. It builds the binding only if both exist, and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ActivitySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnHome;

  /**
   * Held as a LinearLayout; bind assigns the lookup to that type, so another view class under this
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout imgBack;

  private ActivitySuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnHome,
      @NonNull LinearLayout imgBack) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnHome;
      TextView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.imgBack;
      LinearLayout imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, unlike the LinearLayout roots of the other
      // bindings in this package, so this layout's top element must be a RelativeLayout.
      return new ActivitySuccessBinding((RelativeLayout) rootView, btnHome, imgBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
