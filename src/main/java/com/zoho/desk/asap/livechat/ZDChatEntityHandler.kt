/*
 * Subclasses the messenger library's EntityChatHandler and overrides its chat event callbacks:
 * messages, attachments, info messages, joins, invites, removals, member changes, typing, idle and
 * title changes. Every override passes all its arguments, unchanged and in the same order, to the
 * base implementation, so the class behaves exactly like EntityChatHandler and keeps no state of
 * its own. Code added here runs in the same place as the base handling, and dropping a super call
 * would skip that handling for the event.
 */
package com.zoho.desk.asap.livechat

import com.zoho.messenger.api.constants.UserStatus
import com.zoho.messenger.api.handler.EntityChatHandler

import java.util.ArrayList
import java.util.Hashtable

class ZDChatEntityHandler: EntityChatHandler() {
    /**
     * The parameters are mostly Strings in a fixed order, so a reordered super call would still
     * compile. The forwarding call must copy the parameter list exactly.
     */
    override fun onMessage(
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
        // extras is nullable and is forwarded without a check. Any handling added here must cope
        // with a null Hashtable.
        super.onMessage(chid, sender, dname, issecret, msg, msgid, msguid, time, isnewchat, addinfo, meta, m, extras)
    }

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
        // history and mode sit between msguid and isnew here, unlike in onMessage. The order
        // matches this method's own parameter list.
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

    override fun onIdle(chid: String, wmsid: String) {
        super.onIdle(chid, wmsid)
    }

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
        // Here addinfo and extras are typed Any, not String or Hashtable as in onMessage. They are
        // forwarded untouched, so any new use needs its own type checks.
        super.onInfoMessage(chid, mode, access, title, sender, dname, msg, time, msguid, addinfo, ctype, customgroup, extras)
    }

    override fun onInvite(chid: String, addedby: String, addedby_dname: String) {
        super.onInvite(chid, addedby, addedby_dname)
    }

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
        // users may be null and is passed on as is.
        super.onJoin(chid, title, issecret, users, blockpnsinterval, addinfo, pcount, extras)
    }

    /**
     * onMemberIn and onMemberOut take the same four parameters. Only the method that is called
     * tells a member joining from one leaving.
     */
    override fun onMemberIn(chid: String, wmsid: String, dname: String, status: UserStatus) {
        super.onMemberIn(chid, wmsid, dname, status)
    }

    override fun onMemberOut(chid: String, wmsid: String, dname: String, status: UserStatus) {
        super.onMemberOut(chid, wmsid, dname, status)
    }

    override fun onMembersAdded(
        chid: String,
        addedby: String,
        addedby_dname: String,
        users: ArrayList<*>?,
        pcount: String,
        time: String
    ) {
        super.onMembersAdded(chid, addedby, addedby_dname, users, pcount, time)
    }

    override fun onMembersDeleted(
        chid: String,
        deletedby: String,
        deletedby_dname: String,
        users: ArrayList<*>?,
        pcount: String,
        time: String
    ) {
        super.onMembersDeleted(chid, deletedby, deletedby_dname, users, pcount, time)
    }

    override fun onRemove(chid: String, deletedby: String, deletedby_dname: String) {
        super.onRemove(chid, deletedby, deletedby_dname)
    }

    override fun onTextEntered(chid: String, wmsid: String) {
        super.onTextEntered(chid, wmsid)
    }

    override fun onTitleChange(chid: String, wmsid: String, title: String, time: String) {
        super.onTitleChange(chid, wmsid, title, time)
    }

    override fun onTyping(chid: String, wmsid: String) {
        super.onTyping(chid, wmsid)
    }
}
