/*
 * Keeps one in-memory Room database for the tickets module and adds helpers that move server data
 * into it. Callers get the instance from getInMemoryDatabase, then use the four DAO accessors
 * directly or through the helpers, which chain DAO calls. updateTicketThread looks a thread up and
 * then inserts or updates it. getTicketConversations merges two queries into one time-ordered
 * list. insertTicketConversations splits a page by type and writes both parts in one transaction.
 * Nothing outlives the process, because the database has no file.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketConversationEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The in-memory store of the tickets module: tickets, their threads and comments, and departments.
 * One instance lives per process, so every screen and repository reads what the others wrote.
 */
@Database(entities = {TicketEntity.class, TicketThreadEntity.class, DepartmentEntity.class, TicketCommentEntity.class}, version = 1, exportSchema = false)
public abstract class DeskTicketsDatabase extends RoomDatabase {

    private static DeskTicketsDatabase instance;

    public abstract TicketDAO ticketDAO();

    public abstract TicketThreadDAO ticketThreadDAO();

    public abstract TicketCommentDAO ticketCommentDAO();

    public abstract DepartmentDAO departmentDAO();

    // Builds the single instance lazily under the class lock, so concurrent first calls share one
    // database. The application context keeps the static field from holding an Activity, and
    // allowMainThreadQueries lets every DAO call run on the UI thread.
    public static synchronized DeskTicketsDatabase getInMemoryDatabase(Context context) {
        if (instance == null) {
            instance = Room.inMemoryDatabaseBuilder(context.getApplicationContext(), DeskTicketsDatabase.class)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    /** Drops the stored tickets of one list filter after its first page failed to load. */
    public void clearTickets(int from, String status, String type, String deptId) {
        if (from == 1) {
            ticketDAO().checkConditionAndDeleteTickets(status, type, deptId, null);
        }
    }

    public void updateTicketStatus(String ticketId, String status) {
        // Long.parseLong throws NumberFormatException for a null or non-numeric id. An id with no
        // stored ticket is skipped without error.
        TicketEntity ticket = ticketDAO().getTicket(Long.parseLong(ticketId));
        if (ticket != null) {
            ticket.setStatus(status);
            ticketDAO().updateTicket(ticket);
        }
    }

    /**
     * Stores a thread the server returned: the stored row of the same thread keeps its row, ticket
     * and type and takes the new values; a thread not stored yet is added.
     */
    public void updateTicketThread(TicketThread ticketThread) {
        if (ticketThread == null) {
            return;
        }
        Gson gson = new Gson();
        // Serializing the response and parsing it back as the entity carries over only the fields
        // whose JSON names match.
        TicketThreadEntity thread = gson.fromJson(gson.toJson(ticketThread), TicketThreadEntity.class);
        // A null id matches no row, since NULL is never equal in SQL, so such a thread is always
        // inserted.
        TicketThreadEntity stored = ticketThreadDAO().getTicketThread(thread.getId());
        thread.setType("thread");
        if (stored == null) {
            ticketThreadDAO().insertTicketThread(thread);
        } else {
            // Carrying over the stored row id lets the update's WHERE _id find the existing row.
            // Keeping the stored ticket id keeps the thread in that ticket's conversation.
            thread.setRowId(stored.getRowId());
            thread.setTicketId(stored.getTicketId());
            ticketThreadDAO().updateTicketThread(thread);
        }
    }

    /** The stored threads and comments of a ticket, ordered by their time. */
    public List<TicketConversationEntity> getTicketConversations(String ticketId) {
        List<TicketConversationEntity> conversations = new ArrayList<>(ticketThreadDAO().getTicketThreads(ticketId));
        conversations.addAll(ticketCommentDAO().getTicketComments(ticketId));
        // Times are compared as strings, and the sort is stable, so entries with equal times keep
        // threads ahead of comments.
        Collections.sort(conversations, (first, second) -> conversationTime(first).compareTo(conversationTime(second)));
        return conversations;
    }

    private static String conversationTime(TicketConversationEntity conversation) {
        String time = conversation instanceof TicketThreadEntity
                ? ((TicketThreadEntity) conversation).getCreatedTime()
                : ((TicketCommentEntity) conversation).getCommentedTime();
        // A missing time becomes the empty string, which sorts before every other time.
        return time == null ? "" : time;
    }

    /**
     * Stores a page of a ticket's conversation; the first page replaces what was stored for the
     * ticket, later pages are added to it.
     */
    public void insertTicketConversations(final String ticketId, final int from, List<TicketConversationEntity> conversations) {
        final ArrayList<TicketThreadEntity> threads = new ArrayList<>();
        final ArrayList<TicketCommentEntity> comments = new ArrayList<>();
        for (TicketConversationEntity conversation : conversations) {
            // Every element that is not a thread is cast to a comment, so the list may hold only
            // these two types. The ticket id is written into the caller's own objects.
            if (conversation instanceof TicketThreadEntity) {
                ((TicketThreadEntity) conversation).setTicketId(ticketId);
                threads.add((TicketThreadEntity) conversation);
            } else {
                ((TicketCommentEntity) conversation).setTicketId(ticketId);
                comments.add((TicketCommentEntity) conversation);
            }
        }
        // Both writes commit or roll back together, and the DAO methods' own transactions nest
        // inside this one.
        runInTransaction(() -> {
            if (from == 1) {
                ticketThreadDAO().ticketThreadsSync(ticketId, threads);
                ticketCommentDAO().ticketCommentsSync(ticketId, comments);
            } else {
                ticketThreadDAO().insertTicketThreads(threads);
                ticketCommentDAO().insertTicketComments(comments);
            }
        });
    }
}
