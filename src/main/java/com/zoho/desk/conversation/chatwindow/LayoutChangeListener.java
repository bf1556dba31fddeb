/*
 * Keeps the chat list's visible messages in place when a layout pass raises its bottom edge, by
 * posting a ScrollRunnable that scrolls the list by that height.
 */
package com.zoho.desk.conversation.chatwindow;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ZDChatWindow chatWindow;
    public final AtomicInteger scrollAmount;

    public LayoutChangeListener( ZDChatWindow chatWindow, AtomicInteger scrollAmount) {
        this.chatWindow = chatWindow;
        this.scrollAmount = scrollAmount;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Example: oldBottom 1800 and bottom 1200 give dy 600; growth or no change posts nothing.
        int dy = oldBottom - bottom;
        if (dy > 0) {
            chatWindow.chatList.post(new ScrollRunnable(this, dy));
        }
    }
}
