package com.zoho.desk.chat;

import android.content.Context;

import java.util.Calendar;

/**
 * Stands in for Zoho's separate chat module (com.zoho.desk.chat, not served): whether the chat is
 * open now, by the business hours set (start and end hour of the day; none set means always).
 */
public class ChatUtil {
    private static ChatUtil instance;
    private int startHour = -1;
    private int endHour = -1;

    public static ChatUtil getInstance() {
        if (instance == null) {
            instance = new ChatUtil();
        }
        return instance;
    }

    public void setBusinessHours(int startHour, int endHour) {
        this.startHour = startHour;
        this.endHour = endHour;
    }

    public boolean isChatAvailableByBusinessHours(Context context) {
        if (startHour < 0 || endHour < 0) {
            return true;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= startHour && hour < endHour;
    }
}
