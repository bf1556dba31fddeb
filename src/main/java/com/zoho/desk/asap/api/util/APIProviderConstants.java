/*
 * Holds the string keys, one preference file name, one organization id and the regional Desk base
 * addresses used by the API utilities, with no logic of its own. Several key strings are spelled
 * the same as the literal keys that ZohoDeskFilesUtil reads from its legacy preference file.
 */
package com.zoho.desk.asap.api.util;

public class APIProviderConstants {

    /**
     * Code that stores data under these strings depends on the string value, not the constant
     * name. Renaming a constant is harmless, but editing a value changes which stored entry is
     * found.
     */
    public static final String PREF_KEY_ORG_ID = "orgId";
    public static final String PREF_KEY_APP_ID = "appId";
    public static final String PREF_KEY_HC_ID = "hcId";
    public static final String PREF_KEY_SEARCH_SCOPE = "searchScope";
    public static final String PREF_KEY_INS_ID = "insId";
    public static final String PREF_KEY_CHAT_APP_KEY = "chatAppKey";
    public static final String PREF_KEY_CHAT_ACCESS_KEY = "chatAccessKey";
    public static final String PREF_KEY_FCM_TOKEN = "fcmToken";
    public static final String PREF_KEY_IS_PUSH_REGISTERED = "isPushRegistered";
    public static final String PREF_KEY_IS_PUSH_ALLOWED = "isPushAllowed";
    public static final String PREF_KEY_I18_LABELS_VERSION = "i18_labels_version";
    public static final String PREF_KEY_I18_LABELS_LANGUAGE = "i18_labels_language";
    public static final String PREF_KEY_I18_TIMEZONE_VERSION = "i18_timezone_version";
    public static final String PREF_KEY_I18_TIMEZONE_LANGUAGE = "i18_timezone_language";
    /**
     * The name is used as spelled; the stored key string is "isKbVisible".
     */
    public static final String PREF_KEY_IS_KB_VISISBLE = "isKbVisible";
    public static final String PREF_KEY_IS_INIT_FETCH_DONE = "isInitFetchDone";
    /**
     * The key string is "isForumVisible", which does not follow the constant's name.
     * ZohoDeskFilesUtil reads this same literal for the forum-visibility flag.
     */
    public static final String PREF_KEY_IS_COMMUNITY_VISISBLE = "isForumVisible";
    public static final String PREF_KEY_COMMUNITY_CATEGORY_ID = "communityCategoryId";
    public static final String PREF_KEY_COMMUNITY_DEFAULT_TYPE = "communityDefaultType";
    public static final String PREF_KEY_COMMUNITY_ALLOWED_TYPES = "communityAllowedTypes";
    public static final String PREF_KEY_IS_HELPCENTER_PUBLIC = "isHelpcenterPublic";
    public static final String PREF_KEY_IS_USER_SIGNED_IN = "isUserSignedIn";
    public static final String PREF_KEY_KB_ARTICLE_CSS_VERSION = "kbArticleCSSVersion";
    public static final String PREF_KEY_HELPCENTER_URL = "helpCenterURL";
    public static final String PREF_KEY_USER_PHONE = "phone";
    public static final String PREF_KEY_USER_PHOTO_URL = "photoURL";
    public static final String PREF_KEY_USER_MOBILE = "mobile";
    public static final String PREF_KEY_USER_TIMEZONE = "userTimezone";
    public static final String PREF_KEY_USER_ID = "userId";
    public static final String PREF_KEY_USER_NAME = "userName";
    public static final String PREF_KEY_EMAIL_ADDRESS = "emailAddress";
    public static final String PREF_KEY_DEPARTMENT_ID = "departmentId";
    public static final String PREF_KEY_KB_CATEGORY_ID = "kbCategoryId";
    public static final String PREF_KEY_KB_CATEGORY_IDS = "kbCategoryIds";
    public static final String PREF_KEY_KB_ROOT_CATEGORY_IDS = "kbRootCategIds";
    public static final String PREF_KEY_IS_TEAM_TICKETS_ENABLED = "isTeamTicketsEnabled";
    public static final String PREF_KEY_IS_ZIA_BOT_ENABLED = "isZiaEnabled";
    /**
     * The key string "isGcEnabled" does not match the constant name, so search stored data by the
     * value.
     */
    public static final String PREF_KEY_IS_ZIA_GUIDE_ENABLED = "isGcEnabled";
    public static final String PREF_KEY_LOCALES = "locales";
    public static final String PREF_KEY_PRIMARY_LOCALE = "primaryLocale";
    public static final String PREF_KEY_LOGGED_IN_AFTER_MIGRATION = "logged_in_after_migration";
    /**
     * This is a file name rather than a key. It differs from the legacy
     * "com.zoho.desk.donotaskwhy" file, which ZohoDeskFilesUtil migrates and then deletes.
     */
    public static final String SHARED_PREFERENCE_NAME = "ZohoDeskASAPSDK";
    public static final String PREF_KEY_IS_SECONDARY_TICKETS_ENABLED = "isSecondaryTicketsEnabled";
    public static final String PREF_KEY_SHOW_SUBMIT_TICKET_FOR_GUEST = "showSubmitTicketForGuest";
    public static final String PREF_KEY_CACHE_CLEARED_TIME = "imgClearedTime";
    public static final String PREF_KEY_DESK_DOMAIN = "deskDomain";
    /**
     * The key string is "articleFeedbackFormOnDislike", which is a different key from the
     * "showFeedbackFormOnDislike" used by PREF_KEY_SHOW_FEEDBACK_FORM_ON_DISLIKE.
     */
    public static final String PREF_KEY_IS_KB_FEEDBACK_ANONYMOUS = "articleFeedbackFormOnDislike";
    public static final String PREF_KEY_ASAP_ID = "asapAppId";
    /**
     * The L suffix is required because 60006847101 exceeds the int maximum of 2147483647, so
     * without it the literal would not compile.
     */
    public static final long TNAPP_ORG_ID = 60006847101L;
    public static final String PREF_KEY_CHAT_APP_KEY_WITH_DC = "chatAppKeyWithDC";
    public static final String PREF_KEY_IS_LIVE_CHAT_ENABLED = "isLiveChatEnabled";
    public static final String PREF_KEY_IS_TAGS_VISIBLE = "isTagsVisible";
    public static final String PREF_KEY_SHOW_FEEDBACK_FORM_ON_DISLIKE = "showFeedbackFormOnDislike";

    /**
     * Each base address ends with "/" so that a relative path can be appended directly. Each
     * constant's suffix matches the country or regional domain of its address.
     */
    public static final String DESK_DOMAIN_US = "https://desk.zoho.com/";
    public static final String DESK_DOMAIN_IN = "https://desk.zoho.in/";
    public static final String DESK_DOMAIN_AU = "https://desk.zoho.com.au/";
    public static final String DESK_DOMAIN_EU = "https://desk.zoho.eu/";
    public static final String DESK_DOMAIN_JP = "https://desk.zoho.jp/";
    public static final String DESK_DOMAIN_CN = "https://desk.zoho.com.cn/";


}
