/*
 * Binds the dialog_style_list_item layout, a ConstraintLayout root holding one TextView, so a row
 * can be created by inflate or wrapped around an existing root by bind. bind throws a
 * NullPointerException naming text if that child is absent.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class DialogStyleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind takes it from rootView rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout dialogStyleListItem;

  @NonNull
  public final TextView text;

  private DialogStyleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogStyleListItem, @NonNull TextView text) {
    this.rootView = rootView;
    this.dialogStyleListItem = dialogStyleListItem;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStyleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStyleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_style_list_item, parent, false);
    // When attachToParent is true, parent must not be null, because the root is added to it here
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStyleListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      ConstraintLayout dialogStyleListItem = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Only one child is required, so a ConstraintLayout root that contains the text view always
      // yields a binding.
      return new DialogStyleListItemBinding((ConstraintLayout) rootView, dialogStyleListItem, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
