/*
 * Adds write helpers on top of the three DAOs of the knowledge base database.
 * getInMemoryDatabaseDeskKBDatabase lazily builds the shared instance. syncKBCategories and
 * insertKBCategoriesByPermaLink flatten a server category tree into rows through the recursive
 * addCategories. updateKBArticle and updateArticleVoteCount read a stored article by id and locale
 * before writing it back.
 */
package com.zoho.desk.asap.kb.localdata;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.kb.entities.KBArticleAttachmentEntity;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-memory store of the knowledge base: articles, categories and sections, and article
 * attachments. One instance lives per process.
 */
@Database(entities = {KBArticleEntity.class, KBCategoryEntitiy.class, KBArticleAttachmentEntity.class}, version = 1, exportSchema = false)
public abstract class DeskKBDatabase extends RoomDatabase {

    // Set on the first call of getInMemoryDatabaseDeskKBDatabase and shared afterwards; that
    // method's class-level lock guards it.
    private static DeskKBDatabase instance;

    public abstract DeskKBArticleDAO deskKBArticleDAO();

    public abstract DeskKBCategoryDAO deskKBDAO();

    public abstract DeskArticleAttachmentsDAO deskArticleAttachmentsDAO();

    public static synchronized DeskKBDatabase getInMemoryDatabaseDeskKBDatabase(Context context) {
        if (instance == null) {
            // Uses the application context, so the instance does not keep an Activity alive.
            // Main-thread queries are allowed, so the helpers below may run on the UI thread.
            instance = Room.inMemoryDatabaseBuilder(context.getApplicationContext(), DeskKBDatabase.class)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    /**
     * Stores categories from the server and returns them as rows. With no categoryId they are the
     * root categories (stored with no root); with one they are the tree under that root category,
     * each section stored under its parent with the root's id. Unless skipSync is set (a later
     * page), the rows stored before for the same root are replaced.
     */
    public List<KBCategoryEntitiy> syncKBCategories(final String categoryId, KBCategory categoryNode, List<KBCategory> categories, final boolean skipSync) {
        final ArrayList<KBCategoryEntitiy> entities = new ArrayList<>();
        // Empty and null both mean a root sync; after this line only null has to be tested.
        String rootId = TextUtils.isEmpty(categoryId) ? null : categoryId;
        // The sync's categoryId becomes both parent and root of the top rows. For categoryId A
        // with a category X that has section S, X gets parent A and root A, and S gets parent X
        // and root A.
        addCategories(entities, categories, rootId, rootId, true);
        // Delete and insert share one transaction, so an exception from the insert rolls back the
        // delete too and the old rows stay.
        runInTransaction(() -> {
            if (!skipSync) {
                if (TextUtils.isEmpty(categoryId)) {
                    deskKBDAO().deleteKBCategories();
                } else {
                    deskKBDAO().deleteKBCategories(categoryId);
                }
            }
            deskKBDAO().insertKBCategories(entities);
        });
        return entities;
    }

    /** Stores categories found by permalink with their sections, as the server placed them. */
    public void insertKBCategoriesByPermaLink(List<KBCategory> categories) {
        ArrayList<KBCategoryEntitiy> entities = new ArrayList<>();
        // placed is false here, so parent and root ids keep whatever the server JSON carried.
        addCategories(entities, categories, null, null, false);
        deskKBDAO().insertKBCategories(entities);
    }

    private static void addCategories(List<KBCategoryEntitiy> entities, List<KBCategory> categories, String parentId, String rootId, boolean placed) {
        if (categories == null) {
            return;
        }
        Gson gson = new Gson();
        for (KBCategory category : categories) {
            // Round-trips through JSON so the @SerializedName keys map KBCategory fields onto the
            // entity; fields with no matching key are dropped.
            KBCategoryEntitiy entity = gson.fromJson(gson.toJson(category), KBCategoryEntitiy.class);
            if (placed) {
                entity.setParentCategoryId(parentId);
                entity.setRootCategId(rootId);
            }
            entities.add(entity);
            // Recursing before the next sibling gives depth-first order: a node, its whole
            // subtree, then the next sibling. A null child list ends the branch through the null
            // check above.
            addCategories(entities, category.getChild(), category.getId(), rootId == null ? category.getId() : rootId, placed);
        }
    }

    /** Stores an article's details over its stored row, or as a new row when it has none. */
    public void updateKBArticle(KBArticleEntity article, String locale) {
        KBArticleEntity stored = deskKBArticleDAO().getKBArticle(article.getId(), locale);
        if (stored == null) {
            deskKBArticleDAO().insertKBArticle(article);
        } else {
            // Copying the stored rowId makes Room's update hit the existing row instead of the
            // fresh object's 0 key.
            article.setRowId(stored.getRowId());
            deskKBArticleDAO().updateKBArticle(article);
        }
    }

    /** Records the user's vote on a stored article: 1 for a like, 2 for a dislike, and counts it. */
    public void updateArticleVoteCount(String articleId, boolean isLike, String locale) {
        KBArticleEntity article = deskKBArticleDAO().getKBArticle(articleId, locale);
        // An unknown article id or locale records nothing.
        if (article == null) {
            return;
        }
        // Each call adds one to a single count; for example, likeCount 4 becomes 5 and
        // likeOrDislike becomes 1, while dislikeCount stays as it was.
        if (isLike) {
            article.setLikeOrDislike(1);
            article.setLikeCount(article.getLikeCount() + 1);
        } else {
            article.setLikeOrDislike(2);
            article.setDislikeCount(article.getDislikeCount() + 1);
        }
        deskKBArticleDAO().updateKBArticle(article);
    }
}
