/*
 * Handles the reply to the SDK init call. On success it stores the returned configuration,
 * notifies the subclass, starts a profile refresh when a user is signed in, and fires the
 * init-success contract. On failure it wipes cached and stored data before notifying the subclass.
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.api.response.ASAPConfiguration;

public abstract class DeskInitAPICallback extends DeskResponseCallback<ASAPConfiguration> {
    public ZohoDeskPrefUtil prefUtil ;
    public ZohoDeskAPIImpl apiImpl;
    public Context context;
    public DeskInitAPICallback(Context context){
        this.context = context;
        prefUtil = ZohoDeskPrefUtil.getInstance(context);
        apiImpl = ZohoDeskAPIImpl.getInstance(context);
    }
    public abstract void initSuccess();
    public abstract void initFailure(ZDPortalException exception);

    @Override
    public void onFailure(ZDPortalException exception) {
        // Clearing runs before initFailure, so the subclass sees an already reset state and no
        // partial configuration survives a failed init.
        clearDataOnInitError();
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(exception.getMessage());
        initFailure(exception);
    }

    public void clearDataOnInitError() {
        ZohoDeskAPIImpl.getInstance(context).triggerCleardataContract(context,false);
        ZohoDeskAPIImpl.checkAndClearNetworkCache();
        prefUtil.clearPreference();
    }

    @Override
    public void onSuccess(ASAPConfiguration response) {
        // The configuration is stored before initSuccess, so code reacting to success can read the
        // new keys.
        prefUtil.setDeskKey(response);
        initSuccess();
        if (prefUtil.isUserSignedIn()) {
            // Both callbacks are empty, so the profile fetch's result or error never reaches the
            // init caller, which has already had initSuccess.
            DeskBaseAPIRepository.getInstance(context).getProfileInfo(new ZDPortalCallback.SetUserCallback() {
                @Override
                public void onException(ZDPortalException exception) {

                }

                @Override
                public void onUserSetSuccess() {

                }
            });
        }
        // This fires after initSuccess and after the profile request has only been started, not
        // finished.
        apiImpl.triggerInitSuccDataContract();
    }
}
