/*
 * Holds one fixed set of ARGB colour ints for the portal screens. The nested Builder picks each
 * colour from a light or a dark hex default, chosen by its boolean. build() hands the Builder to
 * the private constructor, which copies every value into the final field that the matching getter
 * returns. All fields of both classes are final and the Builder has no setters, so a built theme
 * only ever carries the defaults of its mode.
 */
package com.zoho.desk.asap.common.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 * The colours of the portal screens, light or dark, handed to the platform as its palette.
 */
public class ZDPTheme {

    /**
     * Copied from the Builder; it records which of the two default sets filled the colours below.
     */
    private final boolean isDarkMode;
    @ColorInt private final int colorPrimary, colorPrimaryDark, colorAccent, windowBackground, itemBackground,
            textColorPrimary, textColorSecondary, colorOnPrimary, iconTint, divider, listSelector, hint,
            formFieldBorder, errorColor;

    /**
     * Private, so build() is the only way to get an instance; each field is read from the Builder
     * once and never changes afterwards.
     */
    private ZDPTheme(Builder builder) {
        isDarkMode = builder.isDarkMode;
        colorPrimary = builder.colorPrimary;
        colorPrimaryDark = builder.colorPrimaryDark;
        colorAccent = builder.colorAccent;
        windowBackground = builder.windowBackground;
        itemBackground = builder.itemBackground;
        textColorPrimary = builder.textColorPrimary;
        textColorSecondary = builder.textColorSecondary;
        colorOnPrimary = builder.colorOnPrimary;
        iconTint = builder.iconTint;
        divider = builder.divider;
        listSelector = builder.listSelector;
        hint = builder.hint;
        formFieldBorder = builder.formFieldBorder;
        errorColor = builder.errorColor;
    }

    public boolean isDarkMode() { return isDarkMode; }
    public int getColorPrimary() { return colorPrimary; }
    public int getColorPrimaryDark() { return colorPrimaryDark; }
    public int getColorAccent() { return colorAccent; }
    public int getWindowBackground() { return windowBackground; }
    public int getItemBackground() { return itemBackground; }
    public int getTextColorPrimary() { return textColorPrimary; }
    public int getTextColorSecondary() { return textColorSecondary; }
    public int getColorOnPrimary() { return colorOnPrimary; }
    public int getIconTint() { return iconTint; }
    public int getDivider() { return divider; }
    public int getListSelector() { return listSelector; }
    public int getHint() { return hint; }
    public int getFormFieldBorder() { return formFieldBorder; }
    public int getErrorColor() { return errorColor; }

    /**
     * Fixes every value in its constructor; each build() call returns a new theme with the same
     * colours.
     */
    public static class Builder {
        private final boolean isDarkMode;
        private final int colorPrimary, colorPrimaryDark, colorAccent, windowBackground, itemBackground,
                textColorPrimary, textColorSecondary, colorOnPrimary, iconTint, divider, listSelector, hint,
                formFieldBorder, errorColor;

        /** Starts from the portal's default light or dark colours. */
        public Builder(boolean isDark) {
            isDarkMode = isDark;
            // parseColor turns "#RRGGBB" into an opaque int, so "#3F51B5" becomes 0xFF3F51B5; a
            // malformed string would throw IllegalArgumentException here.
            colorPrimary = Color.parseColor(isDark ? "#262F3D" : "#3F51B5");
            colorPrimaryDark = Color.parseColor(isDark ? "#1B212B" : "#303F9F");
            colorAccent = Color.parseColor(isDark ? "#4A90E2" : "#0A73EB");
            // The dark window background reuses the dark colorPrimaryDark value, #1B212B.
            windowBackground = Color.parseColor(isDark ? "#1B212B" : "#F6F8FB");
            itemBackground = Color.parseColor(isDark ? "#232B38" : "#FFFFFF");
            textColorPrimary = Color.parseColor(isDark ? "#E2E4E6" : "#000000");
            textColorSecondary = Color.parseColor(isDark ? "#A8B0BD" : "#3F4C5E");
            // In dark mode, text on the primary colour shares textColorPrimary's value, #E2E4E6.
            colorOnPrimary = Color.parseColor(isDark ? "#E2E4E6" : "#FFFFFF");
            iconTint = Color.parseColor(isDark ? "#A8B0BD" : "#647196");
            divider = Color.parseColor(isDark ? "#2D3748" : "#EBEEF3");
            listSelector = Color.parseColor(isDark ? "#2C3B4D" : "#F1F7FE");
            hint = Color.parseColor(isDark ? "#8E949F" : "#69768C");
            formFieldBorder = Color.parseColor(isDark ? "#3A4556" : "#D4D9E2");
            errorColor = Color.parseColor(isDark ? "#FF6B6B" : "#D32F2F");
        }

        public ZDPTheme build() {
            return new ZDPTheme(this);
        }
    }
}
