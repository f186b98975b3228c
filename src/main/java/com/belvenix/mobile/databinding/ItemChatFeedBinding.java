/*
 * Binds the item_chat_feed layout: bind finds the three required child views by id, and inflate
 * creates the layout and hands its root to bind. Every field is non-null once an instance exists,
 * and a missing view aborts with an exception naming its id.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class ItemChatFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final View chatTypeBar;

  /**
   * Private; only bind creates instances, after checking each view.
   */
  private ItemChatFeedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatText,
      @NonNull TextView chatTime, @NonNull View chatTypeBar) {
    this.rootView = rootView;
    this.chatText = chatText;
    this.chatTime = chatTime;
    this.chatTypeBar = chatTypeBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent only supplying layout params; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_chat_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: chat_text is checked
      // first, and later ids are not searched after a failure.
      id = R.id.chat_text;
      TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.chat_time;
      TextView chatTime = ViewBindings.findChildViewById(rootView, id);
      if (chatTime == null) {
        break missingId;
      }

      id = R.id.chat_type_bar;
      View chatTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (chatTypeBar == null) {
        break missingId;
      }

      // The root is not looked up; this cast throws ClassCastException if the layout's root is not
      // a ConstraintLayout.
      return new ItemChatFeedBinding((ConstraintLayout) rootView, chatText, chatTime, chatTypeBar);
    }
    // getResourceName turns the id left in id at the break into a name such as
    // "com.belvenix.mobile:id/chat_time" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
