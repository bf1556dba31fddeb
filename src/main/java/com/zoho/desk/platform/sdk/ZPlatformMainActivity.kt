/*
 * Serves as the launch entry for platform screens. It applies the configured theme, then on first
 * creation looks up cached app data by the Z_PLATFORM_APP_ID extra. The screen is inflated from
 * that data's bridge provider, with all intent extras as init arguments and Z_PLATFORM_LAYOUT_ID
 * as the screen id.
 */
package com.zoho.desk.platform.sdk

import android.os.Bundle
import com.zoho.desk.platform.sdk.data.ZPlatformAppDataManager
import com.zoho.desk.platform.sdk.view.R

public class ZPlatformMainActivity : ZPlatformBaseActivity() {

    override fun onActivityResultSuccess(requestCode: Int, data: Bundle?) {
        // Passes the returned data on as this activity's result
        setResult(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views inflated afterwards use it.
        ZPlatformAppDataManager.getOrCreate().themeStyleRes?.let { setTheme(it) }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.zplatform_fragment_main)

        // On recreation this block is skipped, and the base onCreate refreshes the manager
        // instead.
        if (savedInstanceState == null) {
            val zpAppId = intent.extras?.getString("Z_PLATFORM_APP_ID")
            val appData = zpAppId?.let {
                ZPlatformAppDataManager.getOrCreate().getAppData(it)
            }
            // A missing app id extra or missing cached data throws. A null bridge provider leaves
            // the container empty.
            if (appData == null) {
                throw Exception("ZPlatformLayoutData should be cached via ZPlatformUIManager")
            }
            val data = appData.platformCoreData?.dataBridgeProvider
            if (data != null) {
                inflatePlatformFragment(data, intent.extras, intent.extras?.getString("Z_PLATFORM_LAYOUT_ID"))
            }
        }
    }

    public companion object {

    }
}
