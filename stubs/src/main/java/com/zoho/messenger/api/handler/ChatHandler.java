package com.zoho.messenger.api.handler;

import androidx.annotation.Nullable;

import com.zoho.messenger.api.constants.UserStatus;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Stands in for the messenger library's ChatHandler: chat room events, all no-ops until overridden.
 */
public class ChatHandler {
    public void onMessage(String chid, String sender, String dname, String issecret, Object msg, String msgid, String msguid,
                          String time, @Nullable Boolean isnewchat, String addinfo, Object meta, String m, Hashtable extras) { }

    public void onAttachment(String chid, String wmsid, String dname, Object msg, String msgid, String msguid, String history,
                             String mode, boolean isnew, String time, String addinfo, Object meta, String m, Hashtable extras) { }

    public void onIdle(String chid, String wmsid) { }

    public void onInfoMessage(String chid, String mode, String access, String title, String sender, String dname, Object msg,
                              String time, String msguid, Object addinfo, String ctype, String customgroup, Object extras) { }

    public void onInvite(String chid, String addedby, String addedbyDname) { }

    public void onJoin(String chid, String title, String issecret, ArrayList users, String blockpnsinterval, String addinfo,
                       String pcount, Hashtable extras) { }

    public void onMemberIn(String chid, String wmsid, String dname, UserStatus status) { }

    public void onMemberOut(String chid, String wmsid, String dname, UserStatus status) { }

    public void onMembersAdded(String chid, String addedby, String addedbyDname, ArrayList users, String pcount, String time) { }

    public void onMembersDeleted(String chid, String deletedby, String deletedbyDname, ArrayList users, String pcount, String time) { }

    public void onRemove(String chid, String deletedby, String deletedbyDname) { }

    public void onTextEntered(String chid, String wmsid) { }

    public void onTitleChange(String chid, String wmsid, String title, String time) { }

    public void onTyping(String chid, String wmsid) { }
}
