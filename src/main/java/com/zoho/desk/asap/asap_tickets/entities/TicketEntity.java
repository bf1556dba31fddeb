/*
 * Holds one ticket as both a Room row and a Gson target. Every value except the row id and
 * hasBlueprint is kept as text. Most JSON keys match their column names, but several differ:
 * ticketnumber, ticketId (from JSON id), descriptionData (from description), assigneephotoURL,
 * modifiedByUsername, modifiedByUserphotoURL and hasBluePrint. The class has no logic of its own,
 * and each accessor only reads or writes its field.
 */
package com.zoho.desk.asap.asap_tickets.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;

/**
 * A ticket row of the DeskTickets table, filled from the ticket JSON by Gson. attachments holds the
 * attachment list as stored text and is transient so Gson skips the JSON array of the same name.
 */
@Entity(tableName = "DeskTickets", indices = {@Index(value = {"ticketId"}, unique = true)})
public class TicketEntity {
    // The field starts at 0, which autoGenerate treats as unset, so every insert gets a fresh _id.
    // Rows are matched to server tickets through ticketId, not through this value.
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id")
    private int rowId = 0;
    // The column name is all lower case, unlike the JSON key and the field.
    @ColumnInfo(name = "ticketnumber") @SerializedName("ticketNumber")
    private String ticketNumber;
    @ColumnInfo(name = "modifiedTime") @SerializedName("modifiedTime")
    private String modifiedTime;
    @ColumnInfo(name = "subject") @SerializedName("subject")
    private String subject;
    // Dates and times stay as the strings the JSON gave. Nothing here parses or checks them, so an
    // empty or unusual value is stored unchanged.
    @ColumnInfo(name = "dueDate") @SerializedName("dueDate")
    private String dueDate;
    @ColumnInfo(name = "departmentId") @SerializedName("departmentId")
    private String departmentId;
    @ColumnInfo(name = "channel") @SerializedName("channel")
    private String channel;
    // Gson reads a JSON number into a String field as its digits. Counts are text, so compared as
    // strings "10" sorts before "9"; parse them before ordering.
    @ColumnInfo(name = "threadCount") @SerializedName("threadCount")
    private String threadCount;
    @ColumnInfo(name = "priority") @SerializedName("priority")
    private String priority;
    @ColumnInfo(name = "assigneeId") @SerializedName("assigneeId")
    private String assigneeId;
    @ColumnInfo(name = "closedTime") @SerializedName("closedTime")
    private String closedTime;
    @ColumnInfo(name = "commentCount") @SerializedName("commentCount")
    private String commentCount;
    @ColumnInfo(name = "createdTime") @SerializedName("createdTime")
    private String createdTime;
    // The JSON id goes to the ticketId column, and the unique index there allows one row per
    // server ticket. getId and setId use this same field.
    @ColumnInfo(name = "ticketId") @SerializedName("id")
    private String id;
    @ColumnInfo(name = "status") @SerializedName("status")
    private String status;
    @ColumnInfo(name = "responseDueDate") @SerializedName("responseDueDate")
    private String responseDueDate;
    @ColumnInfo(name = "phone") @SerializedName("phone")
    private String phone;
    @ColumnInfo(name = "resolution") @SerializedName("resolution")
    private String resolution;
    @ColumnInfo(name = "productId") @SerializedName("productId")
    private String productId;
    @ColumnInfo(name = "contactId") @SerializedName("contactId")
    private String contactId;
    @ColumnInfo(name = "email") @SerializedName("email")
    private String email;
    @ColumnInfo(name = "classification") @SerializedName("classification")
    private String classification;
    // The JSON description is stored in descriptionData, so queries must name that column.
    @ColumnInfo(name = "descriptionData") @SerializedName("description")
    private String description;
    @ColumnInfo(name = "category") @SerializedName("category")
    private String category;
    @ColumnInfo(name = "creatorName") @SerializedName("creatorName")
    private String creatorName;
    @ColumnInfo(name = "creatorPhotoURL") @SerializedName("creatorPhotoURL")
    private String creatorPhotoURL;
    @ColumnInfo(name = "assigneeName") @SerializedName("assigneeName")
    private String assigneeName;
    // This column is spelled assigneephotoURL, and modifiedByUsername and modifiedByUserphotoURL
    // below differ from their keys in the same way, so SQL uses the column names, not the JSON
    // names.
    @ColumnInfo(name = "assigneephotoURL") @SerializedName("assigneePhotoURL")
    private String assigneePhotoURL;
    @ColumnInfo(name = "modifiedByUserID") @SerializedName("modifiedByUserID")
    private String modifiedByUserID;
    @ColumnInfo(name = "modifiedByUsername") @SerializedName("modifiedByUserName")
    private String modifiedByUserName;
    @ColumnInfo(name = "modifiedByUserphotoURL") @SerializedName("modifiedByUserPhotoURL")
    private String modifiedByUserPhotoURL;
    // A missing JSON key leaves false. The value is stored in the hasBluePrint column, which
    // SQLite holds as 0 or 1.
    @ColumnInfo(name = "hasBluePrint") @SerializedName("hasBlueprint")
    private boolean hasBlueprint;
    @ColumnInfo(name = "layoutId") @SerializedName("layoutId")
    private String layoutId;
    // Both filter fields stay null unless the JSON carries the same keys or a setter fills them.
    @ColumnInfo(name = "filterStatus") @SerializedName("filterStatus")
    private String filterStatus;
    @ColumnInfo(name = "filterType") @SerializedName("filterType")
    private String filterType;
    // Because the field is transient, a ticket parsed from JSON has null here until setAttachments
    // is called, while @ColumnInfo still makes Room store the field. Unlike the thread and comment
    // entities, there is no list form and no conversion, so callers handle the text themselves.
    @ColumnInfo(name = "attachments")
    private transient String attachments;
    @ColumnInfo(name = "language") @SerializedName("language")
    private String language;
    @ColumnInfo(name = "accountId") @SerializedName("accountId")
    private String accountId;

    // Room reaches these private fields through the accessors matched to each field's name, so a
    // renamed accessor loses its column.
    public int getRowId() { return rowId; }
    public void setRowId(int rowId) { this.rowId = rowId; }
    public String getTicketNumber() { return ticketNumber; }
    public void setTicketNumber(String ticketNumber) { this.ticketNumber = ticketNumber; }
    public String getModifiedTime() { return modifiedTime; }
    public void setModifiedTime(String modifiedTime) { this.modifiedTime = modifiedTime; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getDueDate() { return dueDate; }
    public void setDueDate(String dueDate) { this.dueDate = dueDate; }
    public String getDepartmentId() { return departmentId; }
    public void setDepartmentId(String departmentId) { this.departmentId = departmentId; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getThreadCount() { return threadCount; }
    public void setThreadCount(String threadCount) { this.threadCount = threadCount; }
    public String getPriority() { return priority; }
    public void setPriority(String priority) { this.priority = priority; }
    public String getAssigneeId() { return assigneeId; }
    public void setAssigneeId(String assigneeId) { this.assigneeId = assigneeId; }
    public String getClosedTime() { return closedTime; }
    public void setClosedTime(String closedTime) { this.closedTime = closedTime; }
    public String getCommentCount() { return commentCount; }
    public void setCommentCount(String commentCount) { this.commentCount = commentCount; }
    public String getCreatedTime() { return createdTime; }
    public void setCreatedTime(String createdTime) { this.createdTime = createdTime; }
    // Returns the server ticket id, which is the ticketId column, not the _id from getRowId.
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getResponseDueDate() { return responseDueDate; }
    public void setResponseDueDate(String responseDueDate) { this.responseDueDate = responseDueDate; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getResolution() { return resolution; }
    public void setResolution(String resolution) { this.resolution = resolution; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getContactId() { return contactId; }
    public void setContactId(String contactId) { this.contactId = contactId; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getClassification() { return classification; }
    public void setClassification(String classification) { this.classification = classification; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getCreatorName() { return creatorName; }
    public void setCreatorName(String creatorName) { this.creatorName = creatorName; }
    public String getCreatorPhotoURL() { return creatorPhotoURL; }
    public void setCreatorPhotoURL(String creatorPhotoURL) { this.creatorPhotoURL = creatorPhotoURL; }
    public String getAssigneeName() { return assigneeName; }
    public void setAssigneeName(String assigneeName) { this.assigneeName = assigneeName; }
    public String getAssigneePhotoURL() { return assigneePhotoURL; }
    public void setAssigneePhotoURL(String assigneePhotoURL) { this.assigneePhotoURL = assigneePhotoURL; }
    public String getModifiedByUserID() { return modifiedByUserID; }
    public void setModifiedByUserID(String modifiedByUserID) { this.modifiedByUserID = modifiedByUserID; }
    public String getModifiedByUserName() { return modifiedByUserName; }
    public void setModifiedByUserName(String modifiedByUserName) { this.modifiedByUserName = modifiedByUserName; }
    public String getModifiedByUserPhotoURL() { return modifiedByUserPhotoURL; }
    public void setModifiedByUserPhotoURL(String modifiedByUserPhotoURL) { this.modifiedByUserPhotoURL = modifiedByUserPhotoURL; }
    public boolean isHasBlueprint() { return hasBlueprint; }
    public void setHasBlueprint(boolean hasBlueprint) { this.hasBlueprint = hasBlueprint; }
    public String getLayoutId() { return layoutId; }
    public void setLayoutId(String layoutId) { this.layoutId = layoutId; }
    public String getFilterStatus() { return filterStatus; }
    public void setFilterStatus(String filterStatus) { this.filterStatus = filterStatus; }
    public String getFilterType() { return filterType; }
    public void setFilterType(String filterType) { this.filterType = filterType; }
    // Returns the stored text unchanged. Nothing in this class parses it into attachments.
    public String getAttachments() { return attachments; }
    public void setAttachments(String attachments) { this.attachments = attachments; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getAccountId() { return accountId; }
    public void setAccountId(String accountId) { this.accountId = accountId; }
}
