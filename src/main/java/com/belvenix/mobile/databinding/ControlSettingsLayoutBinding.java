/*
 * Binds the control settings layout. inflate loads the layout resource and hands its root to bind,
 * which finds seven required children by ID and then builds the binding through the private
 * constructor. Unlike the chat bindings, no field here aliases the root; the root is reachable
 * only through getRoot and must be a ConstraintLayout. Lookups run in a fixed order, and the first
 * one that returns null ends bind with a NullPointerException carrying that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class ControlSettingsLayoutBinding implements ViewBinding {
   /**
    * Returned by getRoot; not exposed as a public field.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout controlSettingsTitle;

   @NonNull
   public final Button exitBtn;

   @NonNull
   public final Button saveBtn;

   @NonNull
   public final ImageView saveIcon;

   @NonNull
   public final TextView saveText;

   @NonNull
   public final ImageView shadow;

   @NonNull
   public final ImageView shadowBg;

   private ControlSettingsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout controlSettingsTitle, @NonNull Button exitBtn, @NonNull Button saveBtn, @NonNull ImageView saveIcon, @NonNull TextView saveText, @NonNull ImageView shadow, @NonNull ImageView shadowBg) {
      this.rootView = rootView;
      this.controlSettingsTitle = controlSettingsTitle;
      this.exitBtn = exitBtn;
      this.saveBtn = saveBtn;
      this.saveIcon = saveIcon;
      this.saveText = saveText;
      this.shadow = shadow;
      this.shadowBg = shadowBg;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ControlSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // Null parent and no attaching: the view comes back detached, with no parent-derived layout
      // params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ControlSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here. When attachToParent is true the view is added with
      // addView instead, which needs a non-null parent.
      View root = inflater.inflate(R.layout.control_settings_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ControlSettingsLayoutBinding bind(@NonNull View rootView) {
      // Each step assigns id before its lookup, so the exception after the block can report which
      // view was missing. For example, with save_btn absent, exit_btn succeeds, and id is save_btn
      // when the break happens.
      int id;
      missingId: {
         id = R.id.control_settings_title;
         ConstraintLayout controlSettingsTitle = ViewBindings.findChildViewById(rootView, id);
         if (controlSettingsTitle == null) {
            break missingId;
         }

         id = R.id.exit_btn;
         Button exitBtn = ViewBindings.findChildViewById(rootView, id);
         if (exitBtn == null) {
            break missingId;
         }

         id = R.id.save_btn;
         Button saveBtn = ViewBindings.findChildViewById(rootView, id);
         if (saveBtn == null) {
            break missingId;
         }

         id = R.id.save_icon;
         ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
         if (saveIcon == null) {
            break missingId;
         }

         id = R.id.save_text;
         TextView saveText = ViewBindings.findChildViewById(rootView, id);
         if (saveText == null) {
            break missingId;
         }

         id = R.id.shadow;
         ImageView shadow = ViewBindings.findChildViewById(rootView, id);
         if (shadow == null) {
            break missingId;
         }

         id = R.id.shadow_bg;
         ImageView shadowBg = ViewBindings.findChildViewById(rootView, id);
         if (shadowBg == null) {
            break missingId;
         }

         // The root is cast only here, after all lookups; a root that is not a ConstraintLayout
         // fails with ClassCastException.
         return new ControlSettingsLayoutBinding((ConstraintLayout) rootView, controlSettingsTitle, exitBtn, saveBtn, saveIcon, saveText, shadow, shadowBg);
      }

      // Reached only by a break from the block above.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
