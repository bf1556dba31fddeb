/*
 * Callback with one success method and one failure method; the failure method carries the
 * throwable.
 */
package com.zoho.desk.conversation.chatinterface;

/**
 * Result of ZDChatSDK.clearData.
 */
public interface ZDClearDataInterface {
    void onClearedSuccess();

    void onFailed(Throwable throwable);
}
