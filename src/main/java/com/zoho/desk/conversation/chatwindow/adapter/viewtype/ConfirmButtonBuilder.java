/*
 * Shows or refreshes a confirm button for a message whose chat asks for confirmation, reusing the
 * button tagged with the message id plus "confirm" in the button container. Each call works out
 * the label, enabled state and visibility again from the chat's current value and flags. A click
 * disables the button and then submits the message through ChatMessageUtil.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatMessageUtil;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDThemeUtil;

public class ConfirmButtonBuilder {

    public static void addConfirmButton(LayoutInflater layoutInflater, View view, final ZDMessage message, final ChatViewModel chatViewModel,String type) {
        final ZDChat zdChat = message.getChat();
        // When the chat does not ask for confirmation nothing is changed, including the
        // container's visibility.
        if (zdChat.isShowConfirmation()) {
            final String tag = message.getChat().getMessageId() + "confirm";
            LinearLayout linearLayout = view.findViewById(R.id.button_container);

            Button submitButton = (Button) linearLayout.findViewWithTag(tag);

            if (submitButton == null) {
                submitButton = (Button) layoutInflater.inflate(R.layout.zd_submit_button, linearLayout, false);
                submitButton.setTag(tag);
                linearLayout.addView(submitButton);
            }

            int count = ChatMessageUtil.countSelectedItems(message.getLayouts());
            // The label includes the number of selected items when there are any. For example, a
            // count of 3 gives the confirm label followed by " (3)".
            submitButton.setText(count > 0 ? ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CONFIRM) + " (" + count + ")" : ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CONFIRM));

            int colorPrimary = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT);

            ViewStyles.setPillBackground(colorPrimary,colorPrimary,submitButton);

            ViewStyles.setDefaultButtonTextColor(submitButton);

            final Button submit_button = submitButton;

            // The listener is replaced on each call. view and submit_button are the same button.
            // It is disabled before submitting so a further tap cannot submit again, and the EMPTY
            // label is passed as the submitted text.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setClickable(false);
                    view.setEnabled(false);
                    submit_button.setClickable(false);
                    submit_button.setEnabled(false);
                    ChatMessageUtil.submitMessage(message, ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EMPTY), chatViewModel,view.getContext());
                }
            });

            // Enabling depends on the trimmed value length and the input type. A TEXT value of
            // 1000 characters is accepted and one of 1001 is not. A FILE value must be longer than
            // 3 characters, and an unknown type needs only a non-blank value.
            int length = zdChat.getValue().trim().length();
            final boolean enabled;

            switch (type) {
                case "TEXT":
                    enabled = length > 0 && length <= 1000;
                    break;
                case "NUMBER":
                case "EMAIL":
                case "CURRENCY":
                    enabled = length > 0 && length <= 200;
                    break;
                case "URL":
                    enabled = length > 0 && length <= 3000;
                    break;
                case "FILE":
                    enabled = length > 3;
                    break;
                default:
                    enabled = length > 0;
                    break;
            }

            submitButton.setClickable(enabled);
            submitButton.setEnabled(enabled);
            // Selection needs a chat that is neither skipped nor clickable, so the button can be
            // selected only in a state where the check below hides it.
            submitButton.setSelected(!(zdChat.isSkipped() || zdChat.isClickable()));

            if (!(zdChat.isSkipped() || !zdChat.isClickable())) {
                submitButton.setVisibility(View.VISIBLE);
            } else {
                submitButton.setVisibility(View.GONE);
            }
            // The container is shown even when the button itself is gone.
            linearLayout.setVisibility(View.VISIBLE);
        }
    }
}
