/*
 * Shared base for article list binders. It holds the article locale, which is KBUtil's choice for
 * the context unless one is passed in, and the KBAPIRepo instance.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context

import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.asap.kb.utils.KBUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

abstract class ArticlesListBaseBinder(c: Context, var articleLocale : String = KBUtil.getInstance().getLocaleToSend(c)) : ZDPKBBaseBinder(c) {

    var kbRepository = KBAPIRepo.getInstance(c)

    /**
     * After the base handling, every action stores its data as selectedArticle, or null when the
     * data isn't a KBArticleEntity. Only zpShowMoreActionClicked starts navigation.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        selectedArticle = (data as? ZPlatformContentPatternData)?.data as? KBArticleEntity
        if (actionKey == "zpShowMoreActionClicked") {
            navHandler?.startNavigation(ZPlatformNavigationData.Builder().add().passData(getBundle(actionKey)).build())
        }
    }

    /**
     * After the base retry handling, the UI handler is asked to refresh.
     */
    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }
}
