package com.zoho.desk.chat;

import android.app.Activity;

/**
 * Stands in for Zoho's separate chat module (com.zoho.desk.chat, not served): keeps the guest
 * visitor's details and, on show, opens the help desk's own chat window (ZDPortalLiveChat) against
 * the Desk stand-in's chat, where the messaging stand-in names that guest as the visitor.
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
        // By name: the chat window is in the app's sources, which are built after the stand-ins.
        try {
            Class.forName("com.zoho.desk.asap.livechat.ZDPortalLiveChat").getMethod("show", Activity.class)
                    .invoke(null, activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The help desk's chat window can't be opened", e);
        }
    }
}
