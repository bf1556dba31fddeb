/*
 * Forwards each community request to the repository returned by
 * DeskCommunityAPIRepository.getInstance(getContext()), keeping no state of its own. Map payloads
 * are turned into JSON with toJson before forwarding, while ids and query params pass through as
 * given. Results reach the caller only through callbacks: most are handed over unchanged, but
 * where the repository reports through a generic callback (users, vote, comment deletion), an
 * anonymous adapter renames the success method and forwards onException untouched. Follow and
 * unfollow share one repository method told apart by a boolean, and comment and reply deletion
 * share another told apart by the reply id.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.DeskCommunityAPIRepository;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.response.CommunityContributorsList;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static com.zoho.desk.asap.api.ZDPortalAPISDK.getContext;
import static com.zoho.desk.asap.api.ZDPortalAPISDK.toJson;

/**
 * Community calls: categories, topics, comments and replies, follows, votes and attachments.
 */
public class ZDPortalCommunityAPI {

    /**
     * The instance is looked up on every call rather than cached in a field, so each request uses
     * whatever getInstance returns for the current getContext().
     */
    private static DeskCommunityAPIRepository repository() {
        return DeskCommunityAPIRepository.getInstance(getContext());
    }

    public static void getCommunityCategories(ZDPortalCallback.CommunityCategoriesCallback callback, HashMap<String, String> params) {
        repository().getCommunityCategories(callback, params);
    }

    public static void getCommunityCategory(ZDPortalCallback.CommunityCategoryCallback callback, String categoryId, HashMap<String, String> params) {
        repository().getCommunityCategory(callback, categoryId, params);
    }

    public static void getCommunityPreference(ZDPortalCallback.CommunityPreferenceCallback callback, HashMap<String, String> params) {
        repository().getCommunityPreference(callback, params);
    }

    public static void followCategory(ZDPortalCallback.CommunityFollowCallback callback, String categoryId, HashMap<String, String> params) {
        // Passes true as the follow flag; unFollowCategory below calls the same repository method
        // with false, so both directions go through one request path.
        repository().followCategory(callback, categoryId, true, params);
    }

    public static void unFollowCategory(ZDPortalCallback.CommunityFollowCallback callback, String categoryId, HashMap<String, String> params) {
        repository().followCategory(callback, categoryId, false, params);
    }

    public static void getCategoryFollowers(String categoryId, ZDPortalCallback.CommunityFollowCallbackList callback, HashMap<String, String> params) {
        // The repository reports followers through the generic UsersCallback; this adapter hands
        // the same ASAPUsersList to onCategoryFollowAvailable and passes errors through unchanged.
        repository().getCategoryFollowers(categoryId, new ZDPortalCallback.UsersCallback() {
            @Override
            public void onUsersDownloaded(ASAPUsersList usersList) {
                callback.onCategoryFollowAvailable(usersList);
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        }, params);
    }

    public static void getTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> params) {
        repository().getCommunityTopics(callback, params);
    }

    public static void getTopicsByUser(ZDPortalCallback.CommunityTopicsCallback callback, String userId, HashMap<String, String> params) {
        repository().getCommunityTopicsByUser(callback, userId, params);
    }

    public static void getUnrepliedTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> params) {
        repository().getUnrepliedTopics(callback, params);
    }

    public static void getMostDiscussedTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> params) {
        repository().getMostDiscussedTopics(callback, params);
    }

    /**
     * Forwards to the repository's getDraftsList, whose name differs from this public one; search
     * for that name when tracing drafts.
     */
    public static void getTopicDraftsList(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> params) {
        repository().getDraftsList(callback, params);
    }

    public static void searchTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> params) {
        repository().searchTopics(callback, params);
    }

    public static void getTopicDetails(ZDPortalCallback.CommunityTopicDetailsCallback callback, String topicId, HashMap<String, String> params) {
        repository().getCommunityTopicDetails(callback, topicId, params);
    }

    /**
     * No topic id is passed here, so whatever identifies the topic can only travel inside params.
     */
    public static void getTopicByPermaLink(ZDPortalCallback.CommunityTopicDetailsCallback callback, HashMap<String, String> params) {
        repository().getCommunityTopicByPermalink(callback, params);
    }

    public static void addNewTopic(ZDPortalCallback.CommunityAddTopicCallback callback, Map<String, ?> topicData, HashMap<String, String> params) {
        // toJson converts the map, whose values may be of any type, into the request body before
        // the call; params stays a string map and is forwarded as is.
        repository().addNewTopic(callback, toJson(topicData), params);
    }

    public static void updateTopic(ZDPortalCallback.CommunityUpdateTopicCallback callback, String topicId, Map<String, ?> topicData, HashMap<String, String> params) {
        // Same serialization as addNewTopic, with topicId placed ahead of the JSON body in the
        // repository call.
        repository().updateTopic(callback, topicId, toJson(topicData), params);
    }

    public static void deleteTopic(ZDPortalCallback.CommunityDeleteTopicCallback callback, String topicId, HashMap<String, String> params) {
        repository().deleteTopic(callback, topicId, params);
    }

    public static void moveTopic(ZDPortalCallback.CommunityMoveTopicCallback callback, String topicId, String categoryId, HashMap<String, String> params) {
        // Both the topic and the target categoryId are forwarded; nothing here checks that they
        // differ.
        repository().moveTopic(callback, topicId, categoryId, params);
    }

    public static void followTopic(ZDPortalCallback.CommunityFollowCallback callback, String topicId, HashMap<String, String> params) {
        // Follow flag true; unFollowTopic passes false to the same repository method.
        repository().followTopic(callback, topicId, true, params);
    }

    public static void unFollowTopic(ZDPortalCallback.CommunityFollowCallback callback, String topicId, HashMap<String, String> params) {
        repository().followTopic(callback, topicId, false, params);
    }

    public static void voteTopic(ZDPortalCallback.CommunityVoteCallback callback, String topicId, HashMap<String, String> params) {
        // Voting sends nothing beyond topicId and params; the adapter maps onTopicVoted to the
        // caller's onVoteSuccess with no arguments.
        repository().voteTopic(new ZDPortalCallback.CommunityVoteTopicCallback() {
            @Override
            public void onTopicVoted() {
                callback.onVoteSuccess();
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        }, topicId, params);
    }

    public static void getTopicParticipants(ZDPortalCallback.CommunityParticipantsCallback callback, String topicId, HashMap<String, String> params) {
        // Participants arrive as an ASAPUsersList and are passed to the caller unchanged under
        // onCommunityParticipantsAvailable.
        repository().getTopicParticipants(new ZDPortalCallback.UsersCallback() {
            @Override
            public void onUsersDownloaded(ASAPUsersList usersList) {
                callback.onCommunityParticipantsAvailable(usersList);
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        }, topicId, params);
    }

    public static void getTopContributors(ZDPortalCallback.CommunityContributorsCallback callback, HashMap<String, String> params) {
        repository().getTopContributors(new ZDPortalCallback.UsersCallback() {
            @Override
            public void onUsersDownloaded(ASAPUsersList usersList) {
                // Repackages the result: a new CommunityContributorsList is filled with
                // usersList.getData(), so the caller gets the same entries in a contributors
                // wrapper instead of the users response; getData() is called directly, so this
                // path expects a non-null usersList.
                CommunityContributorsList contributors = new CommunityContributorsList();
                contributors.setContributorsList(usersList.getData());
                callback.onCommunityContributorsDownloaded(contributors);
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        }, params);
    }

    /**
     * Unlike most methods here, topicId comes before the callback in both this signature and the
     * repository call.
     */
    public static void getRelatedArticlesWithTopic(String topicId, ZDPortalCallback.ArticlesCallback callback, HashMap<String, String> params) {
        repository().getRelatedArticlesWithTopic(topicId, callback, params);
    }

    public static void getTopicComments(ZDPortalCallback.CommunityTopicCommentsCallback callback, String topicId, HashMap<String, String> params) {
        repository().getTopicComments(callback, topicId, params);
    }

    public static void addTopicComment(ZDPortalCallback.CommunityAddCommentCallback callback, Map<String, ?> commentData, String topicId, HashMap<String, String> params) {
        // The comment map is serialized first and passed ahead of topicId; the reply variant below
        // adds the parent commentId.
        repository().addTopicComment(callback, toJson(commentData), topicId, params);
    }

    public static void addTopicCommentReply(ZDPortalCallback.CommunityAddCommentCallback callback, Map<String, ?> commentData, String topicId, String commentId, HashMap<String, String> params) {
        repository().addTopicCommentReply(callback, toJson(commentData), topicId, commentId, params);
    }

    public static void editTopicComment(ZDPortalCallback.CommunityUpdateCommentCallback callback, Map<String, ?> commentData, String topicId, String commentId, HashMap<String, String> params) {
        // Editing a comment and editing a reply use separate repository methods; the reply version
        // also needs replyId.
        repository().editTopicComment(callback, toJson(commentData), topicId, commentId, params);
    }

    public static void editTopicCommentReply(ZDPortalCallback.CommunityUpdateCommentCallback callback, Map<String, ?> commentData, String topicId, String commentId, String replyId, HashMap<String, String> params) {
        repository().editTopicCommentReply(callback, toJson(commentData), topicId, commentId, replyId, params);
    }

    public static void deleteTopicComment(ZDPortalCallback.CommunityDeleteCommentCallback callback, String topicId, String commentId, HashMap<String, String> params) {
        // Comment and reply deletion call the same repository method: here null fills the reply-id
        // slot, while deleteTopicCommentReply passes the real replyId.
        repository().deleteTopicComment(commentDeleted(callback), topicId, commentId, null, params);
    }

    public static void deleteTopicCommentReply(ZDPortalCallback.CommunityDeleteCommentCallback callback, String topicId, String commentId, String replyId, HashMap<String, String> params) {
        repository().deleteTopicComment(commentDeleted(callback), topicId, commentId, replyId, params);
    }

    /**
     * Adapter shared by both delete methods; it maps onCommentDeleted to onTopicCommentDeleted, so
     * the caller's callback alone does not show whether a comment or a reply was removed.
     */
    private static ZDPortalCallback.CommentDeleteCallback commentDeleted(ZDPortalCallback.CommunityDeleteCommentCallback callback) {
        return new ZDPortalCallback.CommentDeleteCallback() {
            @Override
            public void onCommentDeleted() {
                callback.onTopicCommentDeleted();
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        };
    }

    public static void uploadAttachment(ZDPortalCallback.UploadAttachmentCallback callback, File file, HashMap<String, String> params) {
        // Takes a File plus params; ZDPortalTicketsAPI has a method of the same name that forwards
        // to the tickets repository instead.
        repository().uploadAttachment(callback, file, params);
    }

    public static void deleteAttachment(ZDPortalCallback.AttachmentDeleteCallback callback, String attachmentId, HashMap<String, String> params) {
        repository().deleteAttachment(callback, attachmentId, params);
    }

    public static void downloadTopicAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String topicId, String attachmentId, HashMap<String, String> params) {
        // Topic-level download needs topicId and attachmentId; the comment-level variant below
        // also needs commentId.
        repository().downloadTopicAttachment(callback, topicId, attachmentId, params);
    }

    public static void downloadTopicCommentAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String topicId, String commentId, String attachmentId, HashMap<String, String> params) {
        repository().downloadTopicCommentAttachment(callback, topicId, commentId, attachmentId, params);
    }
}
