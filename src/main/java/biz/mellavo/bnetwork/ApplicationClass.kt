package biz.mellavo.bnetwork

import biz.mellavo.bnetwork.backend.repositry.RepositoryUser
import biz.mellavo.bnetwork.backend.repositry.RepositoryWallet
import biz.mellavo.bnetwork.common.Keys
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class ApplicationClass : Hilt_ApplicationClass() {
    @Inject
    lateinit var repositoryUser: RepositoryUser

    @Inject
    lateinit var repositoryWallet: RepositoryWallet

    override fun onCreate() {
        super.onCreate()
        // The help-desk SDK: org id and app id from the app's Zoho keys, the US data centre.
        ZohoDeskPortalSDK.getInstance(this).initDesk(Keys.ZohoKeys.ORG_ID.toLong(), Keys.ZohoKeys.APP_ID, ZohoDeskPortalSDK.DataCenter.US)
    }
}
