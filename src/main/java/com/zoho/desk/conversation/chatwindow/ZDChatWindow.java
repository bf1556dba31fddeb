/*
 * Hosts the chat conversation as a fragment: a reversed RecyclerView shows messages newest-first
 * from position 0 at the bottom, fed by a ChatViewModel built over the local chat database. Setup
 * follows the fragment lifecycle: onAttach resolves the interaction listener, onCreate reads the
 * session arguments and starts loading, onViewCreated binds views, and onActivityCreated wires
 * listeners, adapter and observers in that order. Each emitted message list gets MISSED gap
 * markers and display flags before it replaces the adapter content, and the last submitted message
 * is reported to the listener and then cleared. Scrolling near the oldest loaded message asks the
 * listener for an older page.
 */
package com.zoho.desk.conversation.chatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.carousel.ZDCarouselActivity;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.chatwindow.adapter.ChatItemListener;
import com.zoho.desk.conversation.chatwindow.adapter.ChatMessageAdapter;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.database.ZDChatLocalDataSource;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatLayoutUtil;
import com.zoho.desk.conversation.util.ChatMessageUtil;
import com.zoho.desk.conversation.util.ZDMessageType;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDThemeUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The type Zd chat window.
 *
 */
public class ZDChatWindow extends Fragment {

    /**
     * Scoped to this fragment by ViewModelProvider in onCreate; holds the messages and lastMessage
     * LiveData observed in observeViewModel.
     */
    public ChatViewModel viewModel;
    public ChatMessageAdapter adapter;
    /**
     * Laid out in reverse, so adapter position 0 is the newest message, shown at the bottom.
     */
    public RecyclerView chatList;

    public String sessionId;
    public String appId;
    public ZDChatInteractionEventInterface interactionListener;
    /**
     * Cleared in onStop; clear() disposes the current subscriptions yet lets the container accept
     * new ones.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public FloatingActionButton scrollDownButton;
    public EditText inputField;
    /**
     * Factory that hands the view model its data source, session id and app id.
     */
    public ChatViewModelFactory repository;
    public ChatItemListener itemListener;
    public ZDChatLocalDataSource localDataSource;
    public ZDChatDatabase database;


    /**
     * Instantiates a new Zd chat window.
     */
    public ZDChatWindow() {
        // Opens the database from the SDK's context at construction, which also happens when the
        // system recreates the fragment through this no-argument constructor.
        database = ZDChatDatabase.getInstance(ZDChatSDK.getInstance().context);
        localDataSource = new ZDChatLocalDataSource(database.chatDao());
    }

    /**
     * New instance zd chat window.
     *
     * @param sessionId the session id
     * @param appId     the app id
     * @return the zd chat window
     */
    public static ZDChatWindow newInstance(String sessionId, String appId) {
        ZDChatWindow fragment = new ZDChatWindow();
        Bundle peopleBundle = new Bundle();
        // onCreate reads these two keys back from the arguments, so the fragment should be created
        // through this method.
        peopleBundle.putString("sessionId", sessionId);
        peopleBundle.putString("appId", appId);
        fragment.setArguments(peopleBundle);
        return fragment;
    }


    public final void setupScrollListeners() {
        // Shared between the layout listener and the runnables it posts; starts at 0.
        AtomicInteger scrollAmount = new AtomicInteger(0);

        chatList.addOnLayoutChangeListener(new LayoutChangeListener(this, scrollAmount));

        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) chatList.getLayoutManager();

                // Position 0 is the newest message, so the button hides while position 0 or 1 is
                // the first visible item and shows once the user is further back; this is checked
                // only when the scroll state changes.
                if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() <= 1) {
                    if (scrollDownButton.isShown()) {
                        scrollDownButton.hide();
                    }
                } else {
                    if (!scrollDownButton.isShown()) {
                        scrollDownButton.show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // In this reversed list a negative dy means moving toward older messages. Example:
                // with 50 items, a last visible position of 40 or more (within 10 of the end)
                // passes the check.
                if (dy < 0) {
                    if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 10) {
                        if (!adapter.getMessages().isEmpty() ){
                            // The oldest loaded message is the list's last; an older page is
                            // requested with its index unless that index is 1 or bottomReached is
                            // already set, and setting bottomReached first keeps further scroll
                            // events from repeating the request until the messages observer calls
                            // updateBottomReached.
                            if (adapter.getMessages().get(adapter.getMessages().size() - 1).getChat().getIndex() != 1 && !adapter.isBottomReached()) {
                                adapter.setBottomReached(true);
                                interactionListener.goForPage(adapter.getMessages().get(adapter.getMessages().size() - 1).getChat().getIndex());
                            }
                        }

                    }
                }
            }
        });
    }

    public final void submitChats(ArrayList<ZDMessage> messages) {
        // Flattens the messages into the two lists the view model takes: one chat per message,
        // plus every layout of every message in a single list.
        ArrayList<ZDLayoutDetail> layoutDetails = new ArrayList<>();
        ArrayList<ZDChat> chats = new ArrayList<>();
        for (ZDMessage message : messages) {
            layoutDetails.addAll(message.getLayouts());
            chats.add(message.getChat());
        }
        viewModel.addChatsWithLayout(chats, layoutDetails);
    }

    public final void updateMessageFlags(List<ZDMessage> messages) {
        int size = messages.size();
        for (int index = 0; index < size; index++) {
            ZDMessage message = messages.get(index);
            message.setCanShowDate( index != 0);
            // canShowDate ends up true for DESK_ZIA_BOT messages and for DESK_GC_BOT messages
            // other than the newest at position 0.
            message.setCanShowDate(
                    message.getChat().getActorInfo().getService().equals("DESK_ZIA_BOT") ||
                            (message.getChat().getActorInfo().getService().equals("DESK_GC_BOT") && index != 0)
            );
            // Only the newest message keeps its clickable state; all older ones become
            // unclickable.
            message.getChat().setClickable(index == 0 && message.getChat().isClickable());

            boolean showName = true;
            // index - 1 is the neighbour one step newer. Example: for actors [B, A, A], the A at
            // position 2 follows the A at position 1 and hides its name, position 1 shows it, and
            // position 0 always shows it; skipped messages and those after an EXTERNAL_INFO
            // neighbour also show it.
            int nextIndex = index - 1;
            if (nextIndex >= 0) {
                ZDMessage nextMessage = messages.get(nextIndex);
                if (!message.getChat().isSkipped() &&
                        (message.getChat().getActorInfo().getId().equals(nextMessage.getChat().getActorInfo().getId()) &&
                                !nextMessage.getChat().getType().equals("EXTERNAL_INFO"))) {
                    showName = false;
                }
            }
            message.setCanShowActor(showName);
        }
    }

    public final void setupScrollDownButton() {
        scrollDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 holds the newest message in the reversed list.
                chatList.smoothScrollToPosition(0);
            }
        });
    }

    public final void setupItemListener() {
        itemListener = new ChatItemListener() {
            @Override
            public ZDMessage getPlaceholderMessage() {
                // Placeholder content comes from the adapter's second message, the same one
                // createTemporaryViewData passes to the view model.
                return adapter.getSecondMessage();
            }

            @Override
            public void onPageRequested(int position) {
                // Scrolls one position past the requested one, which in this list is one step
                // older.
                chatList.scrollToPosition(position+1);
            }

            @Override
            public void onMessageAction(ZDMessage message, int position, String action) {
                // Request code 100 is matched in onActivityResult, which submits the message the
                // carousel returns.
                Intent intent =new Intent(getContext(), ZDCarouselActivity.class);
                intent.putExtra("messageId", message.getChat().getMessageId());
                intent.putExtra("position", position);
                intent.putExtra("type", action);
                startActivityForResult(intent, 100);
            }
        };
    }

    /**
     * Create temporary view data.
     *
     * @param message the message
     */
    public void createTemporaryViewData(ZDMessage message) {
        viewModel.updateSubmitTicket(adapter.getSecondMessage(), message, "DEFAULT", false);
    }

    public final void observeViewModel() {
        // Bound to the view lifecycle, so this must run after onViewCreated, and the observers
        // stop when the view is destroyed.
        viewModel.messages.observe(getViewLifecycleOwner(), new Observer<ArrayList<ZDMessage>>() {
            @Override
            public void onChanged(@Nullable ArrayList<ZDMessage> messages) {
                // The listener receives the raw list; only the adapter gets the gap markers and
                // flags.
                interactionListener.notifyAvailableData(messages);
                List<ZDMessage> filteredMessages = new ArrayList<>();
                filteredMessages.addAll(onMessageMissed(messages));
                updateMessageFlags(filteredMessages);
                // While an older page is outstanding, the adapter is told the oldest message of
                // the new list before its content is replaced.
                if (adapter.isBottomReached()) {
                    adapter.updateBottomReached(filteredMessages.get(filteredMessages.size() - 1));
                }
                adapter.replaceMessages(filteredMessages);
            }
        });

        viewModel.lastMessage.observe(getViewLifecycleOwner(), new Observer<ZDMessage>() {
            @Override
            public void onChanged(@Nullable ZDMessage message) {
                // Null is also the value set at the end of this method, so the observer ignores
                // its own reset.
                if (message == null) {
                    return;
                }
                ZDChat chat = null;
                try {
                    // The clone is only read for decisions here; the original message is what gets
                    // reported.
                    chat = message.getChat().clone();
                } catch (CloneNotSupportedException e) {
                    // chat stays null and the submit callback is skipped
                }

                if (chat != null) {
                    // The input is re-enabled (onPause disables it) unless the chat was sent to
                    // ZIA_BOT.
                    if (!chat.getZdSentTo().equals("ZIA_BOT")) {
                        inputField.setEnabled(true);
                        inputField.requestFocus();
                    }
                    ZDMessageType type ;

                    // Skipped takes precedence over type: a skipped ATTACHMENT is reported as
                    // SKIP.
                    if (chat.isSkipped()) {
                        type = ZDMessageType.SKIP;
                    } else if (chat.getType().equals("ATTACHMENT")) {
                        type = ZDMessageType.FILE;
                    } else {
                        type = ZDMessageType.MESSAGE;
                    }
                    interactionListener.onMessageItemSubmitted(message, type);
                }
                // Clearing the value means an observer attached later, which LiveData hands the
                // current value, does not report the same message again.
                viewModel.lastMessage.setValue(null);

            }

        });

    }

    @Override

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupScrollListeners();
        // itemListener must exist before the adapter built below, which receives it.
        setupItemListener();

        // reverseLayout true puts position 0 at the bottom, so the newest message sits there and
        // dy turns negative when scrolling toward older ones.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(false);
        chatList.setLayoutManager(layoutManager);
        // Keeps up to 500 off-screen item views cached for reuse without rebinding.
        chatList.setItemViewCacheSize(500);
        chatList.setHasFixedSize(false);
        adapter = new ChatMessageAdapter(viewModel, interactionListener, itemListener);
        chatList.setAdapter(adapter);
        setupScrollDownButton();
        // Runs last, after the adapter exists, because the observers write into it.
        observeViewModel();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the carousel started in onMessageAction with request code 100 is
        // handled.
        if(resultCode == Activity.RESULT_OK && requestCode == 100){
            ZDMessage message = data.getParcelableExtra("message");
            if(message != null){
                // The returned message is submitted with an empty label through ChatMessageUtil,
                // which passes it on to the view model.
                ChatMessageUtil.submitMessage(message, ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EMPTY), viewModel, getContext());
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment implementing the interface takes precedence over the activity; with
        // neither, attaching fails at once. onActivityCreated needs this listener for the adapter.
        if (getParentFragment() instanceof ZDChatInteractionEventInterface) {
            interactionListener = (ZDChatInteractionEventInterface) getParentFragment();
        } else if (getActivity() instanceof ZDChatInteractionEventInterface) {
            interactionListener = (ZDChatInteractionEventInterface) getActivity();
        } else {
            throw new RuntimeException(context.toString() + " must implement ZDChatInteractionEventInterface");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from newInstance; without them getArguments() returns null and this line
        // throws.
        sessionId = getArguments().getString("sessionId");
        appId = getArguments().getString("appId");
        repository = new ChatViewModelFactory(localDataSource, sessionId, appId);
        // Scoped to this fragment, so the same view model returns after a configuration change and
        // the factory is used only when none exists yet.
        viewModel = new ViewModelProvider(this, repository).get(ChatViewModel.class);
        // Runs on every onCreate, including recreation with a retained view model.
        viewModel.loadMessages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses an inflater from getContext() instead of the one passed in, and does not attach to
        // container, which the fragment manager does itself.
        LayoutInflater localInflater = LayoutInflater.from(getContext());
        return localInflater.inflate(R.layout.zd_fragment_chat_window, container, false);
    }

    /**
     * Handled missed index chats
     *
     * @param filteredMessages the filtered messages
     * @return list
     */
    public List<ZDMessage> onMessageMissed(List<ZDMessage> filteredMessages) {
        // An empty list is returned as is; otherwise a new list starts with the first message and
        // appends each later one after any gap marker before it, so order is kept and a single
        // message comes back alone.
        if (filteredMessages.isEmpty()) {
            return filteredMessages;
        }
        ArrayList<ZDMessage> chats = new ArrayList<>();
        chats.add(filteredMessages.get(0));

        for (int i = 0; i < filteredMessages.size() - 1; i++) {
            ZDMessage currentMessage = filteredMessages.get(i);
            ZDMessage nextMessage = filteredMessages.get(i + 1);

            long currentIndex = currentMessage.getChat().getIndex();
            long nextIndex = nextMessage.getChat().getIndex();

            // A MISSED placeholder goes between two messages whose indexes are not consecutive in
            // descending order. Example: indexes 10 then 7 give 10, MISSED(10), 7. DEFAULT and
            // ANIMATION messages, and local ones (an index below 0, not yet the server's), never
            // produce a gap marker.
            if (currentIndex - 1 != nextIndex && currentIndex >= 0 && nextIndex >= 0 &&
                    !currentMessage.getChat().getType().equals("DEFAULT") &&
                    !nextMessage.getChat().getType().equals("DEFAULT") &&
                    !currentMessage.getChat().getType().equals("ANIMATION") &&
                    !nextMessage.getChat().getType().equals("ANIMATION")) {
                ZDMessage missedMessage = new ZDMessage();
                missedMessage.setChat(new ZDChat());
                missedMessage.getChat().setType("MISSED");
                // The marker takes the newer side's index, 10 in the example above.
                missedMessage.getChat().setIndex(currentMessage.getChat().getIndex());
                chats.add(missedMessage);
            }

            chats.add(nextMessage);
        }

        return chats;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disabled while paused; the lastMessage observer enables it again.
        inputField.setEnabled(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        disposables.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lookups happen here, before onActivityCreated uses chatList and scrollDownButton.
        chatList = view.findViewById(R.id.chat_list);
        scrollDownButton = view.findViewById(R.id.scroll_down_button);
        // The button and backgrounds take their colours from ZDThemeUtil each time the view is
        // created.
        scrollDownButton.setBackgroundTintList(ChatLayoutUtil.createColorStateList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND)));
        scrollDownButton.setImageTintList(ChatLayoutUtil.createColorStateList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY)));
        inputField = view.findViewById(R.id.dummy);
        view.findViewById(R.id.chat_window_bg).setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND));
        chatList.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND));
    }

    /**
     * Scroll to.
     *
     * @param index the index
     */
    public void scrollTo(int index) {
        chatList.smoothScrollToPosition(index);
    }

    /**
     * Sets chat list.
     *
     * @param inputMessage the input message
     */
    public void setChatList(ZDMessage inputMessage) {
        ArrayList<ZDMessage> messages = new ArrayList<>();
        // Wraps one message so it goes through the same flattening as a batch in submitChats.
        messages.add(inputMessage);
        submitChats(messages);
    }
}
