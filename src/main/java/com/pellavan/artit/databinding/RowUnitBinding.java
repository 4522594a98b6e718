/*
 * Binds the row_unit layout, a LinearLayout root with one required TextView, tvUnitText; inflate
 * creates the row, optionally adds it to a parent, and bind finds the TextView by ID, throwing
 * with its resource name if it is absent.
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

import com.pellavan.artit.R;

public final class RowUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUnitText;

  private RowUnitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUnitText) {
    this.rootView = rootView;
    this.tvUnitText = tvUnitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToRoot false; attaching is a separate addView so the row itself
    // reaches bind.
    View root = inflater.inflate(R.layout.row_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUnitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.tvUnitText;
      TextView tvUnitText = rootView.findViewById(id);
      if (tvUnitText == null) {
        break missingId;
      }

      // The cast comes only after the lookup succeeds, so a root of the wrong type shows up as
      // ClassCastException, not as the missing-view error.
      return new RowUnitBinding((LinearLayout) rootView, tvUnitText);
    }
    // With a single lookup, id here is always R.id.tvUnitText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
