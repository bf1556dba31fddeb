package com.zoho.desk.chat;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stands in for Zoho's separate chat module (com.zoho.desk.chat, not served): keeps the guest
 * visitor's details and, on show, opens a dialog that names the visitor the chat would start for.
 */
public class ZDPortalChat {
    private static ZDPortalChatUser guestUser;

    public static void setGuestUserDetails(ZDPortalChatUser user) {
        guestUser = user;
    }

    public static ZDPortalChatUser getGuestUserDetails() {
        return guestUser;
    }

    public static void show(Activity activity) {
        String who = guestUser != null && guestUser.getName() != null ? guestUser.getName() : "Guest";
        new AlertDialog.Builder(activity)
                .setTitle("Chat")
                .setMessage("Chat as " + who)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
