/*
 * Binds the spawn_selection_layout view tree: a ConstraintLayout root with two Guideline children
 * and a PercentRecyclerView found by id. inflate produces the tree and hands it to bind, which
 * verifies each child before calling the private constructor. The root is stored as rootView and
 * again as spawnSelectionLayout. A child that cannot be found ends bind with a
 * NullPointerException carrying its resource name.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;
import com.belvenix.mobile.gui.custom_view.PercentRecyclerView;

public final class SpawnSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final ConstraintLayout spawnSelectionLayout;

  /**
   * Declared with the PercentRecyclerView type, so the view under spawns_rc must be of that class,
   * or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final PercentRecyclerView spawnsRc;

  @NonNull
  public final Guideline topLine;

  private SpawnSelectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftLine, @NonNull ConstraintLayout spawnSelectionLayout,
      @NonNull PercentRecyclerView spawnsRc, @NonNull Guideline topLine) {
    this.rootView = rootView;
    this.leftLine = leftLine;
    this.spawnSelectionLayout = spawnSelectionLayout;
    this.spawnsRc = spawnsRc;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpawnSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpawnSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned view is the layout root. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.spawn_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpawnSelectionLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each id is recorded before its lookup, so a break reports the first one that is absent; if
    // left_line is found but spawns_rc is not, the message names spawns_rc.
    missingId: {
      id = R.id.left_line;
      Guideline leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      // The root itself, cast without an id lookup, so a root of another class fails here with
      // ClassCastException.
      ConstraintLayout spawnSelectionLayout = (ConstraintLayout) rootView;

      id = R.id.spawns_rc;
      PercentRecyclerView spawnsRc = ViewBindings.findChildViewById(rootView, id);
      if (spawnsRc == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when left_line, spawns_rc and top_line were all found.
      return new SpawnSelectionLayoutBinding((ConstraintLayout) rootView, leftLine,
          spawnSelectionLayout, spawnsRc, topLine);
    }
    // Resolves the absent id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
