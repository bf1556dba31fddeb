/*
 * Keeps one Room database for the SDK and wraps its portal-user and token DAOs. getInstance must
 * run first because it builds the static database that every other method uses. It also moves the
 * legacy token from shared preferences into the database and keeps stored scope strings in one
 * normalized form.
 */
package com.zoho.accounts.clientframework;

import android.content.Context;

import androidx.room.Room;

import com.zoho.accounts.clientframework.database.AppDatabase;
import com.zoho.accounts.clientframework.database.PortalUser;
import com.zoho.accounts.clientframework.database.TokenTable;
import com.zoho.accounts.clientframework.prefutil.NewSharedPref;

import java.util.Arrays;
import java.util.TreeSet;

public class DBHelper {

    private static DBHelper sInstance;
    private static AppDatabase mDb;
    private static final String DB_NAME = "iam-client-portal-oauthlib.db";
    private static final Object LOCK = new Object();


    private static void createDb(Context context) {
        // allowMainThreadQueries lets these DAO calls run on the UI thread. On a schema version
        // change with no migration, fallbackToDestructiveMigration drops and recreates the tables,
        // so stored users and tokens are lost.
        mDb = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME).allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    /**
     * The database is built before sInstance is assigned, so any instance returned already has mDb
     * set.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    createDb(context);
                    sInstance = new DBHelper();
                }
            }
        }
        return sInstance;
    }

    public void insertPortalUser(PortalUser user) {
        mDb.portalDao().insert(user);
    }

    public void insertToken(TokenTable token) {
        mDb.tokenDao().insert(token);
    }

    public void deletePortalUser(String clientId) {
        mDb.portalDao().delete(clientId);
    }

    public void deleteToken(TokenTable token) {
        mDb.tokenDao().delete(token);
    }

    public PortalUser getPortalUser(String clientId) {
        return mDb.portalDao().get(clientId);
    }

    public TokenTable getToken(String clientId) {
        return mDb.tokenDao().get(clientId);
    }

    /**
     * Copies the client id, secret and portal id from the SDK into a PortalUser row. It then reads
     * the legacy token saved under the portal id and copies its fields into a TokenTable row.
     */
    public void migrateLegacyData(Context context, IAMClientSDK clientSDK) {
        try {
            PortalUser portalUser = new PortalUser();
            portalUser.setClientId(clientSDK.getClientID());
            portalUser.setClientSecret(clientSDK.getClientSecret());
            portalUser.setPortalId(clientSDK.getPortalID());
            // The portal row is inserted before the token is read, so a later failure leaves this
            // row in place while the flag is set to false.
            mDb.portalDao().insert(portalUser);

            String legacyToken = new NewSharedPref(context).getFromStoredPref("com.zoho.accounts.data." + clientSDK.getPortalID(), null);
            IAMOAuth2Token iamOAuth2Token = new IAMOAuth2Token(legacyToken);
            TokenTable tokenTable = new TokenTable();
            tokenTable.token = iamOAuth2Token.getAuthToken();
            tokenTable.refreshToken = iamOAuth2Token.getRefreshToken();
            tokenTable.scopes = iamOAuth2Token.getScopes();
            tokenTable.expiry = iamOAuth2Token.getValidUpto();
            tokenTable.portalId = clientSDK.getPortalID();
            tokenTable.tokenType = iamOAuth2Token.getType();
            mDb.tokenDao().insert(tokenTable);
            new NewSharedPref(context).setBooleanIntoStoredPref("migration_finished", true);
        } catch (Exception e) {
            // Any exception, including a missing or unreadable legacy token, records the migration
            // as not finished.
            new NewSharedPref(context).setBooleanIntoStoredPref("migration_finished", false);
        }
    }

    public void updateEnhancedVersion(String oldVersion, int enhanceVersion) {
        // Reads the row by the given key, sets enhancedVersion and writes the whole row back.
        TokenTable tokenTable = mDb.tokenDao().get(oldVersion);
        tokenTable.enhancedVersion = enhanceVersion;
        mDb.tokenDao().update(tokenTable);
    }

    /**
     * Comma lists are split, deduplicated and sorted before lowercasing, so with "b,A,b" the set
     * is {A, b}, joined as ",A,b", trimmed to "A,b", and returned as "a,b". A value without commas
     * is only lowercased.
     */
    public static  String normalizeScopes(String scope) {
        if (scope != null && scope.contains(",")) {
            StringBuilder scopeBuilder = new StringBuilder();
            TreeSet<String> set = new TreeSet<>();
            set.addAll(Arrays.asList(scope.split(",")));
            for (String str : set) {
                scopeBuilder.append(",").append(str);
            }
            scope = scopeBuilder.toString().substring(1);
        }
        return scope.toLowerCase();
    }

    public void updateToken(String clientID,String scope,String token,long exp){
        mDb.tokenDao().update(clientID, scope, token, exp);
    }

    public void updateScopes(String tokenId, String scope) {
        TokenTable tokenTable = mDb.tokenDao().get(tokenId);
        // If no row matches tokenId, nothing is changed.
        if (tokenTable != null) {
            tokenTable.scopes = normalizeScopes(scope);
            mDb.tokenDao().update(tokenTable);
        }
    }
}
