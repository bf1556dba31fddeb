package com.zoho.messenger.api.constants;

/**
 * Stands in for the messenger library's presence states.
 */
public enum UserStatus {
    AVAILABLE, BUSY, IDLE, OFFLINE
}
