/*
 * Exercises the community calls against the local Desk server. One test reads categories, then the
 * topics of the single category, then that topic's details and comments. Other tests read the
 * preference and try to add a comment without a usable sign-in. Every call goes through
 * DeskTestSupport.result, which waits for the callback and returns either the response or the
 * ZDPortalException; the cast after it throws if the other one came back. setUp gives each test a
 * freshly initialised SDK.
 */
package com.zoho.desk.asap.api

import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.desk.asap.api.DeskTestSupport.result
import com.zoho.desk.asap.api.response.CommunityCategoriesList
import com.zoho.desk.asap.api.response.CommunityPreference
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.api.response.CommunityTopicComment
import com.zoho.desk.asap.api.response.DeskTopicsList
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ZDPortalCommunityAPI's routes against the Desk stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommunityAPITest {

    /**
     * Runs before every test, so each starts from cleared SDK singletons and a freshly fetched
     * portal config.
     */
    @Before
    fun setUp() = DeskTestSupport.initSdk()

    @Test
    fun categoriesTopicsAndComments() {
        // Each later call uses an id from the previous answer, and single() fails unless the
        // server holds exactly one category and one topic in it.
        val categories = result { done ->
            ZDPortalCommunityAPI.getCommunityCategories(object : ZDPortalCallback.CommunityCategoriesCallback {
                override fun onCommunityCategoriesDownloaded(categoriesList: CommunityCategoriesList) = done(categoriesList)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, null)
        } as CommunityCategoriesList
        val topics = result { done ->
            ZDPortalCommunityAPI.getTopics(object : ZDPortalCallback.CommunityTopicsCallback {
                override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList) = done(topicsList)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, hashMapOf("categoryId" to categories.data.single().id!!))
        } as DeskTopicsList
        val topic = result { done ->
            ZDPortalCommunityAPI.getTopicDetails(object : ZDPortalCallback.CommunityTopicDetailsCallback {
                override fun onCommunityTopicDetailsDownloaded(topicDetails: CommunityTopic) = done(topicDetails)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, topics.data.single().id, null)
        } as CommunityTopic
        assertEquals("Welcome", topic.subject)
        // result returns Any?, so the cast to a generic list below is unchecked.
        @Suppress("UNCHECKED_CAST")
        val comments = result { done ->
            ZDPortalCommunityAPI.getTopicComments(object : ZDPortalCallback.CommunityTopicCommentsCallback {
                override fun onCommunityTopicCommentsDownloaded(topicCommentsList: List<CommunityTopicComment>) = done(topicCommentsList)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, topic.id, null)
        } as List<CommunityTopicComment>
        // The server's topic starts with no comments.
        assertEquals(0, comments.size)
    }

    @Test
    fun preference() {
        val pref = result { done ->
            ZDPortalCommunityAPI.getCommunityPreference(object : ZDPortalCallback.CommunityPreferenceCallback {
                override fun onCommunityPreferenceDownloaded(communityPreference: CommunityPreference) = done(communityPreference)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, null)
        } as CommunityPreference
        assertEquals(listOf("DISCUSSION", "QUESTION"), pref.topicTypes)
    }

    @Test
    fun addingACommentNeedsASignedInUser() {
        // initSdk signs in with a null token, so no user is signed in and the server refuses with
        // 403.
        assertEquals(403, addCommentError().errorCode)
    }

    @Test
    fun anEmptyTokenEndsTheCallWithTheSignInError() {
        // An empty token ends the same way as no token: onException with 403.
        IAMClientSDK.signInForTest("")
        assertEquals(403, addCommentError().errorCode)
    }

    /** Adds a comment to topic 410 and returns the error it ends with. */
    private fun addCommentError() = result { done ->
        ZDPortalCommunityAPI.addTopicComment(object : ZDPortalCallback.CommunityAddCommentCallback {
            // If the comment is added instead, result returns a CommunityTopicComment and the cast
            // below throws.
            override fun onTopicCommentAdded(topicComment: CommunityTopicComment) = done(topicComment)
            override fun onException(exception: ZDPortalException) = done(exception)
        }, hashMapOf("content" to "Hi"), "410", null)
    } as ZDPortalException
}
