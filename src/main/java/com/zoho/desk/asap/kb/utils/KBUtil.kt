/*
 * Keeps the knowledge-base state in one shared instance: the resolved locale, search scope,
 * display flags and cached popular and recent article maps. getLocaleToSend picks a locale from
 * the app's language settings and the portal's locales, and empties the article caches whenever
 * the result changes. registerForLogout hooks two contracts into ZohoDeskAPIImpl. The clear-data
 * one empties the caches and the in-memory database tables; the init-data one fetches help-center
 * preferences into the visibility flags and SharedPreferences. checkInit reports false until init
 * has been called.
 */
package com.zoho.desk.asap.kb.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalAPI
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.response.HCPrefPreferences
import com.zoho.desk.asap.api.response.HCPreferences
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.kb.R
import com.zoho.desk.asap.kb.ZDPortalKB
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

import java.util.Locale

class KBUtil {

    /**
     * This holds the locale last resolved by getLocaleToSend and is null before its first call.
     * Its previous value is compared with the new one to decide whether the caches are stale.
     */
    var kbLocale:String? = null
    /**
     * Null until setSearchScope is called; until then getSearchScope derives a scope from the
     * stored preference on every call.
     */
    private var searchScope : ZDPortalKB.SearchScope? = null
    private var gson = Gson()
    private var needToHideRelatedArticles = false
    /**
     * Only init sets this, and nothing shown resets it.
     */
    private var isInit = false
    var jsonToLoad = "ASAP_KB.json"
    /**
     * Both maps are emptied when the resolved locale changes and by clearSDKData.
     */
    var popularArticles : HashMap<String, ArrayList<KBArticleEntity>> = hashMapOf()
    var recentArticles : HashMap<String, ArrayList<KBArticleEntity>> = hashMapOf()
    /**
     * Both flags start true and are overwritten by setValuesToPref with server values, or with
     * true when the fetch fails.
     */
    var isArticleTimeVisible = true
    var isArticleAuthorInfoVisible = true
    /**
     * This flag keeps the two contracts from being registered more than once.
     */
    private var isLogoutRegistered = false
    companion object {
        private var kbUtilInstance :KBUtil? =null
        fun getInstance() : KBUtil {
            // On the first call the new instance is stored inside apply before being returned;
            // later calls reuse it.
            return kbUtilInstance ?: KBUtil().apply {
                kbUtilInstance = this
            }
        }
    }

    /**
     * An explicitly set scope wins. Otherwise the stored string is mapped case-sensitively:
     * "section" gives SECTION, while "Section", null or any unknown value gives GLOABAL.
     */
    fun getSearchScope(context: Context?) : ZDPortalKB.SearchScope? {
        searchScope?.let {
            return it
        }
        val searchScopeString = ZohoDeskPrefUtil.getInstance(context).searchScope
        val searchScopeTemp : ZDPortalKB.SearchScope
        searchScopeTemp = when (searchScopeString) {
            "category" -> {
                ZDPortalKB.SearchScope.CATEGORY
            } "section" -> {
                ZDPortalKB.SearchScope.SECTION
            } "global" -> {
                ZDPortalKB.SearchScope.GLOABAL
            } else -> {
                ZDPortalKB.SearchScope.GLOABAL
            }
        }
        return searchScopeTemp
    }

    fun setSearchScope(scope: ZDPortalKB.SearchScope) {
        this.searchScope = scope
    }

    fun changeLoadingJson(newJson : String){
        jsonToLoad = newJson
    }

    fun init(){
        isInit = true
    }


    /**
     * Logs a message when init has not run, but only returns the flag; the caller decides what to
     * do with it.
     */
    fun checkInit() : Boolean{
        if(!isInit){
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal KB SDK is not yet initDesk.")
        }
        return isInit
    }

    /**
     * Each portal locale becomes a field of code, null and name, and the list is serialized with
     * Gson. Null locales yield "[]".
     */
    fun getLocaleFields(c: Context): String {
        val locales = ZohoDeskPrefUtil.getInstance(c).locales
        val fields: MutableList<ZDPActionField> = ArrayList()
        if (locales != null) {
            for (locale in locales) {
                fields.add(
                    ZDPActionField(
                        locale.locale, null,
                        locale.name
                    )
                )
            }
        }
        return gson.toJson(fields)
    }

    /**
     * The stored CSS version is inserted as a path segment of a fixed stylesheet address.
     */
    fun getCSSLinkToLoad(c: Context): String {
        val cssVersion: String = ZohoDeskPrefUtil.getInstance(c).kbArticleCSSVersion
        return "https://css.zohostatic.com/support/$cssVersion/css/zohohc-kb-article-theme.min.css"
    }

    /**
     * The candidate comes from the KB language, then the app language, then the device locale.
     * Only the device case gives two forms, such as "en" and "en-US". The result starts as
     * primaryLocale and is replaced by each matching portal locale, with no break, so the last
     * match in list order wins. For example, primary "fr", locales [fr, en-US] and device en_US
     * give "en-US". If nothing matches, primaryLocale must be non-null or the final !! throws.
     */
    fun getLocaleToSend(context: Context?) : String{
        var currentLang: String
        var currentLangCode: String
        if(!DeskCommonUtil.getInstance().kbLanguage.isNullOrEmpty()) {
            currentLang = DeskCommonUtil.getInstance().kbLanguage
            currentLangCode = DeskCommonUtil.getInstance().kbLanguage
        } else if(!DeskCommonUtil.getInstance().language.isNullOrEmpty()) {
            currentLang = DeskCommonUtil.getInstance().language
            currentLangCode = DeskCommonUtil.getInstance().language
        } else {
            currentLang = Locale.getDefault().language
            currentLangCode = Locale.getDefault()
                .language + "-" + Locale.getDefault().country
        }
        val prefUtil = ZohoDeskPrefUtil.getInstance(context)
        val tempKbLocale = kbLocale
        kbLocale = prefUtil.primaryLocale
        val asapLocales = prefUtil.locales
        if(asapLocales!=null){
            for(locale in asapLocales){
                if(locale.locale == currentLang){
                    kbLocale = currentLang
                } else if(locale.locale == currentLangCode){
                    kbLocale = currentLangCode
                }
            }
        }
        // Cached article lists belong to the previous locale
        if(tempKbLocale != kbLocale){
            popularArticles.clear()
            recentArticles.clear()
        }
        return kbLocale!!
    }

    fun isHideRelatedArticles() = needToHideRelatedArticles

    fun hideRelatedArticles(needToHide: Boolean){
        needToHideRelatedArticles = needToHide
    }

    /**
     * Updates matching items in place and returns the same list. The "zpLanguage" branch calls
     * getLocaleToSend, so binding this menu can also empty the article caches.
     */
    fun bindChangeLangMenu(context: Context, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        items.forEach {
            when(it.key){
                KBConstants.ZDP_VIEW_ID_CHANGE_LANG_MENU -> {
                    it.setImageData(null, DeskCommonUtil.getInstance().getDrawable(context, R.drawable.zdp_ic_arrow_down))
                } "zpLanguageHolder" -> {
                    if(DeskCommonUtil.getInstance()
                            .isLangChooserEnabled(context)
                    ){
                    }
                } "zpLanguage" -> {
                    val currentLocale = getInstance().getLocaleToSend(context)
                    it.setData(
                        ZDPCommonUtil.getInstance(
                            context
                        ).getDisplayLanguage(currentLocale))
                }
            }
        }
        return items
    }

    /**
     * A null pref, which is what the failure path passes, resets both flags and both stored values
     * to true.
     */
    private fun setValuesToPref(context: Context, pref: HCPrefPreferences?) {
        val editor: SharedPreferences.Editor = ZohoDeskPrefUtil.getInstance(context).prefEditor
        (pref?.run {
            this@KBUtil.isArticleTimeVisible = this.isArticleUpdatedTimeVisible
            this@KBUtil.isArticleAuthorInfoVisible = this.isArticleAuthorInfoVisible
            editor.putBoolean(KBConstants.PREF_KEY_IS_ARTICLE_TIME_VISIBLE, this.isArticleUpdatedTimeVisible)
            editor.putBoolean(KBConstants.PREF_KEY_IS_ARTICLE_AUTHOR_INFO_VISIBLE, this.isArticleAuthorInfoVisible)
        } ?: run {

            this@KBUtil.isArticleTimeVisible = true
            this@KBUtil.isArticleAuthorInfoVisible = true
            editor.putBoolean(KBConstants.PREF_KEY_IS_ARTICLE_TIME_VISIBLE, true)
            editor.putBoolean(KBConstants.PREF_KEY_IS_ARTICLE_AUTHOR_INFO_VISIBLE, true)
        })
        editor.apply()
        editor.commit()

    }
    /**
     * Both callbacks end in setValuesToPref, so once the request returns the flags are set, either
     * from the server or to true.
     */
    private fun syncHelpCenterPreferences(context: Context) {
        val paramsMap = java.util.HashMap<String, String>()
        paramsMap["include"] = "PREFERENCES,CONFIGURATIONS"
        ZDPortalAPI.getHelpCenterPreferences(object: ZDPortalCallback.HCPrefCallback {
            override fun onHCPrefDownloaded(preferences: HCPreferences) {
                setValuesToPref(context, preferences.preferences)
            }

            override fun onException(exception: ZDPortalException) {
                setValuesToPref(context, null)
            }

        }, paramsMap)
    }


    fun clearSDKData(context: Context) {
        popularArticles.clear()
        recentArticles.clear()
        DeskKBDatabase.getInMemoryDatabaseDeskKBDatabase(context).run {
            deskKBDAO().deleteKBCategories()
            deskKBArticleDAO().deleteKBArticles()
            deskArticleAttachmentsDAO().deleteArticleAttachments()
        }
    }

    /**
     * Nothing is registered while ZohoDeskAPIImpl has no instance; the flag then stays false, so a
     * later call can register the contracts.
     */
    fun registerForLogout() {
        if (!isLogoutRegistered && ZohoDeskAPIImpl.getInstance() != null) {
            ZohoDeskAPIImpl.getInstance().registerClearDataContract { context ->
                clearSDKData(context)
            }
            ZohoDeskAPIImpl.getInstance().registerInitDataContract { context ->
                syncHelpCenterPreferences(context)
            }
            isLogoutRegistered = true
        }
    }

}
