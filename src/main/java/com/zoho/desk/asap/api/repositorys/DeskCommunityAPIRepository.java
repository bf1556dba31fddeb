package com.zoho.desk.asap.api.repositorys;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalAPISDK;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.response.CommunityPreference;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.response.CommunityTrendsList;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;
import com.zoho.desk.asap.api.util.DeskUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Repository for the community endpoints. Each method wraps one call in a NetworkCallRunnable,
 * queues it with sendAPI or sendAuthenticatedAPI, and hands the result or a ZDPortalException to
 * the given callback.
 */
public class DeskCommunityAPIRepository extends DeskBaseAPIRepository {

    private static DeskCommunityAPIRepository instance;

    private DeskCommunityAPIRepository(Context context) {
        super(context);
    }

    /**
     * Lazily creates one shared instance; only the first caller's context is kept, and the check
     * is not synchronized, so two threads calling at once could each create one.
     */
    public static DeskCommunityAPIRepository getInstance(Context context) {
        if (instance == null) {
            instance = new DeskCommunityAPIRepository(context);
        }
        return instance;
    }


    /**
     * This method is used to get list of community categories.
     *
     * @param callback API callback mentioning what calls and what UI has to be updated in case of success or failure.
     * @param params   HashMap contains params
     */
    public void getCommunityCategories(final ZDPortalCallback.CommunityCategoriesCallback callback,
                                       HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {

            @Override
            public void run() {
                // super.run() prepares requestParams and oauthToken and may set errorModel; the
                // early return stops the request when that setup failed, and every method below
                // follows the same order.
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getCommunityCategoriesList(requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<CommunityCategoriesList>() {

                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(CommunityCategoriesList categoriesList) {
                                callback.onCommunityCategoriesDownloaded(categoriesList);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }


    /**
     * This method is used to get particular community category with id<p>
     *
     * @param callback   callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param categoryId The id of the category<p>
     * @param params     HashMap contains params<p>
     */
    public void getCommunityCategory(final ZDPortalCallback.CommunityCategoryCallback callback, String categoryId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getSingleCommunityCategory(categoryId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<CommunityCategory>() {

                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(CommunityCategory response) {
                                callback.onCommunityCategoryDownloaded(response);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to get particular community category with permalink.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param params   HashMap contains params<p>
     */
    public void getCommunityCategoryWithPermalink(final ZDPortalCallback.CommunityCategoryCallback callback,
                                                  HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getCommunityCategoryWithPermalink(requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<CommunityCategory>() {

                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(CommunityCategory response) {
                                callback.onCommunityCategoryDownloaded(response);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to get community preference details.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param params   HashMap contains params
     */
    public void getCommunityPreference(final ZDPortalCallback.CommunityPreferenceCallback callback, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getCommunityPreferences(requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<CommunityPreference>() {

                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(CommunityPreference response) {
                                callback.onCommunityPreferenceDownloaded(response);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }


    /**
     * This method is used to follow or unfollow a category<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param params   HashMap contains params
     */
    public void followCategory(final ZDPortalCallback.CommunityFollowCallback callback, String categoryId,
                               boolean follow, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                // Follow and unfollow share one response handler; only the endpoint differs, and
                // success reports onFollowSuccess for both.
                Call<ResponseBody> call = null;
                if (follow) {
                    call = networkInterface.followCategory(categoryId, requestParams, oauthToken);
                } else {
                    call = networkInterface.unFollowCategory(categoryId, requestParams, oauthToken);
                }
                call.enqueue(new DeskResponseCallback<ResponseBody>() {

                    @Override
                    public void onFailure(ZDPortalException exp) {
                        callback.onException(exp);
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        callback.onFollowSuccess();
                    }
                });
            }
        };
        // Sent through the authenticated path because following changes user state; read calls in
        // this class use sendAPI instead.
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to get Community Topics<p>
     *
     * @param params   HashMap contains params
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     */
    public void getCommunityTopics(final ZDPortalCallback.CommunityTopicsCallback callback,
                                   HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getTopicsList(requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<DeskTopicsList>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(DeskTopicsList response) {
                                callback.onCommunityTopicsDownloaded(response);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to get Community Topics by userId<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     */
    public void getCommunityTopicsByUser(final ZDPortalCallback.CommunityTopicsCallback callback,
                                         String userId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getTopicsListByUser(userId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<DeskTopicsList>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(DeskTopicsList response) {
                                callback.onCommunityTopicsDownloaded(response);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to get Community Topic Details<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     */
    public void getCommunityTopicDetails(final ZDPortalCallback.CommunityTopicDetailsCallback callback,
                                         String topicId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getTopicDetails(topicId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<CommunityTopic>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(CommunityTopic response) {
                                callback.onCommunityTopicDetailsDownloaded(response);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to search Community Topics<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     */
    public void searchTopics(final ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> params) {

        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {

            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.searchTopics(requestParams, oauthToken).enqueue(new DeskResponseCallback<DeskTopicsList>() {

                    @Override
                    public void onFailure(ZDPortalException exp) {
                        callback.onException(exp);
                    }

                    @Override
                    public void onSuccess(DeskTopicsList response) {
                        callback.onCommunityTopicsDownloaded(response);
                    }
                });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to get Community Topic Details With permalink <p>
     *
     * @param callback   callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param params     HashMap contains params
     */
    public void getCommunityTopicByPermalink(final ZDPortalCallback.CommunityTopicDetailsCallback callback,
                                             HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getTopicByPermaLink(requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<CommunityTopic>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(CommunityTopic response) {
                                callback.onCommunityTopicDetailsDownloaded(response);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to to add new topic <p>
     *
     * @param callback  callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param body      The request body.
     */
    public void addNewTopic(final ZDPortalCallback.CommunityAddTopicCallback callback,
                            final JsonObject body, HashMap<String, String> params) {

        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.addNewTopic(body, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<CommunityTopic>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(CommunityTopic response) {
                                callback.onTopicAdded(response);
                            }
                        });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to update the Community Topic Details<p>
     *
     * @param topicId  The ID of the topic that has to be updated.
     * @param body     The request body.
     * @param params   HashMap contains params
     */
    public void updateTopic(final ZDPortalCallback.CommunityUpdateTopicCallback callback, String topicId,
                            final JsonObject body, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.updateTopic(topicId, body, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<CommunityTopic>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(CommunityTopic response) {
                                callback.onTopicUpdated(response);
                            }
                        });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to delete the Community Topic<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId  The ID of the topic that needs to be deleted.
     */
    public void deleteTopic(final ZDPortalCallback.CommunityDeleteTopicCallback callback, String topicId,
                            HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.deleteTopic(topicId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<ResponseBody>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(ResponseBody response) {
                                callback.onTopicDeleted();
                            }
                        });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to Move the Community Topic between categories<p>
     *
     * @param callback      callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId       The ID of the topic that has to be moved.
     * @param destForumOrId The new ID of the category to which the topic has to be moved.
     */
    public void moveTopic(final ZDPortalCallback.CommunityMoveTopicCallback callback,
                          String topicId, String destForumOrId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                // The destination id is passed before the topic id; swapping them would move the
                // wrong resource.
                JsonObject moveBody = new JsonObject();
                moveBody.addProperty("categoryId", destForumOrId);
                networkInterface.moveTopic(topicId, moveBody, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<ResponseBody>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(ResponseBody response) {
                                callback.onTopicMoved();
                            }
                        });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to download the attachment of topic<p>
     *
     * @param callback  callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId   The ID of the topic whose attachment has to be downloaded.
     * @param attacheId The ID of the topic attachment that has to be downloaded.
     * @param params    HashMap contains params
     */
    public void downloadTopicAttachment(final ZDPortalCallback.DownloadAttachmentCallback callback,
                                        String topicId, String attacheId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {

            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                // No OAuth token is passed for attachment downloads, unlike most calls here; the
                // request relies on the params alone.
                networkInterface.downloadTopicAttachment(topicId, attacheId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<ResponseBody>() {

                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(ResponseBody response) {
                                InputStream is = response.byteStream();
                                File tempFile = null;
                                FileOutputStream fos = null;
                                try {
                                    // The attachment id becomes the temp-file suffix, so the saved
                                    // file keeps whatever extension the id carries; the prefix is
                                    // shared with comment attachments.
                                    tempFile = File.createTempFile("TopicDrafts", attacheId);
                                    fos = new FileOutputStream(tempFile);
                                    // The declared content length goes along with the streams; a
                                    // server that sends no length reports -1 here.
                                    ZDPortalAPISDK.fillTheAttachmentFile(is, fos, response.contentLength());
                                    fos.flush();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onException(new ZDPortalException(103, "Parse Exception"));
                                    return;
                                } finally {
                                    try {
                                        // If createTempFile threw, fos is still null here and
                                        // close() throws, which this inner catch absorbs so the
                                        // input stream is still closed next.
                                        fos.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        is.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Reached only when the copy succeeded; a failed copy is reported
                                // through onException above.
                                try {
                                    callback.onAttachmentDownloaded(new FileInputStream(tempFile));
                                } catch (Exception e) {
                                    callback.onException(new ZDPortalException(103, "Parse Exception"));
                                }
                            }

                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to download the attachment of topic comment<p>
     *
     * @param callback  callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId   The ID of the topic whose comment's attachment has to be downloaded.
     * @param commentId The ID of the comment whose attachment has to be downloaded.
     * @param attacheId The ID of the topic comment attachment that has to be downloaded.
     * @param params    HashMap contains params
     */
    public void downloadTopicCommentAttachment(final ZDPortalCallback.DownloadAttachmentCallback callback, String topicId,
                                               String commentId, String attacheId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.downloadTopicCommentAttachment(topicId, commentId, attacheId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<ResponseBody>() {

                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(ResponseBody response) {
                                InputStream is = response.byteStream();
                                File tempFile = null;
                                FileOutputStream fos = null;
                                try {
                                    // Same temp-file naming as topic attachments: both downloads
                                    // share the prefix, so files from the two paths are told apart
                                    // only by the attachment id suffix.
                                    tempFile = File.createTempFile("TopicDrafts", attacheId);
                                    fos = new FileOutputStream(tempFile);
                                    ZDPortalAPISDK.fillTheAttachmentFile(is, fos, response.contentLength());
                                    fos.flush();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onException(new ZDPortalException(103, "Parse Exception"));
                                    return;
                                } finally {
                                    try {
                                        // fos stays null when temp-file creation fails; the
                                        // NullPointerException from close() is caught here so
                                        // closing the input stream still runs.
                                        fos.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        is.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Reached only when the copy succeeded; a failed copy is reported
                                // through onException above.
                                try {
                                    callback.onAttachmentDownloaded(new FileInputStream(tempFile));
                                } catch (Exception e) {
                                    callback.onException(new ZDPortalException(103, "Parse Exception"));
                                }
                            }

                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to upload the attachment before creating comment<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param file     The file that has to be uploaded.<p>
     * @param params   HashMap contains params
     */
    public void uploadAttachment(final ZDPortalCallback.UploadAttachmentCallback callback,
                                 File file, HashMap<String, String> params) {
        // Runs on the calling thread before anything is queued, so a missing file is reported
        // before any network work starts.
        checkFileExistanceAndThrowError(callback, file);
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                // The MIME type is worked out from the file itself; the multipart part is named
                // "file" and keeps the local file name as the upload name.
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse(DeskUtil.getMimeType(file)), file);
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                networkInterface.uploadCommunityAttachment(body, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<ASAPAttachmentUploadResponse>() {


                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(ASAPAttachmentUploadResponse response) {
                                callback.onAttachmentUploaded(response);
                            }
                        });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to delete the attachment before adding comment.<p>
     *
     * @param callback     callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param attachmentId The ID of the attachment that has to be deleted.
     * @param params       HashMap contains params
     */
    public void deleteAttachment(final ZDPortalCallback.AttachmentDeleteCallback callback,
                                 String attachmentId, HashMap<String, String> params) {

        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.deleteCommunityAttachment(attachmentId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<ResponseBody>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(ResponseBody response) {
                                callback.onAttachmentDeleted();
                            }
                        });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to follow or unfollow a topic.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId  The ID of the topic to follow or unfollow.
     * @param follow   true to follow, false to unfollow.
     * @param params   HashMap contains params
     */
    public void followTopic(final ZDPortalCallback.CommunityFollowCallback callback, String topicId,
                            boolean follow, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                // Same pattern as category following: the flag picks the endpoint and both report
                // onFollowSuccess.
                Call<ResponseBody> call = null;
                if (follow) {
                    call = networkInterface.followTopic(topicId, requestParams, oauthToken);
                } else {
                    call = networkInterface.unFollowTopic(topicId, requestParams, oauthToken);
                }
                call.enqueue(new DeskResponseCallback<ResponseBody>() {

                    @Override
                    public void onFailure(ZDPortalException exp) {
                        callback.onException(exp);
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        callback.onFollowSuccess();
                    }
                });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to vote topic.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId  The ID of the topic to vote for.
     * @param params   HashMap contains params
     */
    public void voteTopic(final ZDPortalCallback.CommunityVoteTopicCallback callback,
                          String topicId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.voteTopic(topicId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<ResponseBody>() {

                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(ResponseBody response) {
                                callback.onTopicVoted();
                            }
                        });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to get the list of draft topics.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param params   HashMap contains params
     */
    public void getDraftsList(final ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getDraftList(requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<DeskTopicsList>() {

                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(DeskTopicsList response) {
                                callback.onCommunityTopicsDownloaded(response);
                            }
                        });
            }
        };
        // Drafts belong to the current user, so this read goes through the authenticated path.
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to send request for updating comment.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId  The ID of the topic whose comment has to be updated.
     * @param postId   The ID of the comment that has to be updated.
     * @param body     The request body.
     * @param params   HashMap contains params
     */
    public void editTopicComment(final ZDPortalCallback.CommunityUpdateCommentCallback callback, final JsonObject body,
                                 String topicId, String postId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.editCommunityComment(body, topicId, postId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<CommunityTopicComment>() {

                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(CommunityTopicComment response) {
                                callback.onTopicCommentUpdated(response);
                            }
                        });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to edit comment reply.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId  The ID of the topic whose comment's reply has to be edited.
     * @param postId   The ID of the comment whose reply has to be edited.
     * @param replyId  The ID of the reply that has to be edited.
     * @param body     The request body.
     * @param params   HashMap contains params
     */
    public void editTopicCommentReply(final ZDPortalCallback.CommunityUpdateCommentCallback callback, final JsonObject body,
                                      String topicId, String postId, String replyId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.editCommunityCommentReply(body, topicId, postId, replyId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<CommunityTopicComment>() {

                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(CommunityTopicComment response) {
                                callback.onTopicCommentUpdated(response);
                            }
                        });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to add comment.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId  The ID of the topic to which the comment has to be added.
     * @param body     The request body.
     * @param params   HashMap contains params
     */
    public void addTopicComment(final ZDPortalCallback.CommunityAddCommentCallback callback, final JsonObject body,
                                String topicId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.addCommunityComment(body, topicId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<CommunityTopicComment>() {

                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(CommunityTopicComment response) {
                                callback.onTopicCommentAdded(response);
                            }
                        });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to add comment reply.<p>
     *
     * @param callback  callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId   The ID of the topic whose comment has to be replied to.
     * @param commentId The ID of the comment that has to be replied to.
     * @param body      The request body.
     * @param params    HashMap contains params
     */
    public void addTopicCommentReply(final ZDPortalCallback.CommunityAddCommentCallback callback, final JsonObject body,
                                     String topicId, String commentId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.addCommunityCommentReply(body, topicId, commentId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<CommunityTopicComment>() {

                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(CommunityTopicComment response) {
                                callback.onTopicCommentAdded(response);
                            }
                        });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to delete comment or reply.<p>
     *
     * @param callback  callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId   The ID of the topic whose comment has to be deleted.
     * @param commentId The ID of the comment that has to be deleted.
     * @param replyId   The ID of the reply that has to be deleted; empty to delete the comment itself.
     * @param params    HashMap contains params
     */
    public void deleteTopicComment(final ZDPortalCallback.CommentDeleteCallback callback, String topicId,
                                   String commentId, String replyId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                // Raw DeskResponseCallback type so the same instance can be enqueued on either
                // delete call.
                DeskResponseCallback responseCallback =
                        new DeskResponseCallback<ResponseBody>() {

                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(ResponseBody response) {
                                callback.onCommentDeleted();
                            }
                        };
                // Null or empty replyId deletes the whole comment; any other value deletes only
                // that reply under the comment. Both paths share one callback, so the caller sees
                // onCommentDeleted either way.
                if (TextUtils.isEmpty(replyId)) {
                    networkInterface.deleteTopicComment(topicId, commentId, requestParams, oauthToken)
                            .enqueue(responseCallback);
                } else {
                    networkInterface.deleteTopicCommentReply(topicId, commentId, replyId, requestParams, oauthToken)
                            .enqueue(responseCallback);
                }
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to get comment trend.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId  The ID of the topic.
     * @param params   HashMap contains params
     */
    public void getTopicCommentTrend(final ZDPortalCallback.TopicCommentTrendCallback callback,
                                     String topicId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                // No OAuth token on this call, although it is still queued through
                // sendAuthenticatedAPI.
                networkInterface.getTopicCommentTrend(topicId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<CommunityTrendsList>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(CommunityTrendsList response) {
                                callback.onTopicCommentTrendDownloaded(response);
                            }
                        });
            }
        };
        // Queued as authenticated even though it is a read, so the user-auth rules of that path
        // apply here.
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to get topic’s comment list.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId  The ID of the topic.
     * @param params   HashMap contains params
     */
    public void getTopicComments(final ZDPortalCallback.CommunityTopicCommentsCallback callback,
                                 String topicId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getTopicComments(topicId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<List<CommunityTopicComment>>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(List<CommunityTopicComment> list) {
                                callback.onCommunityTopicCommentsDownloaded(list);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to get Topic Comments by user.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param userId   Id of contact
     * @param params   HashMap contains params
     */
    public void getTopicCommentsByUser(final ZDPortalCallback.CommunityTopicCommentsCallback callback, String userId,
                                       HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getTopicCommentsListByUser(userId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<List<CommunityTopicComment>>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(List<CommunityTopicComment> list) {
                                callback.onCommunityTopicCommentsDownloaded(list);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to get Topic's related articles.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId  The ID of the topic.
     * @param params   HashMap contains params
     */
    public void getRelatedArticlesWithTopic(String topicId, final ZDPortalCallback.ArticlesCallback callback,
                                            HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getRelatedArticlesWithTopicId(topicId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<KBArticlesList>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(KBArticlesList list) {
                                callback.onArticlesDownloaded(list);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to get category followers<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param catId    Contain Id of the Category
     * @param params   HashMap contains params
     */
    public void getCategoryFollowers(String catId, final ZDPortalCallback.UsersCallback callback,
                                     HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {

            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getCategoryFollowers(catId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<ASAPUsersList>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(ASAPUsersList list) {
                                callback.onUsersDownloaded(list);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to get my followed categories.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param params   HashMap contains params
     */
    public void myFollowedCategories(final ZDPortalCallback.CommunityCategoriesCallback callback,
                                     HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.myFollowedCommunityCategories(requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<CommunityCategoriesList>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(CommunityCategoriesList list) {
                                callback.onCommunityCategoriesDownloaded(list);
                            }
                        });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * This method is used to get my followed topics.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param params   HashMap contains params
     */
    public void myFollowedTopics(final ZDPortalCallback.CommunityTopicsCallback callback,
                                 HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.myFollowedTopics(requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<DeskTopicsList>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(DeskTopicsList list) {
                                callback.onCommunityTopicsDownloaded(list);
                            }
                        });
            }
        };
        sendAuthenticatedAPI(runnable);
    }


    /**
     * This method is used to get unreplied topics.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param params   HashMap contains params
     */
    public void getUnrepliedTopics(final ZDPortalCallback.CommunityTopicsCallback callback,
                                   HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getUnrepliedTopics(requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<DeskTopicsList>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(DeskTopicsList list) {
                                callback.onCommunityTopicsDownloaded(list);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to get top contributors.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param params   HashMap contains params
     */
    public void getTopContributors(final ZDPortalCallback.UsersCallback callback,
                                   HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getTopContributors(requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<ASAPUsersList>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(ASAPUsersList list) {
                                callback.onUsersDownloaded(list);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to get topic participants.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param topicId  Contain Id of the Topic
     * @param params   HashMap contains params
     */
    public void getTopicParticipants(final ZDPortalCallback.UsersCallback callback,
                                     String topicId, HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                // Query params come before the topic id here, unlike the other topic calls; keep
                // this order when changing the interface signature.
                networkInterface.getTopicParticipants(topicId, requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<ASAPUsersList>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(ASAPUsersList list) {
                                callback.onUsersDownloaded(list);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to get most popular topics.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param params   HashMap contains params
     */
    public void getMostPopularTopics(final ZDPortalCallback.CommunityTopicsCallback callback,
                                     HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getMostPopularTopics(requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<DeskTopicsList>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(DeskTopicsList list) {
                                callback.onCommunityTopicsDownloaded(list);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }

    /**
     * This method is used to get most discussed topics.<p>
     *
     * @param callback callback API callback mentioning what calls and what UI has to be updated in case of success or failure.<p>
     * @param params   HashMap contains params
     */
    public void getMostDiscussedTopics(final ZDPortalCallback.CommunityTopicsCallback callback,
                                       HashMap<String, String> params) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(params, callback) {
            @Override
            public void run() {
                super.run();
                if (errorModel != null) {
                    return;
                }
                networkInterface.getMostDiscussedTopics(requestParams, oauthToken)
                        .enqueue(new DeskResponseCallback<DeskTopicsList>() {
                            @Override
                            public void onFailure(ZDPortalException exp) {
                                callback.onException(exp);
                            }

                            @Override
                            public void onSuccess(DeskTopicsList list) {
                                callback.onCommunityTopicsDownloaded(list);
                            }
                        });
            }
        };
        sendAPI(runnable);
    }
}
