/*
 * Opens the live chat the way a portal app does, then lets tests read back what the chat did.
 * openChat initialises the SDK and starts the chat activity, either from the home's chat card or
 * straight from ZDPortalLiveChat.show. It hooks every chat fragment so that each pushed message is
 * recorded in pushed before the fragment handles it. fragment, stored and storedWithText read the
 * chat fragment and the messages its local database keeps for the current session. waitFor pumps
 * the main looper until a condition holds, and serverDown and serverUp stop and restart the server
 * from DeskTestSupport.desk() between steps.
 */
package com.zoho.desk.asap.livechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zoho.desk.asap.api.DeskTestSupport;
import com.zoho.desk.asap.ZDPHomeConfiguration;
import com.zoho.desk.asap.ZDPortalHome;
import com.zoho.desk.asap.common.activities.ZDPBaseActivity;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.database.ZDChatLocalDataSource;
import com.zoho.desk.conversation.pojo.ZDMessage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.zoho.desk.conversation.ChatTestSupport.findText;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live chat as the help-desk home opens it: the SDK initialised against the Desk stand-in (whose
 * portal configuration has the guided conversation on and which serves the chat), and
 * ZDPortalLiveChat.show.
 */
public final class LiveChatSupport {
    /**
     * stored() queries the local chat database under this id, so it must match the app id the chat
     * stores messages under.
     */
    static final String APP_ID = DeskTestSupport.APP_ID;
    /** Ids of the pushed messages the chat has stored and handed to its chat interface. */
    static final List<String> pushed = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Takes the Desk stand-in (it serves the chat too) down, so the chat's requests can't connect. */
    static void serverDown() {
        DeskTestSupport.desk().stop();
    }

    /** Brings the Desk stand-in back on its port. */
    static void serverUp() throws Exception {
        // Restarts on the port of the URL in the zohodesk.url system property, so requests sent to
        // that URL reach the server again.
        DeskTestSupport.desk().start(URI.create(System.getProperty("zohodesk.url")).getPort());
    }

    static ZDChatActivity openChat() throws Exception {
        return openChat(false);
    }

    /**
     * Opens the chat with the portal's guided conversation on: from the help-desk home's chat card as
     * the drawer configures the home, or (fromHome false) through ZDPortalLiveChat.show from an activity.
     */
    static ZDChatActivity openChat(boolean fromHome) throws Exception {
        // The SDK is initialised before either entry point is used, on both paths.
        DeskTestSupport.INSTANCE.initSdk();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        if (fromHome) {
            ZDPortalHome.setConfiguration(new ZDPHomeConfiguration.Builder().isKBEnabled(false).isCommunityEnabled(false)
                    .isLiveChatEnabled(true).isMyTicketsEnabled(true).build());
            ZDPortalHome.show(home);
            // ZDPortalHome.show only records a started intent on the launching activity, so the
            // home activity is built from that intent to get real views. Its chat card appears
            // asynchronously, hence the wait before the click.
            home = Robolectric.buildActivity(ZDPBaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            View window = home.getWindow().getDecorView();
            waitFor("the home's chat card", () -> findText(window, "Ask now") != null);
            findText(window, "Ask now").performClick();
        } else {
            ZDPortalLiveChat.show(home);
        }
        // On both paths the chat's intent is the next one started by home; on the home path, home
        // is by now the ZDPBaseActivity.
        Intent started = shadowOf(home).getNextStartedActivity();
        // Cleared before the chat activity exists, so pushed only holds messages from this
        // opening.
        pushed.clear();
        // The activity is only created at this point, so the lifecycle callbacks below are in
        // place before the rest of the lifecycle runs. Passing false hooks only fragments of this
        // manager, not nested ones.
        ActivityController<ZDChatActivity> controller = Robolectric.buildActivity(ZDChatActivity.class, started).create();
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager manager, Fragment created, Bundle state) {
                if (!(created instanceof ZDChatFragment)) {
                    return;
                }
                ZDChatFragment chat = (ZDChatFragment) created;
                // The chat interface is replaced by one that records the message id and then
                // forwards to the fragment's onMessage, so the chat still shows every pushed
                // message.
                chat.getViewModel().setChatInterface(message -> {
                    pushed.add(message.getChat().getMessageId());
                    chat.onMessage(message);
                });
            }
        }, false);
        // Driven through to visible so the window is laid out and findText can find and click
        // views in it.
        return controller.start().postCreate(null).resume().visible().get();
    }

    static ZDChatFragment fragment(ZDChatActivity activity) {
        // Returns null when no fragment carries the ZDChatActivity.CHAT tag.
        return (ZDChatFragment) activity.getSupportFragmentManager().findFragmentByTag(ZDChatActivity.CHAT);
    }

    static List<ZDMessage> stored(ZDChatFragment fragment) {
        // A new data source is built on every call. blockingFirst takes one snapshot of the
        // session's messages, so each call sees only what is stored at that moment.
        ZDChatLocalDataSource store = new ZDChatLocalDataSource(
                ZDChatDatabase.getInstance(ZDChatSDK.getInstance().getContext()).chatDao());
        return store.getMessages(fragment.getViewModel().getSessionId(), APP_ID).blockingFirst();
    }

    static ZDMessage storedWithText(ZDChatFragment fragment, String text) {
        for (ZDMessage message : stored(fragment)) {
            // Messages without text are passed over. The first stored match wins, and null means
            // none has the text yet.
            if (message.getChat().getMessage() != null && message.getChat().getMessage().contains(text)) {
                return message;
            }
        }
        return null;
    }

    static void waitFor(String what, BooleanSupplier done) {
        // Gives up after 15 seconds of wall-clock time, failing with the name of what was awaited.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Robolectric's paused main looper only runs posted tasks when it is idled. Each pass
            // advances its clock by 50 ms, then sleeps 20 ms of real time so background threads
            // such as network calls can make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
