/*
 * Forwards the result of the community preference request sent by a CommunityPreferenceRunnable to
 * that runnable's preferenceCallback. A failure arrives as onException, and a parsed
 * CommunityPreference is passed whole to onCommunityPreferenceDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityPreference;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class CommunityPreferenceResponseCallback extends DeskResponseCallback<CommunityPreference> {

    public final CommunityPreferenceRunnable runnable;

    public CommunityPreferenceResponseCallback(CommunityPreferenceRunnable runnable){
        this.runnable = runnable;
    }

    @Override
    public void onFailure(ZDPortalException ex) {
        this.runnable.preferenceCallback.onException(ex);
    }

    @Override
    public void onSuccess(CommunityPreference data) {
        this.runnable.preferenceCallback.onCommunityPreferenceDownloaded(data);
    }
}
