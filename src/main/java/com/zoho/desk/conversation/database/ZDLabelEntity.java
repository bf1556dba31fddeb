/*
 * Room entity for the ZDLabelEntity table: a non-null text key that is the primary key, plus a
 * nullable value.
 */
package com.zoho.desk.conversation.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One label of the chat resources (key and its text in the chosen language).
 */
@Entity
public class ZDLabelEntity {
    /**
     * The key starts as an empty string, so it is never null before Room or a caller sets it; two
     * labels with the same key collide on the primary key.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "key")
    private String key = "";

    @ColumnInfo(name = "value")
    private String value;

    @NonNull
    public String getKey() {
        return key;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
