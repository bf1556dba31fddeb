/*
 * Drives the option controls on chat message layouts and the action sheet shown for a failed
 * message. For a REPLY option, selectReplyOption marks exactly one cloned layout as selected and
 * sets the chat value to that option's text. For a SELECT option, toggleSelection flips one layout
 * and rebuilds the chat value from the texts of all selected layouts, joined by commas. Both pass
 * one chat and the cloned layouts to ChatViewModel.addChatsWithLayout. bindLayoutAction reads the
 * "action" key of a layout's parsed content to choose which control appears and to wire it.
 * showMessageActions sends resend and delete through ChatMessageUtil.
 */
package com.zoho.desk.conversation.util;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;
import java.util.Hashtable;

public class ChatLayoutUtil {

    /**
     * Does something only when the action is REPLY; a missing or different action leaves
     * everything unchanged. The option's "text" entry becomes the chat value.
     */
    public static void selectReplyOption(ZDMessage message, Hashtable<String, String> data,
                                         final ZDLayoutDetail selectedLayout, ChatViewModel viewModel) {
        final ZDChat selectedChat = message.getChat();
        String action = data.get("action");
        if (action != null && action.equals("REPLY")) {
            String replayContent = data.get("value");
            selectedChat.setValue(data.get("text"));
            ArrayList<ZDLayoutDetail> clonedLayouts = ZDUtil.cloneList(new ArrayList<>(message.getLayouts()));
            for (ZDLayoutDetail layoutDetail : clonedLayouts) {
                // Selection is matched by id: with cloned layouts A, B and C and selectedLayout B,
                // only B's clone ends up selected, which clears any earlier choice.
                layoutDetail.setSelected(layoutDetail.getId().equals(selectedLayout.getId()));
            }
            ArrayList<ZDChat> messageList = new ArrayList<>();
            messageList.add(selectedChat);
            viewModel.addChatsWithLayout(messageList, clonedLayouts);
        }
    }

    /**
     * Only the enabled state is mapped to the colour; no other state is listed.
     */
    public static ColorStateList createColorStateList(@ColorInt int color) {
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}};
        int[] colors = new int[]{color};
        return new ColorStateList(states, colors);
    }

    /**
     * Inflates and shows a bottom sheet for a failed message. The resend and delete entries each
     * dismiss the sheet after they act; the two failure texts are labels only.
     */
    public static void showMessageActions(ZDMessage message, @Nullable ZDMessage resendMessage, LayoutInflater layoutInflater,
                                          ViewGroup parent, ChatViewModel viewModel, boolean isDeleteEnabled) {

        LinearLayout moreActions = (LinearLayout) layoutInflater.inflate(R.layout.zd_chat_more_action, parent, false);
        moreActions.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND));
        final BottomSheetDialog bottomSheetDialog
                = new BottomSheetDialog(parent.getContext());

        TextView resendAction = moreActions.findViewById(R.id.resend);
        resendAction.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.RESEND));
        resendAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error text passed is empty, so resending an empty chat that was not skipped
                // leaves it unsubmitted with a blank error.
                ChatMessageUtil.updateMessageStatus(message, "", viewModel);
                bottomSheetDialog.dismiss();
            }
        });

        TextView messageFailedAction = moreActions.findViewById(R.id.message_failed);
        messageFailedAction.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_FAILED));

        TextView messageFailedInfoAction = moreActions.findViewById(R.id.message_failed_info);
        messageFailedInfoAction.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_FAILED_INFO));

        TextView deleteAction = moreActions.findViewById(R.id.delete);
        deleteAction.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.DELETE));

        // isDeleteEnabled controls only visibility; the click handler below is attached either
        // way.
        if (!isDeleteEnabled) {
            deleteAction.setVisibility(View.GONE);
        }

        deleteAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resendMessage may be null, in which case deleteFailedMessage only forwards to
                // the view model.
                ChatMessageUtil.deleteFailedMessage(viewModel, resendMessage, message);
                bottomSheetDialog.dismiss();
            }
        });

        resendAction.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
        messageFailedAction.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
        messageFailedInfoAction.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));

        bottomSheetDialog.setContentView(moreActions);
        bottomSheetDialog.show();
    }

    /**
     * Works on a clone of the chat and rebuilds its value from every selected layout, so the value
     * always matches the current set of checked boxes. If cloning throws, nothing is toggled and
     * nothing is sent.
     */
    public static void toggleSelection(ZDMessage message, final ZDLayoutDetail selectedLayout, ChatViewModel viewModel, CompoundButton compoundButton) {
        final Gson gson = new Gson();
        try {
            ZDChat selectedChat = (ZDChat) message.getChat().clone();
            ArrayList<ZDChat> messageList = new ArrayList<>();
            messageList.add(selectedChat);
            // The toggle is applied before the list is cloned, so when selectedLayout is one of
            // the message's layouts, its clone already has the new state.
            selectedLayout.setSelected(!selectedLayout.isSelected());
            //Update selected values
            StringBuilder selectedValues = new StringBuilder();
            ArrayList<ZDLayoutDetail> clonedLayouts = ZDUtil.cloneList(new ArrayList<>(message.getLayouts()));
            for (ZDLayoutDetail layout : clonedLayouts) {
                if (layout.isSelected()) {
                    // The content of each selected layout is parsed as a map, and its "text" entry
                    // is added to the value.
                    Hashtable<String, String> data = gson.fromJson(layout.getContent(), Hashtable.class);
                    String replayContent = data.get("text");
                    // A comma goes only between entries: selected texts Red and Blue give
                    // "Red,Blue".
                    if (!selectedValues.toString().isEmpty()) {
                        selectedValues.append(",");
                    }
                    selectedValues.append(replayContent);
                }
            }
            selectedChat.setValue(selectedValues.toString());
            viewModel.addChatsWithLayout(messageList, clonedLayouts);
        } catch (CloneNotSupportedException e) {

        }
    }

    /**
     * Each call sets the row's radio button and checkbox again from data, layoutDetail and the
     * chat: visibility, checked state, enabled state and listeners.
     */
    public static void bindLayoutAction(ConstraintLayout container, final Hashtable<String, String> data,
                                        final ZDLayoutDetail layoutDetail, final ZDMessage message, final ChatViewModel viewModel) {
        ZDChat selectedChat = message.getChat();
        RadioButton radioButton = container.findViewById(R.id.radio_button);
        CheckBox checkbox = container.findViewById(R.id.checkbox);
        layoutDetail.getId();
        // With no action, both controls are hidden and no listener is attached.
        if (data.get("action") == null) {
            radioButton.setVisibility(View.GONE);
            checkbox.setVisibility(View.GONE);
            return;
        }
        if (data.get("action").equals("REPLY")) {
            radioButton.setVisibility(View.VISIBLE);
            // A skipped chat shows no option as checked even when one is selected; the chat's
            // clickable flag enables or locks the control.
            radioButton.setChecked(layoutDetail.isSelected() && !selectedChat.isSkipped());
            radioButton.setEnabled(selectedChat.isClickable());
            radioButton.setClickable(selectedChat.isClickable());
            checkbox.setVisibility(View.GONE);
        } else if (data.get("action").equals("SELECT")) {
            checkbox.setVisibility(View.VISIBLE);
            // Removing the old listener first stops setChecked from triggering toggleSelection
            // while the saved state is restored.
            checkbox.setOnCheckedChangeListener(null);
            checkbox.setChecked(layoutDetail.isSelected() && !selectedChat.isSkipped());
            checkbox.setEnabled(selectedChat.isClickable());
            checkbox.setClickable(selectedChat.isClickable());
            radioButton.setVisibility(View.GONE);
        }

        // Both listeners are attached for any non-null action; which control is visible was
        // settled above.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatLayoutUtil.selectReplyOption(message, data, layoutDetail, viewModel);
            }
        });

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ChatLayoutUtil.toggleSelection(message, layoutDetail, viewModel, compoundButton);
            }
        });
    }

}
