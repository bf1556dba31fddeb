package com.zoho.desk.platform.sdk

/**
 * Marks the platform's internal API; callers inside the SDK opt in to it.
 */
@RequiresOptIn
annotation class ZPlatformInternalAPI
