/*
 * Wraps the inflated dialog_received layout in an object holding its RelativeLayout root, a
 * TextView named as a submit button, a TextInputEditText, three RadioButtons, a RadioGroup and a
 * title TextView. inflate ends in bind, which looks up all seven ids in order and throws with the
 * first missing name, so each field is non-null on any instance. The RadioGroup and the buttons
 * are kept as separate fields, each found by its own id.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogReceivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextInputEditText edDescription;

  @NonNull
  public final RadioButton rbAverage;

  @NonNull
  public final RadioButton rbBad;

  @NonNull
  public final RadioButton rbGood;

  @NonNull
  public final RadioGroup rgStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in bind's lookup order; bind is its only caller.
   */
  private DialogReceivedBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextInputEditText edDescription, @NonNull RadioButton rbAverage,
      @NonNull RadioButton rbBad, @NonNull RadioButton rbGood, @NonNull RadioGroup rgStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edDescription = edDescription;
    this.rbAverage = rbAverage;
    this.rbBad = rbBad;
    this.rbGood = rbGood;
    this.rgStatus = rgStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root's layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceivedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Example: if rbAverage and rbBad exist but rbGood does not, id is R.id.rbGood at the break,
    // and rgStatus and tvTitle are never looked up.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edDescription;
      TextInputEditText edDescription = rootView.findViewById(id);
      if (edDescription == null) {
        break missingId;
      }

      id = R.id.rbAverage;
      RadioButton rbAverage = rootView.findViewById(id);
      if (rbAverage == null) {
        break missingId;
      }

      id = R.id.rbBad;
      RadioButton rbBad = rootView.findViewById(id);
      if (rbBad == null) {
        break missingId;
      }

      id = R.id.rbGood;
      RadioButton rbGood = rootView.findViewById(id);
      if (rbGood == null) {
        break missingId;
      }

      id = R.id.rgStatus;
      // rgStatus is looked up after the three buttons, so a layout missing both a button and the
      // group reports the button.
      RadioGroup rgStatus = rootView.findViewById(id);
      if (rgStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass; any other root type throws
      // ClassCastException.
      return new DialogReceivedBinding((RelativeLayout) rootView, btnSubmit, edDescription,
          rbAverage, rbBad, rbGood, rgStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
