/*
 * Supplies SQL that rewrites all fourteen Photo columns, id included, in the row whose current id
 * equals the fifteenth parameter; binding is left to callers.
 */
package app.storage.dao;

import database.Database;
import androidx.room.SharedSQLiteStatement;

public final class PhotoUpdateAdapter extends SharedSQLiteStatement {
    public PhotoUpdateAdapter(Database db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `Photo` SET `address` = ?,`bgMode` = ?,`date` = ?,`degree` = ?,`degreeDirection` = ?,`id` = ?,`imagePath` = ?,`isSelected` = ?,`latitude` = ?,`longitude` = ?,`tempreture` = ?,`time` = ?,`type` = ?,`weatherCode` = ? WHERE `id` = ?";
    }
}
