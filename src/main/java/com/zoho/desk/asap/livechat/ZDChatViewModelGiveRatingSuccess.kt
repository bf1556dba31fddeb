/*
 * Success callback for giving a rating; it ignores the Void response, so success changes no view
 * model state.
 */
package com.zoho.desk.asap.livechat

import com.zoho.desk.asap.livechat.network.ZDGCSuccess
import retrofit2.Response

class ZDChatViewModelGiveRatingSuccess : ZDGCSuccess<Void> {
    override fun onSuccess(response: Response<Void>) {
        //no action
    }
}
