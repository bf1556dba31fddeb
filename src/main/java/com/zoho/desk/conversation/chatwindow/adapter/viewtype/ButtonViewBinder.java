/*
 * Adds or refreshes one button for a layout detail inside a message's container. It reuses a view
 * tagged with the detail id, and skips or removes the button when the chat is not clickable and
 * ZDChatSDK.removeView is set. The detail's JSON supplies the label, value and action, and
 * selected buttons are drawn bold and in their selected state. A tap on a REPLY button sends a
 * single choice, while a tap on a SELECT button toggles it within a multi-choice set. Both pass a
 * cloned chat and a copied layout list to the view model.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDThemeUtil;
import com.zoho.desk.conversation.util.ZDUtil;

import java.util.ArrayList;
import java.util.Hashtable;

public class ButtonViewBinder {
    public static void addButton(LayoutInflater layoutInflater, View itemView, ZDMessage message, ZDLayoutDetail layoutDetail, ChatViewModel chatViewModel) {
        TextView button;
        ZDChat chat = message.getChat();
        LinearLayout container = (LinearLayout) itemView.findViewById(R.id.container);
        String tag = layoutDetail.getId();
        ConstraintLayout buttonItem = container.findViewWithTag(tag);
        if (buttonItem == null) {
            buttonItem = (ConstraintLayout) layoutInflater.inflate(R.layout.zd_button_item, container, false);
            buttonItem.setTag(tag);
            if (!message.getChat().isClickable() && ZDChatSDK.removeView) {
                return;
            }
            container.addView(buttonItem);
        } else if (!chat.isClickable() && ZDChatSDK.removeView) {
            container.removeView(buttonItem);
        }
        button = buttonItem.findViewById(R.id.button);
        Gson gson = new Gson();
        // The content is read for the keys "text", "value" and "action"; "action" is read inside
        // the listener.
        final Hashtable actions = gson.fromJson(layoutDetail.getContent(), Hashtable.class);
        String text = (String) actions.get("text");
        final String value = (String) actions.get("value");
        button.setText(text);
        if (layoutDetail.isSelected()) {
            button.setTypeface(button.getTypeface(), Typeface.BOLD);
        } else {
            // A null typeface resets the text to the default, undoing the bold from an earlier
            // selected binding.
            button.setTypeface(null);
        }
        // The selected state drives the state-dependent background and text colours applied next.
        button.setSelected(layoutDetail.isSelected());
        ViewStyles.setStrokedSelectorBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), button);
        ViewStyles.setSelectedTextColors(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY), button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((String) actions.get("action")).equals("REPLY")) {
                    try {
                        // REPLY marks only the tapped detail selected, clears all others and sets
                        // the chat value to this button's value; with buttons A, B and C, tapping
                        // B selects B alone.
                        ZDChat chat = message.getChat().clone();
                        chat.setValue(value);
                        ArrayList<ZDLayoutDetail> details = ZDUtil.cloneList(new ArrayList<>(message.getLayouts()));
                        for (ZDLayoutDetail detail : details) {
                            detail.setSelected(detail.getId().equals(layoutDetail.getId()));
                        }
                        ArrayList<ZDChat> list = new ArrayList<>();
                        list.add(chat);
                        chatViewModel.addChatsWithLayout(list, details);

                    } catch (CloneNotSupportedException e) {

                    }
                } else if (((String) actions.get("action")).equals("SELECT")) {

                    // If cloning the chat throws, the exception is swallowed and the tap sends
                    // nothing.
                    try {
                        ZDChat chat = message.getChat().clone();
                        // SELECT flips only the tapped detail, then joins the values of every
                        // selected detail in list order with commas. For buttons with values a, b
                        // and c where A is selected, tapping C gives "a,c", and tapping A then
                        // gives "c".
                        StringBuilder values = new StringBuilder();
                        ArrayList<ZDLayoutDetail> details = ZDUtil.cloneList(new ArrayList<>(message.getLayouts()));
                        for (ZDLayoutDetail detail : details) {
                            if (detail.getId().equals(layoutDetail.getId())) {
                                detail.setSelected(!detail.isSelected());
                            }
                            if (detail.isSelected()) {
                                Hashtable hashtable = gson.fromJson(detail.getContent(), Hashtable.class);
                                String buttonValue = (String) hashtable.get("value");
                                values.append(buttonValue).append(",");
                            }
                        }
                        // Removes the trailing comma; an empty builder, meaning nothing is
                        // selected, yields an empty value.
                        if (values.length() > 0) {
                            values.deleteCharAt(values.length() - 1);
                        }
                        chat.setValue(values.toString());
                        chatViewModel.addChatWithLayout(chat, details);
                    } catch (CloneNotSupportedException exception) {

                    }
                }

            }
        });
        // Clickable and enabled both follow the chat, so buttons of a non-clickable chat ignore
        // taps and show as disabled.
        button.setClickable(chat.isClickable());
        button.setEnabled(chat.isClickable());
    }
}
