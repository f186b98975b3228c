/*
 * Holds direct references to the views of the main_menu_layout screen: a back-home button and its
 * text, two game-menu entries (afk and static), each a LinearLayoutCompat with a TextView, a
 * RecyclerView, and five Guidelines. inflate builds the layout and passes its root to bind, or
 * bind wraps an existing root. bind resolves thirteen children by id, taking the root by a cast in
 * between, and throws on the first missing one, so a built instance has no null fields.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class MainMenuLayoutBinding implements ViewBinding {
  /**
   * The same object as mainMenuLayout; getRoot returns it for the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat backHomeBtn;

  @NonNull
  public final TextView backHomeText;

  /**
   * The Guideline fields are exposed like the other views, so code can change their positions at
   * run time. Each is required: if any one is missing from the layout, bind fails.
   */
  @NonNull
  public final Guideline endBtnVLine;

  @NonNull
  public final Guideline endVLine;

  @NonNull
  public final LinearLayoutCompat gameMenuAfk;

  @NonNull
  public final TextView gameMenuAfkText;

  @NonNull
  public final LinearLayoutCompat gameMenuStatic;

  @NonNull
  public final TextView gameMenuStaticText;

  @NonNull
  public final ConstraintLayout mainMenuLayout;

  @NonNull
  public final RecyclerView menuRc;

  @NonNull
  public final Guideline startBtnHLine;

  @NonNull
  public final Guideline startBtnVLine;

  @NonNull
  public final Guideline startVLine;

  /**
   * Parameters follow the same order as the lookups in bind. Swapping two of the same type, such
   * as the five Guidelines, would compile but bind the wrong views.
   */
  private MainMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat backHomeBtn, @NonNull TextView backHomeText,
      @NonNull Guideline endBtnVLine, @NonNull Guideline endVLine,
      @NonNull LinearLayoutCompat gameMenuAfk, @NonNull TextView gameMenuAfkText,
      @NonNull LinearLayoutCompat gameMenuStatic, @NonNull TextView gameMenuStaticText,
      @NonNull ConstraintLayout mainMenuLayout, @NonNull RecyclerView menuRc,
      @NonNull Guideline startBtnHLine, @NonNull Guideline startBtnVLine,
      @NonNull Guideline startVLine) {
    this.rootView = rootView;
    this.backHomeBtn = backHomeBtn;
    this.backHomeText = backHomeText;
    this.endBtnVLine = endBtnVLine;
    this.endVLine = endVLine;
    this.gameMenuAfk = gameMenuAfk;
    this.gameMenuAfkText = gameMenuAfkText;
    this.gameMenuStatic = gameMenuStatic;
    this.gameMenuStaticText = gameMenuStaticText;
    this.mainMenuLayout = mainMenuLayout;
    this.menuRc = menuRc;
    this.startBtnHLine = startBtnHLine;
    this.startBtnVLine = startBtnVLine;
    this.startVLine = startVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than parent. When attachToParent is true, addView
    // runs and parent must be non-null.
    View root = inflater.inflate(R.layout.main_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical order of the field names, which is also the order in which a
    // missing id is found. For example, if both game_menu_afk and menu_rc are absent, only
    // game_menu_afk is reported.
    missingId: {
      // Each step writes id before searching, so a break leaves id on the view that failed.
      id = R.id.back_home_btn;
      LinearLayoutCompat backHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (backHomeBtn == null) {
        break missingId;
      }

      id = R.id.back_home_text;
      TextView backHomeText = ViewBindings.findChildViewById(rootView, id);
      if (backHomeText == null) {
        break missingId;
      }

      id = R.id.end_btn_v_line;
      Guideline endBtnVLine = ViewBindings.findChildViewById(rootView, id);
      if (endBtnVLine == null) {
        break missingId;
      }

      id = R.id.end_v_line;
      Guideline endVLine = ViewBindings.findChildViewById(rootView, id);
      if (endVLine == null) {
        break missingId;
      }

      // The afk entry's container and its text are checked separately; finding one does not
      // guarantee the other.
      id = R.id.game_menu_afk;
      LinearLayoutCompat gameMenuAfk = ViewBindings.findChildViewById(rootView, id);
      if (gameMenuAfk == null) {
        break missingId;
      }

      id = R.id.game_menu_afk_text;
      TextView gameMenuAfkText = ViewBindings.findChildViewById(rootView, id);
      if (gameMenuAfkText == null) {
        break missingId;
      }

      id = R.id.game_menu_static;
      LinearLayoutCompat gameMenuStatic = ViewBindings.findChildViewById(rootView, id);
      if (gameMenuStatic == null) {
        break missingId;
      }

      id = R.id.game_menu_static_text;
      TextView gameMenuStaticText = ViewBindings.findChildViewById(rootView, id);
      if (gameMenuStaticText == null) {
        break missingId;
      }

      // The root is taken by a cast at its alphabetical place. A root of another type throws
      // ClassCastException here, after the first eight lookups have passed.
      ConstraintLayout mainMenuLayout = (ConstraintLayout) rootView;

      id = R.id.menu_rc;
      // menuRc is declared as a plain RecyclerView, so fields typed to any subclass in the layout
      // are reached only through RecyclerView methods.
      RecyclerView menuRc = ViewBindings.findChildViewById(rootView, id);
      if (menuRc == null) {
        break missingId;
      }

      id = R.id.start_btn_h_line;
      Guideline startBtnHLine = ViewBindings.findChildViewById(rootView, id);
      if (startBtnHLine == null) {
        break missingId;
      }

      id = R.id.start_btn_v_line;
      Guideline startBtnVLine = ViewBindings.findChildViewById(rootView, id);
      if (startBtnVLine == null) {
        break missingId;
      }

      id = R.id.start_v_line;
      Guideline startVLine = ViewBindings.findChildViewById(rootView, id);
      if (startVLine == null) {
        break missingId;
      }

      // rootView is passed twice: as the private root and as mainMenuLayout.
      return new MainMenuLayoutBinding((ConstraintLayout) rootView, backHomeBtn, backHomeText,
          endBtnVLine, endVLine, gameMenuAfk, gameMenuAfkText, gameMenuStatic, gameMenuStaticText,
          mainMenuLayout, menuRc, startBtnHLine, startBtnVLine, startVLine);
    }
    // Reached only by a break. The message names the full resource, e.g. an entry of end_v_line
    // when that guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
