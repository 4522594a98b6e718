/*
 * Holds typed references to the views of the activity_home layout, so callers can reach each
 * widget without repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_home and hands it to bind. bind can also be called directly on a tree that is
 * already inflated. bind finds every required child by id and passes the results to the private
 * constructor. Fields are set once and never reassigned. A layout that lacks any of the 22
 * required ids fails at bind time rather than at first use.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;
import com.hk.kbottomnavigation.KBottomNavigation;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to LinearLayout, so getRoot returns
   * that same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element with id bmNavi must be a KBottomNavigation or a subclass. Otherwise the typed
   * findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final KBottomNavigation bmNavi;

  @NonNull
  public final ImageView imgCart;

  /**
   * bind looks up the five imgCircle views in number order, 1 through 5. Each is required, like
   * every other field.
   */
  @NonNull
  public final ImageView imgCircle1;

  @NonNull
  public final ImageView imgCircle2;

  @NonNull
  public final ImageView imgCircle3;

  @NonNull
  public final ImageView imgCircle4;

  @NonNull
  public final ImageView imgCircle5;

  @NonNull
  public final ImageView imgFavorites;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout liCart;

  @NonNull
  public final LinearLayout liFavorites;

  @NonNull
  public final LinearLayout liHome;

  @NonNull
  public final LinearLayout liProfile;

  @NonNull
  public final LinearLayout liSearch;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final TextView txtCart;

  @NonNull
  public final TextView txtFavorites;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtProfile;

  @NonNull
  public final TextView txtSearch;

  /**
   * Private, so every instance comes through bind, which has already rejected any null view. The
   * constructor only stores its arguments.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull KBottomNavigation bmNavi,
      @NonNull ImageView imgCart, @NonNull ImageView imgCircle1, @NonNull ImageView imgCircle2,
      @NonNull ImageView imgCircle3, @NonNull ImageView imgCircle4, @NonNull ImageView imgCircle5,
      @NonNull ImageView imgFavorites, @NonNull ImageView imgHome, @NonNull ImageView imgProfile,
      @NonNull ImageView imgSearch, @NonNull LinearLayout liCart, @NonNull LinearLayout liFavorites,
      @NonNull LinearLayout liHome, @NonNull LinearLayout liProfile,
      @NonNull LinearLayout liSearch, @NonNull FrameLayout mainFrame, @NonNull TextView txtCart,
      @NonNull TextView txtFavorites, @NonNull TextView txtHome, @NonNull TextView txtProfile,
      @NonNull TextView txtSearch) {
    this.rootView = rootView;
    this.bmNavi = bmNavi;
    this.imgCart = imgCart;
    this.imgCircle1 = imgCircle1;
    this.imgCircle2 = imgCircle2;
    this.imgCircle3 = imgCircle3;
    this.imgCircle4 = imgCircle4;
    this.imgCircle5 = imgCircle5;
    this.imgFavorites = imgFavorites;
    this.imgHome = imgHome;
    this.imgProfile = imgProfile;
    this.imgSearch = imgSearch;
    this.liCart = liCart;
    this.liFavorites = liFavorites;
    this.liHome = liHome;
    this.liProfile = liProfile;
    this.liSearch = liSearch;
    this.mainFrame = mainFrame;
    this.txtCart = txtCart;
    this.txtFavorites = txtFavorites;
    this.txtHome = txtHome;
    this.txtProfile = txtProfile;
    this.txtSearch = txtSearch;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the returned View is the layout root itself. A non-null
   * parent still supplies layout parameters, and addView does the attaching afterwards. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Any failed lookup jumps straight past the return to the error path. Reaching the constructor
    // call means all 22 views were found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is reported.
      // For example, if both imgCart and imgHome were absent, the message would name imgCart.
      id = R.id.bmNavi;
      // findViewById checks rootView itself and then all its descendants, so a view's depth in the
      // layout does not matter.
      KBottomNavigation bmNavi = rootView.findViewById(id);
      if (bmNavi == null) {
        break missingId;
      }

      id = R.id.imgCart;
      ImageView imgCart = rootView.findViewById(id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.imgCircle1;
      ImageView imgCircle1 = rootView.findViewById(id);
      if (imgCircle1 == null) {
        break missingId;
      }

      id = R.id.imgCircle2;
      ImageView imgCircle2 = rootView.findViewById(id);
      if (imgCircle2 == null) {
        break missingId;
      }

      id = R.id.imgCircle3;
      ImageView imgCircle3 = rootView.findViewById(id);
      if (imgCircle3 == null) {
        break missingId;
      }

      id = R.id.imgCircle4;
      ImageView imgCircle4 = rootView.findViewById(id);
      if (imgCircle4 == null) {
        break missingId;
      }

      id = R.id.imgCircle5;
      ImageView imgCircle5 = rootView.findViewById(id);
      if (imgCircle5 == null) {
        break missingId;
      }

      id = R.id.imgFavorites;
      ImageView imgFavorites = rootView.findViewById(id);
      if (imgFavorites == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = rootView.findViewById(id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.liCart;
      LinearLayout liCart = rootView.findViewById(id);
      if (liCart == null) {
        break missingId;
      }

      id = R.id.liFavorites;
      LinearLayout liFavorites = rootView.findViewById(id);
      if (liFavorites == null) {
        break missingId;
      }

      id = R.id.liHome;
      LinearLayout liHome = rootView.findViewById(id);
      if (liHome == null) {
        break missingId;
      }

      id = R.id.liProfile;
      LinearLayout liProfile = rootView.findViewById(id);
      if (liProfile == null) {
        break missingId;
      }

      id = R.id.liSearch;
      LinearLayout liSearch = rootView.findViewById(id);
      if (liSearch == null) {
        break missingId;
      }

      // The resource entry is main_frame while the field is mainFrame; the exception message
      // carries the resource name, e.g. "com.pellavan.artit:id/main_frame".
      id = R.id.main_frame;
      FrameLayout mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.txtCart;
      TextView txtCart = rootView.findViewById(id);
      if (txtCart == null) {
        break missingId;
      }

      id = R.id.txtFavorites;
      TextView txtFavorites = rootView.findViewById(id);
      if (txtFavorites == null) {
        break missingId;
      }

      id = R.id.txtHome;
      TextView txtHome = rootView.findViewById(id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txtProfile;
      TextView txtProfile = rootView.findViewById(id);
      if (txtProfile == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      TextView txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise it throws
      // ClassCastException even though every lookup succeeded.
      return new ActivityHomeBinding((LinearLayout) rootView, bmNavi, imgCart, imgCircle1,
          imgCircle2, imgCircle3, imgCircle4, imgCircle5, imgFavorites, imgHome, imgProfile,
          imgSearch, liCart, liFavorites, liHome, liProfile, liSearch, mainFrame, txtCart,
          txtFavorites, txtHome, txtProfile, txtSearch);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
