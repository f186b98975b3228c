/*
 * Helpers shared by the in-game tests, all static on a class that is never instantiated. They read
 * rows by binding them outside the list, send simple one-finger touches, and write the keyboard
 * choice straight into the personalisation settings file.
 */
package com.belvenix.mobile.gui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvenix.mobile.AppTestSupport;

import com.belvenix.mobile.gui.main_menu.obj.SettingCategory;
import com.belvenix.mobile.gui.main_menu.obj.SettingDeep;
import com.belvenix.mobile.gui.main_menu.obj.SettingParam;
import com.belvenix.mobile.gui.main_menu.utils.SettingMenuUtil;
import com.belvenix.mobile.launcher.util.JsonUtilKt;

import java.util.List;

/** What the in-game tests share: reading list rows, pressing keys, choosing the keyboard. */
final class InGame {

    private InGame() {}

    /**
     * Lets ms pass in 10 ms steps, so that what runs posts its next step in time (one long idle
     * would jump past chained timers and animation frames).
     */
    static void run(long ms) {
        // A duration that is not a multiple of 10 rounds up: 15 ms runs two 10 ms steps.
        for (long t = 0; t < ms; t += 10) AppTestSupport.idle(10);
    }

    /** The text one row of a list shows, bound as the list binds it. */
    static CharSequence row(RecyclerView list, int position, int textId) {
        return ((TextView) bound(list, position).findViewById(textId)).getText();
    }

    /** One row of a list, bound as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is created and bound for any position, so off-screen rows can be read; it
        // is never added to the list, so it has not been measured or laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** A finger down on the view. */
    static void down(View v) {
        touch(v, MotionEvent.ACTION_DOWN);
    }

    /** A finger up from the view. */
    static void up(View v) {
        touch(v, MotionEvent.ACTION_UP);
    }

    /** A tap: down, then up. */
    static void tap(View v) {
        down(v);
        up(v);
    }

    private static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        // One pointer at (1, 1) in the view; down and up each get their own event time.
        MotionEvent e = MotionEvent.obtain(now, now, action, 1f, 1f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Saves the personalisation choice "Выбор клавиатуры" (1 in-app, 2 system) as the settings menu does. */
    static void chooseKeyboard(int value) {
        List<SettingParam> params = SettingMenuUtil.INSTANCE.loadSettings(SettingCategory.PERSONALIZATION);
        // Only the first parameter of the category changes: each choice is active exactly when its
        // value matches, so a value with no matching choice leaves none active.
        for (SettingDeep d : params.get(0).getDeeps()) d.setActive(d.getValue() == value);
        // The whole category is written back, so other parameters keep what loadSettings read.
        SettingMenuUtil.saveJsonToFile(JsonUtilKt.toStringJson(params), SettingMenuUtil.PERSONALIZATION_SETTINGS);
    }
}
