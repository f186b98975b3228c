/*
 * Binds the new_menu_pause_action_button_item layout. inflate creates the tree and passes its root
 * to bind, which looks up the aura, icon and text views. The instance is built only if all three
 * are found, and its fields are final after construction. The root ConstraintLayout is stored both
 * as rootView and as mainMenuPauseButton.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class NewMenuPauseActionButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainMenuPauseButton;

  @NonNull
  public final View newMenuPauseActionButtonsAura;

  @NonNull
  public final ImageView newMenuPauseActionButtonsIcon;

  @NonNull
  public final TextView newMenuPauseActionButtonsText;

  private NewMenuPauseActionButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainMenuPauseButton, @NonNull View newMenuPauseActionButtonsAura,
      @NonNull ImageView newMenuPauseActionButtonsIcon,
      @NonNull TextView newMenuPauseActionButtonsText) {
    this.rootView = rootView;
    this.mainMenuPauseButton = mainMenuPauseButton;
    this.newMenuPauseActionButtonsAura = newMenuPauseActionButtonsAura;
    this.newMenuPauseActionButtonsIcon = newMenuPauseActionButtonsIcon;
    this.newMenuPauseActionButtonsText = newMenuPauseActionButtonsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMenuPauseActionButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to size layout params against, and the caller
    // must add the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMenuPauseActionButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call ends in NullPointerException at
    // addView. With false and a parent, the root gets params for that parent but is not attached.
    View root = inflater.inflate(R.layout.new_menu_pause_action_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMenuPauseActionButtonItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This field holds the root itself, and the child search does not examine the root, so it is
      // cast before any lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout mainMenuPauseButton = (ConstraintLayout) rootView;

      // The aura is typed as plain View, so a view of any class carrying this id satisfies the
      // lookup.
      id = R.id.new_menu_pause_action_buttons_aura;
      View newMenuPauseActionButtonsAura = ViewBindings.findChildViewById(rootView, id);
      if (newMenuPauseActionButtonsAura == null) {
        break missingId;
      }

      id = R.id.new_menu_pause_action_buttons_icon;
      ImageView newMenuPauseActionButtonsIcon = ViewBindings.findChildViewById(rootView, id);
      if (newMenuPauseActionButtonsIcon == null) {
        break missingId;
      }

      id = R.id.new_menu_pause_action_buttons_text;
      TextView newMenuPauseActionButtonsText = ViewBindings.findChildViewById(rootView, id);
      if (newMenuPauseActionButtonsText == null) {
        break missingId;
      }

      return new NewMenuPauseActionButtonItemBinding((ConstraintLayout) rootView,
          mainMenuPauseButton, newMenuPauseActionButtonsAura, newMenuPauseActionButtonsIcon,
          newMenuPauseActionButtonsText);
    }
    // Only a break lands here, with id still set to the lookup that returned null. For example, an
    // absent icon makes the message name new_menu_pause_action_buttons_icon even if the text view
    // is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
