/*
 * Maps one attachment both to a Room row in ArticleAttachments and to Gson's JSON keys, so a
 * parsed object can be inserted as it is. Two names differ between the sides: the JSON id is
 * stored as attachmentId, and the JSON locale as localeId.
 */
package com.zoho.desk.asap.kb.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;

/**
 * An attachment of a knowledge base article in one locale.
 */
@Entity(tableName = "ArticleAttachments", indices = {@Index(value = {"attachmentId"}, unique = true)})
public class KBArticleAttachmentEntity {
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id")
    private int rowId = 0;
    @ColumnInfo(name = "size") @SerializedName("size")
    private long size;
    @ColumnInfo(name = "name") @SerializedName("name")
    private String name;
    // The unique index covers this column alone, so at most one row exists per attachmentId,
    // whatever its articleId or locale.
    @ColumnInfo(name = "attachmentId") @SerializedName("id")
    private String id;
    @ColumnInfo(name = "articleId") @SerializedName("articleId")
    private String articleId;
    @ColumnInfo(name = "localeId") @SerializedName("locale")
    private String locale;

    public int getRowId() { return rowId; }
    public void setRowId(int rowId) { this.rowId = rowId; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getArticleId() { return articleId; }
    public void setArticleId(String articleId) { this.articleId = articleId; }
    public String getLocale() { return locale; }
    public void setLocale(String locale) { this.locale = locale; }
}
