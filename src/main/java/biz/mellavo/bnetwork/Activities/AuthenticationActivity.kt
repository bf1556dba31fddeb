package biz.mellavo.bnetwork.Activities

import android.os.Bundle
import biz.mellavo.bnetwork.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the sign-in screens (res/navigation/activity_login_graph.xml, starting at the intro).
 */
@AndroidEntryPoint
class AuthenticationActivity : Hilt_AuthenticationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
    }
}
