/*
 * Binds a time item: a text view shows the chat's time value and opens a time picker dialog when
 * tapped. An empty value is seeded with the current time, which is stored into chat at bind. A
 * picked time is formatted, shown, and submitted as a clone through submitChat to the view model.
 * The view is reused by the item's id tag, and with ZDChatSDK.removeView set it is left out or
 * detached once the chat is no longer clickable.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zoho.desk.ui.datetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TimeViewBinder {

    public static void bind(LayoutInflater inflater, View rootView, ZDChat chat, ZDLayoutDetail layoutDetail, ChatViewModel chatViewModel, ZDChatInteractionEventInterface interactionListener, long reopenConversationTime) {
        LinearLayout containerView = rootView.findViewById(R.id.container);
        ConstraintLayout timeView;
        String uuid = layoutDetail.getId();
        timeView = (ConstraintLayout) containerView.findViewWithTag(uuid);
        if (timeView == null) {
            timeView = (ConstraintLayout) inflater.inflate(R.layout.zd_clock_view, containerView, false);
            timeView.setTag(uuid);
            // A new view for a non-clickable chat under removeView is tagged but never attached;
            // an attached one is detached below, yet still styled and wired.
            if(!chat.isClickable() && ZDChatSDK.removeView){
                return;
            }
            containerView.addView(timeView);
        }else if(!chat.isClickable() && ZDChatSDK.removeView){
            containerView.removeView(timeView);
        }
        final TextView timeTextView = timeView.findViewById(R.id.time);
        timeTextView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
        ViewStyles.setRoundedBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND), timeTextView);
        // getValue is dereferenced directly, so it must be non-null. An empty value means nothing
        // was chosen yet, so the current time is both shown and stored on chat.
        if (chat.getValue().isEmpty()) {
            String currentTime = ZDDateUtil.getCurrentTime();
            timeTextView.setText(currentTime);
            chat.setValue(currentTime);
        }else {
            timeTextView.setText(chat.getValue());
        }
        // The same Calendar, captured at bind, is handed to every dialog opened from this row.
        Calendar c = Calendar.getInstance();

        final TimePickerDialog.OnTimeSetListener timePickerDialog = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute) {
                // Builds a zero-padded "HH:mm" string with Locale.US digits, e.g. hour 9 and
                // minute 5 give "09:05". ZDDateUtil.convertTimeString then converts it into the
                // string that is shown and submitted.
                String time = String.format("%1$s:%2$s",
                        String.format(Locale.US, "%02d",hourOfDay),String.format(Locale.US, "%02d",minute));
                String clock = ZDDateUtil.convertTimeString(time);
                timeTextView.setText(clock);
                try {
                    // Only the clone carries the new value, so the bound chat keeps its earlier
                    // value while the text view already shows the new one.
                    ZDChat nmChat = chat.clone();
                    nmChat.setValue(clock);
                    submitChat(nmChat, chatViewModel);
                }catch (CloneNotSupportedException ignore){}
            }
        };

        timeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog timePickerDialog1 = ZDDateUtil.getTimePickerDialog(containerView.getContext(), c, timePickerDialog);
                timePickerDialog1.show();
            }
        });

        // setOnClickListener makes a view clickable, so this call must come after it for a
        // non-clickable chat to ignore taps.
        timeTextView.setClickable(chat.isClickable());
    }

    /**
     * Wraps one chat in a new list, because the view model takes chats only through addChats.
     */
    public static void submitChat(ZDChat chat, ChatViewModel chatViewModel) {
        ArrayList<ZDChat> chats = new ArrayList<>();
        chats.add(chat);
        chatViewModel.addChats(chats);
    }

}
