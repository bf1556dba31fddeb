/*
 * Sends the help-center knowledge-base requests and reports each result to a callback supplied by
 * the caller. The requests cover category lists and trees, article lists and tag searches, article
 * details, comments, attachments, votes, feedback, previous and next articles, related articles
 * and keyword search. Every request method has the same shape. It wraps the work in a
 * NetworkCallRunnable built from the request properties and the callback, and passes that to the
 * inherited sendAPI. Inside run it calls super.run first, stops if errorModel is then set, and
 * otherwise enqueues a networkInterface call. In most methods the response arrives later in a
 * DeskResponseCallback, whose onSuccess and onFailure forward to the matching callback method.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;
import com.zoho.desk.asap.api.response.ArticleCommentsList;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.api.response.KBPrevNextArticlesList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Keeps no request state of its own; networkInterface, requestParams, oauthToken and errorModel,
 * used inside each run, are not declared here and come from the base class or NetworkCallRunnable.
 */
public class DeskKBAPIRepository extends DeskBaseAPIRepository {

    /**
     * The single instance handed out by getInstance; it is null until the first call.
     */
    private static DeskKBAPIRepository deskKBAPIRepository;

    /**
     * Private, so the only way to get an instance is through getInstance; the context goes
     * straight to the base constructor.
     */
    private DeskKBAPIRepository(Context context) {
        super(context);
    }

    /**
     * Creates the instance lazily: the first call builds the repository with its context, and
     * every later call returns that same object and ignores the context it is given. For example,
     * calling getInstance(a) and then getInstance(b) returns the instance built with a.
     */
    public static DeskKBAPIRepository getInstance(Context context) {
        if (deskKBAPIRepository == null) {
            deskKBAPIRepository = new DeskKBAPIRepository(context);
        }
        return deskKBAPIRepository;
    }

    /**
     * Fetches the root category list. props become the request parameters through
     * NetworkCallRunnable, and categoriesCallback receives either onKBCategoriesDownloaded with
     * the KBCategoriesList or onException.
     */
    public void getKBCategories(final ZDPortalCallback.KBCategoriesCallback categoriesCallback, final HashMap<String, String> props) {
        sendAPI(new NetworkCallRunnable(props, categoriesCallback) {
            @Override
            public void run() {
                // super.run must come first: requestParams, oauthToken and errorModel are read
                // only after it, and errorModel decides whether the request goes out at all.
                super.run();
                // A non-null errorModel ends run here, so no request is sent and this code makes
                // no call on the callback; every method below repeats this guard.
                if (errorModel != null)
                    return;
                // enqueue returns without waiting for the response; the outcome is delivered later
                // to exactly one of the two overrides below.
                networkInterface.getKRootCategories(requestParams, oauthToken).enqueue(new DeskResponseCallback<KBCategoriesList>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        // Errors arrive already wrapped as a ZDPortalException and are passed to
                        // the callback unchanged.
                        categoriesCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(KBCategoriesList response) {
                        categoriesCallback.onKBCategoriesDownloaded(response);
                    }
                });
            }
        });
    }

    /**
     * Unlike the root list, this call passes deptId to the request as its own argument next to
     * props, and expects a single KBCategory, which is delivered through onKBCategoryDownloaded.
     */
    public void getKBCategoriesTree(final ZDPortalCallback.KBCategoryCallback categoryCallback, final HashMap<String, String> props, final String deptId) {
        sendAPI(new NetworkCallRunnable(props, categoryCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                networkInterface.getKBCategoriesTree(deptId, requestParams, oauthToken).enqueue(new DeskResponseCallback<KBCategory>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        categoryCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(KBCategory response) {
                        categoryCallback.onKBCategoryDownloaded(response);
                    }
                });

            }
        });
    }

    /**
     * Uses the same callback type and response as getKBCategoriesTree but takes no id argument, so
     * anything that identifies the category has to be in props.
     */
    public void getKBCategoryWithPermalink(final ZDPortalCallback.KBCategoryCallback categoryCallback, final HashMap<String, String> props) {
        sendAPI(new NetworkCallRunnable(props, categoryCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                networkInterface.getKBCategoryWithPermalink(requestParams, oauthToken).enqueue(new DeskResponseCallback<KBCategory>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        categoryCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(KBCategory response) {
                        categoryCallback.onKBCategoryDownloaded(response);
                    }
                });

            }
        });
    }

    /**
     * Lists articles using filters taken entirely from props; the KBArticlesList goes to
     * onArticlesDownloaded.
     */
    public void getArticlesList(final ZDPortalCallback.ArticlesCallback articlesCallback, final HashMap<String, String> props) {
        sendAPI(new NetworkCallRunnable(props, articlesCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                networkInterface.getKBArticles(requestParams, oauthToken).enqueue(new DeskResponseCallback<KBArticlesList>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        articlesCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(KBArticlesList response) {
                        articlesCallback.onArticlesDownloaded(response);
                    }
                });
            }
        });
    }

    /**
     * Has the same callback and response type as getArticlesList and differs only in the
     * networkInterface method it calls, so the tag to search must be passed in props.
     */
    public void articlesSearchByTag(final ZDPortalCallback.ArticlesCallback articlesCallback, final HashMap<String, String> props) {
        sendAPI(new NetworkCallRunnable(props, articlesCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                networkInterface.articlesSearchByTag(requestParams, oauthToken).enqueue(new DeskResponseCallback<KBArticlesList>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        articlesCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(KBArticlesList response) {
                        articlesCallback.onArticlesDownloaded(response);
                    }
                });
            }
        });
    }

    /**
     * Fetches one article addressed by catId and articleId, with props as extra parameters; the
     * KBArticle goes to onArticleDetailsDownloaded.
     */
    public void getArticleDetails(final ZDPortalCallback.ArticleDetailsCallback articleCallback, final String catId, final String articleId,
                                  final HashMap<String, String> props) {
        sendAPI(new NetworkCallRunnable(props, articleCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                networkInterface.getArticleDetails(catId, articleId, requestParams, oauthToken).enqueue(new DeskResponseCallback<KBArticle>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        articleCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(KBArticle response) {
                        articleCallback.onArticleDetailsDownloaded(response);
                    }
                });
            }
        });
    }

    /**
     * Produces the same ArticleDetailsCallback result as getArticleDetails, but without category
     * or article ids, so the lookup depends on props alone.
     */
    public void getArticleDetailsWithPermalink(final ZDPortalCallback.ArticleDetailsCallback articleCallback, final HashMap<String, String> props) {
        sendAPI(new NetworkCallRunnable(props, articleCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                networkInterface.getArticleDetailsWithPermalink(requestParams, oauthToken).enqueue(new DeskResponseCallback<KBArticle>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        articleCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(KBArticle response) {
                        articleCallback.onArticleDetailsDownloaded(response);
                    }
                });
            }
        });
    }

    /**
     * Loads the comments of the article identified by catId and articleId; on success an
     * ArticleCommentsList goes to onCommentsDownloaded.
     */
    public void getArticleComments(final ZDPortalCallback.ArticleCommentsCallback commentsCallback, final String catId, final String articleId, final HashMap<String, String> props) {
        sendAPI(new NetworkCallRunnable(props, commentsCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                networkInterface.getArticleComments(catId, articleId, requestParams, oauthToken).enqueue(new DeskResponseCallback<ArticleCommentsList>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        commentsCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(ArticleCommentsList response) {
                        commentsCallback.onCommentsDownloaded(response);
                    }
                });
            }
        });
    }

    /**
     * Lists an article's attachments as an ASAPAttachmentsList; the content of a single file is
     * fetched separately by downloadArticleAttachment.
     */
    public void getArticleAttachments(final ZDPortalCallback.AttachmentsCallback attachmentsCallback, final String catId, final String articleId,
                                      final HashMap<String, String> props) {
        sendAPI(new NetworkCallRunnable(props, attachmentsCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                networkInterface.getArticleAttachments(catId, articleId, requestParams, oauthToken).enqueue(new DeskResponseCallback<ASAPAttachmentsList>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        attachmentsCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(ASAPAttachmentsList response) {
                        attachmentsCallback.onAttachmentsDownloaded(response);
                    }
                });
            }
        });
    }

    /**
     * Records a like for the article. The response body is never read: success calls
     * onArticleUpdated with no data, so the callback learns only that the request succeeded.
     */
    public void likeArticle(final ZDPortalCallback.ArticleUpdateVoteCallback likeCallback, final String catId, final String articleId,
                            final HashMap<String, String> props) {
        sendAPI(new NetworkCallRunnable(props, likeCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                networkInterface.likeArticle(catId, articleId, requestParams, oauthToken).enqueue(new DeskResponseCallback<ResponseBody>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        likeCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        likeCallback.onArticleUpdated();
                    }
                });
            }
        });
    }

    /**
     * Mirrors likeArticle but calls networkInterface.dislikeArticle. The same
     * ArticleUpdateVoteCallback type receives onArticleUpdated on success, so a listener shared by
     * both methods cannot tell from that call which vote was sent.
     */
    public void dislikeArticle(final ZDPortalCallback.ArticleUpdateVoteCallback dislikeCallback, final String catId, final String articleId,
                               final HashMap<String, String> props) {
        sendAPI(new NetworkCallRunnable(props, dislikeCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                networkInterface.dislikeArticle(catId, articleId, requestParams, oauthToken).enqueue(new DeskResponseCallback<ResponseBody>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        dislikeCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        dislikeCallback.onArticleUpdated();
                    }
                });
            }
        });
    }

    /**
     * Takes its arguments in a different order from most methods here: the ids come first and the
     * callback third. The KBPrevNextArticlesList goes to onArticlesDownloaded of
     * KBPrevNextArticlesCallback, not of ArticlesCallback.
     */
    public void getPrevNextArticles(final String categoryId, final String articleId,
                                    final ZDPortalCallback.KBPrevNextArticlesCallback prevNextArticlesCallback,
                                    final HashMap<String, String> props) {
        sendAPI(new NetworkCallRunnable(props, prevNextArticlesCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                networkInterface.getPrevNextArticles(categoryId, articleId, requestParams, oauthToken).
                        enqueue(new DeskResponseCallback<KBPrevNextArticlesList>() {
                            @Override
                            public void onFailure(ZDPortalException exception) {
                                prevNextArticlesCallback.onException(exception);
                            }

                            @Override
                            public void onSuccess(KBPrevNextArticlesList response) {
                                prevNextArticlesCallback.onArticlesDownloaded(response);
                            }
                        });
            }
        });
    }

    /**
     * Takes two maps with separate roles. params goes to NetworkCallRunnable and becomes
     * requestParams, while feedbackBody is turned into JSON by the inherited mapToJson and sent as
     * the request body. Success calls onFeedbackPosted without passing on the response.
     */
    public void articleFeedback(final ZDPortalCallback.ArticleFeedbackCallback feedbackCallback, final String categoryId, final String articleId,
                                final HashMap<String, String> feedbackBody, final HashMap<String, String> params) {
        sendAPI(new NetworkCallRunnable(params, feedbackCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                // feedbackBody is converted inside run, not when the method is called, so changes
                // made to the map before run executes still reach the body.
                networkInterface.articleFeedback(categoryId, articleId, mapToJson(feedbackBody), requestParams, oauthToken).enqueue(new DeskResponseCallback<ResponseBody>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        feedbackCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        feedbackCallback.onFeedbackPosted();
                    }
                });
            }
        });
    }

    /**
     * Fetches a single attachment file, identified by categoryId, articleId and attachmentId, with
     * props as extra parameters.
     */
    public void downloadArticleAttachment(final ZDPortalCallback.DownloadAttachmentCallback downloadCallback, final String categoryId, final String articleId,
                                          final String attachmentId, final HashMap<String, String> props) {
        sendAPI(new NetworkCallRunnable(props, downloadCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                // Unlike every other method here, the response goes to a DeskAttachmentsCallback
                // built around downloadCallback, so what downloadCallback receives is decided
                // there and not by code in this method.
                networkInterface.downloadArticleAttachment(categoryId, articleId, attachmentId, requestParams, oauthToken).enqueue(new DeskAttachmentsCallback(downloadCallback));
            }
        });
    }

    /**
     * Takes the ids first, in the same order as getPrevNextArticles, but delivers a plain
     * KBArticlesList through ArticlesCallback.onArticlesDownloaded.
     */
    public void getRelatedArticles(final String categoryId, final String articleId,
                                   final ZDPortalCallback.ArticlesCallback articlesCallback, final HashMap<String, String> props) {
        sendAPI(new NetworkCallRunnable(props, articlesCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                networkInterface.getRelatedArticles(categoryId, articleId, requestParams, oauthToken).enqueue(new DeskResponseCallback<KBArticlesList>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        articlesCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(KBArticlesList response) {
                        articlesCallback.onArticlesDownloaded(response);
                    }
                });
            }
        });
    }

    /**
     * send_auth is passed through to networkInterface.searchArticles between the request
     * parameters and the token, and this class never inspects it; the search terms themselves come
     * from props.
     */
    public void searchArticles(final ZDPortalCallback.ArticlesCallback articlesCallback, final boolean send_auth,
                               final HashMap<String, String> props) {
        sendAPI(new NetworkCallRunnable(props, articlesCallback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null)
                    return;
                networkInterface.searchArticles(requestParams, send_auth, oauthToken).enqueue(new DeskResponseCallback<KBArticlesList>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        articlesCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(KBArticlesList response) {
                        articlesCallback.onArticlesDownloaded(response);
                    }
                });
            }
        });
    }
}
