/*
 * Posts Android notifications for ticket messages that arrive as a map of strings. The public
 * showNotification forwards to a private one, which reads the ticket fields from the JSON in
 * "addInfo" and appends the message to that ticket's list in existingNotificationsList. It then
 * posts one notification per ticket under its ticket number, plus one group summary under a fixed
 * id. The shared instance comes from getInstance, whose constructor first creates the notification
 * channel on Android 8.0 and later. The clear methods cancel posted notifications and reset the
 * stored lists, so the next message for a ticket starts a fresh one-message notification.
 */
package com.zoho.desk.asap.asap_tickets.utils;

import static com.zoho.desk.asap.asap_tickets.utils.TicketConstants.DESK_PORTAL_NOTIFICATION_TAG;
import static com.zoho.desk.asap.asap_tickets.utils.TicketConstants.PORTAL_TICKETS_GROUP;
import static com.zoho.desk.asap.asap_tickets.utils.TicketConstants.PORTAL_TICKETS_NOTIFCATION_CHANNEL_ID;
import static com.zoho.desk.asap.asap_tickets.utils.TicketConstants.PORTAL_TICKETS_NOTIFICATION_ID;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.asap_tickets.R;

import java.util.ArrayList;
import java.util.Map;


/**
 * Utility class to send and update notification for Tickets
 */
public class NotificationUtil {
    /**
     * Shared instance: getInstance builds it on the first call and returns it afterwards, so only
     * the context given on that first call is kept.
     */
    private static NotificationUtil instance;
    private Context context;
    private NotificationManager mNotifyManager;
    /**
     * Maps a ticket number to the ArrayList of message strings shown for that ticket, oldest
     * first; each key is also the notification id posted under the portal tag.
     */
    private SparseArray existingNotificationsList=new SparseArray();



    private NotificationUtil(Context context) {
        this.context = context;
        mNotifyManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Looks the channel up first, so it is only created when absent; the name and
            // importance set below apply only to that first creation.
            NotificationChannel existingNotif=mNotifyManager.getNotificationChannel(PORTAL_TICKETS_NOTIFCATION_CHANNEL_ID);
            if(null==existingNotif) {
                NotificationChannel mChannel = new NotificationChannel(PORTAL_TICKETS_NOTIFCATION_CHANNEL_ID, context.getString(R.string.DeskPortal_Ticket_Notification_channelName), NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.setShowBadge(true);
                mNotifyManager.createNotificationChannel(mChannel);
            }
        }
    }

    public static NotificationUtil getInstance(Context context) {
        if (instance == null){
            instance = new NotificationUtil(context);
        }
        return instance;
    }

    private void updateListIntentProps(Intent notificationIntent, boolean isAddPortalConversationFlag) {
        if (isAddPortalConversationFlag) {
            notificationIntent.putExtra("isFromNotification", true);
        }
    }

    /**
     * Cancels the summary, then each tracked ticket by its key, then empties the map, so every
     * later message is treated as the first for its ticket.
     */
    public void clearAllNotifications(){
        mNotifyManager.cancel(DESK_PORTAL_NOTIFICATION_TAG, PORTAL_TICKETS_NOTIFICATION_ID);
        if(existingNotificationsList!=null){
            for(int i=0;i< existingNotificationsList.size();i++){
                mNotifyManager.cancel(DESK_PORTAL_NOTIFICATION_TAG, existingNotificationsList.keyAt(i));
            }
            existingNotificationsList.clear();
        }
    }

    /**
     * Stores an empty list rather than removing the entry, so showNotification reads a size of 0;
     * for example, ticket 42 with three stored messages then shows only its next message.
     */
    public void clearNotification(int ticketNumber){
        mNotifyManager.cancel(DESK_PORTAL_NOTIFICATION_TAG, ticketNumber);
        existingNotificationsList.put(ticketNumber,new ArrayList<String>());

    }

    private TaskStackBuilder createStackForList(Context context){
        return TaskStackBuilder.create(context);
    }

    private TaskStackBuilder createStackForDetail(Context context, String ticketId, String ticketNumber, int groupId){
        return TaskStackBuilder.create(context);
    }

    /**
     * Public entry point; it only reorders the arguments for the private overload.
     */
    public void showNotification(Context context, int icon, Map<String, String> data) {
        showNotification(context, data, icon);
    }


    private void showNotification(Context context, Map<String, String> data, final int icon){

        NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(context, PORTAL_TICKETS_NOTIFCATION_CHANNEL_ID);

        Notification groupNotification;
        String message = data.get("msg");
        String addInfo = data.get("addInfo");
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(addInfo, JsonObject.class);
        // "addInfo" must be JSON with ticketNumber, ticketId and ticketSubject. A missing field
        // makes get return null and getAsString throw, and a ticketNumber that is not an int makes
        // Integer.valueOf throw NumberFormatException.
        String ticketNumber = jsonObject.get("ticketNumber").getAsString();
        String ticketId = jsonObject.get("ticketId").getAsString();
        String ticketSubject = jsonObject.get("ticketSubject").getAsString();

        // A ticket with no entry yet gives null, which is handled the same as an empty list.
        ArrayList<String> msgsList=(ArrayList) existingNotificationsList.get(Integer.valueOf(ticketNumber));
        int len=0;
        if(msgsList!=null){
        len=msgsList.size();
        }

        PendingIntent pendingIntent=null;
        // First message for this ticket: a new list holding only this message, shown in big-text
        // style.
        if(0==len){
            ArrayList<String> msgTemp=new ArrayList<String>();
            msgTemp.add(len,message);
            existingNotificationsList.put(Integer.valueOf(ticketNumber),msgTemp);
            // The ticket number is the request code, so each ticket gets its own PendingIntent,
            // and FLAG_UPDATE_CURRENT refreshes it on the next message for that ticket.
            pendingIntent=createStackForDetail(context,ticketId,ticketNumber,Integer.valueOf(ticketNumber)).getPendingIntent(Integer.valueOf(ticketNumber),PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder = mBuilder.setStyle(new NotificationCompat.BigTextStyle())
                    .setContentTitle(ticketSubject)
                    .setContentText(message)
                    .setSmallIcon(icon)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            existingNotificationsList.put(Integer.valueOf(ticketNumber), msgTemp);
        }else{
            // Later messages are appended, so the list stays in arrival order.
            msgsList.add(msgsList.size(), message);
            existingNotificationsList.put(Integer.valueOf(ticketNumber), msgsList);
            pendingIntent=createStackForDetail(context,ticketId,ticketNumber,Integer.valueOf(ticketNumber)).getPendingIntent(Integer.valueOf(ticketNumber),PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder = mBuilder
                    .setSmallIcon(icon)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            mBuilder.setContentTitle(ticketSubject);
            mBuilder.setContentText(message);
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            // After the append the list has len + 1 entries, so going from index len down to 0
            // adds every message newest first; with two earlier messages, len is 2 and the lines
            // come from indexes 2, 1, 0.
            for(int i=len; i>=0; i--){
                inboxStyle.addLine(msgsList.get(i).toString());
            }
            inboxStyle.setBigContentTitle(ticketSubject);
            mBuilder.setStyle(inboxStyle);

        }
        // GROUP_ALERT_CHILDREN lets the ticket notification alert while the summary in the same
        // group stays silent.
        mBuilder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN);
        mBuilder.setGroup(PORTAL_TICKETS_GROUP);
        mBuilder.setGroupSummary(false);
        // The summary is built from this ticket's list and posted under one fixed id, so each call
        // replaces it with the latest ticket's subject and messages; it is posted before the
        // child.
        groupNotification=getGroupNotification(context,Integer.valueOf(ticketNumber),ticketSubject,(ArrayList) existingNotificationsList.get(Integer.valueOf(ticketNumber)),icon);
        mNotifyManager.notify(DESK_PORTAL_NOTIFICATION_TAG, PORTAL_TICKETS_NOTIFICATION_ID, groupNotification);
        Notification _notification = mBuilder.build();
        // Posting under the ticket number replaces the earlier notification for the same ticket
        // instead of adding another.
        mNotifyManager.notify(DESK_PORTAL_NOTIFICATION_TAG, Integer.valueOf(ticketNumber), _notification);
    }


    /**
     * Builds the group summary; groupId serves only as the PendingIntent request code, and the
     * lines run newest first, from size - 1 down to 0.
     */
    private Notification getGroupNotification(Context context, int groupId,String subject, ArrayList<String> msgsList, int icon){
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, PORTAL_TICKETS_NOTIFCATION_CHANNEL_ID);
        PendingIntent pendingIntent=createStackForList(context).getPendingIntent(groupId,PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder = mBuilder
                .setAutoCancel(true) // clear notification after click
                .setContentIntent(pendingIntent)
                .setSmallIcon(icon)
                .setGroupSummary(true)
                .setGroup(PORTAL_TICKETS_GROUP)
                .setContentTitle(subject)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN);
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        for(int i = msgsList.size()-1; i>=0; i--){
            inboxStyle.addLine(msgsList.get(i));
        }
        mBuilder.setContentTitle(subject);
        mBuilder.setStyle(inboxStyle);

        return mBuilder.build();
    }
}
