/*
 * Wraps the main_menu_conteiner layout, whose ConstraintLayout root holds a single UIContainer
 * child. inflate builds the layout and passes its root to bind, or bind wraps an existing root.
 * bind throws if the UIContainer is not found, so both fields are non-null in any built instance.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;
import com.belvenix.mobile.gui.util.UIContainer;

public final class MainMenuConteinerBinding implements ViewBinding {
  /**
   * The same object as menuMainConteiner; getRoot returns it for the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIContainer conteiner;

  @NonNull
  public final ConstraintLayout menuMainConteiner;

  private MainMenuConteinerBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIContainer conteiner, @NonNull ConstraintLayout menuMainConteiner) {
    this.rootView = rootView;
    this.conteiner = conteiner;
    this.menuMainConteiner = menuMainConteiner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuConteinerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, leaving it detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuConteinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. When attachToParent is true, the root is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.main_menu_conteiner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuConteinerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only child lookup, so any failure in this method reports the entry conteiner.
      id = R.id.conteiner;
      UIContainer conteiner = ViewBindings.findChildViewById(rootView, id);
      if (conteiner == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout menuMainConteiner = (ConstraintLayout) rootView;

      return new MainMenuConteinerBinding((ConstraintLayout) rootView, conteiner,
          menuMainConteiner);
    }
    // Only reachable by the break above, with id still holding the conteiner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
