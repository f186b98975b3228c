/*
 * Binds the views of the dialog_style_list layout to typed final fields: a caption, a
 * RecyclerView, and two buttons with their labels. inflate builds the layout and passes the root
 * to bind. bind looks up each required child in turn and either returns an instance holding all of
 * them or throws, naming the first one missing.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class DialogStyleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  /**
   * The layout root itself, not a child found by id; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogStyleList;

  @NonNull
  public final TextView leftButtText;

  @NonNull
  public final ConstraintLayout leftButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView rightButtText;

  @NonNull
  public final ConstraintLayout rightButton;

  private DialogStyleListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull ConstraintLayout dialogStyleList, @NonNull TextView leftButtText,
      @NonNull ConstraintLayout leftButton, @NonNull RecyclerView recycler,
      @NonNull TextView rightButtText, @NonNull ConstraintLayout rightButton) {
    this.rootView = rootView;
    this.caption = caption;
    this.dialogStyleList = dialogStyleList;
    this.leftButtText = leftButtText;
    this.leftButton = leftButton;
    this.recycler = recycler;
    this.rightButtText = rightButtText;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStyleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters for the root; attaching happens below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_style_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStyleListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout, so a wrong
      // root type fails before the button and list lookups run.
      ConstraintLayout dialogStyleList = (ConstraintLayout) rootView;

      id = R.id.leftButtText;
      TextView leftButtText = ViewBindings.findChildViewById(rootView, id);
      if (leftButtText == null) {
        break missingId;
      }

      // The buttons in this layout are found by the ids left_button and right_button, while their
      // labels use leftButtText and rightButtText; if an id no longer matches the layout, bind
      // throws at this step.
      id = R.id.left_button;
      ConstraintLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rightButtText;
      TextView rightButtText = ViewBindings.findChildViewById(rootView, id);
      if (rightButtText == null) {
        break missingId;
      }

      id = R.id.right_button;
      ConstraintLayout rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      return new DialogStyleListBinding((ConstraintLayout) rootView, caption, dialogStyleList,
          leftButtText, leftButton, recycler, rightButtText, rightButton);
    }
    // id still holds the id of the lookup that failed, e.g. R.id.recycler when the list is absent,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
