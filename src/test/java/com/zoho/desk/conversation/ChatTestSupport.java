/*
 * Provides helpers for chat window tests. Host is an AppCompatActivity that embeds ZDChatWindow in
 * a FrameLayout and records what the window reports back. store() gives a ZDChatLocalDataSource
 * over a newly obtained ZDChatDatabase, and insert() writes to it on an IO thread, as the chat
 * does. chat() and layout() build messages and their layouts for the fixed session and app that
 * openWindow gives the window. waitFor and findText let a test pump the main looper until a shown
 * TextView has the expected text.
 */
package com.zoho.desk.conversation;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.desk.conversation.chatwindow.ZDChatWindow;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.database.ZDChatLocalDataSource;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDMessageType;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The chat window hosted the way the live chat hosts it, over the real chat store.
 */
public final class ChatTestSupport {
    /**
     * The window is opened for this session and app, and chat() stamps both on every message, so
     * stored messages belong to the open window.
     */
    public static final String SESSION = "s1";
    public static final String APP = "app-1";
    /**
     * The same id is set on Host's FrameLayout and used as the fragment's container in openWindow;
     * the two must match for the add to find its container.
     */
    private static final int CONTAINER = 0x7f0c0001;

    /** A host that records what the chat window hands it. */
    public static class Host extends AppCompatActivity implements ZDChatInteractionEventInterface {
        public final List<ZDMessage> submitted = new ArrayList<>();
        public final List<ZDMessageType> types = new ArrayList<>();
        public final List<String> tickets = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so it is in place before any view of the
            // activity is created.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }

        @Override public void giveRating(String reason, ZDMessage message) { }
        @Override public void openKb(String data) { }
        @Override public void onMessageItemSubmitted(ZDMessage chat, ZDMessageType chatType) {
            submitted.add(chat);
            types.add(chatType);
        }
        @Override public void notifyAvailableData(List<ZDMessage> chatList) { }
        @Override public void goForPage(long index) { }
        @Override public void downloadAttachment(ZDMessage message, String fileId) { }
        @Override public void cancelUpload(String path) { }
        @Override public void uploadAttachment(String path, ZDMessage message) { }
        /**
         * Only the department is kept; the message and chat id are dropped.
         */
        @Override public void submitTicket(ZDMessage message, String department, String chatId) { tickets.add(department); }
        @Override public void openSaleIqChat() { }
        @Override public boolean isSaleIqEnabled() { return false; }
    }

    public static ZDChatLocalDataSource store() {
        // The SDK is initialised first with this test's application, before the database is
        // opened.
        ZDChatSDK.getInstance().init(RuntimeEnvironment.getApplication(), false);
        // Clearing the held instance makes the getInstance call below open the database for this
        // test's application, rather than reuse one held from an earlier test.
        ZDChatDatabase.instance = null;
        return new ZDChatLocalDataSource(ZDChatDatabase.getInstance(RuntimeEnvironment.getApplication()).chatDao());
    }

    /** Writes to the store off the main thread, as the chat does. */
    public static void insert(ZDChatLocalDataSource store, List<ZDChat> chats, List<ZDLayoutDetail> layouts) {
        // The chats are copied into a new list for the insert. blockingAwait returns once the
        // insert on the IO thread has finished and rethrows its error, so the data is stored
        // before the caller goes on.
        Completable.fromRunnable(() -> store.insertMessage(new ArrayList<>(chats), layouts))
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    public static Host openWindow() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the chat window before this returns, so the caller can look at its
        // views at once.
        host.getSupportFragmentManager().beginTransaction()
                .add(CONTAINER, ZDChatWindow.newInstance(SESSION, APP)).commitNow();
        return host;
    }

    /**
     * Builds one clickable message. Its messageId is "m" plus the index, so index 3 gives "m3",
     * the id that layout() must be given to attach a layout to it. Direction "out" makes the actor
     * the bot, and anything else makes it "me". The index is the minute's last digit, so indexes 0
     * to 9 give ordered, two-digit minutes.
     */
    public static ZDChat chat(long index, String type, String direction, String text) {
        ZDChat chat = new ZDChat();
        chat.setIndex(index);
        chat.setSessionId(SESSION);
        chat.setAppId(APP);
        chat.setMessageId("m" + index);
        chat.setType(type);
        chat.setDirection(direction);
        chat.setMessage(text);
        chat.setCreatedTime("2024-01-01T10:0" + index + ":00.000Z");
        chat.setClickable(true);
        chat.getActorInfo().setId(direction.equals("out") ? "bot" : "me");
        chat.getActorInfo().setName(direction.equals("out") ? "Bot" : "Me");
        chat.getActorInfo().setService("DESK_GC_BOT");
        return chat;
    }

    public static ZDLayoutDetail layout(String messageId, String id, String type, String content) {
        ZDLayoutDetail layout = new ZDLayoutDetail();
        layout.setId(id);
        layout.setMessageId(messageId);
        layout.setType(type);
        layout.setContent(content);
        return layout;
    }

    public static void waitFor(String what, BooleanSupplier done) {
        // The deadline is 10 seconds of real time. Robolectric's looper clock is separate, so it
        // cannot be used for this.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each round runs 20 ms of main-looper work, then sleeps 10 ms of real time so that
            // background threads, such as the IO insert, can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    public static TextView findText(View view, String text) {
        // Matches the whole text exactly and only on a shown view; a hidden view with the same
        // text is passed over.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order: the first match in tree order is returned, and null if
            // there is none.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
