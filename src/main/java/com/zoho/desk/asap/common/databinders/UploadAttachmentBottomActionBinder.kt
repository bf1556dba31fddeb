/*
 * Offers three fixed attachment sources, Photo, Camera and Files, as list rows, and starts the
 * matching picker navigation when one is tapped. The row names created in getZPlatformListData are
 * the same strings that doPerform switches on, so the two must stay in step. The camera path also
 * needs a target Uri from getTempFile. Setup reports success at once, because the rows need no
 * loading.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.AssetActionData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Supplies the Uri handed to the camera navigation. Returning null cancels the camera action.
 */
class UploadAttachmentBottomActionBinder(c: Context, val getTempFile: () -> Uri?) :
    ZDPortalListBinder(c) {

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // Rows whose data is not AssetActionData are returned with their views left unbound.
        val assetActionData = data.data as? AssetActionData
        if (assetActionData != null) {
            items.forEach {
                when (it.key) {
                    "zpAssetActionIcon" -> {
                        it.setImageData(null, deskCommonUtil.getDrawable(context, assetActionData.drawableRes))
                    }

                    "zpAssetActionTitle" -> {
                        it.setData(assetActionData.name)
                    }
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The row's data must be an AssetActionData, because its name selects the navigation
        // branch below.
        val pData = (data as ZPlatformContentPatternData).data as AssetActionData
        when(actionKey) {
            "zpAssertAction" -> {
                // A name outside these three does nothing. The request key on each navigation
                // carries the same name.
                when(pData.name) {
                    "Files" -> {
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().setRequestKey(pData.name)
                                .setNavigationKey("startDocumentPickerAction").build()
                        )
                    }
                    "Photo" -> {
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().setRequestKey(pData.name)
                                .setNavigationKey("startImagePickerAction").build()
                        )

                    }
                    "Camera" -> {
                        // When no temporary Uri is available, the method returns before any
                        // navigation starts.
                        val cameraUri = getTempFile() ?: return
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().setRequestKey(pData.name)
                                .setNavigationKey("startCameraPickerAction").setCameraIntentData(cameraUri)

                                .build()
                        )
                    }
                }
            }
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // The list is always the same three rows, in the order Photo, Camera, Files. The search
        // and isLoadMore arguments are ignored, and onFail is never called.
        onListSuccess(
            arrayListOf(
                ZPlatformContentPatternData(
                    "Photo",
                    AssetActionData("Photo", R.drawable.zdp_ic_action_image)
                ),
                ZPlatformContentPatternData(
                    "Camera",
                    AssetActionData(
                        "Camera",
                        R.drawable.zdp_ic_action_camera
                    )
                ),
                ZPlatformContentPatternData(
                    "Files",
                    AssetActionData("Files", R.drawable.zdp_ic_action_file)
                )
            )
        )
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported right after base setup, because the list is static.
        onSuccess()
    }
}
