/*
 * Builds and drives the in-game HUD overlay: the constructor inflates the layout, attaches it
 * full-screen to the shared back UI layout from Samp, calls the native HudInit, wires the touch
 * and click handlers, and leaves the HUD hidden. Public update methods (ammo, health, food, money,
 * wanted level, player info, chat lines) post their view changes to the UI thread with
 * runOnUiThread. Weapon state is cached in fields shared by UpdateAmmo, the fist click toggle and
 * toggleAll, and all three render through applyWeaponUi. The first toggleAll(true) measures the
 * radar disk after layout and reports its position to native code once.
 */
package com.belvenix.mobile.gui.hud;

import android.app.Activity;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;
import com.belvenix.mobile.databinding.CrossHudBinding;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class HudManager {

    private final Activity activity;
    /**
     * Root of the inflated HUD layout; viewVisible shows or hides it as one unit.
     */
    public ViewGroup viewGroup = null;

    private final CrossHudBinding binding;

    /**
     * Mirrors the last toggleAll argument and is false right after construction.
     */
    public boolean isShow;
    /**
     * Becomes true once the radar position has been sent to native code, so later shows skip the
     * measurement.
     */
    private boolean isHudSetPos = false;

    /**
     * Star views in the order star2 to star6, holding only those present in the layout; the list
     * index is compared against the wanted level.
     */
    private final ArrayList<ImageView> hud_wanted = new ArrayList<>();

    private boolean isRecording = false;
    /**
     * Gates chat tap handling: while false, the touch listener and the tap detector both return
     * false.
     */
    private boolean newChatVisible = true;

    public DecimalFormat formatter;

    private ChatFeedAdapter chatAdapter;




    native void HudInit();
    native void N();
    native void nativeBoolShowHud(boolean bool);
    native void onWeaponChanged();


    // ===== Weapon/Ammo state =====
    private int lastWeaponId = 0;
    /**
     * The last* fields cache the latest UpdateAmmo values so the fist toggle and toggleAll can
     * redraw without new data.
     */
    private int lastAmmo = 0;
    private int lastAmmoClip = 0;

    // скрыт ли контейнер оружия (true = «убран‑fist», false = показываем текущее оружие)
    private boolean weaponHidden = true;

    public HudManager(Activity activity) {
        this.activity = activity;

        binding = CrossHudBinding.inflate(LayoutInflater.from(activity));
        viewGroup = binding.getRoot();

        Samp.getInstance().getBackUILayout().addView(
                viewGroup,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        HudInit();

        // formatter
        formatter = new DecimalFormat();
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        // With a locale pattern that groups by thousands, 1234567 is shown as 1.234.567.
        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);

        // setupChatFeed must run before pushChatLine or clearChat have any effect, because
        // chatAdapter stays null until then.
        setupWanted();
        setupVoiceButton();
        setupChatFeed();
        setupHudChatClickToOpenKeyboard();
        setupFistWeaponClick(); // <-- переключение

        // иконка меню (если в xml реально есть)
        if (binding.menuCircle != null) {
            binding.menuCircle.setOnClickListener(v -> System.out.println("menu_circle"));
        }

        isShow = false;
        // The HUD stays hidden until toggleAll(true) is called.
        viewVisible(viewGroup, View.GONE);

        updateDateTime();
        setOldChatVisible(false);

        // старый чат выключен, новый чат включен по умолчанию
        setNewChatVisible(true);

        // показываем оружие/фист‑иконку по текущему состоянию
        applyWeaponUi(0, 0, 0);
    }

    // ================= Weapon UI =================

    /**
     * Клик — только toggle «убрано / показано».
     */
    public void UpdateAmmo(int weaponid, int ammo, int ammoclip) {
        // запоминаем
        lastWeaponId = weaponid;
        lastAmmo = ammo;
        lastAmmoClip = ammoclip;

        // без оружия (ID 0 или 1) — скрываем UI, иначе показываем
        weaponHidden = weaponid == 0 || weaponid == 1;

        // The lambda reads the fields when it runs, so if a later UpdateAmmo arrives first, the
        // newest values are drawn. Each report recomputes weaponHidden, which overrides a manual
        // toggle from the fist click.
        activity.runOnUiThread(() -> applyWeaponUi(lastWeaponId, lastAmmo, lastAmmoClip));
    }



    private void setupChatFeed() {
        // recyclerView может не быть — тогда тихо выходим
        if (binding.chatFeedList == null) return;

        // The adapter is created only when the list exists; otherwise pushChatLine and clearChat
        // silently do nothing.
        chatAdapter = new ChatFeedAdapter(activity);
        chatAdapter.attach(binding.chatFeedList);

        // Важно: внутренняя прокрутка списка
        binding.chatFeedList.setNestedScrollingEnabled(true);

        binding.chatFeedList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }


    private void setupHudChatClickToOpenKeyboard() {
        // тап (клик) — быстрый способ открыть клавиатуру
        GestureDetector gd = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returns true only when the new chat is visible and mChat exists; any Throwable
                // from the chat call is swallowed and the tap counts as unhandled.
                try {
                    if (!newChatVisible) return false;
                    if (Samp.getInstance().mChat != null) {
                        Samp.getInstance().mChat.ChatClickFromHud();
                        return true;
                    }
                } catch (Throwable ignored) {}
                return false;
            }
        });

        // Тап по контейнеру чата или по списку сообщений
        View.OnTouchListener chatTapListener = (v, ev) -> {
            // если чат выключен — не трогаем HUD вообще
            if (!newChatVisible) return false;

            // The detector receives every event, moves included, so it can follow the whole
            // gesture even when this listener reports it as not consumed.
            boolean consumed = gd.onTouchEvent(ev);

            // ВАЖНО: на свайпе/скролле — не консумим, чтобы список скроллился
            int act = ev.getActionMasked();
            if (act == MotionEvent.ACTION_MOVE || act == MotionEvent.ACTION_SCROLL) {
                return false;
            }

            // For down and up events, the detector's answer decides whether the touch is consumed.
            return consumed;
        };

        if (binding.chatFeedContainer != null) {
            binding.chatFeedContainer.setClickable(true);
            binding.chatFeedContainer.setFocusable(false);
            binding.chatFeedContainer.setOnTouchListener(chatTapListener);
        }

        if (binding.chatFeedList != null) {
            binding.chatFeedList.setClickable(true);
            binding.chatFeedList.setFocusable(false);
            binding.chatFeedList.setOnTouchListener(chatTapListener);
        }
    }



    // ===== Fist click => toggle =====
    private void setupFistWeaponClick() {
        // Flips weaponHidden against the cached weapon, redraws it, then notifies native code; any
        // Throwable is swallowed.
        View.OnClickListener weaponToggleListener = v -> {
            try {
                // только переключаем UI
                weaponHidden = !weaponHidden;
                applyWeaponUi(lastWeaponId, lastAmmo, lastAmmoClip);
                onWeaponChanged();

            } catch (Throwable ignored) {}
        };

        // The container, background and icon share one listener, so a tap on any of them toggles
        // once.
        if (binding.fistContainer != null) binding.fistContainer.setOnClickListener(weaponToggleListener);
        if (binding.fistBg != null) binding.fistBg.setOnClickListener(weaponToggleListener);
        if (binding.fistIcon != null) binding.fistIcon.setOnClickListener(weaponToggleListener);
    }

    // ================= Visibility for chats =================

    public void setOldChatVisible(boolean visible) {
        activity.runOnUiThread(() -> {
            // The old chat lives in Samp's mChat binding; if that chat or its binding is missing,
            // the call is a no-op.
            if (Samp.getInstance().mChat == null || Samp.getInstance().mChat.binding == null) return;

            if (Samp.getInstance().mChat.binding.chatBox != null)
                Samp.getInstance().mChat.binding.chatBox.setVisibility(visible ? View.VISIBLE : View.GONE);

            if (Samp.getInstance().mChat.binding.hideChat != null)
                Samp.getInstance().mChat.binding.hideChat.setVisibility(visible ? View.VISIBLE : View.GONE);
        });
    }

    public void setNewChatVisible(boolean visible) {
        // The flag changes at once on the calling thread, while the visibility change is posted,
        // so tap handling follows the new value before the view does.
        newChatVisible = visible;

        activity.runOnUiThread(() -> {
            if (binding.chatFeedContainer != null)
                binding.chatFeedContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        });
    }

    // ================= Wanted/Voice/DateTime/player info =================

    private void setupWanted() {
        if (binding.star2 != null) hud_wanted.add(binding.star2);
        if (binding.star3 != null) hud_wanted.add(binding.star3);
        if (binding.star4 != null) hud_wanted.add(binding.star4);
        if (binding.star5 != null) hud_wanted.add(binding.star5);
        if (binding.star6 != null) hud_wanted.add(binding.star6);

        for (int i = 0; i < hud_wanted.size(); i++)
            hud_wanted.get(i).setVisibility(View.GONE);
    }

    private void setupVoiceButton() {
        if (binding.voiceBtn == null) return;

        binding.voiceBtn.setOnClickListener(v -> {
            // isRecording alternates on each click, swapping the icon and calling the native start
            // or stop voice method.
            if (!isRecording) {
                isRecording = true;
                binding.voiceBtn.setImageResource(R.drawable.test_micro);
                nativeVoiceStart();
            } else {
                isRecording = false;
                binding.voiceBtn.setImageResource(R.drawable.control_settings_voice_btn);
                nativeVoiceStop();
            }
        });
    }
    private native void nativeVoiceStop();
    private native void nativeVoiceStart();

    private void updateDateTime() {
        activity.runOnUiThread(() -> {
            if (binding.hudDate != null) {
                // Both formats use the default locale and the current time each time they run.
                SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
                binding.hudDate.setText(df.format(Calendar.getInstance().getTime()));
            }

            if (binding.hudTime != null) {
                SimpleDateFormat tf = new SimpleDateFormat("HH:mm");
                binding.hudTime.setText(tf.format(Calendar.getInstance().getTime()));
            }
        });
    }

    public void updatePlayerInfo(String nick, int id) {
        activity.runOnUiThread(() -> {
            if (binding.hudNickId != null) {
                // A null or empty nick becomes Player, giving for example "Player • ID: 5".
                String n = (nick == null || nick.isEmpty()) ? "Player" : nick;
                binding.hudNickId.setText(n + " • ID: " + id);
            }
            updateDateTime();
        });
    }

    // ================= Main toggle =================

    public void toggleAll(boolean toggle, boolean showNewChat) {
        // isShow and the native flag are updated at once; the view changes are posted to the UI
        // thread.
        isShow = toggle;
        nativeBoolShowHud(toggle);
        activity.runOnUiThread(() -> {
            System.out.println("\n[toggle] HUD: " + toggle);

            if (toggle) {
                viewVisible(viewGroup, View.VISIBLE);

                setNewChatVisible(showNewChat);
                // The old chat is hidden both when showing and when hiding the HUD.
                setOldChatVisible(false);

                if (binding.radarDisk != null) {
                    // A global layout listener waits until the radar disk has a measured position
                    // and size.
                    binding.radarDisk.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself on first layout, so it fires once per
                            // toggleAll(true); isHudSetPos stops repeats across calls.
                            binding.radarDisk.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            if (isHudSetPos) return;

                            SetRadarBgPos(
                                    binding.radarDisk.getX(),
                                    binding.radarDisk.getY(),
                                    binding.radarDisk.getWidth(),
                                    binding.radarDisk.getHeight()
                            );

                            int screenwidth = binding.getRoot().getWidth();
                            int screenheight = binding.getRoot().getHeight();

                            // Centre as a percentage of the root: x 100 and width 200 on a
                            // 1000-wide root gives (100+100)/1000*100 = 20. The vertical centre
                            // uses height/2.2, so y 50 and height 220 on a 600-high root gives
                            // (50+100)/600*100 = 25.
                            float real_prcX = ((binding.radarDisk.getX() + (binding.radarDisk.getWidth() / 2f)) / screenwidth) * 100;
                            float real_prcY = ((binding.radarDisk.getY() + (binding.radarDisk.getHeight() / 2.2f)) / screenheight) * 100;

                            float X = real_prcX / 100.0F;
                            float Y = real_prcY / 100.0F;

                            // The fractions are scaled by 640 and 480, so 0.2 and 0.25 give 128
                            // and 120.
                            float prcX = X * 640.0F;
                            float prcY = Y * 480.0F;

                            SetRadarPos(prcX, prcY, 36.0F);

                            // INVISIBLE keeps the disk's layout space while hiding it.
                            binding.radarDisk.setVisibility(View.INVISIBLE);
                            isHudSetPos = true;
                        }
                    });
                }

                updateDateTime();

                // синхронизируем оружие/патроны (чтобы сразу было правильно)
                applyWeaponUi(lastWeaponId, lastAmmo, lastAmmoClip);

            } else {
                viewVisible(viewGroup, View.GONE);
                setOldChatVisible(false);
            }
        });
    }


    native void alt();



    // ================= HUD bars =================

    public void UpdateHudInfo(int health, int armour) {
        // Values are clamped before display, so 150 shows as 100 and -5 as 0.
        int hp = clamp01to100(health);
        int ar = clamp01to100(armour);

        activity.runOnUiThread(() -> {
            if (binding.hpCount != null) binding.hpCount.setText(String.valueOf(hp));
            if (binding.armorCount != null) binding.armorCount.setText(String.valueOf(ar));

            if (binding.hpProgress != null) binding.hpProgress.setProgress(hp);
            if (binding.armorProgress != null) binding.armorProgress.setProgress(ar);
        });
    }

    public void UpdateHudFood(int food) {
        int f = clamp01to100(food);

        activity.runOnUiThread(() -> {
            if (binding.foodCount != null) binding.foodCount.setText(String.valueOf(f));
            if (binding.foodProgress != null) binding.foodProgress.setProgress(f);
        });
    }



    // ================= Weapon UI =================
    native void SetRadarBgPos(float x, float y, float width, float height);
    native void SetRadarPos(float x, float y, float x1);

    private void applyWeaponUi(int weaponid, int ammo, int ammoclip) {
        if (binding == null) return;

        // Ключевое правило:
        // - если weaponHidden == true => рисуем «убрано» (id=0)
        // - иначе рисуем weaponid
        int drawWeaponId = weaponHidden ? 0 : weaponid;

        // иконка
        if (binding.fistIcon != null) {
            // Looks up a drawable named weapon_N by name; a result of 0 means none was found, and
            // the current icon is kept.
            int resId = activity.getResources().getIdentifier(
                    String.format("weapon_%d", drawWeaponId),
                    "drawable",
                    activity.getPackageName()
            );
            if (resId > 0) binding.fistIcon.setImageResource(resId);
        }

        // патроны показываем только если оружие “в руке” (не hidden) и это огнестрельное оружие (16..43, кроме 21)

        boolean showAmmo = !weaponHidden && (weaponid > 15 && weaponid < 44 && weaponid != 21);

        // --- reflective views (если в xml нет, код не упадёт)
        View ammoBg = null;
        View ammoIc = null;
        TextView ammoText = null;

        // Each view is fetched reflectively as a public binding field; a missing field throws, the
        // error is caught, and the view stays null.
        try { ammoBg = (View) CrossHudBinding.class.getField("radarCartridgesBg").get(binding); } catch (Throwable ignored) {}
        try { ammoIc = (View) CrossHudBinding.class.getField("radarCartridgesIc").get(binding); } catch (Throwable ignored) {}
        try { ammoText = (TextView) CrossHudBinding.class.getField("radarCartridgesCount").get(binding); } catch (Throwable ignored) {}

        // If the layout has none of the ammo views, there is nothing to update.
        if (ammoBg == null && ammoIc == null && ammoText == null) return;

        if (showAmmo) {
            if (ammoBg != null) ammoBg.setVisibility(View.VISIBLE);
            if (ammoIc != null) ammoIc.setVisibility(View.VISIBLE);

            if (ammoText != null) {
                // With ammo 50 and clip 17 this shows 17 / 33; with ammo 10 and clip 17 the
                // reserve is clamped to 0.
                final String htmlString =
                        String.format("%d <font color='#B0B0B0'>/ %d</font>", ammoclip, Math.max(0, (ammo - ammoclip)));
                ammoText.setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY));
                ammoText.setVisibility(View.VISIBLE);
            }

        } else {
            if (ammoBg != null) ammoBg.setVisibility(View.GONE);
            if (ammoIc != null) ammoIc.setVisibility(View.GONE);
            if (ammoText != null) ammoText.setVisibility(View.GONE);
        }
    }


    // ================= Money / Wanted =================

    public void updateMoney(int money) {
        activity.runOnUiThread(() -> {
            if (binding.moneyCount == null) return;
            // Falls back to plain digits when formatter is null.
            binding.moneyCount.setText(formatter != null ? formatter.format(money) : String.valueOf(money));
        });
    }

    public void UpdateWanted(int wantedLVL) {
        activity.runOnUiThread(() -> {
            // With five stars, level 3 shows the first three; 0 or below hides all, and any level
            // above the star count shows all.
            for (int i = 0; i < hud_wanted.size(); i++)
                hud_wanted.get(i).setVisibility(i < wantedLVL ? View.VISIBLE : View.GONE);
        });
    }

    public void toggleGps(boolean toggle) {
        activity.runOnUiThread(() -> {
        });
    }

    public void toggleGreenZone(boolean toggle) {
        activity.runOnUiThread(() -> {
        });
    }

    public void toggleLogo(boolean toggle) {
        activity.runOnUiThread(() -> {
        });
    }

    public void toggleVoice(boolean toggle) {
        activity.runOnUiThread(() -> {
            if (binding.voiceBtn != null)
                binding.voiceBtn.setVisibility(toggle ? View.VISIBLE : View.GONE);
        });
    }

    public void pushChatLine(int type, String text) {
        if (chatAdapter == null) return;

        // Each line is stamped with the time it is pushed; null text is stored as an empty string.
        SimpleDateFormat tf = new SimpleDateFormat("HH:mm");
        String time = tf.format(Calendar.getInstance().getTime());

        chatAdapter.push(type, time, text == null ? "" : text);
    }

    public void clearChat() {
        if (chatAdapter == null) return;
        chatAdapter.clear();
    }



    // ================= Utils =================

    public void viewVisible(ViewGroup viewGroup, int visibility) {
        if (viewGroup == null) return;
        // Alpha is set with visibility, so both GONE and INVISIBLE also make the view fully
        // transparent, and only VISIBLE restores full opacity.
        viewGroup.setAlpha(visibility == View.VISIBLE ? 1.0f : 0.0f);
        viewGroup.setVisibility(visibility);
    }

    /**
     * Bounds a value to 0..100 for the progress bars and counters.
     */
    private int clamp01to100(int v) {
        if (v < 0) return 0;
        if (v > 100) return 100;
        return v;
    }
}
