/*
 * Gives typed access to the views of the activity_webview layout: a back image, a text view, a
 * progress bar and a WebView. Inflate creates the root and bind looks up all four ids in order. It
 * builds the binding only when each is found, and otherwise throws a NullPointerException naming
 * the first absent id.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Held as a TextView; bind assigns the lookup to that type, so the element under ivCategory must
   * be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivCategory;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * The platform android.webkit.WebView, looked up last, so it is checked only after imgBack,
   * ivCategory and pbLoader have been found.
   */
  @NonNull
  public final WebView wvContent;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView ivCategory, @NonNull ProgressBar pbLoader, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivCategory = ivCategory;
    this.pbLoader = pbLoader;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      TextView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = rootView.findViewById(id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = rootView.findViewById(id);
      if (wvContent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityWebviewBinding((LinearLayout) rootView, imgBack, ivCategory, pbLoader,
          wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
