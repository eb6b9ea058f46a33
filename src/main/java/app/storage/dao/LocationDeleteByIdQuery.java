/*
 * Supplies the SQL that deletes Location rows whose id matches the single bound parameter under
 * LIKE.
 */
package app.storage.dao;

import database.Database;
import androidx.room.SharedSQLiteStatement;

public final class LocationDeleteByIdQuery extends SharedSQLiteStatement {
    public LocationDeleteByIdQuery(Database db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Location WHERE id LIKE ?";
    }
}
