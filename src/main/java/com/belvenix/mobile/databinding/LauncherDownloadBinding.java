/*
 * Binds the launcher_download layout: nine required descendants beneath a ConstraintLayout root,
 * namely four images, a LinearLayout, an overlay view, a ProgressBar and two texts. inflate
 * creates the tree and hands the root to bind, which resolves every id in a fixed order. The
 * binding exists only if all nine are found; otherwise the first missing id is reported in a
 * NullPointerException. No field aliases the root, which is reachable only through getRoot().
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class LauncherDownloadBinding implements ViewBinding {
  /**
   * Set from the cast in bind's return statement, so a non-ConstraintLayout root throws
   * ClassCastException only after all nine lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView characterImage;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView decorationLeft;

  @NonNull
  public final ImageView decorationRight;

  /**
   * Declared as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View gradientOverlay;

  @NonNull
  public final ImageView loaderLogo;

  @NonNull
  public final TextView loadingStatus;

  /**
   * bind's assignment throws ClassCastException if the view with this id is not a ProgressBar or a
   * subclass of it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * Private; only bind calls it, with every argument already checked.
   */
  private LauncherDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView characterImage, @NonNull LinearLayout contentContainer,
      @NonNull ImageView decorationLeft, @NonNull ImageView decorationRight,
      @NonNull View gradientOverlay, @NonNull ImageView loaderLogo,
      @NonNull TextView loadingStatus, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.characterImage = characterImage;
    this.contentContainer = contentContainer;
    this.decorationLeft = decorationLeft;
    this.decorationRight = decorationRight;
    this.gradientOverlay = gradientOverlay;
    this.loaderLogo = loaderLogo;
    this.loadingStatus = loadingStatus;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent only shaping the layout params; with attachToParent
    // true, parent must be non-null, and the root is added before bind checks its children.
    View root = inflater.inflate(R.layout.launcher_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first; if character_image and progress_text are both missing, only character_image
      // is reported, since the block is left at the first failure.
      id = R.id.character_image;
      ImageView characterImage = ViewBindings.findChildViewById(rootView, id);
      if (characterImage == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.decoration_left;
      ImageView decorationLeft = ViewBindings.findChildViewById(rootView, id);
      if (decorationLeft == null) {
        break missingId;
      }

      id = R.id.decoration_right;
      ImageView decorationRight = ViewBindings.findChildViewById(rootView, id);
      if (decorationRight == null) {
        break missingId;
      }

      id = R.id.gradient_overlay;
      View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlay == null) {
        break missingId;
      }

      id = R.id.loader_logo;
      ImageView loaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (loaderLogo == null) {
        break missingId;
      }

      id = R.id.loading_status;
      TextView loadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root cast happens here, after every lookup has succeeded.
      return new LauncherDownloadBinding((ConstraintLayout) rootView, characterImage,
          contentContainer, decorationLeft, decorationRight, gradientOverlay, loaderLogo,
          loadingStatus, progressBar, progressText);
    }
    // getResourceName turns the failing id into "package:id/name" text, e.g. ending in
    // "id/progress_text" when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
