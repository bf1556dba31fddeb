/*
 * Holds twelve palette colours as ARGB ints and builds them through a nested Builder. The Builder
 * starts from a fixed dark or light palette chosen by its constructor flag, chained setters
 * override single colours, and build copies each value into a new ZDTheme. The colours are plain
 * ints copied at build time, so changing the builder afterwards does not alter a theme that is
 * already built. A theme's public fields can still be reassigned directly.
 */
package com.zoho.desk.filechooser.util;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ZDTheme {
    @ColorInt public int colorPrimary;
    @ColorInt public int colorPrimaryDark;
    @ColorInt public int colorAccent;
    @ColorInt public int windowBackground;
    @ColorInt public int itemBackground;
    @ColorInt public int textColorPrimary;
    @ColorInt public int textColorSecondary;
    @ColorInt public int colorOnPrimary;
    @ColorInt public int iconTint;
    @ColorInt public int divider;
    @ColorInt public int listSelector;
    @ColorInt public int hint;

    /**
     * Copies each of the twelve colours from the builder. The builder's dark-mode flag is not
     * carried over, so a theme cannot tell which default palette it started from.
     */
    public ZDTheme(Builder builder) {
        this.colorPrimary      = builder.colorPrimary;
        this.colorPrimaryDark  = builder.colorPrimaryDark;
        this.colorAccent       = builder.colorAccent;
        this.windowBackground  = builder.windowBackground;
        this.itemBackground    = builder.itemBackground;
        this.textColorPrimary  = builder.textColorPrimary;
        this.textColorSecondary= builder.textColorSecondary;
        this.colorOnPrimary    = builder.colorOnPrimary;
        this.iconTint          = builder.iconTint;
        this.divider           = builder.divider;
        this.listSelector      = builder.listSelector;
        this.hint              = builder.hint;
    }

    @Override
    public String toString() {
        return "ZDTheme{" +
                "colorPrimary="      + colorPrimary +
                ", colorPrimaryDark=" + colorPrimaryDark +
                ", colorAccent="      + colorAccent +
                ", windowBackground=" + windowBackground +
                ", itemBackground="   + itemBackground +
                ", textColorPrimary=" + textColorPrimary +
                ", textColorSecondary="+ textColorSecondary +
                ", colorOnPrimary="   + colorOnPrimary +
                ", iconTint="         + iconTint +
                ", divider="          + divider +
                ", listSelector="     + listSelector +
                ", hint="             + hint +
                ", isDarkMode=false" +
                '}';
    }

    /**
     * A mutable staging area: construct it with a mode, call setters in any order, then call
     * build. Because build does not reset anything, the same builder can produce several themes.
     */
    public static class Builder {
        @ColorInt public int colorPrimary;
        @ColorInt private int colorPrimaryDark;
        @ColorInt private int colorAccent;
        @ColorInt private int windowBackground;
        @ColorInt private int itemBackground;
        @ColorInt private int textColorPrimary;
        @ColorInt private int textColorSecondary;
        @ColorInt private int colorOnPrimary;
        @ColorInt private int iconTint;
        @ColorInt private int divider;
        @ColorInt private int listSelector;
        @ColorInt private int hint;
        /**
         * Set once in the constructor and used only there to pick the default palette.
         */
        private final boolean isDarkMode;

        /** Default palette for dark or light mode */
        public Builder(boolean isDarkMode) {
            this.isDarkMode = isDarkMode;
            // Dark defaults. Color.parseColor turns "#RRGGBB" into an opaque int with alpha 0xFF,
            // so "#1b212b" becomes 0xFF1B212B.
            if(isDarkMode){
                colorPrimary     =  Color.parseColor("#262F3D");
                colorPrimaryDark =  Color.parseColor("#333333");
                colorAccent      =  Color.parseColor("#262F3D");
                windowBackground =  Color.parseColor("#1b212b");
                itemBackground   =  Color.parseColor("#232B38");
                textColorPrimary =  Color.parseColor("#E2E4E6");
                textColorSecondary= Color.parseColor("#A8B0BD");
                colorOnPrimary   =  Color.parseColor("#A8B0BD");
                iconTint         =  Color.parseColor("#A8B0BD");
                divider          =  Color.parseColor("#2D3748");
                listSelector     =  Color.parseColor("#2C3B4D");
                hint             =  Color.parseColor("#8E949F");
            }
            else {
                // Light defaults. colorPrimary and colorPrimaryDark share one value here, and
                // "#FFFFFF" becomes 0xFFFFFFFF, which is -1 as a signed int.
                colorPrimary     =  Color.parseColor("#3F51B5");
                colorPrimaryDark =  Color.parseColor("#3F51B5");
                colorAccent      =  Color.parseColor("#ff6252");
                windowBackground =  Color.parseColor("#F6F8FB");
                itemBackground   =  Color.parseColor("#FFFFFF");
                textColorPrimary =  Color.parseColor("#000000");
                textColorSecondary= Color.parseColor("#3F4C5E");
                colorOnPrimary   =  Color.parseColor("#DEDEDE");
                iconTint         =  Color.parseColor("#647196");
                divider          =  Color.parseColor("#EBEEF3");
                listSelector     =  Color.parseColor("#F1F7FE");
                hint             =  Color.parseColor("#69768C");
            }

        }



        /* Optional setters ‑ can be chained */
        public Builder setColorPrimary(@ColorInt int c)      { this.colorPrimary = c; return this; }
        /**
         * Each setter overwrites one default and returns this for chaining. Any int is accepted
         * without checks, and the last call for a field wins.
         */
        public Builder setColorPrimaryDark(@ColorInt int c)  { this.colorPrimaryDark = c; return this; }
        public Builder setColorAccent(@ColorInt int c)       { this.colorAccent = c; return this; }
        public Builder setWindowBackground(@ColorInt int c)  { this.windowBackground = c; return this; }
        public Builder setItemBackground(@ColorInt int c)    { this.itemBackground = c; return this; }
        public Builder setTextColorPrimary(@ColorInt int c)  { this.textColorPrimary = c; return this; }
        public Builder setTextColorSecondary(@ColorInt int c){ this.textColorSecondary = c; return this; }
        public Builder setColorOnPrimary(@ColorInt int c)    { this.colorOnPrimary = c; return this; }
        public Builder setIconTint(@ColorInt int c)          { this.iconTint = c; return this; }
        public Builder setDivider(@ColorInt int c)           { this.divider = c; return this; }
        public Builder setListSelector(@ColorInt int c)      { this.listSelector = c; return this; }
        public Builder setHint(@ColorInt int c)              { this.hint = c; return this; }

        /**
         * Reads the builder's fields at the moment of the call, so setters called after build do
         * not reach the returned theme.
         */
        public ZDTheme build() { return new ZDTheme(this); }
    }
}
