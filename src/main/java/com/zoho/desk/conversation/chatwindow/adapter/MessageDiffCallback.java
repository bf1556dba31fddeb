/*
 * Tells DiffUtil how two ZDMessage lists differ. Entries are the same item when their chat indexes
 * are equal, and have the same content when a long list of chat, attachment, actor, layout and
 * display fields all match. For items that are the same but changed, getChangePayload builds a
 * Bundle of keys (itemChanged, receivedSuccess and ATTACHMENT) that ChatMessageAdapter's payload
 * bind uses to choose a partial rebind. The two layout helpers compare each ZDLayoutDetail's
 * selection and value index by index.
 */
package com.zoho.desk.conversation.chatwindow.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.List;

public class MessageDiffCallback extends DiffUtil.Callback {
    /**
     * Held by reference, not copied. ChatMessageAdapter passes its own messages list here, so that
     * list must stay unchanged until the diff has been dispatched.
     */
    public List<ZDMessage> oldList;
    public List<ZDMessage> newList;

    public MessageDiffCallback(List<ZDMessage> oldList, List<ZDMessage> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * Used by areContentsTheSame. For example, old [selected, "a"] against new [not selected, "a"]
     * returns false at index 0, before the values are compared.
     */
    public final boolean areLayoutsEqual(int oldItemPosition, int newItemPosition) {
        List<ZDLayoutDetail> oldList = this.oldList.get(oldItemPosition).getLayouts();
        List<ZDLayoutDetail> newList = this.newList.get(newItemPosition).getLayouts();
        // Lists of different lengths differ; otherwise both are walked index by index.
        if (oldList.size() != newList.size()) {
            return false;
        }
        for (int i = 0; i < oldList.size(); i++) {
            if (oldList.get(i).isSelected() != newList.get(i).isSelected()) {
                return false;
            } else if (!oldList.get(i).getValue().equals(newList.get(i).getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    /**
     * Chat indexes are compared with equals, so two messages with the same index count as one item
     * even when every other field differs; areContentsTheSame then decides whether that item
     * changed.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getChat().getIndex().equals(newList.get(newItemPosition).getChat().getIndex());
    }

    /**
     * Every listed field must match, and the && chain stops at the first difference. A false
     * result makes DiffUtil ask getChangePayload about the same pair.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ZDMessage oldMessage = this.oldList.get(oldItemPosition);
        ZDMessage newMessage = this.newList.get(newItemPosition);
        ZDChat oldChat = this.oldList.get(oldItemPosition).getChat();
        ZDChat newChat = this.newList.get(newItemPosition).getChat();
        return oldChat.getMessageId().equals(newChat.getMessageId()) && oldChat.getStatus().equals(newChat.getStatus()) &&
                oldChat.getCreatedTime().equals(newChat.getCreatedTime()) && oldChat.getMessage().equals(newChat.getMessage()) && oldChat.getErrorMessage().equals(newChat.getErrorMessage()) &&
                oldChat.isSubmitted() == newChat.isSubmitted() && oldChat.getValue().equals(newChat.getValue()) && oldChat.isSkipped() == newChat.isSkipped() &&
                oldChat.isClickable() == newChat.isClickable() && oldChat.getAttachment().getUrl().equals(newChat.getAttachment().getUrl()) &&
                oldChat.getAttachment().getName().equals(newChat.getAttachment().getName()) &&
                areLayoutsEqual(oldItemPosition, newItemPosition) &&
                oldChat.getActorInfo().getName().equals(newChat.getActorInfo().getName()) &&
                oldMessage.isCanShowActor() == newMessage.isCanShowActor() &&
                oldMessage.isCanShowDate() == newMessage.isCanShowDate() && oldChat.isRated() == newChat.isRated();
    }


    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Positions past the end of either list give no payload.
        if (oldItemPosition >= oldList.size() || newItemPosition >= newList.size()) {
            return null;
        }
        ZDMessage oldMessage = oldList.get(oldItemPosition);
        ZDMessage newMessage = newList.get(newItemPosition);

        ZDChat oldChat = oldList.get(oldItemPosition).getChat();
        ZDChat newChat = newList.get(newItemPosition).getChat();
        Bundle data = new Bundle();

        // Each of these changes stores the same itemChanged flag, so several changes still leave a
        // single key.
        if (oldChat.isSkipped() != newChat.isSkipped()) {
            data.putBoolean("itemChanged", true);
        }

        if (oldChat.isSubmitted() != newChat.isSubmitted()) {
            data.putBoolean("itemChanged", true);
        }

        if (oldChat.isClickable() != newChat.isClickable()) {
            data.putBoolean("itemChanged", true);
        }

        if (!oldChat.getErrorMessage().equals(newChat.getErrorMessage())) {
            data.putBoolean("itemChanged", true);
        }

        if (!areLayoutSelectionsSame(oldItemPosition, newItemPosition)) {
            data.putBoolean("itemChanged", true);
        }

        if (!areLayoutValuesSame(oldItemPosition, newItemPosition)) {
            data.putBoolean("itemChanged", true);
        }

        if (!oldChat.getValue().equals(newChat.getValue())) {
            data.putBoolean("itemChanged", true);
        }

        if (oldMessage.isCanShowActor() != newMessage.isCanShowActor()) {
            data.putBoolean("itemChanged", true);
        }

        if (oldMessage.isCanShowDate() != newMessage.isCanShowDate()) {
            data.putBoolean("itemChanged", true);
        }

        if (oldChat.isRated() != newChat.isRated()) {
            data.putBoolean("itemChanged", true);
        }

        // Set for every changed pair whose new direction is in, whatever changed, so a changed
        // incoming item always carries this key.
        if (newChat.getDirection().equals("in")) {
            data.putBoolean("receivedSuccess", true);
        }
        // The three attachment checks share one key, and later checks overwrite the stored string:
        // if both the URL and the message change, the value ends as the new message. The adapter
        // reacts to the key, not the value.
        if (newChat.getType().equals("ATTACHMENT") && !oldChat.getAttachment().getUrl().equals(newChat.getAttachment().getUrl())) {
            data.putString("ATTACHMENT", newChat.getValue());
        }
        if (newChat.getType().equals("ATTACHMENT") && !oldChat.getMessage().equals(newChat.getMessage())) {
            data.putString("ATTACHMENT", newChat.getMessage());
        }
        if (newChat.getType().equals("ATTACHMENT") && !oldChat.getErrorMessage().equals(newChat.getErrorMessage())) {
            data.putString("ATTACHMENT", newChat.getMessage());
        }


        // An empty Bundle becomes null, which makes RecyclerView do a full bind instead of a
        // partial one.
        if (data.size() == 0) {
            return null;
        }
        return data;

    }

    /**
     * Returns true when the layout counts differ, so only lists of equal length can report a
     * selection change. For example, [selected, not selected] against [selected, selected] returns
     * false, and getChangePayload then sets itemChanged.
     */
    public final boolean areLayoutSelectionsSame(int oldItemPosition, int newItemPosition) {
        ZDMessage oldMessage = oldList.get(oldItemPosition);
        ZDMessage newMessage = newList.get(newItemPosition);
        List<ZDLayoutDetail> oldLayouts = oldMessage.getLayouts();
        List<ZDLayoutDetail> newLayouts = newMessage.getLayouts();
        if (oldLayouts.size() != newLayouts.size()) {
            return true;
        }
        for (int i = 0; i < oldLayouts.size(); i++) {
            if (newLayouts.isEmpty() || oldLayouts.get(i).isSelected() == newLayouts.get(i).isSelected()) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Same shape as areLayoutSelectionsSame but compares values with equals: ["a", "b"] against
     * ["a", "c"] returns false, while lists of different lengths return true.
     */
    public final boolean areLayoutValuesSame(int oldItemPosition, int newItemPosition) {
        ZDMessage oldMessage = oldList.get(oldItemPosition);
        ZDMessage newMessage = newList.get(newItemPosition);
        List<ZDLayoutDetail> oldLayouts = oldMessage.getLayouts();
        List<ZDLayoutDetail> newLayouts = newMessage.getLayouts();
        if (oldLayouts.size() != newLayouts.size()) {
            return true;
        }
        for (int i = 0; i < oldLayouts.size(); i++) {
            if (newLayouts.isEmpty() || oldLayouts.get(i).getValue().equals(newLayouts.get(i).getValue())) {
                continue;
            }
            return false;
        }
        return true;
    }

}
