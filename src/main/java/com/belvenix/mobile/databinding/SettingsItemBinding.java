/*
 * Binds the settings_item layout, whose root is a single Button with no children to look up. The
 * inflate methods create that button and pass it to bind, which returns it both through getRoot
 * and as settingsButton.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvenix.mobile.R;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Same object as rootView, because the layout's root view is the button itself.
   */
  @NonNull
  public final Button settingsButton;

  private SettingsItemBinding(@NonNull Button rootView, @NonNull Button settingsButton) {
    this.rootView = rootView;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens during inflation; when attachToParent is true, parent must be
    // non-null for addView to work.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no absent-view error, so this check is what reports a null
    // rootView, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view that is not a Button fails here with ClassCastException, before any instance is
    // built.
    Button settingsButton = (Button) rootView;

    return new SettingsItemBinding((Button) rootView, settingsButton);
  }
}
