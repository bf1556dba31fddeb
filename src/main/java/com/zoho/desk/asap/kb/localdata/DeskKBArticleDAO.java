/*
 * Declares Room queries over the SolutionDetails table: listing a category's articles, fetching
 * one article by id or permalink, keyword searches, and writes. The related-article overloads take
 * one to five LIKE patterns, OR them across the text columns, exclude the current article and keep
 * one locale. articlesSync replaces a category's articles by deleting and then inserting in one
 * transaction.
 */
package com.zoho.desk.asap.kb.localdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class DeskKBArticleDAO {

    @Query("SELECT * FROM SolutionDetails WHERE categoryId = :categoryId AND localeId = :locale")
    public abstract List<KBArticleEntity> getKBArticles(String categoryId, String locale);

    /**
     * Returns null when no row matches; if several rows match, Room maps only one of them.
     */
    @Query("SELECT * FROM SolutionDetails WHERE solutionId = :articleId AND localeId = :locale")
    public abstract KBArticleEntity getKBArticle(String articleId, String locale);

    /**
     * Patterns are used as given, so callers must supply the wildcards; without % a LIKE compares
     * the whole text, case-insensitively for ASCII letters.
     */
    @Query("SELECT * FROM SolutionDetails WHERE (summary LIKE :searchStr  or solution LIKE :searchStr or solutionTitle LIKE :searchStr) AND (solutionId!= :articleId)  AND (localeId = :locale)")
    public abstract List<KBArticleEntity> getRelatedArticles(String searchStr, String articleId, String locale);

    /**
     * For example, searchStr "%login%" and searchStr1 "%reset%" match an article whose title
     * contains reset, as long as its solutionId differs from articleId and its localeId equals
     * locale.
     */
    @Query("SELECT * FROM SolutionDetails WHERE (summary LIKE :searchStr  OR solution LIKE :searchStr OR solutionTitle LIKE :searchStr OR summary LIKE :searchStr1  OR solution LIKE :searchStr1 OR solutionTitle LIKE :searchStr1) AND (solutionId!= :articleId) AND (localeId = :locale)")
    public abstract List<KBArticleEntity> getRelatedArticles(String searchStr, String searchStr1, String articleId, String locale);

    @Query("SELECT * FROM SolutionDetails WHERE (summary LIKE :searchStr  or solution LIKE :searchStr or solutionTitle LIKE :searchStr1 or summary LIKE :searchStr1  or solution LIKE :searchStr1 or solutionTitle LIKE :searchStr1 or summary LIKE :searchStr2  or solution LIKE :searchStr2 or solutionTitle LIKE :searchStr2) AND (solutionId!= :articleId) AND (localeId = :locale)")
    public abstract List<KBArticleEntity> getRelatedArticles(String searchStr, String searchStr1, String searchStr2, String articleId, String locale);

    @Query("SELECT * FROM SolutionDetails WHERE (summary LIKE :searchStr  or solution LIKE :searchStr or solutionTitle LIKE :searchStr1 or summary LIKE :searchStr1  or solution LIKE :searchStr1 or solutionTitle LIKE :searchStr1 or summary LIKE :searchStr2  or solution LIKE :searchStr2 or solutionTitle LIKE :searchStr2 or summary LIKE :searchStr3  or solution LIKE :searchStr3 or solutionTitle LIKE :searchStr3) AND (solutionId!= :articleId)  AND (localeId = :locale)")
    public abstract List<KBArticleEntity> getRelatedArticles(String searchStr, String searchStr1, String searchStr2, String searchStr3, String articleId, String locale);

    @Query("SELECT * FROM SolutionDetails WHERE (summary LIKE :searchStr  or solution LIKE :searchStr or solutionTitle LIKE :searchStr1 or summary LIKE :searchStr1  or solution LIKE :searchStr1 or solutionTitle LIKE :searchStr1 or summary LIKE :searchStr2  or solution LIKE :searchStr2 or solutionTitle LIKE :searchStr2 or summary LIKE :searchStr3  or solution LIKE :searchStr3 or solutionTitle LIKE :searchStr3 or summary LIKE :searchStr4  or solution LIKE :searchStr4 or solutionTitle LIKE :searchStr4) AND (solutionId!= :articleId)  AND (localeId = :locale)")
    public abstract List<KBArticleEntity> getRelatedArticles(String searchStr, String searchStr1, String searchStr2, String searchStr3, String searchStr4, String articleId, String locale);

    /**
     * Uses the same single-pattern matching as the related-article query, but excludes no article.
     */
    @Query("SELECT * FROM SolutionDetails WHERE (summary LIKE :searchStr  or solution LIKE :searchStr or solutionTitle LIKE :searchStr) AND (localeId = :locale)")
    public abstract List<KBArticleEntity> searchArticles(String searchStr, String locale);

    /**
     * Has no locale filter, so one matching row from any locale is returned, or null when none
     * match.
     */
    @Query("SELECT * FROM SolutionDetails WHERE permaLink = :permaLink")
    public abstract KBArticleEntity getKBArticleWithPermaLink(String permaLink);

    /**
     * Deletes the category's articles in every locale.
     */
    @Query("DELETE FROM SolutionDetails WHERE categoryId = :categoryId")
    public abstract void deleteKBArticles(String categoryId);

    @Query("DELETE FROM SolutionDetails")
    public abstract void deleteKBArticles();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertKBArticle(KBArticleEntity solutionResponse);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertKBArticles(ArrayList<KBArticleEntity> solutionResponses);

    /**
     * Matches by primary key and returns the number of rows changed, which is 0 when the article
     * is not stored.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract int updateKBArticle(KBArticleEntity solutionResponse);
    
    /**
     * Deleting first drops stored articles of this category that are absent from the new list;
     * because the delete ignores locale, syncing one locale's list also removes the category's
     * rows in other locales.
     */
    @Transaction
    public void articlesSync(String categoryId, ArrayList<KBArticleEntity> solutionResponses){
        deleteKBArticles(categoryId);
        insertKBArticles(solutionResponses);
    }
}
