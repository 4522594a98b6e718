/*
 * Gives typed access to the views of the activity_search_friend layout. Inflate creates the
 * layout's root and passes it to bind, which looks up each required id in turn. bind builds the
 * binding only when all are present, including a nested binding for the included no-data layout.
 * An absent id stops bind at that point with a NullPointerException naming it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySearchFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  /**
   * bind assigns the lookup result to the material TextInputEditText type, so a view of another
   * class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final TextInputEditText edTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LayoutNodataBinding nodata;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final TextInputLayout tiTitle;

  /**
   * The androidx.appcompat Toolbar rather than the platform one, so the layout has to use that
   * class under the toolbar id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivitySearchFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull TextInputEditText edTitle, @NonNull ImageView imgBack,
      @NonNull LinearLayout llSearch, @NonNull LayoutNodataBinding nodata,
      @NonNull RecyclerView rvFriendList, @NonNull TextInputLayout tiTitle,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edTitle = edTitle;
    this.imgBack = imgBack;
    this.llSearch = llSearch;
    this.nodata = nodata;
    this.rvFriendList = rvFriendList;
    this.tiTitle = tiTitle;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout params from the parent without attaching, then adds the view itself when
    // asked, so bind always receives the layout's own root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSearch;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edTitle;
      TextInputEditText edTitle = rootView.findViewById(id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.nodata;
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // Wraps the included view before rvFriendList is looked up; an exception from that call
      // propagates out of this bind.
      LayoutNodataBinding binding_nodata = LayoutNodataBinding.bind(nodata);

      id = R.id.rvFriendList;
      RecyclerView rvFriendList = rootView.findViewById(id);
      if (rvFriendList == null) {
        break missingId;
      }

      id = R.id.tiTitle;
      TextInputLayout tiTitle = rootView.findViewById(id);
      if (tiTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup passed; the cast requires the root to be a LinearLayout.
      return new ActivitySearchFriendBinding((LinearLayout) rootView, btnSearch, edTitle, imgBack,
          llSearch, binding_nodata, rvFriendList, tiTitle, toolbar, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
