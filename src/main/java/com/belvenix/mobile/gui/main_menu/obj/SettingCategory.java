/*
 * Maps five settings categories to fixed integer ids and finds a category from its id.
 */
package com.belvenix.mobile.gui.main_menu.obj;

import java.util.Arrays;

public enum SettingCategory {
    PERSONALIZATION(1),
    CONTROL(2),
    GRAPHIC(3),
    AUDIO(4),
    GAME(5);

    /**
     * Cached once because values() builds a new array on each call.
     */
    private static final SettingCategory[] VALUES = values();

    private final int id;

    SettingCategory(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Scans the categories in order; any id outside 1 to 5, such as 0, gives null instead of
     * throwing.
     */
    public static SettingCategory of(int id) {
        return Arrays.stream(VALUES)
                .filter(e -> e.getId() == id)
                .findFirst().orElse(null);
    }
}
