/*
 * Declares access to APPUSER rows keyed by portalId. Insert replaces any row with the same id, and
 * lookups return null when no row matches.
 */
package com.zoho.accounts.clientframework.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PortalDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PortalUser portalUser);

    @Query("SELECT * FROM APPUSER")
    List<PortalUser> getAll();

    @Query("SELECT * FROM APPUSER WHERE portalId = :portalId")
    PortalUser get (String portalId);

    /**
     * Fails while this portal still has a token row, because foreign keys are enforced on every
     * open.
     */
    @Query("DELETE FROM APPUSER WHERE portalId = :portalId")
    void delete( String portalId);

    @Update
    void update(PortalUser portalUser);

    @Query("SELECT * FROM APPUSER WHERE portalId = :portalId")
    PortalUser getSSOUser(String portalId);
}
