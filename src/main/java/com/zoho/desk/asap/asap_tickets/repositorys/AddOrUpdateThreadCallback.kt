/*
 * Takes the result of a thread-details request, writes it into the local tickets database, and
 * returns the stored row to the caller. A null threadId marks the thread as new, so it is inserted
 * against the ticket. Otherwise the database's own update path handles it. In both cases the
 * caller receives the row read back from the database.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity

class AddOrUpdateThreadCallback(
    private val threadId: String?,
    private val onSuccess: (TicketThreadEntity) -> Unit,
    private val repo: TicketsAPIRepo,
    private val ticketId: String?,
    private val onError: (ZDPortalException) -> Unit
) : ZDPortalCallback.ThreadDetailsCallback {

    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }

    override fun onThreadDetailsCallback(ticketThread: TicketThread) {
        if (threadId == null) {
            // New thread: store it as an entity bound to the ticket
            val json = repo.gson.toJson(ticketThread)
            // The JSON round trip copies each field whose name matches from the API type onto the
            // entity.
            val obj = repo.gson.fromJson(json, TicketThreadEntity::class.java)
            obj.type = "thread"
            obj.ticketId = ticketId
            repo.ticketsDatabase.ticketThreadDAO().insertTicketThread(obj)
        } else {
            repo.ticketsDatabase.updateTicketThread(ticketThread)
        }

        // Reading the row back by id, after either branch, means the success lambda gets what was
        // actually stored.
        val newThread = repo.ticketsDatabase.ticketThreadDAO().getTicketThread(ticketThread.id)
        onSuccess(newThread)
    }
}
