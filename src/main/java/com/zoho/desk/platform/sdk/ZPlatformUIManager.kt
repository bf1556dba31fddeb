/*
 * Starts a server-described UI app, either inside a host's fragment container or by launching a
 * main activity, and also renders single items, clears app state and passes results back to
 * screens. Each build picks an app id, gets that id's AppData record from the shared
 * ZPlatformAppDataManager and configures its core data with the host's callbacks. On the container
 * path, FontProvider loads the UI proto; its success callback loads the proto into platform and
 * component data, then AppNavigator shows the first screen. buildZPAppStyle and setResult look up
 * the record by zpAppId, so they depend on a prior build or refresh.
 */
package com.zoho.desk.platform.sdk

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformUIDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformProtoUtil
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.data.AppData
import com.zoho.desk.platform.sdk.data.ZPlatformAppDataManager
import com.zoho.desk.platform.sdk.navigation.AppNavigator
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.util.withDataRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

@OptIn(ZPlatformInternalAPI::class)
class ZPlatformUIManager @JvmOverloads constructor(appId:String? = null){
    internal var fileName: Void? = null
    /**
     * Set by every build and by refresh; buildZPAppStyle and setResult use it to find the AppData
     * record.
     */
    var zpAppId: String? = null
    /**
     * Takes priority over the timestamp fallback in both build paths, and is the only id the
     * instance clear removes.
     */
    private val appId = appId

    /**
     * Platform data receives the proto before component data builds from it with the same font
     * provider; called only from the loadUIData success callbacks.
     */
    private fun setUIData(
        context: Context,
        zpApp: ZPlatformUIProto.ZPApp,
        appData: AppData,
        zPlatformUIProvider: FontProvider
    ) {
        appData.platformUIData?.loadApp(zpApp)
        appData.componentData?.loadFromUiData(context, zpApp, zPlatformUIProvider)
    }

    /**
     * Returns the host's fragment manager on demand, or null.
     */
    fun interface GetFragmentManager {
        @Nullable
        fun invoke(): FragmentManager?
    }

    /**
     * Supplies a data bridge for each screen from its id, type, module and arguments, plus one UI
     * data bridge.
     */
    interface GetDataBridge {

        @Nullable
        fun invoke(
            @NonNull screenRId: String,
            @NonNull screenType: ZPlatformUIProtoConstants.ZPScreenType,
            @NonNull module: String,
            @Nullable arguments: Bundle?
        ): ZPlatformBaseDataBridge?

        @Nullable
        fun invokeUIProvider(): ZPlatformUIDataBridge?

    }

    /**
     * These overloads fill the missing arguments with null and call the full container build.
     */
    fun build(
        context: Context,
        @IdRes containerViewId: Int,
        getFragmentManager: GetFragmentManager,
        getDataBridge: GetDataBridge
    ) {
        build(context, containerViewId, getFragmentManager, getDataBridge, null, null)
    }

    fun build(
        context: Context,
        @IdRes containerViewId: Int,
        getFragmentManager: GetFragmentManager,
        getDataBridge: GetDataBridge,
        initArguments: Bundle?
    ) {
        build(context, containerViewId, getFragmentManager, getDataBridge, initArguments, null)
    }

    fun build(
        context: Context,
        @IdRes containerViewId: Int,
        getFragmentManager: GetFragmentManager,
        getDataBridge: GetDataBridge,
        initArguments: Bundle? = null,
        screenId: String? = null
    ) {
        // The id comes from the "Z_PLATFORM_APP_ID" argument, then the constructor id, then the
        // current time in milliseconds as a string, so a build with neither gets a new record each
        // time.
        val zpAppId = initArguments?.getString("Z_PLATFORM_APP_ID") ?: appId ?: System.currentTimeMillis().toString()
        this.zpAppId = zpAppId
        val appData = ZPlatformAppDataManager.getOrCreate().getAppData(zpAppId)
        appData.platformCoreData?.configure(containerViewId, getFragmentManager, getDataBridge)
        FontProvider(appData).also {
            // The success callback stores isProdUrl in the shared loaded flag, loads the UI data,
            // then navigates, so the first screen is shown only after its data is in place; the
            // failure callback throws.
            it.loadUIData({ zpApp, isProdUrl ->
                ZPlatformAppDataManager.getOrCreate().loaded = isProdUrl
                setUIData(context, zpApp, appData, it)
                AppNavigator(zpAppId, appData).showScreenByRUid(initArguments, screenId)
            }, { throw Exception("UI Initialization Failed") })
        }
    }

fun build(
        context: Context,
        @IdRes containerViewId: Int,
        getFragmentManager: GetFragmentManager,
        getDataBridge: GetDataBridge,
        screenId: String?
    ) {
        build(context, containerViewId, getFragmentManager, getDataBridge, null, screenId)
    }

    fun build(
        context: Context,
        getDataBridge: GetDataBridge,
    ) {
        build(context, getDataBridge, null, null)
    }

    fun build(
        context: Context,
        getDataBridge: GetDataBridge,
        initArguments: Bundle
    ) {
        build(context, getDataBridge, null, initArguments)
    }

    fun build(
        context: Context,
        getDataBridge: GetDataBridge,
        screenId: String
    ) {
        build(context, getDataBridge, screenId, null)
    }

    fun build(
        context: Context,
        getDataBridge: GetDataBridge,
        screenId: String? = null,
        initArguments: Bundle? = null
    ) {
        // Unlike the container path, initArguments is not read for the id here, and no UI data is
        // loaded before the main activity starts.
        val zpAppId = appId ?: System.currentTimeMillis().toString()
        this.zpAppId = zpAppId
        val appData = ZPlatformAppDataManager.getOrCreate().getAppData(zpAppId)
        appData.platformCoreData?.configure(getDataBridge = getDataBridge)
        AppNavigator(zpAppId, appData).startMainActivity(context, initArguments, screenId)
    }

    /**
     * Parses the JSON into a ZPApp and loads it into component data without a font provider; a
     * null parse result changes nothing.
     */
    fun buildZPAppStyle(context: Context, zpAppJson:JSONObject) {
        zpAppId.withDataRecord { appData ->
            ZPlatformProtoUtil.parseProtoBufJson(zpAppJson)?.let {
                appData.componentData?.loadFromUiData(context, it, null)
            }
        }
    }

    fun buildZPlatformItem(parent: ViewGroup, zpAppJson: JSONObject? = null, itemJson: JSONObject, uiData: (ZPlatformViewData) -> ZPlatformViewData, onClick: ((action: ZPlatformUIProto.ZPAction?, data: ZPlatformPatternData?) -> Unit)? = null, onDownloadImage: ((String, (GlideUrl, String) -> Unit) -> Unit)? = null) {
        zpAppJson?.let {
            // Styles are loaded first so component data exists before the item renders.
            buildZPAppStyle(parent.context,it)

        }
        // If the item JSON cannot be converted, nothing is rendered.
        ZPlatformProtoUtil.convertToZPItem(itemJson)?.let {
            it.renderItemWithActions(parent, uiData,onClick, onDownloadImage)
        }


    }

    companion object {
        /**
         * Clears the records of every app id held by the shared manager.
         */
        fun clear() {
            // Use when the function is called from the static context alone
            ZPlatformAppDataManager.getOrCreate().clearAll()
        }
    }

    fun clear() {
        // Use when the function is called with the objects of the class
        appId?.let {
            ZPlatformAppDataManager.getOrCreate().clear(it)
        }
    }


    fun clearGlideCache(context: Context){
        // This method must be called on the main thread.
       Glide.get(context).clearMemory()

         // This method must be called on a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            Glide.get(context).clearDiskCache()
        }
    }

    /**
     * Reconfigures and reloads UI data for an existing record but, unlike build, does not navigate
     * to a screen; getDataBridge may be null here.
     */
    fun refresh(appId: String?, context: Context, @IdRes containerViewId: Int, getFragmentManager: GetFragmentManager, getDataBridge: GetDataBridge?) {
        zpAppId = appId
        appId.withDataRecord { appData ->
            appData.platformCoreData?.configure(containerViewId, getFragmentManager, getDataBridge)
            FontProvider(appData).also {
                it.loadUIData({ zpApp, isProdUrl ->
                    ZPlatformAppDataManager.getOrCreate().loaded = isProdUrl
                    setUIData(context, zpApp, appData, it)
                }, { throw Exception("UI Initialization Failed") })
            }
        }
    }

    fun setResult(
        requestKey: String?,
        data: Bundle?
    ) {
        zpAppId.withDataRecord { appData ->
            val containerFragManager = appData.platformCoreData?.fragmentManagerProvider?.invoke()
            // With no container id, -1 is looked up; only a BaseScreenFragment receives the
            // result, and a null request key becomes an empty string.
            val containerFrag =
                containerFragManager?.findFragmentById(appData.platformCoreData?.containerViewId ?: -1)
            (containerFrag as? BaseScreenFragment)?.dispatchResult(requestKey.orEmpty(), data)
        }
    }
}
