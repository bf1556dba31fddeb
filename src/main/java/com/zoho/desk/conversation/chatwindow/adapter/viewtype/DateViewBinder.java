/*
 * Shows a date field for a chat input and sends the date picked in a dialog back to the view model
 * as a cloned chat. The view is reused by the detail's id tag, filled with the chat's value or
 * today's date, and opens a date picker on tap. The picker listener formats the chosen day and
 * passes the clone to dispatchChat, which wraps it in a one-item list.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDThemeUtil;
import com.zoho.desk.ui.datetimepicker.date.ZDDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DateViewBinder {

    public static void bindDateView(LayoutInflater inflater, View parent, ZDChat chat, ZDLayoutDetail layoutDetail, ChatViewModel chatViewModel, ZDChatInteractionEventInterface zdChatInteractionEventInterface, long currentTime) {
        LinearLayout containerView = parent.findViewById(R.id.container);
        String id = layoutDetail.getId();
        ConstraintLayout date = containerView.findViewWithTag(id);

        // The view is looked up by the detail id and reused on rebind. When the chat is no longer
        // clickable and the SDK flag is set, a new view is never attached and an existing one is
        // detached.
        if (date == null) {
            date = (ConstraintLayout) inflater.inflate(R.layout.zd_date_view, containerView, false);
            date.setTag(id);
            if (!chat.isClickable() && ZDChatSDK.removeView) {
                return;
            }
            containerView.addView(date);
        } else {
            if (!chat.isClickable() && ZDChatSDK.removeView) {
                containerView.removeView(date);
            }
        }

        TextView dateView = date.findViewById(R.id.date);
        dateView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
        ViewStyles.setRoundedBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND), dateView);
        // An empty value is replaced by the current date, and the date is written back into the
        // passed chat as well as shown.
        if (chat.getValue().isEmpty()) {
            String currentDate = ZDDateUtil.getCurrentDate();
            dateView.setText(currentDate);
            chat.setValue(currentDate);
        } else {
            dateView.setText(chat.getValue());
        }
        // Taken once per bind and captured by the click listener, so each picker opened from this
        // view gets the same calendar object.
        Calendar instance = Calendar.getInstance();


        ZDDatePickerDialog.DatePickerListener onDateSetListener = new ZDDatePickerDialog.DatePickerListener() {
            @Override
            public void onDateSelected(@NonNull ZDDatePickerDialog dialog, int year, int month, int dayOfMonth) {
                // Day and month are zero-padded to two digits, so day 5 and month 3 give "05/03/"
                // followed by the year.
                String formattedDate = String.format(Locale.US, "%1$s/%2$s/%3$s",
                        String.format(Locale.US, "%02d", dayOfMonth),
                        String.format(Locale.US, "%02d", month),
                        year);
                dateView.setText(formattedDate);

                try {
                    // A clone carries the new value, so the bound chat keeps its own value.
                    ZDChat clone = chat.clone();
                    clone.setValue(formattedDate);
                    dispatchChat(clone, chatViewModel);
                } catch (CloneNotSupportedException ex) {
                    //do nothing
                }

            }
        };
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZDDatePickerDialog datePickerDialog = ZDDateUtil.getDatePickerDialog(containerView.getContext(), instance, onDateSetListener);
                datePickerDialog.show();
            }
        });
        // Only clickability follows the chat here; the enabled state is left unchanged.
        dateView.setClickable(chat.isClickable());
    }

    /**
     * Wraps a single chat in a list because the view model call used here takes a list.
     */
    public static void dispatchChat(ZDChat chat, ChatViewModel chatViewModel) {
        ArrayList<ZDChat> chats = new ArrayList<>();
        chats.add(chat);
        chatViewModel.addChats(chats);
    }
}
