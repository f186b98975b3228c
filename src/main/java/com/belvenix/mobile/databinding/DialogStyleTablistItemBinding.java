/*
 * Binds the dialog_style_tablist_item layout, one row with four column text views inside a
 * LinearLayout, to typed final fields. inflate builds the row and passes the root to bind. bind
 * looks up the four columns and then the container, and either returns a binding or throws, naming
 * the first id it did not find.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class DialogStyleTablistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView column1Text;

  @NonNull
  public final TextView column2Text;

  @NonNull
  public final TextView column3Text;

  @NonNull
  public final TextView column4Text;

  /**
   * Required like the columns, but bind checks it only after all four of them are found.
   */
  @NonNull
  public final LinearLayout container;

  private DialogStyleTablistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView column1Text, @NonNull TextView column2Text, @NonNull TextView column3Text,
      @NonNull TextView column4Text, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.column1Text = column1Text;
    this.column2Text = column2Text;
    this.column3Text = column3Text;
    this.column4Text = column4Text;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStyleTablistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStyleTablistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_style_tablist_item, parent, false);
    // A true attachToParent needs a non-null parent, since the row is added here rather than by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStyleTablistItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // The root is not cast until the constructor call below, so a root that is not a
    // ConstraintLayout passes every lookup and then fails with ClassCastException.
    missingId: {
      // If column1Text and column2Text exist but column3Text does not, id is R.id.column3Text when
      // the block is left, so that name is reported and column4Text and container are not checked.
      id = R.id.column1Text;
      TextView column1Text = ViewBindings.findChildViewById(rootView, id);
      if (column1Text == null) {
        break missingId;
      }

      id = R.id.column2Text;
      TextView column2Text = ViewBindings.findChildViewById(rootView, id);
      if (column2Text == null) {
        break missingId;
      }

      id = R.id.column3Text;
      TextView column3Text = ViewBindings.findChildViewById(rootView, id);
      if (column3Text == null) {
        break missingId;
      }

      id = R.id.column4Text;
      TextView column4Text = ViewBindings.findChildViewById(rootView, id);
      if (column4Text == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new DialogStyleTablistItemBinding((ConstraintLayout) rootView, column1Text,
          column2Text, column3Text, column4Text, container);
    }
    // The message carries the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
