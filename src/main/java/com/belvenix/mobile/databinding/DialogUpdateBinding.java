/*
 * Binds the views of the dialog_update layout to typed final fields: an update button, a card, and
 * title and body text views. inflate creates the layout and hands its root to bind. bind looks up
 * the four children in order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first missing id.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdateNow;

  /**
   * Required child under the root; the root itself is cast to ConstraintLayout, so it cannot serve
   * as this CardView.
   */
  @NonNull
  public final CardView cardUpdate;

  @NonNull
  public final TextView tvUpdateText;

  @NonNull
  public final TextView tvUpdateTitle;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpdateNow, @NonNull CardView cardUpdate,
      @NonNull TextView tvUpdateText, @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.btnUpdateNow = btnUpdateNow;
    this.cardUpdate = cardUpdate;
    this.tvUpdateText = tvUpdateText;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Lookups run button, card, body text, title; if the button is missing, id stays
    // R.id.btnUpdateNow and none of the others are searched.
    missingId: {
      id = R.id.btnUpdateNow;
      AppCompatButton btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.cardUpdate;
      CardView cardUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdate == null) {
        break missingId;
      }

      id = R.id.tvUpdateText;
      TextView tvUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateText == null) {
        break missingId;
      }

      id = R.id.tvUpdateTitle;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type fails with ClassCastException after
      // all four lookups succeed.
      return new DialogUpdateBinding((ConstraintLayout) rootView, btnUpdateNow, cardUpdate,
          tvUpdateText, tvUpdateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
