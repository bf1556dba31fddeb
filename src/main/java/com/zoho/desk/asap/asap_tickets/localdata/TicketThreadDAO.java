/*
 * Room DAO for the cached ticket thread table. Inserts replace conflicting rows, queries read
 * threads by ticket or by thread id, and ticketThreadsSync swaps a ticket's stored threads for a
 * fresh list inside one transaction.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

import java.util.ArrayList;
import java.util.List;

@Dao
@Keep
public abstract class TicketThreadDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertTicketThread(TicketThreadEntity comment);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertTicketThreads(List<TicketThreadEntity> threads);

    @Query("DELETE FROM " + TicketDataContract.DeskTicketThread.TABLE_NAME + " WHERE " + TicketDataContract.DeskTicketThread.TICKET_ID + "= :ticketId")
    public abstract void deleteTicketThreads(String ticketId);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract int updateTicketThread(TicketThreadEntity thread);

    /**
     * Returns an empty list when the ticket has no stored threads.
     */
    @Query("SELECT * FROM " + TicketDataContract.DeskTicketThread.TABLE_NAME + " WHERE " + TicketDataContract.DeskTicketThread.TICKET_ID + " = :ticketId")
    public abstract List<TicketThreadEntity> getTicketThreads(String ticketId);

    @Query("DELETE FROM " + TicketDataContract.DeskTicketThread.TABLE_NAME)
    public abstract void deleteTicketThreads();

    /**
     * Returns null when no row has this thread id.
     */
    @Query("SELECT * FROM "+ TicketDataContract.DeskTicketThread.TABLE_NAME +" WHERE "+ TicketDataContract.DeskTicketThread.THREAD_ID + " = :threadId")
    public abstract TicketThreadEntity getTicketThread(String threadId);

    /**
     * Deletes first so that threads missing from the new list are dropped, then inserts the new
     * list. The transaction rolls both steps back if either fails, so a ticket is never left with
     * its threads deleted but not replaced.
     */
    @Transaction
    public void ticketThreadsSync(String ticketId,ArrayList<TicketThreadEntity> threadsList){
        deleteTicketThreads(ticketId);
        insertTicketThreads(threadsList);
    }
}
