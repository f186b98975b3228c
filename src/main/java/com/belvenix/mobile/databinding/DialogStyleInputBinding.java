/*
 * Binds the views of the dialog_style_input layout to typed fields, so callers reach the caption,
 * the scrolling content text, the text input and two buttons without doing their own lookups.
 * Either inflate overload builds the layout and hands the new root to bind, which can also wrap a
 * root inflated elsewhere. bind checks each required view in a fixed order. It either returns an
 * instance with every field set or throws, naming the first id it could not find. All fields are
 * final and set once in the private constructor.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class DialogStyleInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout dialogStyleMsgBox;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView leftButtText;

  @NonNull
  public final ConstraintLayout leftButton;

  @NonNull
  public final TextView rightButtText;

  @NonNull
  public final ConstraintLayout rightButton;

  @NonNull
  public final ConstraintLayout scrollContainer;

  private DialogStyleInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull ScrollView contentScroll, @NonNull TextView contentText,
      @NonNull ConstraintLayout dialogStyleMsgBox, @NonNull EditText input,
      @NonNull TextView leftButtText, @NonNull ConstraintLayout leftButton,
      @NonNull TextView rightButtText, @NonNull ConstraintLayout rightButton,
      @NonNull ConstraintLayout scrollContainer) {
    this.rootView = rootView;
    this.caption = caption;
    this.contentScroll = contentScroll;
    this.contentText = contentText;
    this.dialogStyleMsgBox = dialogStyleMsgBox;
    this.input = input;
    this.leftButtText = leftButtText;
    this.leftButton = leftButton;
    this.rightButtText = rightButtText;
    this.rightButton = rightButton;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStyleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must place it in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStyleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout parameters for the root, and attaching is
    // always left to the next step; when attachToParent is true the parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_style_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStyleInputBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id names
    // exactly that view; for example, if caption and contentScroll are found but contentText is
    // not, the exception reports contentText and no later view is searched.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, before input and
      // the buttons are looked up.
      ConstraintLayout dialogStyleMsgBox = (ConstraintLayout) rootView;

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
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

      id = R.id.scrollContainer;
      ConstraintLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      return new DialogStyleInputBinding((ConstraintLayout) rootView, caption, contentScroll,
          contentText, dialogStyleMsgBox, input, leftButtText, leftButton, rightButtText,
          rightButton, scrollContainer);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
