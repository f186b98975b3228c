/*
 * Binds the launcher_auth layout: thirteen required descendants, including two guidelines and a
 * SwitchCompat, plus the root, which is exposed both by getRoot() and as authRoot. Both inflate
 * overloads funnel into bind, which resolves each id in turn and stops at the first missing one.
 * It then throws naming that id, so a constructed binding always has every field set.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class LauncherAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authLeftNotice;

  /**
   * Not looked up; bind assigns the root itself, so this field and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout authRoot;

  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final ImageView characterImage;

  /**
   * A Guideline is a View in the hierarchy, so it is looked up and null-checked like any other
   * child.
   */
  @NonNull
  public final Guideline gLeft;

  @NonNull
  public final Guideline gRight;

  @NonNull
  public final ImageView ivBackIcon;

  @NonNull
  public final ImageView ivTgIcon;

  /**
   * Typed as SwitchCompat; if the view with this id is of another class, bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat swAutoLogin;

  @NonNull
  public final ConstraintLayout tgCard;

  @NonNull
  public final TextView tvAutoLogin;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTgTitle;

  @NonNull
  public final TextView tvTgTitle2;

  /**
   * Private; its arguments arrive from bind already checked, and the constructor only stores them.
   */
  private LauncherAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authLeftNotice, @NonNull ConstraintLayout authRoot,
      @NonNull ConstraintLayout btnBack, @NonNull ImageView characterImage,
      @NonNull Guideline gLeft, @NonNull Guideline gRight, @NonNull ImageView ivBackIcon,
      @NonNull ImageView ivTgIcon, @NonNull SwitchCompat swAutoLogin,
      @NonNull ConstraintLayout tgCard, @NonNull TextView tvAutoLogin, @NonNull TextView tvBack,
      @NonNull TextView tvTgTitle, @NonNull TextView tvTgTitle2) {
    this.rootView = rootView;
    this.authLeftNotice = authLeftNotice;
    this.authRoot = authRoot;
    this.btnBack = btnBack;
    this.characterImage = characterImage;
    this.gLeft = gLeft;
    this.gRight = gRight;
    this.ivBackIcon = ivBackIcon;
    this.ivTgIcon = ivTgIcon;
    this.swAutoLogin = swAutoLogin;
    this.tgCard = tgCard;
    this.tvAutoLogin = tvAutoLogin;
    this.tvBack = tvBack;
    this.tvTgTitle = tvTgTitle;
    this.tvTgTitle2 = tvTgTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only shapes its layout params, and
    // addView below attaches it, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.launcher_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LauncherAuthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first; with both tgCard and tvBack missing, only tgCard would be reported, because
      // the block is left at the first failure in this order.
      id = R.id.authLeftNotice;
      ConstraintLayout authLeftNotice = ViewBindings.findChildViewById(rootView, id);
      if (authLeftNotice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this comes after the
      // authLeftNotice check, so a missing authLeftNotice is reported first.
      ConstraintLayout authRoot = (ConstraintLayout) rootView;

      id = R.id.btnBack;
      ConstraintLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.characterImage;
      ImageView characterImage = ViewBindings.findChildViewById(rootView, id);
      if (characterImage == null) {
        break missingId;
      }

      id = R.id.gLeft;
      Guideline gLeft = ViewBindings.findChildViewById(rootView, id);
      if (gLeft == null) {
        break missingId;
      }

      id = R.id.gRight;
      Guideline gRight = ViewBindings.findChildViewById(rootView, id);
      if (gRight == null) {
        break missingId;
      }

      id = R.id.ivBackIcon;
      ImageView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.ivTgIcon;
      ImageView ivTgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTgIcon == null) {
        break missingId;
      }

      id = R.id.swAutoLogin;
      SwitchCompat swAutoLogin = ViewBindings.findChildViewById(rootView, id);
      if (swAutoLogin == null) {
        break missingId;
      }

      id = R.id.tgCard;
      ConstraintLayout tgCard = ViewBindings.findChildViewById(rootView, id);
      if (tgCard == null) {
        break missingId;
      }

      id = R.id.tvAutoLogin;
      TextView tvAutoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoLogin == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTgTitle;
      TextView tvTgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTgTitle == null) {
        break missingId;
      }

      id = R.id.tvTgTitle2;
      TextView tvTgTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTgTitle2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their view.
      return new LauncherAuthBinding((ConstraintLayout) rootView, authLeftNotice, authRoot, btnBack,
          characterImage, gLeft, gRight, ivBackIcon, ivTgIcon, swAutoLogin, tgCard, tvAutoLogin,
          tvBack, tvTgTitle, tvTgTitle2);
    }
    // The name reported is the id assigned last before the break, e.g.
    // "com.belvenix.mobile:id/tvTgTitle2" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
