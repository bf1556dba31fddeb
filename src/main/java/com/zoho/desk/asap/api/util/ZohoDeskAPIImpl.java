/*
 * Holds shared run-time state in one application-scoped object whose constructor also creates the
 * network response cache. initDesk deletes old preference files and hands the credentials to
 * DeskBaseAPIRepository, and checkAndSyncASAPConfig turns that repository's answer into callbacks.
 * Tokens come from IAMClientSDK, gated by the stored and IAMClientSDK sign-in flags. Modules
 * register listeners in three lists, and sign-in, sign-out and init success are broadcast to them.
 * getInstance(Context) must run before the no-argument getInstance or the init Retrofit factory is
 * used.
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;
import android.text.TextUtils;

import com.zoho.accounts.clientframework.IAMClientSDK;
import com.zoho.accounts.clientframework.IAMErrorCodes;
import com.zoho.accounts.clientframework.IAMToken;
import com.zoho.accounts.clientframework.IAMTokenCallback;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoNetworkProvider;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;
import retrofit2.Call;

/**
 * SDK state shared by the modules: the portal domain, the signed-in user's token through IAM, and
 * the contracts the modules register to hear of sign-in, init and data clearing.
 */
public class ZohoDeskAPIImpl {
    /**
     * A 10 MiB cap for the OkHttp cache, which drops older entries once it is full.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    private static ZohoDeskAPIImpl instance;
    public Context context;
    private final ZohoDeskPrefUtil prefUtil;
    /**
     * Plain lists: a contract registered twice is called twice, and this class removes none.
     */
    private final List<APIProviderContract.AuthenticationContract> authenticationContracts = new ArrayList<>();
    private final List<APIProviderContract.ClearDataContract> clearDataContracts = new ArrayList<>();
    private final List<APIProviderContract.InitDataContract> initDataContracts = new ArrayList<>();

    private ZohoDeskAPIImpl(Context context) {
        this.context = context.getApplicationContext();
        prefUtil = ZohoDeskPrefUtil.getInstance(this.context);
        // Sets the static cache that every builder made after this point picks up.
        ZohoNetworkProvider.cache = new Cache(ZohoDeskFilesUtil.getNetworkCacheDir(this.context), CACHE_SIZE);
    }

    public static ZohoDeskAPIImpl getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskAPIImpl(context);
        }
        return instance;
    }

    /**
     * The instance made by an earlier getInstance(Context), or null before the SDK is set up.
     */
    public static ZohoDeskAPIImpl getInstance() {
        return instance;
    }

    /**
     * The portal's base URL, ending with "/": the one initDesk stored, else the US data centre.
     */
    public static String getDomainFromResponse(Context context) {
        String domain = ZohoDeskPrefUtil.getInstance(context).getDeskDomain();
        return TextUtils.isEmpty(domain) ? APIProviderConstants.DESK_DOMAIN_US : domain;
    }

    public void initDesk(long orgId, String appId) {
        ZohoDeskFilesUtil.deleteOldSharedPreferences(context);
        DeskBaseAPIRepository.getInstance(context).checkAndInit(orgId, appId);
    }

    /**
     * Reports success straight away when the configuration is stored, otherwise fetches it first.
     */
    public void checkAndSyncASAPConfig(ZDPortalCallback.ASAPSyncCallback callback) {
        // There are three kinds of answer. A String means the configuration is already stored, and
        // a Call means it must be fetched. Anything else is taken to be the ZDPortalException to
        // report.
        Object response = DeskBaseAPIRepository.getInstance(context).getASAPConfigData();
        if (response instanceof String) {
            callback.onASAPSyncSuccess();
        } else if (response instanceof Call) {
            // serverHitNeeded fires before the request is enqueued, so the caller learns of the
            // wait before either outcome.
            callback.serverHitNeeded();
            ((Call) response).enqueue(new DeskInitAPICallback(context) {
                @Override
                public void initSuccess() {
                    callback.onASAPSyncSuccess();
                }

                @Override
                public void initFailure(ZDPortalException exception) {
                    callback.onException(exception);
                }
            });
        } else {
            callback.onException((ZDPortalException) response);
        }
    }

    public boolean isIAMLoggedIn() {
        return IAMClientSDK.getInstance(context).isUserSignedIn();
    }

    public boolean isLoggedInAfterScopeEnhanced() {
        // False when the flag was never written, as on a fresh install or after clearPreference.
        return prefUtil.getPrefs().getBoolean(APIProviderConstants.PREF_KEY_LOGGED_IN_AFTER_MIGRATION, false);
    }

    public void startOAuthToken(IAMTokenCallback callback) {
        IAMClientSDK.getInstance(context).getToken(callback);
    }

    public void getToken(ZDPortalCallback.ZDPortalTokenCallback callback) {
        // Rejects with 403 only when both the stored sign-in flag and IAMClientSDK report signed
        // out. Either one alone is enough to go on and ask IAMClientSDK for a token.
        if (!prefUtil.isUserSignedIn() && !isIAMLoggedIn()) {
            callback.onException(new ZDPortalException(403, "Un Authenticated"));
            return;
        }
        startOAuthToken(new IAMTokenCallback() {
            @Override
            public void onTokenFetchComplete(IAMToken token) {
                callback.onTokenSuccess(token.getToken());
            }

            @Override
            public void onTokenFetchFailed(IAMErrorCodes errorCodes) {
                // Failures also map to 403, with the error code's description as the message.
                callback.onException(new ZDPortalException(403, errorCodes.getDescription()));
            }

            @Override
            public void onTokenFetchInitiated() {
            }
        });
    }

    public void registerAuthenticationContract(APIProviderContract.AuthenticationContract contract) {
        authenticationContracts.add(contract);
    }

    public void registerClearDataContract(APIProviderContract.ClearDataContract contract) {
        clearDataContracts.add(contract);
    }

    public void registerInitDataContract(APIProviderContract.InitDataContract contract) {
        initDataContracts.add(contract);
    }

    /**
     * Tells every module to drop its data; signIn tells the sign-in contracts instead.
     */
    public void triggerCleardataContract(Context context, boolean signIn) {
        // One flag picks between the two lists: a sign-in does not clear data, and a sign-out does
        // not announce a sign-in.
        if (signIn) {
            for (APIProviderContract.AuthenticationContract contract : authenticationContracts) {
                contract.signInSuccess(context);
            }
        } else {
            for (APIProviderContract.ClearDataContract contract : clearDataContracts) {
                contract.clearData(context);
            }
        }
    }

    public void triggerInitSuccDataContract() {
        for (APIProviderContract.InitDataContract contract : initDataContracts) {
            contract.initSuccess(context);
        }
    }

    /**
     * Signs the user out: IAM drops its token, the stored user goes and the modules clear their data.
     */
    public void removeUser() {
        // Order matters: the modules are told to clear only after prefUtil.removeUser, whose apply
        // updates memory at once, so isUserSignedIn is already false when they run.
        IAMClientSDK.getInstance(context).logout();
        prefUtil.removeUser();
        triggerCleardataContract(context, false);
    }

    public static void checkAndClearNetworkCache() {
        if (ZohoNetworkProvider.cache != null) {
            try {
                // An IOException here is caught and not reported to the caller.
                ZohoNetworkProvider.cache.evictAll();
            } catch (IOException ignored) {
            }
        }
    }

    public static void deleteDir(File dir) {
        // listFiles is null for a plain file or an unreadable directory, so such an entry is
        // simply deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children go first because File.delete removes a directory only when it is empty.
                // For example, a/b/c.txt is deleted as c.txt, then b, then a.
                deleteDir(file);
            }
        }
        dir.delete();
    }
}
