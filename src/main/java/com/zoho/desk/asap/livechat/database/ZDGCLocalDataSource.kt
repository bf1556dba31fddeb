/*
 * Meets the session contract by passing each call unchanged to the Room DAO, so callers work
 * against the interface rather than against Room.
 */
package com.zoho.desk.asap.livechat.database

import io.reactivex.Flowable
import io.reactivex.Maybe

class ZDGCLocalDataSource(private var sessionDao: ZDGCSessionDao): ZDGCInitCallInterface {

    override fun getAvailableSession(appId: String): Maybe<ZDGCSessionEntity> {

        return sessionDao.getAvailableSession(appId)
    }

    override fun getCurrentSession(appId: String): Flowable<ZDGCSessionEntity> {

        return sessionDao.getCurrentSession(appId)
    }

    /**
     * The DAO insert is synchronous. Room rejects it on the main thread unless the builder allows
     * that, so callers must run it on a background thread.
     */
    override fun updateSessionInfo(session: ZDGCSessionEntity) {

        sessionDao.updateSessionInfo(session)
    }

}
