/*
 * Robolectric tests that call ZDPortalTicketsAPI as a guest and check both the callback's outcome
 * and what DeskStore recorded. initSdk runs before each test. result hands each callback a done
 * function and returns whatever done receives, so success objects and ZDPortalException come back
 * from the same call. Each test then casts to the outcome it expects. Ticket and request counts
 * are taken before acting and compared afterwards.
 */
package com.zoho.desk.asap.api

import com.zoho.desk.asap.api.DeskTestSupport.result
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketFieldsList
import com.zoho.desk.asap.api.response.TicketForm
import com.zoho.desk.asap.api.response.TicketsList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.desk.DeskStore

/** ZDPortalTicketsAPI's routes against the Desk stand-in, for a guest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TicketsAPITest {
    private val desk = DeskTestSupport.desk()

    @Before
    fun setUp() = DeskTestSupport.initSdk()

    /**
     * The cast happens at the call site, so a wrong outcome fails with a ClassCastException naming
     * the type that arrived.
     */
    private fun guestTicket(subject: String, departmentId: String = DeskStore.DEPARTMENT_ID) = result { done ->
        ZDPortalTicketsAPI.createGuestTicket(object : ZDPortalCallback.CreateGuestTicketCallback {
            override fun onGuestTicketCreated(ticket: Ticket) = done(ticket)
            override fun onException(exception: ZDPortalException) = done(exception)
        }, hashMapOf<String, Any>("subject" to subject, "departmentId" to departmentId, "email" to "guest@mail.example"), null)
    }

    @Test
    fun createGuestTicketStoresTheTicket() {
        val ticket = guestTicket("Cannot stake") as Ticket
        assertEquals("Cannot stake", ticket.subject)
        assertEquals("Open", ticket.status)
        // The store keeps the email sent with the request under the new ticket's id.
        assertEquals("guest@mail.example", desk.store.tickets[ticket.id]!!.get("email").asString)
    }

    @Test
    fun aRefusedTicketComesBackAsAServerException() {
        val before = desk.store.tickets.size
        // A department id other than DeskStore.DEPARTMENT_ID is turned down, and no ticket is
        // stored.
        val error = guestTicket("No department", "1") as ZDPortalException
        assertEquals(106, error.errorCode)
        assertEquals(before, desk.store.tickets.size)
    }

    @Test
    fun ticketFieldsAndFormComeFromThePortal() {
        val fields = result { done ->
            ZDPortalTicketsAPI.getTicketFields(object : ZDPortalCallback.TicketFieldsCallback {
                override fun onTicketFieldsDownloaded(ticketFieldsList: TicketFieldsList) = done(ticketFieldsList)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, hashMapOf("departmentId" to DeskStore.DEPARTMENT_ID), "apiName")
        } as TicketFieldsList
        // The department's fields come back in this order.
        assertEquals(listOf("subject", "description", "dueDate"), fields.data.map { it.apiName })
        val form = result { done ->
            ZDPortalTicketsAPI.getTicketForm(object : ZDPortalCallback.TicketFormCallback {
                override fun onTicketFormDownloaded(ticketForm: TicketForm) = done(ticketForm)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, hashMapOf("layoutId" to DeskStore.LAYOUT_ID), "multiLayout")
        } as TicketForm
        // The form fetched by layout id carries that same id back.
        assertEquals(DeskStore.LAYOUT_ID, form.form!!.layoutId)
    }

    @Test
    fun aGuestsTicketListIsRefusedWithoutReachingTheServer() {
        val before = desk.requests.size
        val error = result { done ->
            ZDPortalTicketsAPI.getTicketsList(object : ZDPortalCallback.TicketsCallback {
                override fun onTicketsListDownloaded(ticketsList: TicketsList) = done(ticketsList)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, HashMap())
        } as ZDPortalException
        assertEquals(403, error.errorCode)
        // Only requests made after the starting index are checked. None of them naming tickets
        // shows the SDK refused before sending anything.
        assertTrue(desk.requests.subList(before, desk.requests.size).none { it.contains("tickets") })
    }
}
