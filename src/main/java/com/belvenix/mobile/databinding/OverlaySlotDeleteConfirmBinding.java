/*
 * Binds the overlay_slot_delete_confirm layout. inflate creates the tree and passes the root to
 * bind, which collects the card, title, description, button row and the cancel and confirm texts
 * by id. The root ConstraintLayout is kept as rootView and as deleteOverlayRoot, so the instance
 * exposes it twice. bind either returns a fully filled instance or throws, naming the first view
 * it could not find.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class OverlaySlotDeleteConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deleteButtons;

  /**
   * Cancel and confirm are declared as TextView, so the layout may use TextView or any subclass
   * for them, and callers get only TextView methods without a cast.
   */
  @NonNull
  public final TextView deleteCancel;

  @NonNull
  public final ConstraintLayout deleteCard;

  @NonNull
  public final TextView deleteConfirm;

  @NonNull
  public final TextView deleteDesc;

  @NonNull
  public final ConstraintLayout deleteOverlayRoot;

  @NonNull
  public final TextView deleteTitle;

  private OverlaySlotDeleteConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deleteButtons, @NonNull TextView deleteCancel,
      @NonNull ConstraintLayout deleteCard, @NonNull TextView deleteConfirm,
      @NonNull TextView deleteDesc, @NonNull ConstraintLayout deleteOverlayRoot,
      @NonNull TextView deleteTitle) {
    this.rootView = rootView;
    this.deleteButtons = deleteButtons;
    this.deleteCancel = deleteCancel;
    this.deleteCard = deleteCard;
    this.deleteConfirm = deleteConfirm;
    this.deleteDesc = deleteDesc;
    this.deleteOverlayRoot = deleteOverlayRoot;
    this.deleteTitle = deleteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlaySlotDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached, and its XML layout params get no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlaySlotDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and addView below does it instead. attachToParent=true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.overlay_slot_delete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlaySlotDeleteConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, and each writes its id first, so a break carries the id of
    // the first missing view. If deleteCancel and deleteTitle are both absent, the error names
    // only deleteCancel.
    missingId: {
      id = R.id.deleteButtons;
      LinearLayout deleteButtons = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtons == null) {
        break missingId;
      }

      id = R.id.deleteCancel;
      TextView deleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (deleteCancel == null) {
        break missingId;
      }

      id = R.id.deleteCard;
      ConstraintLayout deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.deleteConfirm;
      TextView deleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfirm == null) {
        break missingId;
      }

      id = R.id.deleteDesc;
      TextView deleteDesc = ViewBindings.findChildViewById(rootView, id);
      if (deleteDesc == null) {
        break missingId;
      }

      // This field is taken by cast rather than lookup, because the root is not among the views
      // the child search scans. A non-ConstraintLayout root fails with ClassCastException.
      ConstraintLayout deleteOverlayRoot = (ConstraintLayout) rootView;

      id = R.id.deleteTitle;
      TextView deleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteTitle == null) {
        break missingId;
      }

      return new OverlaySlotDeleteConfirmBinding((ConstraintLayout) rootView, deleteButtons,
          deleteCancel, deleteCard, deleteConfirm, deleteDesc, deleteOverlayRoot, deleteTitle);
    }
    // The int id is converted to its package:type/name form so the message names the view, for
    // example a name ending in id/deleteTitle when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
