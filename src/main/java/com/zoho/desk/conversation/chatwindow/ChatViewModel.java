/*
 * Wraps the chat store for one session and app. loadMessages subscribes to the stored messages,
 * labels and time zones. The add and update methods write chats and layouts through the store on
 * the IO scheduler. Observers see stored changes through messages, and see a submitted first chat
 * through lastMessage as well. Every subscription and write is held in one CompositeDisposable
 * that is cleared in onCleared, so pending work stops with the view model.
 */
package com.zoho.desk.conversation.chatwindow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.desk.conversation.database.ZDChatDaoInterface;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatMessageUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat window's state: the stored messages of one session (newest first), and the message the
 * user has just submitted, which the window hands to its host to send.
 */
public class ChatViewModel extends ViewModel {

    public final MutableLiveData<ArrayList<ZDMessage>> messages = new MutableLiveData<>();
    /**
     * Set with postValue, so addChatsWithLayout may be called from any thread.
     */
    public final MutableLiveData<ZDMessage> lastMessage = new MutableLiveData<>();
    /**
     * Index of the attachment whose media is playing.
     */
    public long lastIndex = -1;

    /**
     * The store and the session and app keys are fixed at construction; ChatViewModelFactory
     * supplies them.
     */
    private final ZDChatDaoInterface localDataSource;
    private final String sessionId;
    private final String appId;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ChatViewModel(ZDChatDaoInterface localDataSource, String sessionId, String appId) {
        this.localDataSource = localDataSource;
        this.sessionId = sessionId;
        this.appId = appId;
    }

    /**
     * Follows the session's messages, the labels and the time zones in the store.
     */
    public void loadMessages() {
        // Each emitted list is copied into an ArrayList and posted, because the subscription runs
        // on an IO thread; an error goes to an empty handler and ends the stream.
        disposables.add(localDataSource.getMessages(sessionId, appId).subscribeOn(Schedulers.io())
                .subscribe(list -> messages.postValue(new ArrayList<>(list)), throwable -> { }));
        // Labels and time zones are pushed into ZDResourceUtil's static setters rather than into
        // LiveData, on the IO thread that emits them.
        disposables.add(localDataSource.getResources().subscribeOn(Schedulers.io())
                .subscribe(ZDResourceUtil::setLabels, throwable -> { }));
        disposables.add(localDataSource.getTimeZones().subscribeOn(Schedulers.io())
                .subscribe(ZDResourceUtil::setTimeZones, throwable -> { }));
    }

    /**
     * Stores the chats with the layouts. A submitted first chat is handed on as the last message; a
     * reply the user gave directly (a value, not yet submitted and without an error) is submitted
     * first.
     */
    public void addChatsWithLayout(List<ZDChat> chats, List<ZDLayoutDetail> layouts) {
        // An empty list stores and submits nothing.
        if (chats.isEmpty()) {
            return;
        }
        ZDChat first = chats.get(0);
        ZDMessage message = new ZDMessage();
        message.setChat(first);
        message.setLayouts(new ArrayList<>(layouts));
        // The direct-reply case requires four things: the chat is not yet submitted, its error
        // text is null or empty, and its value is non-null with at least one non-whitespace
        // character. For example, a value of "  " or an errorMessage of "x" skips this branch, and
        // the chats are only stored.
        if (!first.isSubmitted() && (first.getErrorMessage() == null || first.getErrorMessage().isEmpty())
                && first.getValue() != null && !first.getValue().trim().isEmpty()) {
            // Hands the message to ChatMessageUtil with the EMPTY label and this view model; the
            // return below means this method itself stores none of the chats in this case.
            ChatMessageUtil.submitMessage(message, ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EMPTY), this, null);
            return;
        }
        // The chats are copied, so later changes to the caller's list do not reach the queued
        // write.
        store(new ArrayList<>(chats), layouts);
        // Posted right after the write is queued; the write runs asynchronously, so an observer
        // may see lastMessage before the store holds it.
        if (first.isSubmitted()) {
            lastMessage.postValue(message);
        }
    }

    public void addChats(ArrayList<ZDChat> chats, List<ZDLayoutDetail> layouts) {
        addChatsWithLayout(chats, layouts);
    }

    /**
     * Stores a changed chat (a selection toggled, a value entered) without submitting it.
     */
    public void addChatWithLayout(ZDChat chat, List<ZDLayoutDetail> layouts) {
        ArrayList<ZDChat> chats = new ArrayList<>();
        chats.add(chat);
        store(chats, layouts);
    }

    public void addChat(ZDChat chat, List<ZDLayoutDetail> layouts) {
        addChatWithLayout(chat, layouts);
    }

    /**
     * A skipped chat is submitted as it is; any other changed chat is only stored.
     */
    public void addChat(ZDChat chat) {
        ArrayList<ZDChat> chats = new ArrayList<>();
        chats.add(chat);
        // Only a chat that is both skipped and submitted goes through addChatsWithLayout. Because
        // it is submitted it cannot take the direct-reply branch, so it is stored and posted as
        // lastMessage.
        if (chat.isSkipped() && chat.isSubmitted()) {
            addChatsWithLayout(chats, new ArrayList<ZDLayoutDetail>());
        } else {
            store(chats, new ArrayList<ZDLayoutDetail>());
        }
    }

    /**
     * Unlike addChat(ZDChat), this never submits: the chats are stored with no layouts whatever
     * their flags.
     */
    public void addChats(ArrayList<ZDChat> chats) {
        store(chats, new ArrayList<ZDLayoutDetail>());
    }

    /**
     * Updates the chat in the background and posts nothing.
     */
    public void updateChat2(final ZDChat chat) {
        run(() -> localDataSource.updateChat(chat));
    }

    /**
     * Both messages go to the store's deleteFailedMessage in one background step; the store's
     * signature allows the first to be null.
     */
    public void deleteFailedMessage2(final ZDMessage resendMessage, final ZDMessage deleteMessage) {
        run(() -> localDataSource.deleteFailedMessage(resendMessage, deleteMessage));
    }

    /**
     * Stores the rated chat with its layouts; no follow-up chat is added.
     */
    public void addUpRatedChat(ZDMessage item) {
        store(single(item.getChat()), item.getLayouts());
    }

    /**
     * Stores the rated message and, after it, the follow-up (typed as given) that offers to submit
     * a ticket.
     */
    public void addDownRatedChats(ZDMessage placeholder, ZDMessage ratedItem, String type, ZDMessage followUp) {
        // The rated chat is placed first in the list, ahead of the follow-up, in one write.
        ArrayList<ZDChat> chats = single(ratedItem.getChat());
        ZDChat next = followUp.getChat();
        // The follow-up chat is changed in place: its type is set, its index is put right after
        // the rated chat, and the type is appended to its messageId. For example, a rated index of
        // 7 with followUp messageId "m1" and type "T" gives index 8 and "m1_T".
        next.setType(type);
        next.setIndex(ratedItem.getChat().getIndex() + 1);
        next.setMessageId(next.getMessageId() + "_" + type);
        chats.add(next);
        // Both chats are written with the rated item's layouts only.
        store(chats, ratedItem.getLayouts());
    }

    /**
     * Stores the message with the given type and submit-ticket flag.
     */
    public void updateSubmitTicket(ZDMessage placeholder, ZDMessage message, String type, boolean showSubmitTicket) {
        // Changes the message's own chat before storing it, so the caller's message object carries
        // the new type and flag too.
        ZDChat chat = message.getChat();
        chat.setType(type);
        chat.setShowSubmitTicket(showSubmitTicket);
        store(single(chat), message.getLayouts());
    }

    private ArrayList<ZDChat> single(ZDChat chat) {
        ArrayList<ZDChat> chats = new ArrayList<>();
        chats.add(chat);
        return chats;
    }

    /**
     * Every write goes through run, so the caller's thread is never blocked by the store.
     */
    private void store(final ArrayList<ZDChat> chats, final List<ZDLayoutDetail> layouts) {
        run(() -> localDataSource.insertMessage(chats, layouts));
    }

    private void run(Runnable runnable) {
        // Runs the work on the IO scheduler; completion and errors both go to empty handlers, so
        // callers are never told whether a write succeeded.
        disposables.add(Completable.fromRunnable(runnable).subscribeOn(Schedulers.io()).subscribe(() -> { }, throwable -> { }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the subscriptions and any writes still pending once the view model is no longer
        // used.
        disposables.clear();
    }
}
