/*
 * Gives typed access to the twenty-nine required child views of the R.layout.speedometer_fragment
 * tree: containers, icons, two circular progress indicators and text views. inflate builds the
 * tree and hands its root to bind, and bind can also be called on an existing tree. bind resolves
 * the ids one by one in field order and constructs the object only after all of them are found, so
 * no field on a returned instance is null. A missing id stops the lookups and surfaces as a
 * NullPointerException naming it. A root that is not a ConstraintLayout fails the final cast.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.belvenix.mobile.R;

/**
 * Only bind calls the private constructor, so an instance exists only for a tree in which every
 * listed id was found with a matching view class.
 */
public final class SpeedometerFragmentBinding implements ViewBinding {
  /**
   * The same view passed to bind; getRoot returns it, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * containerActionsCarLeft and containerActionsCarRight must be ConstraintLayout instances in the
   * layout, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout containerActionsCarLeft;

  @NonNull
  public final ConstraintLayout containerActionsCarRight;

  /**
   * Typed as plain View, like the four other car containers and containerEnabledCar, so any view
   * class with this id satisfies bind; only its presence is checked.
   */
  @NonNull
  public final View containerCarAlarm;

  @NonNull
  public final View containerCarDoors;

  @NonNull
  public final View containerCarHeadlights;

  @NonNull
  public final View containerCarLeftTurnSignal;

  @NonNull
  public final View containerCarRightTurnSignal;

  /**
   * containerCurrentFuel and containerCurrentSpeed are looked up as LinearLayout, so a different
   * layout class at either id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout containerCurrentFuel;

  @NonNull
  public final LinearLayout containerCurrentSpeed;

  @NonNull
  public final View containerEnabledCar;

  @NonNull
  public final ConstraintLayout containerSpeedometer;

  @NonNull
  public final ImageView icAlarm;

  @NonNull
  public final ImageView icCar;

  @NonNull
  public final ImageView icDoor;

  @NonNull
  public final ImageView icEnabledCar;

  @NonNull
  public final ImageView icFuel;

  @NonNull
  public final ImageView icHeadlights;

  @NonNull
  public final ImageView icLeftTurnSignal;

  @NonNull
  public final ImageView icRightTurnSignal;

  /**
   * A Material CircularProgressIndicator; the layout must place that class or a subclass at this
   * id, and the same holds for progressHp.
   */
  @NonNull
  public final CircularProgressIndicator progressAmountFuel;

  @NonNull
  public final CircularProgressIndicator progressHp;

  /**
   * Bound from R.id.testSpeed, the only id here written in camel case rather than snake case.
   */
  @NonNull
  public final TextView testSpeed;

  @NonNull
  public final TextView tvCurrentFuel;

  @NonNull
  public final TextView tvCurrentHp;

  /**
   * tvHubSpeed1 to tvHubSpeed3 come from ids ending in _1, _2 and _3, and bind looks them up in
   * that order.
   */
  @NonNull
  public final TextView tvHubSpeed1;

  @NonNull
  public final TextView tvHubSpeed2;

  @NonNull
  public final TextView tvHubSpeed3;

  @NonNull
  public final TextView tvHudSpeedometer;

  @NonNull
  public final TextView tvInfoSpeed;

  /**
   * Stores the views that bind has already checked, with parameters in the same order as the field
   * list; it performs no checks of its own.
   */
  private SpeedometerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerActionsCarLeft,
      @NonNull ConstraintLayout containerActionsCarRight, @NonNull View containerCarAlarm,
      @NonNull View containerCarDoors, @NonNull View containerCarHeadlights,
      @NonNull View containerCarLeftTurnSignal, @NonNull View containerCarRightTurnSignal,
      @NonNull LinearLayout containerCurrentFuel, @NonNull LinearLayout containerCurrentSpeed,
      @NonNull View containerEnabledCar, @NonNull ConstraintLayout containerSpeedometer,
      @NonNull ImageView icAlarm, @NonNull ImageView icCar, @NonNull ImageView icDoor,
      @NonNull ImageView icEnabledCar, @NonNull ImageView icFuel, @NonNull ImageView icHeadlights,
      @NonNull ImageView icLeftTurnSignal, @NonNull ImageView icRightTurnSignal,
      @NonNull CircularProgressIndicator progressAmountFuel,
      @NonNull CircularProgressIndicator progressHp, @NonNull TextView testSpeed,
      @NonNull TextView tvCurrentFuel, @NonNull TextView tvCurrentHp, @NonNull TextView tvHubSpeed1,
      @NonNull TextView tvHubSpeed2, @NonNull TextView tvHubSpeed3,
      @NonNull TextView tvHudSpeedometer, @NonNull TextView tvInfoSpeed) {
    this.rootView = rootView;
    this.containerActionsCarLeft = containerActionsCarLeft;
    this.containerActionsCarRight = containerActionsCarRight;
    this.containerCarAlarm = containerCarAlarm;
    this.containerCarDoors = containerCarDoors;
    this.containerCarHeadlights = containerCarHeadlights;
    this.containerCarLeftTurnSignal = containerCarLeftTurnSignal;
    this.containerCarRightTurnSignal = containerCarRightTurnSignal;
    this.containerCurrentFuel = containerCurrentFuel;
    this.containerCurrentSpeed = containerCurrentSpeed;
    this.containerEnabledCar = containerEnabledCar;
    this.containerSpeedometer = containerSpeedometer;
    this.icAlarm = icAlarm;
    this.icCar = icCar;
    this.icDoor = icDoor;
    this.icEnabledCar = icEnabledCar;
    this.icFuel = icFuel;
    this.icHeadlights = icHeadlights;
    this.icLeftTurnSignal = icLeftTurnSignal;
    this.icRightTurnSignal = icRightTurnSignal;
    this.progressAmountFuel = progressAmountFuel;
    this.progressHp = progressHp;
    this.testSpeed = testSpeed;
    this.tvCurrentFuel = tvCurrentFuel;
    this.tvCurrentHp = tvCurrentHp;
    this.tvHubSpeed1 = tvHubSpeed1;
    this.tvHubSpeed2 = tvHubSpeed2;
    this.tvHubSpeed3 = tvHubSpeed3;
    this.tvHudSpeedometer = tvHudSpeedometer;
    this.tvInfoSpeed = tvInfoSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedometerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout parameters from a container and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedometerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; a non-null parent only shapes the root's layout
    // parameters, and any attaching happens in the next step.
    View root = inflater.inflate(R.layout.speedometer_fragment, parent, false);
    // Calling with attachToParent true and a null parent fails here, because addView is invoked on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SpeedometerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block label and the String local declared after it share a name without clashing, since
    // Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.container_actions_car_left;
      // Each lookup result is assigned to the field's declared type, so a view of another class at
      // this id throws ClassCastException instead of reaching the null check.
      ConstraintLayout containerActionsCarLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerActionsCarLeft == null) {
        break missingId;
      }

      id = R.id.container_actions_car_right;
      ConstraintLayout containerActionsCarRight = ViewBindings.findChildViewById(rootView, id);
      if (containerActionsCarRight == null) {
        break missingId;
      }

      id = R.id.container_car_alarm;
      // Assigned to View, so this lookup can miss but cannot fail on class.
      View containerCarAlarm = ViewBindings.findChildViewById(rootView, id);
      if (containerCarAlarm == null) {
        break missingId;
      }

      id = R.id.container_car_doors;
      View containerCarDoors = ViewBindings.findChildViewById(rootView, id);
      if (containerCarDoors == null) {
        break missingId;
      }

      id = R.id.container_car_headlights;
      View containerCarHeadlights = ViewBindings.findChildViewById(rootView, id);
      if (containerCarHeadlights == null) {
        break missingId;
      }

      id = R.id.container_car_left_turn_signal;
      View containerCarLeftTurnSignal = ViewBindings.findChildViewById(rootView, id);
      if (containerCarLeftTurnSignal == null) {
        break missingId;
      }

      id = R.id.container_car_right_turn_signal;
      View containerCarRightTurnSignal = ViewBindings.findChildViewById(rootView, id);
      if (containerCarRightTurnSignal == null) {
        break missingId;
      }

      id = R.id.container_current_fuel;
      LinearLayout containerCurrentFuel = ViewBindings.findChildViewById(rootView, id);
      if (containerCurrentFuel == null) {
        break missingId;
      }

      id = R.id.container_current_speed;
      LinearLayout containerCurrentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (containerCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.container_enabled_car;
      View containerEnabledCar = ViewBindings.findChildViewById(rootView, id);
      if (containerEnabledCar == null) {
        break missingId;
      }

      id = R.id.container_speedometer;
      ConstraintLayout containerSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (containerSpeedometer == null) {
        break missingId;
      }

      id = R.id.ic_alarm;
      ImageView icAlarm = ViewBindings.findChildViewById(rootView, id);
      if (icAlarm == null) {
        break missingId;
      }

      id = R.id.ic_car;
      ImageView icCar = ViewBindings.findChildViewById(rootView, id);
      if (icCar == null) {
        break missingId;
      }

      id = R.id.ic_door;
      ImageView icDoor = ViewBindings.findChildViewById(rootView, id);
      if (icDoor == null) {
        break missingId;
      }

      id = R.id.ic_enabled_car;
      ImageView icEnabledCar = ViewBindings.findChildViewById(rootView, id);
      if (icEnabledCar == null) {
        break missingId;
      }

      id = R.id.ic_fuel;
      ImageView icFuel = ViewBindings.findChildViewById(rootView, id);
      if (icFuel == null) {
        break missingId;
      }

      id = R.id.ic_headlights;
      ImageView icHeadlights = ViewBindings.findChildViewById(rootView, id);
      if (icHeadlights == null) {
        break missingId;
      }

      id = R.id.ic_left_turn_signal;
      ImageView icLeftTurnSignal = ViewBindings.findChildViewById(rootView, id);
      if (icLeftTurnSignal == null) {
        break missingId;
      }

      id = R.id.ic_right_turn_signal;
      ImageView icRightTurnSignal = ViewBindings.findChildViewById(rootView, id);
      if (icRightTurnSignal == null) {
        break missingId;
      }

      id = R.id.progress_amount_fuel;
      // Requires the Material indicator class; a plain ProgressBar at this id would throw
      // ClassCastException.
      CircularProgressIndicator progressAmountFuel = ViewBindings.findChildViewById(rootView, id);
      if (progressAmountFuel == null) {
        break missingId;
      }

      id = R.id.progress_hp;
      CircularProgressIndicator progressHp = ViewBindings.findChildViewById(rootView, id);
      if (progressHp == null) {
        break missingId;
      }

      id = R.id.testSpeed;
      TextView testSpeed = ViewBindings.findChildViewById(rootView, id);
      if (testSpeed == null) {
        break missingId;
      }

      id = R.id.tv_current_fuel;
      TextView tvCurrentFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFuel == null) {
        break missingId;
      }

      id = R.id.tv_current_hp;
      TextView tvCurrentHp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentHp == null) {
        break missingId;
      }

      // The three hub speed texts are checked one after another, so a gap at _2 stops bind before
      // _3 is looked for.
      id = R.id.tv_hub_speed_1;
      TextView tvHubSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHubSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_hub_speed_2;
      TextView tvHubSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHubSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_hub_speed_3;
      TextView tvHubSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHubSpeed3 == null) {
        break missingId;
      }

      id = R.id.tv_hud_speedometer;
      TextView tvHudSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (tvHudSpeedometer == null) {
        break missingId;
      }

      id = R.id.tv_info_speed;
      TextView tvInfoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSpeed == null) {
        // A miss on this last id still discards the twenty-eight views already found; nothing
        // partial is returned.
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded, so a missing view is
      // reported before a wrong root class.
      return new SpeedometerFragmentBinding((ConstraintLayout) rootView,
          containerActionsCarLeft, containerActionsCarRight, containerCarAlarm, containerCarDoors,
          containerCarHeadlights, containerCarLeftTurnSignal, containerCarRightTurnSignal,
          containerCurrentFuel, containerCurrentSpeed, containerEnabledCar, containerSpeedometer,
          icAlarm, icCar, icDoor, icEnabledCar, icFuel, icHeadlights, icLeftTurnSignal,
          icRightTurnSignal, progressAmountFuel, progressHp, testSpeed, tvCurrentFuel, tvCurrentHp,
          tvHubSpeed1, tvHubSpeed2, tvHubSpeed3, tvHudSpeedometer, tvInfoSpeed);
    }
    // Names the first missing view by full resource name, such as
    // "com.belvenix.mobile:id/tv_info_speed".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches callers of bind and inflate without any declared
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
