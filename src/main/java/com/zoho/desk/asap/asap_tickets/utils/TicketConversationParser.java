/*
 * Turns a list of raw conversation maps into typed entities, keeping the input order. Each map is
 * written back to JSON with Gson and read into a thread entity when its "type" is "thread", or
 * into a comment entity otherwise.
 */
package com.zoho.desk.asap.asap_tickets.utils;

import com.google.gson.Gson;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketConversationEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class TicketConversationParser {
  public ArrayList<TicketConversationEntity> parse(ArrayList<HashMap> list) {
      ArrayList<TicketConversationEntity> conversationEntities=new ArrayList<>();
      Gson gson=new Gson();
        for(int i=0;i<list.size();i++){
           HashMap hashMap= list.get(i);

            // equals is called on the constant, so a map with no "type" entry gives false and
            // becomes a comment entity instead of throwing.
            if(TicketConstants.TICKET_CONV_THREAD.equals(hashMap.get("type"))){
                TicketThreadEntity entity=gson.fromJson(gson.toJson(hashMap),TicketThreadEntity.class);
                conversationEntities.add(entity);
            }else {
                TicketCommentEntity entity=gson.fromJson(gson.toJson(hashMap),TicketCommentEntity.class);
                conversationEntities.add(entity);
            }

        }

        return conversationEntities;
    }
}
