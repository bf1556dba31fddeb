/*
 * Scrolls the chat list vertically by an amount captured when a LayoutChangeListener posts it,
 * reaching the list and shared scroll amount through that listener.
 */
package com.zoho.desk.conversation.chatwindow;

public class ScrollRunnable implements Runnable {
    public final LayoutChangeListener layoutListener;
    public final int dy;

    public ScrollRunnable(LayoutChangeListener layoutListener, int dy) {
        this.layoutListener = layoutListener;
        this.dy = dy;
    }

    @Override
    public void run() {
        // A dy posted by LayoutChangeListener is always positive, so that path scrolls by dy
        // itself.
        if (dy <= 0 && layoutListener.scrollAmount.get() < dy) {
            layoutListener.chatWindow.chatList.scrollBy(0, layoutListener.scrollAmount.get());
        } else {
            layoutListener.chatWindow.chatList.scrollBy(0, dy);
        }
    }
}
