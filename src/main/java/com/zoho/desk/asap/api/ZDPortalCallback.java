/*
 * Declares the callback contracts the help-desk API reports through: a call takes one of the
 * nested interfaces, reports success by that interface's own method and reports failure by
 * onException. Nested interfaces are implicitly public and static, so they are named like
 * ZDPortalCallback.LayoutsCallback, and each one inherits onException. Every one has at least two
 * abstract methods, so none can be written as a lambda; an anonymous or implementing class is
 * needed.
 */
package com.zoho.desk.asap.api;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.response.*;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every help-desk call reports failure through onException; each nested callback adds the result
 * method its call reports success with.
 */
public interface ZDPortalCallback {

    /**
     * Every implementation must handle this, whatever its result type; it is the only failure path
     * the contracts declare.
     */
    void onException(ZDPortalException exception);

    interface ASAPContactCallback extends ZDPortalCallback {
        /**
         * Has the same signature as GetContactByEmailCallback.onContactDownloaded, so a class
         * implementing both gets one method serving both.
         */
        void onContactDownloaded(ASAPContact contact);
    }

    interface ASAPContactsCallback extends ZDPortalCallback {
        /**
         * Takes ASAPContacts, while GetContactsByIdsCallback's method of the same name takes
         * List<ASAPContact>; a class implementing both must supply both overloads.
         */
        void onContactsDownloaded(ASAPContacts contacts);
    }

    interface ASAPSyncCallback extends ZDPortalCallback {
        /**
         * Unlike most callbacks, this one has two outcome methods, and neither carries data.
         */
        void serverHitNeeded();
        void onASAPSyncSuccess();
    }

    interface AccountsCallback extends ZDPortalCallback {
        /**
         * Passed by ZDPortalAPI.getAccounts.
         */
        void onAccountsDownloaded(ASAPAccounts accounts);
    }

    interface ArticleCommentsCallback extends ZDPortalCallback {
        /**
         * Comment lists come wrapped in ArticleCommentsList, unlike the bare List from
         * CommunityTopicCommentsCallback.
         */
        void onCommentsDownloaded(ArticleCommentsList commentsList);
    }

    interface ArticleDetailsCallback extends ZDPortalCallback {
        /**
         * Gives one article's details as a KBArticle, as opposed to the KBArticlesList of
         * ArticlesCallback.
         */
        void onArticleDetailsDownloaded(KBArticle article);
    }

    interface ArticleFeedbackCallback extends ZDPortalCallback {
        /**
         * Callbacks whose success method takes nothing, such as this one, signal completion and
         * hand back no data.
         */
        void onFeedbackPosted();
    }

    interface ArticleUpdateVoteCallback extends ZDPortalCallback {
        void onArticleUpdated();
    }

    interface ArticlesCallback extends ZDPortalCallback {
        /**
         * Shares its method name with KBPrevNextArticlesCallback.onArticlesDownloaded, which takes
         * KBPrevNextArticlesList instead.
         */
        void onArticlesDownloaded(KBArticlesList articlesList);
    }

    interface AttachmentDeleteCallback extends ZDPortalCallback {
        void onAttachmentDeleted();
    }

    interface AttachmentsCallback extends ZDPortalCallback {
        /**
         * ASAPAttachmentsList here, but List<ASAPAttachment> in TicketAttachmentsCallback under
         * the same method name.
         */
        void onAttachmentsDownloaded(ASAPAttachmentsList attachmentsList);
    }

    interface BadgesCallback extends ZDPortalCallback {
        /**
         * Same ASAPBadges payload as CommunityUserBadgesCallback, under a different method name.
         */
        void onBadgesDownloaded(ASAPBadges badges);
    }

    interface CommentDeleteCallback extends ZDPortalCallback {
        void onCommentDeleted();
    }

    interface CommunityAddCommentCallback extends ZDPortalCallback {
        /**
         * Adding or updating a topic comment hands back the resulting CommunityTopicComment, while
         * deleting one only signals completion.
         */
        void onTopicCommentAdded(CommunityTopicComment topicComment);
    }

    interface CommunityAddTopicCallback extends ZDPortalCallback {
        /**
         * Adding and updating a topic both return a CommunityTopic, the same type that topic
         * details arrive as.
         */
        void onTopicAdded(CommunityTopic topicDetails);
    }

    interface CommunityCategoriesCallback extends ZDPortalCallback {
        void onCommunityCategoriesDownloaded(CommunityCategoriesList categoriesList);
    }

    interface CommunityCategoryCallback extends ZDPortalCallback {
        void onCommunityCategoryDownloaded(CommunityCategory category);
    }

    interface CommunityContributorsCallback extends ZDPortalCallback {
        void onCommunityContributorsDownloaded(CommunityContributorsList contributorsList);
    }

    interface CommunityDeleteCommentCallback extends ZDPortalCallback {
        void onTopicCommentDeleted();
    }

    interface CommunityDeleteTopicCallback extends ZDPortalCallback {
        void onTopicDeleted();
    }

    interface CommunityFollowCallback extends ZDPortalCallback {
        void onFollowSuccess();
    }

    interface CommunityFollowCallbackList extends ZDPortalCallback {
        /**
         * Followers arrive as ASAPUsersList, the type also used by UsersCallback,
         * CommunityParticipantsCallback and CommunityMyFollowedUsersCallback.
         */
        void onCategoryFollowAvailable(ASAPUsersList followers);
    }

    interface CommunityMoveTopicCallback extends ZDPortalCallback {
        void onTopicMoved();
    }

    interface CommunityMyFollowedUsersCallback extends ZDPortalCallback {
        void onMyFollowedUsersAvailable(ASAPUsersList usersList);
    }

    interface CommunityParticipantsCallback extends ZDPortalCallback {
        void onCommunityParticipantsAvailable(ASAPUsersList participants);
    }

    interface CommunityPreferenceCallback extends ZDPortalCallback {
        /**
         * Community preferences come as CommunityPreference; help center preferences come
         * separately through HCPrefCallback.
         */
        void onCommunityPreferenceDownloaded(CommunityPreference communityPreference);
    }

    interface CommunityScoreBoardsCallback extends ZDPortalCallback {
        void onCommunityScoreBoardsAvailable(ASAPScoreBoards scoreBoards);
    }

    interface CommunityTopicCommentsCallback extends ZDPortalCallback {
        /**
         * A bare List rather than a list wrapper type, unlike most list results here.
         */
        void onCommunityTopicCommentsDownloaded(List<CommunityTopicComment> topicCommentsList);
    }

    interface CommunityTopicDetailsCallback extends ZDPortalCallback {
        void onCommunityTopicDetailsDownloaded(CommunityTopic topicDetails);
    }

    interface CommunityTopicsCallback extends ZDPortalCallback {
        void onCommunityTopicsDownloaded(DeskTopicsList topicsList);
    }

    interface CommunityUpdateCommentCallback extends ZDPortalCallback {
        void onTopicCommentUpdated(CommunityTopicComment topicComment);
    }

    interface CommunityUpdateTopicCallback extends ZDPortalCallback {
        void onTopicUpdated(CommunityTopic topicDetails);
    }

    interface CommunityUserBadgesCallback extends ZDPortalCallback {
        void onCommunityUserBadgesAvailable(ASAPBadges badges);
    }

    interface CommunityUserCallback extends ZDPortalCallback {
        void onUserDownloaded(ASAPCommunityUser user);
    }

    interface CommunityUserDetailsCallback extends ZDPortalCallback {
        /**
         * CommunityUserCallback and CommunityUserDetailsCallback both deliver ASAPCommunityUser,
         * through different method names.
         */
        void onCommunityUserDetailsAvailable(ASAPCommunityUser communityUser);
    }

    interface CommunityUserGameAchievementsCallback extends ZDPortalCallback {
        void onCommunityUserGameAchievementsAvailable(ASAPGameAchievement gameAchievement);
    }

    interface CommunityVoteCallback extends ZDPortalCallback {
        void onVoteSuccess();
    }

    interface CommunityVoteTopicCallback extends ZDPortalCallback {
        void onTopicVoted();
    }

    interface CreateContactCallback extends ZDPortalCallback {
        /**
         * Creating a contact hands back the ASAPContact that was made.
         */
        void onContactCreated(ASAPContact contact);
    }

    interface CreateGuestTicketCallback extends ZDPortalCallback {
        /**
         * Guest and signed-in ticket creation both deliver a Ticket, each through its own method.
         */
        void onGuestTicketCreated(Ticket ticket);
    }

    interface CreateTicketCallback extends ZDPortalCallback {
        void onTicketCreated(Ticket ticket);
    }

    interface DepartmensCallback extends ZDPortalCallback {
        /**
         * Passed by ZDPortalAPI.getDepartments, which forwards it to DeskBaseAPIRepository.
         */
        void onDepartmentsDownloaded(DepartmentsList departmentsList);
    }

    interface DownloadAttachmentCallback extends ZDPortalCallback {
        /**
         * Gives the raw InputStream; ZDPortalAPISDK.fillTheAttachmentFile can copy such a stream
         * into an OutputStream.
         */
        void onAttachmentDownloaded(InputStream stream);
    }

    interface GameAchievementCallback extends ZDPortalCallback {
        /**
         * ASAPGameAchievement is also what CommunityUserGameAchievementsCallback delivers.
         */
        void onGameAchievementDownloaded(ASAPGameAchievement gameAchievement);
    }

    interface GetContactByEmailCallback extends ZDPortalCallback {
        void onContactDownloaded(ASAPContact contact);
    }

    interface GetContactsByIdsCallback extends ZDPortalCallback {
        void onContactsDownloaded(List<ASAPContact> contacts);
    }

    interface GlobalSearchCallback extends ZDPortalCallback {
        /**
         * A Gson JsonObject here, while TicketsCountCallback gives an org.json JSONObject; the two
         * types are not interchangeable.
         */
        void onSearchCompleted(JsonObject response);
    }

    interface HCPrefCallback extends ZDPortalCallback {
        /**
         * Delivered for ZDPortalAPI.getHelpCenterPreferences.
         */
        void onHCPrefDownloaded(HCPreferences preferences);
    }

    interface InstallationIdCallback extends ZDPortalCallback {
        /**
         * A raw HashMap: keys and values are untyped, so readers cast each value.
         */
        void onInstallationIdDownloaded(HashMap data);
    }

    interface KBCategoriesCallback extends ZDPortalCallback {
        void onKBCategoriesDownloaded(KBCategoriesList categoriesList);
    }

    interface KBCategoryCallback extends ZDPortalCallback {
        /**
         * KB category and community category lookups use separate callbacks and model types.
         */
        void onKBCategoryDownloaded(KBCategory category);
    }

    interface KBPrevNextArticlesCallback extends ZDPortalCallback {
        void onArticlesDownloaded(KBPrevNextArticlesList articlesList);
    }

    interface LayoutRulesCallback extends ZDPortalCallback {
        void onLayoutRulesDownloaded(LayoutRulesList layoutRulesList);
    }

    interface LayoutsCallback extends ZDPortalCallback {
        /**
         * Passed by ZDPortalAPI.getLayouts.
         */
        void onLayoutsDownloaded(Layouts layouts);
    }

    interface ProductsCallback extends ZDPortalCallback {
        /**
         * Shared by ZDPortalAPI.getProductsList and searchProducts, so one implementation can
         * serve both calls.
         */
        void onProductsDownloaded(ProductsList productsList);
    }

    interface PushRegisterCallback extends ZDPortalCallback {
        void onPushRegistered();
    }

    interface ScoreBoardCallback extends ZDPortalCallback {
        /**
         * Same ASAPScoreBoards payload as CommunityScoreBoardsCallback.
         */
        void onScoreBoardDownloaded(ASAPScoreBoards scoreBoards);
    }

    interface SearchByCallback extends ZDPortalCallback {
        /**
         * Results are split by kind, with accounts and contacts each having their own method.
         */
        void onAccountSearched(List<ASAPAccount> accounts);
        void onContactsSearched(List<ASAPContact> contacts);
    }

    interface SetUserCallback extends ZDPortalCallback {
        void onUserSetSuccess();
    }

    interface TemplatesDetailsCallback extends ZDPortalCallback {
        /**
         * Template details come as a String-keyed map of Objects, not as a typed model like the
         * TicketTemplate list of TemplatesListCallback.
         */
        void onTemplateDetailsDownloaded(HashMap<String,Object> template);
    }

    interface TemplatesListCallback extends ZDPortalCallback {
        void onTemplatesListDownloaded(ArrayList<TicketTemplate> templatesList);
    }

    interface ThreadDetailsCallback extends ZDPortalCallback {
        void onThreadDetailsCallback(TicketThread ticketThread);
    }

    interface ThreadsCallback extends ZDPortalCallback {
        /**
         * A ticket's threads arrive together in TicketThreads, while ThreadDetailsCallback gives
         * one TicketThread.
         */
        void onThreadsDownloaded(TicketThreads ticketThreads);
    }

    interface TicketAttachmentsCallback extends ZDPortalCallback {
        void onAttachmentsDownloaded(List<ASAPAttachment> attachments);
    }

    interface TicketCommentCallback extends ZDPortalCallback {
        void onTicketComment(TicketComment ticketComment);
    }

    interface TicketConversationCallback extends ZDPortalCallback {
        void onConversationDownloaded(TicketConversation ticketConversation);
    }

    interface TicketDetailsCallback extends ZDPortalCallback {
        void onTicketDetailsCallback(Ticket ticket);
    }

    interface TicketFieldsCallback extends ZDPortalCallback {
        void onTicketFieldsDownloaded(TicketFieldsList ticketFieldsList);
    }

    interface TicketFormCallback extends ZDPortalCallback {
        void onTicketFormDownloaded(TicketForm ticketForm);
    }

    interface TicketResolutionCallback extends ZDPortalCallback {
        void onResolutionDownloaded(TicketResolution ticketResolution);
    }

    interface TicketsCallback extends ZDPortalCallback {
        /**
         * A ticket list comes as TicketsList; the count comes separately through
         * TicketsCountCallback.
         */
        void onTicketsListDownloaded(TicketsList ticketsList);
    }

    interface TicketsCountCallback extends ZDPortalCallback {
        void onTicketsCountDownloaded(JSONObject ticketsCount);
    }

    interface TopicCommentTrendCallback extends ZDPortalCallback {
        void onTopicCommentTrendDownloaded(CommunityTrendsList trendsList);
    }

    interface UploadAttachmentCallback extends ZDPortalCallback {
        /**
         * An upload reports progress through attachProgress as well as completion, and
         * implementers handle both.
         */
        void onAttachmentUploaded(ASAPAttachmentUploadResponse attachment);
        void attachProgress(float progress);
    }

    interface UserDetailsCallback extends ZDPortalCallback {
        void onUserDetailsSuccess(DeskUserProfile profile);
    }

    interface UserStatisticsCallback extends ZDPortalCallback {
        void onUserStatisticsDownloaded(ASAPUserStatistics statistics);
    }

    interface UsersCallback extends ZDPortalCallback {
        /**
         * Returns ASAPUsersList, a type shared with several community callbacks.
         */
        void onUsersDownloaded(ASAPUsersList usersList);
    }

    interface ValidationRulesCallback extends ZDPortalCallback {
        void onValidationRulesDownloaded(ValidationRulesList validationRulesList);
    }

    interface ZDPortalTokenCallback extends ZDPortalCallback {
        /**
         * The token comes as a plain String.
         */
        void onTokenSuccess(String token);
    }
}
