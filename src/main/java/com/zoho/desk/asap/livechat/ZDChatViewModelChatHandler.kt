/*
 * ChatHandler subclass whose every override hands its arguments to the matching ChatHandler
 * method, so attachment, join, membership, typing, idle and title events behave exactly as in the
 * base handler. Only onMessage adds logic. Its nullable-flag override sends a null isnewchat
 * straight to the base. It sends a non-null flag through the Boolean overload, which then calls
 * the base once with the same values.
 */
package com.zoho.desk.asap.livechat

import com.zoho.messenger.api.constants.UserStatus
import com.zoho.messenger.api.handler.ChatHandler
import java.util.ArrayList
import java.util.Hashtable

/**
 * Holds no state of its own, so a change to how one event is handled belongs in its override,
 * before or after the super call.
 */
class ZDChatViewModelChatHandler : ChatHandler() {
    /**
     * Passes all fourteen attachment values, including the nullable extras table, to the base in
     * declared order; swapping two same-typed String arguments such as msgid and msguid would
     * still compile but mix the values up.
     */
    override fun onAttachment(
        chid: String,
        wmsid: String,
        dname: String,
        msg: Any,
        msgid: String,
        msguid: String,
        history: String,
        mode: String,
        isnew: Boolean,
        time: String,
        addinfo: String,
        meta: Any,
        m: String,
        extras: Hashtable<*, *>?
    ) {
        super.onAttachment(
            chid,
            wmsid,
            dname,
            msg,
            msgid,
            msguid,
            history,
            mode,
            isnew,
            time,
            addinfo,
            meta,
            m,
            extras
        )
    }

    /**
     * Forwards chid and wmsid unchanged to the base idle handler.
     */
    override fun onIdle(chid: String, wmsid: String) {
        super.onIdle(chid, wmsid)
    }

    /**
     * Here msg, addinfo and extras are all typed Any, unlike onAttachment where addinfo is a
     * String and extras a Hashtable, so they pass through without casts.
     */
    override fun onInfoMessage(
        chid: String,
        mode: String,
        access: String,
        title: String,
        sender: String,
        dname: String,
        msg: Any,
        time: String,
        msguid: String,
        addinfo: Any,
        ctype: String,
        customgroup: String,
        extras: Any
    ) {
        super.onInfoMessage(
            chid,
            mode,
            access,
            title,
            sender,
            dname,
            msg,
            time,
            msguid,
            addinfo,
            ctype,
            customgroup,
            extras
        )
    }

    /**
     * Forwards the invite's chid and adder fields unchanged.
     */
    override fun onInvite(chid: String, addedby: String, addedbyDname: String) {
        super.onInvite(chid, addedby, addedbyDname)
    }

    /**
     * Both users and extras may be null and are passed on unchecked, so handling an empty join
     * rests with the base handler.
     */
    override fun onJoin(
        chid: String,
        title: String,
        issecret: String,
        users: ArrayList<*>?,
        blockpnsinterval: String,
        addinfo: String,
        pcount: String,
        extras: Hashtable<*, *>?
    ) {
        super.onJoin(chid, title, issecret, users, blockpnsinterval, addinfo, pcount, extras)
    }

    /**
     * The UserStatus value reaches the base as received, with no filtering by status.
     */
    override fun onMemberIn(chid: String, wmsid: String, dname: String, status: UserStatus) {
        super.onMemberIn(chid, wmsid, dname, status)
    }

    /**
     * Same pass-through as onMemberIn, for a member leaving.
     */
    override fun onMemberOut(chid: String, wmsid: String, dname: String, status: UserStatus) {
        super.onMemberOut(chid, wmsid, dname, status)
    }

    /**
     * The users list may be null; it is forwarded with pcount and time as received.
     */
    override fun onMembersAdded(
        chid: String,
        addedby: String,
        addedbyDname: String,
        users: ArrayList<*>?,
        pcount: String,
        time: String
    ) {
        super.onMembersAdded(chid, addedby, addedbyDname, users, pcount, time)
    }

    /**
     * Mirrors onMembersAdded with the deleting user's fields in place of the adder's.
     */
    override fun onMembersDeleted(
        chid: String,
        deletedby: String,
        deletedbyDname: String,
        users: ArrayList<*>?,
        pcount: String,
        time: String
    ) {
        super.onMembersDeleted(chid, deletedby, deletedbyDname, users, pcount, time)
    }

    /**
     * Overload taking a non-null isnewchat. It is not an override; the nullable-flag override
     * below routes a non-null flag here before reaching the base handler.
     */
    fun onMessage(
        chid: String,
        sender: String,
        dname: String,
        issecret: String,
        msg: Any,
        msgid: String,
        msguid: String,
        time: String,
        isnewchat: Boolean,
        addinfo: String,
        meta: Any,
        m: String,
        extras: Hashtable<*, *>?
    ) {
        // The Boolean flag is passed to the base's nullable parameter, so the base never sees null
        // from this path.
        super.onMessage(
            chid,
            sender,
            dname,
            issecret,
            msg,
            msgid,
            msguid,
            time,
            isnewchat,
            addinfo,
            meta,
            m,
            extras
        )
    }

    // Unboxes the flag and forwards to the primitive overload
    override fun onMessage(
        chid: String,
        sender: String,
        dname: String,
        issecret: String,
        msg: Any,
        msgid: String,
        msguid: String,
        time: String,
        isnewchat: Boolean?,
        addinfo: String,
        meta: Any,
        m: String,
        extras: Hashtable<*, *>?
    ) {
        // A message without the flag goes straight to the base onMessage. Otherwise calling the
        // primitive overload, not super, keeps one path for both signatures.
        if (isnewchat == null) {
            // A null flag reaches the base as null, not as false.
            super.onMessage(
                chid, sender, dname, issecret, msg, msgid, msguid, time, isnewchat, addinfo, meta, m,
                extras
            )
            // Without this return, isnewchat would not be smart-cast below, so the call would
            // resolve to this override itself and recurse without end.
            return
        }
        // After the null check isnewchat is smart-cast to Boolean, which selects the non-null
        // overload; for example, true goes there and then to super exactly once.
        onMessage(
            chid, sender, dname, issecret, msg, msgid, msguid, time, isnewchat, addinfo, meta, m,
            extras
        )
    }

    /**
     * Forwards the removal and the remover's fields unchanged.
     */
    override fun onRemove(chid: String, deletedby: String, deletedbyDname: String) {
        super.onRemove(chid, deletedby, deletedbyDname)
    }

    /**
     * Forwards chid and wmsid unchanged to the base.
     */
    override fun onTextEntered(chid: String, wmsid: String) {
        super.onTextEntered(chid, wmsid)
    }

    /**
     * Passes the new title and its time unchanged to the base.
     */
    override fun onTitleChange(chid: String, wmsid: String, title: String, time: String) {
        super.onTitleChange(chid, wmsid, title, time)
    }

    /**
     * Forwards each typing notice unchanged; nothing here throttles repeats.
     */
    override fun onTyping(chid: String, wmsid: String) {
        super.onTyping(chid, wmsid)
    }
}
