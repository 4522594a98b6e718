/*
 * Turns the fragment_home layout into an object whose final fields point at its required child
 * views, so callers look them up once. Both inflate overloads inflate the layout, add it to a
 * parent only when asked, and hand the root to bind. bind finds each id in a fixed order, stops at
 * the first one that is missing and throws with its resource name. Otherwise it passes every view
 * to the private constructor, wrapping the nodata child in its own LayoutNodataBinding.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bmCart;

  @NonNull
  public final ImageView bmNotification;

  @NonNull
  public final Button btnNetWork;

  @NonNull
  public final LinearLayout liHome;

  @NonNull
  public final LinearLayout liNetwork;

  @NonNull
  public final LinearLayout llCreatePost;

  /**
   * Callers reach the included layout's views through this nested binding. bind builds it only
   * after confirming that the nodata view exists.
   */
  @NonNull
  public final LayoutNodataBinding nodata;

  @NonNull
  public final RecyclerView rvFeed;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvNotifyCount;

  /**
   * Private, so every instance comes from bind, which has already checked each argument. The order
   * of the same-typed parameters must match the call in bind.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView bmCart,
      @NonNull ImageView bmNotification, @NonNull Button btnNetWork, @NonNull LinearLayout liHome,
      @NonNull LinearLayout liNetwork, @NonNull LinearLayout llCreatePost,
      @NonNull LayoutNodataBinding nodata, @NonNull RecyclerView rvFeed,
      @NonNull TextView tvCartCount, @NonNull TextView tvNotifyCount) {
    this.rootView = rootView;
    this.bmCart = bmCart;
    this.bmNotification = bmNotification;
    this.btnNetWork = btnNetWork;
    this.liHome = liHome;
    this.liNetwork = liNetwork;
    this.llCreatePost = llCreatePost;
    this.nodata = nodata;
    this.rvFeed = rvFeed;
    this.tvCartCount = tvCartCount;
    this.tvNotifyCount = tvNotifyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view comes back unattached, and the inflater has no parent
    // to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to the inflater with attachToRoot false, so it can build the root's
    // layout params, and the addView below does the attaching. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block past the return. Only the first missing id
    // in this order is reported, and ids after it are never looked up.
    missingId: {
      id = R.id.bmCart;
      ImageView bmCart = rootView.findViewById(id);
      if (bmCart == null) {
        break missingId;
      }

      id = R.id.bmNotification;
      ImageView bmNotification = rootView.findViewById(id);
      if (bmNotification == null) {
        break missingId;
      }

      id = R.id.btnNetWork;
      Button btnNetWork = rootView.findViewById(id);
      if (btnNetWork == null) {
        break missingId;
      }

      id = R.id.liHome;
      LinearLayout liHome = rootView.findViewById(id);
      if (liHome == null) {
        break missingId;
      }

      id = R.id.liNetwork;
      LinearLayout liNetwork = rootView.findViewById(id);
      if (liNetwork == null) {
        break missingId;
      }

      id = R.id.llCreatePost;
      LinearLayout llCreatePost = rootView.findViewById(id);
      if (llCreatePost == null) {
        break missingId;
      }

      id = R.id.nodata;
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      LayoutNodataBinding binding_nodata = LayoutNodataBinding.bind(nodata);

      id = R.id.rvFeed;
      RecyclerView rvFeed = rootView.findViewById(id);
      if (rvFeed == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvNotifyCount;
      TextView tvNotifyCount = rootView.findViewById(id);
      if (tvNotifyCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even when every id was found.
      return new FragmentHomeBinding((LinearLayout) rootView, bmCart, bmNotification, btnNetWork,
          liHome, liNetwork, llCreatePost, binding_nodata, rvFeed, tvCartCount, tvNotifyCount);
    }
    // id still holds the first lookup that failed. For example, a missing rvFeed gives "Missing
    // required view with ID: com.pellavan.artit:id/rvFeed".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
