/*
 * Binds a skip button for a chat step into the row's button container, reusing the button by the
 * item's id tag. The caption comes from the item's JSON content: "value" once the step is skipped
 * and "text" before that, with localized skip labels when both are empty. A click disables the
 * button and hands the view model a cloned chat marked skipped, submitted and not clickable, with
 * an empty value. The button stays visible only while the chat is clickable or already skipped.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import static com.zoho.desk.conversation.util.ZDThemeUtil.ZDColorEnum.COLOR_ACCENT;
import static com.zoho.desk.conversation.util.ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDThemeUtil;

import java.util.Hashtable;

public class SkipButtonBinder {

    public static void bind(LayoutInflater inflater, View rootView, final ZDMessage message, ZDLayoutDetail layoutDetail, ChatViewModel chatViewModel, ZDChatInteractionEventInterface interactionListener, long reopenConversationTime) {
        ZDChat chat = message.getChat();
        LinearLayout containerView = rootView.findViewById(R.id.button_container);
        Button button;
        String uuid = layoutDetail.getId();
        button = containerView.findViewWithTag(uuid);
        if (button == null) {
            button = (Button) inflater.inflate(R.layout.zd_skip_button, containerView, false);
            button.setTag(uuid);
            containerView.addView(button);
        }
        Gson gson = new Gson();
        Hashtable hDetail = gson.fromJson(layoutDetail.getContent(),Hashtable.class);
        String attributeValue = (String) hDetail.get("value");
        String attributeText = (String) hDetail.get("text");
        // If only one key is set, the state that uses the other key shows no text, since the
        // fallback below needs both to be empty.
        button.setText(chat.isSkipped() ? attributeValue : attributeText);
        if(TextUtils.isEmpty(attributeValue) && TextUtils.isEmpty(attributeText)){
            button.setText(chat.isSkipped() ? ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SKIPPED) : ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SKIP));
        }
        button.setClickable(chat.isClickable());
        ViewStyles.setOutlinedStateBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND),ZDThemeUtil.getColor(COLOR_ACCENT), button);
        ViewStyles.setPillBackground(ZDThemeUtil.getColor(COLOR_ACCENT), ZDThemeUtil.getColor(COLOR_ON_PRIMARY), button);
        ViewStyles.setDefaultButtonTextColor(button);
        Button clickButton = button;

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The view is disabled at once, so repeated taps cannot add the skip again
                    // before the row is rebound.
                    v.setClickable(false);
                    v.setEnabled(false);
                    clickButton.setClickable(false);
                    clickButton.setEnabled(false);
                    // Only the clone's chat is changed; the bound message's chat keeps its values.
                    ZDChat chat = message.clone().getChat();
                    chat.setClickable(false);
                    chat.setSkipped(true);
                    chat.setSubmitted(true);
                    chat.setValue("");
                    chat.setErrorMessage("");
                    chatViewModel.addChat(chat);
                }catch (CloneNotSupportedException ignore){}
            }
        });

        button.setClickable(chat.isClickable());
        button.setEnabled(chat.isClickable());
        button.setSelected(chat.isSkipped());
        // The button is hidden only when the step is neither skipped nor clickable, and a skipped
        // button stays visible in the selected state. The container itself is always made visible.
        if(!chat.isSkipped() && !chat.isClickable()){
            button.setVisibility(View.GONE);
        }
        else
            button.setVisibility(View.VISIBLE);
        containerView.setVisibility(View.VISIBLE);
    }
}
