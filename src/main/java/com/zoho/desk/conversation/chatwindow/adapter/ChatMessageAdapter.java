/*
 * Shows a chat as a RecyclerView list. replaceMessages puts a placeholder at index 0, diffs the
 * new list against the current one with MessageDiffCallback, and then swaps it in. getItemViewType
 * turns each message's chat type, direction and attachment MIME type into a layout resource ID,
 * and onCreateViewHolder inflates that layout and builds the holder for it. Full binds hand each
 * holder its message and the one after it. Partial binds read the Bundle keys made by
 * MessageDiffCallback.getChangePayload and rebind only the holders that handle that key.
 * lastMessage and bottomReached record the end of the list for callers.
 */
package com.zoho.desk.conversation.chatwindow.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to every holder except the info, typing and bottom-space ones.
     */
    public final ZDChatInteractionEventInterface interactionListener;
    /**
     * Backing list for every position. After replaceMessages, index 0 is the placeholder and real
     * messages start at index 1. The list is final and is only cleared and refilled, and
     * MessageDiffCallback reads this same object as its old list.
     */
    public final ArrayList<ZDMessage> messages = new ArrayList<>();
    /**
     * Given to the message, rich text, sent and attachment holders when they are created, so
     * reassigning it affects only holders created afterwards.
     */
    public ChatViewModel windowListener;
    /**
     * Given only to the four text and layout holders, not to the attachment, info or typing
     * holders.
     */
    public final ChatItemListener itemListener;
    /**
     * Last entry of messages as of the latest updateLastMessage call. It is null until then and is
     * kept as is when messages is empty.
     */
    public ZDMessage lastMessage = null;
    /**
     * Set by updateBottomReached or setBottomReached; within this class only isBottomReached reads
     * it.
     */
    public boolean bottomReached = false;

    public ChatMessageAdapter(ChatViewModel windowListener, ZDChatInteractionEventInterface interactionListener, ChatItemListener itemListener) {
        this.windowListener = windowListener;
        this.interactionListener = interactionListener;
        this.itemListener = itemListener;
    }

    // Create a default ZDMessage with ZDChat instance
    public final ZDMessage createPlaceholderMessage() {
        ZDMessage message = new ZDMessage();
        // MessageDiffCallback calls getChat() on every entry, the placeholder included, so the
        // placeholder carries an empty chat rather than none.
        message.setChat(new ZDChat());
        return message;
    }

    /**
     * Compares chat indexes against lastMessage: with a last index of 10, a message at 10 or above
     * gives true and one at 9 gives false. With no lastMessage yet, the result is false whatever
     * the message.
     */
    public void updateBottomReached(ZDMessage message) {
        bottomReached = lastMessage != null && message.getChat().getIndex() >= lastMessage.getChat().getIndex();
    }

    public void replaceMessages(List<ZDMessage> messages) {
        // The caller's own list gets the placeholder at index 0, so it must be mutable and ends up
        // one item longer. This matches the placeholder already at index 0 of the current list
        // after any earlier call.
        messages.add(0, createPlaceholderMessage());
        // The diff and its dispatch both run while this.messages still holds the old items,
        // because the callback keeps that same list object as its old list and DiffUtil asks it
        // for change payloads during dispatch. Refilling first would diff the new list against
        // itself.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MessageDiffCallback(this.messages, messages));
        diffResult.dispatchUpdatesTo(this);
        this.messages.clear();
        this.messages.addAll(messages);
        // lastMessage becomes the last new item, or the placeholder itself when the given list was
        // empty.
        updateLastMessage();
    }

    public void setBottomReached(boolean bottomReached) {
        this.bottomReached = bottomReached;
    }

    public ArrayList<ZDMessage> getMessages() {
        return messages;
    }

    /**
     * Index 1 is the first entry after the placeholder. ArrayList.get throws when the list holds
     * fewer than two items.
     */
    public ZDMessage getSecondMessage() {
        return messages.get(1);
    }

    public boolean isBottomReached() {
        return bottomReached;
    }

    /**
     * Leaves lastMessage unchanged when messages is empty.
     */
    public final void updateLastMessage() {
        if (!messages.isEmpty()) {
            lastMessage = getMessages().get(getMessages().size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * View types are layout resource IDs, so onCreateViewHolder can inflate exactly the ID it
     * receives. Position 0 always gets the bottom-space layout, whatever the placeholder holds.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return R.layout.zd_chat_item_bottom_space;
        }
        // Branches are tried in order and the first match wins. LAYOUT and ATTACHMENT with
        // direction out share the receive layout; INFO, EXTERNAL_INFO, MISSED and ANIMATION ignore
        // direction; anything unmatched falls back to the default text layout.
        ZDChat chat = messages.get(position).getChat();
        if (chat.getType().equals("LAYOUT") && chat.getDirection().equals("out")) {
            return R.layout.zd_chat_item_receive;
        } else if (chat.getType().equals("TEXT") && chat.getDirection().equals("out")) {
            return R.layout.zd_chat_item_left_text;
        } else if ((chat.getType().equals("TEXT") || chat.getType().equals("LAYOUT")) && chat.getDirection().equals("in")) {
            return R.layout.zd_chat_item_sent;
        } else if (chat.getType().equals("ATTACHMENT") && chat.getDirection().equals("in")) {
            // Attachment MIME types are matched with contains, and audio is checked first:
            // "video/mp4" gives the attachment layout, "audio/mpeg" the audio layout and
            // "application/pdf" the files layout.
            if (chat.getAttachment().getType().contains("audio/")) {
                return R.layout.zd_chat_item_attachment_audio; // for audio support
            } else if (chat.getAttachment().getType().contains("image/") ||
                    chat.getAttachment().getType().contains("video/")) {
                return R.layout.zd_chat_item_attachment;
            } else {
                return R.layout.zd_chat_item_attachment_files;
            }
        } else if (chat.getType().equals("ATTACHMENT") && chat.getDirection().equals("out")) {
            return R.layout.zd_chat_item_receive;
        } else if (chat.getType().equals("INFO")) {
            return R.layout.zd_chat_item_info;
        } else if (chat.getType().equals("EXTERNAL_INFO")) {
            return R.layout.zd_chat_item_external_info;
        } else if (chat.getType().equals("MISSED")) {
            return R.layout.zd_chat_item_fetch_missed_data;
        } else if (chat.getType().equals("ANIMATION")) {
            return R.layout.zd_chat_item_typing;
        }
        return R.layout.zd_chat_item_text_default;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder gets its message and the next one, with null as the next at the last
        // position. The bottom-space holder at position 0 matches none of the checks and is not
        // bound.
        int lastPosition = messages.size() - 1;
        if (holder instanceof ChatMessageViewHolder) {
            ((ChatMessageViewHolder) holder).bindMessage(messages.get(position), position < lastPosition ? messages.get(position + 1) : null);

        } else if (holder instanceof RichTextViewHolder) {
            ((RichTextViewHolder) holder).bind(messages.get(position), position < lastPosition ? messages.get(position + 1) : null);

        } else if (holder instanceof ChatMessageViewHolder2) {
            ((ChatMessageViewHolder2) holder).bind(messages.get(position), position < lastPosition ? messages.get(position + 1) : null);

        } else if (holder instanceof RightChatViewHolder) {
            ((RightChatViewHolder) holder).bind(messages.get(position), position < lastPosition ? messages.get(position + 1) : null, holder.getAdapterPosition());

        } else if (holder instanceof RightAttachmentHolder) {
            ((RightAttachmentHolder) holder).bind(messages.get(position), position < lastPosition ? messages.get(position + 1) : null);

        } else if (holder instanceof RightVideoHolder) {
            ((RightVideoHolder) holder).bind(messages.get(position), position < lastPosition ? messages.get(position + 1) : null);

        } else if (holder instanceof RightFileViewHolder) {
            ((RightFileViewHolder) holder).bindAttachment(messages.get(position), position < lastPosition ? messages.get(position + 1) : null);

        } else if (holder instanceof ChatInfoViewHolder2) {
            ((ChatInfoViewHolder2) holder).bindInfo(messages.get(position));

        } else if (holder instanceof ChatInfoViewHolder) {
            ((ChatInfoViewHolder) holder).bindInfo(messages.get(position));

        } else if (holder instanceof FullConversationViewHolder) {
            ((FullConversationViewHolder) holder).bind(messages.get(position), position < lastPosition ? messages.get(position + 1) : null);

        } else if (holder instanceof ActorLoaderViewHolder) {
            ZDMessage nextMsg = null;
            if (position < lastPosition) {
                // Skips a neighbour with an empty photo URL and uses the one after it, when there
                // is one. For example, at position 3 with an empty URL at 4, the message at 5 is used.
                nextMsg = position + 1 < lastPosition && messages.get(position + 1).getChat().getActorInfo().getPhotoUrl().isEmpty() ? messages.get(position + 2) : messages.get(position + 1);
            }
            // Unlike nextMsg, this is always the immediate neighbour. nextMsg also falls back to
            // that neighbour when it is the last item, since there is nothing after it to skip to.
            ZDMessage secondNextMsg = position < lastPosition ? messages.get(position + 1) : null;
            ((ActorLoaderViewHolder) holder).bind(messages.get(position), secondNextMsg, nextMsg);

        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the base class runs the full two-argument bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read, and it is cast to Bundle as built by
            // MessageDiffCallback.getChangePayload; any further payloads are ignored.
            Bundle payload = (Bundle) payloads.get(0);
            int lastPosition = messages.size() - 1;
            ZDMessage currentMessage = messages.get(position);
            ZDMessage nextMessage = position < lastPosition ? messages.get(position + 1) : null;

            // Keys are checked per holder. The two rich text holders rebind on every key, so a
            // Bundle with two keys rebinds them twice, while the other holders react only to their
            // own key. Info, full conversation and typing holders ignore partial updates.
            for (String key : payload.keySet()) {
                if (holder instanceof ChatMessageViewHolder) {
                    switch (key) {
                        case "itemChanged":
                            ((ChatMessageViewHolder) holder).bindLayouts(currentMessage, holder.itemView, nextMessage);
                            break;
                    }
                } else if (holder instanceof RichTextViewHolder) {
                    ((RichTextViewHolder) holder).bindRichText(currentMessage, nextMessage);
                } else if (holder instanceof ChatMessageViewHolder2) {
                    ((ChatMessageViewHolder2) holder).bindRichMessage(currentMessage, nextMessage);
                } else if (holder instanceof RightChatViewHolder) {
                    switch (key) {
                        // getChangePayload sets this key for every changed item whose new
                        // direction is in.
                        case "receivedSuccess":
                            ((RightChatViewHolder) holder).bindMessage(currentMessage, nextMessage, holder.getAdapterPosition());
                            break;
                    }
                } else if (holder instanceof RightAttachmentHolder) {
                    switch (key) {
                        // The key alone triggers the rebind; the string stored under it is not
                        // read here.
                        case "ATTACHMENT":
                            ((RightAttachmentHolder) holder).bind(messages.get(position), nextMessage);
                            break;
                    }
                } else if (holder instanceof RightVideoHolder) {
                    switch (key) {
                        case "ATTACHMENT":
                            ((RightVideoHolder) holder).bind(messages.get(position), nextMessage);
                            break;
                    }
                } else if (holder instanceof RightFileViewHolder) {
                    switch (key) {
                        case "ATTACHMENT":
                            ((RightFileViewHolder) holder).bindAttachment(messages.get(position), nextMessage);
                            break;
                    }
                }
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == R.layout.zd_chat_item_receive) {
            View view = inflater.inflate(R.layout.zd_chat_item_receive, parent, false);
            return new ChatMessageViewHolder(view, windowListener, interactionListener, itemListener);

        } else if (viewType == R.layout.zd_chat_item_left_text) {
            View view = inflater.inflate(R.layout.zd_chat_item_left_text, parent, false);
            return new RichTextViewHolder(view, windowListener, interactionListener, itemListener);

        } else if (viewType == R.layout.zd_chat_item_text_default) {
            View view = inflater.inflate(R.layout.zd_chat_item_text_default, parent, false);
            return new ChatMessageViewHolder2(view, windowListener, interactionListener, itemListener);

        } else if (viewType == R.layout.zd_chat_item_sent) {
            View view = inflater.inflate(R.layout.zd_chat_item_sent, parent, false);
            return new RightChatViewHolder(view, windowListener, interactionListener, itemListener);

        } else if (viewType == R.layout.zd_chat_item_attachment) {
            View view = inflater.inflate(R.layout.zd_chat_item_attachment, parent, false);
            return new RightAttachmentHolder(view, windowListener, interactionListener);

        } else if (viewType == R.layout.zd_chat_item_attachment_audio) {
            View view = inflater.inflate(R.layout.zd_chat_item_attachment_audio, parent, false);
            return new RightVideoHolder(view, windowListener, interactionListener);

        } else if (viewType == R.layout.zd_chat_item_attachment_files) {
            View view = inflater.inflate(R.layout.zd_chat_item_attachment_files, parent, false);
            return new RightFileViewHolder(view, windowListener, interactionListener);

        } else if (viewType == R.layout.zd_chat_item_info) {
            View view = inflater.inflate(R.layout.zd_chat_item_info, parent, false);
            return new ChatInfoViewHolder2(view);

        } else if (viewType == R.layout.zd_chat_item_external_info) {
            View view = inflater.inflate(R.layout.zd_chat_item_external_info, parent, false);
            return new ChatInfoViewHolder(view);

        } else if (viewType == R.layout.zd_chat_item_fetch_missed_data) {
            View view = inflater.inflate(R.layout.zd_chat_item_fetch_missed_data, parent, false);
            return new FullConversationViewHolder(view, interactionListener);

        } else if (viewType == R.layout.zd_chat_item_typing) {
            View view = inflater.inflate(R.layout.zd_chat_item_typing, parent, false);
            return new ActorLoaderViewHolder(view);

        }
        // Any other view type, including the bottom-space type of position 0, inflates the
        // bottom-space layout. RecyclerView.ViewHolder is abstract, so an anonymous subclass is
        // created; its toString just defers to the base.
        View view = inflater.inflate(R.layout.zd_chat_item_bottom_space, parent, false);
        return new RecyclerView.ViewHolder(view) {
            @Override
            public String toString() {
                return super.toString();
            }
        };
    }

}
