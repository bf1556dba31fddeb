/*
 * Caches ticket lists in the DeskTickets table, keyed by a filter made of status and type, with
 * optional department and account. ticketsSync replaces the rows for one filter in a single
 * transaction: it deletes them first, then inserts the new list. The filtered delete and select
 * build their SQL at runtime through getCondition, which adds each optional clause and its
 * argument to the same list, so the placeholders and the arguments stay in step. The fixed @Query
 * methods cover the status/type and status/type/department cases directly.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

import java.util.ArrayList;
import java.util.List;

@Keep
@Dao
public abstract class TicketDAO {


    /**
     * The delete runs before the insert so that the fresh rows are not removed. Both steps share
     * one transaction, so a failure keeps the old list.
     */
    @Transaction
    public void ticketsSync(List<TicketEntity> ticketsList, String status, String type, String deptId, String accId) {
        checkConditionAndDeleteTickets(status,type,deptId,accId);
        insertTicketsList(ticketsList);
    }

    @Transaction
    public void checkConditionAndDeleteTickets(String status, String type, String deptId, String accId) {
        List<Object> args = new ArrayList<>();
        args.add(status);
        args.add(type);
        String sql = "DELETE FROM DeskTickets WHERE filterStatus=? AND filterType=?";
        // Example: status "Open", type "All", deptId "5" and accId "201" give "... filterType=?
        // AND departmentId=?" with the args [Open, All, 5].
        sql=sql+getCondition(deptId,accId,args);
        deleteTicketsWithRawQuery(new SimpleSQLiteQuery(sql, args.toArray()));

    }

    // Appends the department/account filters ("101"/"201" mean no filter) and collects their bind arguments
    private String getCondition(String deptId,String accId,List<Object> args){
        String value="";
        // A null id is treated like its sentinel: no clause is added and no argument is collected.
        if (deptId!=null && !"101".equalsIgnoreCase(deptId)) {
            value=value+" AND departmentId=?";
            args.add(deptId);
        }
        if (accId!=null && !"201".equalsIgnoreCase(accId)) {
            value=value+" AND accountId=?";
            args.add(accId);
        }
        return value;
    }

    @Transaction
    public List<TicketEntity> checkConditionAndGetTickets(String status, String type, String deptId, String accId) {
        List<Object> args = new ArrayList<>();
        args.add(status);
        args.add(type);
        String sql = "SELECT * from DeskTickets WHERE filterStatus=? AND filterType=?";
        sql=sql+getCondition(deptId,accId,args);
        // The results are sorted by _id, the same order used by the fixed getTickets queries.
        sql=sql+" ORDER BY _id";
        return getTicketsWithRawQuery(new SimpleSQLiteQuery(sql, args.toArray()));
    }

    @Query("DELETE FROM DeskTickets")
    public abstract void deleteTicketsList();

    @Query("SELECT * FROM DeskTickets WHERE filterStatus = :status AND filterType = :type ORDER BY _id")
    public abstract List<TicketEntity> getTickets(String status, String type);

    @Query("SELECT * FROM DeskTickets WHERE filterStatus = :status AND filterType = :type AND departmentId = :deptId ORDER BY _id")
    public abstract List<TicketEntity> getTickets(String status, String type, String deptId);

    /**
     * Looks a ticket up by its ticketId; the id is taken as a long.
     */
    @Query("SELECT * FROM DeskTickets WHERE ticketId = :ticketId")
    public abstract TicketEntity getTicket(long ticketId);

    /**
     * REPLACE removes any existing row that conflicts with an incoming one, so re-syncing a ticket
     * overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertTicketsList(List<TicketEntity> ticketsList);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateTicket(TicketEntity ticket);

    @Query("DELETE FROM DeskTickets WHERE filterStatus = :status AND filterType =:type")
    public abstract void deleteTicketsList(String status, String type);

    @Query("DELETE FROM DeskTickets WHERE filterStatus = :status AND filterType = :type AND departmentId = :deptId")
    public abstract void deleteTicketsList(String status, String type, String deptId);

    /**
     * Runs the DELETE built by checkConditionAndDeleteTickets with its positional arguments.
     */
    @RawQuery
    public abstract int deleteTicketsWithRawQuery(SimpleSQLiteQuery query);

    @RawQuery
    public abstract List<TicketEntity> getTicketsWithRawQuery(SimpleSQLiteQuery query);
}
