/*
 * Binds the reg_layout layout. inflate creates the tree and hands the root to bind, which looks up
 * nineteen views under it, one per field except regRoot. Only when every lookup succeeds does bind
 * pass the views with the root to the private constructor. The root ConstraintLayout is held both
 * as rootView and as regRoot. Any missing view aborts binding with a NullPointerException whose
 * message names that view's id.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

public final class RegLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boyButton;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView btnSkinLeft;

  @NonNull
  public final ImageView btnSkinRight;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final LinearLayout genderContainer;

  @NonNull
  public final TextView girlButton;

  /**
   * A Guideline is a ConstraintLayout helper view, but it is found by id like any other child.
   * Removing it from the layout makes bind throw, just as for a visible view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView holoGrid;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ImageView novaAvatar;

  @NonNull
  public final ConstraintLayout novaContainer;

  @NonNull
  public final ScrollView novaScroll;

  @NonNull
  public final TextView novaText;

  @NonNull
  public final EditText passInput;

  /**
   * passInput2 is a separate required EditText from passInput, so deleting either one from the
   * layout makes bind fail.
   */
  @NonNull
  public final EditText passInput2;

  @NonNull
  public final ConstraintLayout regRoot;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView title;

  /**
   * The parameter order must match the argument order in bind. Several parameters share a type,
   * such as four TextView and three EditText, so swapped arguments would still compile but put the
   * wrong view in a field.
   */
  private RegLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView boyButton,
      @NonNull Button btnContinue, @NonNull ImageView btnSkinLeft, @NonNull ImageView btnSkinRight,
      @NonNull EditText emailInput, @NonNull LinearLayout formContainer,
      @NonNull LinearLayout genderContainer, @NonNull TextView girlButton,
      @NonNull Guideline guideline, @NonNull ImageView holoGrid,
      @NonNull ConstraintLayout leftPanel, @NonNull ImageView novaAvatar,
      @NonNull ConstraintLayout novaContainer, @NonNull ScrollView novaScroll,
      @NonNull TextView novaText, @NonNull EditText passInput, @NonNull EditText passInput2,
      @NonNull ConstraintLayout regRoot, @NonNull Button skipButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.boyButton = boyButton;
    this.btnContinue = btnContinue;
    this.btnSkinLeft = btnSkinLeft;
    this.btnSkinRight = btnSkinRight;
    this.emailInput = emailInput;
    this.formContainer = formContainer;
    this.genderContainer = genderContainer;
    this.girlButton = girlButton;
    this.guideline = guideline;
    this.holoGrid = holoGrid;
    this.leftPanel = leftPanel;
    this.novaAvatar = novaAvatar;
    this.novaContainer = novaContainer;
    this.novaScroll = novaScroll;
    this.novaText = novaText;
    this.passInput = passInput;
    this.passInput2 = passInput2;
    this.regRoot = regRoot;
    this.skipButton = skipButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent against which its XML layout params are
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching happens below via addView.
    // attachToParent=true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.reg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // All nineteen lookups share id, and each overwrites it just before searching. A break
    // therefore leaves exactly the id that returned null, and views after it are never checked.
    missingId: {
      id = R.id.boyButton;
      TextView boyButton = ViewBindings.findChildViewById(rootView, id);
      if (boyButton == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_skin_left;
      ImageView btnSkinLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnSkinLeft == null) {
        break missingId;
      }

      id = R.id.btn_skin_right;
      ImageView btnSkinRight = ViewBindings.findChildViewById(rootView, id);
      if (btnSkinRight == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.genderContainer;
      LinearLayout genderContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.girlButton;
      TextView girlButton = ViewBindings.findChildViewById(rootView, id);
      if (girlButton == null) {
        break missingId;
      }

      // The search covers all descendants of the root, not just direct children. A view nested
      // inside formContainer or leftPanel is still found by its own id.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.holo_grid;
      ImageView holoGrid = ViewBindings.findChildViewById(rootView, id);
      if (holoGrid == null) {
        break missingId;
      }

      id = R.id.left_panel;
      ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.novaAvatar;
      ImageView novaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (novaAvatar == null) {
        break missingId;
      }

      id = R.id.novaContainer;
      ConstraintLayout novaContainer = ViewBindings.findChildViewById(rootView, id);
      if (novaContainer == null) {
        break missingId;
      }

      id = R.id.novaScroll;
      ScrollView novaScroll = ViewBindings.findChildViewById(rootView, id);
      if (novaScroll == null) {
        break missingId;
      }

      id = R.id.novaText;
      TextView novaText = ViewBindings.findChildViewById(rootView, id);
      if (novaText == null) {
        break missingId;
      }

      id = R.id.passInput;
      EditText passInput = ViewBindings.findChildViewById(rootView, id);
      if (passInput == null) {
        break missingId;
      }

      id = R.id.passInput2;
      EditText passInput2 = ViewBindings.findChildViewById(rootView, id);
      if (passInput2 == null) {
        break missingId;
      }

      // regRoot is the root itself, which the child search never examines, so it is cast here
      // instead of being looked up. A root of another class throws ClassCastException rather than
      // the missing-view exception.
      ConstraintLayout regRoot = (ConstraintLayout) rootView;

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as regRoot, so getRoot() and regRoot
      // return the same object.
      return new RegLayoutBinding((ConstraintLayout) rootView, boyButton, btnContinue, btnSkinLeft,
          btnSkinRight, emailInput, formContainer, genderContainer, girlButton, guideline, holoGrid,
          leftPanel, novaAvatar, novaContainer, novaScroll, novaText, passInput, passInput2,
          regRoot, skipButton, title);
    }
    // This is reached only after a break. getResourceName turns the stored int into a name such as
    // one ending in id/skipButton, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
