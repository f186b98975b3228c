/*
 * Binds the game loading screen layout's child views to typed fields, so callers get each view
 * without looking it up again. Both inflate overloads build the hierarchy from the layout resource
 * and pass its root to bind. bind finds every required child by id and throws if any is absent,
 * and it wraps the update dialog subtree in its own DialogUpdateBinding. The fields are final, so
 * the binding does not change after construction, and getRoot returns the top ConstraintLayout for
 * the caller to attach or show.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class GameLoadScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final View dimOverlay;

  @NonNull
  public final TextView gameStatus;

  @NonNull
  public final TextView gameSubStatus;

  @NonNull
  public final ImageView hudLogo;

  @NonNull
  public final View logoGlow;

  @NonNull
  public final View progressLine;

  /**
   * Same object as rootView: bind casts the root to fill it instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View shimmer;

  @NonNull
  public final View solidBg;

  /**
   * Nested binding over the update dialog child view, built by DialogUpdateBinding.bind, so that
   * dialog's views are reached through this field.
   */
  @NonNull
  public final DialogUpdateBinding updateOverlay;

  @NonNull
  public final View vignette;

  private GameLoadScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull View bottomGradient, @NonNull View dimOverlay, @NonNull TextView gameStatus,
      @NonNull TextView gameSubStatus, @NonNull ImageView hudLogo, @NonNull View logoGlow,
      @NonNull View progressLine, @NonNull ConstraintLayout root, @NonNull View shimmer,
      @NonNull View solidBg, @NonNull DialogUpdateBinding updateOverlay, @NonNull View vignette) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomGradient = bottomGradient;
    this.dimOverlay = dimOverlay;
    this.gameStatus = gameStatus;
    this.gameSubStatus = gameSubStatus;
    this.hudLogo = hudLogo;
    this.logoGlow = logoGlow;
    this.progressLine = progressLine;
    this.root = root;
    this.shimmer = shimmer;
    this.solidBg = solidBg;
    this.updateOverlay = updateOverlay;
    this.vignette = vignette;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLoadScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLoadScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand, so root stays the inflated view itself; inflate
    // returns the parent instead when it attaches. The parent still supplies layout params, and
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.game_load_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLoadScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, and the first null stops the search, leaving its id in id for
    // the error below.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottomGradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.dimOverlay;
      View dimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dimOverlay == null) {
        break missingId;
      }

      id = R.id.gameStatus;
      TextView gameStatus = ViewBindings.findChildViewById(rootView, id);
      if (gameStatus == null) {
        break missingId;
      }

      id = R.id.gameSubStatus;
      TextView gameSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (gameSubStatus == null) {
        break missingId;
      }

      id = R.id.hudLogo;
      ImageView hudLogo = ViewBindings.findChildViewById(rootView, id);
      if (hudLogo == null) {
        break missingId;
      }

      id = R.id.logoGlow;
      View logoGlow = ViewBindings.findChildViewById(rootView, id);
      if (logoGlow == null) {
        break missingId;
      }

      id = R.id.progressLine;
      View progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.solidBg;
      View solidBg = ViewBindings.findChildViewById(rootView, id);
      if (solidBg == null) {
        break missingId;
      }

      id = R.id.updateOverlay;
      View updateOverlay = ViewBindings.findChildViewById(rootView, id);
      if (updateOverlay == null) {
        break missingId;
      }
      // The nested bind checks the dialog's own children and may throw for one of them, even after
      // this view was found.
      DialogUpdateBinding updateOverlayBinding = DialogUpdateBinding.bind(updateOverlay);

      id = R.id.vignette;
      View vignette = ViewBindings.findChildViewById(rootView, id);
      if (vignette == null) {
        break missingId;
      }

      return new GameLoadScreenBinding((ConstraintLayout) rootView, bg, bottomGradient, dimOverlay,
          gameStatus, gameSubStatus, hudLogo, logoGlow, progressLine, root, shimmer, solidBg,
          updateOverlayBinding, vignette);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only shimmer is absent, the eight views found before it are dropped and the
    // message names the shimmer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
