/*
 * Binds the activity_login layout, whose root is a FrameLayout. inflate builds the tree from
 * R.layout.activity_login and delegates to bind. bind finds eight required children by id in field
 * order. bind then hands them to the private constructor, which only stores them. The first id
 * that cannot be found ends bind with a NullPointerException that names the resource, so no
 * instance ever holds a null view.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Unlike the other bindings shown, the root here is a FrameLayout. getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All five clickable entries (bntGoogle, btnFacebook, btnLogin, tvForgotPassword, tvNewUser) are
   * typed as TextView. The layout elements must be TextView or a subclass.
   */
  @NonNull
  public final TextView bntGoogle;

  @NonNull
  public final TextView btnFacebook;

  @NonNull
  public final TextView btnLogin;

  /**
   * TextInputEditText comes from the Material Components library. The field stays usable only
   * while the layout declares that class, or a subclass, for edt_password.
   */
  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtUsername;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvNewUser;

  /**
   * Reachable only from bind, after every argument has been checked against null.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView bntGoogle,
      @NonNull TextView btnFacebook, @NonNull TextView btnLogin,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtUsername,
      @NonNull ImageView ivClose, @NonNull TextView tvForgotPassword, @NonNull TextView tvNewUser) {
    this.rootView = rootView;
    this.bntGoogle = bntGoogle;
    this.btnFacebook = btnFacebook;
    this.btnLogin = btnLogin;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.ivClose = ivClose;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNewUser = tvNewUser;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the root View is returned, then attaches it with addView
   * when asked. attachToParent true with a null parent is not supported.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups stop at the first miss. If bntGoogle is present but btnFacebook is absent, id
      // holds R.id.btnFacebook and nothing after it is searched.
      id = R.id.bntGoogle;
      TextView bntGoogle = rootView.findViewById(id);
      if (bntGoogle == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      TextView btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // The resource entries edt_password and edt_username differ from the field names; a missing
      // one is reported by its resource name, such as "com.pellavan.artit:id/edt_password".
      id = R.id.edt_password;
      TextInputEditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_username;
      TextInputEditText edtUsername = rootView.findViewById(id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvNewUser;
      TextView tvNewUser = rootView.findViewById(id);
      if (tvNewUser == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so the layout's top element must be a FrameLayout or a
      // subclass.
      return new ActivityLoginBinding((FrameLayout) rootView, bntGoogle, btnFacebook, btnLogin,
          edtPassword, edtUsername, ivClose, tvForgotPassword, tvNewUser);
    }
    // id holds the lookup that failed. getResourceName gives its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
