/*
 * Gives both conversation tables a type column. Room stores superclass fields in each subclass's
 * own table, and Gson reads the value from the JSON key "type".
 */
package com.zoho.desk.asap.asap_tickets.entities;

import androidx.room.ColumnInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A row of a ticket's conversation: a thread or a comment, told apart by type ("thread" or
 * "comment").
 */
public class TicketConversationEntity {
    @ColumnInfo(name = "type") @SerializedName("type")
    private String type;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
