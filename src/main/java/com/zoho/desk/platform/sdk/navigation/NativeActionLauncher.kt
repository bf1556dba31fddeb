/*
 * Builds an Android Intent for a requested native action (video or photo capture, image or file
 * picking, document preview or creation, app or location settings, sharing), wraps it in a system
 * chooser and launches it through the supplied ActivityLauncher. performNativeAction picks the
 * action, flags and extras from navigationData.intentData. When the file URI or file name is
 * missing, it asks the caller through the cameraIntentData, documentPreviewData or
 * documentWriterData callbacks and launches from inside that callback. When a target package is
 * named, hasMatchingActivity first checks that an installed activity matches; if none does, the
 * package-not-found callback runs instead of a launch. navigate hands off to launchChooser, which
 * on RESULT_OK wraps the returned Intent in a Bundle and passes it to onFragmentResult under the
 * request key.
 */
package com.zoho.desk.platform.sdk.navigation

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.result.ActivityResult
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNativeAction.ZPNativeActionType
import com.zoho.desk.platform.sdk.ActivityLauncher
import java.util.Locale

/**
 * Stateless singleton; every call builds its own Intent, so concurrent actions share nothing.
 */
object NativeActionLauncher {
    /**
     * Branches that depend on intentData return early without launching when it is null. Branches
     * that need caller input hand control to a callback and return, leaving the launch to that
     * callback.
     */
    fun performNativeAction(
        context: Context,
        actionType: ZPNativeActionType,
        actionKey: String,
        activityLauncher: ActivityLauncher<Intent, ActivityResult>?,
        onFragmentResult: (String, Bundle) -> Unit,
        navigationData: ZPlatformNavigationData,
        documentWriterData: (String, (String?, String?) -> Unit) -> Unit,
        cameraIntentData: (String, (Uri?) -> Unit) -> Unit,
        documentPreviewData: (String, (Uri?, String?) -> Unit) -> Unit
    ) {
        // An exception thrown during this call is caught and dropped, so that action ends without
        // a launch or a result callback.
        try {
            // One Intent is filled in by whichever branch matches and is then wrapped by
            // Intent.createChooser.
            val intent = Intent()
            when (actionType) {
                ZPNativeActionType.videoPicker -> {
                    intent.action = MediaStore.ACTION_VIDEO_CAPTURE
                    // An EXTRA_VIDEO_QUALITY of 1 asks the capture app for high quality rather
                    // than low.
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                }

                ZPNativeActionType.imagePicker, ZPNativeActionType.documentPicker -> {
                    intent.type = if (actionType == ZPNativeActionType.imagePicker) "image/*" else "*/*"
                    intent.action = Intent.ACTION_GET_CONTENT
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }

                ZPNativeActionType.cameraPicker -> {
                    // Camera capture needs intentData; without it nothing is launched.
                    val intentData = navigationData.intentData ?: return
                    intentData.nativeActionFileURI?.let {
                        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, it)
                        // Restricting to a package makes the capture explicit, so an installed
                        // handler is checked for before launching.
                        intentData.nativeActionPackageName?.let { packageName ->
                            intent.setPackage(packageName)
                            if (!hasMatchingActivity(
                                    intent,
                                    context,
                                    packageName
                                )
                            ) {
                                intentData.onPackageNonFoundCallback.invoke()
                                return
                            }
                        }
                        // A null chooser title leaves the system default heading.
                        navigate(
                            NativeActionLauncher,
                            activityLauncher,
                            Intent.createChooser(intent, null),
                            navigationData,
                            onFragmentResult
                        )
                    } ?: run {
                        // No file URI yet: ask the caller for one, then capture into it
                        cameraIntentData(actionKey, {
                            intent.action = MediaStore.ACTION_IMAGE_CAPTURE
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, it)
                            navigate(
                                NativeActionLauncher,
                                activityLauncher,
                                Intent.createChooser(intent, null),
                                navigationData,
                                onFragmentResult
                            )
                        })
                    }
                    // Required because both paths launch on their own; reaching the shared
                    // navigate at the end would launch a second, empty chooser.
                    return
                }

                ZPNativeActionType.documentPreview -> {
                    // If intentData is null nothing is launched, and the return below still skips
                    // the shared launch.
                    navigationData.intentData?.let { data ->
                        data.nativeActionFileURI?.let { uri ->
                            intent.setDataAndType(uri, data.nativeActionFileType)
                            // The viewer app gets read access to the content URI only through this
                            // grant.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.action = Intent.ACTION_VIEW
                            data.nativeActionPackageName?.let {
                                intent.setPackage(it)
                                if (!hasMatchingActivity(
                                        intent,
                                        context,
                                        it
                                    )
                                ) {
                                    data.onPackageNonFoundCallback.invoke()
                                    return
                                }
                            }
                            // navigate returns Unit, so this launches and leaves the branch in one
                            // step.
                            return navigate(
                                NativeActionLauncher,
                                activityLauncher, Intent.createChooser(intent, null),
                                navigationData,
                                onFragmentResult
                            )
                        } ?: run {
                            // Without a stored URI, the caller supplies the URI and MIME type
                            // asynchronously, and the viewer is launched from that reply.
                            documentPreviewData(actionKey) { uri, type ->
                                intent.setDataAndType(uri, type)
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                intent.action = Intent.ACTION_VIEW
                                navigate(
                                    NativeActionLauncher,
                                    activityLauncher, Intent.createChooser(intent, null),
                                    navigationData,
                                    onFragmentResult
                                )
                            }
                        }
                    }
                    return
                }

                ZPNativeActionType.documentWriter -> {
                    // Document creation needs intentData; a null value ends the action silently.
                    val data = navigationData.intentData ?: return
                    // With a file name already present, the create-document picker opens directly.
                    // Otherwise the caller is asked for the name and type below.
                    data.nativeActionName?.let {
                        // ACTION_CREATE_DOCUMENT with CATEGORY_OPENABLE lets the user choose where
                        // a new file with the suggested title is saved.
                        intent.action = Intent.ACTION_CREATE_DOCUMENT
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.type = data.nativeActionFileType
                        intent.putExtra(Intent.EXTRA_TITLE, it)
                        data.nativeActionPackageName?.let { packageName ->
                            intent.setPackage(packageName)
                            if (!hasMatchingActivity(
                                    intent,
                                    context,
                                    packageName
                                )
                            ) {
                                data.onPackageNonFoundCallback.invoke()
                                return
                            }
                        }
                        navigate(
                            NativeActionLauncher,
                            activityLauncher,
                            Intent.createChooser(intent, null),
                            navigationData,
                            onFragmentResult
                        )
                        return
                    }
                    // The caller supplies the name and type. This path sets no package, so no
                    // installed-handler check is made.
                    documentWriterData(actionKey) { name, type ->
                        intent.action = Intent.ACTION_CREATE_DOCUMENT
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.type = type
                        intent.putExtra(Intent.EXTRA_TITLE, name)
                        navigate(
                            NativeActionLauncher,
                            activityLauncher,
                            Intent.createChooser(intent, null),
                            navigationData,
                            onFragmentResult
                        )
                    }

                    return
                }

                // Opens this app's own details page; the URI is built as package:<this app's
                // package name>.
                ZPNativeActionType.appSetting -> {
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    // NEW_TASK is set because the launch may come from a non-Activity context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                ZPNativeActionType.gpsSetting -> {
                    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                ZPNativeActionType.share -> {
                    val navData = navigationData.intentData ?: return
                    // Only an explicit "false" sends the file; otherwise it is opened for viewing
                    val multipleAttachment = navData.isActionView == false
                    // For ACTION_SEND the file travels as EXTRA_STREAM and intent.data stays
                    // unset. Example: isActionView false gives a send; true or null gives a view.
                    if (multipleAttachment) {
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_STREAM, navData.nativeActionFileURI)
                    }

                    if (!multipleAttachment) {
                        intent.action = Intent.ACTION_VIEW
                        // For a view with a null URI, the data stays unset.
                        navData.nativeActionFileURI?.let { intent.data = it }
                    }
                    // setDataAndType is used because Intent.setType would clear any data set
                    // above; here the current data is passed back with the new type.
                    navData.nativeActionFileType?.let { intent.setDataAndType(intent.data, it) }
                    // Optional text goes into EXTRA_TEXT for either send or view.
                    navData.nativeActionText?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
                    navData.nativeActionPackageName?.let { packageName ->
                        intent.setPackage(packageName)
                        // The check runs after action, data and type are set, so it reflects the
                        // intent actually being launched.
                        if (!hasMatchingActivity(intent, context, packageName)) {
                            navData.onPackageNonFoundCallback.invoke()
                            return
                        }
                    }
                    navigate(
                        NativeActionLauncher,
                        activityLauncher,
                        Intent.createChooser(intent, null),
                        navigationData,
                        onFragmentResult
                    )
                    return
                }

                else -> {}
            }
            // Video, picker and settings branches end here, since their intents need no further
            // data.
            navigate(
                NativeActionLauncher,
                activityLauncher,
                Intent.createChooser(intent, null),
                navigationData,
                onFragmentResult
            )

        } catch (e: Exception) {

        }
    }

    /**
     * The activities resolved for the intent are scanned; true if any belongs to a package
     * starting with the given name. Each resolved package name is lowercased with the default
     * locale, but packageName is used as given, so a name with uppercase letters never matches.
     * Example: packageName "a.b" matches a resolved "a.b" or "a.b.c". An empty result list returns
     * false.
     */
    private fun hasMatchingActivity(intent: Intent, context: Context, packageName: String): Boolean {
        val matches =
            context.packageManager.queryIntentActivities(intent, 0)
        for (info in matches) {
            val activityPackageName = info.activityInfo.packageName
            if (activityPackageName.lowercase(Locale.getDefault()).startsWith(packageName)) {
                return true
            }
        }
        return false
    }

    /**
     * Passes the singleton to itself and forwards every argument unchanged to launchChooser.
     */
    private fun navigate(
        actionLauncher: NativeActionLauncher,
        activityLauncher: ActivityLauncher<Intent, ActivityResult>?,
        intent: Intent,
        navigationData: ZPlatformNavigationData,
        onFragmentResult: (String, Bundle) -> Unit
    ) {
        actionLauncher.launchChooser(activityLauncher, intent, navigationData, onFragmentResult)
    }

    private fun launchChooser(
        activityLauncher: ActivityLauncher<Intent, ActivityResult>?,
        intent: Intent,
        navigationData: ZPlatformNavigationData,
        onFragmentResult: (String, Bundle) -> Unit
    ) {
        // With a null activityLauncher nothing is launched and no result is delivered.
        activityLauncher?.launch(intent) {
            // Results other than RESULT_OK, such as a cancelled picker, send no callback.
            if (it.resultCode == RESULT_OK) {
                val bundle = Bundle()
                // The returned Intent, which may be null, is stored under the key
                // "ZPlatformResultIntent"; the receiver reads picked URIs from it.
                bundle.putParcelable("ZPlatformResultIntent", it.data)
                // A null requestKey is sent as an empty string, so the callback always receives a
                // non-null key.
                onFragmentResult.invoke(navigationData.requestKey ?: "", bundle)
            }
        }
    }

}
