package com.zoho.messenger.api.handler;

/**
 * Stands in for the messenger library's ServiceChatHandler: the chat events of that kind of room.
 */
public class ServiceChatHandler extends ChatHandler {
}
