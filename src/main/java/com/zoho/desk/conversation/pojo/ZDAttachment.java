/*
 * Holds one attachment's name, size, type, creation time, id and URL as strings, mapped to JSON
 * through Gson names and to the Room columns ZDChat embeds under the attachment_ prefix. It passes
 * between Android components as a Parcelable, with the parcel constructor reading the six strings
 * in writeToParcel's order.
 */
package com.zoho.desk.conversation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

public class ZDAttachment implements Parcelable, Cloneable {
    @ColumnInfo(name = "name")
    @SerializedName("name")
    public String name = "";
    @SerializedName("size")
    @ColumnInfo(name = "size")
    public String size = "";
    /**
     * The only field without an initializer, so a new instance has a null type until one is set,
     * unlike the empty-string defaults of the others.
     */
    @SerializedName("type")
    @ColumnInfo(name = "type")
    public String type;
    @SerializedName("createdTime")
    @ColumnInfo(name = "createdTime")
    public String createdTime = "";
    @SerializedName("id")
    @ColumnInfo(name = "id")
    public String id = "";
    @SerializedName("url")
    @ColumnInfo(name = "url")
    public String url = "";

    public ZDAttachment() {
    }

    /**
     * Reads name, size, type, createdTime, id, url; the order must match writeToParcel or values
     * land in the wrong fields.
     */
    public ZDAttachment(Parcel in) {
        name = in.readString();
        size = in.readString();
        type = in.readString();
        createdTime = in.readString();
        id = in.readString();
        url = in.readString();
    }

    /**
     * Parcel.readParcelable uses this when ZDChat restores its embedded attachment.
     */
    public static final Creator<ZDAttachment> CREATOR = new Creator<ZDAttachment>() {
        @Override
        public ZDAttachment createFromParcel(Parcel in) {
            return new ZDAttachment(in);
        }

        @Override
        public ZDAttachment[] newArray(int size) {
            return new ZDAttachment[size];
        }
    };

    public String getCreatedTime() {
        return createdTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(size);
        dest.writeString(type);
        dest.writeString(createdTime);
        dest.writeString(id);
        dest.writeString(url);
    }
}
