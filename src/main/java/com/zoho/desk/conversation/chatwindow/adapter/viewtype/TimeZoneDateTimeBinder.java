/*
 * Builds three linked inputs for one chat: a time zone picker, a date field and a time field, each
 * reused across binds by the detail id plus a suffix. The chat's current value is split into date,
 * time and zone parts to prefill the fields. Three shared holders keep the latest date, time and
 * zone seen by this bind's listeners. A picked zone, date or time updates its holder, and once all
 * three are non-empty a cloned chat carrying "date time zone" is sent to the view model.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.util.TimeZoneAdapter;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDThemeUtil;
import com.zoho.desk.ui.datetimepicker.date.ZDDatePickerDialog;
import com.zoho.desk.ui.datetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public class TimeZoneDateTimeBinder {

    /**
     * The zone, date and time sections run in that order, and each one can return early, which
     * also skips every section after it.
     */
    public static void bindTimeZoneDateTimeViews(LayoutInflater inflater, View parent, ZDChat chat, ZDLayoutDetail layoutDetail, ChatViewModel chatViewModel, ZDChatInteractionEventInterface zdChatInteractionEventInterface, long timestamp) {
        LinearLayout containerView = parent.findViewById(R.id.container);

        // value format: "<date> <time> <am/pm> <zone part 1> <zone part 2>"
        String[] dateTime = chat.getValue().split(" ");
        // The anonymous listeners can only capture effectively final locals, so these holders let
        // them share and update the current date, time and zone strings.
        AtomicReference<String> timeZone_ = new AtomicReference<>("");
        AtomicReference<String> date_ = new AtomicReference<>("");
        AtomicReference<String> time_ = new AtomicReference<>("");

        String id = layoutDetail.getId();
        // The "zone", "date" and "time" suffixes give the three views of one detail distinct tags
        // in the same container.
        ConstraintLayout timezone = containerView.findViewWithTag(id + "zone");
        if (timezone == null) {
            timezone = (ConstraintLayout) inflater.inflate(R.layout.zd_time_zone_view, containerView, false);
            timezone.setTag(id + "zone");
            // Returning here also leaves the date and time views unbuilt for this bind.
            if (!chat.isClickable() && ZDChatSDK.removeView) {
                return;
            }
            containerView.addView(timezone);
        } else {
            if (!chat.isClickable() && ZDChatSDK.removeView) {
                containerView.removeView(timezone);
            }
        }
        ConstraintLayout timeZoneView = timezone;
        TextView timezoneView = timezone.findViewById(R.id.time_zone);
        timezoneView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
        ViewStyles.setRoundedBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND), timezoneView);
        if (chat.getValue().isEmpty()) {
            // With no stored value the field shows a placeholder label, and the zone holder stays
            // empty, so date and time picks send nothing until a zone is chosen.
            timezoneView.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TIME_ZONE));
        } else {
            try {
                // If the value has fewer than five tokens the exception is swallowed, and the
                // field keeps whatever text it already had; that text is still stored as the zone.
                timezoneView.setText(dateTime[3] + " " + dateTime[4]);
            } catch (Exception ex) { }
            timeZone_.set(timezoneView.getText().toString());
        }
        timezoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog, list and adapter are built on every tap, so no filter text or
                // state carries over between openings.
                AlertDialog.Builder builder = ZDDateUtil.getAlertDialog(parent.getContext());
                TextView textTitle = new TextView(v.getContext());
                textTitle.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SELECT_TIME_ZONE));
                textTitle.setPadding(20, 30, 20, 30);
                textTitle.setTextSize(20F);
                textTitle.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT));
                textTitle.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY));
                builder.setCustomTitle(textTitle);

                LinearLayout timeZoneListView = (LinearLayout) inflater.inflate(R.layout.zd_chat_time_zone_list, timeZoneView, false);
                ListView list = timeZoneListView.findViewById(R.id.list);
                TextView timeZoneError = timeZoneListView.findViewById(R.id.invalid_timezone);
                timeZoneError.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
                timeZoneError.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TIME_ZONE_NO_MATCH));

                EditText editText = timeZoneListView.findViewById(R.id.search_area);
                editText.getBackground().mutate().setColorFilter(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT), PorterDuff.Mode.SRC_ATOP);
                editText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
                ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                // The adapter gets its own copy of the zone list, so the shared list is not the
                // one the adapter filters.
                ArrayList<String> timezoneList = new ArrayList<>(ZDResourceUtil.timeZoneList);
                // The no-match label is passed to the adapter along with the list.
                TimeZoneAdapter adapter = new TimeZoneAdapter(parent.getContext(), 0, timezoneList, timeZoneError);

                list.setAdapter(adapter);
                list.setDivider(null);
                list.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    }
                });

                adapter.setItemClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen zone is shown and stored before the send check, so a later
                        // date or time pick can use it.
                        String item = adapter.getItem(which);
                        ((InputMethodManager) list.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(list.getWindowToken(), 0);
                        timezoneView.setText(item);
                        timeZone_.set(item);

                        // A pick is sent only when the date and time holders are both non-empty;
                        // otherwise only the field and holder change.
                        if (!time_.get().isEmpty() && !date_.get().isEmpty()) {
                            try {
                                ArrayList<ZDChat> chats = new ArrayList<>();
                                ZDChat chat_ = chat.clone();
                                // Joins the parts with single spaces, which is the layout the
                                // split at the top of the method reads back.
                                chat_.setValue(date_.get() + " " + time_.get() + " " + timeZone_.get());
                                chats.add(chat_);
                                chatViewModel.addChats(chats);
                            } catch (CloneNotSupportedException cloneNotSupportedException) {
                                // do nothing
                            }
                        }

                        // The dialog reference comes from the adapter, which only receives it
                        // after the dialog is shown, so it is checked before dismissing.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (adapter != null) {
                            // Each keystroke refilters the adapter with the full search text.
                            adapter.getFilter().filter(s);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                builder.setView(timeZoneListView);

                builder.setNegativeButton("cancel", (dialogInterface, i) -> {
                    ((InputMethodManager) parent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(parent.getWindowToken(), 0);
                    dialogInterface.dismiss();
                });
                // The window background and button colour are set after show because the dialog's
                // window and buttons are in place only once it is shown.
                AlertDialog dialog = builder.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND)));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT));
                // Hands the shown dialog to the adapter so its item clicks can dismiss it.
                adapter.setDialog(dialog);

            }
        });
        // Only the zone field's clickability follows the chat; the two pickers below are set the
        // same way separately.
        timezoneView.setClickable(chat.isClickable());

        ConstraintLayout date = containerView.findViewWithTag(id + "date");
        if (date == null) {
            date = (ConstraintLayout) inflater.inflate(R.layout.zd_date_view, containerView, false);
            date.setTag(id + "date");
            // Returning here also skips building the time view.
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
        // An empty value shows and stores the current date, so only the zone is needed before a
        // pick can be sent.
        if (chat.getValue().isEmpty()) {
            String currentDate = ZDDateUtil.getCurrentDate();
            dateView.setText(currentDate);
            date_.set(currentDate);
        } else {
            try {
                // If the value has no tokens the field keeps its existing text, which is then
                // stored as the date.
                dateView.setText(dateTime[0]);
            } catch (Exception ex) { }
            date_.set(dateView.getText().toString());
        }
        // The date and time pickers both receive this one calendar, taken once per bind.
        Calendar instance = Calendar.getInstance();

        ZDDatePickerDialog.DatePickerListener onDateSetListener = new ZDDatePickerDialog.DatePickerListener() {
            @Override
            public void onDateSelected(@NonNull ZDDatePickerDialog dialog, int year, int month, int dayOfMonth) {
                // Day and month are zero-padded, so day 5 and month 3 give "05/03/" followed by
                // the year.
                String formattedDate = String.format(Locale.US, "%1$s/%2$s/%3$s",
                        String.format(Locale.US, "%02d", dayOfMonth),
                        String.format(Locale.US, "%02d", month),
                        year);
                dateView.setText(formattedDate);
                date_.set(formattedDate);

                // The date is sent only when the time and zone holders are both non-empty.
                if (!time_.get().isEmpty() && !timeZone_.get().isEmpty()) {
                    try {
                        ArrayList<ZDChat> chats = new ArrayList<>();
                        ZDChat chat_ = chat.clone();
                        chat_.setValue(date_.get() + " " + time_.get() + " " + timeZone_.get());
                        chats.add(chat_);
                        chatViewModel.addChats(chats);
                    } catch (CloneNotSupportedException cloneNotSupportedException) {
                        //do nothing
                    }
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
        dateView.setClickable(chat.isClickable());

        ConstraintLayout time = containerView.findViewWithTag(id + "time");
        if (time == null) {
            time = (ConstraintLayout) inflater.inflate(R.layout.zd_clock_view, containerView, false);
            time.setTag(id + "time");
            if (!chat.isClickable() && ZDChatSDK.removeView) {
                // Returning here leaves the time field unbuilt while the zone and date fields stay
                // in place.
                return;
            }
            containerView.addView(time);
        } else {
            if (!chat.isClickable() && ZDChatSDK.removeView) {
                containerView.removeView(time);
            }
        }
        TextView timeView = time.findViewById(R.id.time);
        timeView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
        ViewStyles.setRoundedBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND), timeView);
        if (chat.getValue().isEmpty()) {
            // An empty value shows and stores the current time, paired with the current date set
            // above.
            String currentTime = ZDDateUtil.getCurrentTime();

            timeView.setText(currentTime);
            time_.set(currentTime);
        } else {
            try {
                // Tokens 1 and 2 rebuild the time with its AM/PM part; a short value keeps the
                // field's existing text.
                timeView.setText(dateTime[1] + " " + dateTime[2]);
            } catch (Exception ex) { }
            time_.set(timeView.getText().toString());
        }
        TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(@Nullable TimePickerDialog dialog, int hourOfDay, int minute) {
                // Hour and minute are zero-padded into "HH:mm" before conversion, so hour 9 and
                // minute 5 pass "09:05" to the converter.
                String formattedTime = ZDDateUtil.convertTimeString(String.format("%1$s:%2$s", String.format(Locale.US, "%02d", hourOfDay), String.format(Locale.US, "%02d", minute)));
                timeView.setText(formattedTime);
                time_.set(formattedTime);

                // The time is sent only when the date and zone holders are both non-empty.
                if (!date_.get().isEmpty() && !timeZone_.get().isEmpty()) {
                    try {
                        ArrayList<ZDChat> chats = new ArrayList<>();
                        ZDChat chat_ = chat.clone();
                        chat_.setValue(date_.get() + " " + time_.get() + " " + timeZone_.get());
                        chats.add(chat_);
                        chatViewModel.addChats(chats);
                    } catch (CloneNotSupportedException cloneNotSupportedException) {
                        // do nothing
                    }
                }
            }
        };
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog timePickerDialog = ZDDateUtil.getTimePickerDialog(containerView.getContext(), instance, onTimeSetListener);
                timePickerDialog.show();

            }
        });
        timeView.setClickable(chat.isClickable());
    }
}
