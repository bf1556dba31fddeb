/*
 * Gives static entry points for portal-wide lookups. Each one forwards its callback and params to
 * a repository singleton obtained with the SDK context. Every method is void, so results and
 * errors arrive only through the callback.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.api.repositorys.DeskTicketsAPIRepository;

import java.util.HashMap;

import static com.zoho.desk.asap.api.ZDPortalAPISDK.getContext;

/**
 * Portal-wide calls: departments, layouts, products, accounts and help center preferences.
 */
public class ZDPortalAPI {

    public static void getDepartments(ZDPortalCallback.DepartmensCallback callback, HashMap<String, String> params) {
        // getContext() returns the context stored at SDK setup, so these calls rely on that setup
        // having run.
        DeskBaseAPIRepository.getInstance(getContext()).getDepartments(callback, params);
    }

    public static void getLayouts(ZDPortalCallback.LayoutsCallback callback, HashMap<String, String> params) {
        DeskBaseAPIRepository.getInstance(getContext()).getLayouts(callback, params);
    }

    /**
     * Product calls go to DeskTicketsAPIRepository; departments, layouts, accounts and preferences
     * use DeskBaseAPIRepository.
     */
    public static void getProductsList(ZDPortalCallback.ProductsCallback callback, HashMap<String, String> params) {
        DeskTicketsAPIRepository.getInstance(getContext()).getProductsList(callback, params);
    }

    public static void searchProducts(ZDPortalCallback.ProductsCallback callback, HashMap<String, String> params) {
        DeskTicketsAPIRepository.getInstance(getContext()).searchProducts(callback, params);
    }

    public static void getAccounts(ZDPortalCallback.AccountsCallback callback, HashMap<String, String> params) {
        DeskBaseAPIRepository.getInstance(getContext()).getAccounts(callback, params);
    }

    public static void getHelpCenterPreferences(ZDPortalCallback.HCPrefCallback callback, HashMap<String, String> params) {
        // Maps to the repository's getHCPref; the callback gets HCPreferences through
        // onHCPrefDownloaded.
        DeskBaseAPIRepository.getInstance(getContext()).getHCPref(callback, params);
    }
}
