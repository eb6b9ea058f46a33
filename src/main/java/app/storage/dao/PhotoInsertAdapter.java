/*
 * Turns a CaptureItem into the fourteen parameters of a Photo insert. Each null field binds as SQL
 * NULL, the two Boolean flags become 1 or 0, and the other fields bind as text, integer or double
 * according to their type.
 */
package app.storage.dao;

import database.Database;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import model.CaptureItem;

public final class PhotoInsertAdapter extends EntityInsertionAdapter {
  public PhotoInsertAdapter(Database db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // Parameter positions follow this column list, so type is 13 and weatherCode is 14; reordering
    // the columns means renumbering each bind below. OR ABORT makes a constraint conflict fail
    // with an error rather than replace a row.
    return "INSERT OR ABORT INTO `Photo` (`address`,`bgMode`,`date`,`degree`,`degreeDirection`,`id`,`imagePath`,`isSelected`,`latitude`,`longitude`,`tempreture`,`time`,`type`,`weatherCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    // Anything but a CaptureItem fails this cast with ClassCastException.
    final CaptureItem entity = (CaptureItem) item;
    if (entity.address == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.address);
    }
    // Example: bgMode true binds 1, false 0, null NULL; getPhotos turns any nonzero value back
    // into true.
    final Integer _tmp = entity.bgMode == null ? null : (entity.bgMode ? 1 : 0);
    if (_tmp == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, _tmp);
    }
    if (entity.date == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.date);
    }
    if (entity.degree == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.degree);
    }
    if (entity.degreeDirection == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.degreeDirection);
    }
    if (entity.id == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, entity.id);
    }
    if (entity.imagePath == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.imagePath);
    }
    // isSelected follows the same 1, 0 or NULL mapping at position 8.
    final Integer _tmp_1 = entity.isSelected == null ? null : (entity.isSelected ? 1 : 0);
    if (_tmp_1 == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, _tmp_1);
    }
    if (entity.latitude == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.latitude);
    }
    if (entity.longitude == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.longitude);
    }
    if (entity.tempreture == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.tempreture);
    }
    if (entity.time == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.time);
    }
    // The backgroundStyle field is written to the type column.
    if (entity.backgroundStyle == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, entity.backgroundStyle);
    }
    // Bound as a double, which getPhotos reads back with getDouble.
    if (entity.weatherCode == null) {
      statement.bindNull(14);
    } else {
      statement.bindDouble(14, entity.weatherCode);
    }
  }
}
