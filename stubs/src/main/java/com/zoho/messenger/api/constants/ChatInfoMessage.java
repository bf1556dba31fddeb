package com.zoho.messenger.api.constants;

/**
 * Stands in for the messenger library's info message (a text shown as a chat event).
 */
public class ChatInfoMessage {
    private final String text;

    public ChatInfoMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
