/*
 * Keeps one process-wide ZDTheme, built on first use with ZDTheme.Builder(false) and replaceable
 * through setThemeBuilder. getColor looks up the current theme on every call and maps each
 * ThemeColor constant to the matching colour field, so a theme set later affects every lookup made
 * after that.
 */
package com.zoho.desk.filechooser;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.zoho.desk.filechooser.util.ZDTheme;

public class ZDThemeUtil {
    public ZDTheme theme;
    public static ZDThemeUtil instance;

    public ZDThemeUtil() {
        theme = new ZDTheme.Builder(false).build();
    }

    /**
     * Created on first call; later calls return the same object unless the public instance field
     * is reassigned.
     */
    public static ZDThemeUtil getInstance() {
        if (instance == null) {
            instance = new ZDThemeUtil();
        }
        return instance;

    }

    public ZDTheme getCurrentThemeBuilder() {
        return theme;
    }

    /**
     * Affects only later getColor calls; colour ints already returned stay as they were.
     */
    public void setThemeBuilder(ZDTheme theme) {
        this.theme = theme;
    }

    /**
     * Each constant has its own case in getColor that selects one colour field of the current
     * theme.
     */
    public enum ThemeColor {
        COLOR_ACCENT,
        TEXT_COLOR_PRIMARY,
        COLOR_ON_PRIMARY,
        ITEM_BACKGROUND,
        COLOR_PRIMARY,
        COLOR_PRIMARY_DARK,
        WINDOW_BACKGROUND,
        TEXT_COLOR_SECONDARY,
        ICON_TINT,
        DIVIDER,
        LIST_SELECTOR,
        HINT
    }

    /**
     * Example: after setThemeBuilder(t), getColor(COLOR_ACCENT) returns t.colorAccent.
     */
    public static @ColorInt
    int getColor(ThemeColor themeColor) {
        ZDThemeUtil instance = ZDThemeUtil.getInstance();
        switch (themeColor) {
            case COLOR_ACCENT:
                return instance.getCurrentThemeBuilder().colorAccent;
            case COLOR_ON_PRIMARY:
                return instance.getCurrentThemeBuilder().colorOnPrimary;
            case COLOR_PRIMARY:
                return instance.getCurrentThemeBuilder().colorPrimary;
            case COLOR_PRIMARY_DARK:
                return instance.getCurrentThemeBuilder().colorPrimaryDark;
            case DIVIDER:
                return instance.getCurrentThemeBuilder().divider;
            case LIST_SELECTOR:
                return instance.getCurrentThemeBuilder().listSelector;
            case TEXT_COLOR_PRIMARY:
                return instance.getCurrentThemeBuilder().textColorPrimary;
            case HINT:
                return instance.getCurrentThemeBuilder().hint;
            case ITEM_BACKGROUND:
                return instance.getCurrentThemeBuilder().itemBackground;
            case TEXT_COLOR_SECONDARY:
                return instance.getCurrentThemeBuilder().textColorSecondary;
            case ICON_TINT:
                return instance.getCurrentThemeBuilder().iconTint;
            case WINDOW_BACKGROUND:
                return instance.getCurrentThemeBuilder().windowBackground;
        }
        // Every current constant has a case, so this transparent fallback is reached only by a
        // constant added without one.
        return Color.parseColor("#00000000");
    }
}
