/*
 * Holds direct references to the twelve required child views of the R.layout.spawn_selector tree,
 * so callers can use them without repeated id lookups. Callers either go through inflate, which
 * creates the tree and passes its root to bind, or call bind on a tree they already have. bind
 * looks up each id in a fixed order and builds the object only after every lookup succeeds. The
 * first id that finds nothing ends the lookups and is named in a NullPointerException.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

/**
 * The private constructor leaves bind as the only way to get an instance, so every public field
 * has already passed its null check.
 */
public final class SpawnSelectorBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView familyHomeBtn;

  @NonNull
  public final ImageView familyLock;

  @NonNull
  public final ImageView homeBtn;

  @NonNull
  public final ImageView homeLock;

  @NonNull
  public final ImageView orgBtn;

  @NonNull
  public final ImageView orgLock;

  @NonNull
  public final ImageView posBtn;

  @NonNull
  public final ImageView posLock;

  @NonNull
  public final Button spawnBtn;

  /**
   * A nested ConstraintLayout; lookups search the whole tree below the root, so ids inside this
   * container resolve like direct children.
   */
  @NonNull
  public final ConstraintLayout spawnButtonsContainer;

  @NonNull
  public final ImageView vokzalBtn;

  @NonNull
  public final ImageView vokzalLock;

  private SpawnSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView familyHomeBtn,
      @NonNull ImageView familyLock, @NonNull ImageView homeBtn, @NonNull ImageView homeLock,
      @NonNull ImageView orgBtn, @NonNull ImageView orgLock, @NonNull ImageView posBtn,
      @NonNull ImageView posLock, @NonNull Button spawnBtn,
      @NonNull ConstraintLayout spawnButtonsContainer, @NonNull ImageView vokzalBtn,
      @NonNull ImageView vokzalLock) {
    this.rootView = rootView;
    this.familyHomeBtn = familyHomeBtn;
    this.familyLock = familyLock;
    this.homeBtn = homeBtn;
    this.homeLock = homeLock;
    this.orgBtn = orgBtn;
    this.orgLock = orgLock;
    this.posBtn = posBtn;
    this.posLock = posLock;
    this.spawnBtn = spawnBtn;
    this.spawnButtonsContainer = spawnButtonsContainer;
    this.vokzalBtn = vokzalBtn;
    this.vokzalLock = vokzalLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpawnSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpawnSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; a non-null parent still
    // supplies the root's layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.spawn_selector, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpawnSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.family_home_btn;
      // The lookup result is assigned straight to ImageView, so a view with this id but another
      // class throws ClassCastException rather than reaching this null check.
      ImageView familyHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (familyHomeBtn == null) {
        // Later ids are not searched after a miss; with spawn_btn and vokzal_lock both absent,
        // only spawn_btn is named.
        break missingId;
      }

      id = R.id.family_lock;
      ImageView familyLock = ViewBindings.findChildViewById(rootView, id);
      if (familyLock == null) {
        break missingId;
      }

      id = R.id.home_btn;
      ImageView homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.home_lock;
      ImageView homeLock = ViewBindings.findChildViewById(rootView, id);
      if (homeLock == null) {
        break missingId;
      }

      id = R.id.org_btn;
      ImageView orgBtn = ViewBindings.findChildViewById(rootView, id);
      if (orgBtn == null) {
        break missingId;
      }

      id = R.id.org_lock;
      ImageView orgLock = ViewBindings.findChildViewById(rootView, id);
      if (orgLock == null) {
        break missingId;
      }

      id = R.id.pos_btn;
      ImageView posBtn = ViewBindings.findChildViewById(rootView, id);
      if (posBtn == null) {
        break missingId;
      }

      id = R.id.pos_lock;
      ImageView posLock = ViewBindings.findChildViewById(rootView, id);
      if (posLock == null) {
        break missingId;
      }

      id = R.id.spawn_btn;
      Button spawnBtn = ViewBindings.findChildViewById(rootView, id);
      if (spawnBtn == null) {
        break missingId;
      }

      id = R.id.spawn_buttons_container;
      ConstraintLayout spawnButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (spawnButtonsContainer == null) {
        break missingId;
      }

      id = R.id.vokzal_btn;
      ImageView vokzalBtn = ViewBindings.findChildViewById(rootView, id);
      if (vokzalBtn == null) {
        break missingId;
      }

      id = R.id.vokzal_lock;
      ImageView vokzalLock = ViewBindings.findChildViewById(rootView, id);
      if (vokzalLock == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout, and only after all the lookups have run.
      return new SpawnSelectorBinding((ConstraintLayout) rootView, familyHomeBtn, familyLock,
          homeBtn, homeLock, orgBtn, orgLock, posBtn, posLock, spawnBtn, spawnButtonsContainer,
          vokzalBtn, vokzalLock);
    }
    // The message carries the full resource name, such as "com.belvenix.mobile:id/spawn_btn", not
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
