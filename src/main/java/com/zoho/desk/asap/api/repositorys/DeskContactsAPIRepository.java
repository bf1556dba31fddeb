/*
 * Offers contact operations (create, look up by email, fetch by ids, and search by account), each
 * as a one-off network runnable passed to sendAuthenticatedAPI. Every method builds an anonymous
 * NetworkCallRunnable whose run calls the base run first and returns if that left an error model.
 * Otherwise it enqueues one request with the caller's params and the runnable's OAuth token. The
 * asynchronous reply is relayed to the caller's callback: onException on failure, and
 * onContactDownloaded or onContactsDownloaded with the parsed body on success. One shared instance
 * is created lazily.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPContact;
import com.zoho.desk.asap.api.response.ASAPContacts;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import java.util.HashMap;

public class DeskContactsAPIRepository extends DeskBaseAPIRepository {

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static DeskContactsAPIRepository instance = null;

    private DeskContactsAPIRepository(Context context){
        super(context);
    }

    /**
     * Only the first call's context is used to build the instance. Later calls, even with a
     * different context, get that same object back and their context is ignored.
     */
    public static DeskContactsAPIRepository getInstance(Context context){
        if(instance == null){
            instance = new DeskContactsAPIRepository(context);
        }
        return instance;
    }

    /**
     * Sends the given JSON object as the new contact; the callback receives the ASAPContact from
     * the response.
     */
    public void createContact(final ZDPortalCallback.ASAPContactCallback callback, final JsonObject object, final HashMap<String, String> requestParams) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(requestParams, callback) {
            @Override
            public void run() {
                super.run();
                // A non-null error model after the base run means no request goes out, and the
                // callback is not called from this runnable.
                if(errorModel != null){
                    return;
                }
                networkInterface.createContact(object, requestParams, oauthToken).enqueue(new DeskResponseCallback<ASAPContact>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(ASAPContact data) {
                        callback.onContactDownloaded(data);
                    }
                });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * Looks up a single contact by email, passed as its own argument beside the params map.
     */
    public void getContactByEmail(final ZDPortalCallback.ASAPContactCallback callback, final String email, final HashMap<String, String> requestParams) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(requestParams, callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null){
                    return;
                }
                networkInterface.getContactByEmail(email, requestParams, oauthToken).enqueue(new DeskResponseCallback<ASAPContact>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(ASAPContact data) {
                        callback.onContactDownloaded(data);
                    }
                });
            }
        };

        sendAuthenticatedAPI(runnable);
    }

    /**
     * No ids are passed as arguments, so which contacts are fetched depends wholly on the caller's
     * params map.
     */
    public void getContactsByIds(final ZDPortalCallback.ASAPContactsCallback callback, final HashMap<String, String> requestParams) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(requestParams, callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null){
                    return;
                }
                networkInterface.getContactsByIds(requestParams, oauthToken).enqueue(new DeskResponseCallback<ASAPContacts>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(ASAPContacts data) {
                        callback.onContactsDownloaded(data);
                    }
                });
            }
        };
        sendAuthenticatedAPI(runnable);
    }

    /**
     * Searches contacts by account using only the params map; results arrive as an ASAPContacts
     * collection via onContactsDownloaded.
     */
    public void searchByAccount(final ZDPortalCallback.ASAPContactsCallback callback, final HashMap<String, String> requestParams) {
        NetworkCallRunnable runnable = new NetworkCallRunnable(requestParams, callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null){
                    return;
                }
                networkInterface.searchContactsByAccount(requestParams, oauthToken).enqueue(new DeskResponseCallback<ASAPContacts>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(ASAPContacts data) {
                        callback.onContactsDownloaded(data);
                    }
                });
            }
        };
        sendAuthenticatedAPI(runnable);
    }
}
