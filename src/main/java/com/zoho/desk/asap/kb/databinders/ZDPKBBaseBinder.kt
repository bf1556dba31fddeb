/*
 * Shared base for knowledge-base list screens that tracks the selected article and the locale the
 * list was loaded in. It adds a language menu to the top bar and fills the navigation bundles for
 * opening an article or the language picker. On initialize it compares the stored locale with the
 * current one and resets paging when they differ. setSearchCategory picks the search category from
 * the configured search scope.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.kb.ZDPortalKB
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.utils.KBUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import java.util.ArrayList

/**
 * By default latestLocale is the locale KBUtil reports at construction, so a first initialize
 * finds no change.
 */
abstract class ZDPKBBaseBinder(var c: Context, var latestLocale: String = KBUtil.getInstance().getLocaleToSend(c)) : ZDPortalListBinder(c, ZDPCommonConstants.KB_ID) {

    var selectedArticle: KBArticleEntity? = null
    /**
     * Set to true when initialize detects a new locale; nothing in this class resets it.
     */
    var isLocaleChanged = false

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // The base initialize runs first. If the locale has changed since the last load, cached
        // rows are cleared and fromIdx is set back to 1, so the list reloads from the start.
        if (latestLocale != KBUtil.getInstance().getLocaleToSend(context)) {
            latestLocale = KBUtil.getInstance().getLocaleToSend(context)
            currentListData.clear()
            fromIdx = 1
            isLocaleChanged = true
        }

    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // The base entries are bound first. The same list is then passed to KBUtil's language-menu
        // binder and returned.
        super.bindTopNavigation(items)
        KBUtil.getInstance().bindChangeLangMenu(context, items)
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        when (actionKey) {
            "onLangChoserClick" -> {
                // The language chooser is handled here without calling the base action; every
                // other key goes to the base.
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add()
                        .passData(getBundle(actionKey)).build()
                )
            }
            else -> {
                super.doPerform(actionKey, data)
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val args = super.getBundle(actionKey);
        when (actionKey) {
            "openArticleDetail" -> {
                // isHideSideMenu is always put. The article fields are added only when an article
                // is selected.
                args.putBoolean("isHideSideMenu", isHideSideMenu)
                selectedArticle?.let { articleEntity ->
                    args.putString("articleId", articleEntity.id)
                    args.putString("categoryName", screenTitle)
                    args.putString("articleTitle", articleEntity.title)
                }
            }
            "onLangChoserClick" -> {
                // The picker receives the locale fields, plus the locale currently being sent as
                // its selected value.
                args.putString(
                    "menuData",
                    KBUtil.getInstance().getLocaleFields(context)
                )
                args.putString(
                    "selectedValues",
                    KBUtil.getInstance().getLocaleToSend(context)
                )
            }
        }

        return args
    }


    fun setSearchCategory(rootCategoryId: String?, categoryId: String?) {
        // GLOABAL clears the category. CATEGORY and SECTION set it only when the matching id is
        // non-null, and otherwise the old value stays. For example, SECTION with a null categoryId
        // keeps the previous category.
        when (KBUtil.getInstance().getSearchScope(context)) {
            ZDPortalKB.SearchScope.GLOABAL -> {
                currentKBSearchCategory = null
            }
            ZDPortalKB.SearchScope.CATEGORY -> {
                rootCategoryId?.let {
                    currentKBSearchCategory = rootCategoryId
                }
            }
            ZDPortalKB.SearchScope.SECTION -> {
                categoryId?.let {
                    currentKBSearchCategory = categoryId
                }
            }
            else -> {
            }
        }
    }

}
