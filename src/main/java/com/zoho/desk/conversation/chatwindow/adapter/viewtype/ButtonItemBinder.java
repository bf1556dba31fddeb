/*
 * Renders one tappable button for a layout detail into the parent's container and turns a tap into
 * a new chat entry on the view model. On a rebind the button is found again by the detail's id tag
 * instead of being added twice. It is styled, labelled from the detail's JSON content and wired so
 * that a REPLY action sends one answer with only the tapped detail selected. A SELECT action
 * toggles the tapped detail and sends every selected value joined by commas.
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

public class ButtonItemBinder {

    /**
     * The content is parsed on every bind, and the click listener captures these locals along with
     * the message, so each rebind installs a listener built from fresh data.
     */
    public static void bindButtonItem(LayoutInflater inflater, View parent, ZDMessage message, ZDLayoutDetail layoutDetail, ChatViewModel chatViewModel) {
        ZDChat chat = message.getChat();
        LinearLayout containerView = parent.findViewById(R.id.container);
        String id = layoutDetail.getId();
        ConstraintLayout button = containerView.findViewWithTag(id);

        // A view already tagged with this detail id is reused; a new one is inflated and tagged so
        // the next bind of the same detail finds it.
        if (button == null) {
            button = (ConstraintLayout) inflater.inflate(R.layout.zd_button_item, containerView, false);
            button.setTag(id);
            // A freshly inflated button for a chat that can no longer be answered is dropped
            // before it is attached when the SDK removal flag is set, and nothing else is bound.
            if (!chat.isClickable() && ZDChatSDK.removeView) {
                return;
            }
            containerView.addView(button);
        } else {
            // An attached button is detached in the same case, but the method still goes on to
            // style and wire the detached view.
            if (!chat.isClickable() && ZDChatSDK.removeView) {
                containerView.removeView(button);
            }
        }

        TextView buttonView = button.findViewById(R.id.button);
        ViewStyles.setStrokedSelectorBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND),
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND),
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), buttonView);
        ViewStyles.setPillBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY), buttonView);
        Gson gson = new Gson();
        // The content must contain "text" and "value"; a missing key causes a
        // NullPointerException in toString.
        Hashtable content = gson.fromJson(layoutDetail.getContent(), Hashtable.class);
        String text = content.get("text").toString();
        content.get("value").toString();
        // Nested labels come out of the first parse as a generic map, so they are written back to
        // JSON and parsed as a Hashtable; with no labels key this gives null, which the emoji
        // checks allow for.
        Hashtable labels = gson.fromJson(gson.toJson(content.get("labels")), Hashtable.class);
        // The text is prefixed by the emoji label when one exists; otherwise the plain text is shown.
        if (labels != null && labels.containsKey("emoji")) {
            buttonView.setText((String) labels.get("emoji") + " " + text);
        } else {
            buttonView.setText(text);
        }
        // A null typeface resets the style, so a recycled view that was bold for a selected detail
        // returns to normal.
        if (layoutDetail.isSelected()) {
            buttonView.setTypeface(buttonView.getTypeface(), Typeface.BOLD);
        } else {
            buttonView.setTypeface(null);
        }
        buttonView.setSelected(layoutDetail.isSelected());
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content.get("action").equals("REPLY")) {
                    try {
                        ZDChat clone = chat.clone();
                        // The sent value matches the button caption, with the emoji, a space, then
                        // the text.
                        clone.setValue(labels != null && labels.containsKey("emoji") ? (String) labels.get("emoji") + " " + text : text);

                        // Layouts are copied before their flags change, so the message's own
                        // details keep their state; the copies go to the view model with the new
                        // chat.
                        ArrayList<ZDLayoutDetail> clones = ZDUtil.cloneList(new ArrayList<>(message.getLayouts()));
                        for (ZDLayoutDetail detail : clones) {
                            // Only the tapped detail ends up selected and all others are cleared,
                            // giving a single choice.
                            detail.setSelected(detail.getId().equals(layoutDetail.getId()));
                        }
                        ArrayList<ZDChat> chats = new ArrayList<>();
                        chats.add(clone);
                        chatViewModel.addChats(chats, clones);

                    } catch (CloneNotSupportedException cloneNotSupportedException) {
                        // do nothing
                    }
                } else if (content.get("action").equals("SELECT")) {
                    try {
                        ZDChat clone = chat.clone();
                        StringBuilder stringBuilder = new StringBuilder();

                        ArrayList<ZDLayoutDetail> clones = ZDUtil.cloneList(new ArrayList<>(message.getLayouts()));
                        for (ZDLayoutDetail detail : clones) {
                            // Toggling the tapped copy while keeping the other flags means earlier
                            // picks stay, and a second tap on a pick removes it.
                            if (detail.getId().equals(layoutDetail.getId())) {
                                detail.setSelected(!detail.isSelected());
                            }
                            if (detail.isSelected()) {
                                // Each selected detail's own content is parsed here, so its value
                                // field is sent rather than its visible text.
                                Hashtable hashtable = gson.fromJson(detail.getContent(), Hashtable.class);
                                String value_ = ((String) hashtable.get("value"));
                                Hashtable labels_ = gson.fromJson(gson.toJson(hashtable.get("labels")), Hashtable.class);
                                // Each entry is the emoji followed directly by the value, or the
                                // value alone without an emoji label, e.g. two picks give "😀a,b".
                                stringBuilder.append(labels_ != null && labels_.containsKey("emoji") ? (String) labels_.get("emoji") + value_ : value_);
                                stringBuilder.append(",");
                            }
                        }

                        // Drops the comma after the last entry; with nothing selected the builder
                        // stays empty and the chat is sent with an empty value.
                        if (stringBuilder.length() > 0)
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        clone.setValue(stringBuilder.toString());

                        chatViewModel.addChat(clone, clones);
                    } catch (CloneNotSupportedException cloneNotSupportedException) {
                        // do nothing
                    }
                }


            }
        });
        buttonView.setClickable(chat.isClickable());
        buttonView.setEnabled(chat.isClickable());
    }
}
