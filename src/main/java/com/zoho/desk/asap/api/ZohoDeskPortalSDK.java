/*
 * Stores the portal domain in ZohoDeskPrefUtil before ZohoDeskAPIImpl starts init, because
 * getDomainFromResponse reads it from there when the init service is built.
 */
package com.zoho.desk.asap.api;

import android.content.Context;
import android.util.Log;

import com.zoho.desk.asap.api.util.APIProviderConstants;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;

/**
 * Entry point of the help-desk SDK: initDesk keeps the org id, app id and the data centre's
 * domain (or the zohodesk.url setting) and fetches the portal configuration.
 */
public class ZohoDeskPortalSDK {
    private static ZohoDeskPortalSDK instance;
    private final Context context;

    public enum DataCenter {
        US(APIProviderConstants.DESK_DOMAIN_US), IN(APIProviderConstants.DESK_DOMAIN_IN),
        AU(APIProviderConstants.DESK_DOMAIN_AU), EU(APIProviderConstants.DESK_DOMAIN_EU),
        JP(APIProviderConstants.DESK_DOMAIN_JP), CN(APIProviderConstants.DESK_DOMAIN_CN);

        private final String domain;

        DataCenter(String domain) {
            this.domain = domain;
        }

        public String getDomain() {
            return domain;
        }
    }

    private ZohoDeskPortalSDK(Context context) {
        // The application context is kept so this process-wide object holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later arguments are ignored.
     */
    public static ZohoDeskPortalSDK getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskPortalSDK(context);
        }
        return instance;
    }

    public void initDesk(long orgId, String appId, DataCenter dataCenter) {
        // A zohodesk.url system property, when set, takes the place of the data centre's domain.
        String domain = System.getProperty("zohodesk.url", dataCenter.getDomain());
        // Retrofit rejects a base URL without a trailing slash, so one is added when missing: "x"
        // is stored as "x/", while "x/" stays as it is.
        ZohoDeskPrefUtil.getInstance(context).setDeskDomain(domain.endsWith("/") ? domain : domain + "/");
        ZohoDeskAPIImpl.getInstance(context).initDesk(orgId, appId);
    }

    public boolean isUserSignedIn() {
        return ZohoDeskPrefUtil.getInstance(context).isUserSignedIn();
    }

    public static class Logger {
        private static final String TAG = "ZohoDeskPortalSDK";

        public static void checkAndLogMessage(String message) {
            // String.valueOf turns a null message into the text "null".
            Log.d(TAG, String.valueOf(message));
        }
    }
}
