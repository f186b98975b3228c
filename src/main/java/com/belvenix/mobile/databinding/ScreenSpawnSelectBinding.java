/*
 * Holds typed references to every child of the screen_spawn_select layout so callers can use them
 * without repeated lookups. Both inflate methods build the view tree from that layout resource and
 * pass it to bind. bind finds each required child by id and casts the root to ConstraintLayout. It
 * then hands everything to the private constructor. bind can also be called on its own with a tree
 * that was inflated elsewhere. After construction, an instance only returns the references it was
 * given and keeps no other state.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

/**
 * Every public field is final and set once by the constructor, so a binding always points at the
 * views it was built from, even if the tree is later changed.
 */
public final class ScreenSpawnSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the public root field below is the same object,
   * because bind passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The buttons, cards, images and text views below each hold the child that bind found under the
   * R.id of the same name, so none of them is null once an instance exists.
   */
  @NonNull
  public final Button btnFamilyHome;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnLastExit;

  @NonNull
  public final Button btnOrg;

  @NonNull
  public final Button btnStation;

  @NonNull
  public final ConstraintLayout cardFamilyHome;

  @NonNull
  public final ConstraintLayout cardHome;

  @NonNull
  public final ConstraintLayout cardLastExit;

  @NonNull
  public final ConstraintLayout cardOrg;

  @NonNull
  public final ConstraintLayout cardStation;

  /**
   * Looked up under R.id.g_content_top, the only id in this class whose spelling differs from its
   * field name.
   */
  @NonNull
  public final Guideline gContentTop;

  @NonNull
  public final ImageView imgFamilyHome;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgLastExit;

  @NonNull
  public final ImageView imgOrg;

  @NonNull
  public final ImageView imgStation;

  /**
   * Same instance as rootView: bind casts the passed view once for this field and again for the
   * constructor's first argument.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvFamilyStatus;

  @NonNull
  public final TextView tvFamilyTitle;

  @NonNull
  public final TextView tvHomeStatus;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvLastExitTitle;

  @NonNull
  public final TextView tvOrgStatus;

  @NonNull
  public final TextView tvOrgTitle;

  @NonNull
  public final TextView tvStationStatus;

  @NonNull
  public final TextView tvStationTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Many neighbouring parameters
   * share a type, so swapping two of them would still compile; the order here must match bind's
   * call exactly.
   */
  private ScreenSpawnSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFamilyHome,
      @NonNull Button btnHome, @NonNull Button btnLastExit, @NonNull Button btnOrg,
      @NonNull Button btnStation, @NonNull ConstraintLayout cardFamilyHome,
      @NonNull ConstraintLayout cardHome, @NonNull ConstraintLayout cardLastExit,
      @NonNull ConstraintLayout cardOrg, @NonNull ConstraintLayout cardStation,
      @NonNull Guideline gContentTop, @NonNull ImageView imgFamilyHome, @NonNull ImageView imgHome,
      @NonNull ImageView imgLastExit, @NonNull ImageView imgOrg, @NonNull ImageView imgStation,
      @NonNull ConstraintLayout root, @NonNull TextView tvFamilyStatus,
      @NonNull TextView tvFamilyTitle, @NonNull TextView tvHomeStatus, @NonNull TextView tvHomeTitle,
      @NonNull TextView tvLastExitTitle, @NonNull TextView tvOrgStatus,
      @NonNull TextView tvOrgTitle, @NonNull TextView tvStationStatus,
      @NonNull TextView tvStationTitle) {
    this.rootView = rootView;
    this.btnFamilyHome = btnFamilyHome;
    this.btnHome = btnHome;
    this.btnLastExit = btnLastExit;
    this.btnOrg = btnOrg;
    this.btnStation = btnStation;
    this.cardFamilyHome = cardFamilyHome;
    this.cardHome = cardHome;
    this.cardLastExit = cardLastExit;
    this.cardOrg = cardOrg;
    this.cardStation = cardStation;
    this.gContentTop = gContentTop;
    this.imgFamilyHome = imgFamilyHome;
    this.imgHome = imgHome;
    this.imgLastExit = imgLastExit;
    this.imgOrg = imgOrg;
    this.imgStation = imgStation;
    this.root = root;
    this.tvFamilyStatus = tvFamilyStatus;
    this.tvFamilyTitle = tvFamilyTitle;
    this.tvHomeStatus = tvHomeStatus;
    this.tvHomeTitle = tvHomeTitle;
    this.tvLastExitTitle = tvLastExitTitle;
    this.tvOrgStatus = tvOrgStatus;
    this.tvOrgTitle = tvOrgTitle;
    this.tvStationStatus = tvStationStatus;
    this.tvStationTitle = tvStationTitle;
  }

  /**
   * Required by the ViewBinding interface; returns the outermost ConstraintLayout, from which
   * every other field is reached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params come from no container and nothing is
   * attached; the caller must add the returned root itself.
   */
  @NonNull
  public static ScreenSpawnSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, goes to the inflater only so the root's layout params can be built for it.
   * Inflation never attaches; attaching happens here afterwards and only when attachToParent is
   * true.
   */
  @NonNull
  public static ScreenSpawnSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_spawn_select, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first child not found. For example, if
   * btnFamilyHome and btnHome exist but btnLastExit does not, id is left at R.id.btnLastExit and
   * the error names that view, not any later one that is also absent.
   */
  @NonNull
  public static ScreenSpawnSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnFamilyHome;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id, which is what triggers the break.
      Button btnFamilyHome = ViewBindings.findChildViewById(rootView, id);
      if (btnFamilyHome == null) {
        break missingId;
      }

      id = R.id.btnHome;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnLastExit;
      Button btnLastExit = ViewBindings.findChildViewById(rootView, id);
      if (btnLastExit == null) {
        break missingId;
      }

      id = R.id.btnOrg;
      Button btnOrg = ViewBindings.findChildViewById(rootView, id);
      if (btnOrg == null) {
        break missingId;
      }

      id = R.id.btnStation;
      Button btnStation = ViewBindings.findChildViewById(rootView, id);
      if (btnStation == null) {
        break missingId;
      }

      id = R.id.cardFamilyHome;
      ConstraintLayout cardFamilyHome = ViewBindings.findChildViewById(rootView, id);
      if (cardFamilyHome == null) {
        break missingId;
      }

      id = R.id.cardHome;
      ConstraintLayout cardHome = ViewBindings.findChildViewById(rootView, id);
      if (cardHome == null) {
        break missingId;
      }

      id = R.id.cardLastExit;
      ConstraintLayout cardLastExit = ViewBindings.findChildViewById(rootView, id);
      if (cardLastExit == null) {
        break missingId;
      }

      id = R.id.cardOrg;
      ConstraintLayout cardOrg = ViewBindings.findChildViewById(rootView, id);
      if (cardOrg == null) {
        break missingId;
      }

      id = R.id.cardStation;
      ConstraintLayout cardStation = ViewBindings.findChildViewById(rootView, id);
      if (cardStation == null) {
        break missingId;
      }

      id = R.id.g_content_top;
      Guideline gContentTop = ViewBindings.findChildViewById(rootView, id);
      if (gContentTop == null) {
        break missingId;
      }

      id = R.id.imgFamilyHome;
      ImageView imgFamilyHome = ViewBindings.findChildViewById(rootView, id);
      if (imgFamilyHome == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgLastExit;
      ImageView imgLastExit = ViewBindings.findChildViewById(rootView, id);
      if (imgLastExit == null) {
        break missingId;
      }

      id = R.id.imgOrg;
      ImageView imgOrg = ViewBindings.findChildViewById(rootView, id);
      if (imgOrg == null) {
        break missingId;
      }

      id = R.id.imgStation;
      ImageView imgStation = ViewBindings.findChildViewById(rootView, id);
      if (imgStation == null) {
        break missingId;
      }

      // The cast sits mid-sequence, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the sixteen lookups before it succeed; an absent earlier
      // child reports a NullPointerException first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvFamilyStatus;
      TextView tvFamilyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyStatus == null) {
        break missingId;
      }

      id = R.id.tvFamilyTitle;
      TextView tvFamilyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyTitle == null) {
        break missingId;
      }

      id = R.id.tvHomeStatus;
      TextView tvHomeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeStatus == null) {
        break missingId;
      }

      id = R.id.tvHomeTitle;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tvLastExitTitle;
      TextView tvLastExitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastExitTitle == null) {
        break missingId;
      }

      id = R.id.tvOrgStatus;
      TextView tvOrgStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgStatus == null) {
        break missingId;
      }

      id = R.id.tvOrgTitle;
      TextView tvOrgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgTitle == null) {
        break missingId;
      }

      id = R.id.tvStationStatus;
      TextView tvStationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStationStatus == null) {
        break missingId;
      }

      id = R.id.tvStationTitle;
      TextView tvStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStationTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found their view; rootView is cast again here
      // for the constructor's first parameter.
      return new ScreenSpawnSelectBinding((ConstraintLayout) rootView, btnFamilyHome, btnHome,
          btnLastExit, btnOrg, btnStation, cardFamilyHome, cardHome, cardLastExit, cardOrg,
          cardStation, gContentTop, imgFamilyHome, imgHome, imgLastExit, imgOrg, imgStation, root,
          tvFamilyStatus, tvFamilyTitle, tvHomeStatus, tvHomeTitle, tvLastExitTitle, tvOrgStatus,
          tvOrgTitle, tvStationStatus, tvStationTitle);
    }
    // Reached only through a break. getResourceName turns the saved integer id into a readable
    // package:type/entry name, such as one ending in id/btnLastExit, so the message says which
    // view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
