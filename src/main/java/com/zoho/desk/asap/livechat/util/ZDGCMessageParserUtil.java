/*
 * Turns a pushed payload into one chat record and its layout rows, writes both to the chat store
 * on an io thread, and only after the write succeeds hands them as a ZDMessage to the chat
 * interface on the main thread.
 */
package com.zoho.desk.asap.livechat.util;

import com.zoho.desk.asap.livechat.chatinterface.ZDGCChatInterface;
import com.zoho.desk.conversation.database.ZDChatDaoInterface;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Hashtable;

public class ZDGCMessageParserUtil {

    public static void parseWmsMessage(Hashtable<String, Object> payload,String sessionId, final ZDChatDaoInterface chatDaoInterface, final ZDGCChatInterface chatInterface) {

        // Null payloads, payloads without a message entry, and payloads whose message is not a
        // Hashtable are dropped: nothing is stored or delivered.
        if(payload!=null && payload.containsKey(ZDConstants.MESSAGE) && payload.get(ZDConstants.MESSAGE) instanceof Hashtable) {


            Hashtable<String, Object> message=(Hashtable<String, Object>) payload.get(ZDConstants.MESSAGE);
            Hashtable<String, Object> layout=(Hashtable<String, Object>) message.get(ZDConstants.LAYOUT);

            final ArrayList<ZDChat> chats = new ArrayList<>();

            // The payload's app id entry is required here, since toString is called on it.
            final ZDChat chat=ZDUtil.Companion.hashTableToChat(message,sessionId,payload.get(ZDConstants.APP_ID).toString());

            chats.add(chat);

            // The layout rows take the chat created above, so this has to come after it.
            final ArrayList<ZDLayoutDetail> layouts=ZDUtil.Companion.getLayoutList(layout,chat);

            CompositeDisposable compositeDisposable=new CompositeDisposable();

            compositeDisposable.add(Completable.fromRunnable(new Runnable() {
                @Override
                public void run() {
                    // insertMessage receives the same lists that are later set on the ZDMessage,
                    // so the listener gets exactly what was stored.
                    chatDaoInterface.insertMessage(chats,layouts);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            ZDMessage zdMessage=new ZDMessage();
                            zdMessage.setChat(chat);
                            zdMessage.setLayouts(layouts);
                            chatInterface.onMessage(zdMessage);
                        }
                    },
                    new Consumer<Throwable>() {
                        // A failed insert is swallowed: onMessage is not called and nothing is
                        // reported.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    }));
        }
    }
}
