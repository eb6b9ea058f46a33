package app.storage.dao;

import database.Database;
import database.EntityAdapter;

public final class LocationUpdateAdapter extends EntityAdapter {
    public LocationUpdateAdapter(Database db) {
        super(db, 0);
    }

    @Override
    public String createQuery() {
        // id is both set and matched, the match using the ninth placeholder.
        return "UPDATE OR ABORT `Location` SET `address` = ?,`date` = ?,`id` = ?,`isSelected` = ?,`latitude` = ?,`longitude` = ?,`time` = ?,`title` = ? WHERE `id` = ?";
    }
}
