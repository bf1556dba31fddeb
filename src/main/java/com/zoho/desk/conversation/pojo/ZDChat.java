/*
 * Stores one conversation message as a row of the Room table "chats", keyed by index together with
 * sessionId, and maps the same fields to JSON through Gson names. Actor and attachment details are
 * flattened into this row through embedded objects. The whole record, embedded objects included,
 * can travel between Android components as a Parcelable, and the parcel constructor must read
 * fields in exactly the order writeToParcel writes them. clone gives a shallow copy, which
 * ZDMessage.clone builds on when copying the chat it wraps.
 */
package com.zoho.desk.conversation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * Room keys a row by the pair (index, sessionId), so one index value can repeat across sessions,
 * while two chats with an equal pair map to the same row.
 */
@Entity(tableName = "chats", primaryKeys = {"index", "sessionId"})
public class ZDChat implements Parcelable, Cloneable {

    // Boxed Long so the parcel format can carry a null index; it starts at 0 and forms the first
    // half of the primary key.
    @SerializedName("index")
    @ColumnInfo(name = "index")
    @NonNull
    public Long index = (long) 0;

    // Second half of the primary key; starts as an empty string rather than null.
    @SerializedName("sessionId")
    @NonNull
    @ColumnInfo(name = "sessionId")
    public String sessionId = "";

    @SerializedName("messageId")
    @ColumnInfo(name = "messageId")
    public String messageId = "";

    @SerializedName("createdTime")
    @ColumnInfo(name = "createdTime")
    public String createdTime = "";

    @SerializedName("message")
    @ColumnInfo(name = "message")
    public String message = "";

    @SerializedName("type")
    @ColumnInfo(name = "type")
    public String type = "";

    @SerializedName("direction")
    @ColumnInfo(name = "direction")
    public String direction = "";

    @SerializedName("status")
    @ColumnInfo(name = "status")
    public String status = "";

    @SerializedName("layout")
    @Nullable
    @ColumnInfo(name = "layout")
    public String layout = "";

    @SerializedName("text")
    @Nullable
    @ColumnInfo(name = "text")
    public String text = "";

    @SerializedName("info")
    @Nullable
    @ColumnInfo(name = "info")
    public String info = "";

    @SerializedName("zdSentTo")
    @ColumnInfo(name = "zdSentTo")
    public String zdSentTo = "";

    @SerializedName("value")
    @ColumnInfo(name = "value")
    public String value = "";


    @SerializedName("errorMessage")
    @ColumnInfo(name = "errorMessage")
    public String errorMessage = "";

    @ColumnInfo(name = "isSkipped")
    @SerializedName("isSkipped")
    public boolean isSkipped = false;

    @ColumnInfo(name = "isClickable")
    @SerializedName("isClickable")
    public boolean isClickable = false;

    @ColumnInfo(name = "isRated")
    @SerializedName("isRated")
    public boolean isRated = false;

    @ColumnInfo(name = "showSubmitTicket")
    @SerializedName("showSubmitTicket")
    public boolean showSubmitTicket = false;

    // Starts at -1 rather than 0 and is written to the parcel as a plain int, so -1 survives a
    // round trip unchanged.
    @ColumnInfo(name = "rating")
    @SerializedName("rating")
    public int rating = -1;

    @ColumnInfo(name = "skippable")
    @SerializedName("skippable")
    public boolean skippable = false;

    @ColumnInfo(name = "showConfirmation")
    @SerializedName("showConfirmation")
    public boolean showConfirmation = false;
    @ColumnInfo(name = "submitted")
    @SerializedName("submitted")
    public boolean submitted = false;
    // Room stores the actor's fields as columns of this table with the prefix prepended, so the
    // actor's name lands in column actorInfo_name and its id in actorInfo_id.
    @Embedded(prefix = "actorInfo_")
    @SerializedName("actorInfo")
    public ZDActorInfo actorInfo = new ZDActorInfo();
    // Same flattening as actorInfo: the attachment's url is stored in attachment_url and its size
    // in attachment_size.
    @Embedded(prefix = "attachment_")
    @SerializedName("attachment")
    public ZDAttachment attachment = new ZDAttachment();
    @ColumnInfo(name = "showLoading")
    @SerializedName("showLoading")
    public boolean showLoading = false;
    @SerializedName("externalInfo")
    @Nullable
    @ColumnInfo(name = "externalInfo")
    public String externalInfo = "";
    @SerializedName("appId")
    @Nullable
    @ColumnInfo(name = "appId")
    public String appId = "";

    // Leaves every field at its inline default, including fresh empty actor and attachment objects
    // and a rating of -1.
    public ZDChat() {
    }

    // Reads fields in the exact order writeToParcel writes them; adding, removing or reordering a
    // field on one side without the other shifts every later read.
    public ZDChat(Parcel in) {
        // A leading flag byte says whether an index follows: 0 restores null and reads no long,
        // anything else reads the long, matching the branch in writeToParcel.
        index = in.readByte() == 0 ? null : in.readLong();
        sessionId = in.readString();
        messageId = in.readString();
        createdTime = in.readString();
        message = in.readString();
        type = in.readString();
        direction = in.readString();
        status = in.readString();
        layout = in.readString();
        text = in.readString();
        info = in.readString();
        zdSentTo = in.readString();
        value = in.readString();
        errorMessage = in.readString();
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        isSkipped = in.readByte() != 0;
        isClickable = in.readByte() != 0;
        isRated = in.readByte() != 0;
        showSubmitTicket = in.readByte() != 0;
        // rating's int sits between showSubmitTicket and skippable, exactly where writeToParcel
        // puts it.
        rating = in.readInt();
        skippable = in.readByte() != 0;
        showConfirmation = in.readByte() != 0;
        submitted = in.readByte() != 0;
        // Nested parcelables are rebuilt with their own class loader; if null was written, null
        // comes back instead of the default empty object.
        actorInfo = in.readParcelable(ZDActorInfo.class.getClassLoader());
        attachment = in.readParcelable(ZDAttachment.class.getClassLoader());
        showLoading = in.readByte() != 0;
        externalInfo = in.readString();
        appId = in.readString();
    }

    public static final Creator<ZDChat> CREATOR = new Creator<ZDChat>() {
        @Override
        public ZDChat createFromParcel(Parcel in) {
            return new ZDChat(in);
        }

        @Override
        public ZDChat[] newArray(int size) {
            return new ZDChat[size];
        }
    };

    public ZDActorInfo getActorInfo() {
        return actorInfo;
    }

    @Nullable
    public String getAppId() {
        return appId;
    }

    public ZDAttachment getAttachment() {
        return attachment;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDirection() {
        return direction;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    public String getExternalInfo() {
        return externalInfo;
    }

    public Long getIndex() {
        return index;
    }

    @Nullable
    public String getInfo() {
        return info;
    }

    @Nullable
    public String getLayout() {
        return layout;
    }

    public String getMessage() {
        return message;
    }

    @NonNull
    public String getMessageId() {
        return messageId;
    }

    public int getRating() {
        return rating;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getZdSentTo() {
        return zdSentTo;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public boolean isRated() {
        return isRated;
    }

    public boolean isShowConfirmation() {
        return showConfirmation;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isShowSubmitTicket() {
        return showSubmitTicket;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public boolean isSkipped() {
        return isSkipped;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setActorInfo(ZDActorInfo actorInfo) {
        this.actorInfo = actorInfo;
    }

    public void setAppId(@Nullable String appId) {
        this.appId = appId;
    }

    public void setAttachment(ZDAttachment attachment) {
        this.attachment = attachment;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setExternalInfo(@Nullable String externalInfo) {
        this.externalInfo = externalInfo;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public void setInfo(@Nullable String info) {
        this.info = info;
    }

    public void setLayout(@Nullable String layout) {
        this.layout = layout;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(@NonNull String messageId) {
        this.messageId = messageId;
    }

    public void setRated(boolean rated) {
        isRated = rated;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShowConfirmation(boolean showConfirmation) {
        this.showConfirmation = showConfirmation;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setShowSubmitTicket(boolean showSubmitTicket) {
        this.showSubmitTicket = showSubmitTicket;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public void setSkipped(boolean skipped) {
        isSkipped = skipped;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public void setText(@Nullable String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setZdSentTo(String zdSentTo) {
        this.zdSentTo = zdSentTo;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field for logging; actorInfo and attachment are printed through their own
        // toString.
        return "ZDChat{" +
                "index=" + index +
                ", sessionId='" + sessionId + '\'' +
                ", messageId='" + messageId + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", message='" + message + '\'' +
                ", type='" + type + '\'' +
                ", direction='" + direction + '\'' +
                ", status='" + status + '\'' +
                ", layout='" + layout + '\'' +
                ", text='" + text + '\'' +
                ", info='" + info + '\'' +
                ", zdSentTo='" + zdSentTo + '\'' +
                ", value='" + value + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", isSkipped=" + isSkipped +
                ", isClickable=" + isClickable +
                ", isRated=" + isRated +
                ", showSubmitTicket=" + showSubmitTicket +
                ", rating=" + rating +
                ", skippable=" + skippable +
                ", showConfirmation=" + showConfirmation +
                ", submitted=" + submitted +
                ", actorInfo=" + actorInfo +
                ", attachment=" + attachment +
                ", showLoading=" + showLoading +
                ", externalInfo='" + externalInfo + '\'' +
                ", appId='" + appId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes flag 0 for a null index, or flag 1 followed by the long otherwise, so the reader
        // can restore null; an index of 5 becomes byte 1 then the long 5.
        if (index == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(index);
        }
        dest.writeString(sessionId);
        dest.writeString(messageId);
        dest.writeString(createdTime);
        dest.writeString(message);
        dest.writeString(type);
        dest.writeString(direction);
        dest.writeString(status);
        dest.writeString(layout);
        dest.writeString(text);
        dest.writeString(info);
        dest.writeString(zdSentTo);
        dest.writeString(value);
        dest.writeString(errorMessage);
        // Each boolean becomes byte 1 or 0, in the same sequence the constructor reads them.
        dest.writeByte((byte) (isSkipped ? 1 : 0));
        dest.writeByte((byte) (isClickable ? 1 : 0));
        dest.writeByte((byte) (isRated ? 1 : 0));
        dest.writeByte((byte) (showSubmitTicket ? 1 : 0));
        dest.writeInt(rating);
        dest.writeByte((byte) (skippable ? 1 : 0));
        dest.writeByte((byte) (showConfirmation ? 1 : 0));
        dest.writeByte((byte) (submitted ? 1 : 0));
        // Passes the caller's flags through so the nested actor and attachment are written under
        // the same context.
        dest.writeParcelable(actorInfo, flags);
        dest.writeParcelable(attachment, flags);
        dest.writeByte((byte) (showLoading ? 1 : 0));
        dest.writeString(externalInfo);
        dest.writeString(appId);
    }

    // Object.clone copies fields one by one, so String and primitive fields are independent
    // afterwards, but actorInfo and attachment are the same objects in both copies; changing the
    // copy's actorInfo name also changes the original's.
    @NonNull
    @Override
    public ZDChat clone() throws CloneNotSupportedException {
        return (ZDChat) super.clone();
    }
}
