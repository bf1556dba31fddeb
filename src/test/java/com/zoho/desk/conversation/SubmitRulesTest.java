/*
 * Calls ChatMessageUtil.submitMessage directly on a ChatViewModel backed by a fresh chat store,
 * without the window, to check how an answer to an EMAIL input is handled. emailAnswer builds the
 * message: a LAYOUT question whose value is the candidate answer and a single INPUT layout of type
 * EMAIL. An invalid value is written to the store with the validation label as its error and never
 * reaches the model's lastMessage; a valid one reaches lastMessage and is followed in the store by
 * an IN_PROGRESS placeholder. Both the store and lastMessage are read only after waitFor, since
 * they update asynchronously.
 */
package com.zoho.desk.conversation;

import android.app.Application;

import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.database.ZDChatLocalDataSource;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatMessageUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import static com.zoho.desk.conversation.ChatTestSupport.APP;
import static com.zoho.desk.conversation.ChatTestSupport.SESSION;
import static com.zoho.desk.conversation.ChatTestSupport.chat;
import static com.zoho.desk.conversation.ChatTestSupport.layout;
import static com.zoho.desk.conversation.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The rules an answer to a form field passes before the chat window hands it on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubmitRulesTest {

    private static ZDMessage emailAnswer(String value) {
        ZDMessage message = new ZDMessage();
        ZDChat question = chat(1, "LAYOUT", "out", "Your email address?");
        // The answer travels as the question chat's own value; the valid case below reads it back
        // from lastMessage's chat.
        question.setValue(value);
        message.setChat(question);
        message.setLayouts(Collections.singletonList(layout("m1", "i1", "INPUT", "{\"type\":\"EMAIL\"}")));
        return message;
    }

    @Test
    public void anInvalidEmailIsStoredWithItsErrorAndNotSubmitted() {
        ZDChatLocalDataSource store = ChatTestSupport.store();
        ChatViewModel model = new ChatViewModel(store, SESSION, APP);
        ChatMessageUtil.submitMessage(emailAnswer("not-an-email"), "empty", model, RuntimeEnvironment.getApplication());

        waitFor("the stored answer", () -> !store.getMessages(SESSION, APP).blockingFirst().isEmpty());
        List<ZDMessage> stored = store.getMessages(SESSION, APP).blockingFirst();
        assertEquals(1, stored.size());
        ZDChat question = stored.get(0).getChat();
        // The expected error is whatever ZDResourceUtil.renderLabel gives for EMAIL_VALIDATION,
        // not a literal, so the test follows that label as it renders.
        assertEquals(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EMAIL_VALIDATION), question.getErrorMessage());
        assertFalse(question.isSubmitted());
        // lastMessage staying null shows that nothing was handed on to the model.
        assertNull(model.lastMessage.getValue());
    }

    @Test
    public void aValidEmailIsSubmittedWithTheSendingPlaceholderAfterIt() {
        ZDChatLocalDataSource store = ChatTestSupport.store();
        ChatViewModel model = new ChatViewModel(store, SESSION, APP);
        ChatMessageUtil.submitMessage(emailAnswer("me@example.com"), "empty", model, RuntimeEnvironment.getApplication());

        waitFor("the submitted answer", () -> model.lastMessage.getValue() != null);
        assertEquals("me@example.com", model.lastMessage.getValue().getChat().getValue());
        // Two entries are stored: the answer and the placeholder. get(0) being the placeholder
        // with index 2 shows the store lists newest first, the placeholder taking the index after
        // the answer's 1.
        waitFor("the placeholder", () -> store.getMessages(SESSION, APP).blockingFirst().size() == 2);
        ZDChat placeholder = store.getMessages(SESSION, APP).blockingFirst().get(0).getChat();
        assertEquals(Long.valueOf(2), placeholder.getIndex());
        assertEquals("IN_PROGRESS", placeholder.getStatus());
    }
}
