/*
 * Wraps the inflated fragment_favourite layout in an object holding its LinearLayout root and
 * nineteen required child views. These include four TextInputEditTexts with a TextInputLayout, six
 * ImageViews, two RadioButtons, a Toolbar, a LinearLayout named llParent and four TextViews. Both
 * inflate overloads end in bind, which looks up every id in a fixed order and throws with the name
 * of the first one absent. An instance therefore always has all nineteen fields set. The holder
 * stores nothing beyond these final references.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddAddress;

  @NonNull
  public final TextInputEditText edCategory;

  @NonNull
  public final TextInputEditText edDescription;

  @NonNull
  public final TextInputEditText edPrice;

  @NonNull
  public final TextInputEditText edTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final ImageView ivImage5;

  /**
   * Found by its own id, separately from rootView. findViewById checks rootView itself before its
   * descendants, so this can be the root when the root carries the llParent id.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RadioButton rbMeMyFriends;

  @NonNull
  public final RadioButton rbPublic;

  /**
   * tiTitle and edTitle come from two separate ids, one typed as the TextInputLayout and one as
   * the TextInputEditText.
   */
  @NonNull
  public final TextInputLayout tiTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPictures;

  @NonNull
  public final TextView tvPostType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the order of the lookups in bind, which is the only caller.
   */
  private FragmentFavouriteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddAddress,
      @NonNull TextInputEditText edCategory, @NonNull TextInputEditText edDescription,
      @NonNull TextInputEditText edPrice, @NonNull TextInputEditText edTitle,
      @NonNull ImageView imgBack, @NonNull ImageView ivImage1, @NonNull ImageView ivImage2,
      @NonNull ImageView ivImage3, @NonNull ImageView ivImage4, @NonNull ImageView ivImage5,
      @NonNull LinearLayout llParent, @NonNull RadioButton rbMeMyFriends,
      @NonNull RadioButton rbPublic, @NonNull TextInputLayout tiTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvPictures, @NonNull TextView tvPostType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.edCategory = edCategory;
    this.edDescription = edDescription;
    this.edPrice = edPrice;
    this.edTitle = edTitle;
    this.imgBack = imgBack;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivImage5 = ivImage5;
    this.llParent = llParent;
    this.rbMeMyFriends = rbMeMyFriends;
    this.rbPublic = rbPublic;
    this.tiTitle = tiTitle;
    this.toolbar = toolbar;
    this.tvPictures = tvPictures;
    this.tvPostType = tvPostType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Example: in a layout lacking ivImage4 but having every id before it, nine lookups succeed
    // and the tenth breaks with id equal to R.id.ivImage4. The nine ids after it are never
    // checked.
    missingId: {
      id = R.id.btnAddAddress;
      TextView btnAddAddress = rootView.findViewById(id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.edCategory;
      TextInputEditText edCategory = rootView.findViewById(id);
      if (edCategory == null) {
        break missingId;
      }

      id = R.id.edDescription;
      TextInputEditText edDescription = rootView.findViewById(id);
      if (edDescription == null) {
        break missingId;
      }

      id = R.id.edPrice;
      TextInputEditText edPrice = rootView.findViewById(id);
      if (edPrice == null) {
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

      // Each of the five numbered ImageViews is required, so a layout with only four fails at
      // ivImage5.
      id = R.id.ivImage1;
      ImageView ivImage1 = rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      ImageView ivImage3 = rootView.findViewById(id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.ivImage4;
      ImageView ivImage4 = rootView.findViewById(id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.ivImage5;
      ImageView ivImage5 = rootView.findViewById(id);
      if (ivImage5 == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      // Both RadioButtons are required by id; bind does not check how they are grouped.
      id = R.id.rbMeMyFriends;
      RadioButton rbMeMyFriends = rootView.findViewById(id);
      if (rbMeMyFriends == null) {
        break missingId;
      }

      id = R.id.rbPublic;
      RadioButton rbPublic = rootView.findViewById(id);
      if (rbPublic == null) {
        break missingId;
      }

      id = R.id.tiTitle;
      TextInputLayout tiTitle = rootView.findViewById(id);
      if (tiTitle == null) {
        break missingId;
      }

      // The result is cast to the androidx appcompat Toolbar type, so a view of another Toolbar
      // class under this id throws ClassCastException here.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPictures;
      TextView tvPictures = rootView.findViewById(id);
      if (tvPictures == null) {
        break missingId;
      }

      id = R.id.tvPostType;
      TextView tvPostType = rootView.findViewById(id);
      if (tvPostType == null) {
        break missingId;
      }

      // tvTitle is the last lookup, so it is reported only when all eighteen earlier ids are
      // present.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new FragmentFavouriteBinding((LinearLayout) rootView, btnAddAddress, edCategory,
          edDescription, edPrice, edTitle, imgBack, ivImage1, ivImage2, ivImage3, ivImage4, ivImage5,
          llParent, rbMeMyFriends, rbPublic, tiTitle, toolbar, tvPictures, tvPostType, tvTitle);
    }
    // The reported name has the form package:id/entry, for example
    // "com.pellavan.artit:id/ivImage3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
