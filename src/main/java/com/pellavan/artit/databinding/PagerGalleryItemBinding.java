/*
 * Holds a gallery page's views from pager_gallery_item: a FrameLayout root with a ProgressBar and
 * a PhotoView. inflate builds the tree and bind looks up both children by ID, ProgressBar first,
 * returning the holder or throwing with the first missing ID's name.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;
import com.pellavan.artit.utils.PhotoView;

public final class PagerGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * Typed as PhotoView from the app's utils package; the view with ID photo_view must be that
   * class or binding throws ClassCastException.
   */
  @NonNull
  public final PhotoView photoView;

  private PagerGalleryItemBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoader,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.pbLoader = pbLoader;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the FrameLayout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.pager_gallery_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerGalleryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.pbLoader;
      ProgressBar pbLoader = rootView.findViewById(id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is a different type fails here.
      return new PagerGalleryItemBinding((FrameLayout) rootView, pbLoader, photoView);
    }
    // If both children are missing, only pbLoader is named, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
