/*
 * Holds direct references to the views of one launcher_servers_item layout: name and number texts,
 * a busy text, two indicator images, a progress bar and textview10000. inflate builds the layout
 * and passes its root to bind; bind can also be called on an existing root, such as a recycled
 * row. bind finds each child by id in a fixed order and throws on the first one that is absent, so
 * every public field of a built instance is non-null.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class LauncherServersItemBinding implements ViewBinding {
  /**
   * Same object as launcherServersItem; it is stored here so getRoot can return it through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout launcherServersItem;

  @NonNull
  public final TextView launcherServersItemBusy;

  @NonNull
  public final ImageView launcherServersItemCharExist;

  @NonNull
  public final ImageView launcherServersItemIsRecommended;

  @NonNull
  public final TextView launcherServersItemName;

  @NonNull
  public final TextView launcherServersItemNum;

  @NonNull
  public final ProgressBar launcherServersItemProgress;

  @NonNull
  public final TextView textview10000;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private LauncherServersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout launcherServersItem,
      @NonNull TextView launcherServersItemBusy,
      @NonNull ImageView launcherServersItemCharExist,
      @NonNull ImageView launcherServersItemIsRecommended,
      @NonNull TextView launcherServersItemName, @NonNull TextView launcherServersItemNum,
      @NonNull ProgressBar launcherServersItemProgress, @NonNull TextView textview10000) {
    this.rootView = rootView;
    this.launcherServersItem = launcherServersItem;
    this.launcherServersItemBusy = launcherServersItemBusy;
    this.launcherServersItemCharExist = launcherServersItemCharExist;
    this.launcherServersItemIsRecommended = launcherServersItemIsRecommended;
    this.launcherServersItemName = launcherServersItemName;
    this.launcherServersItemNum = launcherServersItemNum;
    this.launcherServersItemProgress = launcherServersItemProgress;
    this.textview10000 = textview10000;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherServersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherServersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root rather than parent. The manual
    // addView below then does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.launcher_servers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherServersItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the throw, using
    // whatever id was stored last.
    missingId: {
      // The cast runs before id is ever assigned, which the compiler accepts because every break
      // comes after an assignment. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any child lookup.
      ConstraintLayout launcherServersItem = (ConstraintLayout) rootView;

      id = R.id.launcherServersItemBusy;
      TextView launcherServersItemBusy = ViewBindings.findChildViewById(rootView, id);
      if (launcherServersItemBusy == null) {
        break missingId;
      }

      id = R.id.launcherServersItemCharExist;
      ImageView launcherServersItemCharExist = ViewBindings.findChildViewById(rootView, id);
      if (launcherServersItemCharExist == null) {
        break missingId;
      }

      id = R.id.launcherServersItemIsRecommended;
      ImageView launcherServersItemIsRecommended = ViewBindings.findChildViewById(rootView, id);
      if (launcherServersItemIsRecommended == null) {
        break missingId;
      }

      id = R.id.launcherServersItemName;
      TextView launcherServersItemName = ViewBindings.findChildViewById(rootView, id);
      if (launcherServersItemName == null) {
        break missingId;
      }

      id = R.id.launcherServersItemNum;
      TextView launcherServersItemNum = ViewBindings.findChildViewById(rootView, id);
      if (launcherServersItemNum == null) {
        break missingId;
      }

      id = R.id.launcherServersItemProgress;
      ProgressBar launcherServersItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (launcherServersItemProgress == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all seven children were found beneath the
      // root.
      id = R.id.textview10000;
      TextView textview10000 = ViewBindings.findChildViewById(rootView, id);
      if (textview10000 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as launcherServersItem.
      return new LauncherServersItemBinding((ConstraintLayout) rootView, launcherServersItem,
          launcherServersItemBusy, launcherServersItemCharExist, launcherServersItemIsRecommended,
          launcherServersItemName, launcherServersItemNum, launcherServersItemProgress,
          textview10000);
    }
    // Turns the numeric id left by the failed step into its full resource name for the message.
    // For example, a layout without the progress bar reports the entry
    // launcherServersItemProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
