/*
 * Turns a SavedLocation into the eight parameters of a Location insert, with each null field
 * becoming SQL NULL and the selected flag becoming 1 or 0.
 */
package app.storage.dao;

import database.Database;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import model.SavedLocation;

/**
 * Binds a SavedLocation to the insert. Parameter positions follow the column list in createQuery, so
 * id is 3 and title is 8. Reordering the columns means renumbering every bind.
 */
public final class LocationInsertAdapter extends EntityInsertionAdapter {
  public LocationInsertAdapter(Database db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR ABORT means a row that breaks a table constraint, such as a duplicate key, fails the
    // statement with an error instead of replacing the existing row.
    return "INSERT OR ABORT INTO `Location` (`address`,`date`,`id`,`isSelected`,`latitude`,`longitude`,`time`,`title`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    // The item must be a SavedLocation; any other type fails this cast with ClassCastException.
    final SavedLocation entity = (SavedLocation) item;
    if (entity.address == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.address);
    }
    if (entity.date == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.date);
    }
    if (entity.id == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, entity.id);
    }
    // Example: selected true binds 1, false binds 0 and null binds NULL; getLocations reads any
    // nonzero value back as true.
    final Integer _tmp = entity.selected == null ? null : (entity.selected ? 1 : 0);
    if (_tmp == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, _tmp);
    }
    if (entity.latitude == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.latitude);
    }
    if (entity.longitude == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.longitude);
    }
    if (entity.time == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.time);
    }
    if (entity.title == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.title);
    }
  }
}
