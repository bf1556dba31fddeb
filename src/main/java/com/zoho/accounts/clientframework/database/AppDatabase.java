/*
 * Declares the Room database at schema version 1 over the portal and token tables, with one DAO
 * for each.
 */
package com.zoho.accounts.clientframework.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {PortalUser.class, TokenTable.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract PortalDao portalDao();
    public abstract TokenDao tokenDao();
}
