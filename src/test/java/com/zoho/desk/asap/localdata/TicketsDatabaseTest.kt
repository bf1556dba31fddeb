/*
 * Checks DeskTicketsDatabase on a fresh in-memory database. It stores a ticket under a list
 * filter, changes its status and reads it back under the same filter. It then stores a thread and
 * a comment as one page of conversations, fills in the thread's details, and replaces the page.
 * Last, it clears the filtered list.
 */
package com.zoho.desk.asap.localdata

import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketConversationEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The tickets store as TicketsAPIRepo fills and reads it: a list filter, a conversation, a thread's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TicketsDatabaseTest {

    /**
     * Conversations come back as the shared TicketConversationEntity type, and each subclass keeps
     * its own id. Any other subclass fails the cast with ClassCastException.
     */
    private fun id(conversation: TicketConversationEntity) =
        (conversation as? TicketThreadEntity)?.id ?: (conversation as TicketCommentEntity).id

    @Test
    fun ticketsAndConversationsAreStoredAndReadBack() {
        val db = DeskTicketsDatabase.getInMemoryDatabase(RuntimeEnvironment.getApplication())
        val ticket = TicketEntity().apply { id = "900"; subject = "Cannot stake"; status = "Open"; filterStatus = "Open"; filterType = "1101" }
        // The four filter values (status, type and the two ids) are the key the list is stored
        // under; the same four read it back below.
        db.ticketDAO().ticketsSync(listOf(ticket), "Open", "1101", "101", "201")
        // Only status changes: filterStatus stays "Open", so the ticket is still found in the Open
        // list.
        db.updateTicketStatus("900", "Closed")
        val stored = db.ticketDAO().checkConditionAndGetTickets("Open", "1101", "101", "201").single()
        assertEquals("Closed", stored.status)

        val thread = TicketThreadEntity().apply { id = "t1"; type = "thread"; createdTime = "2026-01-02T10:00:00Z" }
        val comment = TicketCommentEntity().apply { id = "c1"; type = "comment"; commentedTime = "2026-01-01T10:00:00Z" }
        // The thread is inserted first, but the comment's time is a day earlier; the expected
        // order c1, t1 shows conversations come back sorted by time, not by insertion.
        db.insertTicketConversations("900", 1, arrayListOf(thread, comment))
        assertEquals(listOf("c1", "t1"), db.getTicketConversations("900").map { id(it) })

        // Filling in the thread's content is expected to keep the ticketId "900" it was stored
        // under.
        db.updateTicketThread(TicketThread().apply { id = "t1"; content = "Full reply" })
        val details = db.ticketThreadDAO().getTicketThread("t1")
        assertEquals("Full reply", details.content)
        assertEquals("900", details.ticketId)

        // Storing page 1 again, with only the comment, replaces the page, so thread t1 is no
        // longer returned.
        db.insertTicketConversations("900", 1, arrayListOf<TicketConversationEntity>(comment))
        assertEquals(listOf("c1"), db.getTicketConversations("900").map { id(it) })
        // Clearing with page 1 and three of the filter values empties the list that the four-value
        // query reads.
        db.clearTickets(1, "Open", "1101", "101")
        assertTrue(db.ticketDAO().checkConditionAndGetTickets("Open", "1101", "101", "201").isEmpty())
    }
}
