/*
 * Forwards contact requests to the repository returned by
 * DeskContactsAPIRepository.getInstance(getContext()) on each call, with no state kept here. Each
 * method wraps the repository's generic ASAPContactCallback or ASAPContactsCallback in an adapter
 * that renames the success method for the caller's callback and forwards onException unchanged.
 * List results are unwrapped with getData() before delivery, so callers receive the entries rather
 * than the ASAPContacts response.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.DeskContactsAPIRepository;
import com.zoho.desk.asap.api.response.ASAPContact;
import com.zoho.desk.asap.api.response.ASAPContacts;

import java.util.HashMap;
import java.util.Map;

import static com.zoho.desk.asap.api.ZDPortalAPISDK.getContext;
import static com.zoho.desk.asap.api.ZDPortalAPISDK.toJson;

/**
 * Contact calls of the signed-in user's account.
 */
public class ZDPortalContactsAPI {

    /**
     * Looked up per call, not cached, so the current getContext() decides the instance used.
     */
    private static DeskContactsAPIRepository repository() {
        return DeskContactsAPIRepository.getInstance(getContext());
    }

    public static void createContact(ZDPortalCallback.CreateContactCallback callback, Map<String, ?> contactData, HashMap<String, String> params) {
        // The created contact comes back through the same onContactDownloaded used for lookups and
        // is passed on as onContactCreated; the map is serialized with toJson first.
        repository().createContact(new ZDPortalCallback.ASAPContactCallback() {
            @Override
            public void onContactDownloaded(ASAPContact contact) {
                callback.onContactCreated(contact);
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        }, toJson(contactData), params);
    }

    /**
     * The email travels as its own argument, not inside params.
     */
    public static void getContactByEmail(ZDPortalCallback.GetContactByEmailCallback callback, String email, HashMap<String, String> params) {
        repository().getContactByEmail(new ZDPortalCallback.ASAPContactCallback() {
            @Override
            public void onContactDownloaded(ASAPContact contact) {
                callback.onContactDownloaded(contact);
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        }, email, params);
    }

    public static void getContactsByIds(ZDPortalCallback.GetContactsByIdsCallback callback, HashMap<String, String> params) {
        repository().getContactsByIds(new ZDPortalCallback.ASAPContactsCallback() {
            @Override
            public void onContactsDownloaded(ASAPContacts contacts) {
                // getData() unwraps the list; the ids to fetch are not an argument, so they can
                // only travel in params.
                callback.onContactsDownloaded(contacts.getData());
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        }, params);
    }

    public static void searchByAccount(ZDPortalCallback.SearchByCallback callback, HashMap<String, String> params) {
        repository().searchByAccount(new ZDPortalCallback.ASAPContactsCallback() {
            @Override
            public void onContactsDownloaded(ASAPContacts contacts) {
                // Search criteria are carried only in params, and the unwrapped results are
                // reported through onContactsSearched.
                callback.onContactsSearched(contacts.getData());
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        }, params);
    }
}
