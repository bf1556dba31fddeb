package com.zoho.messenger.api.handler;

/**
 * Stands in for the messenger library's PresenceGroupHandler: the chat events of that kind of room.
 */
public class PresenceGroupHandler extends ChatHandler {
}
