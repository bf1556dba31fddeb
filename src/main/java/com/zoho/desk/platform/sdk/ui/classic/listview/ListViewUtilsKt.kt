/*
 * Creates list views from a ZPItem according to its list layout type, and binds them by asking the
 * component listener for a nested child, feeding it data looked up by the item's key, then adding
 * it to the parent.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.bindViewData

internal fun ZPlatformUIProto.ZPItem.createListView(context: Context, navigationHandler: ZPlatformOnNavigationHandler, componentListener: ZPlatformComponentListener): View? {
   return when(this.style.listStyle.layoutType){
        // Only the chip layout type gets ChipListItemView; every other layout type gets the
        // dynamic recycler view.
        ZPlatformUIProto.ZPListStyle.ZPListLayoutType.chip -> ChipListItemView(context, this,navigationHandler,componentListener)
        else -> ZPlatformDynamicRecyclerView(context, this, navigationHandler,componentListener)
    }
}

internal fun ZPlatformUIProto.ZPItem.bindListView(parent: ViewGroup, recordId: String, uiData: (String) -> ZPlatformViewData?,componentListener: ZPlatformComponentListener?) {
    (componentListener?.addNestedChild?.invoke(this, null))?.apply {
        if (this is ListItemView){
            val key = this@bindListView.key
            val data = uiData(key)
            // The callback rebinds any data it receives under the same recordId.
            this.bindViewData(key,componentListener,recordId){
                bindData(it,recordId)
            }
            bindData(data,recordId)
            parent.addView(this)
        }
    }
}
