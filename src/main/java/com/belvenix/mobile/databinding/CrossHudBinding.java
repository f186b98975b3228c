/*
 * Holds typed references to the views of the cross_hud layout, so callers reach each HUD view
 * without doing their own id lookups. The inflate methods build R.layout.cross_hud and pass its
 * root to bind. bind resolves every required child by id in a fixed order and hands them all to
 * the private constructor, so a binding exists only once every required view was found. The
 * constructor also resolves three more views with an unchecked lookup. getRoot and the hud field
 * both return the root ConstraintLayout that bind received.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.belvenix.mobile.R;

/**
 * Each instance belongs to one inflated view tree, and every field is final and set once in the
 * constructor. To bind a different tree, call bind or inflate again rather than reusing an
 * instance.
 */
public final class CrossHudBinding implements ViewBinding {
  /**
   * This is the view passed to bind and returned by getRoot; it is the same object as the public
   * hud field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * armorContainer through armorProgress are the five views of the armor indicator. The food and
   * hp fields below repeat the same five views: container, count text, icon, inner image and
   * circular progress.
   */
  @NonNull
  public final FrameLayout armorContainer;

  @NonNull
  public final TextView armorCount;

  @NonNull
  public final ImageView armorIcon;

  @NonNull
  public final ImageView armorInner;

  @NonNull
  public final CircularProgressIndicator armorProgress;

  @NonNull
  public final ConstraintLayout chatFeedContainer;

  /**
   * This class sets no adapter or layout manager on this RecyclerView, so whoever owns the binding
   * must supply both before any items show.
   */
  @NonNull
  public final RecyclerView chatFeedList;

  @NonNull
  public final ImageView fistBg;

  @NonNull
  public final FrameLayout fistContainer;

  @NonNull
  public final ImageView fistIcon;

  @NonNull
  public final FrameLayout foodContainer;

  @NonNull
  public final TextView foodCount;

  @NonNull
  public final ImageView foodIcon;

  @NonNull
  public final ImageView foodInner;

  @NonNull
  public final CircularProgressIndicator foodProgress;

  @NonNull
  public final FrameLayout hpContainer;

  @NonNull
  public final TextView hpCount;

  @NonNull
  public final ImageView hpIcon;

  @NonNull
  public final ImageView hpInner;

  @NonNull
  public final CircularProgressIndicator hpProgress;

  /**
   * bind does not look this up by id; it casts the root view itself to ConstraintLayout, so hud
   * and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout hud;

  @NonNull
  public final LinearLayout hudBottomInfo;

  @NonNull
  public final TextView hudDate;

  @NonNull
  public final ImageView hudDateIcon;

  @NonNull
  public final ImageView hudLogo;

  @NonNull
  public final TextView hudNickId;

  @NonNull
  public final TextView hudTime;

  @NonNull
  public final ImageView hudUserIcon;

  @NonNull
  public final FrameLayout menuCircle;

  @NonNull
  public final ImageView menuCircleIcon;

  @NonNull
  public final ConstraintLayout moneyContainer;

  @NonNull
  public final TextView moneyCount;

  @NonNull
  public final ImageView moneyIcon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View radarAnchorCenter;

  @NonNull
  public final ImageView radarDisk;

  /**
   * star2 through star6 are five separately bound star images, matching ids star_2 to star_6;
   * their parent group is bound on its own as starsContainer.
   */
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
  public final ConstraintLayout topRightBar;

  /**
   * This is bound from R.id.voiceBtn, which is camelCase, unlike the snake_case ids of the other
   * fields. Renaming that id in the layout must be matched in bind.
   */
  @NonNull
  public final ImageView voiceBtn;

  /** The ammo views of cross_hud, which HudManager looks up by these names. */
  public final View radarCartridgesBg, radarCartridgesIc;
  public final TextView radarCartridgesCount;

  /**
   * Only bind calls this, after every argument was found. The parameter order must match the call
   * at the end of bind exactly, because many neighbouring parameters share a type, such as
   * ImageView or TextView, and a swap would still compile.
   */
  private CrossHudBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout armorContainer,
      @NonNull TextView armorCount, @NonNull ImageView armorIcon, @NonNull ImageView armorInner,
      @NonNull CircularProgressIndicator armorProgress,
      @NonNull ConstraintLayout chatFeedContainer, @NonNull RecyclerView chatFeedList,
      @NonNull ImageView fistBg, @NonNull FrameLayout fistContainer, @NonNull ImageView fistIcon,
      @NonNull FrameLayout foodContainer, @NonNull TextView foodCount, @NonNull ImageView foodIcon,
      @NonNull ImageView foodInner, @NonNull CircularProgressIndicator foodProgress,
      @NonNull FrameLayout hpContainer, @NonNull TextView hpCount, @NonNull ImageView hpIcon,
      @NonNull ImageView hpInner, @NonNull CircularProgressIndicator hpProgress,
      @NonNull ConstraintLayout hud, @NonNull LinearLayout hudBottomInfo, @NonNull TextView hudDate,
      @NonNull ImageView hudDateIcon, @NonNull ImageView hudLogo, @NonNull TextView hudNickId,
      @NonNull TextView hudTime, @NonNull ImageView hudUserIcon, @NonNull FrameLayout menuCircle,
      @NonNull ImageView menuCircleIcon, @NonNull ConstraintLayout moneyContainer,
      @NonNull TextView moneyCount, @NonNull ImageView moneyIcon,
      @NonNull View radarAnchorCenter, @NonNull ImageView radarDisk, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull ImageView star6, @NonNull ConstraintLayout starsContainer,
      @NonNull ConstraintLayout topRightBar, @NonNull ImageView voiceBtn) {
    this.rootView = rootView;
    this.armorContainer = armorContainer;
    this.armorCount = armorCount;
    this.armorIcon = armorIcon;
    this.armorInner = armorInner;
    this.armorProgress = armorProgress;
    this.chatFeedContainer = chatFeedContainer;
    this.chatFeedList = chatFeedList;
    this.fistBg = fistBg;
    this.fistContainer = fistContainer;
    this.fistIcon = fistIcon;
    this.foodContainer = foodContainer;
    this.foodCount = foodCount;
    this.foodIcon = foodIcon;
    this.foodInner = foodInner;
    this.foodProgress = foodProgress;
    this.hpContainer = hpContainer;
    this.hpCount = hpCount;
    this.hpIcon = hpIcon;
    this.hpInner = hpInner;
    this.hpProgress = hpProgress;
    this.hud = hud;
    this.hudBottomInfo = hudBottomInfo;
    this.hudDate = hudDate;
    this.hudDateIcon = hudDateIcon;
    this.hudLogo = hudLogo;
    this.hudNickId = hudNickId;
    this.hudTime = hudTime;
    this.hudUserIcon = hudUserIcon;
    this.menuCircle = menuCircle;
    this.menuCircleIcon = menuCircleIcon;
    this.moneyContainer = moneyContainer;
    this.moneyCount = moneyCount;
    this.moneyIcon = moneyIcon;
    this.radarAnchorCenter = radarAnchorCenter;
    this.radarDisk = radarDisk;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.star6 = star6;
    this.starsContainer = starsContainer;
    this.topRightBar = topRightBar;
    this.voiceBtn = voiceBtn;
    // This runs after all other fields are set. findViewById searches rootView and its descendants
    // and returns null instead of throwing when the id is absent, so a missing ammo view never
    // stops construction.
    this.radarCartridgesBg = rootView.findViewById(R.id.radar_cartridges_bg);
    this.radarCartridgesIc = rootView.findViewById(R.id.radar_cartridges_ic);
    this.radarCartridgesCount = rootView.findViewById(R.id.radar_cartridges_count);
  }

  /**
   * This satisfies ViewBinding. The value is the view that was given to bind; when called through
   * inflate, it is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static CrossHudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static CrossHudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. Attaching is done
    // separately below, which means bind always receives the layout's own root and not the parent,
    // as inflating with attachment would return.
    View root = inflater.inflate(R.layout.cross_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This also works on a view inflated elsewhere, as long as it is the root of cross_hud: that
   * root must be a ConstraintLayout, or the cast for hud throws ClassCastException.
   */
  @NonNull
  public static CrossHudBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the lookup; its id is reported below.
    int id;
    // Each lookup first stores its id in id, and a null result breaks out to the code after this
    // labeled block, which turns that id into the error. Example: if armor_icon is absent,
    // armor_container and armor_count succeed, id is left at R.id.armor_icon, and the exception
    // names armor_icon.
    missingId: {
      id = R.id.armor_container;
      FrameLayout armorContainer = ViewBindings.findChildViewById(rootView, id);
      if (armorContainer == null) {
        break missingId;
      }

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

      id = R.id.armor_inner;
      ImageView armorInner = ViewBindings.findChildViewById(rootView, id);
      if (armorInner == null) {
        break missingId;
      }

      id = R.id.armor_progress;
      CircularProgressIndicator armorProgress = ViewBindings.findChildViewById(rootView, id);
      if (armorProgress == null) {
        break missingId;
      }

      id = R.id.chat_feed_container;
      ConstraintLayout chatFeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatFeedContainer == null) {
        break missingId;
      }

      id = R.id.chat_feed_list;
      RecyclerView chatFeedList = ViewBindings.findChildViewById(rootView, id);
      if (chatFeedList == null) {
        break missingId;
      }

      id = R.id.fist_bg;
      ImageView fistBg = ViewBindings.findChildViewById(rootView, id);
      if (fistBg == null) {
        break missingId;
      }

      id = R.id.fist_container;
      FrameLayout fistContainer = ViewBindings.findChildViewById(rootView, id);
      if (fistContainer == null) {
        break missingId;
      }

      id = R.id.fist_icon;
      ImageView fistIcon = ViewBindings.findChildViewById(rootView, id);
      if (fistIcon == null) {
        break missingId;
      }

      id = R.id.food_container;
      FrameLayout foodContainer = ViewBindings.findChildViewById(rootView, id);
      if (foodContainer == null) {
        break missingId;
      }

      id = R.id.food_count;
      TextView foodCount = ViewBindings.findChildViewById(rootView, id);
      if (foodCount == null) {
        break missingId;
      }

      id = R.id.food_icon;
      ImageView foodIcon = ViewBindings.findChildViewById(rootView, id);
      if (foodIcon == null) {
        break missingId;
      }

      id = R.id.food_inner;
      ImageView foodInner = ViewBindings.findChildViewById(rootView, id);
      if (foodInner == null) {
        break missingId;
      }

      id = R.id.food_progress;
      CircularProgressIndicator foodProgress = ViewBindings.findChildViewById(rootView, id);
      if (foodProgress == null) {
        break missingId;
      }

      id = R.id.hp_container;
      FrameLayout hpContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.hp_inner;
      ImageView hpInner = ViewBindings.findChildViewById(rootView, id);
      if (hpInner == null) {
        break missingId;
      }

      id = R.id.hp_progress;
      CircularProgressIndicator hpProgress = ViewBindings.findChildViewById(rootView, id);
      if (hpProgress == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.hp_progress. A root that is not a
      // ConstraintLayout fails at this cast with ClassCastException, not with the missing-view
      // message.
      ConstraintLayout hud = (ConstraintLayout) rootView;

      id = R.id.hud_bottom_info;
      LinearLayout hudBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (hudBottomInfo == null) {
        break missingId;
      }

      id = R.id.hud_date;
      TextView hudDate = ViewBindings.findChildViewById(rootView, id);
      if (hudDate == null) {
        break missingId;
      }

      id = R.id.hud_date_icon;
      ImageView hudDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (hudDateIcon == null) {
        break missingId;
      }

      id = R.id.hud_logo;
      ImageView hudLogo = ViewBindings.findChildViewById(rootView, id);
      if (hudLogo == null) {
        break missingId;
      }

      id = R.id.hud_nick_id;
      TextView hudNickId = ViewBindings.findChildViewById(rootView, id);
      if (hudNickId == null) {
        break missingId;
      }

      id = R.id.hud_time;
      TextView hudTime = ViewBindings.findChildViewById(rootView, id);
      if (hudTime == null) {
        break missingId;
      }

      id = R.id.hud_user_icon;
      ImageView hudUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (hudUserIcon == null) {
        break missingId;
      }

      id = R.id.menu_circle;
      FrameLayout menuCircle = ViewBindings.findChildViewById(rootView, id);
      if (menuCircle == null) {
        break missingId;
      }

      id = R.id.menu_circle_icon;
      ImageView menuCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuCircleIcon == null) {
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

      id = R.id.money_icon;
      ImageView moneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyIcon == null) {
        break missingId;
      }

      id = R.id.radar_anchor_center;
      View radarAnchorCenter = ViewBindings.findChildViewById(rootView, id);
      if (radarAnchorCenter == null) {
        break missingId;
      }

      id = R.id.radar_disk;
      ImageView radarDisk = ViewBindings.findChildViewById(rootView, id);
      if (radarDisk == null) {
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

      id = R.id.top_right_bar;
      ConstraintLayout topRightBar = ViewBindings.findChildViewById(rootView, id);
      if (topRightBar == null) {
        break missingId;
      }

      id = R.id.voiceBtn;
      ImageView voiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtn == null) {
        break missingId;
      }

      // This line is reached only when every required lookup succeeded. rootView is cast again,
      // for the private root field.
      return new CrossHudBinding((ConstraintLayout) rootView, armorContainer, armorCount, armorIcon,
          armorInner, armorProgress, chatFeedContainer, chatFeedList, fistBg, fistContainer,
          fistIcon, foodContainer, foodCount, foodIcon, foodInner, foodProgress, hpContainer,
          hpCount, hpIcon, hpInner, hpProgress, hud, hudBottomInfo, hudDate, hudDateIcon, hudLogo,
          hudNickId, hudTime, hudUserIcon, menuCircle, menuCircleIcon, moneyContainer, moneyCount,
          moneyIcon, radarAnchorCenter, radarDisk, star2, star3, star4, star5, star6,
          starsContainer, topRightBar, voiceBtn);
    }
    // getResourceName returns the full package:type/entry form, ending for example in
    // id/armor_icon, so the message names the layout id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with a required view
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
