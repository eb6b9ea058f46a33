/*
 * Supplies the SQL that removes every row of the Location table as a shared, reusable statement.
 */
package app.storage.dao;

import database.Database;
import androidx.room.SharedSQLiteStatement;

public final class LocationDeleteAllQuery extends SharedSQLiteStatement {
    public LocationDeleteAllQuery(Database db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Location";
    }
}
