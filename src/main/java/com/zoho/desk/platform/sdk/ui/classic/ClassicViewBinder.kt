/*
 * Builds and binds Android views from ZPItem and ZPSegment descriptions. renderItem dispatches
 * each item to a builder chosen by its type. getIncludedItems and getSegmentIncludedItems decide
 * which children apply, taking them from a shared pattern when one is included. The collect and
 * flatten functions turn that same tree into a flat list of ZPlatformViewData. bindViewDataToViews
 * later pushes such data into the views it finds through their PlatformUiLiveData tags.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.PlatformUIData
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.listview.bindListView
import com.zoho.desk.platform.sdk.ui.classic.listview.createListView
import com.zoho.desk.platform.sdk.ui.classic.mapview.*
import com.zoho.desk.platform.sdk.ui.classic.mapview.MapItemView
import com.zoho.desk.platform.sdk.ui.classic.mapview.*
import com.zoho.desk.platform.sdk.ui.classic.viewpager.addItemView
import com.zoho.desk.platform.sdk.ui.classic.viewpager.addTabLayoutItem
import com.zoho.desk.platform.sdk.ui.classic.views.*
import com.zoho.desk.platform.sdk.ui.classic.views.*
import com.zoho.desk.platform.sdk.ui.classic.views.*
import com.zoho.desk.platform.sdk.ui.classic.views.*
import com.zoho.desk.platform.sdk.ui.classic.views.*
import com.zoho.desk.platform.sdk.ui.classic.views.*
import com.zoho.desk.platform.sdk.ui.classic.views.*
import com.zoho.desk.platform.sdk.ui.classic.views.*
import com.zoho.desk.platform.sdk.ui.classic.views.*
import com.zoho.desk.platform.sdk.ui.classic.views.*
import com.zoho.desk.platform.sdk.ui.classic.views.*
import com.zoho.desk.platform.sdk.ui.classic.views.*
import com.zoho.desk.platform.sdk.ui.classic.views.*
import com.zoho.desk.platform.sdk.ui.util.*
import com.zoho.desk.platform.sdk.util.PlatformLogger
import com.zoho.desk.platform.sdk.ui.classic.views.createSuggestionEditText

internal fun View.findViewByFieldName(fieldName: String): View? {
    // findViewWithTag compares tags with equals, so a view matches only when its tag equals a
    // PlatformUiLiveData built from this key alone.
    return findViewWithTag(PlatformUiLiveData(key = fieldName))
}

internal fun ZPlatformUIProto.ZPItem.createItemView(
    context: Context,
    navigationHandler: ZPlatformOnNavigationHandler?,
    componentListener: ZPlatformComponentListener
): View? {
    // Without a navigation handler no view is built and callers get null.
    val handler = navigationHandler ?: return null
    // Text input and map items get their own builders; every other type, whatever it is, falls
    // through to a list view.
    return when (itemType) {
        ZPlatformUIProto.ZPItemType.textInput ->
            this.createSuggestionEditText(context, handler, componentListener)
        ZPlatformUIProto.ZPItemType.mapView ->
            MapItemView(context, this, handler, componentListener)
        else ->
            this.createListView(context, handler, componentListener)
    }
}

internal fun findViewInParents(key: String, vararg loopingParents: ViewGroup?): View? {
    // Parents are searched in the order given and null ones are skipped, so the first parent that
    // holds the key wins even if a later one also does.
    loopingParents.forEach {
        val item = it?.findViewByFieldName(key)
        if (item != null) return item
    }
    return null
}

private fun ZPlatformUIProto.ZPItem.toViewData(): ZPlatformViewData {
    // Only the key and the hidden flag from the style are carried over; no other style or content
    // is copied.
    return ZPlatformViewData(key).apply {
        isHide = this@toViewData.style.isHide
    }
}

internal fun ZPlatformUIProto.ZPItem.findPatternViewData(patternKey: String?): ZPlatformViewData? {
    // Reads itemsList directly, ignoring any included pattern. A missing or unmatched key falls
    // back to the first child, so items [a, b] with key "c" give a's data; only an empty list
    // gives null.
    val pattern = patternKey?.let { key ->
        itemsList.firstOrNull { child -> child.key == key }
    } ?: itemsList.firstOrNull()

    return pattern?.toViewData()
}

internal fun ZPlatformUIProto.ZPItem.findPatternItem(zPlatformUIData: PlatformUIData?, patternKey: String?): ZPlatformUIProto.ZPItem? {
    val patterns = getIncludedItems(zPlatformUIData)
    // Unlike findPatternViewData, an unmatched key does not fall back to the first pattern: it
    // logs and returns null.
    if(patternKey == null) return patterns.firstOrNull()
    val pattern = patterns.firstOrNull { it.key == patternKey }
    if(pattern == null) PlatformLogger.logDebug("There is no pattern with key $patternKey found in patternsList")
    return pattern
}

internal fun ZPlatformUIProto.ZPSegment.findSegmentPatternItem(zPlatformUIData: PlatformUIData?, patternKey: String? = null): ZPlatformUIProto.ZPItem? {
    val patterns = getSegmentIncludedItems(zPlatformUIData)
    if(patternKey == null) return patterns.firstOrNull()
    val pattern = patterns.firstOrNull { it.key == patternKey }
    if(pattern == null) PlatformLogger.logDebug("There is no pattern with key $patternKey found in patternsList")
    return pattern
}

internal fun ZPlatformUIProto.ZPAction.getActionNavigations(
    zPlatformUIData: PlatformUIData?
): Collection<ZPlatformUIProto.ZPNavigation>? {
    return zPlatformUIData?.getNavigationsByIds(navigationIDsList)
}

internal fun ZPlatformUIProto.ZPItem.getIncludedItems(zPlatformUIData: PlatformUIData?): List<ZPlatformUIProto.ZPItem> {
    // When nullIfEmpty yields null for includePatternId, the item's own children are used without
    // looking anything up.
    val includedPatternId = includePatternId.nullIfEmpty() ?: return itemsList
    // Only stack items take their children from an included pattern
    val patternsForStack = if (itemType == ZPlatformUIProto.ZPItemType.hStack ||
        itemType == ZPlatformUIProto.ZPItemType.vStack ||
        itemType == ZPlatformUIProto.ZPItemType.zStack
    ) {
        // A missing uiData, an unknown pattern or an empty patternsList all yield null here, so
        // the item's own itemsList is used instead.
        zPlatformUIData?.getPattern(includedPatternId)?.patternsList?.takeIf { it.isNotEmpty() }
    } else {
        null
    }
    return patternsForStack ?: itemsList
}

internal fun ZPlatformUIProto.ZPSegment.getSegmentIncludedItems(zPlatformUIData: PlatformUIData?): List<ZPlatformUIProto.ZPItem> {
    // Same rule as getIncludedItems, but a segment takes an included pattern whatever its type.
    val includedPatternId = includePatternId.nullIfEmpty() ?: return patternsList
    return zPlatformUIData?.getPattern(includedPatternId)?.patternsList?.takeIf { it.isNotEmpty() }
        ?: patternsList
}

internal fun ZPlatformUIProto.ZPItem.renderItem(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    // hStack and rightBarButton share one builder, as do leftBarButton and iconView. Each builder
    // is handed the parent, the record id and the uiData lookup.
    when (itemType) {
        ZPlatformUIProto.ZPItemType.hStack,
        ZPlatformUIProto.ZPItemType.rightBarButton ->
            this.renderItemGroup(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.vStack ->
            this.createGroup(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.zStack ->
            this.buildConstraintItem(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.label ->
            createLabel(this, parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.button ->
            this.addButtonItem(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.separatorView ->
            this.createSeparator(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.leftBarButton,
        ZPlatformUIProto.ZPItemType.iconView ->
            this.addImageItem(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.imageView ->
            createImageView(this, parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.webView ->
            this.bindWebViewItem(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.textInput ->
            this.addInputView(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.textView ->
            this.createEditText(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.checkBoxView ->
            this.addCheckBoxItem(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.tabLayoutViewPager ->
            this.addItemView(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.tabView ->
            this.addTabLayoutItem(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.progressView ->
            this.createProgressBar(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.loader ->
            createProgressIndicator(this, parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.materialTextInput ->
            this.createTextInput(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.scrollView ->
            this.createScrollView(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.listView ->
            this.bindListView(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.mapView ->
            this.bindMapComponent(parent, recordId, uiData, componentListener)
        ZPlatformUIProto.ZPItemType.mapAccessoryView ->
            this.bindAccessory(parent, recordId, uiData, componentListener)
        else ->
            // Unsupported item types are shown as a plain label naming the type and key
            parent.addView(TextView(parent.context).apply {
                // For example, an unsupported item with key "x" shows its type name followed by
                // "-x".
                text = this@renderItem.itemType.toString() + "-" + this@renderItem.key
            })
    }
}

fun ZPlatformUIProto.ZPItem.renderItemWithCallback(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?,
    forEachItem: ((ZPlatformUIProto.ZPItem) -> Unit)? = null
) {
    // Renders only the included children, not this item itself; children come from the listener's
    // uiData patterns. The callback runs after each child has been rendered.
    getIncludedItems(componentListener?.uiData).forEach { child ->
        child.renderItem(parent, recordId, uiData, componentListener)
        forEachItem?.invoke(child)
    }
}

fun ZPlatformUIProto.ZPItem.renderItemWithListener(
    parent: ViewGroup,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    // Renders with an empty record id.
    renderItem(parent, "", uiData, componentListener)
}

fun ZPlatformUIProto.ZPItem.renderItemWithActions(
    parent: ViewGroup,
    uiData: (ZPlatformViewData) -> ZPlatformViewData?,
    onClick: ((ZPlatformUIProto.ZPAction, ZPlatformPatternData?) -> Unit)?,
    onDownloadImage: ((String, (GlideUrl, String) -> Unit) -> Unit)?
) {
    renderItem(
        parent, "101", { uiData(ZPlatformViewData(it)) },
        ZPlatformComponentListener(
            onClick = onClick,
            utilityBridge = object : ZPlatformUtilityBridge {
                // When onDownloadImage is null this returns Unit and onCompletion is never
                // invoked, so image loads requested through this bridge get no result.
                override fun downloadImage(photoUrl: String, onCompletion: ((GlideUrl?, String?) -> Unit)) = onDownloadImage?.invoke(photoUrl, onCompletion) ?: Unit
            }
        )
    )
}

internal fun bindViewDataToViews(wrapper: Array<ViewGroup?>, viewDataList: List<ZPlatformViewData>) {
    // Unlike findViewInParents, every non-null parent is searched, so a key present in several
    // parents is posted to each. Views whose tag is not a PlatformUiLiveData, or whose postValue
    // is null, are skipped.
    viewDataList.forEach { viewData ->
        wrapper.forEach { parent ->
            val target = parent?.findViewByFieldName(viewData.key)
            (target?.tag as? PlatformUiLiveData)?.postValue?.invoke(viewData)
        }
    }
}

internal fun ZPlatformUIProto.ZPItem.collectItemViewData(zPlatformUIData: PlatformUIData?, patternKey: String? = null): ArrayList<ZPlatformViewData> {
    // Picks the pattern with the given key, or the first one when the key is null or unmatched,
    // and flattens it. An item with no included children gives an empty list.
    val patternItem = getIncludedItems(zPlatformUIData).let { patterns ->
        patternKey?.let { key -> patterns.firstOrNull { pattern -> pattern.key == key } } ?: patterns.firstOrNull()
    }
    return if (patternItem != null) patternItem.flattenViewData(zPlatformUIData) else arrayListOf()
}

internal fun ZPlatformUIProto.ZPSegment.collectSegmentViewData(zPlatformUIData: PlatformUIData?): ArrayList<ZPlatformViewData> {
    return arrayListOf<ZPlatformViewData>().apply {
        // Flattens every included pattern of the segment in order, concatenating their data,
        // rather than picking one pattern as collectSegmentPatternViewData does.
        getSegmentIncludedItems(zPlatformUIData).forEach { addAll(it.flattenViewData(zPlatformUIData)) }
    }
}

internal fun ZPlatformUIProto.ZPSegment.collectSegmentPatternViewData(zPlatformUIData: PlatformUIData?, patternKey: String? = null): ArrayList<ZPlatformViewData> {
    // Same choice as collectItemViewData: the keyed pattern, else the first, else an empty list.
    val patternItem = getSegmentIncludedItems(zPlatformUIData).let { patterns ->
        patternKey?.let { key -> patterns.firstOrNull { pattern -> pattern.key == key } } ?: patterns.firstOrNull()
    }
    return if (patternItem != null) patternItem.flattenViewData(zPlatformUIData) else arrayListOf()
}

internal fun ZPlatformUIProto.ZPItem.getOnCreateNavigations(zPlatformUIData: PlatformUIData?): Collection<ZPlatformUIProto.ZPNavigation>? {
    // Only the first onCreate action counts. The result is null when there is no such action or no
    // uiData to resolve its navigation ids.
    return actionsList
        .firstOrNull { it.uiActionType == ZPlatformUIProto.ZPAction.ZPActionType.onCreate }
        ?.getActionNavigations(zPlatformUIData)
}

internal fun ZPlatformUIProto.ZPItem.flattenViewData(zPlatformUIData: PlatformUIData?): ArrayList<ZPlatformViewData> {
    // Pre-order: the item's own data comes first, then each included child's flattened list in
    // order.
    val viewData = arrayListOf(toViewData())
    // List views, map views and text inputs with suggestions are not descended into;
    // createItemView builds separate views for these types. For example, a vStack holding label A
    // and list L with children gives [vStack, A, L] without L's children.
    if(itemType != ZPlatformUIProto.ZPItemType.listView && itemType != ZPlatformUIProto.ZPItemType.mapView && !(itemType == ZPlatformUIProto.ZPItemType.textInput && style.textStyle.enableSuggestions)){
        getIncludedItems(zPlatformUIData).forEach {
            viewData.addAll(it.flattenViewData(zPlatformUIData))
        }
    }
    return viewData
}
