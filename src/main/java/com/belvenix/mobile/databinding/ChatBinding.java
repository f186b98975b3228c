/*
 * Wraps the views of the chat layout. inflate loads the layout resource and passes its root to
 * bind, which looks up each required child by resource ID and hands them all to the private
 * constructor, so a ChatBinding exists only once every view is found. The root must be a
 * ConstraintLayout and is exposed both through getRoot and the chatMain field. If any lookup
 * returns null, bind stops and throws a NullPointerException naming the first missing ID in lookup
 * order.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;
import com.belvenix.mobile.gui.util.FadingEdgeLayout;

public final class ChatBinding implements ViewBinding {
   /**
    * Same object as chatMain; both refer to the inflated root.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout chatBinderButt;

   @NonNull
   public final ConstraintLayout chatBox;

   @NonNull
   public final ConstraintLayout chatDownButt;

   @NonNull
   public final FadingEdgeLayout chatFadeBox;

   @NonNull
   public final EditText chatInput;

   @NonNull
   public final ConstraintLayout chatInputLayout;

   @NonNull
   public final ConstraintLayout chatMain;

   @NonNull
   public final RecyclerView chatRecycler;

   @NonNull
   public final ConstraintLayout chatUpButt;

   @NonNull
   public final TextView doButton;

   @NonNull
   public final ImageView hideChat;

   @NonNull
   public final TextView meButton;

   @NonNull
   public final TextView tryButton;

   private ChatBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout chatBinderButt, @NonNull ConstraintLayout chatBox, @NonNull ConstraintLayout chatDownButt, @NonNull FadingEdgeLayout chatFadeBox, @NonNull EditText chatInput, @NonNull ConstraintLayout chatInputLayout, @NonNull ConstraintLayout chatMain, @NonNull RecyclerView chatRecycler, @NonNull ConstraintLayout chatUpButt, @NonNull TextView doButton, @NonNull ImageView hideChat, @NonNull TextView meButton, @NonNull TextView tryButton) {
      this.rootView = rootView;
      this.chatBinderButt = chatBinderButt;
      this.chatBox = chatBox;
      this.chatDownButt = chatDownButt;
      this.chatFadeBox = chatFadeBox;
      this.chatInput = chatInput;
      this.chatInputLayout = chatInputLayout;
      this.chatMain = chatMain;
      this.chatRecycler = chatRecycler;
      this.chatUpButt = chatUpButt;
      this.doButton = doButton;
      this.hideChat = hideChat;
      this.meButton = meButton;
      this.tryButton = tryButton;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes a null parent and no attaching, so the root is inflated without layout params from
      // any parent and is returned detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
      // params here and addView below does the attaching. parent must be non-null whenever
      // attachToParent is true, or addView throws a NullPointerException.
      View root = inflater.inflate(R.layout.chat, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ChatBinding bind(@NonNull View rootView) {
      // Holds the ID of the lookup in progress. Each step writes it before searching, so when a
      // break leaves the labeled block it still names the view that was not found. For example, a
      // layout lacking chat_input stops at that step and reports that name.
      int id;
      missingId: {
         id = R.id.chat_binder_butt;
         ConstraintLayout chatBinderButt = ViewBindings.findChildViewById(rootView, id);
         if (chatBinderButt == null) {
            break missingId;
         }

         id = R.id.chat_box;
         ConstraintLayout chatBox = ViewBindings.findChildViewById(rootView, id);
         if (chatBox == null) {
            break missingId;
         }

         id = R.id.chat_down_butt;
         ConstraintLayout chatDownButt = ViewBindings.findChildViewById(rootView, id);
         if (chatDownButt == null) {
            break missingId;
         }

         id = R.id.chat_fade_box;
         FadingEdgeLayout chatFadeBox = ViewBindings.findChildViewById(rootView, id);
         if (chatFadeBox == null) {
            break missingId;
         }

         id = R.id.chat_input;
         EditText chatInput = ViewBindings.findChildViewById(rootView, id);
         if (chatInput == null) {
            break missingId;
         }

         id = R.id.chat_input_layout;
         ConstraintLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
         if (chatInputLayout == null) {
            break missingId;
         }

         // chatMain is the root itself rather than a child, so it needs no lookup or null check.
         // The cast throws ClassCastException if the root is another view type.
         ConstraintLayout chatMain = (ConstraintLayout) rootView;

         id = R.id.chat_recycler;
         RecyclerView chatRecycler = ViewBindings.findChildViewById(rootView, id);
         if (chatRecycler == null) {
            break missingId;
         }

         id = R.id.chat_up_butt;
         ConstraintLayout chatUpButt = ViewBindings.findChildViewById(rootView, id);
         if (chatUpButt == null) {
            break missingId;
         }

         id = R.id.do_button;
         TextView doButton = ViewBindings.findChildViewById(rootView, id);
         if (doButton == null) {
            break missingId;
         }

         id = R.id.hide_chat;
         ImageView hideChat = ViewBindings.findChildViewById(rootView, id);
         if (hideChat == null) {
            break missingId;
         }

         id = R.id.me_button;
         TextView meButton = ViewBindings.findChildViewById(rootView, id);
         if (meButton == null) {
            break missingId;
         }

         id = R.id.try_button;
         TextView tryButton = ViewBindings.findChildViewById(rootView, id);
         if (tryButton == null) {
            break missingId;
         }

         // Reached only when all twelve child lookups succeeded.
         return new ChatBinding((ConstraintLayout) rootView, chatBinderButt, chatBox, chatDownButt, chatFadeBox, chatInput, chatInputLayout, chatMain, chatRecycler, chatUpButt, doButton, hideChat, meButton, tryButton);
      }

      // Runs only after a break. getResourceName turns the numeric ID still held in id into its
      // resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
