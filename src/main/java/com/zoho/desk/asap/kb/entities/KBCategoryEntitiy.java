/*
 * Describes one category or section both as a KBCategoryDetails row and as the Gson target.
 * DeskKBDatabase.addCategories fills it by re-serialising each server KBCategory. Keys missing
 * from that JSON leave null or 0. When addCategories places a tree, it overwrites parentCategoryId
 * and rootCategId. A placed row's position in the hierarchy therefore comes from those two columns
 * rather than from the JSON.
 */
package com.zoho.desk.asap.kb.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;

/**
 * A knowledge base category or section row, filled by Gson from the category JSON.
 */
@Entity(tableName = "KBCategoryDetails", indices = {@Index(value = {"categoryId"}, unique = true)})
public class KBCategoryEntitiy {
    // A rowId of 0 lets SQLite assign the next _id on insert.
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id")
    private int rowId = 0;
    // Unique across the whole table, regardless of locale. syncKBCategories therefore deletes the
    // old rows of the same root, in the same transaction, before inserting again.
    @ColumnInfo(name = "categoryId") @SerializedName("id")
    private String id;
    // For placed rows, the top rows get the categoryId given to syncKBCategories (null for a root
    // sync), and nested rows get the id of the node above them.
    @ColumnInfo(name = "parentCategoryId") @SerializedName("parentCategoryId")
    private String parentCategoryId;
    // The JSON name is stored in the title column.
    @ColumnInfo(name = "title") @SerializedName("name")
    private String name;
    @ColumnInfo(name = "departmentId") @SerializedName("departmentId")
    private String departmentId;
    // Counts are kept as the strings the JSON gives, so they must be parsed before any arithmetic.
    @ColumnInfo(name = "articlesCount") @SerializedName("articlesCount")
    private String articlesCount;
    @ColumnInfo(name = "logoUrl") @SerializedName("logoUrl")
    private String logoUrl;
    @ColumnInfo(name = "description") @SerializedName("description")
    private String description;
    @ColumnInfo(name = "translatedName") @SerializedName("translatedName")
    private String translatedName;
    @ColumnInfo(name = "sectionsCount") @SerializedName("sectionsCount")
    private String sectionsCount;
    // For placed rows, this is the sync's categoryId. In a root sync, top rows keep null and every
    // row below them gets the id of its top-level ancestor.
    @ColumnInfo(name = "rootCategId") @SerializedName("rootCategoryId")
    private String rootCategId;
    // NOT NULL int column; a missing position parses to 0.
    @ColumnInfo(name = "position") @SerializedName("position")
    private int position;
    @ColumnInfo(name = "locale") @SerializedName("locale")
    private String locale;

    public int getRowId() { return rowId; }
    public void setRowId(int rowId) { this.rowId = rowId; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getParentCategoryId() { return parentCategoryId; }
    public void setParentCategoryId(String parentCategoryId) { this.parentCategoryId = parentCategoryId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDepartmentId() { return departmentId; }
    public void setDepartmentId(String departmentId) { this.departmentId = departmentId; }
    public String getArticlesCount() { return articlesCount; }
    public void setArticlesCount(String articlesCount) { this.articlesCount = articlesCount; }
    public String getLogoUrl() { return logoUrl; }
    public void setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getTranslatedName() { return translatedName; }
    public void setTranslatedName(String translatedName) { this.translatedName = translatedName; }
    public String getSectionsCount() { return sectionsCount; }
    public void setSectionsCount(String sectionsCount) { this.sectionsCount = sectionsCount; }
    public String getRootCategId() { return rootCategId; }
    public void setRootCategId(String rootCategId) { this.rootCategId = rootCategId; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public String getLocale() { return locale; }
    public void setLocale(String locale) { this.locale = locale; }
}
