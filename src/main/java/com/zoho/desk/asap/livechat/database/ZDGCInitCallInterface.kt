/*
 * Data-access contract for the chat session stored per app id: a one-shot lookup, an observed
 * lookup and a write.
 */
package com.zoho.desk.asap.livechat.database

import io.reactivex.Flowable
import io.reactivex.Maybe

interface ZDGCInitCallInterface {

    fun getAvailableSession(appId: String): Maybe<ZDGCSessionEntity>

    fun getCurrentSession(appId: String): Flowable<ZDGCSessionEntity>

    fun updateSessionInfo(session: ZDGCSessionEntity)
}
