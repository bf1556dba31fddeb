/*
 * Checks DeskCommunityDatabase on a fresh in-memory database. It syncs a two-level category tree,
 * then reads back the viewable roots, a root's children, a name and the list offered for new
 * topics. It adds a topic to a forum and reads the parent's count. Finally it resyncs with a
 * single root kept.
 */
package com.zoho.desk.asap.localdata

import com.zoho.desk.asap.api.response.CommunityCategory
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The community store as CommunityAPIRepo fills and reads it: categories with forums, the viewable and postable ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommunityDatabaseTest {

    @Test
    fun categoriesAreSyncedAndReadBack() {
        val db = DeskCommunityDatabase.getInMemoryDatabase(RuntimeEnvironment.getApplication())
        val forum = CommunityCategory().apply { id = "401"; name = "Ideas"; topicsCount = "1"; parentCategoryId = "400" }
        val general = CommunityCategory().apply { id = "400"; name = "General"; topicsCount = "1"; child = arrayListOf(forum) }
        val quiet = CommunityCategory().apply { id = "500"; name = "Quiet"; topicsCount = "0" }
        // The last two arguments are empty here, so no root is singled out; the resync further
        // down passes "500" in the first of them.
        db.syncCommunityCategories(arrayListOf(general, quiet), "", "")
        // Category 500 has topicsCount "0", so only 400 is expected among the viewable roots, and
        // the Flowable's first emission must match the plain query.
        assertEquals(listOf("400"), db.getViewableCommunityCategories(null).map { it.id })
        assertEquals(listOf("400"), db.getViewableCommunityCategoriesFlowable(null).blockingFirst().map { it.id })
        assertEquals(listOf("401"), db.getViewableCommunityCategories("400").map { it.id })
        assertEquals("General", db.deskCommunityCategoryDAO().getCategoryName("400"))
        // Unlike the viewable list, the topic-creation list includes 500 despite its zero topics,
        // in sync order.
        assertEquals(listOf("400", "500"), db.getCreateTopicCommunityList(null).map { it.id })

        // A new topic in forum 401 is expected to raise its parent 400's postCount from the synced
        // 1 to 2, so the count rolls up to the parent category.
        db.deskCommunityCategoryDAO().checkAndUpdateTopicsCount("401", true)
        assertEquals(2, db.deskCommunityCategoryDAO().getCommunityCategory("400").postCount)

        // With "500" as the first filter argument, the resync is expected to leave 500 as the only
        // root, not to add it alongside 400.
        db.syncCommunityCategories(arrayListOf(general, quiet), "500", "")
        assertEquals(listOf("500"), db.deskCommunityCategoryDAO().getCommunityRootCategories().map { it.id })
    }
}
