/*
 * Gives typed access to the views of the activity_tour layout: a ViewPager, a CircleIndicator and
 * two text views. Inflate creates the root and bind looks up each id in order. It builds the
 * binding only when all four are present, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pellavan.artit.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the CircleIndicator library view, so the element under this id must be of that class
   * or bind throws ClassCastException.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final ViewPager vpTour;

  private ActivityTourBinding(@NonNull LinearLayout rootView, @NonNull CircleIndicator indicator,
      @NonNull TextView tvExplore, @NonNull TextView tvLogin, @NonNull ViewPager vpTour) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvExplore = tvExplore;
    this.tvLogin = tvLogin;
    this.vpTour = vpTour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvExplore;
      TextView tvExplore = rootView.findViewById(id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.vpTour;
      ViewPager vpTour = rootView.findViewById(id);
      if (vpTour == null) {
        break missingId;
      }

      // Reached only once indicator, tvExplore, tvLogin and vpTour are all found; the cast
      // requires a LinearLayout root.
      return new ActivityTourBinding((LinearLayout) rootView, indicator, tvExplore, tvLogin, vpTour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
