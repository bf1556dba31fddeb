package com.zoho.messenger.api.handler;

/**
 * Stands in for the messenger library's CustomChatHandler: the chat events of that kind of room.
 */
public class CustomChatHandler extends ChatHandler {
}
