/*
 * Pairs one stored chat with its layout elements as a Room query result: the chat's columns are
 * embedded directly, and Room fills layouts with every layout row whose messageId equals the
 * chat's messageId. canShowActor and canShowDate are display flags that Room skips, so they exist
 * only in memory and in parcels. The parcel constructor reads the chat, the two flags and the
 * typed list in the order writeToParcel writes them.
 */
package com.zoho.desk.conversation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Ignore;
import androidx.room.Relation;

import java.util.ArrayList;
import java.util.List;

public class ZDMessage implements Cloneable, Parcelable {
    /**
     * Not stored by Room, so a message Room loads keeps the initializer value true until it is
     * set.
     */
    @Ignore
    public boolean canShowActor = true;
    @Embedded
    public ZDChat chat;
    @Ignore
    public boolean canShowDate = false;
    /**
     * Links ZDLayoutDetail.messageId to the embedded chat's messageId column; a chat with no
     * matching layout rows gets an empty list.
     */
    @Relation(
            parentColumn = "messageId",
            entityColumn = "messageId"
    )
    public List<ZDLayoutDetail> layouts = new ArrayList<>();

    public ZDMessage() {
    }

    public ZDMessage(Parcel in) {
        chat = in.readParcelable(ZDChat.class.getClassLoader());
        canShowActor = in.readByte() != 0;
        canShowDate = in.readByte() != 0;
        // createTypedArrayList builds each element through ZDLayoutDetail.CREATOR, and a list
        // written as null comes back null.
        layouts = in.createTypedArrayList(ZDLayoutDetail.CREATOR);
    }

    public static final Creator<ZDMessage> CREATOR = new Creator<ZDMessage>() {
        @Override
        public ZDMessage createFromParcel(Parcel in) {
            return new ZDMessage(in);
        }

        @Override
        public ZDMessage[] newArray(int size) {
            return new ZDMessage[size];
        }
    };

    public ZDChat getChat() {
        return chat;
    }

    public List<ZDLayoutDetail> getLayouts() {
        return layouts;
    }

    public boolean isCanShowActor() {
        return canShowActor;
    }

    public boolean isCanShowDate() {
        return canShowDate;
    }

    public void setCanShowActor(boolean canShowActor) {
        this.canShowActor = canShowActor;
    }

    public void setCanShowDate(boolean canShowDate) {
        this.canShowDate = canShowDate;
    }

    public void setChat(ZDChat chat) {
        this.chat = chat;
    }

    public void setLayouts(List<ZDLayoutDetail> layouts) {
        this.layouts = layouts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(chat, flags);
        dest.writeByte((byte) (canShowActor ? 1 : 0));
        dest.writeByte((byte) (canShowDate ? 1 : 0));
        // writeTypedList writes the size and then each element, which createTypedArrayList in the
        // constructor reads back.
        dest.writeTypedList(layouts);
    }

    @NonNull
    @Override
    public ZDMessage clone() throws CloneNotSupportedException {
        // Object.clone alone would leave both messages sharing one ZDChat; replacing it with the
        // chat's own clone makes the chat's scalar fields independent, while the layouts list and
        // the chat's actorInfo and attachment stay shared. A null chat throws NullPointerException
        // here.
        ZDMessage clone = (ZDMessage) super.clone();
        clone.setChat(clone.getChat().clone());
        return clone;
    }
}
