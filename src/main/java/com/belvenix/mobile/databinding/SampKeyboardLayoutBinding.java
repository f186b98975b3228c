/*
 * Binds one inflated keyboard screen layout to typed references to its child views, so callers use
 * fields instead of repeated id lookups. Callers either inflate the layout through one of the
 * inflate overloads, which hand the new root to bind, or call bind directly on a view tree they
 * already have. bind looks up each required child by id in a fixed order, stops at the first one
 * it cannot find, and otherwise passes every reference to the private constructor. The binding
 * keeps no state beyond those final references, so one instance matches exactly one view tree.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

/**
 * Holds final references to fifty views of a single layout: forty numbered keys, two lists, the
 * input field and the views around it, plus the root. Instances exist only through bind, which
 * checks every required view before construction, so no field here is ever null.
 */
public final class SampKeyboardLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the view it was given to ConstraintLayout, so the layout
     * root must be that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The numbered keys are declared in text order of their names (btn1, btn10 … btn19, btn2,
     * btn20 …), not in numeric order, and bind and the constructor follow the same order.
     */
    @NonNull
    public final Button btn1;

    @NonNull
    public final Button btn10;

    @NonNull
    public final Button btn11;

    @NonNull
    public final Button btn12;

    @NonNull
    public final Button btn13;

    @NonNull
    public final Button btn14;

    @NonNull
    public final Button btn15;

    @NonNull
    public final Button btn16;

    @NonNull
    public final Button btn17;

    @NonNull
    public final Button btn18;

    @NonNull
    public final Button btn19;

    @NonNull
    public final Button btn2;

    @NonNull
    public final Button btn20;

    @NonNull
    public final Button btn21;

    @NonNull
    public final Button btn22;

    /**
     * One of five numbered keys typed as ImageButton rather than Button; the others are btn33,
     * btn36, btn37 and btn40.
     */
    @NonNull
    public final ImageButton btn23;

    @NonNull
    public final Button btn24;

    @NonNull
    public final Button btn25;

    @NonNull
    public final Button btn26;

    @NonNull
    public final Button btn27;

    @NonNull
    public final Button btn28;

    @NonNull
    public final Button btn29;

    @NonNull
    public final Button btn3;

    @NonNull
    public final Button btn30;

    @NonNull
    public final Button btn31;

    @NonNull
    public final Button btn32;

    /**
     * ImageButton like btn23, so text-setting calls that work on the Button keys are not available
     * on this field.
     */
    @NonNull
    public final ImageButton btn33;

    @NonNull
    public final Button btn34;

    @NonNull
    public final Button btn35;

    /**
     * ImageButton; together with btn37 it breaks the run of Button keys between btn35 and btn38.
     */
    @NonNull
    public final ImageButton btn36;

    @NonNull
    public final ImageButton btn37;

    @NonNull
    public final Button btn38;

    @NonNull
    public final Button btn39;

    @NonNull
    public final Button btn4;

    /**
     * The last ImageButton key; in declaration order it sits between btn4 and btn5 because of the
     * text ordering of names.
     */
    @NonNull
    public final ImageButton btn40;

    @NonNull
    public final Button btn5;

    @NonNull
    public final Button btn6;

    @NonNull
    public final Button btn7;

    @NonNull
    public final Button btn8;

    @NonNull
    public final Button btn9;

    /**
     * List view found by the id chats; it needs an adapter and layout manager set by the caller
     * before it shows anything.
     */
    @NonNull
    public final RecyclerView chats;

    /**
     * Second list view, bound from the id command_rc; the field name is the camel-case form of
     * that id.
     */
    @NonNull
    public final RecyclerView commandRc;

    /**
     * Plain container bound from exit_zone; only its LinearLayout type is fixed here, not what it
     * holds.
     */
    @NonNull
    public final LinearLayout exitZone;

    /**
     * Text view bound from following_text.
     */
    @NonNull
    public final TextView followingText;

    /**
     * ImageButton bound from history_next; historyPrevious below is bound from history_previous.
     */
    @NonNull
    public final ImageButton historyNext;

    @NonNull
    public final ImageButton historyPrevious;

    /**
     * A ConstraintLayout nested inside the root, distinct from rootView and sampKeyboardLayout,
     * found by the id keyboard_bg.
     */
    @NonNull
    public final ConstraintLayout keyboardBg;

    /**
     * Editable input view bound from keyboard_input.
     */
    @NonNull
    public final EditText keyboardInput;

    @NonNull
    public final ImageView keyboardUnderline;

    /**
     * Not looked up by id: bind stores the root itself here, so this field and getRoot return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout sampKeyboardLayout;

    /**
     * Private so that only bind can build an instance, after every lookup has succeeded; the
     * argument order must match the call in bind exactly, since many arguments share the Button
     * type and a swap would still compile.
     */
    private SampKeyboardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn1,
            @NonNull Button btn10, @NonNull Button btn11, @NonNull Button btn12,
            @NonNull Button btn13, @NonNull Button btn14, @NonNull Button btn15,
            @NonNull Button btn16, @NonNull Button btn17, @NonNull Button btn18,
            @NonNull Button btn19, @NonNull Button btn2, @NonNull Button btn20,
            @NonNull Button btn21, @NonNull Button btn22, @NonNull ImageButton btn23,
            @NonNull Button btn24, @NonNull Button btn25, @NonNull Button btn26,
            @NonNull Button btn27, @NonNull Button btn28, @NonNull Button btn29,
            @NonNull Button btn3, @NonNull Button btn30, @NonNull Button btn31,
            @NonNull Button btn32, @NonNull ImageButton btn33, @NonNull Button btn34,
            @NonNull Button btn35, @NonNull ImageButton btn36, @NonNull ImageButton btn37,
            @NonNull Button btn38, @NonNull Button btn39, @NonNull Button btn4,
            @NonNull ImageButton btn40, @NonNull Button btn5, @NonNull Button btn6,
            @NonNull Button btn7, @NonNull Button btn8, @NonNull Button btn9,
            @NonNull RecyclerView chats, @NonNull RecyclerView commandRc,
            @NonNull LinearLayout exitZone, @NonNull TextView followingText,
            @NonNull ImageButton historyNext, @NonNull ImageButton historyPrevious,
            @NonNull ConstraintLayout keyboardBg, @NonNull EditText keyboardInput,
            @NonNull ImageView keyboardUnderline, @NonNull ConstraintLayout sampKeyboardLayout) {
        // Pure assignment with no checks; the non-null guarantee comes entirely from bind.
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn10 = btn10;
        this.btn11 = btn11;
        this.btn12 = btn12;
        this.btn13 = btn13;
        this.btn14 = btn14;
        this.btn15 = btn15;
        this.btn16 = btn16;
        this.btn17 = btn17;
        this.btn18 = btn18;
        this.btn19 = btn19;
        this.btn2 = btn2;
        this.btn20 = btn20;
        this.btn21 = btn21;
        this.btn22 = btn22;
        this.btn23 = btn23;
        this.btn24 = btn24;
        this.btn25 = btn25;
        this.btn26 = btn26;
        this.btn27 = btn27;
        this.btn28 = btn28;
        this.btn29 = btn29;
        this.btn3 = btn3;
        this.btn30 = btn30;
        this.btn31 = btn31;
        this.btn32 = btn32;
        this.btn33 = btn33;
        this.btn34 = btn34;
        this.btn35 = btn35;
        this.btn36 = btn36;
        this.btn37 = btn37;
        this.btn38 = btn38;
        this.btn39 = btn39;
        this.btn4 = btn4;
        this.btn40 = btn40;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.chats = chats;
        this.commandRc = commandRc;
        this.exitZone = exitZone;
        this.followingText = followingText;
        this.historyNext = historyNext;
        this.historyPrevious = historyPrevious;
        this.keyboardBg = keyboardBg;
        this.keyboardInput = keyboardInput;
        this.keyboardUnderline = keyboardUnderline;
        this.sampKeyboardLayout = sampKeyboardLayout;
    }

    /**
     * Returns the root of the bound tree, the view a caller adds to a window or returns from a
     * fragment.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for a tree that will be attached later by the caller.
     */
    @NonNull
    public static SampKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // own layout width and height attributes are not turned into params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static SampKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so the call returns the layout root itself;
        // passing a non-null parent still lets the inflater build layout params suited to that
        // parent.
        View root = inflater.inflate(R.layout.samp_keyboard_layout, parent, false);
        // Attaching by hand after inflation has the same effect as letting the inflater attach,
        // but keeps root pointing at the inflated view rather than at the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing required view makes bind throw here, before the caller receives a binding.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds all the required ids; it can be called on a view inflated
     * elsewhere, as long as that view is a ConstraintLayout.
     */
    @NonNull
    public static SampKeyboardLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that failed and the error
        // message can name it.
        int id;
        // Leaves the block with the id of the first required view that is missing
        missingId:
        {
            // Lookups run in the same order as the fields; the first absent id ends the search, so
            // only that one is reported even when several are missing.
            id = R.id.btn1;
            // Searches the descendants of rootView, not rootView itself, and the result is
            // assigned to the declared type, so a view with the right id but a different class
            // fails with a ClassCastException instead of a null.
            Button btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                // Jumps past the constructor call to the code that builds the error message.
                break missingId;
            }

            id = R.id.btn10;
            Button btn10 = ViewBindings.findChildViewById(rootView, id);
            if (btn10 == null) {
                break missingId;
            }

            id = R.id.btn11;
            Button btn11 = ViewBindings.findChildViewById(rootView, id);
            if (btn11 == null) {
                break missingId;
            }

            id = R.id.btn12;
            Button btn12 = ViewBindings.findChildViewById(rootView, id);
            if (btn12 == null) {
                break missingId;
            }

            id = R.id.btn13;
            Button btn13 = ViewBindings.findChildViewById(rootView, id);
            if (btn13 == null) {
                break missingId;
            }

            id = R.id.btn14;
            Button btn14 = ViewBindings.findChildViewById(rootView, id);
            if (btn14 == null) {
                break missingId;
            }

            id = R.id.btn15;
            Button btn15 = ViewBindings.findChildViewById(rootView, id);
            if (btn15 == null) {
                break missingId;
            }

            id = R.id.btn16;
            Button btn16 = ViewBindings.findChildViewById(rootView, id);
            if (btn16 == null) {
                break missingId;
            }

            id = R.id.btn17;
            Button btn17 = ViewBindings.findChildViewById(rootView, id);
            if (btn17 == null) {
                break missingId;
            }

            id = R.id.btn18;
            Button btn18 = ViewBindings.findChildViewById(rootView, id);
            if (btn18 == null) {
                break missingId;
            }

            id = R.id.btn19;
            Button btn19 = ViewBindings.findChildViewById(rootView, id);
            if (btn19 == null) {
                break missingId;
            }

            id = R.id.btn2;
            Button btn2 = ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn20;
            Button btn20 = ViewBindings.findChildViewById(rootView, id);
            if (btn20 == null) {
                break missingId;
            }

            id = R.id.btn21;
            Button btn21 = ViewBindings.findChildViewById(rootView, id);
            if (btn21 == null) {
                break missingId;
            }

            id = R.id.btn22;
            Button btn22 = ViewBindings.findChildViewById(rootView, id);
            if (btn22 == null) {
                break missingId;
            }

            id = R.id.btn23;
            // Declared as ImageButton, so the layout element for this id must be an ImageButton or
            // a subclass of it.
            ImageButton btn23 = ViewBindings.findChildViewById(rootView, id);
            if (btn23 == null) {
                break missingId;
            }

            id = R.id.btn24;
            Button btn24 = ViewBindings.findChildViewById(rootView, id);
            if (btn24 == null) {
                break missingId;
            }

            id = R.id.btn25;
            Button btn25 = ViewBindings.findChildViewById(rootView, id);
            if (btn25 == null) {
                break missingId;
            }

            id = R.id.btn26;
            Button btn26 = ViewBindings.findChildViewById(rootView, id);
            if (btn26 == null) {
                break missingId;
            }

            id = R.id.btn27;
            Button btn27 = ViewBindings.findChildViewById(rootView, id);
            if (btn27 == null) {
                break missingId;
            }

            id = R.id.btn28;
            Button btn28 = ViewBindings.findChildViewById(rootView, id);
            if (btn28 == null) {
                break missingId;
            }

            id = R.id.btn29;
            Button btn29 = ViewBindings.findChildViewById(rootView, id);
            if (btn29 == null) {
                break missingId;
            }

            id = R.id.btn3;
            Button btn3 = ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.btn30;
            Button btn30 = ViewBindings.findChildViewById(rootView, id);
            if (btn30 == null) {
                break missingId;
            }

            id = R.id.btn31;
            Button btn31 = ViewBindings.findChildViewById(rootView, id);
            if (btn31 == null) {
                break missingId;
            }

            id = R.id.btn32;
            Button btn32 = ViewBindings.findChildViewById(rootView, id);
            if (btn32 == null) {
                break missingId;
            }

            id = R.id.btn33;
            ImageButton btn33 = ViewBindings.findChildViewById(rootView, id);
            if (btn33 == null) {
                break missingId;
            }

            id = R.id.btn34;
            Button btn34 = ViewBindings.findChildViewById(rootView, id);
            if (btn34 == null) {
                break missingId;
            }

            id = R.id.btn35;
            Button btn35 = ViewBindings.findChildViewById(rootView, id);
            if (btn35 == null) {
                break missingId;
            }

            id = R.id.btn36;
            ImageButton btn36 = ViewBindings.findChildViewById(rootView, id);
            if (btn36 == null) {
                break missingId;
            }

            id = R.id.btn37;
            ImageButton btn37 = ViewBindings.findChildViewById(rootView, id);
            if (btn37 == null) {
                break missingId;
            }

            id = R.id.btn38;
            Button btn38 = ViewBindings.findChildViewById(rootView, id);
            if (btn38 == null) {
                break missingId;
            }

            id = R.id.btn39;
            Button btn39 = ViewBindings.findChildViewById(rootView, id);
            if (btn39 == null) {
                break missingId;
            }

            id = R.id.btn4;
            Button btn4 = ViewBindings.findChildViewById(rootView, id);
            if (btn4 == null) {
                break missingId;
            }

            id = R.id.btn40;
            ImageButton btn40 = ViewBindings.findChildViewById(rootView, id);
            if (btn40 == null) {
                break missingId;
            }

            id = R.id.btn5;
            Button btn5 = ViewBindings.findChildViewById(rootView, id);
            if (btn5 == null) {
                break missingId;
            }

            id = R.id.btn6;
            Button btn6 = ViewBindings.findChildViewById(rootView, id);
            if (btn6 == null) {
                break missingId;
            }

            id = R.id.btn7;
            Button btn7 = ViewBindings.findChildViewById(rootView, id);
            if (btn7 == null) {
                break missingId;
            }

            id = R.id.btn8;
            Button btn8 = ViewBindings.findChildViewById(rootView, id);
            if (btn8 == null) {
                break missingId;
            }

            id = R.id.btn9;
            Button btn9 = ViewBindings.findChildViewById(rootView, id);
            if (btn9 == null) {
                break missingId;
            }

            // The non-key views are checked after all forty keys; for example, if chats were
            // absent, every key lookup would already have succeeded and the error would name the
            // chats id.
            id = R.id.chats;
            RecyclerView chats = ViewBindings.findChildViewById(rootView, id);
            if (chats == null) {
                break missingId;
            }

            id = R.id.command_rc;
            RecyclerView commandRc = ViewBindings.findChildViewById(rootView, id);
            if (commandRc == null) {
                break missingId;
            }

            id = R.id.exit_zone;
            LinearLayout exitZone = ViewBindings.findChildViewById(rootView, id);
            if (exitZone == null) {
                break missingId;
            }

            id = R.id.following_text;
            TextView followingText = ViewBindings.findChildViewById(rootView, id);
            if (followingText == null) {
                break missingId;
            }

            id = R.id.history_next;
            ImageButton historyNext = ViewBindings.findChildViewById(rootView, id);
            if (historyNext == null) {
                break missingId;
            }

            id = R.id.history_previous;
            ImageButton historyPrevious = ViewBindings.findChildViewById(rootView, id);
            if (historyPrevious == null) {
                break missingId;
            }

            // This nested container is only looked up, not used as the search root, so views
            // inside it are still found through rootView.
            id = R.id.keyboard_bg;
            ConstraintLayout keyboardBg = ViewBindings.findChildViewById(rootView, id);
            if (keyboardBg == null) {
                break missingId;
            }

            id = R.id.keyboard_input;
            EditText keyboardInput = ViewBindings.findChildViewById(rootView, id);
            if (keyboardInput == null) {
                break missingId;
            }

            // Last id lookup; once it passes, every required child has been found.
            id = R.id.keyboard_underline;
            ImageView keyboardUnderline = ViewBindings.findChildViewById(rootView, id);
            if (keyboardUnderline == null) {
                break missingId;
            }

            // The root is taken as is rather than searched for, since a search over its
            // descendants would never return the root itself.
            ConstraintLayout sampKeyboardLayout = (ConstraintLayout) rootView;

            // Reached only when no lookup broke out of the block; rootView is passed twice, once
            // as the root and once as sampKeyboardLayout.
            return new SampKeyboardLayoutBinding((ConstraintLayout) rootView, btn1, btn10, btn11, btn12, btn13, btn14, btn15, btn16, btn17, btn18, btn19, btn2, btn20, btn21, btn22, btn23, btn24, btn25, btn26, btn27, btn28, btn29, btn3, btn30, btn31, btn32, btn33, btn34, btn35, btn36, btn37, btn38, btn39, btn4, btn40, btn5, btn6, btn7, btn8, btn9, chats, commandRc, exitZone, followingText, historyNext, historyPrevious, keyboardBg, keyboardInput, keyboardUnderline, sampKeyboardLayout);
        }
        // Turns the numeric id into a readable resource name, in the form package:id/entry, so a
        // missing keyboard_input view is reported by that entry name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended; callers see it at bind
        // or inflate time instead of a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
