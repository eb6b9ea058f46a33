/*
 * Supplies the SQL that deletes Photo rows whose id matches the single bound parameter under LIKE.
 */
package app.storage.dao;

import database.Database;
import androidx.room.SharedSQLiteStatement;

public final class PhotoDeleteByIdQuery extends SharedSQLiteStatement {
    public PhotoDeleteByIdQuery(Database db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Photo WHERE id LIKE ?";
    }
}
