/*
 * Holds typed references to the views of the menu_map_layout layout. inflate builds the view tree
 * and hands its root to bind. bind finds each required view by id and only then calls the private
 * constructor, so an instance exists only with every field set. Callers that already have an
 * inflated tree can call bind directly. The root view is stored in rootView and again in
 * menuMapLayout, so both fields refer to one ConstraintLayout.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class MenuMapLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final LinearLayoutCompat mapIconsContainer;

  @NonNull
  public final RecyclerView mapIconsRc;

  @NonNull
  public final ConstraintLayout menuMapLayout;

  @NonNull
  public final ConstraintLayout menuMapSelector;

  @NonNull
  public final ImageView menuMapSelectorArrow;

  private MenuMapLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout backBtn,
      @NonNull ImageView bottomShadow, @NonNull LinearLayoutCompat mapIconsContainer,
      @NonNull RecyclerView mapIconsRc, @NonNull ConstraintLayout menuMapLayout,
      @NonNull ConstraintLayout menuMapSelector, @NonNull ImageView menuMapSelectorArrow) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomShadow = bottomShadow;
    this.mapIconsContainer = mapIconsContainer;
    this.mapIconsRc = mapIconsRc;
    this.menuMapLayout = menuMapLayout;
    this.menuMapSelector = menuMapSelector;
    this.menuMapSelectorArrow = menuMapSelectorArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to be resolved against, and
    // the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for it, and attaching is left
    // to the step below. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.menu_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMapLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id before searching, so a break carries out the id of the view that
    // was missing. The lookups run in a fixed order and stop at the first miss, so later missing
    // views go unreported.
    missingId: {
      id = R.id.back_btn;
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_shadow;
      ImageView bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.map_icons_container;
      LinearLayoutCompat mapIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapIconsContainer == null) {
        break missingId;
      }

      id = R.id.map_icons_rc;
      RecyclerView mapIconsRc = ViewBindings.findChildViewById(rootView, id);
      if (mapIconsRc == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search covers only views below
      // the root. A layout whose root is not a ConstraintLayout fails here with ClassCastException
      // instead of the missing-view exception.
      ConstraintLayout menuMapLayout = (ConstraintLayout) rootView;

      id = R.id.menu_map_selector;
      ConstraintLayout menuMapSelector = ViewBindings.findChildViewById(rootView, id);
      if (menuMapSelector == null) {
        break missingId;
      }

      id = R.id.menu_map_selector_arrow;
      ImageView menuMapSelectorArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuMapSelectorArrow == null) {
        break missingId;
      }

      return new MenuMapLayoutBinding((ConstraintLayout) rootView, backBtn, bottomShadow,
          mapIconsContainer, mapIconsRc, menuMapLayout, menuMapSelector, menuMapSelectorArrow);
    }
    // This is reached only through a break. getResourceName turns the int id into its
    // package:type/name form, so a missing back button yields a message ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
