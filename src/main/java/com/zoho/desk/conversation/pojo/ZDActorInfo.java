/*
 * Holds the name, id, type, service and photo URL of a message's actor as strings, mapped to JSON
 * through Gson names and to Room columns that ZDChat embeds under the actorInfo_ prefix. Instances
 * pass between Android components as a Parcelable, and the parcel constructor must read the five
 * strings in the same order writeToParcel writes them.
 */
package com.zoho.desk.conversation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

public class ZDActorInfo implements Parcelable, Cloneable {
    @SerializedName("name")
    @ColumnInfo(name = "name")
    public String name = "";
    @SerializedName("id")
    @ColumnInfo(name = "id")
    public String id = "";
    @ColumnInfo(name = "type")
    @SerializedName("type")
    public String type = "";
    @ColumnInfo(name = "service")
    @SerializedName("service")
    public String service = "";
    @ColumnInfo(name = "photoUrl")
    @SerializedName("photoUrl")
    public String photoUrl;

    /**
     * photoUrl has no initializer, so this constructor sets it to empty; the other four fields
     * already start empty from their initializers.
     */
    public ZDActorInfo() {
        photoUrl = "";
    }

    /**
     * Reads name, id, type, service, photoUrl in writeToParcel's order; swapping two reads would
     * silently swap those two values.
     */
    public ZDActorInfo(Parcel in) {
        name = in.readString();
        id = in.readString();
        type = in.readString();
        service = in.readString();
        photoUrl = in.readString();
    }

    /**
     * Lets Parcel.readParcelable, as used by ZDChat, rebuild an actor through the parcel
     * constructor.
     */
    public static final Creator<ZDActorInfo> CREATOR = new Creator<ZDActorInfo>() {
        @Override
        public ZDActorInfo createFromParcel(Parcel in) {
            return new ZDActorInfo(in);
        }

        @Override
        public ZDActorInfo[] newArray(int size) {
            return new ZDActorInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getService() {
        return service;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(service);
        dest.writeString(photoUrl);
    }
}
