/*
 * Builds view styling for chat messages: color-to-hex and dp-to-pixel conversion, rounded and
 * state-dependent backgrounds made from GradientDrawable shapes inside a StateListDrawable, and
 * ColorStateList text colors keyed on the selected or enabled state. Every corner radius goes
 * through dpToPx, so shapes scale with screen density. A StateListDrawable or ColorStateList uses
 * the first entry whose state set matches the view's current states, so the order of addState
 * calls and of array rows decides which look wins. applyLayoutPadding ties this to message
 * content, scanning a message's layouts to choose between a themed background and zero padding.
 */
package com.zoho.desk.conversation.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;
import java.util.Hashtable;

public class ViewStyles {

    public static String toHexColor(@ColorInt int color) {
        // Masks off the alpha byte and prints the remaining 24 RGB bits as six uppercase hex
        // digits, e.g. 0x80FF0000 gives #FF0000, so any transparency is lost.
        return String.format("#%06X", (0xFFFFFF & color));
    }

    /**
     * Scales by the display density, e.g. 8dp at density 2.0 gives 16.0 px.
     */
    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxInt(float dp, Context context) {
        // Truncates toward zero rather than rounding: 5dp at density 1.5 is 7.5, returned as 7.
        return Float.valueOf(dp * context.getResources().getDisplayMetrics().density).intValue();
    }

    /**
     * Fills the view with a solid color and an 8dp radius on all four corners. The same drawable
     * is registered for selected and not selected, so the look never changes with selection, and
     * the two entries together match every state.
     */
    public static void setRoundedBackground(@ColorInt int color, View target) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float roundcorner = ViewStyles.dpToPx(8, target.getContext());
        // The eight values are x and y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, in that order.
        gradientDrawable.setCornerRadii(new float[]{roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner});
        gradientDrawable.setColor(color);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, gradientDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, gradientDrawable);
        target.setBackground(stateListDrawable);
    }

    /**
     * Same as the two-argument form, but the caller gives the corner radius in dp.
     */
    public static void setRoundedBackground(@ColorInt int color, View target, float radiusDp) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float roundcorner = ViewStyles.dpToPx(radiusDp, target.getContext());
        gradientDrawable.setCornerRadii(new float[]{roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner});
        gradientDrawable.setColor(color);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, gradientDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, gradientDrawable);
        target.setBackground(stateListDrawable);
    }

    /**
     * Gives the same result as setRoundedBackground with 8dp; the two entries are added in reverse
     * order, which makes no difference because one set is selected and the other is not selected.
     */
    public static void setSelectorBackground(@ColorInt int color, View target) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        float roundcorner = ViewStyles.dpToPx(8, target.getContext());
        gradientDrawable2.setCornerRadii(new float[]{roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner});
        gradientDrawable2.setColor(color);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, gradientDrawable2);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, gradientDrawable2);
        target.setBackground(stateListDrawable);
    }

    /**
     * Keeps the same fill and 8dp corners in both states and shows selection only through the
     * border: a 1px stroke in unselectedStrokeColor when not selected, and a 3px stroke in
     * strokeColor when selected. Stroke widths are raw pixels, not dp.
     */
    public static void setStrokedSelectorBackground(
            @ColorInt int fillColor,
            @ColorInt int unselectedStrokeColor,
            @ColorInt int strokeColor,
            View target
    ) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float roundcorner = ViewStyles.dpToPx(8, target.getContext());
        gradientDrawable.setCornerRadii(new float[]{roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner});
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setStroke(1, unselectedStrokeColor);

        GradientDrawable gradientDrawableSelected = new GradientDrawable();
        gradientDrawableSelected.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableSelected.setCornerRadii(new float[]{roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner});
        gradientDrawableSelected.setColor(fillColor);
        gradientDrawableSelected.setStroke(3, strokeColor);

        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, gradientDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, gradientDrawableSelected);
        target.setBackground(stateListDrawable);
    }

    /**
     * Draws the same as setRoundedBackground with an 8dp radius.
     */
    public static void setFilledBackground(@ColorInt int color, View target) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float roundcorner = ViewStyles.dpToPx(8, target.getContext());
        gradientDrawable.setCornerRadii(new float[]{roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner});
        gradientDrawable.setColor(color);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, gradientDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, gradientDrawable);
        target.setBackground(stateListDrawable);
    }

    /**
     * Selected text takes selectedColor and every other state takes deselectedColor; the two rows
     * cannot both match, so their order does not matter.
     */
    public static void setSelectedTextColors(@ColorInt int selectedColor, @ColorInt int deselectedColor, TextView target) {
        int[] stateSelected = new int[]{android.R.attr.state_selected};
        int[] stateNotSelected = new int[]{-android.R.attr.state_selected};

        int[][] myStates = {
                stateSelected,
                stateNotSelected,
        };

        int[] myColors = {
                selectedColor,
                deselectedColor,
        };

        ColorStateList myList = new ColorStateList(myStates, myColors);

        target.setTextColor(myList);
    }

    /**
     *
     * @param enabledColor the enabled color
     * @param disabledColor the disabled color
     * @param button the {@link Button} view on which this method will set the new colours
     */
    public static void setButtonTextColors(
            @ColorInt int enabledColor,
            @ColorInt int disabledColor,
            Button button
    ) {
        int[] stateEnabled = new int[]{android.R.attr.state_enabled};
        int[] statePressed = new int[]{-android.R.attr.state_enabled, -android.R.attr.state_selected};
        int[] stateDisabled = new int[]{-android.R.attr.state_enabled};

        // Rows are tried in order: an enabled button always takes enabledColor, a disabled and
        // unselected one takes enabledColor with alpha 128 of 255, and a disabled and selected one
        // falls through to disabledColor. Moving stateDisabled above the second row would hide the
        // half-alpha color entirely.
        int[][] myStates = {
                stateEnabled,
                statePressed,
                stateDisabled,
        };

        int[] myColors = {
                enabledColor,
                ColorUtils.setAlphaComponent(enabledColor, 128),
                disabledColor,
        };

        ColorStateList myList = new ColorStateList(myStates, myColors);
        button.setTextColor(myList);
    }

    /**
     *
     * Sets the text colours of a {@link Button} to the default enabled and disabled colours
     * @param button the {@link Button} view on which this method will set the new colours
     */
    public static void setDefaultButtonTextColor(Button button) {
        // Colors come from the colorEnabled and colorDisabled resources instead of parameters, and
        // there is no half-alpha row.
        int[] stateEnabled = new int[]{android.R.attr.state_enabled};
        int[] stateDisabled = new int[]{-android.R.attr.state_enabled};

        int[][] myStates = {
                stateEnabled,
                stateDisabled,
        };

        int[] myColors = {
                button.getResources().getColor(R.color.colorEnabled),
                button.getResources().getColor(R.color.colorDisabled),
        };

        ColorStateList myList = new ColorStateList(myStates, myColors);
        button.setTextColor(myList);
    }

    /**
     *
     * @param borderColor the outline stroke color
     * @param target The view on which this method will set the new background
     */
    public static void setOutlinedStateBackground(@ColorInt int fillColor, @ColorInt int borderColor, View target) {
        // A pill shape with 18dp corners and a 3px border: enabled and unselected shows fillColor
        // inside the border, any selected state fills with borderColor, and disabled and
        // unselected shows fillColor with the drawable alpha at 99 of 255. The four state sets
        // cover every mix of enabled and selected, so exactly one entry matches.
        StateListDrawable stateListDrawable = new StateListDrawable();

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float radius = ViewStyles.dpToPx(18, target.getContext());
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setStroke(3, borderColor);

        GradientDrawable gradientDrawableSelected = new GradientDrawable();
        gradientDrawableSelected.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableSelected.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        gradientDrawableSelected.setColor(borderColor);
        gradientDrawableSelected.setStroke(3, borderColor);

        GradientDrawable gradientDrawableDisabled = new GradientDrawable();
        gradientDrawableDisabled.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableDisabled.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        gradientDrawableDisabled.setColor(fillColor);
        gradientDrawableDisabled.setAlpha(99);
        gradientDrawableDisabled.setStroke(3, borderColor);

        stateListDrawable.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_selected}, gradientDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled, android.R.attr.state_selected}, gradientDrawableSelected);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_selected}, gradientDrawableSelected);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled, -android.R.attr.state_selected}, gradientDrawableDisabled);

        target.setBackground(stateListDrawable);
    }

    /**
     * Switches only on the enabled state, so selection does not matter: disabled draws
     * disabledColor for both fill and 3px border at alpha 127 of 255, and enabled draws
     * enabledColor the same way without the alpha change. Corners are 18dp.
     */
    public static void setPillBackground(@ColorInt int enabledColor, @ColorInt int disabledColor, View target) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float radius = ViewStyles.dpToPx(18, target.getContext());
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        gradientDrawable.setColor(disabledColor);
        gradientDrawable.setStroke(3, disabledColor);
        gradientDrawable.setAlpha(127);

        GradientDrawable gradientDrawableEnabled = new GradientDrawable();
        gradientDrawableEnabled.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableEnabled.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        gradientDrawableEnabled.setColor(enabledColor);
        gradientDrawableEnabled.setStroke(3, enabledColor);

        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, gradientDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, gradientDrawableEnabled);

        target.setBackground(stateListDrawable);
    }

    /**
     * Uses a 5dp radius. Enabled and unselected draws color with square top corners and rounded
     * bottom corners, any selected state draws a fully rounded shape on which no fill color is
     * set, and disabled and unselected draws color fully rounded at alpha 99 of 255.
     */
    public static void setBottomRoundedBackground(@ColorInt int color, View target) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float roundcorner = ViewStyles.dpToPx(5, target.getContext());
        // The first two pairs are the top-left and top-right corners, so only the bottom corners
        // are rounded.
        gradientDrawable.setCornerRadii(new float[]{0f, 0f, 0f, 0f, roundcorner, roundcorner, roundcorner, roundcorner});
        gradientDrawable.setColor(color);

        GradientDrawable gradientDrawableUnselected = new GradientDrawable();
        gradientDrawableUnselected.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableUnselected.setCornerRadii(new float[]{roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner});

        GradientDrawable gradientDrawableDisabled = new GradientDrawable();
        gradientDrawableDisabled.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableDisabled.setCornerRadii(new float[]{roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner});
        gradientDrawableDisabled.setColor(color);
        gradientDrawableDisabled.setAlpha(99);

        stateListDrawable.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_selected}, gradientDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled, android.R.attr.state_selected}, gradientDrawableUnselected);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_selected}, gradientDrawableUnselected);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled, -android.R.attr.state_selected}, gradientDrawableDisabled);

        target.setBackground(stateListDrawable);
    }

    public static void setTopLeftSquareBackground(@ColorInt int color, View target) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float roundcorner = ViewStyles.dpToPx(8, target.getContext());
        // Zero for the first pair squares only the top-left corner while the other three get 8dp;
        // selection does not change the look.
        gradientDrawable.setCornerRadii(new float[]{0f, 0f, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner, roundcorner});
        gradientDrawable.setColor(color);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, gradientDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, gradientDrawable);
        target.setBackground(stateListDrawable);
    }

    public static void setTopRightSquareBackground(@ColorInt int color, View target) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float roundcorner = ViewStyles.dpToPx(8, target.getContext());
        // Zeros in the second pair square only the top-right corner.
        gradientDrawable.setCornerRadii(new float[]{roundcorner, roundcorner, 0f, 0f, roundcorner, roundcorner, roundcorner, roundcorner});
        gradientDrawable.setColor(color);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, gradientDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, gradientDrawable);
        target.setBackground(stateListDrawable);
    }

    /**
     * Button, image, video, emoji, audio, card and URL layouts set hasCard, and URL also sets
     * hasUrl. Input layouts set hasCard only for the input types listed, and other layout types or
     * unknown input types leave both flags unchanged.
     */
    public static void applyLayoutPadding(
            ArrayList<ZDLayoutDetail> layouts,
            ZDMessage zdMessage,
            LinearLayout layoutContainer
    ) {
        boolean hasUrl = false;
        boolean hasCard = false;
        // Labeled so that a text-like input can stop the whole loop, not just the inner switch.
        scan:
        for (ZDLayoutDetail detail : layouts) {
            String type = detail.getType();

            switch (type) {
                case "BUTTON":
                case "IMAGE":
                case "VIDEO":
                case "EMOJI":
                case "AUDIO":
                case "CARD": hasCard = true; break;
                case "INPUT":
                    // The input layout's content is JSON with a type field, parsed with Gson into
                    // a Hashtable only to read that field.
                    Hashtable inputLayout = new Gson().fromJson(detail.getContent(), Hashtable.class);
                    String inputType = inputLayout.get("type").toString();
                    switch (inputType) {
                        // a text-like input ends the scan
                        case "NUMBER":
                        case "TEXT":
                        case "EMAIL":
                        case "CURRENCY":
                        // break scan ends the loop, so later layouts are never looked at: for a
                        // TEXT input followed by a URL layout, hasUrl stays false while hasCard is
                        // true.
                        case "URL": hasCard = true; break scan;
                        case "SLIDER":
                        case "DATE":
                        case "TIME":
                        case "DATETIME":
                        // This break only leaves the inner switch, so the scan moves on to the
                        // next layout.
                        case "FILE": hasCard = true; break;
                    }
                // Leaves the outer switch for every input type, including those with no case.
                break;
                case "URL": hasUrl = true; hasCard = true; break;
            }
        }

        // The container gets a top-left-square background in the window background color when the
        // chat shows submit ticket, when a URL layout was seen, or when a card-like layout was
        // seen and the chat is clickable or ZDChatSDK.removeView is false. Otherwise its
        // background is left alone and only its relative padding is zeroed.
        if (zdMessage.getChat().isShowSubmitTicket() || hasUrl || (hasCard && (zdMessage.getChat().isClickable() || !ZDChatSDK.removeView))) {
            setTopLeftSquareBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND), layoutContainer);
        } else {
            layoutContainer.setPaddingRelative(0, 0, 0, 0);
        }
    }
}
