/*
 * One object serves as both the parsed article and its stored SolutionDetails row. Several column
 * names differ from their JSON keys: answer is kept in solution, id in solutionId, title in
 * solutionTitle and locale in localeId. Raw SQL against the table has to use the column names.
 * DeskKBDatabase reads these rows by article id and locale, both to overwrite them with fresh
 * details and to change the vote fields.
 */
package com.zoho.desk.asap.kb.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;
import androidx.room.TypeConverters;
import com.zoho.desk.asap.api.response.ASAPUser;
import java.util.List;

/**
 * A knowledge base article row, filled by Gson from the article JSON; author and tags are stored
 * through DataConverter.
 */
@TypeConverters(DataConverter.class)
@Entity(tableName = "SolutionDetails", indices = {@Index(value = {"solutionId"}, unique = true)})
public class KBArticleEntity {
    // Row key only; updateKBArticle copies the stored rowId into a fresh article, so Room's update
    // matches the existing row.
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id")
    private int rowId = 0;
    @ColumnInfo(name = "modifiedTime") @SerializedName("modifiedTime")
    private String modifiedTime;
    // The article body arrives under the JSON key answer and is kept in the solution column.
    @ColumnInfo(name = "solution") @SerializedName("answer")
    private String answer;
    @ColumnInfo(name = "summary") @SerializedName("summary")
    private String summary;
    // Vote counts are int fields in NOT NULL columns; a JSON without the key leaves 0.
    @ColumnInfo(name = "disLikeVotes") @SerializedName("dislikeCount")
    private int dislikeCount;
    @ColumnInfo(name = "createdTime") @SerializedName("createdTime")
    private String createdTime;
    @ColumnInfo(name = "likeVotes") @SerializedName("likeCount")
    private int likeCount;
    // The unique index is on solutionId alone, so only one row per article id can be stored,
    // whichever locale it belongs to.
    @ColumnInfo(name = "solutionId") @SerializedName("id")
    private String id;
    @ColumnInfo(name = "solutionTitle") @SerializedName("title")
    private String title;
    @ColumnInfo(name = "categoryId") @SerializedName("categoryId")
    private String categoryId;
    // updateArticleVoteCount writes 1 for a like and 2 for a dislike; a parsed article keeps the
    // JSON value, or 0 when the key is absent.
    @ColumnInfo(name = "likeOrDislike") @SerializedName("likeOrDislike")
    private int likeOrDislike;
    // The DAO lookups in DeskKBDatabase take the article id together with a locale passed in
    // separately.
    @ColumnInfo(name = "localeId") @SerializedName("locale")
    private String locale;
    @ColumnInfo(name = "permaLink") @SerializedName("permalink")
    private String permalink;
    // Both author and tags end up in TEXT columns, so the table holds whatever string the
    // converter produces for them.
    @ColumnInfo(name = "author") @SerializedName("author")
    private ASAPUser author;
    @ColumnInfo(name = "tags") @SerializedName("tags")
    private List<String> tags;
    @ColumnInfo(name = "webUrl") @SerializedName("webUrl")
    private String webUrl;
    @ColumnInfo(name = "categoryName") @SerializedName("categoryName")
    private String categoryName;
    // This column is spelled rootCategoryId here but rootCategId in KBCategoryDetails.
    @ColumnInfo(name = "rootCategoryId") @SerializedName("rootCategoryId")
    private String rootCategoryId;

    public int getRowId() { return rowId; }
    public void setRowId(int rowId) { this.rowId = rowId; }
    public String getModifiedTime() { return modifiedTime; }
    public void setModifiedTime(String modifiedTime) { this.modifiedTime = modifiedTime; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public int getDislikeCount() { return dislikeCount; }
    public void setDislikeCount(int dislikeCount) { this.dislikeCount = dislikeCount; }
    public String getCreatedTime() { return createdTime; }
    public void setCreatedTime(String createdTime) { this.createdTime = createdTime; }
    public int getLikeCount() { return likeCount; }
    public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public int getLikeOrDislike() { return likeOrDislike; }
    public void setLikeOrDislike(int likeOrDislike) { this.likeOrDislike = likeOrDislike; }
    public String getLocale() { return locale; }
    public void setLocale(String locale) { this.locale = locale; }
    public String getPermalink() { return permalink; }
    public void setPermalink(String permalink) { this.permalink = permalink; }
    public ASAPUser getAuthor() { return author; }
    public void setAuthor(ASAPUser author) { this.author = author; }
    public List<String> getTags() { return tags; }
    public void setTags(List<String> tags) { this.tags = tags; }
    public String getWebUrl() { return webUrl; }
    public void setWebUrl(String webUrl) { this.webUrl = webUrl; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getRootCategoryId() { return rootCategoryId; }
    public void setRootCategoryId(String rootCategoryId) { this.rootCategoryId = rootCategoryId; }
}
