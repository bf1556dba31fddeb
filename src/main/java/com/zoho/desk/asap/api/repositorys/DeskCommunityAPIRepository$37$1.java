/*
 * Passes the related-articles reply for a topic to the runnable's articlesCallback. An exception
 * goes to onException unchanged. A KBArticlesList goes to onArticlesDownloaded, so a
 * knowledge-base result is returned from a community request.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class DeskCommunityAPIRepository$37$1 extends DeskResponseCallback<KBArticlesList> {
    public final DeskCommunityAPIRepository$37 runnable;
    public DeskCommunityAPIRepository$37$1(DeskCommunityAPIRepository$37 runnable) {
        this.runnable = runnable;
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onFailure(ZDPortalException zDPortalException) {
        this.runnable.articlesCallback.onException(zDPortalException);
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onSuccess(KBArticlesList kBArticlesList) {
        this.runnable.articlesCallback.onArticlesDownloaded(kBArticlesList);
    }
}
