/*
 * Declares the REST endpoints of a help-desk portal API as Retrofit methods and supplies a factory
 * that turns them into a working client. Each method pairs an HTTP verb and a relative path with
 * path placeholders and a query map, and all but one also take an Authorization header value.
 * Calling a method only builds a Call; the request runs when the caller executes or enqueues that
 * Call. Factory.create reads the portal domain from the Android Context and uses it plus
 * "portal/api/" as the base URL. It also installs an OkHttp interceptor that rereads the domain on
 * every request and moves the request to that host if it has changed. Gson decodes responses into
 * the declared types, and some methods keep them as raw bodies or JSON trees.
 */
package com.zoho.desk.asap.api;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.response.ASAPAccounts;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;
import com.zoho.desk.asap.api.response.ASAPBadges;
import com.zoho.desk.asap.api.response.ASAPCommunityUser;
import com.zoho.desk.asap.api.response.ASAPContact;
import com.zoho.desk.asap.api.response.ASAPContacts;
import com.zoho.desk.asap.api.response.ASAPGameAchievement;
import com.zoho.desk.asap.api.response.ASAPScoreBoards;
import com.zoho.desk.asap.api.response.ASAPUserStatistics;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.response.ArticleCommentsList;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.response.CommunityPreference;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.response.CommunityTrendsList;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.response.DeskUserProfile;
import com.zoho.desk.asap.api.response.DeskUserProfileWrapper;
import com.zoho.desk.asap.api.response.HCPreferences;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.api.response.KBPrevNextArticlesList;
import com.zoho.desk.asap.api.response.LayoutRulesList;
import com.zoho.desk.asap.api.response.Layouts;
import com.zoho.desk.asap.api.response.ProductsList;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketComment;
import com.zoho.desk.asap.api.response.TicketConversation;
import com.zoho.desk.asap.api.response.TicketFieldsList;
import com.zoho.desk.asap.api.response.TicketForm;
import com.zoho.desk.asap.api.response.TicketResolution;
import com.zoho.desk.asap.api.response.TicketTemplate;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.api.response.TicketThreads;
import com.zoho.desk.asap.api.response.TicketsList;
import com.zoho.desk.asap.api.response.ValidationRulesList;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit resolves each relative path below against the base URL built in Factory.create, so
 * "products" becomes the domain followed by portal/api/products. Path values are percent-encoded,
 * including any slash, so an id cannot add extra path segments. Each query map entry becomes one
 * query parameter, and Retrofit rejects a null map, key or value. A null header value is skipped,
 * so passing null as the token sends no Authorization header.
 */
public interface ZohoDeskNetworkInterface {

    /**
     * The last argument, though named context, is sent unchanged as the Authorization header
     * value, so the caller passes the complete header string.
     */
    @GET("users/{userId}/badges")
    Call<ASAPBadges> getUserBadges(@Path("userId") String userId, @QueryMap Map<String, String> params, @Header("Authorization") String context);

    @GET("communityPreferences")
    Call<CommunityPreference> getCommunityPreferences(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("products")
    Call<ProductsList> getProducts(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * Returns the raw Gson tree instead of a typed list, so the caller reads result fields by name
     * and must cope with absent keys; the search terms and scope travel only in the query map.
     */
    @GET("search")
    Call<JsonObject> globalSearch(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("kbArticles")
    Call<KBArticlesList> getKBArticles(@QueryMap Map<String, String> params, @Header("Authorization") String context);

    @GET("kbRootCategories")
    Call<KBCategoriesList> getKRootCategories(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("kbRootCategories/{categId}/categoryTree")
    Call<KBCategory> getKBCategoriesTree(@Path("categId") String categId, @QueryMap Map<String, String> params, @Header("Authorization") String context);

    /**
     * Both the article id and the locale sit in the path, so one article in two locales means two
     * separate requests; the like, dislike, feedback, comment, attachment and neighbour-article
     * calls below use the same id and locale pair.
     */
    @GET("kbArticles/{id}/locale/{locale_id}")
    Call<KBArticle> getArticleDetails(@Path("id") String id, @Path("locale_id") String locale, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * Has no path placeholder, so the permalink that identifies the article must be supplied
     * through the query map.
     */
    @GET("kbArticles/articleByPermalink")
    Call<KBArticle> getArticleDetailsWithPermalink(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("communityCategoryByPermalink")
    Call<CommunityCategory> getCommunityCategoryWithPermalink(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * Unlike the others, this path starts with a slash, so Retrofit resolves it from the host root
     * and drops the base URL's path. With a base of domain plus portal/api/, it yields domain plus
     * portal/api/kbCategories/categoryTreeByPermalink, with the prefix written out in full. If the
     * base path in Factory.create changes, this endpoint keeps the prefix written here.
     */
    @GET("/portal/api/kbCategories/categoryTreeByPermalink")
    Call<KBCategory> getKBCategoryWithPermalink(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * The primitive boolean is always sent, converted to the string true or false in the
     * isKeywordMetricsNeeded header, because a primitive can never be null and so is never
     * skipped.
     */
    @GET("kbArticles/search")
    Call<KBArticlesList> searchArticles(@QueryMap Map<String, String> params, @Header("isKeywordMetricsNeeded") boolean isKeywordMetricsNeeded, @Header("Authorization") String oauthToken);

    @GET("kbArticles/searchByTag")
    Call<KBArticlesList> articlesSearchByTag(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("kbArticles/{id}/locale/{locale_id}/comments")
    Call<ArticleCommentsList> getArticleComments(@Path("id") String id, @Path("locale_id") String locale, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("kbArticles/{id}/locale/{locale_id}/attachments")
    Call<ASAPAttachmentsList> getArticleAttachments(@Path("id") String id, @Path("locale_id") String locale, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * Like and dislike are separate POST endpoints with no body, so switching a vote means calling
     * the other endpoint. The reply is handed back as a raw ResponseBody for the caller to read.
     */
    @POST("kbArticles/{solutionId}/locale/{locale_id}/like")
    Call<ResponseBody> likeArticle(@Path("solutionId") String solutionId, @Path("locale_id") String locale, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * The Gson converter serializes the JsonObject exactly as built, so the caller must use the
     * field names the server expects; the query map is sent alongside it.
     */
    @POST("kbArticles/{solutionId}/locale/{locale_id}/feedbacks")
    Call<ResponseBody> articleFeedback(@Path("solutionId") String solutionId, @Path("locale_id") String locale, @Body JsonObject json, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @POST("kbArticles/{solutionId}/locale/{locale_id}/dislike")
    Call<ResponseBody> dislikeArticle(@Path("solutionId") String solutionId, @Path("locale_id") String locale, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("kbArticles/{id}/locale/{locale_id}/previousNextArticles")
    Call<KBPrevNextArticlesList> getPrevNextArticles(@Path("id") String articleId, @Path("locale_id") String locale, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("kbArticles/{solutionId}/locale/{locale_id}/attachments/{attachId}/content")
    Call<ResponseBody> downloadArticleAttachment(@Path("solutionId") String solutionId, @Path("locale_id") String locale, @Path("attachId") String attachId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * The search criteria live only in the query map; an empty map sends the bare search path with
     * no filters.
     */
    @GET("tickets/search")
    Call<TicketsList> searchTickets(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("communityTopics/search")
    Call<DeskTopicsList> searchTopics(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("communityTopics")
    Call<DeskTopicsList> getTopicsList(@QueryMap Map<String, String> params, @Header("Authorization") String context);

    @GET("departments")
    Call<DepartmentsList> getDepartments(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("me")
    Call<DeskUserProfile> getProfileDetails(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @POST("contacts")
    Call<ASAPContact> createContact(@Body JsonObject json, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * The email address becomes a single path segment, so Retrofit percent-encodes characters that
     * are not allowed there before sending.
     */
    @GET("contacts/email/{emailId}")
    Call<ASAPContact> getContactByEmail(@Path("emailId") String emailId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * The profile path "me" appears under three verbs: GET reads it, this PUT writes the JSON
     * body, and the POST further down returns a different wrapper type.
     */
    @PUT("me")
    Call<DeskUserProfile> updateProfileInfo(@Body JsonObject json, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("tickets")
    Call<TicketsList> getTicketsList(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * Shares the tickets path with getTicketsList and differs only by verb. The JSON body
     * describes the new ticket, and the server's stored copy comes back decoded as a Ticket.
     */
    @POST("tickets")
    Call<Ticket> createTicket(@Body JsonObject json, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("tickets/{ticketId}")
    Call<Ticket> getTicketDetails(@Path("ticketId") String ticketId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * The body comes before the path value here, while most methods put path values first.
     * Retrofit binds arguments by annotation, not position, so the order matters only to callers.
     */
    @PUT("tickets/{ticketId}")
    Call<Ticket> updateTicket(@Body JsonObject json, @Path("ticketId") String ticketId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * Both featureFlags and Authorization are string headers, so a null featureFlags is left off
     * the request rather than sent empty; getTicketForm below follows the same rule.
     */
    @GET("ticketsFields")
    Call<TicketFieldsList> getTicketFields(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken, @Header("featureFlags") String featureFlags);

    @GET("ticketForm")
    Call<TicketForm> getTicketForm(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken, @Header("featureFlags") String featureFlags);

    /**
     * skipPlainTextConversion is a primitive, so it is sent as true or false on every
     * conversations request.
     */
    @GET("tickets/{ticketId}/conversations")
    Call<TicketConversation> getTicketConversations(@Path("ticketId") String ticketId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken, @Header("skipPlainTextConversion") boolean skipPlainTextConversion);

    @GET("tickets/{ticketId}/resolution")
    Call<TicketResolution> getTicketResolution(@Path("ticketId") String ticketId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("tickets/{ticketId}/threads")
    Call<TicketThreads> getThreads(@Path("ticketId") String ticketId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * A thread is addressed by ticket id and thread id together, and each id is encoded as its own
     * path segment.
     */
    @GET("tickets/{ticketId}/threads/{threadId}")
    Call<TicketThread> getThreadDetails(@Path("ticketId") String ticketId, @Path("threadId") String threadId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("tickets/{ticketId}/threads/{threadId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTicketThreadAttachment(@Path("ticketId") String ticketId, @Path("threadId") String threadId, @Path("attachId") String attachId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("tickets/{id}/attachments")
    Call<ASAPAttachmentsList> getTicketAttachments(@Path("id") String id, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @POST("tickets/{ticketId}/comments")
    Call<TicketComment> addTicketComment(@Body JsonObject json, @Path("ticketId") String ticketId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken, @Header("skipPlainTextConversion") boolean skipPlainTextConversion);

    @GET("tickets/{ticketId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTicketAttachment(@Path("ticketId") String ticketId, @Path("attachId") String attachId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * A comment attachment needs all three ids, and they fill the ticket, comment and attachment
     * segments in that order.
     */
    @GET("tickets/{ticketId}/comments/{commentId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTicketCommentAttachment(@Path("ticketId") String ticketId, @Path("commentId") String commentId, @Path("attachId") String attachId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @Multipart
    @POST("uploads")
    Call<ASAPAttachmentUploadResponse> uploadAttachment(@Part MultipartBody.Part file, @QueryMap Map<String, String> params, @Header("Authorization") String authtoken);

    /**
     * Removes an upload by the id in the path; the raw reply is returned, so the caller judges
     * success from the response code.
     */
    @DELETE("uploads/{attachId}")
    Call<ResponseBody> deleteAttachment(@Path("attachId") String attachId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("layoutRules")
    Call<LayoutRulesList> getLayoutRules(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * The top-level JSON must be an array, because Gson decodes it straight into
     * ArrayList<TicketTemplate> without a wrapper object.
     */
    @GET("ticketTemplates")
    Call<ArrayList<TicketTemplate>> getTicketTemplates(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * Template details come back as an untyped map. With Gson's default handling, nested objects
     * become maps, arrays become lists and every JSON number becomes a Double, so an id such as 5
     * arrives as 5.0.
     */
    @GET("ticketTemplates/{templateId}")
    Call<HashMap<String, Object>> getTicketTemplateDetails(@Path("templateId") String templateId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("validationRules")
    Call<ValidationRulesList> getValidationRules(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("myLayouts")
    Call<Layouts> getLayouts(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * Counts are returned as a raw JsonObject, so the keys present depend on the field values
     * asked for in the query map.
     */
    @GET("ticketsCountByFieldValues")
    Call<JsonObject> getTicketsCountByFieldValues(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("helpCenters/{hcId}")
    Call<HCPreferences> getHCPref(@Path("hcId") String hcId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * register and unregister share the feed/register path and differ by verb, POST here and
     * DELETE below. The isRegister flag is a separate header argument, so the verb and the flag
     * are set independently on each request.
     */
    @POST("feed/register")
    Call<ResponseBody> register(@QueryMap Map<String, String> params, @Header("isRegister") boolean isRegister, @Header("Authorization") String authtoken);

    @DELETE("feed/register")
    Call<ResponseBody> unregister(@QueryMap Map<String, String> params, @Header("isRegister") boolean isRegister, @Header("Authorization") String authtoken);

    @GET("communityCategory")
    Call<CommunityCategoriesList> getCommunityCategoriesList(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("communityCategory/{categoryId}")
    Call<CommunityCategory> getSingleCommunityCategory(@Path("categoryId") String categoryId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * The placeholder is {forumId} while the Java parameter is id; only the annotation value has
     * to match the placeholder, and it does, so the id fills that segment.
     */
    @GET("communityTopics/{forumId}")
    Call<CommunityTopic> getTopicDetails(@Path("forumId") String id, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @DELETE("communityTopics/{topicId}")
    Call<ResponseBody> deleteTopic(@Path("topicId") String topicId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("communityMyDraftedTopics")
    Call<DeskTopicsList> getDraftList(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * Moving a drafted topic is a PUT on the draft's own path, and the JSON body carries the move
     * details.
     */
    @PUT("communityMyDraftedTopics/{topicId}/move")
    Call<ResponseBody> moveTopic(@Path("topicId") String topicId, @Body JsonObject json, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @POST("communityTopics")
    Call<CommunityTopic> addNewTopic(@Body JsonObject body, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);
    
    /**
     * Following and unfollowing use separate POSTs on sibling paths for categories, users and
     * topics, with no body. voteTopic below posts to the topic's like path in the same style.
     */
    @POST("communityCategory/{categoryId}/follow")
    Call<ResponseBody> followCategory(@Path("categoryId") String categoryId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @POST("communityCategory/{categoryId}/unFollow")
    Call<ResponseBody> unFollowCategory(@Path("categoryId") String categoryId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @POST("communityUsers/{userId}/follow")
    Call<ResponseBody> followUser(@Path("userId") String userId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @POST("communityTopics/{topicId}/follow")
    Call<ResponseBody> followTopic(@Path("topicId") String topicId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @POST("communityTopics/{topicId}/like")
    Call<ResponseBody> voteTopic(@Path("topicId") String topicId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @POST("communityTopics/{topicId}/unFollow")
    Call<ResponseBody> unFollowTopic(@Path("topicId") String topicId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @POST("communityUsers/{userId}/unFollow")
    Call<ResponseBody> unFollowUser(@Path("userId") String userId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("communityCategory/{categoryId}/followers")
    Call<ASAPUsersList> getCategoryFollowers(@Path("categoryId") String categoryId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("me/followedCommunityUsers")
    Call<ASAPUsersList> myFollowedCommunityUsers(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);
    
    @GET("me/followedCommunityTopics")
    Call<DeskTopicsList> myFollowedTopics(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("me/followedCommunityCategories")
    Call<CommunityCategoriesList> myFollowedCommunityCategories(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("communityUsers/{userId}/topicCommentTrend")
    Call<CommunityTrendsList> getTopicCommentTrend(@Path("userId") String userId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * The reply must be a bare JSON array, since Gson decodes it directly into a List of comments;
     * getTopicComments below has the same rule.
     */
    @GET("communityUsers/{userId}/comments")
    Call<List<CommunityTopicComment>> getTopicCommentsListByUser(@Path("userId") String userId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("communityUsers/{userId}/topics")
    Call<DeskTopicsList> getTopicsListByUser(@Path("userId") String userId, @QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);
    
    /**
     * The only method with no Authorization parameter, so this interface sends it without that
     * header. All ticket data must be in the JSON body and the query map. It still passes through
     * the host-rewriting interceptor like every other call.
     */
    @POST("createTickets")
    Call<Ticket> createGuestTicket(@Body JsonObject json, @QueryMap Map<String, String> params);
    
    @GET("unrepliedCommunityTopics")
    Call<DeskTopicsList> getUnrepliedTopics(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("mostDiscussedCommunityTopics")
    Call<DeskTopicsList> getMostDiscussedTopics(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("mostPopularCommunityTopics")
    Call<DeskTopicsList> getMostPopularTopics(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    @GET("communityTopContributors")
    Call<ASAPUsersList> getTopContributors(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);

    /**
     * The value of isPlainText is sent as the skipPlainTextConversion header, as true or false on
     * every edit.
     */
    @PUT("tickets/{ticketId}/comments/{commentId}")
    Call<TicketComment> updateTicketComment(@Body JsonObject json, @Path("ticketId") String ticketId, @Path("commentId") String commentId, @QueryMap Map<String, String> params, @Header("Authorization") String  authtoken, @Header("skipPlainTextConversion") boolean isPlainText);

    @DELETE("tickets/{ticketId}/comments/{commentId}")
    Call<ResponseBody> deleteTicketComment(@Path("ticketId") String ticketId, @Path("commentId") String commentId, @QueryMap Map<String, String> params, @Header("Authorization") String  authtoken);
    
    @PUT("communityTopics/{topicId}")
    Call<CommunityTopic> updateTopic(@Path("topicId") String topicId, @Body JsonObject json, @QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @POST("communityTopics/{topicId}/comments")
    Call<CommunityTopicComment> addCommunityComment(@Body JsonObject json, @Path("topicId") String topicId, @QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @DELETE("communityTopics/{topicId}/comments/{commentId}")
    Call<ResponseBody> deleteTopicComment(@Path("topicId") String topicId, @Path("commentId") String commentId, @QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @PUT("communityTopics/{topicId}/comments/{commentId}")
    Call<CommunityTopicComment> editCommunityComment(@Body JsonObject json, @Path("topicId") String topicId, @Path("commentId") String commentId, @QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @GET("communityTopics/{topicId}/comments")
    Call<List<CommunityTopicComment>> getTopicComments(@Path("topicId") String topicId, @QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @GET("communityTopics/{topicId}/relatedArticles")
    Call<KBArticlesList> getRelatedArticlesWithTopicId(@Path("topicId") String topicId, @QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @GET("communityTopics/{topicId}/participants")
    Call<ASAPUsersList> getTopicParticipants(@Path("topicId") String topicId, @QueryMap Map<String, String> params, @Header("Authorization") String  authToken);

    @GET("communityTopicByPermalink")
    Call<CommunityTopic> getTopicByPermaLink(@QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @GET("communityTopics/{topicId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTopicAttachment(@Path("topicId") String topicId, @Path("attachId") String attachId, @QueryMap Map<String, String> params, @Header("Authorization") String authtoken);

    @GET("communityTopics/{topicId}/comments/{commentId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTopicCommentAttachment(@Path("topicId") String topicId, @Path("commentId") String commentId, @Path("attachId") String attachId, @QueryMap Map<String, String> params, @Header("Authorization") String authtoken);

    /**
     * Replies nest one level below comments. Adding one needs topic and comment ids, while editing
     * or deleting one needs the reply id as a third segment.
     */
    @POST("communityTopics/{topicId}/comments/{commentId}/replies")
    Call<CommunityTopicComment> addCommunityCommentReply(@Body JsonObject json, @Path("topicId") String topicId, @Path("commentId") String commentId, @QueryMap Map<String, String> params, @Header("Authorization") String  authtoken);

    @DELETE("communityTopics/{topicId}/comments/{commentId}/replies/{replyId}")
    Call<ResponseBody> deleteTopicCommentReply(@Path("topicId") String topicId, @Path("commentId") String commentId, @Path("replyId") String replyId, @QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @PUT("communityTopics/{topicId}/comments/{commentId}/replies/{replyId}")
    Call<CommunityTopicComment> editCommunityCommentReply(@Body JsonObject json, @Path("topicId") String topicId, @Path("commentId") String commentId, @Path("replyId") String replyId, @QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @GET("users/{userId}")
    Call<ASAPCommunityUser> getUserDetails(@Path("userId") String userId, @QueryMap Map<String, String> params, @Header("Authorization") String authtoken);

    @GET("users/{userId}/gameAchievements")
    Call<ASAPGameAchievement> getUserGameAchievements(@Path("userId") String userId, @QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @GET("communityUsers/{userId}/statistics")
    Call<ASAPUserStatistics> getUserStatistics(@Path("userId") String userId, @QueryMap Map<String, String> params, @Header("Authorization") String authtoken);

    @POST("tickets/{ticketId}/threads")
    Call<TicketThread> ticketReply(@Body JsonObject json, @Path("ticketId") String ticketId, @QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @PUT("tickets/{ticketId}/threads/{threadId}")
    Call<TicketThread> updateThread(@Body JsonObject json, @Path("ticketId") String ticketId, @Path("threadId") String threadId, @QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    /**
     * Account and contact lookups put their filters, such as the account or the list of ids for
     * getContactsByIds, only in the query map.
     */
    @GET("contacts/searchByAccount")
    Call<ASAPContacts> searchContactsByAccount(@QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @GET("products/search")
    Call<ProductsList> searchProducts(@QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @GET("accounts")
    Call<ASAPAccounts> getAccounts(@QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @GET("contactsByIds")
    Call<ASAPContacts> getContactsByIds(@QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    /**
     * Community attachments use their own upload path, separate from ticket uploads. Deleting one
     * goes through communityAttachments with the attachment id, not through uploads.
     */
    @Multipart
    @POST("communityAttachments")
    Call<ASAPAttachmentUploadResponse> uploadCommunityAttachment(@Part MultipartBody.Part file, @QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @DELETE("communityAttachments/{attachId}")
    Call<ResponseBody> deleteCommunityAttachment(@Path("attachId") String attachId, @QueryMap Map<String, String> params, @Header("Authorization") String  oAuthToken);

    @POST("me")
    Call<DeskUserProfileWrapper> getProfileInfo(@QueryMap Map<String, String> params, @Header("Authorization") String oauthToken);
    
    @GET("kbArticles/{articleId}/locale/{locale_id}/relatedArticles")
    Call<KBArticlesList> getRelatedArticles(@Path("articleId") String articleId, @Path("locale_id") String locale, @QueryMap Map<String, String> params,@Header("Authorization") String oauthToken);

    /**
     * The raw HashMap type gives untyped values. Gson turns numbers into Double and nested objects
     * into maps, so callers cast each value they read.
     */
    @GET("feed/installationId")
    Call<HashMap> getInsId(@QueryMap Map<String, String> params,@Header("Authorization") String oauthToken);

    @GET("users/{userId}/scoreBoard")
    Call<ASAPScoreBoards> getScoreBoard(@Path("userId") String userId, @QueryMap Map<String, String> params, @Header("Authorization") String authtoken);

    /**
     * Member classes of an interface are implicitly public and static, so callers reach this
     * through ZohoDeskNetworkInterface.Factory.create(context). Each call builds a new client
     * object and a new Retrofit instance from the inherited getClientBuilder.
     */
    class Factory extends ZohoNetworkProvider {
        public static ZohoDeskNetworkInterface create(final Context context) {
            // addInterceptor registers an application interceptor. It runs once per call, before
            // OkHttp follows redirects or retries, so a redirect to another host does not pass
            // through this check.
            OkHttpClient client = getClientBuilder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    String requestUrlDomain = original.url().host();
                    // The domain is read again for every request, not once at build time, so a
                    // domain change after create still reaches clients built earlier. new URL
                    // throws MalformedURLException, an IOException, when the stored value is not a
                    // valid URL, and that failure ends the call.
                    URL apiUrl = new URL(ZohoDeskAPIImpl.getDomainFromResponse(context));

                    // Redirect the request to the portal's current domain if it differs
                    if (requestUrlDomain != null && !requestUrlDomain.equals(apiUrl.getHost())) {
                        // Only the host is swapped, and scheme, port, path and query are kept. For
                        // example, a request to old-host/portal/api/tickets?from=1, when the
                        // current domain is on new-host, goes out as
                        // new-host/portal/api/tickets?from=1. A differing scheme, port or path
                        // prefix in the current domain is not applied.
                        HttpUrl newUrl = original.url().newBuilder().host(apiUrl.getHost()).build();
                        Request.Builder requestBuilder = original.newBuilder().url(newUrl);
                        original = requestBuilder.build();
                    }
                    // When the hosts already match, the original request goes down the chain
                    // unchanged; otherwise the rebuilt copy, with the same headers and body, is
                    // sent instead.
                    return chain.proceed(original);
                }
            }).build();
            // The base URL is the domain with portal/api/ appended by plain concatenation, so the
            // domain string must end in a slash for the segments to join correctly. Scheme, port
            // and path stay as fixed here, and the interceptor adjusts only the host. The default
            // Gson converter maps JSON names to fields by name and writes JsonObject bodies as
            // they are.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ZohoDeskAPIImpl.getDomainFromResponse(context)+"portal/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
            // create returns a dynamic proxy. By default Retrofit checks a method's annotations
            // when that method is first called, so an invalid declaration above fails at that call
            // rather than here.
            return retrofit.create(ZohoDeskNetworkInterface.class);
        }
    }
}
