/*
 * Checks DeskKBDatabase on a fresh in-memory database. It syncs root categories, then a root's
 * subtree, and reads each level back by parent id and locale. It then stores an article, records a
 * like on it and reads the article back. The category syncs must run in this order, because the
 * second sync hangs its sections under the root stored by the first.
 */
package com.zoho.desk.asap.localdata

import com.zoho.desk.asap.api.response.KBCategory
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The knowledge base store as KBAPIRepo fills and reads it: root categories, a category tree, an article and its vote. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KBDatabaseTest {

    @Test
    fun categoriesAndArticlesAreStoredAndReadBack() {
        val db = DeskKBDatabase.getInMemoryDatabaseDeskKBDatabase(RuntimeEnvironment.getApplication())
        val root = KBCategory().apply { id = "300"; name = "Getting started"; locale = "en"; rootCategoryId = "300" }
        // With no parent id and no parent category, the list is stored as root categories; they
        // are read back with a null parent for locale "en".
        db.syncKBCategories(null, null, arrayListOf(root), false)
        assertEquals(listOf("300"), db.deskKBDAO().getKBCategories(null, "en").map { it.id })

        val subSection = KBCategory().apply { id = "302"; name = "Rewards"; locale = "en" }
        val section = KBCategory().apply { id = "301"; name = "Staking"; locale = "en"; child = arrayListOf(subSection) }
        root.child = arrayListOf(section)
        // Syncing under parent "300" stores section 301 and, from its child list, sub-section 302
        // one level deeper.
        db.syncKBCategories("300", root, root.child, false)
        assertEquals(listOf("301"), db.deskKBDAO().getKBCategories("300", "en").map { it.id })
        assertEquals(listOf("302"), db.deskKBDAO().getKBCategories("301", "en").map { it.id })
        // The sub-section is expected to report "300", the root that owns the tree, rather than
        // its direct parent 301.
        assertEquals("300", db.deskKBDAO().getParentCategId("302"))

        db.updateKBArticle(KBArticleEntity().apply { id = "310"; locale = "en"; title = "How to stake"; answer = "<p>Stake</p>" }, "en")
        // One like is expected to move likeCount from 0 to 1 and to set likeOrDislike to 1 for the
        // "en" copy of the article.
        db.updateArticleVoteCount("310", true, "en")
        val article = db.deskKBArticleDAO().getKBArticle("310", "en")
        assertEquals("<p>Stake</p>", article.answer)
        assertEquals(1, article.likeCount)
        assertEquals(1, article.likeOrDislike)
    }
}
