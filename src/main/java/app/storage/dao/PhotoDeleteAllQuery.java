/*
 * Supplies the SQL that removes every row of the Photo table as a shared, reusable statement.
 */
package app.storage.dao;

import database.Database;
import androidx.room.SharedSQLiteStatement;

public final class PhotoDeleteAllQuery extends SharedSQLiteStatement {
    public PhotoDeleteAllQuery(Database db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Photo";
    }
}
