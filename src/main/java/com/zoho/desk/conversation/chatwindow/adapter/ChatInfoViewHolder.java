package com.zoho.desk.conversation.chatwindow.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.pojo.ActionInfo;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;

/**
 * Row holder for informational chat entries.
 */
public class ChatInfoViewHolder extends RecyclerView.ViewHolder {

    public TextView infoText;

    public ChatInfoViewHolder(@NonNull View itemView) {
        super(itemView);
        infoText = itemView.findViewById(R.id.info);
    }

    /**
     * When the external info parses to the GC_CONVERSATION_ENDED action, the info text is hidden.
     * Otherwise the info text is shown, so a recycled row does not keep an earlier hidden
     * state.
     */
    public void bindInfo(ZDMessage messages) {
        ZDChat chat = messages.getChat();
        Gson gson = new Gson();
        infoText.setVisibility(View.VISIBLE);
        if(chat.getExternalInfo() != null){
            ActionInfo actionInfo = gson.fromJson(chat.getExternalInfo(), ActionInfo.class);
            if(actionInfo != null && actionInfo.getAction().equals("GC_CONVERSATION_ENDED")) {
                infoText.setVisibility(View.GONE);
            }
        }
    }
}
