/*
 * Binds the launcher_container layout: two FrameLayouts, a LottieAnimationView and its title text,
 * plus the root, which is also exposed as launcherContainer. inflate builds the tree and passes
 * its root to bind. bind looks up the four required ids in order and either builds the binding or
 * throws naming the first missing one.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvenix.mobile.R;

public final class LauncherContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this reference and does not manage the container's children.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Assigned from the root itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout launcherContainer;

  /**
   * Typed as Lottie's LottieAnimationView; a view with this id of another class makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final TextView loaderTitle;

  @NonNull
  public final FrameLayout popupContainer;

  private LauncherContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout launcherContainer,
      @NonNull LottieAnimationView loader, @NonNull TextView loaderTitle,
      @NonNull FrameLayout popupContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.launcherContainer = launcherContainer;
    this.loader = loader;
    this.loaderTitle = loaderTitle;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying layout params; if attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.launcher_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before the root cast, so a missing fragmentContainer is reported even if the root
      // type is also wrong.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout launcherContainer = (ConstraintLayout) rootView;

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderTitle;
      TextView loaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (loaderTitle == null) {
        break missingId;
      }

      id = R.id.popupContainer;
      FrameLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      return new LauncherContainerBinding((ConstraintLayout) rootView, fragmentContainer,
          launcherContainer, loader, loaderTitle, popupContainer);
    }
    // Maps the failed id to a readable name such as "com.belvenix.mobile:id/popupContainer" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
