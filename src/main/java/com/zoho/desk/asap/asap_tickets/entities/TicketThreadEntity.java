/*
 * Pairs a Room row with the Gson shape of a thread. The author object and the attachment list are
 * Gson-only, and the getters turn each of them into stored columns and back. Room reads through
 * the getters, so a thread parsed from JSON saves its author's id, name and photo and its
 * attachment text. A row loaded from the table rebuilds the list and the author on first access.
 * Each derived value is cached in its field once made.
 */
package com.zoho.desk.asap.asap_tickets.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.api.response.ASAPUser;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A thread of a ticket (DeskTicketThread), filled by Gson from the conversation or thread JSON, whose
 * author object gives the responder columns when they are not set. isShowing is the expanded state
 * of the row on screen, never stored.
 */
@Entity(tableName = "DeskTicketThread", indices = {@Index(value = {"threadId"}, unique = true)})
public class TicketThreadEntity extends TicketConversationEntity {
    // The field starts at 0, which autoGenerate treats as unset. The server id lives in threadId,
    // and the unique index keeps one row per thread.
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id")
    private int rowId = 0;
    @ColumnInfo(name = "ticketId") @SerializedName("ticketId")
    private String ticketId;
    // The JSON id fills the threadId column. TicketReplyBinder compares it with "firstThread"
    // before treating the thread as a draft to edit.
    @ColumnInfo(name = "threadId") @SerializedName("id")
    private String id;
    @ColumnInfo(name = "channel") @SerializedName("channel")
    private String channel;
    @ColumnInfo(name = "direction") @SerializedName("direction")
    private String direction;
    // The JSON key fromEmailAddress is stored in the column fromEmail.
    @ColumnInfo(name = "fromEmail") @SerializedName("fromEmailAddress")
    private String fromEmailAddress;
    @ColumnInfo(name = "createdTime") @SerializedName("createdTime")
    private String createdTime;
    @ColumnInfo(name = "responderId") @SerializedName("responderId")
    private String responderId;
    @ColumnInfo(name = "responderPhotoURL") @SerializedName("responderPhotoURL")
    private String responderPhotoURL;
    @ColumnInfo(name = "responderName") @SerializedName("responderName")
    private String responderName;
    @ColumnInfo(name = "summary") @SerializedName("summary")
    private String summary;
    @ColumnInfo(name = "content") @SerializedName("content")
    private String content;
    // Because the field is transient, Gson skips it, but @ColumnInfo still makes Room store it.
    // getAttachmentsString fills it from the list when the row is saved.
    @ColumnInfo(name = "attachment")
    private transient String attachmentsString;
    // A missing JSON key leaves either flag false. TicketReplyBinder sends isDraft as false when a
    // draft is sent.
    @ColumnInfo(name = "isDraft") @SerializedName("isDraft")
    private boolean isDraft;
    @ColumnInfo(name = "hasAttach") @SerializedName("hasAttach")
    private boolean hasAttach;
    // Gson reads the JSON author object into this field, and Room never stores it. The three
    // responder columns carry its id, name and photo instead.
    @Ignore @SerializedName("author")
    private ASAPUser responder;
    @Ignore @SerializedName("attachments")
    private ArrayList<ASAPAttachment> attachments;
    // The field is both transient and @Ignore, so neither Gson nor Room touches it. It is false
    // after every parse or load.
    @Ignore
    private transient boolean isShowing;

    public int getRowId() { return rowId; }
    public void setRowId(int rowId) { this.rowId = rowId; }
    public String getTicketId() { return ticketId; }
    public void setTicketId(String ticketId) { this.ticketId = ticketId; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction; }
    public String getFromEmailAddress() { return fromEmailAddress; }
    public void setFromEmailAddress(String fromEmailAddress) { this.fromEmailAddress = fromEmailAddress; }
    public String getCreatedTime() { return createdTime; }
    public void setCreatedTime(String createdTime) { this.createdTime = createdTime; }
    public void setResponderId(String responderId) { this.responderId = responderId; }
    public void setResponderPhotoURL(String responderPhotoURL) { this.responderPhotoURL = responderPhotoURL; }
    public void setResponderName(String responderName) { this.responderName = responderName; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public void setAttachmentsString(String attachmentsString) { this.attachmentsString = attachmentsString; }
    public boolean isDraft() { return isDraft; }
    public void setDraft(boolean isDraft) { this.isDraft = isDraft; }
    public boolean hasAttach() { return hasAttach; }
    public void setHasAttach(boolean hasAttach) { this.hasAttach = hasAttach; }
    public void setResponder(ASAPUser responder) { this.responder = responder; }
    public void setAttachments(ArrayList<ASAPAttachment> attachments) { this.attachments = attachments; }
    public boolean isShowing() { return isShowing; }
    public void setShowing(boolean isShowing) { this.isShowing = isShowing; }

    // This Type is built once for the class. Gson needs it to rebuild the generic list from text.
    private static final Type ATTACHMENTS_TYPE = new TypeToken<ArrayList<ASAPAttachment>>() {}.getType();

    /** The stored text of the attachments, written from the list when only the list is set. */
    public String getAttachmentsString() {
        // Only the first call serializes the list. A list set later doesn't replace text that is
        // already cached.
        if (attachmentsString == null && attachments != null) {
            attachmentsString = new Gson().toJson(attachments);
        }
        return attachmentsString;
    }

    /** The attachment list, read from the stored text when the row comes from the database. */
    public ArrayList<ASAPAttachment> getAttachments() {
        // A loaded row has only the text, so the first call parses it. When neither form is set,
        // the result is null.
        if (attachments == null && attachmentsString != null) {
            attachments = new Gson().fromJson(attachmentsString, ATTACHMENTS_TYPE);
        }
        return attachments;
    }

    // A stored column wins. The author fills in only while the column is null, so a parsed thread
    // saves its author's values into these columns.
    public String getResponderId() { return responderId == null && responder != null ? responder.getId() : responderId; }

    public String getResponderName() { return responderName == null && responder != null ? responder.getName() : responderName; }

    public String getResponderPhotoURL() { return responderPhotoURL == null && responder != null ? responder.getPhotoURL() : responderPhotoURL; }

    /** The author; for a row read from the database, made from the responder columns. */
    public ASAPUser getResponder() {
        // With no author, a new ASAPUser is built from the three columns and cached, so this never
        // returns null. If the columns are null too, the user's fields are null.
        if (responder == null) {
            responder = new ASAPUser();
            responder.setId(responderId);
            responder.setName(responderName);
            responder.setPhotoURL(responderPhotoURL);
        }
        return responder;
    }
}
