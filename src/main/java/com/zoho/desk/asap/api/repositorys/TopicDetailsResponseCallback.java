/*
 * Delivers the result of a topic details request from a TopicDetailsRunnable to that runnable's
 * topicDetailsCallback. A failure goes to onException and the parsed CommunityTopic goes to
 * onCommunityTopicDetailsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class TopicDetailsResponseCallback extends DeskResponseCallback<CommunityTopic> {

    public final TopicDetailsRunnable runnable;

    public TopicDetailsResponseCallback(TopicDetailsRunnable runnable){
        this.runnable = runnable;
    }


    @Override
    public void onFailure(ZDPortalException ex) {
        this.runnable.topicDetailsCallback.onException(ex);
    }

    @Override
    public void onSuccess(CommunityTopic data) {
        this.runnable.topicDetailsCallback.onCommunityTopicDetailsDownloaded(data);
    }
}
