/*
 * Tests the chat window against a local chat store. Each test inserts chats and their layouts
 * through ChatTestSupport, then opens a window through openWindow. It polls with waitFor until
 * findText locates the rendered text, clicks through the UI, and asserts on what the Host recorded
 * in submitted, types or tickets. Because insert runs before the window opens, everything a test
 * checks comes from stored data rather than from a live conversation.
 */
package com.zoho.desk.conversation;

import android.app.Application;
import android.app.Dialog;

import com.zoho.desk.conversation.chatinterface.ZDClearDataInterface;
import com.zoho.desk.conversation.database.ZDChatLocalDataSource;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDMessageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static com.zoho.desk.conversation.ChatTestSupport.chat;
import static com.zoho.desk.conversation.ChatTestSupport.findText;
import static com.zoho.desk.conversation.ChatTestSupport.layout;
import static com.zoho.desk.conversation.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The chat window over the chat store: what the bot asks shows, and what the user answers goes to the host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatWindowTest {

    @Test
    public void aStoredQuestionShowsAndItsReplyButtonSubmitsTheAnswer() {
        ZDChatLocalDataSource store = ChatTestSupport.store();
        // An outgoing LAYOUT chat is a question, and its layouts are the options. A REPLY action
        // answers as soon as the option is tapped.
        ChatTestSupport.insert(store, Collections.singletonList(chat(1, "LAYOUT", "out", "What can we help you with?")),
                Collections.singletonList(layout("m1", "b1", "BUTTON", "{\"text\":\"Billing\",\"value\":\"billing\",\"action\":\"REPLY\"}")));
        ChatTestSupport.Host host = ChatTestSupport.openWindow();

        waitFor("the reply button", () -> findText(host.getWindow().getDecorView(), "Billing") != null);
        findText(host.getWindow().getDecorView(), "Billing").performClick();

        waitFor("the submitted answer", () -> !host.submitted.isEmpty());
        ZDMessage answer = host.submitted.get(0);
        // The answer goes to the host as a MESSAGE, with the option's value rather than its label:
        // "billing", not "Billing".
        assertEquals(ZDMessageType.MESSAGE, host.types.get(0));
        assertEquals("billing", answer.getChat().getValue());
        ZDLayoutDetail selected = null;
        // If no layout is selected, selected stays null and getId throws, which fails the test.
        for (ZDLayoutDetail detail : answer.getLayouts()) {
            if (detail.isSelected()) selected = detail;
        }
        assertEquals("b1", selected.getId());
    }

    @Test
    public void anEmojiButtonWhoseLabelsHoldWordsShowsItsEmojiAndText() {
        ZDChatLocalDataSource store = ChatTestSupport.store();
        ChatTestSupport.insert(store, Collections.singletonList(chat(1, "LAYOUT", "out", "How did we do?")),
                Collections.singletonList(layout("m1", "e1", "EMOJI", "{\"text\":\"Good\",\"value\":\"good\",\"action\":\"REPLY\",\"labels\":{\"emoji\":\"\u2b50\",\"title\":\"Very good\"}}")));
        ChatTestSupport.Host host = ChatTestSupport.openWindow();

        waitFor("the emoji button", () -> findText(host.getWindow().getDecorView(), "\u2b50 Good") != null);
    }

    @Test
    public void everySelectedEmojiOptionGoesIntoTheConfirmedAnswer() {
        ZDChatLocalDataSource store = ChatTestSupport.store();
        ZDChat question = chat(1, "LAYOUT", "out", "What went well?");
        // With confirmation on, SELECT options toggle instead of sending, and the SUBMIT layout
        // provides the confirm control.
        question.setShowConfirmation(true);
        ChatTestSupport.insert(store, Collections.singletonList(question), Arrays.asList(
                layout("m1", "e1", "EMOJI", "{\"text\":\"Speed\",\"value\":\"speed\",\"action\":\"SELECT\",\"labels\":{\"emoji\":\"\u26a1\"}}"),
                layout("m1", "e2", "EMOJI", "{\"text\":\"Price\",\"value\":\"price\",\"action\":\"SELECT\",\"labels\":{\"title\":\"Fair price\"}}"),
                layout("m1", "s1", "SUBMIT", "{}")));
        ChatTestSupport.Host host = ChatTestSupport.openWindow();

        waitFor("the options", () -> findText(host.getWindow().getDecorView(), "Price") != null);
        findText(host.getWindow().getDecorView(), "\u26a1 Speed").performClick();
        // Waits until the first pick shows as selected before tapping the next, so the two
        // selections do not race.
        waitFor("the first pick", () -> findText(host.getWindow().getDecorView(), "\u26a1 Speed").isSelected());
        findText(host.getWindow().getDecorView(), "Price").performClick();
        waitFor("both picks", () -> findText(host.getWindow().getDecorView(), "Price").isSelected());
        // The confirm control is tagged with the message id followed by "confirm".
        host.getWindow().getDecorView().findViewWithTag("m1confirm").performClick();

        waitFor("the submitted answer", () -> !host.submitted.isEmpty());
        // Picks are joined with a comma in the order tapped. The first pick's emoji is prefixed to
        // its value with no space; the second has no emoji, so its value stands alone: emoji +
        // "speed" + "," + "price".
        assertEquals("\u26a1speed,price", host.submitted.get(0).getChat().getValue());
    }

    @Test
    public void aVideoWithoutContentStillShowsItsRow() {
        ZDChatLocalDataSource store = ChatTestSupport.store();
        ChatTestSupport.insert(store, Collections.singletonList(chat(1, "LAYOUT", "out", "Watch this")),
                Collections.singletonList(layout("m1", "v1", "VIDEO", "")));
        ChatTestSupport.Host host = ChatTestSupport.openWindow();

        // The row is tagged with the layout's id, so it is found even with no text to show.
        waitFor("the video row", () -> host.getWindow().getDecorView().findViewWithTag("v1") != null);
    }

    @Test
    public void aFailedAnswerOffersResendAndResendSubmitsItAgain() {
        ZDChatLocalDataSource store = ChatTestSupport.store();
        // An incoming chat carrying an error message is shown as failed; tapping that message
        // opens an action dialog.
        ZDChat failed = chat(2, "TEXT", "in", "hello");
        failed.setValue("hello");
        failed.setErrorMessage("Message failed");
        ChatTestSupport.insert(store, Arrays.asList(chat(1, "TEXT", "out", "Hi"), failed), Collections.emptyList());
        ChatTestSupport.Host host = ChatTestSupport.openWindow();

        waitFor("the failed message", () -> findText(host.getWindow().getDecorView(), "Message failed") != null);
        findText(host.getWindow().getDecorView(), "Message failed").performClick();
        // The most recently shown dialog, which here is the action dialog opened by the tap.
        Dialog actions = ShadowDialog.getLatestDialog();
        findText(actions.getWindow().getDecorView(), "Resend").performClick();

        waitFor("the resent message", () -> !host.submitted.isEmpty());
        assertEquals("hello", host.submitted.get(0).getChat().getValue());
        // A resent message goes out marked IN_PROGRESS.
        assertEquals("IN_PROGRESS", host.submitted.get(0).getChat().getStatus());
    }

    @Test
    public void theBotsTypingRowAboveTheLastMessageShowsWithIt() {
        ZDChatLocalDataSource store = ChatTestSupport.store();
        // An ANIMATION chat after the question; the question's button must still be drawn
        // alongside it.
        ChatTestSupport.insert(store, Arrays.asList(chat(1, "LAYOUT", "out", "What can we help you with?"), chat(2, "ANIMATION", "in", "")),
                Collections.singletonList(layout("m1", "b1", "BUTTON", "{\"text\":\"Billing\",\"value\":\"billing\",\"action\":\"REPLY\"}")));
        ChatTestSupport.Host host = ChatTestSupport.openWindow();

        waitFor("the greeting's button", () -> findText(host.getWindow().getDecorView(), "Billing") != null);
    }

    @Test
    public void aVideoAndAnImageInOneMessageBothShow() {
        ZDChatLocalDataSource store = ChatTestSupport.store();
        ChatTestSupport.insert(store, Collections.singletonList(chat(1, "LAYOUT", "out", "Our plans")),
                Arrays.asList(layout("m1", "a1", "VIDEO", "{\"text\":\"Intro video\"}"),
                        layout("m1", "b1", "IMAGE", "{\"text\":\"Price list\",\"source\":\"\"}")));
        ChatTestSupport.Host host = ChatTestSupport.openWindow();

        waitFor("the video and the image", () -> findText(host.getWindow().getDecorView(), "Intro video") != null
                && findText(host.getWindow().getDecorView(), "Price list") != null);
    }

    @Test
    public void anOptionAddedToAShownQuestionShows() {
        ZDChatLocalDataSource store = ChatTestSupport.store();
        ZDChat question = chat(1, "LAYOUT", "out", "What can we help you with?");
        ChatTestSupport.insert(store, Collections.singletonList(question),
                Collections.singletonList(layout("m1", "b1", "BUTTON", "{\"text\":\"Billing\",\"value\":\"billing\",\"action\":\"REPLY\"}")));
        ChatTestSupport.Host host = ChatTestSupport.openWindow();
        waitFor("the first option", () -> findText(host.getWindow().getDecorView(), "Billing") != null);

        // Inserting the same chat again with one more layout; the open window must pick up the
        // change and draw the new option.
        ChatTestSupport.insert(store, Collections.singletonList(question),
                Collections.singletonList(layout("m1", "b2", "BUTTON", "{\"text\":\"Technical\",\"value\":\"technical\",\"action\":\"REPLY\"}")));

        waitFor("the added option", () -> findText(host.getWindow().getDecorView(), "Technical") != null);
    }

    @Test
    public void submitTicketOnTheFirstMessageHandsItToTheHost() {
        ZDChatLocalDataSource store = ChatTestSupport.store();
        ZDChat noAnswer = chat(1, "BOT", "out", "Sorry, I have no answer to that.");
        // Puts a submit-ticket button on a BOT message even though it is the first message.
        noAnswer.setShowSubmitTicket(true);
        ChatTestSupport.insert(store, Collections.singletonList(noAnswer), Collections.emptyList());
        ChatTestSupport.Host host = ChatTestSupport.openWindow();

        waitFor("the submit ticket button", () -> host.findViewById(R.id.submit_ticket) != null);
        host.findViewById(R.id.submit_ticket).performClick();

        // The host receives exactly one ticket request, with an empty string.
        assertEquals(Collections.singletonList(""), host.tickets);
    }

    @Test
    public void clearDataEmptiesTheChatStore() {
        ZDChatLocalDataSource store = ChatTestSupport.store();
        ChatTestSupport.insert(store, Collections.singletonList(chat(1, "TEXT", "out", "Hi")), Collections.emptyList());
        // An array, so the anonymous class can set a flag the test reads afterwards.
        boolean[] cleared = {false};
        ZDChatSDK.clearData(new ZDClearDataInterface() {
            @Override public void onClearedSuccess() { cleared[0] = true; }
            // Any failure becomes an AssertionError thrown from the callback.
            @Override public void onFailed(Throwable throwable) { throw new AssertionError(throwable); }
        });
        waitFor("the clear", () -> cleared[0]);
        // blockingFirst waits for the first list the store emits for that session and app.
        assertTrue(store.getMessages(ChatTestSupport.SESSION, ChatTestSupport.APP).blockingFirst().isEmpty());
    }
}
