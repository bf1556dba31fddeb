/*
 * Binds a system info row in the chat list. It shows the chat's message text, and hides the row
 * when the chat's JSON info describes a chat transfer whose first target is a bot.
 */
package com.zoho.desk.conversation.chatwindow.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.pojo.ActionWithTargets;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;

public class ChatInfoViewHolder2 extends RecyclerView.ViewHolder {

    public TextView infoText;

    public ChatInfoViewHolder2(@NonNull View itemView) {
        super(itemView);
        infoText = itemView.findViewById(R.id.info);
    }

    public void bindInfo(ZDMessage item) {
        infoText.setText(item.getChat().getMessage());
        ZDChat currItem = item.getChat();
        // The info field is JSON holding an action and a list of targets, and a new Gson instance
        // parses it on each bind.
        ActionWithTargets actionWithTargets = new Gson().fromJson(currItem.getInfo(), ActionWithTargets.class);

        // Transfers to a bot are not shown as info messages
        if (actionWithTargets.getTargets().size() != 0 && actionWithTargets.getTargets().get(0).getType().equals("BOT") && actionWithTargets.getAction().equals("CHAT_TRANSFER")) {
            // Set back to VISIBLE below, so a recycled holder shows a later message.
            infoText.setVisibility(View.GONE);
        } else {
            // Any other action, a non-bot first target or an empty target list keeps the row
            // shown.
            infoText.setVisibility(View.VISIBLE);
        }

    }

}
