/*
 * Stores one layout element belonging to a message as a row of the Room table "layout", keyed by
 * id together with messageId, and maps its fields to JSON through Gson names. With no column
 * annotations, each column takes its field's name. ZDMessage collects these rows by matching
 * messageId against its chat's messageId, and each row also carries type, rowIndex, arrangement,
 * content, value and a selection flag. The parcel constructor mirrors writeToParcel's order, and
 * clone yields an independent copy because every field is a String or a primitive.
 */
package com.zoho.desk.conversation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * One id may appear under several messages; only the (id, messageId) pair identifies a row.
 */
@Entity(tableName = "layout", primaryKeys = {"id", "messageId"})
public class ZDLayoutDetail implements Parcelable, Cloneable {
    @NonNull
    @SerializedName("id")
    public String id = "";
    // Joins this row to the ZDChat whose messageId is equal, through the relation declared in
    // ZDMessage.
    @NonNull
    @SerializedName("messageId")
    public String messageId = "";
    @SerializedName("type")
    public String type = "";
    @SerializedName("rowIndex")
    public int rowIndex = 0;
    @SerializedName("arrangement")
    public String arrangement = "";
    @SerializedName("content")
    public String content = "";
    @SerializedName("value")
    public String value = "";
    @SerializedName("isSelected")
    public boolean isSelected = false;

    public ZDLayoutDetail() {
    }

    // Reads in writeToParcel's order: strings id, messageId and type, the int rowIndex, then
    // strings arrangement, content and value, and finally the selection byte.
    public ZDLayoutDetail(Parcel in) {
        id = in.readString();
        messageId = in.readString();
        type = in.readString();
        rowIndex = in.readInt();
        arrangement = in.readString();
        content = in.readString();
        value = in.readString();
        // Any nonzero byte restores true.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<ZDLayoutDetail> CREATOR = new Creator<ZDLayoutDetail>() {
        @Override
        public ZDLayoutDetail createFromParcel(Parcel in) {
            return new ZDLayoutDetail(in);
        }

        @Override
        public ZDLayoutDetail[] newArray(int size) {
            return new ZDLayoutDetail[size];
        }
    };

    public String getArrangement() {
        return arrangement;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setArrangement(String arrangement) {
        this.arrangement = arrangement;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(messageId);
        dest.writeString(type);
        dest.writeInt(rowIndex);
        dest.writeString(arrangement);
        dest.writeString(content);
        dest.writeString(value);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    // Shallow Object.clone; since Strings are immutable and the rest are primitives, changing a
    // field of the copy never alters the original.
    @NonNull
    @Override
    public ZDLayoutDetail clone() throws CloneNotSupportedException {
        return (ZDLayoutDetail) super.clone();
    }
}
