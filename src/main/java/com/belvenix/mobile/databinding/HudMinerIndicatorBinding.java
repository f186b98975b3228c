/*
 * Holds typed references to the hud_miner_indicator layout: fourteen required descendants plus the
 * root, which is also exposed as minerIndicatorRoot. Both inflate overloads end in bind, which
 * looks up each required id in a fixed order. bind builds the binding only if every lookup
 * succeeds, and otherwise throws an exception naming the first missing id. Once built, every field
 * is final and non-null for the life of the binding.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class HudMinerIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView minerIconIngot;

  @NonNull
  public final ImageView minerIconOre;

  @NonNull
  public final View minerIndicatorDivider;

  @NonNull
  public final ImageView minerIndicatorIcon;

  @NonNull
  public final TextView minerIndicatorIngot;

  @NonNull
  public final TextView minerIndicatorOre;

  @NonNull
  public final ConstraintLayout minerIndicatorPanel;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout minerIndicatorRoot;

  @NonNull
  public final TextView minerIndicatorStatus;

  @NonNull
  public final TextView minerIndicatorSubtitle;

  @NonNull
  public final TextView minerIndicatorTitle;

  @NonNull
  public final TextView minerLabelIngot;

  @NonNull
  public final TextView minerLabelOre;

  @NonNull
  public final LinearLayout minerRowIngot;

  @NonNull
  public final LinearLayout minerRowOre;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private HudMinerIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView minerIconIngot, @NonNull ImageView minerIconOre,
      @NonNull View minerIndicatorDivider, @NonNull ImageView minerIndicatorIcon,
      @NonNull TextView minerIndicatorIngot, @NonNull TextView minerIndicatorOre,
      @NonNull ConstraintLayout minerIndicatorPanel,
      @NonNull ConstraintLayout minerIndicatorRoot, @NonNull TextView minerIndicatorStatus,
      @NonNull TextView minerIndicatorSubtitle, @NonNull TextView minerIndicatorTitle,
      @NonNull TextView minerLabelIngot, @NonNull TextView minerLabelOre,
      @NonNull LinearLayout minerRowIngot, @NonNull LinearLayout minerRowOre) {
    this.rootView = rootView;
    this.minerIconIngot = minerIconIngot;
    this.minerIconOre = minerIconOre;
    this.minerIndicatorDivider = minerIndicatorDivider;
    this.minerIndicatorIcon = minerIndicatorIcon;
    this.minerIndicatorIngot = minerIndicatorIngot;
    this.minerIndicatorOre = minerIndicatorOre;
    this.minerIndicatorPanel = minerIndicatorPanel;
    this.minerIndicatorRoot = minerIndicatorRoot;
    this.minerIndicatorStatus = minerIndicatorStatus;
    this.minerIndicatorSubtitle = minerIndicatorSubtitle;
    this.minerIndicatorTitle = minerIndicatorTitle;
    this.minerLabelIngot = minerLabelIngot;
    this.minerLabelOre = minerLabelOre;
    this.minerRowIngot = minerRowIngot;
    this.minerRowOre = minerRowOre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HudMinerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HudMinerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hud_miner_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static HudMinerIndicatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id still holds the one that
      // failed; e.g. if only miner_label_ore is absent, the eleven lookups before it succeed and
      // the message names miner_label_ore.
      id = R.id.miner_icon_ingot;
      ImageView minerIconIngot = ViewBindings.findChildViewById(rootView, id);
      if (minerIconIngot == null) {
        break missingId;
      }

      id = R.id.miner_icon_ore;
      ImageView minerIconOre = ViewBindings.findChildViewById(rootView, id);
      if (minerIconOre == null) {
        break missingId;
      }

      id = R.id.miner_indicator_divider;
      View minerIndicatorDivider = ViewBindings.findChildViewById(rootView, id);
      if (minerIndicatorDivider == null) {
        break missingId;
      }

      id = R.id.miner_indicator_icon;
      ImageView minerIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (minerIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.miner_indicator_ingot;
      TextView minerIndicatorIngot = ViewBindings.findChildViewById(rootView, id);
      if (minerIndicatorIngot == null) {
        break missingId;
      }

      id = R.id.miner_indicator_ore;
      TextView minerIndicatorOre = ViewBindings.findChildViewById(rootView, id);
      if (minerIndicatorOre == null) {
        break missingId;
      }

      id = R.id.miner_indicator_panel;
      ConstraintLayout minerIndicatorPanel = ViewBindings.findChildViewById(rootView, id);
      if (minerIndicatorPanel == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for; this cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout, before the remaining ids are checked.
      ConstraintLayout minerIndicatorRoot = (ConstraintLayout) rootView;

      id = R.id.miner_indicator_status;
      TextView minerIndicatorStatus = ViewBindings.findChildViewById(rootView, id);
      if (minerIndicatorStatus == null) {
        break missingId;
      }

      id = R.id.miner_indicator_subtitle;
      TextView minerIndicatorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (minerIndicatorSubtitle == null) {
        break missingId;
      }

      id = R.id.miner_indicator_title;
      TextView minerIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (minerIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.miner_label_ingot;
      TextView minerLabelIngot = ViewBindings.findChildViewById(rootView, id);
      if (minerLabelIngot == null) {
        break missingId;
      }

      id = R.id.miner_label_ore;
      TextView minerLabelOre = ViewBindings.findChildViewById(rootView, id);
      if (minerLabelOre == null) {
        break missingId;
      }

      id = R.id.miner_row_ingot;
      LinearLayout minerRowIngot = ViewBindings.findChildViewById(rootView, id);
      if (minerRowIngot == null) {
        break missingId;
      }

      id = R.id.miner_row_ore;
      LinearLayout minerRowOre = ViewBindings.findChildViewById(rootView, id);
      if (minerRowOre == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, which is what lets every field
      // be declared @NonNull.
      return new HudMinerIndicatorBinding((ConstraintLayout) rootView, minerIconIngot, minerIconOre,
          minerIndicatorDivider, minerIndicatorIcon, minerIndicatorIngot, minerIndicatorOre,
          minerIndicatorPanel, minerIndicatorRoot, minerIndicatorStatus, minerIndicatorSubtitle,
          minerIndicatorTitle, minerLabelIngot, minerLabelOre, minerRowIngot, minerRowOre);
    }
    // Turns the numeric id into its resource name for the message, in the form package:id/name,
    // e.g. "com.belvenix.mobile:id/miner_row_ore".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not a resource exception, with the
    // resource name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
