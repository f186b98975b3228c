/*
 * Runs a two-step character creation overlay inflated into a launcher layout. Step 1 edits a name
 * and surname with live validity markers. Step 2 picks a sex and browses a fixed skin list, and
 * the current skin is previewed on the launcher. Every outside effect goes through Host: slot
 * queries, nick checks, the creation request, fades and click feedback. Step 1 advances only after
 * format checks, a clash check against the other slots and an asynchronous existence check. The
 * busy flag is set before each asynchronous call and cleared in both callbacks, so only one
 * request runs at a time.
 */
package com.belvenix.mobile.launcher;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvenix.mobile.databinding.CreateCharacterLayoutBinding;

import java.util.Random;

/**
 * Character creation over the launcher: step 1 takes the name and surname, step 2 the sex and the
 * skin, previewed through the host. The host owns slots, the server and animation.
 */
public class CreateCharacterController {

    public interface FloatUpdate { void update(float t); }
    public interface EndCb { void end(); }

    public interface CreateCb {
        void onSuccess(String nick, int skin);
        void onError(String msg);
    }

    public interface NickCheckCb {
        void onResult(boolean exists);
        void onError(String err);
    }

    public interface Host {
        void playClickSound();
        void buttonClick(View v);
        void hapticTick(View v);
        void forcedAnim(long durationMs, FloatUpdate update, EndCb end);
        void setLauncherSkin(int skin);

        boolean isSlotEmpty(int slot);
        String getSlotNick(int slot);
        void setSlotNick(int slot, String nick);
        int getSlotSkin(int slot);
        void setSlotSkin(int slot, int skin);

        void setBindStatus(int slot, boolean bound);

        void ensureUniqueNicks();
        void updateSlotsListUI();
        void applySelectedSlotToUIAndClient(boolean userAction);

        void requestCreateCharacter(int slot, String nick, int skin, int sex, CreateCb cb);
        void checkNickExists(String nick, NickCheckCb cb);

        void toast(String msg);
        void hideSystemUI();
    }

    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;

    /**
     * Skin ids offered per sex. skinIndex points into whichever array skins() returns for the
     * current sex, and setSex resets it to 0 on a change so the preview starts at the first entry
     * of the new list.
     */
    private static final int[] MALE_SKINS = {94, 2, 7, 21, 22, 23, 29, 46, 47, 48, 60, 101, 170, 188, 250};
    private static final int[] FEMALE_SKINS = {12, 13, 40, 41, 55, 56, 69, 76, 90, 91, 93, 192, 193, 211, 226};

    private static final String[] RANDOM_NAMES = {
        "Alex", "Maxim", "Ivan", "Denis", "Artem", "Nikita", "Roman", "Oleg", "Victor", "Pavel"
    };
    private static final String[] RANDOM_SURNAMES = {
        "Petrov", "Smirnov", "Volkov", "Sokolov", "Morozov", "Orlov", "Lebedev", "Kozlov", "Novikov", "Belov"
    };

    private static final int COLOR_OK = Color.rgb(76, 175, 80);
    private static final int COLOR_BAD = Color.rgb(229, 57, 53);
    private static final int COLOR_STEP_ON = Color.WHITE;
    private static final int COLOR_STEP_OFF = Color.GRAY;

    private final Activity activity;
    private final Host host;
    private final CreateCharacterLayoutBinding binding;
    private final Random random = new Random();

    /**
     * Target slot, set by show; the clash loop in nextStep treats slots as numbered 1 to 3.
     */
    private int slot = 1;
    private int step = 1;
    private int sex = SEX_MALE;
    private int skinIndex = 0;
    private boolean busy = false;

    public CreateCharacterController(Activity activity, ConstraintLayout parent, Host host) {
        this.activity = activity;
        this.host = host;
        // Inflated with attachToParent true, so the overlay stays in the parent for the
        // controller's life and is only switched between GONE and VISIBLE.
        this.binding = CreateCharacterLayoutBinding.inflate(activity.getLayoutInflater(), parent, true);

        binding.getRoot().setVisibility(View.GONE);
        // A clickable root consumes touches on its empty areas, so taps on the overlay do not
        // reach launcher views beneath it.
        binding.getRoot().setClickable(true);

        binding.inputName.addTextChangedListener(statusWatcher(binding.inputName, binding.inputNameStatus));
        binding.inputSurname.addTextChangedListener(statusWatcher(binding.inputSurname, binding.inputSurnameStatus));

        binding.randomNameButton.setOnClickListener(v -> {
            click(v);
            binding.inputName.setText(RANDOM_NAMES[random.nextInt(RANDOM_NAMES.length)]);
        });
        binding.randomSurnameButton.setOnClickListener(v -> {
            click(v);
            binding.inputSurname.setText(RANDOM_SURNAMES[random.nextInt(RANDOM_SURNAMES.length)]);
        });

        binding.maleSexButton.setOnClickListener(v -> { click(v); setSex(SEX_MALE); });
        binding.femaleSexButton.setOnClickListener(v -> { click(v); setSex(SEX_FEMALE); });
        binding.previousBtn.setOnClickListener(v -> { click(v); browseSkin(-1); });
        binding.nextBtn.setOnClickListener(v -> { click(v); browseSkin(1); });

        binding.createCharButton.setOnClickListener(v -> {
            click(v);
            if (step == 1) nextStep();
            else create();
        });
        // The step-1 indicator only goes back from step 2, never while a request is pending, and
        // it plays no click feedback.
        binding.firstStepIc.setOnClickListener(v -> { if (step == 2 && !busy) setStep(1); });
        binding.exitBtn.setOnClickListener(v -> { click(v); hide(); });
    }

    public boolean isShown() {
        return binding.getRoot().getVisibility() == View.VISIBLE;
    }

    public void show(int slot) {
        show(slot, "", "");
    }

    /**
     * Opens creation for an empty slot with both halves prefilled (empty strings leave them blank).
     */
    public void show(int slot, String first, String last) {
        // An occupied slot is refused before any state changes, so slot, fields and step keep
        // their earlier values.
        if (!host.isSlotEmpty(slot)) {
            host.toast("Слот уже занят");
            return;
        }
        this.slot = slot;
        this.busy = false;
        // A null prefill counts as empty, and both parts are trimmed before display.
        binding.inputName.setText(first == null ? "" : first.trim());
        binding.inputSurname.setText(last == null ? "" : last.trim());
        refreshStatus(binding.inputName, binding.inputNameStatus);
        refreshStatus(binding.inputSurname, binding.inputSurnameStatus);
        // Each opening starts as male at the first skin; setStep(1) does not call setSex, so the
        // launcher preview changes only on entering step 2.
        sex = SEX_MALE;
        skinIndex = 0;
        setStep(1);

        View root = binding.getRoot();
        // Alpha goes to 0 before the view turns visible, so no frame shows at full opacity. The
        // fade feeds its progress straight into alpha, and the end callback sets it to exactly 1.
        root.setAlpha(0f);
        root.setVisibility(View.VISIBLE);
        root.bringToFront();
        host.forcedAnim(200, root::setAlpha, () -> root.setAlpha(1f));
        host.hideSystemUI();
    }

    public void hide() {
        View root = binding.getRoot();
        host.forcedAnim(160, t -> root.setAlpha(1f - t), () -> {
            root.setVisibility(View.GONE);
            root.setAlpha(1f);
        });
        // The preview goes back to the skin of the slot the launcher shows.
        host.setLauncherSkin(host.getSlotSkin(slot));
        host.hideSystemUI();
    }

    private String nick() {
        // Joins the trimmed parts with an underscore, e.g. " Ivan " and "Petrov" give Ivan_Petrov.
        // nextStep and create both rebuild it from the fields.
        return binding.inputName.getText().toString().trim() + "_" + binding.inputSurname.getText().toString().trim();
    }

    private void nextStep() {
        if (busy) return;
        String first = binding.inputName.getText().toString();
        String last = binding.inputSurname.getText().toString();
        // The name is checked before the surname, so only the first failing part is reported. The
        // checks see the untrimmed text, while nick() trims.
        if (!MainScreen.nickPartOk(first)) { host.toast("Имя: латиница/цифры, от 3 до 12 символов"); return; }
        if (!MainScreen.nickPartOk(last)) { host.toast("Фамилия: латиница/цифры, от 3 до 12 символов"); return; }

        String nick = nick();
        // Compares against the other slots 1 to 3, ignoring case, so ivan_petrov in slot 2 blocks
        // Ivan_Petrov in slot 1. A null slot nick never matches, since equalsIgnoreCase(null) is
        // false.
        for (int i = 1; i <= 3; i++) {
            if (i != slot && nick.equalsIgnoreCase(host.getSlotNick(i))) {
                host.toast("Этот ник уже используется в другом слоте");
                return;
            }
        }

        // Until a callback clears this, nextStep and create return at once and the step-1
        // indicator ignores clicks.
        busy = true;
        host.checkNickExists(nick, new NickCheckCb() {
            @Override
            public void onResult(boolean exists) {
                busy = false;
                if (exists) {
                    // Both markers turn red because the clash is in the joined nick, not in either
                    // part. The next edit of a field recolours its marker from the format check
                    // alone.
                    binding.inputNameStatus.setColorFilter(COLOR_BAD);
                    binding.inputSurnameStatus.setColorFilter(COLOR_BAD);
                    host.toast("Ник уже занят");
                } else {
                    setStep(2);
                }
            }

            @Override
            public void onError(String err) {
                busy = false;
                host.toast((err != null && !err.isEmpty()) ? err : "Ошибка проверки ника");
            }
        });
    }

    private void create() {
        if (busy) return;
        busy = true;
        binding.createCharButton.setAlpha(0.6f);
        // Step 2 is reached only through a successful nextStep, and the fields can be edited only
        // after going back to step 1, so the nick sent has passed its checks. Sex and skin are
        // read at this moment.
        host.requestCreateCharacter(slot, nick(), currentSkin(), sex, new CreateCb() {
            @Override
            public void onSuccess(String nick, int skin) {
                busy = false;
                binding.createCharButton.setAlpha(1f);
                View root = binding.getRoot();
                // Closes with the same fade as hide, but does not reset the launcher preview to
                // the slot's stored skin or call hideSystemUI.
                host.forcedAnim(160, t -> root.setAlpha(1f - t), () -> {
                    root.setVisibility(View.GONE);
                    root.setAlpha(1f);
                });
            }

            @Override
            public void onError(String msg) {
                busy = false;
                binding.createCharButton.setAlpha(1f);
                // The overlay stays on step 2, so the user can retry with the same choices.
                host.toast(msg);
            }
        });
    }

    private void setStep(int step) {
        this.step = step;
        boolean first = step == 1;
        int one = first ? View.VISIBLE : View.GONE;
        int two = first ? View.GONE : View.VISIBLE;

        binding.inputName.setVisibility(one);
        binding.inputSurname.setVisibility(one);
        // Markers appear only in step 1 and only for non-empty fields, the same rule refreshStatus
        // uses.
        binding.inputNameStatus.setVisibility(first && binding.inputName.length() > 0 ? View.VISIBLE : View.GONE);
        binding.inputSurnameStatus.setVisibility(first && binding.inputSurname.length() > 0 ? View.VISIBLE : View.GONE);
        binding.randomNameButton.setVisibility(one);
        binding.randomSurnameButton.setVisibility(one);

        binding.maleSexButton.setVisibility(two);
        binding.femaleSexButton.setVisibility(two);
        binding.previousBtn.setVisibility(two);
        binding.nextBtn.setVisibility(two);

        binding.firstStepIc.setTextColor(first ? COLOR_STEP_ON : COLOR_STEP_OFF);
        binding.secondStepIc.setTextColor(first ? COLOR_STEP_OFF : COLOR_STEP_ON);
        binding.createCharButton.setText(first ? "Далее" : "Создать");

        // Entering step 2 reapplies the current sex. That keeps skinIndex, since the sex is
        // unchanged, and pushes that skin to the launcher preview.
        if (!first) setSex(sex);
    }

    private void setSex(int sex) {
        // Only a real change resets the index; reapplying the same sex keeps the browsed skin.
        if (this.sex != sex) skinIndex = 0;
        this.sex = sex;
        binding.maleSexButton.setSelected(sex == SEX_MALE);
        binding.femaleSexButton.setSelected(sex == SEX_FEMALE);
        binding.maleSexIcon.setAlpha(sex == SEX_MALE ? 1f : 0.4f);
        binding.femaleSexIcon.setAlpha(sex == SEX_FEMALE ? 1f : 0.4f);
        host.setLauncherSkin(currentSkin());
    }

    private void browseSkin(int delta) {
        int[] skins = skins();
        // Wraps in both directions. Adding the length keeps the dividend non-negative, because
        // Java's % keeps the sign. With 15 skins, index 0 and delta -1 give (0 - 1 + 15) % 15 =
        // 14; index 14 and delta 1 give 0.
        skinIndex = (skinIndex + delta + skins.length) % skins.length;
        host.setLauncherSkin(currentSkin());
    }

    private int[] skins() {
        return sex == SEX_FEMALE ? FEMALE_SKINS : MALE_SKINS;
    }

    int currentSkin() {
        return skins()[skinIndex];
    }

    private void click(View v) {
        host.playClickSound();
        host.buttonClick(v);
        host.hapticTick(v);
    }

    /**
     * Only afterTextChanged does work, so the marker is refreshed once per edit, including setText
     * calls from show and the random buttons.
     */
    private TextWatcher statusWatcher(EditText input, ImageView status) {
        return new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { refreshStatus(input, status); }
        };
    }

    private void refreshStatus(EditText input, ImageView status) {
        String text = input.getText().toString();
        // An empty field hides its marker; otherwise the marker is green when the format check
        // passes and red when it fails.
        status.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        status.setColorFilter(MainScreen.nickPartOk(text) ? COLOR_OK : COLOR_BAD);
    }
}
