package biz.mellavo.bnetwork

import biz.mellavo.bnetwork.backend.repositry.RepositoryUser
import biz.mellavo.bnetwork.backend.repositry.RepositoryWallet
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class ApplicationClass : Hilt_ApplicationClass() {
    @Inject
    lateinit var repositoryUser: RepositoryUser

    @Inject
    lateinit var repositoryWallet: RepositoryWallet
}
