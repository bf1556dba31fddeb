/*
 * Forwards knowledge base requests to the repository returned by
 * DeskKBAPIRepository.getInstance(getContext()) on each call, keeping no state. Every method hands
 * the caller's callback straight to the repository with no adapter, so results and errors arrive
 * exactly as the repository reports them. Article-level calls take articleId and locale together,
 * while the permalink, list and search calls carry their selectors only in params. Argument order
 * is not uniform: getPrevNextArticles and getRelatedArticles take the callback after the id and
 * locale, and getKBCategoriesTree swaps categoryId and params when forwarding.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.DeskKBAPIRepository;

import java.util.HashMap;

import static com.zoho.desk.asap.api.ZDPortalAPISDK.getContext;

/**
 * Knowledge base calls: categories, articles, their comments and attachments, votes and feedback.
 */
public class ZDPortalKBAPI {

    /**
     * Looked up on every call rather than cached, so the current getContext() decides the
     * instance.
     */
    private static DeskKBAPIRepository repository() {
        return DeskKBAPIRepository.getInstance(getContext());
    }

    /**
     * Forwards to the repository's getKBCategories with no category id, so any filtering can only
     * come from params.
     */
    public static void geRootKBCategories(ZDPortalCallback.KBCategoriesCallback callback, HashMap<String, String> params) {
        repository().getKBCategories(callback, params);
    }

    public static void getKBCategoriesTree(ZDPortalCallback.KBCategoryCallback callback, String categoryId, HashMap<String, String> params) {
        // categoryId moves after params in the repository call; keep that order when changing
        // either signature.
        repository().getKBCategoriesTree(callback, params, categoryId);
    }

    public static void getKBCategoryWithPermalink(ZDPortalCallback.KBCategoryCallback callback, HashMap<String, String> params) {
        // The permalink is not a separate argument here, so it can only reach the repository
        // through params.
        repository().getKBCategoryWithPermalink(callback, params);
    }

    public static void getArticlesList(ZDPortalCallback.ArticlesCallback callback, HashMap<String, String> params) {
        repository().getArticlesList(callback, params);
    }

    public static void articlesSearchByTag(ZDPortalCallback.ArticlesCallback callback, HashMap<String, String> params) {
        repository().articlesSearchByTag(callback, params);
    }

    public static void searchArticles(ZDPortalCallback.ArticlesCallback callback, boolean isKeywordMetricsNeeded, HashMap<String, String> params) {
        // isKeywordMetricsNeeded is forwarded as its own flag next to params rather than as a
        // query entry.
        repository().searchArticles(callback, isKeywordMetricsNeeded, params);
    }

    public static void getArticleDetails(ZDPortalCallback.ArticleDetailsCallback callback, String articleId, String locale, HashMap<String, String> params) {
        repository().getArticleDetails(callback, articleId, locale, params);
    }

    public static void getArticleDetailsWithPermalink(ZDPortalCallback.ArticleDetailsCallback callback, HashMap<String, String> params) {
        repository().getArticleDetailsWithPermalink(callback, params);
    }

    public static void getArticleComments(ZDPortalCallback.ArticleCommentsCallback callback, String articleId, String locale, HashMap<String, String> params) {
        repository().getArticleComments(callback, articleId, locale, params);
    }

    public static void getArticleAttachments(ZDPortalCallback.AttachmentsCallback callback, String articleId, String locale, HashMap<String, String> params) {
        repository().getArticleAttachments(callback, articleId, locale, params);
    }

    public static void likeArticle(ZDPortalCallback.ArticleUpdateVoteCallback callback, String articleId, String locale, HashMap<String, String> params) {
        // Like and dislike call separate repository methods but report through the same
        // ArticleUpdateVoteCallback type.
        repository().likeArticle(callback, articleId, locale, params);
    }

    public static void dislikeArticle(ZDPortalCallback.ArticleUpdateVoteCallback callback, String articleId, String locale, HashMap<String, String> params) {
        repository().dislikeArticle(callback, articleId, locale, params);
    }

    public static void articleFeedback(ZDPortalCallback.ArticleFeedbackCallback callback, String articleId, String locale, HashMap<String, String> feedback, HashMap<String, String> params) {
        // feedback is a separate string map from params, and both are forwarded as is; unlike
        // request bodies in the other API classes, it is not passed through toJson here.
        repository().articleFeedback(callback, articleId, locale, feedback, params);
    }

    public static void getPrevNextArticles(String articleId, String locale, ZDPortalCallback.KBPrevNextArticlesCallback callback, HashMap<String, String> params) {
        // The callback sits between the locale and params in both this signature and the
        // repository call.
        repository().getPrevNextArticles(articleId, locale, callback, params);
    }

    public static void getRelatedArticles(String articleId, String locale, ZDPortalCallback.ArticlesCallback callback, HashMap<String, String> params) {
        repository().getRelatedArticles(articleId, locale, callback, params);
    }

    public static void downloadArticleAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String articleId, String locale, String attachmentId, HashMap<String, String> params) {
        // Downloading needs the article's id and locale as well as attachmentId, all forwarded in
        // that order.
        repository().downloadArticleAttachment(callback, articleId, locale, attachmentId, params);
    }
}
