/*
 * Room data-access object for the DeskCommunityCategory table, a category tree linked by parentId
 * in which root rows have a null parentId. Queries read children, roots, viewable rows (postCount
 * above zero) or unlocked rows, some as Flowables that re-emit when the table changes.
 * Transactional helpers replace the whole table or walk up the parent chain to adjust counts.
 */
package com.zoho.desk.asap.asap_community.localdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class DeskCommunityCategoryDAO {

    /**
     * The delete and insert run in one transaction, so readers never see the emptied table. An
     * empty list leaves the table empty.
     */
    @Transaction
    public void communityCategorySync(ArrayList<CommunityCategoryEntity> entities) {
        deleteCommunityCategories();
        insertCommunityCategories(entities);
    }

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCommunityCategories(List<CommunityCategoryEntity> entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCommunityCategory(CommunityCategoryEntity entity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateCategory(CommunityCategoryEntity entity);

    @Query("DELETE FROM DeskCommunityCategory")
    public abstract void deleteCommunityCategories();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT name FROM DeskCommunityCategory WHERE categoryId = :categoryId")
    public abstract String getCategoryName(String categoryId);

    @Query("SELECT * FROM DeskCommunityCategory WHERE parentId = :categoryId")
    public abstract List<CommunityCategoryEntity> getCommunityCategories(String categoryId);

    @Query("SELECT * FROM DeskCommunityCategory WHERE parentId = :categoryId AND postCount > 0")
    public abstract Flowable<List<CommunityCategoryEntity>> getViewableCommunityCategoriesFlowable(String categoryId);

    @Query("SELECT * FROM DeskCommunityCategory WHERE parentId = :categoryId AND postCount > 0")
    public abstract List<CommunityCategoryEntity> getViewableCommunityCategories(String categoryId);

    @Query("SELECT * FROM DeskCommunityCategory WHERE parentId IS NULL")
    public abstract List<CommunityCategoryEntity> getCommunityRootCategories();

    @Query("SELECT * FROM DeskCommunityCategory WHERE parentId IS NULL AND postCount > 0")
    public abstract List<CommunityCategoryEntity> getViewableCommunityRootCategories();

    @Query("SELECT * FROM DeskCommunityCategory WHERE parentId IS NULL AND postCount > 0")
    public abstract Flowable<List<CommunityCategoryEntity>> getViewableCommunityRootCategoriesFlowable();

    /**
     * The lock=0 condition keeps only unlocked children.
     */
    @Query("SELECT * FROM DeskCommunityCategory WHERE parentId = :categoryId AND lock=0")
    public abstract List<CommunityCategoryEntity> getPublicCommunityCategories(String categoryId);

    @Query("SELECT * FROM DeskCommunityCategory WHERE categoryId = :categoryId")
    public abstract CommunityCategoryEntity getCommunityCategory(String categoryId);

    @Query("SELECT categoryId FROM DeskCommunityCategory WHERE isFollowing = 1")
    public abstract List<String> getFollowingCommunityCategories();

    @Query("SELECT COUNT(*) from DeskCommunityCategory WHERE parentId = :categoryId")
    public abstract int getCountOfCategory(String categoryId);

    /**
     * SQLite LIKE is case-insensitive for ASCII, so "post" also matches, unlike the case-sensitive
     * GLOB in getUnlockedCategories.
     */
    @Query("SELECT COUNT(*) from DeskCommunityCategory WHERE parentId = :categoryId AND lock=0 AND permissions LIKE '%POST%'")
    public abstract int getCountOfPublicCategory(String categoryId);

    /**
     * Walks from the category up through each ancestor, adding or subtracting one at every level.
     * For example, a comment added in C whose parent is the root P gives C+1 and P+1. The walk
     * stops at a missing category or a null parent. isPost must not be null, because it is
     * unboxed.
     */
    @Transaction
    public void checkAndUpdateCommentsCount(String categId, Boolean isPost){
        CommunityCategoryEntity categEntity = getCommunityCategory(categId);
        if(categEntity!=null){
            categEntity.setCommentCount(categEntity.getCommentCount() + (isPost ? +1 : -1));
            updateCategory(categEntity);
            if(categEntity.getParentCategoryId() != null){
                checkAndUpdateCommentsCount(categEntity.getParentCategoryId(), isPost);
            }
        }
    }

    /**
     * Applies the same upward walk to postCount. A removal can lower a count to zero and so drop
     * the category from the viewable queries.
     */
    @Transaction
    public void checkAndUpdateTopicsCount(String categId, Boolean isPost){
        CommunityCategoryEntity  categEntity = getCommunityCategory(categId);
        if(categEntity!=null){
            categEntity.setPostCount(categEntity.getPostCount() + (isPost ? +1 : -1));
            updateCategory(categEntity);
            if(categEntity.getParentCategoryId() != null){
                checkAndUpdateTopicsCount(categEntity.getParentCategoryId(), isPost);
            }
        }
    }

    /**
     * Counts second-level categories that are unlocked, whose permissions contain POST, and whose
     * parent is an unlocked root whose permissions also contain POST.
     */
    @Query(" SELECT count(*) FROM DeskCommunityCategory WHERE parentId IN  ( SELECT categoryId FROM DeskCommunityCategory WHERE parentId IS NULL  AND lock = 0 AND permissions GLOB '*POST*'  ) AND lock = 0 AND permissions GLOB '*POST*' ")
    public abstract Integer getUnlockedCategories();

}
