/*
 * One class serves as both a Room row and a Gson target. Scalar fields map both ways, while the
 * commenter object and the attachment list exist only on the Gson side. Room reads columns through
 * the getters, so a parsed comment saves its commenter's name and photo and its attachment text. A
 * loaded row rebuilds the list from the text on first read. Each form is derived from the other
 * only while it is still null, and the derived value is then cached.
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
 * A comment of a ticket (DeskTicketComment), filled by Gson from the conversation JSON, whose
 * commenter object gives the commenter columns when they are not set.
 */
@Entity(tableName = "DeskTicketComment", indices = {@Index(value = {"commentId"}, unique = true)})
public class TicketCommentEntity extends TicketConversationEntity {
    // The field starts at 0, which autoGenerate treats as unset, so each insert gets a new _id.
    // The unique index on commentId keeps one row per server comment.
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id")
    private int rowId = 0;
    @ColumnInfo(name = "commenterId") @SerializedName("commenterId")
    private String commenterId;
    @ColumnInfo(name = "content") @SerializedName("content")
    private String content;
    // The JSON id fills the commentId column, so lookups by server id use that column, not _id.
    @ColumnInfo(name = "commentId") @SerializedName("id")
    private String id;
    @ColumnInfo(name = "commentedTime") @SerializedName("commentedTime")
    private String commentedTime;
    @ColumnInfo(name = "direction") @SerializedName("direction")
    private String direction;
    @ColumnInfo(name = "modifiedTime") @SerializedName("modifiedTime")
    private String modifiedTime;
    @ColumnInfo(name = "ticketId") @SerializedName("ticketId")
    private String ticketId;
    @ColumnInfo(name = "commenterName") @SerializedName("commenterName")
    private String commenterName;
    @ColumnInfo(name = "commenterPhotoURL") @SerializedName("commenterPhotoURL")
    private String commenterPhotoURL;
    // Because the field is transient, Gson neither reads nor writes it, but @ColumnInfo still
    // makes Room store it. JSON attachments land in the list field instead.
    @ColumnInfo(name = "attachment")
    private transient String attachmentsString;
    // Gson fills this, but Room ignores it. A row read back has no commenter, so its name and
    // photo come only from their own columns.
    @Ignore @SerializedName("commenter")
    private ASAPUser commenter;
    @Ignore @SerializedName("attachments")
    private ArrayList<ASAPAttachment> attachments;

    public int getRowId() { return rowId; }
    public void setRowId(int rowId) { this.rowId = rowId; }
    public String getCommenterId() { return commenterId; }
    public void setCommenterId(String commenterId) { this.commenterId = commenterId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCommentedTime() { return commentedTime; }
    public void setCommentedTime(String commentedTime) { this.commentedTime = commentedTime; }
    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction; }
    public String getModifiedTime() { return modifiedTime; }
    public void setModifiedTime(String modifiedTime) { this.modifiedTime = modifiedTime; }
    public String getTicketId() { return ticketId; }
    public void setTicketId(String ticketId) { this.ticketId = ticketId; }
    public void setCommenterName(String commenterName) { this.commenterName = commenterName; }
    public void setCommenterPhotoURL(String commenterPhotoURL) { this.commenterPhotoURL = commenterPhotoURL; }
    public void setAttachmentsString(String attachmentsString) { this.attachmentsString = attachmentsString; }
    public ASAPUser getCommenter() { return commenter; }
    public void setCommenter(ASAPUser commenter) { this.commenter = commenter; }
    public void setAttachments(ArrayList<ASAPAttachment> attachments) { this.attachments = attachments; }

    // This Type is built once for the class. Gson needs it to rebuild the generic list, which a
    // plain Class can't describe.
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

    // A stored name wins. The commenter is used only while the column is null, and with no
    // commenter either, the result is null.
    public String getCommenterName() { return commenterName == null && commenter != null ? commenter.getName() : commenterName; }

    public String getCommenterPhotoURL() { return commenterPhotoURL == null && commenter != null ? commenter.getPhotoURL() : commenterPhotoURL; }
}
