/*
 * Shows a single themed link row that, when tapped, asks the interaction listener to load the page
 * for the bound message's chat index. Colors are applied once in the constructor, while bind only
 * wires the click and sets the localized label, so a recycled row keeps its colors.
 */
package com.zoho.desk.conversation.chatwindow.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDThemeUtil;

public class FullConversationViewHolder extends RecyclerView.ViewHolder {
    public final TextView syncView;
    public final ZDChatInteractionEventInterface interactionListener;

    public FullConversationViewHolder(@NonNull View itemView, ZDChatInteractionEventInterface interactionListener) {
        super(itemView);
        syncView = itemView.findViewById(R.id.sync);
        this.interactionListener = interactionListener;

        syncView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT));
        itemView.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND));
    }

    /**
     * nextMessage is accepted but not read here. The click handler captures currentMessage, so
     * each rebind replaces the listener with one for the new message's index.
     */
    public void bind(final ZDMessage currentMessage, @Nullable ZDMessage nextMessage) {
        syncView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.goForPage(currentMessage.getChat().getIndex());
            }
        });
        syncView.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.FULL_CONVERSATION));
    }
}
