/*
 * Binds the ui_gta_dialog layout to typed fields so callers can reach its views without repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * every required child by id and throws a NullPointerException naming the first id it cannot find.
 * The resulting object only holds references, and getRoot returns the top FrameLayout for placing
 * the dialog into a parent.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

/**
 * Every public field is final and non-null once bind returns, so callers can use them without null
 * checks.
 */
public final class UiGtaDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView gtaDialogBtnLeft;

  @NonNull
  public final TextView gtaDialogBtnRight;

  @NonNull
  public final LinearLayout gtaDialogButtons;

  @NonNull
  public final FrameLayout gtaDialogContainer;

  @NonNull
  public final View gtaDialogGlow;

  @NonNull
  public final LinearLayout gtaDialogPanel;

  /**
   * Unlike the other fields, this is filled with the root view itself rather than a looked-up
   * child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout gtaDialogRoot;

  @NonNull
  public final TextView gtaDialogText;

  @NonNull
  public final TextView gtaDialogTitle;

  private UiGtaDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView gtaDialogBtnLeft,
      @NonNull TextView gtaDialogBtnRight, @NonNull LinearLayout gtaDialogButtons,
      @NonNull FrameLayout gtaDialogContainer, @NonNull View gtaDialogGlow,
      @NonNull LinearLayout gtaDialogPanel, @NonNull FrameLayout gtaDialogRoot,
      @NonNull TextView gtaDialogText, @NonNull TextView gtaDialogTitle) {
    this.rootView = rootView;
    this.gtaDialogBtnLeft = gtaDialogBtnLeft;
    this.gtaDialogBtnRight = gtaDialogBtnRight;
    this.gtaDialogButtons = gtaDialogButtons;
    this.gtaDialogContainer = gtaDialogContainer;
    this.gtaDialogGlow = gtaDialogGlow;
    this.gtaDialogPanel = gtaDialogPanel;
    this.gtaDialogRoot = gtaDialogRoot;
    this.gtaDialogText = gtaDialogText;
    this.gtaDialogTitle = gtaDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGtaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGtaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build LayoutParams;
    // attaching happens separately below. If attachToParent is true with a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.ui_gta_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGtaDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was not
    // found. When several are missing, the first one in this order is the one reported.
    missingId: {
      id = R.id.gta_dialog_btn_left;
      TextView gtaDialogBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (gtaDialogBtnLeft == null) {
        break missingId;
      }

      id = R.id.gta_dialog_btn_right;
      TextView gtaDialogBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (gtaDialogBtnRight == null) {
        break missingId;
      }

      id = R.id.gta_dialog_buttons;
      LinearLayout gtaDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (gtaDialogButtons == null) {
        break missingId;
      }

      id = R.id.gta_dialog_container;
      FrameLayout gtaDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (gtaDialogContainer == null) {
        break missingId;
      }

      id = R.id.gta_dialog_glow;
      View gtaDialogGlow = ViewBindings.findChildViewById(rootView, id);
      if (gtaDialogGlow == null) {
        break missingId;
      }

      id = R.id.gta_dialog_panel;
      LinearLayout gtaDialogPanel = ViewBindings.findChildViewById(rootView, id);
      if (gtaDialogPanel == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-id exception.
      FrameLayout gtaDialogRoot = (FrameLayout) rootView;

      id = R.id.gta_dialog_text;
      TextView gtaDialogText = ViewBindings.findChildViewById(rootView, id);
      if (gtaDialogText == null) {
        break missingId;
      }

      id = R.id.gta_dialog_title;
      TextView gtaDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (gtaDialogTitle == null) {
        break missingId;
      }

      return new UiGtaDialogBinding((FrameLayout) rootView, gtaDialogBtnLeft, gtaDialogBtnRight,
          gtaDialogButtons, gtaDialogContainer, gtaDialogGlow, gtaDialogPanel, gtaDialogRoot,
          gtaDialogText, gtaDialogTitle);
    }
    // getResourceName gives the package-qualified entry name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
