/*
 * Wraps the hud layout's view tree in one object with a typed field for each named widget, so
 * callers reach HUD views without repeated lookups. inflate builds the tree from R.layout.hud,
 * attaches it to a parent if asked, and passes the root to bind. bind looks up each required child
 * by id, stopping at the first one not found and throwing NullPointerException naming that id. If
 * all are found, bind hands them to the private constructor. The fields are final and set once,
 * and the root view fills both rootView and hud.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;

/**
 * Instances come only from bind, directly or through inflate, so a HudBinding always holds
 * non-null references to all its views. It keeps references only and has no mutable state.
 */
public final class HudBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind passes the same object in as hud, so both
   * fields point at one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout armorContainer;

  @NonNull
  public final TextView armorCount;

  @NonNull
  public final ImageView armorIcon;

  @NonNull
  public final ImageView cartridgeBg;

  @NonNull
  public final TextView cartridgeCount;

  /**
   * A Guideline is a View subclass, so it is looked up and null-checked like any other widget,
   * even though it is only a positioning aid inside ConstraintLayout.
   */
  @NonNull
  public final Guideline chatVerticalLine;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final TextView currentServerAndId;

  @NonNull
  public final TextView dateTime;

  /**
   * The only container typed as LinearLayout. The layout entry with id gps_container must be a
   * LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout gpsContainer;

  @NonNull
  public final ImageView gpsIcon;

  @NonNull
  public final TextView gpsMetersLeft;

  @NonNull
  public final ConstraintLayout hpContainer;

  @NonNull
  public final TextView hpCount;

  @NonNull
  public final ImageView hpIcon;

  /**
   * Not looked up by id. bind casts the root itself, so this is the same object getRoot returns
   * and it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout hud;

  @NonNull
  public final ImageView hudMoneyIconBg;

  @NonNull
  public final ConstraintLayout hudTimerContainer;

  @NonNull
  public final ImageView husShopRedCircle;

  @NonNull
  public final TextView idAndNick;

  @NonNull
  public final ConstraintLayout inventoryBtn;

  @NonNull
  public final ImageView inventoryBtnIcon;

  @NonNull
  public final ConstraintLayout menuBtn;

  @NonNull
  public final ImageView menuBtnIcon;

  @NonNull
  public final ConstraintLayout moneyContainer;

  @NonNull
  public final TextView moneyCount;

  /**
   * Declared as TextView, like moneyPlusIcon, so the matching layout entries must be TextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView moneyCountIcon;

  @NonNull
  public final ImageView moneyPlusBg;

  @NonNull
  public final ConstraintLayout moneyPlusContainer;

  @NonNull
  public final TextView moneyPlusCount;

  @NonNull
  public final TextView moneyPlusIcon;

  @NonNull
  public final ConstraintLayout questBtn;

  @NonNull
  public final ImageView questBtnIcon;

  @NonNull
  public final ImageView radarDisk;

  @NonNull
  public final ImageView serverLogo;

  @NonNull
  public final TextView serverNumber;

  @NonNull
  public final ConstraintLayout shopBtn;

  @NonNull
  public final ImageView shopBtnIcon;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final ImageView star6;

  @NonNull
  public final ConstraintLayout starsContainer;

  @NonNull
  public final Guideline startHudHLine;

  @NonNull
  public final Guideline startHudVLine;

  @NonNull
  public final ConstraintLayout tabletBtn;

  @NonNull
  public final ImageView tabletBtnIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView voiceBtn;

  @NonNull
  public final ImageView weapon;

  @NonNull
  public final ConstraintLayout weaponContainer;

  /**
   * Private, so bind is the only caller. Several neighbouring parameters share a type, such as
   * star1 to star6, so the argument order in bind must match this parameter order exactly or
   * fields are silently wired to the wrong views.
   */
  private HudBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout armorContainer,
      @NonNull TextView armorCount, @NonNull ImageView armorIcon, @NonNull ImageView cartridgeBg,
      @NonNull TextView cartridgeCount, @NonNull Guideline chatVerticalLine,
      @NonNull ImageView clockIcon, @NonNull TextView currentServerAndId,
      @NonNull TextView dateTime, @NonNull LinearLayout gpsContainer, @NonNull ImageView gpsIcon,
      @NonNull TextView gpsMetersLeft, @NonNull ConstraintLayout hpContainer,
      @NonNull TextView hpCount, @NonNull ImageView hpIcon, @NonNull ConstraintLayout hud,
      @NonNull ImageView hudMoneyIconBg, @NonNull ConstraintLayout hudTimerContainer,
      @NonNull ImageView husShopRedCircle, @NonNull TextView idAndNick,
      @NonNull ConstraintLayout inventoryBtn, @NonNull ImageView inventoryBtnIcon,
      @NonNull ConstraintLayout menuBtn, @NonNull ImageView menuBtnIcon,
      @NonNull ConstraintLayout moneyContainer, @NonNull TextView moneyCount,
      @NonNull TextView moneyCountIcon, @NonNull ImageView moneyPlusBg,
      @NonNull ConstraintLayout moneyPlusContainer, @NonNull TextView moneyPlusCount,
      @NonNull TextView moneyPlusIcon, @NonNull ConstraintLayout questBtn,
      @NonNull ImageView questBtnIcon, @NonNull ImageView radarDisk, @NonNull ImageView serverLogo,
      @NonNull TextView serverNumber, @NonNull ConstraintLayout shopBtn,
      @NonNull ImageView shopBtnIcon, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull ImageView star6, @NonNull ConstraintLayout starsContainer,
      @NonNull Guideline startHudHLine, @NonNull Guideline startHudVLine,
      @NonNull ConstraintLayout tabletBtn, @NonNull ImageView tabletBtnIcon,
      @NonNull TextView tvDate, @NonNull ImageView voiceBtn, @NonNull ImageView weapon,
      @NonNull ConstraintLayout weaponContainer) {
    // bind passes the cast root view both here and as hud, so rootView and hud are the same
    // object.
    this.rootView = rootView;
    this.armorContainer = armorContainer;
    this.armorCount = armorCount;
    this.armorIcon = armorIcon;
    this.cartridgeBg = cartridgeBg;
    this.cartridgeCount = cartridgeCount;
    this.chatVerticalLine = chatVerticalLine;
    this.clockIcon = clockIcon;
    this.currentServerAndId = currentServerAndId;
    this.dateTime = dateTime;
    this.gpsContainer = gpsContainer;
    this.gpsIcon = gpsIcon;
    this.gpsMetersLeft = gpsMetersLeft;
    this.hpContainer = hpContainer;
    this.hpCount = hpCount;
    this.hpIcon = hpIcon;
    this.hud = hud;
    this.hudMoneyIconBg = hudMoneyIconBg;
    this.hudTimerContainer = hudTimerContainer;
    this.husShopRedCircle = husShopRedCircle;
    this.idAndNick = idAndNick;
    this.inventoryBtn = inventoryBtn;
    this.inventoryBtnIcon = inventoryBtnIcon;
    this.menuBtn = menuBtn;
    this.menuBtnIcon = menuBtnIcon;
    this.moneyContainer = moneyContainer;
    this.moneyCount = moneyCount;
    this.moneyCountIcon = moneyCountIcon;
    this.moneyPlusBg = moneyPlusBg;
    this.moneyPlusContainer = moneyPlusContainer;
    this.moneyPlusCount = moneyPlusCount;
    this.moneyPlusIcon = moneyPlusIcon;
    this.questBtn = questBtn;
    this.questBtnIcon = questBtnIcon;
    this.radarDisk = radarDisk;
    this.serverLogo = serverLogo;
    this.serverNumber = serverNumber;
    this.shopBtn = shopBtn;
    this.shopBtnIcon = shopBtnIcon;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.star6 = star6;
    this.starsContainer = starsContainer;
    this.startHudHLine = startHudHLine;
    this.startHudVLine = startHudVLine;
    this.tabletBtn = tabletBtn;
    this.tabletBtnIcon = tabletBtnIcon;
    this.tvDate = tvDate;
    this.voiceBtn = voiceBtn;
    this.weapon = weapon;
    this.weaponContainer = weaponContainer;
  }

  /**
   * Returns the root as a ConstraintLayout rather than a plain View, since bind requires the root
   * to be one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. With no parent, LayoutInflater cannot build layout
   * params for the root, so the root's own layout attributes are not applied until the caller adds
   * it to a container.
   */
  @NonNull
  public static HudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below. The parent is still
    // passed so the inflater can create layout params from it. Inflating this way returns the
    // layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.hud, parent, false);
    // Setting attachToParent to true needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment. bind searches under root, so whether root has a parent does not
    // change what it finds.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout and must contain every required id. The
   * order of checks decides the error. If armor_container is missing, the NullPointerException is
   * thrown before the ConstraintLayout cast is reached, even when the root has the wrong type.
   */
  @NonNull
  public static HudBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.armor_container;
      // Returns null when no view with the id exists under rootView, which the check below turns
      // into a break. The result type is inferred from the variable, so a view of a different
      // class fails with ClassCastException at this assignment, not with the missing-view message.
      ConstraintLayout armorContainer = ViewBindings.findChildViewById(rootView, id);
      if (armorContainer == null) {
        break missingId;
      }

      // Lookups run in a fixed order. When several views are missing, the one reported is
      // whichever comes first. For example, if both armor_count and star_3 are absent, the message
      // names armor_count.
      id = R.id.armor_count;
      TextView armorCount = ViewBindings.findChildViewById(rootView, id);
      if (armorCount == null) {
        break missingId;
      }

      id = R.id.armor_icon;
      ImageView armorIcon = ViewBindings.findChildViewById(rootView, id);
      if (armorIcon == null) {
        break missingId;
      }

      id = R.id.cartridge_bg;
      ImageView cartridgeBg = ViewBindings.findChildViewById(rootView, id);
      if (cartridgeBg == null) {
        break missingId;
      }

      id = R.id.cartridge_count;
      TextView cartridgeCount = ViewBindings.findChildViewById(rootView, id);
      if (cartridgeCount == null) {
        break missingId;
      }

      id = R.id.chat_vertical_line;
      Guideline chatVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (chatVerticalLine == null) {
        break missingId;
      }

      id = R.id.clock_icon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.current_server_and_id;
      TextView currentServerAndId = ViewBindings.findChildViewById(rootView, id);
      if (currentServerAndId == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.gps_container;
      LinearLayout gpsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gpsContainer == null) {
        break missingId;
      }

      id = R.id.gps_icon;
      ImageView gpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (gpsIcon == null) {
        break missingId;
      }

      id = R.id.gps_meters_left;
      TextView gpsMetersLeft = ViewBindings.findChildViewById(rootView, id);
      if (gpsMetersLeft == null) {
        break missingId;
      }

      id = R.id.hp_container;
      ConstraintLayout hpContainer = ViewBindings.findChildViewById(rootView, id);
      if (hpContainer == null) {
        break missingId;
      }

      id = R.id.hp_count;
      TextView hpCount = ViewBindings.findChildViewById(rootView, id);
      if (hpCount == null) {
        break missingId;
      }

      id = R.id.hp_icon;
      ImageView hpIcon = ViewBindings.findChildViewById(rootView, id);
      if (hpIcon == null) {
        break missingId;
      }

      // Casts the root instead of searching for it, so no id is set and this step cannot break. If
      // rootView is not a ConstraintLayout, this line throws ClassCastException. That only happens
      // once the fifteen lookups above have all succeeded.
      ConstraintLayout hud = (ConstraintLayout) rootView;

      // Lookups by id resume here. id still held hp_icon from the step above, but that value is
      // replaced before it could be reported.
      id = R.id.hud_money_icon_bg;
      ImageView hudMoneyIconBg = ViewBindings.findChildViewById(rootView, id);
      if (hudMoneyIconBg == null) {
        break missingId;
      }

      id = R.id.hud_timer_container;
      ConstraintLayout hudTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (hudTimerContainer == null) {
        break missingId;
      }

      id = R.id.hus_shop_red_circle;
      ImageView husShopRedCircle = ViewBindings.findChildViewById(rootView, id);
      if (husShopRedCircle == null) {
        break missingId;
      }

      id = R.id.id_and_nick;
      TextView idAndNick = ViewBindings.findChildViewById(rootView, id);
      if (idAndNick == null) {
        break missingId;
      }

      id = R.id.inventory_btn;
      ConstraintLayout inventoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (inventoryBtn == null) {
        break missingId;
      }

      id = R.id.inventory_btn_icon;
      ImageView inventoryBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (inventoryBtnIcon == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ConstraintLayout menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.menu_btn_icon;
      ImageView menuBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnIcon == null) {
        break missingId;
      }

      id = R.id.money_container;
      ConstraintLayout moneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (moneyContainer == null) {
        break missingId;
      }

      id = R.id.money_count;
      TextView moneyCount = ViewBindings.findChildViewById(rootView, id);
      if (moneyCount == null) {
        break missingId;
      }

      id = R.id.money_count_icon;
      TextView moneyCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyCountIcon == null) {
        break missingId;
      }

      id = R.id.money_plus_bg;
      ImageView moneyPlusBg = ViewBindings.findChildViewById(rootView, id);
      if (moneyPlusBg == null) {
        break missingId;
      }

      id = R.id.money_plus_container;
      ConstraintLayout moneyPlusContainer = ViewBindings.findChildViewById(rootView, id);
      if (moneyPlusContainer == null) {
        break missingId;
      }

      id = R.id.money_plus_count;
      TextView moneyPlusCount = ViewBindings.findChildViewById(rootView, id);
      if (moneyPlusCount == null) {
        break missingId;
      }

      id = R.id.money_plus_icon;
      TextView moneyPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyPlusIcon == null) {
        break missingId;
      }

      id = R.id.quest_btn;
      ConstraintLayout questBtn = ViewBindings.findChildViewById(rootView, id);
      if (questBtn == null) {
        break missingId;
      }

      id = R.id.quest_btn_icon;
      ImageView questBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (questBtnIcon == null) {
        break missingId;
      }

      id = R.id.radar_disk;
      ImageView radarDisk = ViewBindings.findChildViewById(rootView, id);
      if (radarDisk == null) {
        break missingId;
      }

      id = R.id.server_logo;
      ImageView serverLogo = ViewBindings.findChildViewById(rootView, id);
      if (serverLogo == null) {
        break missingId;
      }

      id = R.id.server_number;
      TextView serverNumber = ViewBindings.findChildViewById(rootView, id);
      if (serverNumber == null) {
        break missingId;
      }

      id = R.id.shop_btn;
      ConstraintLayout shopBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopBtn == null) {
        break missingId;
      }

      id = R.id.shop_btn_icon;
      ImageView shopBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopBtnIcon == null) {
        break missingId;
      }

      // Each star is a separate field with its own id, star_1 through star_6. A seventh star would
      // need a field, a constructor parameter, a lookup and an argument.
      id = R.id.star_1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.star_6;
      ImageView star6 = ViewBindings.findChildViewById(rootView, id);
      if (star6 == null) {
        break missingId;
      }

      id = R.id.stars_container;
      ConstraintLayout starsContainer = ViewBindings.findChildViewById(rootView, id);
      if (starsContainer == null) {
        break missingId;
      }

      id = R.id.start_hud_h_line;
      Guideline startHudHLine = ViewBindings.findChildViewById(rootView, id);
      if (startHudHLine == null) {
        break missingId;
      }

      id = R.id.start_hud_v_line;
      Guideline startHudVLine = ViewBindings.findChildViewById(rootView, id);
      if (startHudVLine == null) {
        break missingId;
      }

      id = R.id.tablet_btn;
      ConstraintLayout tabletBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabletBtn == null) {
        break missingId;
      }

      id = R.id.tablet_btn_icon;
      ImageView tabletBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabletBtnIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // This id is written in camelCase as voiceBtn, unlike the snake_case ids around it. The
      // layout must use that exact spelling.
      id = R.id.voiceBtn;
      ImageView voiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtn == null) {
        break missingId;
      }

      id = R.id.weapon;
      ImageView weapon = ViewBindings.findChildViewById(rootView, id);
      if (weapon == null) {
        break missingId;
      }

      id = R.id.weapon_container;
      ConstraintLayout weaponContainer = ViewBindings.findChildViewById(rootView, id);
      if (weaponContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast to ConstraintLayout
      // again for rootView, and the result is the same object already held in hud.
      return new HudBinding((ConstraintLayout) rootView, armorContainer, armorCount, armorIcon,
          cartridgeBg, cartridgeCount, chatVerticalLine, clockIcon, currentServerAndId, dateTime,
          gpsContainer, gpsIcon, gpsMetersLeft, hpContainer, hpCount, hpIcon, hud, hudMoneyIconBg,
          hudTimerContainer, husShopRedCircle, idAndNick, inventoryBtn, inventoryBtnIcon, menuBtn,
          menuBtnIcon, moneyContainer, moneyCount, moneyCountIcon, moneyPlusBg, moneyPlusContainer,
          moneyPlusCount, moneyPlusIcon, questBtn, questBtnIcon, radarDisk, serverLogo,
          serverNumber, shopBtn, shopBtnIcon, star1, star2, star3, star4, star5, star6,
          starsContainer, startHudHLine, startHudVLine, tabletBtn, tabletBtnIcon, tvDate, voiceBtn,
          weapon, weaponContainer);
    }
    // id still holds the lookup that failed, because each step sets it before searching.
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.belvenix.mobile:id/armor_count".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Others further down the order show up one at a
    // time, as each earlier one is added to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
