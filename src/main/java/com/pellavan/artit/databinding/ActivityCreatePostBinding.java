/*
 * Wraps the activity_create_post layout so callers reach its widgets through typed final fields
 * instead of repeated lookups. Callers get an instance from one of the inflate overloads, which
 * inflate the layout resource and hand its root to bind, or they call bind directly on a view
 * hierarchy that already exists. bind resolves every required child by ID in a fixed order. It
 * either builds the binding with all of them or throws, naming the first ID it could not find, so
 * a constructed binding never holds a missing view.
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

public final class ActivityCreatePostBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers get the concrete root without casting.
   */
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

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RadioButton rbMeMyFriends;

  @NonNull
  public final RadioButton rbPublic;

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
   * Private so every instance comes from bind, which passes each argument only after its lookup
   * returned a view; the constructor itself stores the references without checks.
   */
  private ActivityCreatePostBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddAddress, @NonNull TextInputEditText edCategory,
      @NonNull TextInputEditText edDescription, @NonNull TextInputEditText edPrice,
      @NonNull TextInputEditText edTitle, @NonNull ImageView imgBack, @NonNull ImageView ivImage1,
      @NonNull ImageView ivImage2, @NonNull ImageView ivImage3, @NonNull ImageView ivImage4,
      @NonNull ImageView ivImage5, @NonNull LinearLayout llParent,
      @NonNull RadioButton rbMeMyFriends, @NonNull RadioButton rbPublic,
      @NonNull TextInputLayout tiTitle, @NonNull Toolbar toolbar, @NonNull TextView tvPictures,
      @NonNull TextView tvPostType, @NonNull TextView tvTitle) {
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

  /**
   * Shorthand for the three-argument overload with no parent and no attachment, so the root's XML
   * layout parameters are not resolved against any container.
   */
  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create layout params for the root, while
    // attaching is always left to the explicit addView below; when attachToParent is true, the
    // parent therefore has to be non-null.
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so when a break leaves the block it still holds the ID of the
    // view that was not found.
    int id;
    // A break from this labeled block skips construction and reaches the error path after it; the
    // only other exit is the return at its end.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both btnAddAddress and
      // edTitle were absent, only btnAddAddress would be named in the exception.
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new ActivityCreatePostBinding((LinearLayout) rootView, btnAddAddress, edCategory,
          edDescription, edPrice, edTitle, imgBack, ivImage1, ivImage2, ivImage3, ivImage4, ivImage5,
          llParent, rbMeMyFriends, rbPublic, tiTitle, toolbar, tvPictures, tvPostType, tvTitle);
    }
    // getResourceName converts the numeric ID into its package:type/name form, so when only
    // edPrice is absent the message ends with id/edPrice rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
