/*
 * Maps one category between the server JSON, through Gson names, and a Room row, with a getter and
 * setter for each field. Several JSON, field and column names differ from one another, so a change
 * must keep all three in step with the SQL in DeskCommunityCategoryDAO_Impl.
 */
package com.zoho.desk.asap.asap_community.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A community category or forum row, filled by Gson from the category JSON; permissions holds the
 * permission names (the queries match "POST" in their stored text).
 */
@Entity(tableName = "DeskCommunityCategory", indices = {@Index(value = {"categoryId"}, unique = true)})
public class CommunityCategoryEntity {
    // Room's own row id, kept in column id; it starts at 0 so an insert gets a fresh id, and it is
    // never set from JSON.
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    private int rowId = 0;
    // The server's category id, in column categoryId under a unique index, so the table holds one
    // row per category; JSON id lands here, not in rowId.
    @ColumnInfo(name = "categoryId") @SerializedName("id")
    private String id;
    @ColumnInfo(name = "name") @SerializedName("name")
    private String name;
    // Null for root categories; the DAO finds roots with parentId IS NULL.
    @ColumnInfo(name = "parentId") @SerializedName("parentCategoryId")
    private String parentCategoryId;
    @ColumnInfo(name = "isFollowing") @SerializedName("isFollowing")
    private boolean isFollowing;
    // JSON followersCount is stored in column followerCount.
    @ColumnInfo(name = "followerCount") @SerializedName("followersCount")
    private int followersCount;
    @ColumnInfo(name = "photoUrl") @SerializedName("photoUrl")
    private String photoUrl;
    // JSON isLocked is stored in column lock as 1 or 0, which the DAO's lock=0 filters test.
    @ColumnInfo(name = "lock") @SerializedName("isLocked")
    private boolean isLocked;
    // Saved as one text value through ListTypeConverter; the DAO's LIKE and GLOB filters search
    // that text for POST.
    @ColumnInfo(name = "permissions") @SerializedName("permissions")
    private List<String> permissions;
    @ColumnInfo(name = "forumCount") @SerializedName("forumCount")
    private int forumCount;
    // The DAO's viewable queries keep only rows with postCount above 0, and the category list
    // shows it as the topic count.
    @ColumnInfo(name = "postCount") @SerializedName("postCount")
    private int postCount;
    @ColumnInfo(name = "commentCount") @SerializedName("commentCount")
    private int commentCount;
    @ColumnInfo(name = "description") @SerializedName("description")
    private String description;
    // Not stored, so entities read from the table have it null; only freshly parsed ones carry it.
    @Ignore @SerializedName("permission")
    private Permission permission;

    public int getRowId() { return rowId; }
    public void setRowId(int rowId) { this.rowId = rowId; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getParentCategoryId() { return parentCategoryId; }
    public void setParentCategoryId(String parentCategoryId) { this.parentCategoryId = parentCategoryId; }
    public boolean isFollowing() { return isFollowing; }
    public void setFollowing(boolean isFollowing) { this.isFollowing = isFollowing; }
    public int getFollowersCount() { return followersCount; }
    public void setFollowersCount(int followersCount) { this.followersCount = followersCount; }
    public String getPhotoUrl() { return photoUrl; }
    public void setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; }
    public boolean isLocked() { return isLocked; }
    public void setLocked(boolean isLocked) { this.isLocked = isLocked; }
    public List<String> getPermissions() { return permissions; }
    public void setPermissions(List<String> permissions) { this.permissions = permissions; }
    public int getForumCount() { return forumCount; }
    public void setForumCount(int forumCount) { this.forumCount = forumCount; }
    public int getPostCount() { return postCount; }
    public void setPostCount(int postCount) { this.postCount = postCount; }
    public int getCommentCount() { return commentCount; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Permission getPermission() { return permission; }
    public void setPermission(Permission permission) { this.permission = permission; }

    /** What the user may do in the category; topicPost allows replying to its topics. */
    public static class Permission {
        /**
         * Left false when the JSON has no topicPost.
         */
        @SerializedName("topicPost")
        private boolean topicPost;

        public boolean getTopicPost() { return topicPost; }
    }
}
