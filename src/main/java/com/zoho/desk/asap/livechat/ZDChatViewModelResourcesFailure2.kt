/*
 * Drops any exception, including null; nothing is posted anywhere.
 */
package com.zoho.desk.asap.livechat

import com.zoho.desk.asap.livechat.network.ZDGCFailed

class ZDChatViewModelResourcesFailure2 : ZDGCFailed {
    override fun onFailure(exception: Exception?) {
        //no action
    }
}
