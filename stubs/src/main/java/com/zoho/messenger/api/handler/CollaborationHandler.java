package com.zoho.messenger.api.handler;

/**
 * Stands in for the messenger library's CollaborationHandler: the chat events of that kind of room.
 */
public class CollaborationHandler extends ChatHandler {
}
