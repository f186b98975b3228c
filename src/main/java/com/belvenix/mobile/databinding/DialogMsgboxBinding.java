/*
 * Gives typed access to the views of the dialog_msgbox layout: a caption, scrollable content text,
 * and left and right button layouts, each with its own separate text view. inflate builds the
 * layout and passes its root to bind. bind resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find; on success, the private constructor
 * stores every view. dialogStyleMsgBox is the root itself, so it and getRoot() are the same
 * object.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class DialogMsgboxBinding implements ViewBinding {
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
  public final TextView leftButtText;

  /**
   * leftButton and rightButton are ConstraintLayout containers whose labels are the separate
   * leftButtText and rightButtText views. Label text must therefore be set on those TextView
   * fields, not on the button layouts.
   */
  @NonNull
  public final ConstraintLayout leftButton;

  @NonNull
  public final TextView rightButtText;

  @NonNull
  public final ConstraintLayout rightButton;

  @NonNull
  public final ConstraintLayout scrollContainer;

  /**
   * Only bind calls this. The parameter order must match the call at the end of bind, because five
   * arguments are ConstraintLayouts and four are TextViews, so a swapped pair would still compile.
   */
  private DialogMsgboxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull ScrollView contentScroll, @NonNull TextView contentText,
      @NonNull ConstraintLayout dialogStyleMsgBox, @NonNull TextView leftButtText,
      @NonNull ConstraintLayout leftButton, @NonNull TextView rightButtText,
      @NonNull ConstraintLayout rightButton, @NonNull ConstraintLayout scrollContainer) {
    this.rootView = rootView;
    this.caption = caption;
    this.contentScroll = contentScroll;
    this.contentText = contentText;
    this.dialogStyleMsgBox = dialogStyleMsgBox;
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
  public static DialogMsgboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always gets the dialog's own root; attaching to parent
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_msgbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgboxBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the lookup; its id is reported below.
    int id;
    // Example: if leftButton is absent, caption, contentScroll, contentText and leftButtText are
    // found first, id is left at R.id.leftButton, and the error names that id.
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

      // The root is used directly, so id keeps R.id.contentText. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout dialogStyleMsgBox = (ConstraintLayout) rootView;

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

      return new DialogMsgboxBinding((ConstraintLayout) rootView, caption, contentScroll,
          contentText, dialogStyleMsgBox, leftButtText, leftButton, rightButtText, rightButton,
          scrollContainer);
    }
    // getResourceName yields the package:type/entry form, so the message shows the id's name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
