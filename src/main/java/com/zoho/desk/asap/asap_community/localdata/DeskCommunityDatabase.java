/*
 * Holds one process-wide in-memory Room database of community categories, topics and topic
 * comments, and wraps the category DAO with helpers. getInMemoryDatabase builds it once from the
 * application context. The query helpers pick a root query or a child query depending on whether
 * categoryId is null. syncCommunityCategories flattens the server's category tree into entities
 * and then makes a single DAO sync call. Main-thread queries are allowed, so callers can use these
 * helpers from the UI thread.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.TopicCommentEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The in-memory store of the community: categories with their forums, topics and topic comments.
 * One instance lives per process.
 */
@Database(entities = {CommunityCategoryEntity.class, TopicEntity.class, TopicCommentEntity.class}, version = 1, exportSchema = false)
@TypeConverters(ListTypeConverter.class)
public abstract class DeskCommunityDatabase extends RoomDatabase {

    // Created lazily by getInMemoryDatabase. Because that method is synchronized, two threads
    // cannot each build a separate database.
    private static DeskCommunityDatabase instance;

    public abstract DeskCommunityCategoryDAO deskCommunityCategoryDAO();

    public abstract ZDPCommunityTopicDAO deskTopicDAO();

    // Uses the application context, so the singleton never holds on to the caller's context. Being
    // in memory, the contents last only as long as the process.
    public static synchronized DeskCommunityDatabase getInMemoryDatabase(Context context) {
        if (instance == null) {
            instance = Room.inMemoryDatabaseBuilder(context.getApplicationContext(), DeskCommunityDatabase.class)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    /** Categories with topics under categoryId, or root categories with topics when it is null. */
    public List<CommunityCategoryEntity> getViewableCommunityCategories(String categoryId) {
        return categoryId == null ? deskCommunityCategoryDAO().getViewableCommunityRootCategories()
                : deskCommunityCategoryDAO().getViewableCommunityCategories(categoryId);
    }

    // Picks between root and child queries in the same way as getViewableCommunityCategories. The
    // Flowable emits again whenever Room's invalidation tracker sees the category table change,
    // for example after syncCommunityCategories.
    public Flowable<List<CommunityCategoryEntity>> getViewableCommunityCategoriesFlowable(String categoryId) {
        return categoryId == null ? deskCommunityCategoryDAO().getViewableCommunityRootCategoriesFlowable()
                : deskCommunityCategoryDAO().getViewableCommunityCategoriesFlowable(categoryId);
    }

    /** The unlocked categories under categoryId (root categories when it is null) a topic can go in. */
    public ArrayList<CommunityCategoryEntity> getCreateTopicCommunityList(String categoryId) {
        // A null categoryId reads all root categories, while any other value reads only that
        // category's public child categories. The loop below then drops the locked ones.
        List<CommunityCategoryEntity> categories = categoryId == null ? deskCommunityCategoryDAO().getCommunityRootCategories()
                : deskCommunityCategoryDAO().getPublicCommunityCategories(categoryId);
        ArrayList<CommunityCategoryEntity> unlocked = new ArrayList<>();
        for (CommunityCategoryEntity category : categories) {
            if (!category.isLocked()) {
                unlocked.add(category);
            }
        }
        return unlocked;
    }

    /**
     * Replaces the stored categories with the server's, each forum stored under its category. When
     * the portal names community categories (comma separated ids), only those root categories are
     * kept. The department id has no column to filter on.
     */
    public void syncCommunityCategories(List<CommunityCategory> categories, String communityCategoryId, String departmentId) {
        // The id string is split on commas without trimming, so "1,2" gives ["1","2"] but "1, 2"
        // gives " 2", which matches no id. An empty or null string turns filtering off.
        List<String> configuredIds = TextUtils.isEmpty(communityCategoryId) ? null : Arrays.asList(communityCategoryId.split(","));
        ArrayList<CommunityCategoryEntity> entities = new ArrayList<>();
        for (CommunityCategory category : categories) {
            // Only top-level categories are tested against the configured ids; addCategory adds a
            // kept category's forums whatever their ids.
            if (configuredIds == null || configuredIds.contains(category.getId())) {
                addCategory(entities, category, category.getParentCategoryId());
            }
        }
        // Every kept category and forum reaches the DAO as one flat list in a single call.
        deskCommunityCategoryDAO().communityCategorySync(entities);
    }

    // Flattens one category, and then its forums depth first, into entities; each forum takes the
    // id of the category it sits under as its parentId. For example, category A with forums B and
    // C yields [A, B, C], with B and C parented to A.
    private static void addCategory(List<CommunityCategoryEntity> entities, CommunityCategory category, String parentId) {
        CommunityCategoryEntity entity = new CommunityCategoryEntity();
        entity.setId(category.getId());
        entity.setName(category.getName());
        entity.setDescription(category.getDescription());
        entity.setParentCategoryId(parentId);
        entity.setPhotoUrl(category.getPhotoUrl());
        entity.setFollowing(category.isFollowing());
        entity.setLocked(category.isLocked());
        entity.setFollowersCount(count(category.getFollowersCount()));
        entity.setPostCount(count(category.getTopicsCount()));
        entities.add(entity);
        if (category.getChild() != null) {
            for (CommunityCategory forum : category.getChild()) {
                addCategory(entities, forum, category.getId());
            }
        }
    }

    // An empty or null count becomes 0. Any other string must parse as an int, otherwise
    // Integer.parseInt throws NumberFormatException and the sync ends before the DAO call, so
    // nothing is stored.
    private static int count(String count) {
        return TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
    }
}
