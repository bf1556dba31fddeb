package com.zoho.desk.platform.sdk.ui.classic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.data.ComponentData
import com.zoho.desk.platform.sdk.data.PlatformUIData
import com.zoho.desk.platform.sdk.ui.classic.mapview.PlatformMapView
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import kotlin.Pair

/**
 * Holds the listeners, bridges and data shared with the classic UI components.
 */

data class ZPlatformComponentListener(
    val onClick: ((ZPlatformUIProto.ZPAction, ZPlatformPatternData?) -> Unit)? = null,
    val onNestedRecyclerViewItemClick: ((ZPlatformUIProto.ZPAction, ZPlatformContentPatternData) -> Unit)? = null,
    val addChildFragmentRequestKey: ((String) -> Unit)? = null,
    val utilityBridge: ZPlatformUtilityBridge?,
    val inputActionBridge: ZPlatformInputActionBridge? = null,
    val savedInstanceState: (() -> Bundle?)? = null,
    val addNestedChild: ((ZPlatformUIProto.ZPItem, ZPlatformComponentListener?) -> View?)? = null,
    val addNestedListDataBridge: ((ZPlatformListDataBridge) -> Unit)? = null,
    val onMapCreate: ((PlatformMapView) -> Unit)? = null,
    val screenType: (() -> ZPlatformUIProtoConstants.ZPScreenType?)? = null,
    val observeData: ((Pair<LiveData<Any>, (Any?) -> Unit>) -> Unit)? = null,
    val fragmentManager: FragmentManager? = null,
    val lifecycle: Lifecycle? = null,
    val buildChildFragment: ((String, Bundle?) -> BaseScreenFragment?)? = null,
    val uiData: PlatformUIData? = null,
    val themeData: ComponentData? = null,
    val textCopyEnabled: Boolean = false
)
