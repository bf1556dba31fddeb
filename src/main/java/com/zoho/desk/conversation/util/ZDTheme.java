/*
 * Holds a chat UI color palette plus a dark-mode flag. A Builder starts from one of two preset
 * palettes chosen by its constructor argument, chained setters replace single colors in any order,
 * and build() copies every value into a new ZDTheme. The flag is fixed when the Builder is
 * created, so overriding colors never changes it. The theme's fields are public and not final, so
 * values can still be changed after building.
 */
package com.zoho.desk.conversation.util;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ZDTheme {


    /**
     * Keeps whatever the Builder was constructed with; nothing here derives it from the colors.
     */
    public boolean isDarkMode;

    /**
     * Every color field holds a packed ARGB int as produced by Color.parseColor, e.g. #FFFFFF is
     * stored as 0xFFFFFFFF, which prints as -1.
     */
    @ColorInt
    public int colorPrimary;

    @ColorInt
    public int colorPrimaryDark;

    @ColorInt
    public int colorAccent;


    @ColorInt
    public int windowBackground;

    @ColorInt
    public int itemBackground;

    @ColorInt
    public int textColorPrimary;

    @ColorInt
    public int textColorSecondary;

    @ColorInt
    public int colorOnPrimary;

    @ColorInt
    public int iconTint;

    @ColorInt
    public int divider;

    @ColorInt
    public int listSelector;

    @ColorInt
    public int hint;


    /**
     * Copies every Builder field one-to-one and keeps no reference to the Builder, so later setter
     * calls on that Builder don't affect this theme.
     */
    public ZDTheme(Builder builder) {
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
    }

    public boolean isDarkMode() {
        return isDarkMode;
    }

    public int getColorAccent() {
        return colorAccent;
    }

    public int getColorOnPrimary() {
        return colorOnPrimary;
    }

    public int getColorPrimary() {
        return colorPrimary;
    }

    public int getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public int getDivider() {
        return divider;
    }

    public int getHint() {
        return hint;
    }

    public int getIconTint() {
        return iconTint;
    }

    public int getItemBackground() {
        return itemBackground;
    }

    public int getListSelector() {
        return listSelector;
    }

    public int getTextColorPrimary() {
        return textColorPrimary;
    }

    public int getTextColorSecondary() {
        return textColorSecondary;
    }

    public int getWindowBackground() {
        return windowBackground;
    }

    /**
     * Mutable staging area for a ZDTheme; each setter returns the same Builder so calls can chain
     * before build().
     */
    public static class Builder {

        /**
         * Final, so the palette family is decided once in the constructor and has no setter.
         */
        private final boolean isDarkMode;

        @ColorInt
        private int colorPrimary;

        @ColorInt
        private int colorPrimaryDark;

        @ColorInt
        private int colorAccent;


        @ColorInt
        private int windowBackground;

        @ColorInt
        private int itemBackground;

        @ColorInt
        private int textColorPrimary;

        @ColorInt
        private int textColorSecondary;

        @ColorInt
        private int colorOnPrimary;

        @ColorInt
        private int iconTint;

        @ColorInt
        private int divider;

        @ColorInt
        private int listSelector;

        @ColorInt
        private int hint;

        /**
         * Pre-fills every color, so build() gives a complete theme without any setter calls.
         * Colors parsed from #RRGGBB strings get full alpha.
         */
        public Builder(boolean isDark) {

            this.isDarkMode = isDark;

            // The dark preset uses one value for both colorPrimary and colorAccent, and one shared
            // value for textColorSecondary, colorOnPrimary and iconTint.
            if (isDarkMode) {

                this.colorPrimary = Color.parseColor("#262F3D");

                this.colorPrimaryDark = Color.parseColor("#333333");

                this.colorAccent = Color.parseColor("#262F3D");

                this.windowBackground = Color.parseColor("#1b212b");

                this.itemBackground = Color.parseColor("#232B38");

                this.textColorPrimary = Color.parseColor("#E2E4E6");

                this.textColorSecondary = Color.parseColor("#A8B0BD");

                this.colorOnPrimary = Color.parseColor("#A8B0BD");

                this.iconTint = Color.parseColor("#A8B0BD");

                this.divider = Color.parseColor("#2D3748");

                this.listSelector = Color.parseColor("#2C3B4D");

                this.hint = Color.parseColor("#8E949F");


            } else {

                // The light preset shares one value between colorPrimary and colorPrimaryDark.
                this.colorPrimary = Color.parseColor("#3F51B5");

                this.colorPrimaryDark = Color.parseColor("#3F51B5");

                this.colorAccent = Color.parseColor("#ff6252");

                this.windowBackground = Color.parseColor("#F6F8FB");

                this.itemBackground = Color.parseColor("#FFFFFF");

                this.textColorPrimary = Color.parseColor("#000000");

                this.textColorSecondary = Color.parseColor("#3F4C5E");

                this.colorOnPrimary = Color.parseColor("#DEDEDE");

                this.iconTint = Color.parseColor("#647196");

                this.divider = Color.parseColor("#EBEEF3");

                this.listSelector = Color.parseColor("#F1F7FE");

                this.hint = Color.parseColor("#69768C");

            }
        }

        public Builder setColorPrimary(@ColorInt int bgRid) {
            colorPrimary = bgRid;
            return this;
        }

        public Builder setColorPrimaryDark(@ColorInt int textRid) {
            colorPrimaryDark = textRid;
            return this;
        }

        public Builder setColorAccent(@ColorInt int iconRid) {
            colorAccent = iconRid;
            return this;
        }



        public Builder setWindowBackground(@ColorInt int windowBackground) {
            this.windowBackground = windowBackground;
            return this;
        }

        public Builder setItemBackground(@ColorInt int textRid) {
            itemBackground = textRid;
            return this;
        }


        /**
         * Sets the main text color for the widget.
         */
        public Builder setTextColorPrimary(@ColorInt int mainTextColor) {
            this.textColorPrimary = mainTextColor;
            return this;
        }

        /**
         * Sets the secondary text color for the widget.
         */
        public Builder setTextColorSecondary(@ColorInt int secondaryTextColor) {
            this.textColorSecondary = secondaryTextColor;
            return this;
        }

        public Builder setColorOnPrimary(@ColorInt int colorText) {
            this.colorOnPrimary = colorText;
            return this;
        }

        public Builder setIconTint(@ColorInt int colorText) {
            this.iconTint = colorText;
            return this;
        }

        /**
         * Can be called more than once; each call yields an independent ZDTheme holding the
         * Builder's current values.
         */
        public ZDTheme build() {
            return new ZDTheme(this);
        }


        public Builder setDivider(@ColorInt int divider) {
            this.divider = divider;
            return this;
        }

        public Builder setListSelector(@ColorInt int listSelector) {
            this.listSelector = listSelector;
            return this;
        }

        public Builder setHint(@ColorInt int hint) {
            this.hint = hint;
            return this;
        }
    }

    /**
     * Lists colors as signed decimal ints, so opaque white appears as -1, and puts isDarkMode
     * last.
     */
    @Override
    public String toString() {
        return "ZDTheme{" +
                "colorPrimary=" + colorPrimary +
                ", colorPrimaryDark=" + colorPrimaryDark +
                ", colorAccent=" + colorAccent +
                ", windowBackground=" + windowBackground +
                ", itemBackground=" + itemBackground +
                ", textColorPrimary=" + textColorPrimary +
                ", textColorSecondary=" + textColorSecondary +
                ", colorOnPrimary=" + colorOnPrimary +
                ", iconTint=" + iconTint +
                ", divider=" + divider +
                ", listSelector=" + listSelector +
                ", hint=" + hint +
                ", isDarkMode=" + isDarkMode +
                '}';
    }
}
