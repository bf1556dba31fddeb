/*
 * Declares the Room queries for the ArticleAttachments table: reading an article's attachments in
 * one locale, deleting by article or deleting all rows, and inserting with replace on conflict.
 * articleAttachmentsSync deletes and then inserts in one transaction, so the stored set for the
 * article ends up equal to the given list.
 */
package com.zoho.desk.asap.kb.localdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.zoho.desk.asap.kb.entities.KBArticleAttachmentEntity;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class DeskArticleAttachmentsDAO {

    @Query("SELECT * FROM ArticleAttachments WHERE articleId=:articleId AND localeId =:locale")
    public abstract List<KBArticleAttachmentEntity> getArticleAttchments(String articleId, String locale);

    @Query("DELETE FROM ArticleAttachments WHERE articleId= :articleId")
    public abstract void deleteArticleAttachments(String articleId);

    @Query("DELETE FROM ArticleAttachments")
    public abstract void deleteArticleAttachments();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertArticleAttachments(ArrayList<KBArticleAttachmentEntity> attachments);

    @Transaction
    public void articleAttachmentsSync(String articleId, ArrayList<KBArticleAttachmentEntity> attachments){
        // The delete matches articleId in every locale, so this article's rows in other locales
        // are removed too.
        deleteArticleAttachments(articleId);
        insertArticleAttachments(attachments);
    }

}
