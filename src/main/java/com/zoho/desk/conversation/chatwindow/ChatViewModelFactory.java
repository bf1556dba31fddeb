/*
 * Captures a store and session and app ids so ViewModelProvider can create a ChatViewModel, which
 * needs constructor arguments.
 */
package com.zoho.desk.conversation.chatwindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.desk.conversation.database.ZDChatDaoInterface;

/**
 * Builds the chat window's ChatViewModel for one session and app.
 */
public class ChatViewModelFactory implements ViewModelProvider.Factory {

    private final ZDChatDaoInterface localDataSource;
    private final String sessionId;
    private final String appId;

    public ChatViewModelFactory(ZDChatDaoInterface localDataSource, String sessionId, String appId) {
        this.localDataSource = localDataSource;
        this.sessionId = sessionId;
        this.appId = appId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Ignores modelClass and always builds a ChatViewModel; because the cast is unchecked,
        // asking for another class fails with ClassCastException only where the result is used.
        return (T) new ChatViewModel(localDataSource, sessionId, appId);
    }
}
