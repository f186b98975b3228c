/*
 * Binds the spawn_selection_item layout, whose ConstraintLayout root holds three required children
 * found by id. inflate creates the tree and calls bind, which checks each child in turn and builds
 * the binding. The root is exposed both through getRoot and as spawnItem. An absent child makes
 * bind throw a NullPointerException naming it.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class SpawnSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageFilterView, so the view under this id must be of that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final Guideline buttonTopLine;

  @NonNull
  public final TextView spawnButton;

  /**
   * The root view itself, not a separate child; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout spawnItem;

  private SpawnSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView background, @NonNull Guideline buttonTopLine,
      @NonNull TextView spawnButton, @NonNull ConstraintLayout spawnItem) {
    this.rootView = rootView;
    this.background = background;
    this.buttonTopLine = buttonTopLine;
    this.spawnButton = spawnButton;
    this.spawnItem = spawnItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpawnSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpawnSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, when asked, is done by addView, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.spawn_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpawnSelectionItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup so that the first absent child's id reaches the message below;
    // if spawn_button alone is missing, it is the one reported.
    missingId: {
      id = R.id.background;
      ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button_top_line;
      Guideline buttonTopLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopLine == null) {
        break missingId;
      }

      id = R.id.spawn_button;
      TextView spawnButton = ViewBindings.findChildViewById(rootView, id);
      if (spawnButton == null) {
        break missingId;
      }

      // The root needs no lookup; it is cast and passed as both rootView and spawnItem.
      ConstraintLayout spawnItem = (ConstraintLayout) rootView;

      return new SpawnSelectionItemBinding((ConstraintLayout) rootView, background, buttonTopLine,
          spawnButton, spawnItem);
    }
    // Converts the id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
