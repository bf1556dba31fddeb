/*
 * Result for one permission: whether it was granted, and whether to show a rationale.
 */
package com.zoho.desk.platform.binder.core.data

data class ZPlatformPermissionResult(var permission : String, var permissionGranted : Boolean , var showRequestPermissionRationale : Boolean = false)
