/*
 * Turns taps on article tag chips into navigation. On zpTagClicked, the tapped chip's data is kept
 * as selectedTag, and navigation starts with the bundle from getBundle. Other action keys are
 * ignored.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.common.databinders.ZDPChipListBaseBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

class ArticleTagsBridge(
    c: Context,
    val categoryId: String?,
    tags: List<String>?
) : ZDPChipListBaseBinder(c, tags) {

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        if (actionKey == "zpTagClicked")  {
            selectedTag = (data as ZPlatformContentPatternData).data as String
            navHandler?.startNavigation(ZPlatformNavigationData.invoke().add().passData(getBundle(actionKey)).build())
        }
    }

    /**
     * Returns an empty Bundle while selectedTag is null; otherwise the bundle carries the tag and
     * categoryId, which may be null.
     */
    override fun getBundle(actionKey: String): Bundle {
        return Bundle().apply {
            selectedTag?.let {
                putString("selectedTag", it)
                putString("categoryId", categoryId)
            }
        }
    }
}
