/*
 * Callbacks for chat items: fetch a placeholder message, report a message action, and request
 * another page.
 */
package com.zoho.desk.conversation.chatwindow.adapter;

import com.zoho.desk.conversation.pojo.ZDMessage;

public interface ChatItemListener {
    ZDMessage getPlaceholderMessage();
    void onMessageAction(ZDMessage message, int action, String actionName );
    void onPageRequested(int direction);
}
