/*
 * Wraps one private SharedPreferences file in a process-wide object, with a typed getter and
 * setter per key. Writes use apply, so reads in the same process see them at once while the disk
 * write happens in the background. setDeskKey copies a whole ASAPConfiguration in one edit, and
 * the narrower save methods rewrite parts of it. checkAndSaveAppCredentials wipes everything when
 * the org or app changes. Getters fall back to empty strings, false, -1 or 0 when a key is
 * missing.
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.response.ASAPConfiguration;
import com.zoho.desk.asap.api.response.ASAPLocale;
import com.zoho.desk.asap.api.response.DeskUserProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zoho.desk.asap.api.util.APIProviderConstants.*;

/**
 * The SDK's stored state in the "ZohoDeskASAPSDK" preferences: app credentials, the portal
 * configuration that init fetches, and the signed-in user.
 */
public class ZohoDeskPrefUtil {
    /**
     * This key is defined here; every other key comes from APIProviderConstants through the static
     * import.
     */
    private static final String PREF_KEY_DESK_KEY = "deskKey";
    private static ZohoDeskPrefUtil instance;
    private final SharedPreferences prefs;
    /**
     * Turns the locale list into JSON in setDeskKey and back in getLocales.
     */
    private final Gson gson = new Gson();

    private ZohoDeskPrefUtil(Context context) {
        // The application context ties the file to the app rather than to the caller, and
        // MODE_PRIVATE limits it to this app.
        prefs = context.getApplicationContext().getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static ZohoDeskPrefUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskPrefUtil(context);
        }
        return instance;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Each call gives a new editor; its changes take effect only when the caller applies or
     * commits it.
     */
    public SharedPreferences.Editor getPrefEditor() {
        return prefs.edit();
    }

    /**
     * Other credentials than the stored ones drop the stored configuration, so init fetches it anew.
     */
    public void checkAndSaveAppCredentials(long orgId, String appId) {
        // Before anything is saved, getOrgId is -1, so a first call with any other id takes this
        // branch: stored -1 against, say, 42 differ. TextUtils.equals treats two nulls as equal.
        if (orgId != getOrgId() || !TextUtils.equals(appId, getAppId())) {
            // The domain is read before clearing and written back afterwards, because
            // clearPreference would otherwise erase the value set through setDeskDomain.
            String domain = getDeskDomain();
            clearPreference();
            // Separate apply calls take effect in call order, so this put lands after the clear
            // and survives it.
            prefs.edit().putString(PREF_KEY_DESK_DOMAIN, domain).apply();
            // Saved last, so the new ids are what getOrgId and getAppId compare against next time.
            saveAppData(orgId, appId);
        }
    }

    public void saveAppData(long orgId, String appId) {
        prefs.edit().putLong(PREF_KEY_ORG_ID, orgId).putString(PREF_KEY_APP_ID, appId).apply();
    }

    public long getOrgId() {
        return prefs.getLong(PREF_KEY_ORG_ID, -1L);
    }

    public String getAppId() {
        return prefs.getString(PREF_KEY_APP_ID, "");
    }

    public String getDeskDomain() {
        // Empty until setDeskDomain runs; getDomainFromResponse then falls back to the US domain.
        return prefs.getString(PREF_KEY_DESK_DOMAIN, "");
    }

    public void setDeskDomain(String domain) {
        prefs.edit().putString(PREF_KEY_DESK_DOMAIN, domain).apply();
    }

    public String getDeskKey() {
        return prefs.getString(PREF_KEY_DESK_KEY, "");
    }

    /**
     * Stores the configuration the init call returned and marks the init fetch done.
     */
    public void setDeskKey(ASAPConfiguration config) {
        // One editor and one apply, so the configuration and the done flag reach memory together.
        // Under SharedPreferences rules a null string removes its key, so a value missing from the
        // response leaves that getter on its default.
        prefs.edit().putString(PREF_KEY_DESK_KEY, config.getDeskKey())
                .putString(PREF_KEY_HC_ID, config.getHcId())
                .putString(PREF_KEY_DEPARTMENT_ID, config.getDepartmentId())
                .putString(PREF_KEY_KB_CATEGORY_ID, config.getKbCategoryId())
                .putString(PREF_KEY_KB_ROOT_CATEGORY_IDS, TextUtils.join(",", config.getKbRootCategIds()))
                .putString(PREF_KEY_COMMUNITY_CATEGORY_ID, config.getCommunityCategoryId())
                .putString(PREF_KEY_CHAT_APP_KEY, config.getChatAppKey())
                .putString(PREF_KEY_CHAT_ACCESS_KEY, config.getChatAccessKey())
                .putString(PREF_KEY_LOCALES, gson.toJson(config.getLocales()))
                .putString(PREF_KEY_PRIMARY_LOCALE, config.getPrimaryLocale())
                .putString(PREF_KEY_SEARCH_SCOPE, config.getSearchScope())
                .putString(PREF_KEY_KB_ARTICLE_CSS_VERSION, config.getKbArticleCSSVersion())
                .putBoolean(PREF_KEY_IS_KB_VISISBLE, config.isKbVisible())
                .putBoolean(PREF_KEY_IS_COMMUNITY_VISISBLE, config.isForumVisible())
                .putBoolean(PREF_KEY_IS_HELPCENTER_PUBLIC, config.isHelpcenterPublic())
                .putBoolean(PREF_KEY_IS_LIVE_CHAT_ENABLED, config.isLiveChatEnabled())
                .putBoolean(PREF_KEY_IS_TAGS_VISIBLE, config.isTagsVisible())
                .putBoolean(PREF_KEY_IS_ZIA_BOT_ENABLED, config.isZiaEnabled())
                .putBoolean(PREF_KEY_IS_ZIA_GUIDE_ENABLED, config.isGcEnabled())
                .putBoolean(PREF_KEY_SHOW_SUBMIT_TICKET_FOR_GUEST, config.getShowSubmitTicketForGuest())
                .putString(PREF_KEY_SHOW_FEEDBACK_FORM_ON_DISLIKE, config.getShowFeedbackFormOnDislike())
                .putBoolean(PREF_KEY_IS_SECONDARY_TICKETS_ENABLED, config.isSecondaryTicketsEnabled())
                .putBoolean(PREF_KEY_IS_TEAM_TICKETS_ENABLED, config.isTeamTicketsEnabled())
                .putBoolean(PREF_KEY_IS_INIT_FETCH_DONE, true)
                .apply();
    }

    public boolean isInitFetchDone() {
        return prefs.getBoolean(PREF_KEY_IS_INIT_FETCH_DONE, false);
    }

    /**
     * An overload with the getter's name that writes the flag. Passing false makes isInitFetchDone
     * report false until setDeskKey or this method sets it again.
     */
    public void isInitFetchDone(boolean done) {
        prefs.edit().putBoolean(PREF_KEY_IS_INIT_FETCH_DONE, done).apply();
    }

    /**
     * Rewrites four of the values setDeskKey stores and leaves the rest as they are.
     */
    public void saveHelpCenterPreferences(boolean isKbVisible, boolean isForumVisible, boolean isHelpcenterPublic, String cssVersion) {
        prefs.edit().putBoolean(PREF_KEY_IS_KB_VISISBLE, isKbVisible).putBoolean(PREF_KEY_IS_COMMUNITY_VISISBLE, isForumVisible)
                .putBoolean(PREF_KEY_IS_HELPCENTER_PUBLIC, isHelpcenterPublic).putString(PREF_KEY_KB_ARTICLE_CSS_VERSION, cssVersion).apply();
    }

    public void saveSingleDeptDetails(String departmentId, String kbCategoryId, String communityCategoryId) {
        prefs.edit().putString(PREF_KEY_DEPARTMENT_ID, departmentId).putString(PREF_KEY_KB_CATEGORY_ID, kbCategoryId)
                .putString(PREF_KEY_COMMUNITY_CATEGORY_ID, communityCategoryId).apply();
    }

    public void saveChatKeys(String chatAppKey, String accessKey) {
        prefs.edit().putString(PREF_KEY_CHAT_APP_KEY, chatAppKey).putString(PREF_KEY_CHAT_ACCESS_KEY, accessKey).apply();
    }

    public void savePushDetails(boolean isAllowed, boolean isRegistered, String insId, String fcmToken) {
        prefs.edit().putBoolean(PREF_KEY_IS_PUSH_ALLOWED, isAllowed).putBoolean(PREF_KEY_IS_PUSH_REGISTERED, isRegistered)
                .putString(PREF_KEY_INS_ID, insId).putString(PREF_KEY_FCM_TOKEN, fcmToken).apply();
    }

    /**
     * Sets the signed-in flag from the argument, unlike setUserPref, which always sets it to true.
     */
    public void saveUserDetails(String timeZone, String userId, String emailAddress, boolean isUserSignedIn) {
        prefs.edit().putString(PREF_KEY_USER_TIMEZONE, timeZone).putString(PREF_KEY_USER_ID, userId)
                .putString(PREF_KEY_EMAIL_ADDRESS, emailAddress).putBoolean(PREF_KEY_IS_USER_SIGNED_IN, isUserSignedIn).apply();
    }

    public void setUserPref(DeskUserProfile profile) {
        prefs.edit().putString(PREF_KEY_USER_ID, profile.getId()).putString(PREF_KEY_USER_NAME, profile.getName())
                .putString(PREF_KEY_EMAIL_ADDRESS, profile.getEmailId()).putString(PREF_KEY_USER_PHOTO_URL, profile.getPhotoURL())
                .putString(PREF_KEY_USER_TIMEZONE, profile.getTimeZone()).putString(PREF_KEY_USER_PHONE, profile.getPhone())
                .putString(PREF_KEY_USER_MOBILE, profile.getMobile()).putBoolean(PREF_KEY_IS_USER_SIGNED_IN, true).apply();
    }

    public void removeUser() {
        // Removes the profile keys setUserPref writes and sets the flag to false; app credentials,
        // configuration and push details remain.
        prefs.edit().remove(PREF_KEY_USER_ID).remove(PREF_KEY_USER_NAME).remove(PREF_KEY_EMAIL_ADDRESS)
                .remove(PREF_KEY_USER_PHOTO_URL).remove(PREF_KEY_USER_TIMEZONE).remove(PREF_KEY_USER_PHONE)
                .remove(PREF_KEY_USER_MOBILE).putBoolean(PREF_KEY_IS_USER_SIGNED_IN, false).apply();
    }

    public void clearPreference() {
        // Empties the whole file, including credentials, domain, configuration and user;
        // checkAndSaveAppCredentials restores the domain itself.
        prefs.edit().clear().apply();
    }

    public String getUserTimeZone() {
        return prefs.getString(PREF_KEY_USER_TIMEZONE, "");
    }

    public boolean isUserSignedIn() {
        return prefs.getBoolean(PREF_KEY_IS_USER_SIGNED_IN, false);
    }

    public String getHCId() {
        return prefs.getString(PREF_KEY_HC_ID, "");
    }

    public String getDepartmentId() {
        return prefs.getString(PREF_KEY_DEPARTMENT_ID, "");
    }

    public String getCommunityCategoryId() {
        return prefs.getString(PREF_KEY_COMMUNITY_CATEGORY_ID, "");
    }

    /**
     * The KB root categories the portal allows, or null when none are configured.
     */
    public List<String> getKBRootCategIds() {
        String ids = prefs.getString(PREF_KEY_KB_ROOT_CATEGORY_IDS, "");
        // Splits on commas, so "7,9" gives ["7", "9"]. It is copied into a new ArrayList because
        // Arrays.asList is fixed-size and callers may need to change the list.
        return TextUtils.isEmpty(ids) ? null : new ArrayList<>(Arrays.asList(ids.split(",")));
    }

    public ArrayList<ASAPLocale> getLocales() {
        // Defaults to "[]", so a missing key parses to an empty list.
        ArrayList<ASAPLocale> locales = gson.fromJson(prefs.getString(PREF_KEY_LOCALES, "[]"), new TypeToken<ArrayList<ASAPLocale>>() { }.getType());
        // Gson gives null for the JSON text null, so callers still get a list.
        return locales == null ? new ArrayList<>() : locales;
    }

    public String getPrimaryLocale() {
        return prefs.getString(PREF_KEY_PRIMARY_LOCALE, "");
    }

    public String getSearchScope() {
        return prefs.getString(PREF_KEY_SEARCH_SCOPE, "");
    }

    public String getKbArticleCSSVersion() {
        return prefs.getString(PREF_KEY_KB_ARTICLE_CSS_VERSION, "");
    }

    public String getCurrentUserID() {
        return prefs.getString(PREF_KEY_USER_ID, "");
    }

    public String getCurrentUserName() {
        return prefs.getString(PREF_KEY_USER_NAME, "");
    }

    public String getCurrentUserEmailID() {
        return prefs.getString(PREF_KEY_EMAIL_ADDRESS, "");
    }

    public String getCurrentUserPhotoURL() {
        return prefs.getString(PREF_KEY_USER_PHOTO_URL, "");
    }

    public long getCacheClearedTime() {
        // 0 until setCacheClearedTime stores a value, and 0 again after clearPreference.
        return prefs.getLong(PREF_KEY_CACHE_CLEARED_TIME, 0L);
    }

    public void setCacheClearedTime(long time) {
        prefs.edit().putLong(PREF_KEY_CACHE_CLEARED_TIME, time).apply();
    }

    public boolean isHelpCenterPublic() {
        return prefs.getBoolean(PREF_KEY_IS_HELPCENTER_PUBLIC, false);
    }

    public boolean isKBVisisble() {
        return prefs.getBoolean(PREF_KEY_IS_KB_VISISBLE, false);
    }

    /**
     * Filled by setDeskKey from ASAPConfiguration.isForumVisible.
     */
    public boolean isForumVisible() {
        return prefs.getBoolean(PREF_KEY_IS_COMMUNITY_VISISBLE, false);
    }

    public boolean isTagsVisible() {
        return prefs.getBoolean(PREF_KEY_IS_TAGS_VISIBLE, false);
    }

    public boolean isZiaBotEnabled() {
        return prefs.getBoolean(PREF_KEY_IS_ZIA_BOT_ENABLED, false);
    }

    public boolean isZiaGuideEnabled() {
        // Filled by setDeskKey from ASAPConfiguration.isGcEnabled.
        return prefs.getBoolean(PREF_KEY_IS_ZIA_GUIDE_ENABLED, false);
    }

    /**
     * Live chat is on when the portal enables it and gave the chat keys.
     */
    public boolean isLiveChatInitiated() {
        // Both must hold: the enabled flag and a non-empty chat app key. The chat access key is
        // not consulted.
        return prefs.getBoolean(PREF_KEY_IS_LIVE_CHAT_ENABLED, false) && !TextUtils.isEmpty(prefs.getString(PREF_KEY_CHAT_APP_KEY, ""));
    }

    public String showFeedbackFormOnDislike() {
        // When no value is stored, including when setDeskKey was given null, the key of
        // ArticleFeedbackFormOnDislike.HIDE is returned.
        return prefs.getString(PREF_KEY_SHOW_FEEDBACK_FORM_ON_DISLIKE, ArticleFeedbackFormOnDislike.HIDE.getKey());
    }

    public boolean showSubmitTicketForGuest() {
        return prefs.getBoolean(PREF_KEY_SHOW_SUBMIT_TICKET_FOR_GUEST, false);
    }

    /**
     * Reads the flag setDeskKey stores from isSecondaryTicketsEnabled.
     */
    public boolean isCCTicketsEnabled() {
        return prefs.getBoolean(PREF_KEY_IS_SECONDARY_TICKETS_ENABLED, false);
    }

    /**
     * Reads the flag setDeskKey stores from isTeamTicketsEnabled.
     */
    public boolean isAccountsTicketsEnabled() {
        return prefs.getBoolean(PREF_KEY_IS_TEAM_TICKETS_ENABLED, false);
    }
}
