/*
 * Builds and posts Android notifications for ticket push messages and remembers, per ticket
 * number, every message text received while this instance lives. getInstance creates the single
 * instance lazily; its init block caches the NotificationManager and, on Android O and later,
 * creates the notification channel if it is absent. showNotification parses the ticket fields from
 * the payload, appends the message to that ticket's list, and posts a group summary built by
 * getGrpNotif under the fixed id 105. It then posts the ticket's own notification under its ticket
 * number. Both notifications open ZDPBaseActivity through a PendingIntent from getPendingIntent.
 */
package com.zoho.desk.asap.asap_tickets.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.SparseArray
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import java.util.ArrayList
import java.util.Random
import kotlin.math.abs

/**
 * The context must be non-null, because init dereferences it with !! to get the
 * NotificationManager.
 */
class ZDPNotificationUtil private constructor(c: Context?) {
    private var mNotifyManager: NotificationManager? = null
    /**
     * Keyed by ticket number as an Int, and each list holds message texts oldest first; nothing in
     * this class ever removes an entry.
     */
    private val existingNotificationsList = SparseArray<ArrayList<String>>()
    /**
     * Supplies a fresh request code for each PendingIntent, so one ticket's extras under
     * FLAG_UPDATE_CURRENT do not overwrite another's.
     */
    private val generator = Random()
    private var context :Context? = null
    init {
        context = c
        mNotifyManager = c!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when missing, so its name and importance are fixed by
            // the first run that creates it.
            val existingChannel = mNotifyManager?.getNotificationChannel("DESK_PORTAL_TICKET_NOTIFICATION")
            if(existingChannel == null) {
                val chan = NotificationChannel("DESK_PORTAL_TICKET_NOTIFICATION",
                    context?.getString(R.string.DeskPortal_Dashboard_myticket_title),
                    NotificationManager.IMPORTANCE_DEFAULT)
                chan.setShowBadge(true)
                mNotifyManager?.createNotificationChannel(chan)
            }
        }
    }

    private fun getGrpNotif(ticketId : String?, notifId: String?, icon: Int, title: String?, messagArrayList: ArrayList<String>): Notification? {
        return context?.let {
            val grpbuilder = NotificationCompat.Builder(it, "DESK_PORTAL_TICKET_NOTIFICATION")
                .setAutoCancel(true)
                .setContentIntent(getPendingIntent(ticketId,notifId))
                .setSmallIcon(icon)
                .setGroupSummary(true)
                .setGroup("TICKETSNOTIIFICATION")
                .setContentTitle(title)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            val inboxStyle = NotificationCompat.InboxStyle()
            // Lines are added newest first: for the list [a, b, c], the summary reads c, b, a.
            for (i in messagArrayList.size - 1 downTo 0) {
                inboxStyle.addLine(messagArrayList[i])
            }
            grpbuilder.setContentTitle(title)
            grpbuilder.setStyle(inboxStyle)
            grpbuilder.build()
        }
    }

    /**
     * The summary passes singleNotif false and a single ticket passes true; ZDPBaseActivity copies
     * ticketId and ticketNumber into its bundle only when this flag is true. notifId also fills
     * the ticketNumber extra.
     */
    private fun getPendingIntent(ticketId: String?, notifId: String?, singleNotif: Boolean = false): PendingIntent {
        val resultIntent = Intent(context, ZDPBaseActivity::class.java)
            resultIntent.putExtra("ticketId", ticketId)
            resultIntent.putExtra("ticketNumber", notifId)
            resultIntent.putExtra("notifId", notifId)
            resultIntent.putExtra("onLangChanged","tickets")
            resultIntent.putExtra("singleNotif", singleNotif)
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val pendingIntent = PendingIntent.getActivity(
            context, abs(generator.nextInt()),
            resultIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // 31
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
        )
        return pendingIntent
    }

    fun showNotification(context: Context, map: Map<String, String>, smallIcon: Int) {
        val builder = NotificationCompat.Builder(context, "DESK_PORTAL_TICKET_NOTIFICATION")
        val message = map["msg"]
        val addInfo = map["addInfo"]
        // addInfo must be JSON containing ticketNumber, ticketId and ticketSubject, because a
        // missing key makes get return null and asString then throws.
        val jsonObject = Gson().fromJson(addInfo, JsonObject::class.java)
        val ticketNo = jsonObject.get("ticketNumber").asString
        val ticketId = jsonObject.get("ticketId").asString
        val title = jsonObject.get("ticketSubject").asString
        // The ticket number must parse as an Int, or toInt throws NumberFormatException.
        val messageArrayList = existingNotificationsList[ticketNo.toInt()] ?: ArrayList()
        val numMessages = messageArrayList.size
        // The first message for a ticket uses BigTextStyle. Later messages list the new text
        // first, then the older ones newest to oldest: with [m1, m2] stored and m3 arriving, the
        // lines are m3, m2, m1.
        if (numMessages == 0) {
            builder.setStyle(NotificationCompat.BigTextStyle())
        } else {
            val inboxStyle = NotificationCompat.InboxStyle()
            inboxStyle.addLine(message)
            for (i in numMessages - 1 downTo 0) {
                inboxStyle.addLine(messageArrayList[i])
            }
            inboxStyle.setBigContentTitle(title)
            builder.setStyle(inboxStyle)
        }
        builder.setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(smallIcon)
            .setContentIntent(getPendingIntent(ticketId, ticketNo, true))
            .setAutoCancel(true)
        // The message is stored only after the style is built, so it does not appear twice in the
        // inbox lines; a null message leaves the list unchanged.
        message?.let { messageArrayList.add(numMessages, it) }
        existingNotificationsList.put(ticketNo.toInt(), messageArrayList)
        builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
        builder.setGroup("TICKETSNOTIIFICATION")
        builder.setGroupSummary(false)
        // The summary is built from the updated list, so it covers only this ticket's messages,
        // including the new one.
        val grpNotif = getGrpNotif(ticketId, ticketNo, smallIcon, title, messageArrayList)
        if (grpNotif != null) {
            // The fixed id 105 means each summary replaces the previous one, whichever ticket it
            // came from.
            mNotifyManager!!.notify("deskPortalNotificationTag", 105, grpNotif)
        }
        val personNotification = builder.build()
        // Using the ticket number as the id makes each new message for a ticket replace that
        // ticket's previous notification.
        mNotifyManager!!.notify("deskPortalNotificationTag", ticketNo.toInt(), personNotification)
    }

    companion object {
        private var instance: ZDPNotificationUtil? = null

        /**
         * Only the first call's context is used; later calls return the existing instance and
         * ignore their argument.
         */
        fun getInstance(c: Context): ZDPNotificationUtil {
            if (instance == null) instance = ZDPNotificationUtil(c)
            return instance as ZDPNotificationUtil
        }
    }
}
