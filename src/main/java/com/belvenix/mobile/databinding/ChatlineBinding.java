/*
 * Binds the chatline layout, whose root is a FrameLayout. inflate loads the layout and calls bind,
 * which requires two children, the stroked shadow text and the plain text, and passes them with
 * the root to the constructor. The root also serves as the chatLine field. A missing child makes
 * bind throw a NullPointerException naming that ID.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;
import com.belvenix.mobile.gui.util.StrokedTextView;

public final class ChatlineBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final FrameLayout chatLine;

   @NonNull
   public final StrokedTextView chatLineShadow;

   @NonNull
   public final TextView chatLineText;

   private ChatlineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout chatLine, @NonNull StrokedTextView chatLineShadow, @NonNull TextView chatLineText) {
      this.rootView = rootView;
      this.chatLine = chatLine;
      this.chatLineShadow = chatLineShadow;
      this.chatLineText = chatLineText;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ChatlineBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ChatlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // parent must be non-null when attachToParent is true; inflating with attachToRoot false
      // leaves the attaching to addView.
      View root = inflater.inflate(R.layout.chatline, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ChatlineBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // The root is the chatLine view itself, so it is cast rather than searched for. A root
         // that is not a FrameLayout throws ClassCastException.
         FrameLayout chatLine = (FrameLayout) rootView;

         id = R.id.chat_line_shadow;
         StrokedTextView chatLineShadow = ViewBindings.findChildViewById(rootView, id);
         if (chatLineShadow == null) {
            break missingId;
         }

         id = R.id.chat_line_text;
         TextView chatLineText = ViewBindings.findChildViewById(rootView, id);
         if (chatLineText == null) {
            break missingId;
         }

         return new ChatlineBinding((FrameLayout) rootView, chatLine, chatLineShadow, chatLineText);
      }

      // id still holds the last ID tried, which is the one whose lookup returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
