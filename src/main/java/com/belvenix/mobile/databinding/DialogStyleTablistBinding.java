/*
 * Binds the views of the dialog_style_tablist layout to typed final fields: a caption, four header
 * text views inside a LinearLayout, a RecyclerView, and two buttons with their labels. inflate
 * creates the layout and passes the root to bind. bind checks all eleven children in a fixed
 * order. It either returns an instance holding every one of them or throws, naming the first id
 * that was not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class DialogStyleTablistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ConstraintLayout dialogStyleTablistHeaders;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView header3;

  @NonNull
  public final TextView header4;

  @NonNull
  public final LinearLayout headersContainer;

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

  private DialogStyleTablistBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull ConstraintLayout dialogStyleTablistHeaders, @NonNull TextView header1,
      @NonNull TextView header2, @NonNull TextView header3, @NonNull TextView header4,
      @NonNull LinearLayout headersContainer, @NonNull TextView leftButtText,
      @NonNull ConstraintLayout leftButton, @NonNull RecyclerView recycler,
      @NonNull TextView rightButtText, @NonNull ConstraintLayout rightButton) {
    this.rootView = rootView;
    this.caption = caption;
    this.dialogStyleTablistHeaders = dialogStyleTablistHeaders;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.header4 = header4;
    this.headersContainer = headersContainer;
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
  public static DialogStyleTablistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStyleTablistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_style_tablist, parent, false);
    // With attachToParent true, a null parent makes addView throw; the inflater is always told not
    // to attach, so the root is added only once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStyleTablistBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Each lookup first records its id, so after a break the throw below reports the one that
    // failed; e.g. if header3 is missing, the message names header3, and header4 and later views
    // are never searched.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Throws ClassCastException for a root of another type, after caption is found but before
      // any header is looked up.
      ConstraintLayout dialogStyleTablistHeaders = (ConstraintLayout) rootView;

      id = R.id.header1;
      TextView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      TextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header3;
      TextView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header4;
      TextView header4 = ViewBindings.findChildViewById(rootView, id);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.headersContainer;
      LinearLayout headersContainer = ViewBindings.findChildViewById(rootView, id);
      if (headersContainer == null) {
        break missingId;
      }

      id = R.id.leftButtText;
      TextView leftButtText = ViewBindings.findChildViewById(rootView, id);
      if (leftButtText == null) {
        break missingId;
      }

      id = R.id.leftButton;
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

      id = R.id.rightButton;
      ConstraintLayout rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      return new DialogStyleTablistBinding((ConstraintLayout) rootView, caption,
          dialogStyleTablistHeaders, header1, header2, header3, header4, headersContainer,
          leftButtText, leftButton, recycler, rightButtText, rightButton);
    }
    // Resources.getResourceName turns the recorded id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
