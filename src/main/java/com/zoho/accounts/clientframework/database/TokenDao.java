/*
 * Declares access to IAMOAuthTokens rows, which are keyed by portalId and must reference an
 * existing APPUSER row.
 */
package com.zoho.accounts.clientframework.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TokenDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TokenTable token);

    @Query("SELECT * FROM IAMOAuthTokens WHERE portalId = :portalId")
    TokenTable get(String portalId);

    @Query("SELECT * FROM IAMOAuthTokens")
    List<TokenTable> getAll();

    @Delete
    void delete(TokenTable token);

    /**
     * Removes at most one row, since portalId is this table's primary key.
     */
    @Query("DELETE FROM IAMOAuthTokens WHERE portalId = :portalId")
    void deleteAll(String portalId);

    @Update
    void update(TokenTable table);

    /**
     * Changes only token, scopes and expiry and leaves the other columns as stored; no row changes
     * if portalId has no token row.
     */
    @Query("UPDATE IAMOAuthTokens SET token = :token, scopes = :scopes, expiry = :expiry WHERE portalId = :portalId")
    void update(String portalId, String scopes, String token, long expiry);
}
