/*
 * Forwards the scoreboard download outcome to the two lambdas given at construction. The result or
 * exception, which may be null, is passed on without inspection.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPScoreBoards

class ScoreBoardCallback(private val onError: (ZDPortalException?) -> Unit, private val onSuccess: (ASAPScoreBoards?) -> Unit) : ZDPortalCallback.ScoreBoardCallback {
    override fun onException(exception: ZDPortalException?) {
        onError.invoke(exception)
    }

    override fun onScoreBoardDownloaded(scoreBoards: ASAPScoreBoards?
    ) {
        onSuccess.invoke(scoreBoards)
    }
}
