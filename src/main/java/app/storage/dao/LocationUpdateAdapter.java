/*
 * Supplies SQL that rewrites every Location column, id included, in the row whose current id
 * equals the ninth parameter; binding is left to callers.
 */
package app.storage.dao;

import database.Database;
import androidx.room.SharedSQLiteStatement;

public final class LocationUpdateAdapter extends SharedSQLiteStatement {
    public LocationUpdateAdapter(Database db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `Location` SET `address` = ?,`date` = ?,`id` = ?,`isSelected` = ?,`latitude` = ?,`longitude` = ?,`time` = ?,`title` = ? WHERE `id` = ?";
    }
}
