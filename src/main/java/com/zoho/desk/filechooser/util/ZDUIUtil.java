/*
 * Wraps a single colour in a ColorStateList whose only entry is the enabled state, for use as a
 * view tint such as MediaAdapter's audio icon.
 */
package com.zoho.desk.filechooser.util;

import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;

public class ZDUIUtil {

    public static ColorStateList getTintColorList(@ColorInt int tint) {
        int[][] states = new int[][] {
                new int[]{ android.R.attr.state_enabled} // enabled
        };

        int[] colors = new int[] {
                tint
        };
        return new ColorStateList(states, colors);
    }
}
