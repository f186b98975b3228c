/*
 * Binds the settings_group_item layout, whose root is itself a Button with no children to find.
 * The inflate methods create that button and pass it to bind, which exposes it both through
 * getRoot and as groupButton.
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

public final class SettingsGroupItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Refers to the same object as rootView, since the layout's root is the button itself.
   */
  @NonNull
  public final Button groupButton;

  private SettingsGroupItemBinding(@NonNull Button rootView, @NonNull Button groupButton) {
    this.rootView = rootView;
    this.groupButton = groupButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; it must be non-null if attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.settings_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsGroupItemBinding bind(@NonNull View rootView) {
    // Without child lookups there is no absent-view error to report, so this explicit check gives
    // a null rootView a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException here, before any instance is built.
    Button groupButton = (Button) rootView;

    return new SettingsGroupItemBinding((Button) rootView, groupButton);
  }
}
