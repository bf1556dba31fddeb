/*
 * Declares the Room queries for the DeskTicketComment table. It reads comments by ticket or
 * comment id, inserts or updates with conflicting rows replaced, and deletes all comments, one
 * ticket's or a single one. ticketCommentsSync swaps one ticket's comments for a new list as one
 * transaction.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;

import java.util.ArrayList;
import java.util.List;

@Dao
@Keep
public abstract class TicketCommentDAO {
    @Query("SELECT * FROM DeskTicketComment WHERE ticketId = :ticketId")
    public abstract List<TicketCommentEntity> getTicketComments(String ticketId);

    @Query("SELECT * FROM DeskTicketComment WHERE commentId = :commentId")
    public abstract TicketCommentEntity getTicketComment(String commentId);

    /**
     * On a key conflict the stored comment is replaced by the new one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertTicketComments(List<TicketCommentEntity> commentsList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertTicketComment(TicketCommentEntity ticketComment);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateTicketComment(TicketCommentEntity ticketComment);

    @Query("DELETE FROM DeskTicketComment")
    public abstract void deleteTicketComments();

    @Query("DELETE FROM DeskTicketComment WHERE ticketId= :ticketId")
    public abstract void deleteTicketComments(String ticketId);

    @Query("DELETE FROM DeskTicketComment WHERE commentId= :commentId")
    public abstract void deleteTicketComment(String commentId);

    @Transaction
    public void ticketCommentsSync(String ticketId, ArrayList<TicketCommentEntity> commentList) {
        // Deleting first removes comments that are missing from the new list. Entries in
        // commentList are inserted whatever their own ticketId is.
        deleteTicketComments(ticketId);
        insertTicketComments(commentList);
    }


}
