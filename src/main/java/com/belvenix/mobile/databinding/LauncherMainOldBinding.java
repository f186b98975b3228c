/*
 * Wraps the inflated `launcher_main_old` layout in one object that holds a typed reference to each
 * of its named views, so screen code can read them as fields instead of looking them up itself.
 * Callers either inflate the layout through one of the two `inflate` overloads or pass an already
 * inflated view to `bind`. Both paths end in `bind`, which looks up every required child by
 * resource id and then hands them to the private constructor in one fixed order. If any child is
 * absent, `bind` fails at once with a `NullPointerException` that names the first missing id. Once
 * built, the object only holds references and keeps no other state.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvenix.mobile.R;
import com.belvenix.mobile.common.custom_view.ColorizedTextView;
import com.belvenix.mobile.common.eliviya_view.PercentRecyclerView;

public final class LauncherMainOldBinding implements ViewBinding {
    /**
     * Holds the view passed to `bind`. It is typed as `ConstraintLayout` because `bind` casts the
     * root to that class, so the layout's top element must be a `ConstraintLayout` or a subclass
     * of it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView accountControlExitButton;

    @NonNull
    public final ConstraintLayout accountControlPopUp;

    @NonNull
    public final ConstraintLayout accountControlScreen;

    @NonNull
    public final EditText changeFirstNameBox;

    @NonNull
    public final EditText changeLastNameBox;

    /**
     * This field and `changeNickNameButton` come from two separate ids and have different declared
     * types. Code that needs `AppCompatButton` methods must use this field.
     */
    @NonNull
    public final AppCompatButton changeNickNameButt;

    @NonNull
    public final TextView changeNickNameButton;

    @NonNull
    public final ConstraintLayout controlButtonsContainer;

    @NonNull
    public final TextView exitAccountButton;

    @NonNull
    public final ConstraintLayout inputContainer;

    @NonNull
    public final TextView launcherControlDescription;

    @NonNull
    public final TextView launcherControlTitle;

    @NonNull
    public final TextView launcherLoginDescription;

    @NonNull
    public final ImageView launcherLoginIc;

    /**
     * Declared as `TextView`, not `EditText` like the password inputs, so callers see only the
     * `TextView` API on it. This holds even if the layout element is an `EditText`.
     */
    @NonNull
    public final TextView launcherLoginInput;

    @NonNull
    public final TextView launcherLoginTitle;

    /**
     * This is the same object as `rootView`, not a child view. `bind` fills it by casting the root
     * rather than by a lookup, so `launcherMain` and `getRoot()` always return the same instance.
     */
    @NonNull
    public final ConstraintLayout launcherMain;

    @NonNull
    public final ConstraintLayout launcherMainCurrentServer;

    @NonNull
    public final TextView launcherMainCurrentServerName;

    @NonNull
    public final TextView launcherMainCurrentServerNum;

    /**
     * This field is found through the snake_case id `launcher_main_current_server_online_info`,
     * not a camelCase id matching its name. Renaming the id in the layout requires changing the
     * lookup in `bind`.
     */
    @NonNull
    public final TextView launcherMainCurrentServerOnlineInfo;

    @NonNull
    public final ProgressBar launcherMainCurrentServerProgress;

    @NonNull
    public final TextView launcherMainGo;

    @NonNull
    public final ImageView launcherMainMultiplierBg;

    /**
     * `ColorizedTextView` is a project view type. The element with this id must be of that type or
     * a subclass, or the assignment in `bind` throws `ClassCastException` rather than the
     * missing-view error.
     */
    @NonNull
    public final ColorizedTextView launcherMainMultiplierText;

    /**
     * `PercentRecyclerView` is a project view type. It has the same type rule as
     * `launcherMainMultiplierText`: a wrongly typed element fails with a cast error, not a
     * missing-id message.
     */
    @NonNull
    public final PercentRecyclerView launcherMainNewsRc;

    @NonNull
    public final TextView launcherMainNewsTitle;

    @NonNull
    public final ImageView launcherMainPlayBtn;

    /**
     * This field is found through the snake_case id `launcher_main_server_busy`. Keep that id
     * string in mind when editing the layout or the lookup.
     */
    @NonNull
    public final TextView launcherMainServerBusy;

    @NonNull
    public final TextView launcherMainServerTitle;

    @NonNull
    public final ImageView launcherMainShadow;

    @NonNull
    public final ImageView launcherPasswordIc;

    @NonNull
    public final EditText launcherPasswordInput;

    @NonNull
    public final ImageView launcherRepeatPasswordIc;

    @NonNull
    public final EditText launcherRepeatPasswordInput;

    @NonNull
    public final ConstraintLayout loader;

    /**
     * This is a `LottieAnimationView` from the Lottie library, so the layout must declare that
     * view class for this id.
     */
    @NonNull
    public final LottieAnimationView loaderProgress;

    @NonNull
    public final TextView loaderTitle;

    @NonNull
    public final ImageView mainAccountIc;

    @NonNull
    public final TextView mainAccountName;

    @NonNull
    public final ImageView mainAccountShield;

    @NonNull
    public final TextView mainAccountTitle;

    @NonNull
    public final ImageView newsBtn;

    @NonNull
    public final ConstraintLayout passwordRow;

    @NonNull
    public final TextView popUpNoBtn;

    @NonNull
    public final TextView popUpYesBtn;

    @NonNull
    public final TextView reinstallGameButton;

    @NonNull
    public final ConstraintLayout repeatPasswordRow;

    @NonNull
    public final ConstraintLayout resetPasswordPopUp;

    @NonNull
    public final TextView sendLogsButton;

    @NonNull
    public final ConstraintLayout showControlScreenButton;

    /**
     * Only `bind` calls this constructor, and only after every lookup has returned non-null. The
     * arguments are positional and many share a type (for example, several `TextView` parameters
     * in a row). A parameter added or moved out of step with the call in `bind` can still compile
     * while wiring the wrong view to a field.
     */
    private LauncherMainOldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView accountControlExitButton,
            @NonNull ConstraintLayout accountControlPopUp, @NonNull ConstraintLayout accountControlScreen,
            @NonNull EditText changeFirstNameBox, @NonNull EditText changeLastNameBox,
            @NonNull AppCompatButton changeNickNameButt, @NonNull TextView changeNickNameButton,
            @NonNull ConstraintLayout controlButtonsContainer, @NonNull TextView exitAccountButton,
            @NonNull ConstraintLayout inputContainer, @NonNull TextView launcherControlDescription,
            @NonNull TextView launcherControlTitle, @NonNull TextView launcherLoginDescription,
            @NonNull ImageView launcherLoginIc, @NonNull TextView launcherLoginInput,
            @NonNull TextView launcherLoginTitle, @NonNull ConstraintLayout launcherMain,
            @NonNull ConstraintLayout launcherMainCurrentServer, @NonNull TextView launcherMainCurrentServerName,
            @NonNull TextView launcherMainCurrentServerNum, @NonNull TextView launcherMainCurrentServerOnlineInfo,
            @NonNull ProgressBar launcherMainCurrentServerProgress, @NonNull TextView launcherMainGo,
            @NonNull ImageView launcherMainMultiplierBg, @NonNull ColorizedTextView launcherMainMultiplierText,
            @NonNull PercentRecyclerView launcherMainNewsRc, @NonNull TextView launcherMainNewsTitle,
            @NonNull ImageView launcherMainPlayBtn, @NonNull TextView launcherMainServerBusy,
            @NonNull TextView launcherMainServerTitle, @NonNull ImageView launcherMainShadow,
            @NonNull ImageView launcherPasswordIc, @NonNull EditText launcherPasswordInput,
            @NonNull ImageView launcherRepeatPasswordIc, @NonNull EditText launcherRepeatPasswordInput,
            @NonNull ConstraintLayout loader, @NonNull LottieAnimationView loaderProgress,
            @NonNull TextView loaderTitle, @NonNull ImageView mainAccountIc, @NonNull TextView mainAccountName,
            @NonNull ImageView mainAccountShield, @NonNull TextView mainAccountTitle, @NonNull ImageView newsBtn,
            @NonNull ConstraintLayout passwordRow, @NonNull TextView popUpNoBtn, @NonNull TextView popUpYesBtn,
            @NonNull TextView reinstallGameButton, @NonNull ConstraintLayout repeatPasswordRow,
            @NonNull ConstraintLayout resetPasswordPopUp, @NonNull TextView sendLogsButton,
            @NonNull ConstraintLayout showControlScreenButton) {
        // The incoming `rootView` and the `launcherMain` argument are the same object when built
        // by `bind`, so both fields end up pointing at the layout's root.
        this.rootView = rootView;
        this.accountControlExitButton = accountControlExitButton;
        this.accountControlPopUp = accountControlPopUp;
        this.accountControlScreen = accountControlScreen;
        this.changeFirstNameBox = changeFirstNameBox;
        this.changeLastNameBox = changeLastNameBox;
        this.changeNickNameButt = changeNickNameButt;
        this.changeNickNameButton = changeNickNameButton;
        this.controlButtonsContainer = controlButtonsContainer;
        this.exitAccountButton = exitAccountButton;
        this.inputContainer = inputContainer;
        this.launcherControlDescription = launcherControlDescription;
        this.launcherControlTitle = launcherControlTitle;
        this.launcherLoginDescription = launcherLoginDescription;
        this.launcherLoginIc = launcherLoginIc;
        this.launcherLoginInput = launcherLoginInput;
        this.launcherLoginTitle = launcherLoginTitle;
        this.launcherMain = launcherMain;
        this.launcherMainCurrentServer = launcherMainCurrentServer;
        this.launcherMainCurrentServerName = launcherMainCurrentServerName;
        this.launcherMainCurrentServerNum = launcherMainCurrentServerNum;
        this.launcherMainCurrentServerOnlineInfo = launcherMainCurrentServerOnlineInfo;
        this.launcherMainCurrentServerProgress = launcherMainCurrentServerProgress;
        this.launcherMainGo = launcherMainGo;
        this.launcherMainMultiplierBg = launcherMainMultiplierBg;
        this.launcherMainMultiplierText = launcherMainMultiplierText;
        this.launcherMainNewsRc = launcherMainNewsRc;
        this.launcherMainNewsTitle = launcherMainNewsTitle;
        this.launcherMainPlayBtn = launcherMainPlayBtn;
        this.launcherMainServerBusy = launcherMainServerBusy;
        this.launcherMainServerTitle = launcherMainServerTitle;
        this.launcherMainShadow = launcherMainShadow;
        this.launcherPasswordIc = launcherPasswordIc;
        this.launcherPasswordInput = launcherPasswordInput;
        this.launcherRepeatPasswordIc = launcherRepeatPasswordIc;
        this.launcherRepeatPasswordInput = launcherRepeatPasswordInput;
        this.loader = loader;
        this.loaderProgress = loaderProgress;
        this.loaderTitle = loaderTitle;
        this.mainAccountIc = mainAccountIc;
        this.mainAccountName = mainAccountName;
        this.mainAccountShield = mainAccountShield;
        this.mainAccountTitle = mainAccountTitle;
        this.newsBtn = newsBtn;
        this.passwordRow = passwordRow;
        this.popUpNoBtn = popUpNoBtn;
        this.popUpYesBtn = popUpYesBtn;
        this.reinstallGameButton = reinstallGameButton;
        this.repeatPasswordRow = repeatPasswordRow;
        this.resetPasswordPopUp = resetPasswordPopUp;
        this.sendLogsButton = sendLogsButton;
        this.showControlScreenButton = showControlScreenButton;
    }

    /**
     * This override narrows the return type from `View` to `ConstraintLayout`. Callers holding
     * this class directly can use `ConstraintLayout` methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Because no parent is given, the inflater does not
     * turn the root element's `layout_*` attributes into `LayoutParams`. The caller must set
     * params or rely on the container it later adds the root to.
     */
    @NonNull
    public static LauncherMainOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached and then attaches by hand if asked. When `attachToParent` is true,
     * `parent` must be non-null, because `addView` is called on it. With a non-null parent, the
     * parent supplies `LayoutParams` for the root even when `attachToParent` is false.
     */
    @NonNull
    public static LauncherMainOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing `false` makes the inflater return the layout's own root rather than `parent`.
        // `bind` needs that root to search its children and to cast it to `ConstraintLayout`.
        View root = inflater.inflate(R.layout.launcher_main_old, parent, false);
        // Attaching after inflation keeps the binding's root equal to the layout root in both
        // cases. Attaching is done before `bind`, so a missing view is reported only after the
        // root is already in `parent`.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both `inflate` overloads finish here, so the missing-view checks and the constructor
        // order in `bind` apply to every way of creating a binding.
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one that is absent. If
     * all are found, it builds the binding. Otherwise it turns the id that failed into its
     * resource name and throws. It can be used on a root inflated elsewhere, as long as that root
     * is a `ConstraintLayout` holding every listed id.
     */
    @NonNull
    public static LauncherMainOldBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the id of the view that was
        // not found. Code below the block uses it to build the error message.
        int id;
        // The labeled block lets any failed lookup jump straight past the `return` to the error
        // code with a single `break`, instead of repeating the throw after every check.
        missingId: {
            // Every lookup follows the same pattern: set `id`, search the root's descendants with
            // `ViewBindings.findChildViewById`, then break if the result is null. The generic
            // return is cast to the variable's declared type at assignment, so a view of the wrong
            // class throws `ClassCastException` here instead of breaking.
            id = R.id.accountControlExitButton;
            ImageView accountControlExitButton = ViewBindings.findChildViewById(rootView, id);
            if (accountControlExitButton == null) {
                break missingId;
            }

            id = R.id.accountControlPopUp;
            ConstraintLayout accountControlPopUp = ViewBindings.findChildViewById(rootView, id);
            if (accountControlPopUp == null) {
                break missingId;
            }

            id = R.id.accountControlScreen;
            ConstraintLayout accountControlScreen = ViewBindings.findChildViewById(rootView, id);
            if (accountControlScreen == null) {
                break missingId;
            }

            // For example, if the layout lacks this view, the block breaks here with `id` equal to
            // `R.id.changeFirstNameBox`. None of the later lookups run, and the thrown message
            // ends with the full resource name of `changeFirstNameBox`.
            id = R.id.changeFirstNameBox;
            EditText changeFirstNameBox = ViewBindings.findChildViewById(rootView, id);
            if (changeFirstNameBox == null) {
                break missingId;
            }

            id = R.id.changeLastNameBox;
            EditText changeLastNameBox = ViewBindings.findChildViewById(rootView, id);
            if (changeLastNameBox == null) {
                break missingId;
            }

            id = R.id.changeNickNameButt;
            AppCompatButton changeNickNameButt = ViewBindings.findChildViewById(rootView, id);
            if (changeNickNameButt == null) {
                break missingId;
            }

            id = R.id.changeNickNameButton;
            TextView changeNickNameButton = ViewBindings.findChildViewById(rootView, id);
            if (changeNickNameButton == null) {
                break missingId;
            }

            id = R.id.controlButtonsContainer;
            ConstraintLayout controlButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlButtonsContainer == null) {
                break missingId;
            }

            id = R.id.exitAccountButton;
            TextView exitAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (exitAccountButton == null) {
                break missingId;
            }

            id = R.id.inputContainer;
            ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.launcherControlDescription;
            TextView launcherControlDescription = ViewBindings.findChildViewById(rootView, id);
            if (launcherControlDescription == null) {
                break missingId;
            }

            id = R.id.launcherControlTitle;
            TextView launcherControlTitle = ViewBindings.findChildViewById(rootView, id);
            if (launcherControlTitle == null) {
                break missingId;
            }

            id = R.id.launcherLoginDescription;
            TextView launcherLoginDescription = ViewBindings.findChildViewById(rootView, id);
            if (launcherLoginDescription == null) {
                break missingId;
            }

            id = R.id.launcherLoginIc;
            ImageView launcherLoginIc = ViewBindings.findChildViewById(rootView, id);
            if (launcherLoginIc == null) {
                break missingId;
            }

            id = R.id.launcherLoginInput;
            TextView launcherLoginInput = ViewBindings.findChildViewById(rootView, id);
            if (launcherLoginInput == null) {
                break missingId;
            }

            id = R.id.launcherLoginTitle;
            TextView launcherLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (launcherLoginTitle == null) {
                break missingId;
            }

            // The root is taken by cast, not by lookup, because `findChildViewById` searches only
            // the root's children and below, never the root itself. If the root is not a
            // `ConstraintLayout`, this line throws `ClassCastException`. This can only happen
            // after the lookups above have succeeded.
            ConstraintLayout launcherMain = (ConstraintLayout) rootView;

            id = R.id.launcherMainCurrentServer;
            ConstraintLayout launcherMainCurrentServer = ViewBindings.findChildViewById(rootView, id);
            if (launcherMainCurrentServer == null) {
                break missingId;
            }

            id = R.id.launcherMainCurrentServerName;
            TextView launcherMainCurrentServerName = ViewBindings.findChildViewById(rootView, id);
            if (launcherMainCurrentServerName == null) {
                break missingId;
            }

            id = R.id.launcherMainCurrentServerNum;
            TextView launcherMainCurrentServerNum = ViewBindings.findChildViewById(rootView, id);
            if (launcherMainCurrentServerNum == null) {
                break missingId;
            }

            // This lookup uses a snake_case id while the variable and field are camelCase. The
            // failure message for this view shows the snake_case name.
            id = R.id.launcher_main_current_server_online_info;
            TextView launcherMainCurrentServerOnlineInfo = ViewBindings.findChildViewById(rootView, id);
            if (launcherMainCurrentServerOnlineInfo == null) {
                break missingId;
            }

            id = R.id.launcherMainCurrentServerProgress;
            ProgressBar launcherMainCurrentServerProgress = ViewBindings.findChildViewById(rootView, id);
            if (launcherMainCurrentServerProgress == null) {
                break missingId;
            }

            id = R.id.launcherMainGo;
            TextView launcherMainGo = ViewBindings.findChildViewById(rootView, id);
            if (launcherMainGo == null) {
                break missingId;
            }

            id = R.id.launcherMainMultiplierBg;
            ImageView launcherMainMultiplierBg = ViewBindings.findChildViewById(rootView, id);
            if (launcherMainMultiplierBg == null) {
                break missingId;
            }

            id = R.id.launcherMainMultiplierText;
            ColorizedTextView launcherMainMultiplierText = ViewBindings.findChildViewById(rootView, id);
            if (launcherMainMultiplierText == null) {
                break missingId;
            }

            id = R.id.launcherMainNewsRc;
            PercentRecyclerView launcherMainNewsRc = ViewBindings.findChildViewById(rootView, id);
            if (launcherMainNewsRc == null) {
                break missingId;
            }

            id = R.id.launcherMainNewsTitle;
            TextView launcherMainNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (launcherMainNewsTitle == null) {
                break missingId;
            }

            id = R.id.launcherMainPlayBtn;
            ImageView launcherMainPlayBtn = ViewBindings.findChildViewById(rootView, id);
            if (launcherMainPlayBtn == null) {
                break missingId;
            }

            // This is a second snake_case id. It follows the same rule as the online-info lookup:
            // the error message and the layout use this spelling, not the field's.
            id = R.id.launcher_main_server_busy;
            TextView launcherMainServerBusy = ViewBindings.findChildViewById(rootView, id);
            if (launcherMainServerBusy == null) {
                break missingId;
            }

            id = R.id.launcherMainServerTitle;
            TextView launcherMainServerTitle = ViewBindings.findChildViewById(rootView, id);
            if (launcherMainServerTitle == null) {
                break missingId;
            }

            id = R.id.launcherMainShadow;
            ImageView launcherMainShadow = ViewBindings.findChildViewById(rootView, id);
            if (launcherMainShadow == null) {
                break missingId;
            }

            id = R.id.launcherPasswordIc;
            ImageView launcherPasswordIc = ViewBindings.findChildViewById(rootView, id);
            if (launcherPasswordIc == null) {
                break missingId;
            }

            id = R.id.launcherPasswordInput;
            EditText launcherPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (launcherPasswordInput == null) {
                break missingId;
            }

            id = R.id.launcherRepeatPasswordIc;
            ImageView launcherRepeatPasswordIc = ViewBindings.findChildViewById(rootView, id);
            if (launcherRepeatPasswordIc == null) {
                break missingId;
            }

            id = R.id.launcherRepeatPasswordInput;
            EditText launcherRepeatPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (launcherRepeatPasswordInput == null) {
                break missingId;
            }

            // `loader` is a `ConstraintLayout` of its own inside the root. `loaderProgress` and
            // `loaderTitle` below are looked up from the root, not from `loader`, so they only
            // need to be somewhere under the root.
            id = R.id.loader;
            ConstraintLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.loaderProgress;
            LottieAnimationView loaderProgress = ViewBindings.findChildViewById(rootView, id);
            if (loaderProgress == null) {
                break missingId;
            }

            id = R.id.loaderTitle;
            TextView loaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (loaderTitle == null) {
                break missingId;
            }

            id = R.id.mainAccountIc;
            ImageView mainAccountIc = ViewBindings.findChildViewById(rootView, id);
            if (mainAccountIc == null) {
                break missingId;
            }

            id = R.id.mainAccountName;
            TextView mainAccountName = ViewBindings.findChildViewById(rootView, id);
            if (mainAccountName == null) {
                break missingId;
            }

            id = R.id.mainAccountShield;
            ImageView mainAccountShield = ViewBindings.findChildViewById(rootView, id);
            if (mainAccountShield == null) {
                break missingId;
            }

            id = R.id.mainAccountTitle;
            TextView mainAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainAccountTitle == null) {
                break missingId;
            }

            id = R.id.newsBtn;
            ImageView newsBtn = ViewBindings.findChildViewById(rootView, id);
            if (newsBtn == null) {
                break missingId;
            }

            id = R.id.passwordRow;
            ConstraintLayout passwordRow = ViewBindings.findChildViewById(rootView, id);
            if (passwordRow == null) {
                break missingId;
            }

            id = R.id.popUpNoBtn;
            TextView popUpNoBtn = ViewBindings.findChildViewById(rootView, id);
            if (popUpNoBtn == null) {
                break missingId;
            }

            id = R.id.popUpYesBtn;
            TextView popUpYesBtn = ViewBindings.findChildViewById(rootView, id);
            if (popUpYesBtn == null) {
                break missingId;
            }

            id = R.id.reinstallGameButton;
            TextView reinstallGameButton = ViewBindings.findChildViewById(rootView, id);
            if (reinstallGameButton == null) {
                break missingId;
            }

            id = R.id.repeatPasswordRow;
            ConstraintLayout repeatPasswordRow = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordRow == null) {
                break missingId;
            }

            id = R.id.resetPasswordPopUp;
            ConstraintLayout resetPasswordPopUp = ViewBindings.findChildViewById(rootView, id);
            if (resetPasswordPopUp == null) {
                break missingId;
            }

            id = R.id.sendLogsButton;
            TextView sendLogsButton = ViewBindings.findChildViewById(rootView, id);
            if (sendLogsButton == null) {
                break missingId;
            }

            // This is the last required lookup. Reaching the `return` below means every view in
            // the list was found, so the constructor receives no null arguments.
            id = R.id.showControlScreenButton;
            ConstraintLayout showControlScreenButton = ViewBindings.findChildViewById(rootView, id);
            if (showControlScreenButton == null) {
                break missingId;
            }

            // The root is cast again here for the `rootView` argument, and `launcherMain` is
            // passed separately. Both refer to the same object, which keeps `getRoot()` and the
            // `launcherMain` field in step. The argument order must match the constructor's
            // parameter list exactly.
            return new LauncherMainOldBinding((ConstraintLayout) rootView, accountControlExitButton,
                    accountControlPopUp, accountControlScreen, changeFirstNameBox, changeLastNameBox,
                    changeNickNameButt, changeNickNameButton, controlButtonsContainer, exitAccountButton,
                    inputContainer, launcherControlDescription, launcherControlTitle, launcherLoginDescription,
                    launcherLoginIc, launcherLoginInput, launcherLoginTitle, launcherMain,
                    launcherMainCurrentServer, launcherMainCurrentServerName, launcherMainCurrentServerNum,
                    launcherMainCurrentServerOnlineInfo, launcherMainCurrentServerProgress, launcherMainGo,
                    launcherMainMultiplierBg, launcherMainMultiplierText, launcherMainNewsRc, launcherMainNewsTitle,
                    launcherMainPlayBtn, launcherMainServerBusy, launcherMainServerTitle, launcherMainShadow,
                    launcherPasswordIc, launcherPasswordInput, launcherRepeatPasswordIc, launcherRepeatPasswordInput,
                    loader, loaderProgress, loaderTitle, mainAccountIc, mainAccountName, mainAccountShield,
                    mainAccountTitle, newsBtn, passwordRow, popUpNoBtn, popUpYesBtn, reinstallGameButton,
                    repeatPasswordRow, resetPasswordPopUp, sendLogsButton, showControlScreenButton);
        }
        // This is reached only through a `break`, with `id` set to the first missing view in
        // lookup order. `getResources().getResourceName` turns the number into a readable
        // `package:type/entry` name, so the message shows the view's id name instead of a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a `NullPointerException` with the id name appended, so a
        // layout that lacks several ids reveals them one at a time, in lookup order, across
        // successive runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
