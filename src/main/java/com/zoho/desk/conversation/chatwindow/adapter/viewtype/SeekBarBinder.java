/*
 * Binds a slider item that lets the user pick an integer between a min and max read from the
 * hashtable. A head label shows the current value and slides along with the thumb. The bar itself
 * always runs from 0 to max minus min, every shown value is offset by min, and each change writes
 * the value into chat through setValue. The layout is reused by the item's id tag. When the chat
 * is no longer clickable and ZDChatSDK.removeView is set, the layout is left out or detached.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import static com.zoho.desk.conversation.util.ZDThemeUtil.ZDColorEnum.COLOR_ACCENT;
import static com.zoho.desk.conversation.util.ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY;

import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.internal.LinkedTreeMap;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDThemeUtil;

import java.util.Hashtable;

public class SeekBarBinder {
    public static void bind(LayoutInflater inflater, View rootView, ZDChat chat, ZDLayoutDetail layoutDetail, Hashtable<String, Object> hashtable, ChatViewModel chatViewModel, ZDChatInteractionEventInterface interactionListener, long reopenConversationTime) {
        LinearLayout containerView = rootView.findViewById(R.id.container);
        Object minObj = hashtable.get("min");
        Object maxObj = hashtable.get("max");
        Object valueObj = hashtable.get("value");
        // Missing keys default to "0", and all three go through Integer.parseInt, so a non-integer
        // string such as "2.5" throws NumberFormatException out of bind.
        String min = (minObj != null ? minObj.toString() : "0");
        String max = (maxObj != null ? maxObj.toString() : "0");
        String value = (valueObj != null ? valueObj .toString() : "0");
        int seekbarMin = Integer.parseInt(min);
        int seekbarMax = Integer.parseInt(max);
        int seekbarValue = Integer.parseInt(value);

        ConstraintLayout seekBarLayout;
        String uuid = layoutDetail.getId();
        seekBarLayout = containerView.findViewWithTag(uuid);
        if (seekBarLayout == null) {
            seekBarLayout = (ConstraintLayout) inflater.inflate(R.layout.zd_seek_bar, containerView, false);
            seekBarLayout.setTag(uuid);
            // A new layout for a non-clickable chat under removeView is inflated and tagged but
            // never attached, so nothing is shown for it.
            if(!chat.isClickable() && ZDChatSDK.removeView){
                    return;
            }
            containerView.addView(seekBarLayout);
        }else if(!chat.isClickable() && ZDChatSDK.removeView){
            containerView.removeView(seekBarLayout);
        }
        AppCompatSeekBar seekBar = seekBarLayout.findViewById(R.id.seek_bar);
        TextView head = seekBarLayout.findViewById(R.id.head);
        head.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY));
        ViewStyles.setSelectorBackground(ZDThemeUtil.getColor(COLOR_ACCENT), head);
        TextView minView = seekBarLayout.findViewById(R.id.min_value);
        TextView maxView = seekBarLayout.findViewById(R.id.max_value);
        TextView minLabelView = seekBarLayout.findViewById(R.id.min_label);
        TextView maxLabelView = seekBarLayout.findViewById(R.id.max_label);
        minView.setTextColor(ZDThemeUtil.getColor(TEXT_COLOR_PRIMARY));
        maxView.setTextColor(ZDThemeUtil.getColor(TEXT_COLOR_PRIMARY));
        minLabelView.setTextColor(ZDThemeUtil.getColor(TEXT_COLOR_PRIMARY));
        maxLabelView.setTextColor(ZDThemeUtil.getColor(TEXT_COLOR_PRIMARY));

        // MULTIPLY tints the progress track with the accent colour.
        seekBar.getProgressDrawable().setColorFilter(ZDThemeUtil.getColor(COLOR_ACCENT), android.graphics.PorterDuff.Mode.MULTIPLY);
        seekBar.getThumb().setTint(ZDThemeUtil.getColor(COLOR_ACCENT));
        minView.setText(String.format("%d", seekbarMin));
        maxView.setText(String.format("%d", seekbarMax));

        LinkedTreeMap labels = (LinkedTreeMap) hashtable.get("labels");

        if (labels != null) {
            // Label keys are the bounds as strings, e.g. labels {"1":"Poor","10":"Great"} with min
            // 1 and max 10 show "Poor" and "Great". A missing label, or one equal to its number,
            // hides that label view, and without labels both views keep their layout state.
            String minLabel = (String) labels.get("" + seekbarMin);
            String maxLabel = (String) labels.get("" + seekbarMax);
            if (minLabel != null && !minLabel.equals(seekbarMin + ""))
                minLabelView.setText(minLabel);
            else
                minLabelView.setVisibility(View.GONE);
            if (maxLabel != null && !maxLabel.equals(seekbarMax + ""))
                maxLabelView.setText(maxLabel);
            else
                maxLabelView.setVisibility(View.GONE);

        }
        // The bar is zero-based; before API 26 there is no setMin and the minimum is already 0.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.setMin(0);
        }
        // Progress maps to value as progress + min, e.g. with min 1 and max 10 the bar spans 0..9
        // and value 4 is progress 3.
        int addedByMin = seekbarMax - seekbarMin;
        seekBar.setMax(addedByMin);
        head.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) head.getLayoutParams();
        // A value already held by chat wins over the item's default, so a re-bound row keeps the
        // user's pick. If that value does not parse (e.g. empty), the default is used instead, and
        // either way the chosen value is written back to chat.
        try {
            int valueData = Integer.parseInt(chat.getValue());
            seekBar.setProgress(valueData - seekbarMin);
            head.setText(String.format("%d", valueData));
            chat.setValue(valueData + "");
            // The bias places the head along the track, e.g. value 4 with min 1 and max 10 gives
            // 3/9 ≈ 0.33.
            lp.horizontalBias = (valueData - seekbarMin) / (addedByMin * 1.0f);
        } catch (Exception ignore) {
            seekBar.setProgress(seekbarValue - seekbarMin);
            head.setText(String.format("%d", seekbarValue));
            chat.setValue(seekbarValue + "");
            lp.horizontalBias = (seekbarValue - seekbarMin) / (addedByMin * 1.0f);
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int finalStepProgress = progress / 1;
                finalStepProgress = finalStepProgress * 1;
                seekBar.setProgress(finalStepProgress, true);
                // Every change, from the user or from code, turns progress back into a value and
                // stores it in chat, e.g. progress 3 with min 1 stores "4".
                String newValueCal = (seekbarMin + finalStepProgress) + "";
                chat.setValue(newValueCal);
                head.setVisibility(View.VISIBLE);
                head.setText(newValueCal);
                ConstraintLayout.LayoutParams lp =
                        (ConstraintLayout.LayoutParams) head.getLayoutParams();
                // Uses the same bias formula as at bind, then reapplies the params so the head
                // moves with the thumb.
                lp.horizontalBias = (finalStepProgress / ((seekbarMax - seekbarMin) * 1.0f));
                head.setLayoutParams(lp);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // When the chat is not clickable the bar is disabled, and the touch listener consumes
        // every touch, so dragging cannot change the value.
        seekBar.setClickable(chat.isClickable());
        seekBar.setEnabled(chat.isClickable());
        head.setEnabled(chat.isClickable());
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !chat.isClickable();
            }
        });

    }
}
