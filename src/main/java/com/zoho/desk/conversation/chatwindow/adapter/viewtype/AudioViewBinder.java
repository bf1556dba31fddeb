/*
 * Adds or refreshes one audio item inside a message container, keyed by the layout detail's id as
 * view tag so a repeated call reuses the same view. When the chat is not clickable and
 * ZDChatSDK.removeView is set, a new item is never attached and an existing one is removed from
 * the container. The item's JSON content supplies the description text and layout action, and a
 * loader shows until the detail has a value. A tap reports the item's stored position with the
 * "AUDIO" action.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.chatwindow.adapter.ChatItemListener;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatLayoutUtil;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.LayoutActions;
import com.zoho.desk.conversation.util.ZDThemeUtil;

import java.util.Hashtable;

public class AudioViewBinder {
    public static void addAudio(LayoutInflater layoutInflater, final ChatItemListener chatItemActionInterface, LinearLayout container, ChatViewModel chatViewModel, final ZDMessage message, final ZDLayoutDetail layoutDetail) {
        ConstraintLayout audioItem;
        String tag = layoutDetail.getId();
        audioItem = container.findViewWithTag(tag);
        if (audioItem == null) {
            audioItem = (ConstraintLayout) layoutInflater.inflate(R.layout.zd_audio_item, container, false);
            audioItem.setTag(tag);
            ImageView gradient = audioItem.findViewById(R.id.gradient);
            // The gradient's tag records the child count before adding, which is the index the
            // item will take; with two children already present the tag is 2.
            gradient.setTag(container.getChildCount());
            if (!message.getChat().isClickable() && ZDChatSDK.removeView) {
                return;
            }
            container.addView(audioItem);
        } else if (!message.getChat().isClickable() && ZDChatSDK.removeView) {
            // The removed item is still bound below, but no longer shown.
            container.removeView(audioItem);
        }

        final ImageView gradient = audioItem.findViewById(R.id.gradient);

        Gson gson = new Gson();
        final Hashtable audio = gson.fromJson(layoutDetail.getContent(), Hashtable.class);
        ChatLayoutUtil.bindLayoutAction(audioItem, audio, layoutDetail, message, chatViewModel);
        TextView description = audioItem.findViewById(R.id.description);
        description.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
        description.setText((String) audio.get("text"));
        ViewStyles.setBottomRoundedBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND), description);

        // An empty value keeps the loader visible; any value hides it.
        if (!layoutDetail.getValue().isEmpty()) {
            audioItem.findViewById(R.id.loader).setVisibility(View.GONE);
        } else {
            audioItem.findViewById(R.id.loader).setVisibility(View.VISIBLE);
        }
        // The position is read once at bind time and captured for the listener.
        final int position = LayoutActions.getTagPosition(gradient);
        audioItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chatItemActionInterface.onMessageAction(message, position, "AUDIO");
            }
        });
    }
}
