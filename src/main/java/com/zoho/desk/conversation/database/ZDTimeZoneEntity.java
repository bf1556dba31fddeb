/*
 * Room entity with a single text column that is also its primary key.
 */
package com.zoho.desk.conversation.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One time zone name offered by the time zone picker.
 */
@Entity
public class ZDTimeZoneEntity {
    /**
     * The column starts as an empty string so it never holds null; equal names collide on the key.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "timeZones")
    private String timeZones = "";

    @NonNull
    public String getTimeZones() {
        return timeZones;
    }

    public void setTimeZones(@NonNull String timeZones) {
        this.timeZones = timeZones;
    }
}
