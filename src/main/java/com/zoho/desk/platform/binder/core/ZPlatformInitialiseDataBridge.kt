package com.zoho.desk.platform.binder.core

import android.os.Bundle

import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult

import kotlin.Pair

interface ZPlatformInitialiseDataBridge {

    fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {}

    fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>){}

    /**
     * Null by default; a non-null pair holds a flag plus, when there is one, a key and Bundle to hand back.
     */
    fun onBackPressed(): Pair<Boolean, Pair<String?, Bundle?>?>? {return null}

}
