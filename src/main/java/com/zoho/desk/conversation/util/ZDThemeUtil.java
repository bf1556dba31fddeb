/*
 * Holds the chat UI's current ZDTheme in a lazily created process-wide instance and resolves named
 * color roles against it. setThemeBuilder copies every color and the dark-mode flag into the file
 * chooser's own theme type, installs that there, and then stores the new theme, so both modules
 * draw with one palette. The static getColor and isDarkTheme always read through getInstance, so
 * they see the theme last set, or the one built with Builder(false) until then.
 */
package com.zoho.desk.conversation.util;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ZDThemeUtil {

    /**
     * One constant per color role; getColor maps each one to the matching ZDTheme getter.
     */
    public enum ZDColorEnum {
        COLOR_ACCENT, TEXT_COLOR_PRIMARY, COLOR_ON_PRIMARY, ITEM_BACKGROUND, COLOR_PRIMARY, COLOR_PRIMARY_DARK, WINDOW_BACKGROUND, TEXT_COLOR_SECONDARY, ICON_TINT, DIVIDER, LIST_SELECTOR, HINT
    }

    /**
     * Public and non-final, so code can also replace the instance directly; getInstance creates
     * one only while this is null.
     */
    public static ZDThemeUtil instance;
    public ZDTheme theme = new ZDTheme.Builder(false).build();

    public static ZDThemeUtil getInstance() {
        if (instance == null)
            instance = new ZDThemeUtil();
        return instance;
    }

    public ZDTheme getCurrentThemeBuilder() {
        return theme;
    }

    public void setThemeBuilder(ZDTheme theme) {
        // A separate theme type from the file chooser module, filled field by field from the given
        // theme.
        com.zoho.desk.filechooser.util.ZDTheme theme1 = new com.zoho.desk.filechooser.util.ZDTheme.Builder(theme.isDarkMode())
                .setColorPrimary(theme.getColorPrimary())
                .setColorPrimaryDark(theme.getColorPrimaryDark())
                .setColorAccent(theme.getColorAccent())
                .setWindowBackground(theme.getWindowBackground())
                .setItemBackground(theme.getItemBackground())
                .setTextColorPrimary(theme.getTextColorPrimary())
                .setTextColorSecondary(theme.getTextColorSecondary())
                .setColorOnPrimary(theme.getColorOnPrimary())
                .setIconTint(theme.getIconTint())
                .setDivider(theme.getDivider())
                .setListSelector(theme.getListSelector())
                .setHint(theme.getHint())
                .build();

        com.zoho.desk.filechooser.ZDThemeUtil.getInstance().setThemeBuilder(theme1);

        this.theme = theme;
    }

    public static boolean isDarkTheme() {
        return ZDThemeUtil.getInstance().getCurrentThemeBuilder().isDarkMode();
    }

    @ColorInt
    public static int getColor(ZDColorEnum zdColorEnum) {
        ZDThemeUtil production = ZDThemeUtil.getInstance();

        // Every current constant has its own case, so the transparent default is reached only if a
        // constant is added without a case here.
        switch (zdColorEnum) {
            case COLOR_PRIMARY:
                return production.getCurrentThemeBuilder().getColorPrimary();
            case COLOR_PRIMARY_DARK:
                return production.getCurrentThemeBuilder().getColorPrimaryDark();
            case COLOR_ACCENT:
                return production.getCurrentThemeBuilder().getColorAccent();
            case COLOR_ON_PRIMARY:
                return production.getCurrentThemeBuilder().getColorOnPrimary();
            case ITEM_BACKGROUND:
                return production.getCurrentThemeBuilder().getItemBackground();
            case TEXT_COLOR_PRIMARY:
                return production.getCurrentThemeBuilder().getTextColorPrimary();
            case TEXT_COLOR_SECONDARY:
                return production.getCurrentThemeBuilder().getTextColorSecondary();
            case WINDOW_BACKGROUND:
                return production.getCurrentThemeBuilder().getWindowBackground();
            case ICON_TINT:
                return production.getCurrentThemeBuilder().getIconTint();
            case DIVIDER:
                return production.getCurrentThemeBuilder().getDivider();
            case LIST_SELECTOR:
                return production.getCurrentThemeBuilder().getListSelector();
            case HINT:
                return production.getCurrentThemeBuilder().getHint();
            default:
                return Color.parseColor("#00000000");
        }
    }
}
