/*
 * Gives typed access to the views of the settings_menu_item layout. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up every required child by id and hands them
 * all to the private constructor, which only stores them. The root must be a ConstraintLayout, and
 * it is kept both as rootView and as the public settingsMenuItem field. If any required id is
 * absent, bind throws a NullPointerException naming the first absent id, so a binding never holds
 * a null field.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through one of
 * the inflate overloads.
 */
public final class SettingsMenuItemBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot as the ViewBinding interface requires; settingsMenuItem
   * refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline children are bound and checked like every other child, so deleting one from the
   * layout makes bind throw even if no caller uses that field.
   */
  @NonNull
  public final Guideline checkboxEnd2VLine;

  @NonNull
  public final Guideline checkboxEndVLine;

  @NonNull
  public final Guideline checkboxMiddleVLine;

  @NonNull
  public final ImageView settingsMenuArrow;

  @NonNull
  public final ImageView settingsMenuCheckboxFirst;

  @NonNull
  public final ImageView settingsMenuCheckboxFour;

  @NonNull
  public final ImageView settingsMenuCheckboxSecond;

  @NonNull
  public final ImageView settingsMenuCheckboxThird;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot always
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout settingsMenuItem;

  @NonNull
  public final TextView settingsMenuLabelFirst;

  @NonNull
  public final TextView settingsMenuLabelFour;

  @NonNull
  public final TextView settingsMenuLabelSecond;

  @NonNull
  public final TextView settingsMenuLabelThird;

  @NonNull
  public final TextView settingsMenuProgress;

  @NonNull
  public final SeekBar settingsMenuSeekBar;

  @NonNull
  public final TextView settingsMenuTitle;

  @NonNull
  public final Guideline startVLine;

  private SettingsMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline checkboxEnd2VLine, @NonNull Guideline checkboxEndVLine,
      @NonNull Guideline checkboxMiddleVLine, @NonNull ImageView settingsMenuArrow,
      @NonNull ImageView settingsMenuCheckboxFirst, @NonNull ImageView settingsMenuCheckboxFour,
      @NonNull ImageView settingsMenuCheckboxSecond, @NonNull ImageView settingsMenuCheckboxThird,
      @NonNull ConstraintLayout settingsMenuItem, @NonNull TextView settingsMenuLabelFirst,
      @NonNull TextView settingsMenuLabelFour, @NonNull TextView settingsMenuLabelSecond,
      @NonNull TextView settingsMenuLabelThird, @NonNull TextView settingsMenuProgress,
      @NonNull SeekBar settingsMenuSeekBar, @NonNull TextView settingsMenuTitle,
      @NonNull Guideline startVLine) {
    this.rootView = rootView;
    this.checkboxEnd2VLine = checkboxEnd2VLine;
    this.checkboxEndVLine = checkboxEndVLine;
    this.checkboxMiddleVLine = checkboxMiddleVLine;
    this.settingsMenuArrow = settingsMenuArrow;
    this.settingsMenuCheckboxFirst = settingsMenuCheckboxFirst;
    this.settingsMenuCheckboxFour = settingsMenuCheckboxFour;
    this.settingsMenuCheckboxSecond = settingsMenuCheckboxSecond;
    this.settingsMenuCheckboxThird = settingsMenuCheckboxThird;
    this.settingsMenuItem = settingsMenuItem;
    this.settingsMenuLabelFirst = settingsMenuLabelFirst;
    this.settingsMenuLabelFour = settingsMenuLabelFour;
    this.settingsMenuLabelSecond = settingsMenuLabelSecond;
    this.settingsMenuLabelThird = settingsMenuLabelThird;
    this.settingsMenuProgress = settingsMenuProgress;
    this.settingsMenuSeekBar = settingsMenuSeekBar;
    this.settingsMenuTitle = settingsMenuTitle;
    this.startVLine = startVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params built from a parent and is
   * left unattached, and the caller must add it to a parent itself.
   */
  @NonNull
  public static SettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used by the inflater to build layout params for the root. Attaching
   * is left to the explicit addView below.
   */
  @NonNull
  public static SettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. This way the inflater
    // returns the layout's own root rather than the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.settings_menu_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of settings_menu_item. If it is not a ConstraintLayout, the casts
   * below throw ClassCastException. If it lacks a child, the NullPointerException at the end is
   * thrown.
   */
  @NonNull
  public static SettingsMenuItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so after a break, id still names the view that
    // was not found. For example, if checkbox_end2_v_line is found but checkbox_end_v_line is not,
    // the second check breaks with id equal to R.id.checkbox_end_v_line. When several views are
    // absent, only the first one in this order is reported.
    missingId: {
      id = R.id.checkbox_end2_v_line;
      // findChildViewById searches the root's descendants. Its generic result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException.
      Guideline checkboxEnd2VLine = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEnd2VLine == null) {
        break missingId;
      }

      id = R.id.checkbox_end_v_line;
      Guideline checkboxEndVLine = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEndVLine == null) {
        break missingId;
      }

      id = R.id.checkbox_middle_v_line;
      Guideline checkboxMiddleVLine = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMiddleVLine == null) {
        break missingId;
      }

      id = R.id.settings_menu_arrow;
      ImageView settingsMenuArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuArrow == null) {
        break missingId;
      }

      id = R.id.settings_menu_checkbox_first;
      ImageView settingsMenuCheckboxFirst = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuCheckboxFirst == null) {
        break missingId;
      }

      id = R.id.settings_menu_checkbox_four;
      ImageView settingsMenuCheckboxFour = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuCheckboxFour == null) {
        break missingId;
      }

      id = R.id.settings_menu_checkbox_second;
      ImageView settingsMenuCheckboxSecond = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuCheckboxSecond == null) {
        break missingId;
      }

      id = R.id.settings_menu_checkbox_third;
      ImageView settingsMenuCheckboxThird = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuCheckboxThird == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated here. The same view is passed to the
      // constructor twice, as rootView and as settingsMenuItem.
      ConstraintLayout settingsMenuItem = (ConstraintLayout) rootView;

      id = R.id.settings_menu_label_first;
      TextView settingsMenuLabelFirst = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuLabelFirst == null) {
        break missingId;
      }

      id = R.id.settings_menu_label_four;
      TextView settingsMenuLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuLabelFour == null) {
        break missingId;
      }

      id = R.id.settings_menu_label_second;
      TextView settingsMenuLabelSecond = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuLabelSecond == null) {
        break missingId;
      }

      id = R.id.settings_menu_label_third;
      TextView settingsMenuLabelThird = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuLabelThird == null) {
        break missingId;
      }

      id = R.id.settings_menu_progress;
      TextView settingsMenuProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuProgress == null) {
        break missingId;
      }

      id = R.id.settings_menu_seek_bar;
      SeekBar settingsMenuSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuSeekBar == null) {
        break missingId;
      }

      id = R.id.settings_menu_title;
      TextView settingsMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuTitle == null) {
        break missingId;
      }

      id = R.id.start_v_line;
      Guideline startVLine = ViewBindings.findChildViewById(rootView, id);
      if (startVLine == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, so none of the arguments is null.
      return new SettingsMenuItemBinding((ConstraintLayout) rootView, checkboxEnd2VLine,
          checkboxEndVLine, checkboxMiddleVLine, settingsMenuArrow, settingsMenuCheckboxFirst,
          settingsMenuCheckboxFour, settingsMenuCheckboxSecond, settingsMenuCheckboxThird,
          settingsMenuItem, settingsMenuLabelFirst, settingsMenuLabelFour, settingsMenuLabelSecond,
          settingsMenuLabelThird, settingsMenuProgress, settingsMenuSeekBar, settingsMenuTitle,
          startVLine);
    }
    // Turns the numeric id left by the break into its package:type/entry resource name, so the
    // message names the absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
