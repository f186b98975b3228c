/*
 * A plain holder for one setting choice, read and written through getters and setters and
 * serialized by Gson from its private fields. Name, bounds and the percent flag are fixed by the
 * constructor. Value, active state and callback can change afterwards.
 */
package com.belvenix.mobile.gui.main_menu.obj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One choice of a SettingParam: a checkbox option, the single seek bar value or the single button
 * entry. Everything but the callback is saved in the SAMP/*.json settings files; the callback is
 * transient, so Gson skips it and a loaded entry has none until one is set again.
 */
public class SettingDeep {
    private String name;
    /**
     * setValue does not check the value against minValue and maxValue.
     */
    private int value;
    /**
     * Gson writes this under the field name isActive, while callers use isActive() and
     * setActive().
     */
    private boolean isActive;
    private int minValue;
    private int maxValue;
    private boolean isNoPercent;
    private transient Function0<Unit> callback;

    /**
     * Every argument, callback included, is stored as given, with no checks.
     */
    public SettingDeep(String name, int value, boolean isActive, int minValue, int maxValue, boolean isNoPercent, Function0<Unit> callback) {
        this.name = name;
        this.value = value;
        this.isActive = isActive;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.isNoPercent = isNoPercent;
        this.callback = callback;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * True when the seek bar value is shown as a bare number rather than with a "%" sign.
     */
    public boolean isNoPercent() {
        return isNoPercent;
    }

    public Function0<Unit> getCallback() {
        return callback;
    }

    public void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }
}
