/*
 * Holds direct references to the views of the login_layout screen: a login image button, a nested
 * center container, a person image, a password EditText with its title, and nickname and recover
 * texts. inflate builds the layout and passes its root to bind, and bind can also wrap an existing
 * root. bind checks each child in turn and throws on the first missing id, so a built instance has
 * no null fields.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class LoginLayoutBinding implements ViewBinding {
  /**
   * The layout root. Unlike the other views, it has no public field of its own and is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLogin;

  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final ImageView loginPerson;

  @NonNull
  public final EditText passInput;

  @NonNull
  public final TextView passTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRecover;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private LoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnLogin,
      @NonNull ConstraintLayout centerContainer, @NonNull ImageView loginPerson,
      @NonNull EditText passInput, @NonNull TextView passTitle, @NonNull TextView tvNickname,
      @NonNull TextView tvRecover) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.centerContainer = centerContainer;
    this.loginPerson = loginPerson;
    this.passInput = passInput;
    this.passTitle = passTitle;
    this.tvNickname = tvNickname;
    this.tvRecover = tvRecover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, comes back for bind. addView then
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so after a break id names the first absent view in
    // this order.
    missingId: {
      id = R.id.btn_login;
      ImageView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.center_container;
      // This ConstraintLayout is a descendant found by id, not the root, so it is searched for
      // rather than cast.
      ConstraintLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.login_person;
      ImageView loginPerson = ViewBindings.findChildViewById(rootView, id);
      if (loginPerson == null) {
        break missingId;
      }

      id = R.id.pass_input;
      EditText passInput = ViewBindings.findChildViewById(rootView, id);
      if (passInput == null) {
        break missingId;
      }

      id = R.id.pass_title;
      TextView passTitle = ViewBindings.findChildViewById(rootView, id);
      if (passTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_recover;
      TextView tvRecover = ViewBindings.findChildViewById(rootView, id);
      if (tvRecover == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all seven lookups succeed. A root of
      // another type passes every check and then throws ClassCastException here.
      return new LoginLayoutBinding((ConstraintLayout) rootView, btnLogin, centerContainer,
          loginPerson, passInput, passTitle, tvNickname, tvRecover);
    }
    // Reached only through a break. The numeric id becomes a package:id/entry name, so a missing
    // password field reports the entry pass_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
