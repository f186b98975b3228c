/*
 * Wraps the create_character_layout view tree in an object that has one typed final field per view
 * the layout declares. Both inflate overloads build the view tree and then pass it to bind. bind
 * finds each child by its id and passes them all to the private constructor. If any lookup finds
 * nothing, it throws a NullPointerException that names the first missing id. A binding therefore
 * only exists when every field refers to a real view. The root itself is cast to ConstraintLayout
 * and is stored twice: once as rootView and once as createCharacterLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

/**
 * Instances come only from bind, which creates one only after every lookup succeeds, so callers
 * can use any public field without a null check.
 */
public final class CreateCharacterLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root object here and into
   * createCharacterLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The Guideline fields are layout anchors found by id like the other views, so a missing
   * guideline fails binding just as a missing button would.
   */
  @NonNull
  public final Guideline createButtonTopLine;

  @NonNull
  public final TextView createCharButton;

  /**
   * Unlike the other fields, this is the root view itself and is never found by an id lookup.
   */
  @NonNull
  public final ConstraintLayout createCharacterLayout;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final ConstraintLayout femaleSexButton;

  @NonNull
  public final ImageView femaleSexIcon;

  @NonNull
  public final TextView firstStepIc;

  /**
   * The name and surname inputs are EditText, so callers read them as editable text; the matching
   * status fields are separate ImageViews looked up beside them.
   */
  @NonNull
  public final EditText inputName;

  @NonNull
  public final ImageView inputNameStatus;

  @NonNull
  public final EditText inputSurname;

  @NonNull
  public final ImageView inputSurnameStatus;

  @NonNull
  public final ConstraintLayout maleSexButton;

  @NonNull
  public final ImageView maleSexIcon;

  @NonNull
  public final Guideline nameTopLine;

  @NonNull
  public final ConstraintLayout nextBtn;

  @NonNull
  public final ImageView nextBtnA;

  @NonNull
  public final Guideline nextButtonLeftLine;

  @NonNull
  public final Guideline nextButtonTopLine;

  @NonNull
  public final ConstraintLayout previousBtn;

  @NonNull
  public final ImageView previousBtnA;

  @NonNull
  public final ImageView randomNameButton;

  @NonNull
  public final Guideline randomNameTopLine;

  @NonNull
  public final ImageView randomSurnameButton;

  @NonNull
  public final TextView secondStepIc;

  @NonNull
  public final Guideline surnameTopLine;

  @NonNull
  public final Guideline topLine;

  /**
   * Private, so bind is the only caller, and bind calls it only after every view is found; the
   * argument order here must match the call at the end of bind exactly, because several parameters
   * share a type and a swap would still compile.
   */
  private CreateCharacterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline createButtonTopLine,
      @NonNull TextView createCharButton, @NonNull ConstraintLayout createCharacterLayout,
      @NonNull ImageView exitBtn, @NonNull ConstraintLayout femaleSexButton,
      @NonNull ImageView femaleSexIcon, @NonNull TextView firstStepIc, @NonNull EditText inputName,
      @NonNull ImageView inputNameStatus, @NonNull EditText inputSurname,
      @NonNull ImageView inputSurnameStatus, @NonNull ConstraintLayout maleSexButton,
      @NonNull ImageView maleSexIcon, @NonNull Guideline nameTopLine,
      @NonNull ConstraintLayout nextBtn, @NonNull ImageView nextBtnA,
      @NonNull Guideline nextButtonLeftLine, @NonNull Guideline nextButtonTopLine,
      @NonNull ConstraintLayout previousBtn, @NonNull ImageView previousBtnA,
      @NonNull ImageView randomNameButton, @NonNull Guideline randomNameTopLine,
      @NonNull ImageView randomSurnameButton, @NonNull TextView secondStepIc,
      @NonNull Guideline surnameTopLine, @NonNull Guideline topLine) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.createButtonTopLine = createButtonTopLine;
    this.createCharButton = createCharButton;
    this.createCharacterLayout = createCharacterLayout;
    this.exitBtn = exitBtn;
    this.femaleSexButton = femaleSexButton;
    this.femaleSexIcon = femaleSexIcon;
    this.firstStepIc = firstStepIc;
    this.inputName = inputName;
    this.inputNameStatus = inputNameStatus;
    this.inputSurname = inputSurname;
    this.inputSurnameStatus = inputSurnameStatus;
    this.maleSexButton = maleSexButton;
    this.maleSexIcon = maleSexIcon;
    this.nameTopLine = nameTopLine;
    this.nextBtn = nextBtn;
    this.nextBtnA = nextBtnA;
    this.nextButtonLeftLine = nextButtonLeftLine;
    this.nextButtonTopLine = nextButtonTopLine;
    this.previousBtn = previousBtn;
    this.previousBtnA = previousBtnA;
    this.randomNameButton = randomNameButton;
    this.randomNameTopLine = randomNameTopLine;
    this.randomSurnameButton = randomSurnameButton;
    this.secondStepIc = secondStepIc;
    this.surnameTopLine = surnameTopLine;
    this.topLine = topLine;
  }

  /**
   * Returns the top view of the inflated tree, which is the view a caller attaches to the screen
   * or returns as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCharacterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCharacterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so bind receives the
    // layout's own root rather than the parent. If parent is not null, the inflater can still use
    // it to build the root's layout parameters. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.create_character_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups search the same subtree either way.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static CreateCharacterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this labelled block, which skips the return and falls
    // through to the throw while id still holds the id of the view that failed. For example, if
    // input_name is absent, the nine lookups before it succeed, id holds R.id.input_name, and the
    // message names that id's resource name.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches rootView's descendants by id; its generic return is cast to the
      // declared type, so a view of the wrong class throws ClassCastException here instead of
      // reaching the missing-view path.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.create_button_top_line;
      Guideline createButtonTopLine = ViewBindings.findChildViewById(rootView, id);
      if (createButtonTopLine == null) {
        break missingId;
      }

      id = R.id.create_char_button;
      TextView createCharButton = ViewBindings.findChildViewById(rootView, id);
      if (createCharButton == null) {
        break missingId;
      }

      // No id is recorded for this step because nothing is looked up; a cast failure here is
      // reported as ClassCastException, not as a missing view.
      ConstraintLayout createCharacterLayout = (ConstraintLayout) rootView;

      id = R.id.exitBtn;
      ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.female_sex_button;
      ConstraintLayout femaleSexButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleSexButton == null) {
        break missingId;
      }

      id = R.id.female_sex_icon;
      ImageView femaleSexIcon = ViewBindings.findChildViewById(rootView, id);
      if (femaleSexIcon == null) {
        break missingId;
      }

      id = R.id.first_step_ic;
      TextView firstStepIc = ViewBindings.findChildViewById(rootView, id);
      if (firstStepIc == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_name_status;
      ImageView inputNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (inputNameStatus == null) {
        break missingId;
      }

      id = R.id.input_surname;
      EditText inputSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputSurname == null) {
        break missingId;
      }

      id = R.id.input_surname_status;
      ImageView inputSurnameStatus = ViewBindings.findChildViewById(rootView, id);
      if (inputSurnameStatus == null) {
        break missingId;
      }

      id = R.id.male_sex_button;
      ConstraintLayout maleSexButton = ViewBindings.findChildViewById(rootView, id);
      if (maleSexButton == null) {
        break missingId;
      }

      id = R.id.male_sex_icon;
      ImageView maleSexIcon = ViewBindings.findChildViewById(rootView, id);
      if (maleSexIcon == null) {
        break missingId;
      }

      id = R.id.name_top_line;
      Guideline nameTopLine = ViewBindings.findChildViewById(rootView, id);
      if (nameTopLine == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ConstraintLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.next_btn_a;
      ImageView nextBtnA = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnA == null) {
        break missingId;
      }

      id = R.id.next_button_left_line;
      Guideline nextButtonLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonLeftLine == null) {
        break missingId;
      }

      id = R.id.next_button_top_line;
      Guideline nextButtonTopLine = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonTopLine == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      ConstraintLayout previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.previous_btn_a;
      ImageView previousBtnA = ViewBindings.findChildViewById(rootView, id);
      if (previousBtnA == null) {
        break missingId;
      }

      id = R.id.random_name_button;
      ImageView randomNameButton = ViewBindings.findChildViewById(rootView, id);
      if (randomNameButton == null) {
        break missingId;
      }

      id = R.id.random_name_top_line;
      Guideline randomNameTopLine = ViewBindings.findChildViewById(rootView, id);
      if (randomNameTopLine == null) {
        break missingId;
      }

      id = R.id.random_surname_button;
      ImageView randomSurnameButton = ViewBindings.findChildViewById(rootView, id);
      if (randomSurnameButton == null) {
        break missingId;
      }

      // Each step only overwrites id after the previous view is confirmed, which keeps id accurate
      // for the error message.
      id = R.id.second_step_ic;
      TextView secondStepIc = ViewBindings.findChildViewById(rootView, id);
      if (secondStepIc == null) {
        break missingId;
      }

      id = R.id.surname_top_line;
      Guideline surnameTopLine = ViewBindings.findChildViewById(rootView, id);
      if (surnameTopLine == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all lookups are non-null, which the constructor's non-null fields rely
      // on.
      return new CreateCharacterLayoutBinding((ConstraintLayout) rootView, constraintLayout,
          createButtonTopLine, createCharButton, createCharacterLayout, exitBtn, femaleSexButton,
          femaleSexIcon, firstStepIc, inputName, inputNameStatus, inputSurname, inputSurnameStatus,
          maleSexButton, maleSexIcon, nameTopLine, nextBtn, nextBtnA, nextButtonLeftLine,
          nextButtonTopLine, previousBtn, previousBtnA, randomNameButton, randomNameTopLine,
          randomSurnameButton, secondStepIc, surnameTopLine, topLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The view tree does not match what this binding expects, so callers get an unchecked
    // exception rather than a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
