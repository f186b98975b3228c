/*
 * Gathers the launcher_main layout's views into one object so callers reach them through final
 * fields instead of looking them up again. Control enters either through an inflate overload,
 * which inflates the layout and hands its root to bind, or through bind directly with a root that
 * is already inflated. bind searches for each child id in a fixed order and throws at the first
 * one it cannot find. Only when every lookup succeeds does it call the private constructor, which
 * stores each view once. The instance shares nothing but these view references, and getRoot
 * returns the same ConstraintLayout that bind received.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class LauncherMainBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object as launcherRoot, since bind
   * casts the root it was given for both rather than searching for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set only by the constructor, and bind checks each one
   * for null before that constructor runs, so callers can rely on the NonNull marks without
   * checking.
   */
  @NonNull
  public final ConstraintLayout avatarCard;

  @NonNull
  public final TextView badgeX3;

  @NonNull
  public final ConstraintLayout balanceCard;

  @NonNull
  public final ConstraintLayout balanceWrap;

  @NonNull
  public final ImageView btnBalancePlus;

  @NonNull
  public final ImageView btnChangeCharacter;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final ImageView btnNickClose;

  @NonNull
  public final AppCompatButton btnNickSave;

  @NonNull
  public final AppCompatButton btnNickSendLogs;

  /**
   * Filled from the layout id btn_play, not btnPlay, so renaming that id in the layout means
   * changing the lookup in bind as well as this field.
   */
  @NonNull
  public final AppCompatButton btnPlay;

  @NonNull
  public final ImageButton btnSupport;

  @NonNull
  public final ImageButton btnTg;

  @NonNull
  public final ImageButton btnVk;

  @NonNull
  public final TextView chipAdmin;

  @NonNull
  public final EditText etNickFirst;

  @NonNull
  public final EditText etNickLast;

  @NonNull
  public final ImageView ivNkBg;

  @NonNull
  public final ImageView ivNkIcon;

  @NonNull
  public final ImageView ivOnlineIcon;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ConstraintLayout launcherCharacterCard;

  @NonNull
  public final ConstraintLayout launcherCharacterWrap;

  @NonNull
  public final ConstraintLayout launcherContent;

  @NonNull
  public final ConstraintLayout launcherMainCurrentServer;

  @NonNull
  public final TextView launcherMainCurrentServerName;

  @NonNull
  public final TextView launcherMainCurrentServerNum;

  /**
   * Filled from the snake_case id launcher_main_current_server_online_info, unlike its sibling
   * server fields whose ids match their camelCase names.
   */
  @NonNull
  public final TextView launcherMainCurrentServerOnlineInfo;

  @NonNull
  public final ProgressBar launcherMainCurrentServerProgress;

  @NonNull
  public final ConstraintLayout launcherOnlineCard;

  /**
   * Not looked up by id; bind fills it by casting the root view, so it always points at the same
   * view as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout launcherRoot;

  @NonNull
  public final LinearLayout launcherSocialButtons;

  @NonNull
  public final ConstraintLayout launcherVipCard;

  @NonNull
  public final ConstraintLayout loader;

  /**
   * Typed as the Lottie animation view, so the layout element with this id must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loaderProgress;

  @NonNull
  public final TextView loaderTitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout nickCard;

  @NonNull
  public final ConstraintLayout nickOverlay;

  @NonNull
  public final ImageView overlayBottom;

  /**
   * Declared as a plain View, so any view class in the layout satisfies this field's type check in
   * bind; code that needs a narrower type must cast it itself.
   */
  @NonNull
  public final View serverOnlineDot;

  /**
   * Start of three slot groups with the same shape: a container plus Bind, Clear, Icon and Nick
   * children, repeated for slot2 and slot3, each found by its own id.
   */
  @NonNull
  public final ConstraintLayout slot1;

  @NonNull
  public final ImageView slot1Bind;

  @NonNull
  public final ImageButton slot1Clear;

  @NonNull
  public final ImageView slot1Icon;

  @NonNull
  public final TextView slot1Nick;

  /**
   * Second slot group; it mirrors slot1 field for field, so a change to one slot's structure in
   * the layout has to be made to all three here.
   */
  @NonNull
  public final ConstraintLayout slot2;

  @NonNull
  public final ImageView slot2Bind;

  @NonNull
  public final ImageButton slot2Clear;

  @NonNull
  public final ImageView slot2Icon;

  @NonNull
  public final TextView slot2Nick;

  /**
   * Third and last slot group; no fourth slot exists in this class, so adding one to the layout
   * needs new fields, constructor parameters and lookups.
   */
  @NonNull
  public final ConstraintLayout slot3;

  @NonNull
  public final ImageView slot3Bind;

  @NonNull
  public final ImageButton slot3Clear;

  @NonNull
  public final ImageView slot3Icon;

  @NonNull
  public final TextView slot3Nick;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvCharacterNick;

  @NonNull
  public final TextView tvCharacterTitle;

  @NonNull
  public final TextView tvLoginBadge;

  @NonNull
  public final TextView tvLoginValue;

  @NonNull
  public final TextView tvNickNote;

  @NonNull
  public final TextView tvNickSub;

  @NonNull
  public final TextView tvNickTitle;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvOnlineLabel;

  @NonNull
  public final TextView tvVipDays;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final ConstraintLayout userLoginWrap;

  /**
   * Private, so bind is the only way to build an instance; it takes the root first and then each
   * view in the same order bind passes them, and a mismatch in that order would put a view of the
   * right type into the wrong field.
   */
  private LauncherMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarCard, @NonNull TextView badgeX3,
      @NonNull ConstraintLayout balanceCard, @NonNull ConstraintLayout balanceWrap,
      @NonNull ImageView btnBalancePlus, @NonNull ImageView btnChangeCharacter,
      @NonNull AppCompatButton btnLogout, @NonNull ImageView btnNickClose,
      @NonNull AppCompatButton btnNickSave, @NonNull AppCompatButton btnNickSendLogs,
      @NonNull AppCompatButton btnPlay, @NonNull ImageButton btnSupport,
      @NonNull ImageButton btnTg, @NonNull ImageButton btnVk, @NonNull TextView chipAdmin,
      @NonNull EditText etNickFirst, @NonNull EditText etNickLast, @NonNull ImageView ivNkBg,
      @NonNull ImageView ivNkIcon, @NonNull ImageView ivOnlineIcon, @NonNull ImageView ivVipIcon,
      @NonNull ConstraintLayout launcherCharacterCard,
      @NonNull ConstraintLayout launcherCharacterWrap, @NonNull ConstraintLayout launcherContent,
      @NonNull ConstraintLayout launcherMainCurrentServer,
      @NonNull TextView launcherMainCurrentServerName,
      @NonNull TextView launcherMainCurrentServerNum,
      @NonNull TextView launcherMainCurrentServerOnlineInfo,
      @NonNull ProgressBar launcherMainCurrentServerProgress,
      @NonNull ConstraintLayout launcherOnlineCard, @NonNull ConstraintLayout launcherRoot,
      @NonNull LinearLayout launcherSocialButtons, @NonNull ConstraintLayout launcherVipCard,
      @NonNull ConstraintLayout loader, @NonNull LottieAnimationView loaderProgress,
      @NonNull TextView loaderTitle, @NonNull ImageView logo, @NonNull ConstraintLayout nickCard,
      @NonNull ConstraintLayout nickOverlay, @NonNull ImageView overlayBottom,
      @NonNull View serverOnlineDot, @NonNull ConstraintLayout slot1, @NonNull ImageView slot1Bind,
      @NonNull ImageButton slot1Clear, @NonNull ImageView slot1Icon, @NonNull TextView slot1Nick,
      @NonNull ConstraintLayout slot2, @NonNull ImageView slot2Bind,
      @NonNull ImageButton slot2Clear, @NonNull ImageView slot2Icon, @NonNull TextView slot2Nick,
      @NonNull ConstraintLayout slot3, @NonNull ImageView slot3Bind,
      @NonNull ImageButton slot3Clear, @NonNull ImageView slot3Icon, @NonNull TextView slot3Nick,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvBalanceValue,
      @NonNull TextView tvCharacterNick, @NonNull TextView tvCharacterTitle,
      @NonNull TextView tvLoginBadge, @NonNull TextView tvLoginValue, @NonNull TextView tvNickNote,
      @NonNull TextView tvNickSub, @NonNull TextView tvNickTitle, @NonNull TextView tvOnlineCount,
      @NonNull TextView tvOnlineLabel, @NonNull TextView tvVipDays, @NonNull TextView tvVipTitle,
      @NonNull ConstraintLayout userLoginWrap) {
    // rootView is stored apart from the public fields because getRoot must return it; launcherRoot
    // later receives the same reference.
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.badgeX3 = badgeX3;
    this.balanceCard = balanceCard;
    this.balanceWrap = balanceWrap;
    this.btnBalancePlus = btnBalancePlus;
    this.btnChangeCharacter = btnChangeCharacter;
    this.btnLogout = btnLogout;
    this.btnNickClose = btnNickClose;
    this.btnNickSave = btnNickSave;
    this.btnNickSendLogs = btnNickSendLogs;
    this.btnPlay = btnPlay;
    this.btnSupport = btnSupport;
    this.btnTg = btnTg;
    this.btnVk = btnVk;
    this.chipAdmin = chipAdmin;
    this.etNickFirst = etNickFirst;
    this.etNickLast = etNickLast;
    this.ivNkBg = ivNkBg;
    this.ivNkIcon = ivNkIcon;
    this.ivOnlineIcon = ivOnlineIcon;
    this.ivVipIcon = ivVipIcon;
    this.launcherCharacterCard = launcherCharacterCard;
    this.launcherCharacterWrap = launcherCharacterWrap;
    this.launcherContent = launcherContent;
    this.launcherMainCurrentServer = launcherMainCurrentServer;
    this.launcherMainCurrentServerName = launcherMainCurrentServerName;
    this.launcherMainCurrentServerNum = launcherMainCurrentServerNum;
    this.launcherMainCurrentServerOnlineInfo = launcherMainCurrentServerOnlineInfo;
    this.launcherMainCurrentServerProgress = launcherMainCurrentServerProgress;
    this.launcherOnlineCard = launcherOnlineCard;
    this.launcherRoot = launcherRoot;
    this.launcherSocialButtons = launcherSocialButtons;
    this.launcherVipCard = launcherVipCard;
    this.loader = loader;
    this.loaderProgress = loaderProgress;
    this.loaderTitle = loaderTitle;
    this.logo = logo;
    this.nickCard = nickCard;
    this.nickOverlay = nickOverlay;
    this.overlayBottom = overlayBottom;
    this.serverOnlineDot = serverOnlineDot;
    this.slot1 = slot1;
    this.slot1Bind = slot1Bind;
    this.slot1Clear = slot1Clear;
    this.slot1Icon = slot1Icon;
    this.slot1Nick = slot1Nick;
    this.slot2 = slot2;
    this.slot2Bind = slot2Bind;
    this.slot2Clear = slot2Clear;
    this.slot2Icon = slot2Icon;
    this.slot2Nick = slot2Nick;
    this.slot3 = slot3;
    this.slot3Bind = slot3Bind;
    this.slot3Clear = slot3Clear;
    this.slot3Icon = slot3Icon;
    this.slot3Nick = slot3Nick;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceValue = tvBalanceValue;
    this.tvCharacterNick = tvCharacterNick;
    this.tvCharacterTitle = tvCharacterTitle;
    this.tvLoginBadge = tvLoginBadge;
    this.tvLoginValue = tvLoginValue;
    this.tvNickNote = tvNickNote;
    this.tvNickSub = tvNickSub;
    this.tvNickTitle = tvNickTitle;
    this.tvOnlineCount = tvOnlineCount;
    this.tvOnlineLabel = tvOnlineLabel;
    this.tvVipDays = tvVipDays;
    this.tvVipTitle = tvVipTitle;
    this.userLoginWrap = userLoginWrap;
  }

  /**
   * Fulfils the ViewBinding contract, for example as the view an Activity passes to setContentView
   * or a Fragment returns from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root that bind was given, with no lookup, so it is always non-null for a
    // constructed instance.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument overload when the parent's layout rules must apply.
   */
  @NonNull
  public static LauncherMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating with a null parent and false is the only combination that cannot reach
    // parent.addView, so this overload never dereferences a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; with true, the parent is
   * dereferenced to add the root and a null one throws a NullPointerException.
   */
  @NonNull
  public static LauncherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false even when the caller asked to attach, because
    // LayoutInflater returns the parent instead of the new view when it attaches; this way root is
    // always the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.launcher_main, parent, false);
    if (attachToParent) {
      // Attaching here, after inflate has already used the parent to build layout params, gives
      // the same result as attaching during inflation while keeping root pointed at the new view.
      parent.addView(root);
    }
    // bind runs after any attach, and its lookups search the inflated tree beneath root, so adding
    // it to the parent does not change which views are found.
    return bind(root);
  }

  /**
   * Usable on its own for a root inflated elsewhere, such as a view that is already on screen; the
   * view passed in must be the launcher_main root, since it is cast to ConstraintLayout and
   * searched for every id below.
   */
  @NonNull
  public static LauncherMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it; falling
    // off the end is impossible because the block ends in a return.
    missingId: {
      // Each step first stores the id and then looks it up; the id must be set before the lookup,
      // or an error would name the previous view instead of the missing one.
      id = R.id.avatarCard;
      // The lookup's result type is inferred from the local variable, so if the layout puts a
      // different class under this id, the assignment throws a ClassCastException instead of
      // returning null.
      ConstraintLayout avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.badgeX3;
      TextView badgeX3 = ViewBindings.findChildViewById(rootView, id);
      if (badgeX3 == null) {
        break missingId;
      }

      id = R.id.balanceCard;
      ConstraintLayout balanceCard = ViewBindings.findChildViewById(rootView, id);
      if (balanceCard == null) {
        break missingId;
      }

      id = R.id.balanceWrap;
      ConstraintLayout balanceWrap = ViewBindings.findChildViewById(rootView, id);
      if (balanceWrap == null) {
        break missingId;
      }

      id = R.id.btnBalancePlus;
      ImageView btnBalancePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnBalancePlus == null) {
        break missingId;
      }

      id = R.id.btnChangeCharacter;
      ImageView btnChangeCharacter = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCharacter == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnNickClose;
      ImageView btnNickClose = ViewBindings.findChildViewById(rootView, id);
      if (btnNickClose == null) {
        break missingId;
      }

      id = R.id.btnNickSave;
      AppCompatButton btnNickSave = ViewBindings.findChildViewById(rootView, id);
      if (btnNickSave == null) {
        break missingId;
      }

      id = R.id.btnNickSendLogs;
      AppCompatButton btnNickSendLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnNickSendLogs == null) {
        break missingId;
      }

      // This lookup uses btn_play, the layout's snake_case id, while the local and field use the
      // camelCase name btnPlay.
      id = R.id.btn_play;
      AppCompatButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      ImageButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnTg;
      ImageButton btnTg = ViewBindings.findChildViewById(rootView, id);
      if (btnTg == null) {
        break missingId;
      }

      id = R.id.btnVk;
      ImageButton btnVk = ViewBindings.findChildViewById(rootView, id);
      if (btnVk == null) {
        break missingId;
      }

      id = R.id.chipAdmin;
      TextView chipAdmin = ViewBindings.findChildViewById(rootView, id);
      if (chipAdmin == null) {
        break missingId;
      }

      id = R.id.etNickFirst;
      EditText etNickFirst = ViewBindings.findChildViewById(rootView, id);
      if (etNickFirst == null) {
        break missingId;
      }

      id = R.id.etNickLast;
      EditText etNickLast = ViewBindings.findChildViewById(rootView, id);
      if (etNickLast == null) {
        break missingId;
      }

      id = R.id.ivNkBg;
      ImageView ivNkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNkBg == null) {
        break missingId;
      }

      id = R.id.ivNkIcon;
      ImageView ivNkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNkIcon == null) {
        break missingId;
      }

      id = R.id.ivOnlineIcon;
      ImageView ivOnlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineIcon == null) {
        break missingId;
      }

      id = R.id.ivVipIcon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.launcherCharacterCard;
      ConstraintLayout launcherCharacterCard = ViewBindings.findChildViewById(rootView, id);
      if (launcherCharacterCard == null) {
        break missingId;
      }

      id = R.id.launcherCharacterWrap;
      ConstraintLayout launcherCharacterWrap = ViewBindings.findChildViewById(rootView, id);
      if (launcherCharacterWrap == null) {
        break missingId;
      }

      id = R.id.launcherContent;
      ConstraintLayout launcherContent = ViewBindings.findChildViewById(rootView, id);
      if (launcherContent == null) {
        break missingId;
      }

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

      // Another snake_case id; a missing view here is reported under the name
      // launcher_main_current_server_online_info, not the field name.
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

      id = R.id.launcherOnlineCard;
      ConstraintLayout launcherOnlineCard = ViewBindings.findChildViewById(rootView, id);
      if (launcherOnlineCard == null) {
        break missingId;
      }

      // No id check happens here: the root itself becomes launcherRoot, and if the root is not a
      // ConstraintLayout this cast throws a ClassCastException before any later lookup runs.
      ConstraintLayout launcherRoot = (ConstraintLayout) rootView;

      id = R.id.launcherSocialButtons;
      LinearLayout launcherSocialButtons = ViewBindings.findChildViewById(rootView, id);
      if (launcherSocialButtons == null) {
        break missingId;
      }

      id = R.id.launcherVipCard;
      ConstraintLayout launcherVipCard = ViewBindings.findChildViewById(rootView, id);
      if (launcherVipCard == null) {
        break missingId;
      }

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

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nickCard;
      ConstraintLayout nickCard = ViewBindings.findChildViewById(rootView, id);
      if (nickCard == null) {
        break missingId;
      }

      id = R.id.nickOverlay;
      ConstraintLayout nickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (nickOverlay == null) {
        break missingId;
      }

      id = R.id.overlayBottom;
      ImageView overlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (overlayBottom == null) {
        break missingId;
      }

      // The target type is plain View, so this step can fail only when the id is absent, never
      // because of the view's class.
      id = R.id.serverOnlineDot;
      View serverOnlineDot = ViewBindings.findChildViewById(rootView, id);
      if (serverOnlineDot == null) {
        break missingId;
      }

      // The three slot groups are checked in order, slot1 through slot3; if slot1 is missing,
      // nothing in slot2 or slot3 is checked, and the error names only slot1.
      id = R.id.slot1;
      ConstraintLayout slot1 = ViewBindings.findChildViewById(rootView, id);
      if (slot1 == null) {
        break missingId;
      }

      id = R.id.slot1Bind;
      ImageView slot1Bind = ViewBindings.findChildViewById(rootView, id);
      if (slot1Bind == null) {
        break missingId;
      }

      id = R.id.slot1Clear;
      ImageButton slot1Clear = ViewBindings.findChildViewById(rootView, id);
      if (slot1Clear == null) {
        break missingId;
      }

      id = R.id.slot1Icon;
      ImageView slot1Icon = ViewBindings.findChildViewById(rootView, id);
      if (slot1Icon == null) {
        break missingId;
      }

      id = R.id.slot1Nick;
      TextView slot1Nick = ViewBindings.findChildViewById(rootView, id);
      if (slot1Nick == null) {
        break missingId;
      }

      id = R.id.slot2;
      ConstraintLayout slot2 = ViewBindings.findChildViewById(rootView, id);
      if (slot2 == null) {
        break missingId;
      }

      id = R.id.slot2Bind;
      ImageView slot2Bind = ViewBindings.findChildViewById(rootView, id);
      if (slot2Bind == null) {
        break missingId;
      }

      id = R.id.slot2Clear;
      ImageButton slot2Clear = ViewBindings.findChildViewById(rootView, id);
      if (slot2Clear == null) {
        break missingId;
      }

      id = R.id.slot2Icon;
      ImageView slot2Icon = ViewBindings.findChildViewById(rootView, id);
      if (slot2Icon == null) {
        break missingId;
      }

      id = R.id.slot2Nick;
      TextView slot2Nick = ViewBindings.findChildViewById(rootView, id);
      if (slot2Nick == null) {
        break missingId;
      }

      id = R.id.slot3;
      ConstraintLayout slot3 = ViewBindings.findChildViewById(rootView, id);
      if (slot3 == null) {
        break missingId;
      }

      id = R.id.slot3Bind;
      ImageView slot3Bind = ViewBindings.findChildViewById(rootView, id);
      if (slot3Bind == null) {
        break missingId;
      }

      id = R.id.slot3Clear;
      ImageButton slot3Clear = ViewBindings.findChildViewById(rootView, id);
      if (slot3Clear == null) {
        break missingId;
      }

      id = R.id.slot3Icon;
      ImageView slot3Icon = ViewBindings.findChildViewById(rootView, id);
      if (slot3Icon == null) {
        break missingId;
      }

      id = R.id.slot3Nick;
      TextView slot3Nick = ViewBindings.findChildViewById(rootView, id);
      if (slot3Nick == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvBalanceValue;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tvCharacterNick;
      TextView tvCharacterNick = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterNick == null) {
        break missingId;
      }

      id = R.id.tvCharacterTitle;
      TextView tvCharacterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterTitle == null) {
        break missingId;
      }

      id = R.id.tvLoginBadge;
      TextView tvLoginBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBadge == null) {
        break missingId;
      }

      id = R.id.tvLoginValue;
      TextView tvLoginValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginValue == null) {
        break missingId;
      }

      id = R.id.tvNickNote;
      TextView tvNickNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNote == null) {
        break missingId;
      }

      id = R.id.tvNickSub;
      TextView tvNickSub = ViewBindings.findChildViewById(rootView, id);
      if (tvNickSub == null) {
        break missingId;
      }

      id = R.id.tvNickTitle;
      TextView tvNickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNickTitle == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tvOnlineLabel;
      TextView tvOnlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineLabel == null) {
        break missingId;
      }

      id = R.id.tvVipDays;
      TextView tvVipDays = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDays == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the line after it means all lookups succeeded, so every
      // argument to the constructor is non-null.
      id = R.id.userLoginWrap;
      ConstraintLayout userLoginWrap = ViewBindings.findChildViewById(rootView, id);
      if (userLoginWrap == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; this cannot fail here, because the
      // same cast already succeeded when launcherRoot was set.
      return new LauncherMainBinding((ConstraintLayout) rootView, avatarCard, badgeX3, balanceCard,
          balanceWrap, btnBalancePlus, btnChangeCharacter, btnLogout, btnNickClose, btnNickSave,
          btnNickSendLogs, btnPlay, btnSupport, btnTg, btnVk, chipAdmin, etNickFirst, etNickLast,
          ivNkBg, ivNkIcon, ivOnlineIcon, ivVipIcon, launcherCharacterCard, launcherCharacterWrap,
          launcherContent, launcherMainCurrentServer, launcherMainCurrentServerName,
          launcherMainCurrentServerNum, launcherMainCurrentServerOnlineInfo,
          launcherMainCurrentServerProgress, launcherOnlineCard, launcherRoot,
          launcherSocialButtons, launcherVipCard, loader, loaderProgress, loaderTitle, logo,
          nickCard, nickOverlay, overlayBottom, serverOnlineDot, slot1, slot1Bind, slot1Clear,
          slot1Icon, slot1Nick, slot2, slot2Bind, slot2Clear, slot2Icon, slot2Nick, slot3, slot3Bind,
          slot3Clear, slot3Icon, slot3Nick, tvBalanceTitle, tvBalanceValue, tvCharacterNick,
          tvCharacterTitle, tvLoginBadge, tvLoginValue, tvNickNote, tvNickSub, tvNickTitle,
          tvOnlineCount, tvOnlineLabel, tvVipDays, tvVipTitle, userLoginWrap);
    }
    // Reached only through a break, with id still holding the first id that was not found;
    // getResourceName turns it into the full resource name, so the message shows the readable name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the missing name ends the binding outright; for example, a
    // layout without slot2Clear fails here with that id's name, and no partial object is ever
    // returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
