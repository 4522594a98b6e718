/*
 * Binds the fragment_search layout to final fields for two RecyclerViews, a Button, a LinearLayout
 * and the nested nodata binding. inflate inflates the layout and defers to bind. bind checks each
 * id in declaration order and throws on the first absent one, so a constructed instance has every
 * field set.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNetWork;

  @NonNull
  public final LinearLayout liNetwork;

  @NonNull
  public final LayoutNodataBinding nodata;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvFeed;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnNetWork,
      @NonNull LinearLayout liNetwork, @NonNull LayoutNodataBinding nodata,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvFeed) {
    this.rootView = rootView;
    this.btnNetWork = btnNetWork;
    this.liNetwork = liNetwork;
    this.nodata = nodata;
    this.rvCategories = rvCategories;
    this.rvFeed = rvFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. attachToParent
    // decides whether addView runs, and that call throws NullPointerException if the parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.btnNetWork;
      Button btnNetWork = rootView.findViewById(id);
      if (btnNetWork == null) {
        break missingId;
      }

      id = R.id.liNetwork;
      LinearLayout liNetwork = rootView.findViewById(id);
      if (liNetwork == null) {
        break missingId;
      }

      id = R.id.nodata;
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // The nested binding is created before rvCategories and rvFeed are checked. If either of
      // them turns out to be missing, it is discarded.
      LayoutNodataBinding binding_nodata = LayoutNodataBinding.bind(nodata);

      id = R.id.rvCategories;
      RecyclerView rvCategories = rootView.findViewById(id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvFeed;
      RecyclerView rvFeed = rootView.findViewById(id);
      if (rvFeed == null) {
        break missingId;
      }

      return new FragmentSearchBinding((LinearLayout) rootView, btnNetWork, liNetwork, binding_nodata,
          rvCategories, rvFeed);
    }
    // id holds the first failed lookup. A layout missing both rvCategories and rvFeed therefore
    // reports only com.pellavan.artit:id/rvCategories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
