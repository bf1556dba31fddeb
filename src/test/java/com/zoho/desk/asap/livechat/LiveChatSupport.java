package com.zoho.desk.asap.livechat;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sun.net.httpserver.HttpServer;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.api.repositorys.DeskCommunityAPIRepository;
import com.zoho.desk.asap.api.repositorys.DeskContactsAPIRepository;
import com.zoho.desk.asap.api.repositorys.DeskKBAPIRepository;
import com.zoho.desk.asap.api.repositorys.DeskTicketsAPIRepository;
import com.zoho.desk.asap.api.repositorys.DeskUsersAPIRepository;
import com.zoho.desk.asap.ZDPHomeConfiguration;
import com.zoho.desk.asap.ZDPortalHome;
import com.zoho.desk.asap.common.activities.ZDPBaseActivity;
import com.zoho.desk.asap.api.util.APIProviderConstants;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.livechat.database.ZDGCDatabase;
import com.zoho.desk.asap.livechat.util.ZDUtil;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.database.ZDChatLocalDataSource;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.messenger.api.PEXLibrary;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.desk.ChatRoutes;
import stubs.desk.DeskServer;

import static com.zoho.desk.conversation.ChatTestSupport.findText;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live chat as the help-desk home opens it: the SDK initialised against the Desk stand-in, the
 * portal configuration with the guided conversation on, and ZDPortalLiveChat.show.
 */
public final class LiveChatSupport {
    static final long ORG_ID = 60001L;
    static final String APP_ID = "app-1";
    private static DeskServer desk;
    private static String deskUrl;
    private static String chatUrl;
    private static HttpServer chat;
    static int chatPort;
    /** Ids of the pushed messages the chat has stored and handed to its chat interface. */
    static final List<String> pushed = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The Desk stand-in answers the SDK's portal calls; its chat routes run on their own server
     * here, as DeskServer.start does not register ChatRoutes yet.
     */
    static synchronized void servers() throws Exception {
        if (desk == null) {
            desk = new DeskServer();
            deskUrl = "http://127.0.0.1:" + desk.start(0) + "/";
            chatPort = chatServerUp(0);
            chatUrl = "http://127.0.0.1:" + chatPort + "/";
        }
    }

    /** Starts the chat routes' server on the port (0: any free one) and returns its port. */
    static int chatServerUp(int port) throws Exception {
        chat = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ChatRoutes.register(chat);
        chat.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        chat.start();
        return chat.getAddress().getPort();
    }

    /** Takes the chat server down (its open polls answered first), so the chat's requests can't connect. */
    static void chatServerDown() {
        chat.stop(3);
    }

    static ZDChatActivity openChat() throws Exception {
        return openChat(false);
    }

    /**
     * Opens the chat with the portal's guided conversation on: from the help-desk home's chat card as
     * the drawer configures the home, or (fromHome false) through ZDPortalLiveChat.show from an activity.
     */
    static ZDChatActivity openChat(boolean fromHome) throws Exception {
        servers();
        Application app = RuntimeEnvironment.getApplication();
        for (Class<?> c : new Class<?>[]{ZohoDeskPortalSDK.class, ZohoDeskAPIImpl.class, ZohoDeskPrefUtil.class,
                DeskBaseAPIRepository.class, DeskTicketsAPIRepository.class, DeskKBAPIRepository.class,
                DeskCommunityAPIRepository.class, DeskUsersAPIRepository.class, DeskContactsAPIRepository.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c && Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        ZDChatDatabase.instance = null;
        ZDGCDatabase.Companion.setInstance(null);
        PEXLibrary.a.clear();
        ZDUtil.Companion.setClearCallbackRegistered(false);
        System.setProperty("zohodesk.url", deskUrl);
        ZohoDeskPortalSDK.getInstance(app).initDesk(ORG_ID, APP_ID, ZohoDeskPortalSDK.DataCenter.US);
        ZohoDeskPrefUtil prefs = ZohoDeskPrefUtil.getInstance(app);
        waitFor("the portal config", prefs::isInitFetchDone);
        prefs.getPrefs().edit().putBoolean(APIProviderConstants.PREF_KEY_IS_ZIA_GUIDE_ENABLED, true).apply();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        if (fromHome) {
            ZDPortalHome.setConfiguration(new ZDPHomeConfiguration.Builder().isKBEnabled(false).isCommunityEnabled(false)
                    .isLiveChatEnabled(true).isMyTicketsEnabled(true).build());
            ZDPortalHome.show(home);
            home = Robolectric.buildActivity(ZDPBaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            View window = home.getWindow().getDecorView();
            waitFor("the home's chat card", () -> findText(window, "Gc button") != null);
            System.setProperty("zohodesk.url", chatUrl);
            findText(window, "Gc button").performClick();
        } else {
            System.setProperty("zohodesk.url", chatUrl);
            ZDPortalLiveChat.show(home);
        }
        Intent started = shadowOf(home).getNextStartedActivity();
        pushed.clear();
        ActivityController<ZDChatActivity> controller = Robolectric.buildActivity(ZDChatActivity.class, started).create();
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager manager, Fragment created, Bundle state) {
                if (!(created instanceof ZDChatFragment)) {
                    return;
                }
                ZDChatFragment chat = (ZDChatFragment) created;
                chat.getViewModel().setChatInterface(message -> {
                    pushed.add(message.getChat().getMessageId());
                    chat.onMessage(message);
                });
            }
        }, false);
        return controller.start().postCreate(null).resume().visible().get();
    }

    static ZDChatFragment fragment(ZDChatActivity activity) {
        return (ZDChatFragment) activity.getSupportFragmentManager().findFragmentByTag(ZDChatActivity.CHAT);
    }

    static List<ZDMessage> stored(ZDChatFragment fragment) {
        ZDChatLocalDataSource store = new ZDChatLocalDataSource(
                ZDChatDatabase.getInstance(ZDChatSDK.getInstance().getContext()).chatDao());
        return store.getMessages(fragment.getViewModel().getSessionId(), APP_ID).blockingFirst();
    }

    static ZDMessage storedWithText(ZDChatFragment fragment, String text) {
        for (ZDMessage message : stored(fragment)) {
            if (message.getChat().getMessage() != null && message.getChat().getMessage().contains(text)) {
                return message;
            }
        }
        return null;
    }

    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
