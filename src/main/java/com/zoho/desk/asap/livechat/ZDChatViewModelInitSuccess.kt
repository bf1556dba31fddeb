/*
 * Handles a successful init response by marking the stored session entity initiated, saving it
 * through updateSession and posting true to enableTransferToZia.
 */
package com.zoho.desk.asap.livechat

import com.zoho.desk.asap.livechat.database.ZDGCSessionEntity
import com.zoho.desk.asap.livechat.network.ZDGCSuccess
import com.zoho.desk.asap.livechat.pojo.ZDGCSession
import retrofit2.Response

class ZDChatViewModelInitSuccess(
    private val entity: ZDGCSessionEntity,
    private val model: ZDChatViewModel
) : ZDGCSuccess<ZDGCSession> {
    override fun onSuccess(response: Response<ZDGCSession>) {
        response.code()
        // Only exactly 200 counts; a 201 or 204 leaves the entity and flag unchanged.
        if (response.code() == 200) {
            entity.isInitiated = true
            model.updateSession(entity)
            model.enableTransferToZia.postValue(true)
        }
    }
}
