/*
 * Callbacks that the chat list's view holders call to pass user actions and data requests back to
 * their owner: ratings, knowledge-base links, submitted items, paging, attachment download and
 * upload, and ticket submission.
 */
package com.zoho.desk.conversation.chatwindow.adapter;

import androidx.annotation.Nullable;

import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDMessageType;

import java.util.List;

public interface ZDChatInteractionEventInterface {
    void giveRating(String reason,ZDMessage message);
    void openKb(String data);
    void onMessageItemSubmitted(@Nullable ZDMessage chat, ZDMessageType chatType);
    void notifyAvailableData(List<ZDMessage> chatList);
    void goForPage(long index);

    /**
     * Both sent-attachment holders pass the attachment name as fileId, together with a clone of
     * the message.
     */
    void downloadAttachment(ZDMessage message, String fileId);
    void cancelUpload(String path);
    void uploadAttachment(String path,ZDMessage message);
    void submitTicket(ZDMessage message,String department,String chatId);
    void openSaleIqChat();
    boolean isSaleIqEnabled();
}
