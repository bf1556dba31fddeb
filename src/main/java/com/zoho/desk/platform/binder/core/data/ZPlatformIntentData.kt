/*
 * Holds the parameters for a native action, plus a package-not-found callback that defaults to an
 * empty lambda.
 */
package com.zoho.desk.platform.binder.core.data

import android.net.Uri

data class ZPlatformIntentData (
    var nativeActionPackageName: String? = null,
    var nativeActionText: String? = null,
    var nativeActionName: String? = null,
    var nativeActionFileType: String? = null,
    var nativeActionFileURI: Uri? = null,
    var isActionView: Boolean = false,
    var onPackageNonFoundCallback: ()-> Unit = {}
)
