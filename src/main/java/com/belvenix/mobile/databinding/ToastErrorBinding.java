/*
 * Binds R.layout.toast_error, whose root LinearLayout must hold a TextView and an ImageView under
 * the ids looked up in bind. inflate passes a newly inflated root to bind. bind checks the two ids
 * in order and names the first missing one in a NullPointerException. Otherwise it returns an
 * object in which toastLayoutRoot and getRoot give the same root view.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class ToastErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brNotText;

  @NonNull
  public final ImageView toastErrorIcon;

  /**
   * The root itself rather than a child; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout toastLayoutRoot;

  private ToastErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView brNotText,
      @NonNull ImageView toastErrorIcon, @NonNull LinearLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.brNotText = brNotText;
    this.toastErrorIcon = toastErrorIcon;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_error, parent, false);
    // A true attachToParent with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.br_not_text;
      TextView brNotText = ViewBindings.findChildViewById(rootView, id);
      if (brNotText == null) {
        break missingId;
      }

      id = R.id.toast_error_icon;
      ImageView toastErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastErrorIcon == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, because the lookup searches only the views
      // below the root.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      return new ToastErrorBinding((LinearLayout) rootView, brNotText, toastErrorIcon,
          toastLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
