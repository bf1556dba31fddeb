/*
 * Declares Room queries over the KBCategoryDetails table, most of them ordered by position. Two
 * default methods choose between root and nested queries: an empty id selects categories whose
 * rootCategId is NULL, and otherwise the id is used as a parent or root filter. Writes insert with
 * replace, update, delete by entity list, and delete by root or all rows.
 */
package com.zoho.desk.asap.kb.localdata;

import android.text.TextUtils;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class DeskKBCategoryDAO {

    @Query("SELECT * FROM KBCategoryDetails")
    public abstract List<KBCategoryEntitiy> getAllKBCategories();

    @Query("SELECT * FROM KBCategoryDetails WHERE parentCategoryId = :parentCategId AND locale = :locale ORDER BY position")
    public abstract List<KBCategoryEntitiy> getKBChildCategories(String parentCategId, String locale);

    /**
     * A row counts as a child when parentCategoryId is non-null and as a parent when it is NULL;
     * the caller supplies the pattern's wildcards.
     */
    @Query("SELECT * FROM KBCategoryDetails WHERE (title LIKE :searchString OR translatedName like :searchString) AND (parentCategoryId IS NOT NULL) AND (locale = :locale) ORDER BY position")
    public abstract List<KBCategoryEntitiy> searchKBChildCategories(String searchString, String locale);

    @Query("SELECT * FROM KBCategoryDetails WHERE (title LIKE :searchString OR translatedName LIKE :searchString) AND (parentCategoryId IS NULL) AND (locale = :locale) ORDER BY position")
    public abstract List<KBCategoryEntitiy> searchKBParentCategories(String searchString, String locale);

    @Query("SELECT * FROM KBCategoryDetails WHERE rootCategId iS NULL  ORDER BY position")
    public abstract List<KBCategoryEntitiy> getKBRootCategories();

    @Query("SELECT * FROM KBCategoryDetails WHERE rootCategId iS NULL  AND locale = :locale ORDER BY position")
    public abstract List<KBCategoryEntitiy> getKBRootCategories(String locale);

    @Transaction
    public List<KBCategoryEntitiy> getKBCategories(String catgId, String locale) {
        // TextUtils.isEmpty treats null and "" alike, so both return the locale's root categories.
        if(TextUtils.isEmpty(catgId)){
            return getKBRootCategories(locale);
        }
        return getKBChildCategories(catgId, locale);
    }

    @Transaction
    public List<KBCategoryEntitiy> getKBCategoriesUnderRoot(String catgId) {
        // Unlike getKBCategories, this path ignores locale: a non-empty id lists every row whose
        // rootCategId equals it, and otherwise all root rows are returned.
        if(!TextUtils.isEmpty(catgId)){
            return getKBCategoriesUnderRootCateg(catgId);
        }
        return getKBRootCategories();
    }

    @Query("SELECT * FROM KBCategoryDetails WHERE rootCategId = :rootCategId  ORDER BY position")
    public abstract List<KBCategoryEntitiy> getKBCategoriesUnderRootCateg(String rootCategId);

    /**
     * Matches rootCategId, not categoryId, so it removes the rows filed under that root.
     */
    @Query("DELETE FROM KBCategoryDetails WHERE rootCategId=:categId")
    public abstract void deleteKBCategories(String categId);

    /**
     * Returns the row's rootCategId column, or null when no category has that id.
     */
    @Query("SELECT rootCategId FROM KBCategoryDetails WHERE categoryId=:categId")
    public abstract String getParentCategId(String categId);

    @Query("DELETE FROM KBCategoryDetails")
    public abstract void deleteKBCategories();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertKBCategories(ArrayList<KBCategoryEntitiy> categDetails);

    /**
     * Rows are matched by primary key; rows that are not stored are left unchanged.
     */
    @Update
    public abstract void updateKBCategories(ArrayList<KBCategoryEntitiy> categDetails);

    @Delete
    public abstract void deleteKBCategories(ArrayList<KBCategoryEntitiy> categDetails);
}
