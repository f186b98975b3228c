/*
 * Binds the set_neon layout's views to typed final fields for a screen with buttons, a mode row,
 * colour presets and a brightness seek bar. Both inflate methods build the tree from the layout
 * resource and delegate to bind, which looks up each of the twenty-two required children by id in
 * a fixed order. A single absent child aborts construction with a NullPointerException that names
 * it. Instances keep no state beyond the references, and getRoot returns the same ConstraintLayout
 * that the public root field holds.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class SetNeonBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to the public root field; both come from the one rootView
   * given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView, so only TextView methods are available on it without a further cast.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnGear;

  @NonNull
  public final ImageButton btnPower;

  @NonNull
  public final FrameLayout colorWheelContainer;

  @NonNull
  public final ImageView imgColorWheel;

  @NonNull
  public final TextView modeBlink;

  @NonNull
  public final TextView modeFade;

  @NonNull
  public final TextView modeRgb;

  @NonNull
  public final LinearLayout modeRow;

  @NonNull
  public final TextView modeStatic;

  /**
   * notch and the five preset fields are typed only as View, so callers get no widget-specific
   * methods on them.
   */
  @NonNull
  public final View notch;

  /**
   * A ConstraintLayout found by id below the root, distinct from root and rootView.
   */
  @NonNull
  public final ConstraintLayout phoneScreen;

  @NonNull
  public final View presetBlue;

  @NonNull
  public final View presetGreen;

  @NonNull
  public final View presetPink;

  @NonNull
  public final View presetRed;

  @NonNull
  public final LinearLayout presetRow;

  @NonNull
  public final View presetYellow;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The seek bar's range and starting progress come from the layout, not from this class.
   */
  @NonNull
  public final SeekBar seekBrightness;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after all lookups succeed. Several parameters in a row share a type,
   * such as the five presets typed View, so the order must match bind's call exactly or views land
   * in the wrong fields silently.
   */
  private SetNeonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnApply,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnGear, @NonNull ImageButton btnPower,
      @NonNull FrameLayout colorWheelContainer, @NonNull ImageView imgColorWheel,
      @NonNull TextView modeBlink, @NonNull TextView modeFade, @NonNull TextView modeRgb,
      @NonNull LinearLayout modeRow, @NonNull TextView modeStatic, @NonNull View notch,
      @NonNull ConstraintLayout phoneScreen, @NonNull View presetBlue, @NonNull View presetGreen,
      @NonNull View presetPink, @NonNull View presetRed, @NonNull LinearLayout presetRow,
      @NonNull View presetYellow, @NonNull ConstraintLayout root, @NonNull SeekBar seekBrightness,
      @NonNull TextView tvBrightness, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.btnGear = btnGear;
    this.btnPower = btnPower;
    this.colorWheelContainer = colorWheelContainer;
    this.imgColorWheel = imgColorWheel;
    this.modeBlink = modeBlink;
    this.modeFade = modeFade;
    this.modeRgb = modeRgb;
    this.modeRow = modeRow;
    this.modeStatic = modeStatic;
    this.notch = notch;
    this.phoneScreen = phoneScreen;
    this.presetBlue = presetBlue;
    this.presetGreen = presetGreen;
    this.presetPink = presetPink;
    this.presetRed = presetRed;
    this.presetRow = presetRow;
    this.presetYellow = presetYellow;
    this.root = root;
    this.seekBrightness = seekBrightness;
    this.tvBrightness = tvBrightness;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the caller is responsible for placing
   * getRoot() into a hierarchy.
   */
  @NonNull
  public static SetNeonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and any attachment is done explicitly after
   * inflation. parent still matters because it lets the inflater build the root's layout params.
   */
  @NonNull
  public static SetNeonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_neon, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before the lookup, so a break leaves id holding the first absent view.
   * If btnApply and btnBack are found but btnGear is not, the error names btnGear and no later
   * lookup runs.
   */
  @NonNull
  public static SetNeonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGear;
      ImageButton btnGear = ViewBindings.findChildViewById(rootView, id);
      if (btnGear == null) {
        break missingId;
      }

      id = R.id.btnPower;
      ImageButton btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.colorWheelContainer;
      FrameLayout colorWheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorWheelContainer == null) {
        break missingId;
      }

      id = R.id.imgColorWheel;
      ImageView imgColorWheel = ViewBindings.findChildViewById(rootView, id);
      if (imgColorWheel == null) {
        break missingId;
      }

      id = R.id.modeBlink;
      TextView modeBlink = ViewBindings.findChildViewById(rootView, id);
      if (modeBlink == null) {
        break missingId;
      }

      id = R.id.modeFade;
      TextView modeFade = ViewBindings.findChildViewById(rootView, id);
      if (modeFade == null) {
        break missingId;
      }

      id = R.id.modeRgb;
      TextView modeRgb = ViewBindings.findChildViewById(rootView, id);
      if (modeRgb == null) {
        break missingId;
      }

      id = R.id.modeRow;
      LinearLayout modeRow = ViewBindings.findChildViewById(rootView, id);
      if (modeRow == null) {
        break missingId;
      }

      id = R.id.modeStatic;
      TextView modeStatic = ViewBindings.findChildViewById(rootView, id);
      if (modeStatic == null) {
        break missingId;
      }

      id = R.id.notch;
      View notch = ViewBindings.findChildViewById(rootView, id);
      if (notch == null) {
        break missingId;
      }

      id = R.id.phoneScreen;
      ConstraintLayout phoneScreen = ViewBindings.findChildViewById(rootView, id);
      if (phoneScreen == null) {
        break missingId;
      }

      id = R.id.presetBlue;
      View presetBlue = ViewBindings.findChildViewById(rootView, id);
      if (presetBlue == null) {
        break missingId;
      }

      id = R.id.presetGreen;
      View presetGreen = ViewBindings.findChildViewById(rootView, id);
      if (presetGreen == null) {
        break missingId;
      }

      id = R.id.presetPink;
      View presetPink = ViewBindings.findChildViewById(rootView, id);
      if (presetPink == null) {
        break missingId;
      }

      id = R.id.presetRed;
      View presetRed = ViewBindings.findChildViewById(rootView, id);
      if (presetRed == null) {
        break missingId;
      }

      id = R.id.presetRow;
      LinearLayout presetRow = ViewBindings.findChildViewById(rootView, id);
      if (presetRow == null) {
        break missingId;
      }

      id = R.id.presetYellow;
      View presetYellow = ViewBindings.findChildViewById(rootView, id);
      if (presetYellow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after the
      // nineteen lookups above have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.seekBrightness;
      SeekBar seekBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBrightness == null) {
        break missingId;
      }

      id = R.id.tvBrightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reachable once every lookup has produced a non-null view, which is why each field can
      // be marked NonNull.
      return new SetNeonBinding((ConstraintLayout) rootView, btnApply, btnBack, btnGear, btnPower,
          colorWheelContainer, imgColorWheel, modeBlink, modeFade, modeRgb, modeRow, modeStatic,
          notch, phoneScreen, presetBlue, presetGreen, presetPink, presetRed, presetRow,
          presetYellow, root, seekBrightness, tvBrightness, tvTitle);
    }
    // The break lands here with id still set. getResourceName turns it into a package:type/entry
    // name, so the message shows the view's name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
