/*
 * Reads, inserts and deletes rows of the Location and Photo tables through one Database. Inserts
 * bind an entity through a reusable insertion adapter, run it in its own transaction and return
 * the new row ID. Deletes either reuse the shared photo-by-id statement or compile an IN list
 * sized to the given ids, and return how many rows went. Reads copy each cursor row into a new
 * model object, turning integer columns back into Boolean flags.
 */
package app.storage.dao;

import android.database.Cursor;

import database.Database;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import model.CaptureItem;
import model.SavedLocation;

import androidx.room.util.DBUtil;

/**
 * Each write wraps its single statement in its own transaction, and each read closes its cursor
 * and releases its query before returning, so callers manage neither.
 */
@SuppressWarnings({ "unchecked", "deprecation" })
public final class LocationPhotoDaoImpl implements LocationPhotoDao {
  public final Database __db;

  // Reused across calls: acquire hands out the compiled Photo insert, bind fills its fourteen
  // parameters, and every acquire must be paired with a release.
  public final PhotoInsertAdapter __insertAdapterOfCaptureItem;

  public final LocationInsertAdapter __insertAdapterOfSavedLocation;

  // Shared Photo delete with one string parameter, acquired and released on each deletePhotoById
  // call.
  public final PhotoDeleteByIdQuery __preparedStmtOfDeletePhotoById;

  // Every adapter and query is created against the Database passed in, the same one whose
  // transactions the methods open.
  public LocationPhotoDaoImpl(Database __db) {
    this.__db = __db;
    this.__insertAdapterOfSavedLocation = new LocationInsertAdapter(__db);
    this.__insertAdapterOfCaptureItem = new PhotoInsertAdapter(__db);
    new LocationUpdateAdapter(__db);
    new PhotoUpdateAdapter(__db);
    new LocationDeleteAllQuery(__db);
    new PhotoDeleteAllQuery(__db);
    new LocationDeleteByIdQuery(__db);
    this.__preparedStmtOfDeletePhotoById = new PhotoDeleteByIdQuery(__db);
  }

  // Binds photo, executes the insert inside a transaction and returns the row ID from
  // executeInsert. If bind or execute throws, setTransactionSuccessful is skipped, so
  // endTransaction rolls the insert back, while the inner finally still releases the statement.
  @Override
  public long insertPhoto(final CaptureItem photo) {
    // Runs before any statement is acquired or transaction begun, so if it throws there is nothing
    // to release or end.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final SupportSQLiteStatement _stmt = __insertAdapterOfCaptureItem.acquire();
      final long _result;
      try {
        __insertAdapterOfCaptureItem.bind(_stmt, photo);
        _result = _stmt.executeInsert();
      } finally {
        __insertAdapterOfCaptureItem.release(_stmt);
      }
      // Only reached when the insert returned normally; without it endTransaction would discard
      // the new row.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same flow as insertPhoto, using the SavedLocation adapter on the Location table.
  @Override
  public long insertLocation(final SavedLocation location) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final SupportSQLiteStatement _stmt = __insertAdapterOfSavedLocation.acquire();
      final long _result;
      try {
        __insertAdapterOfSavedLocation.bind(_stmt, location);
        _result = _stmt.executeInsert();
      } finally {
        __insertAdapterOfSavedLocation.release(_stmt);
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the photo rows whose id matches the given string under the statement's LIKE comparison
  // and returns the number removed.
  @Override
  public int deletePhotoById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhotoById.acquire();
    int _argIndex = 1;
    // Bound before the transaction starts; the shared statement has exactly one placeholder, so
    // index 1 is the only one filled.
    _stmt.bindString(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the same finally, so the shared statement is free for the
      // next acquire even when the delete throws.
      __preparedStmtOfDeletePhotoById.release(_stmt);
    }
  }

  // The placeholder count follows the list size, so a fresh statement is compiled per call rather
  // than shared. Example: ids [4, null, 9] builds DELETE FROM Location WHERE id IN (?,?,?) and
  // binds 4, NULL and 9 at indexes 1 to 3; NULL equals nothing in SQL, so only rows 4 and 9 can
  // go. A null list throws NullPointerException at ids.size().
  @Override
  public int deleteLocations(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM Location WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one ? per id, comma-separated; an empty list appends none, leaving IN ().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Index k receives the k-th id in iteration order, matching the placeholder count taken from
    // size() above.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction covers only the execute; if it throws, endTransaction runs without the
    // success mark and rolls back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as deleteLocations against the Photo table: one placeholder per id, each id or NULL bound
  // in order, and the count of deleted rows returned.
  @Override
  public int deletePhotos(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM Photo WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every Location row as a new SavedLocation in cursor order; an empty table gives an
  // empty list, not null.
  @Override
  public List<SavedLocation> getLocations() {
    final String _sql = "SELECT * FROM Location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag takes the cursor as is rather than a copy, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _columnIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _columnIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _columnIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _columnIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _columnIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _columnIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<SavedLocation> _result = new ArrayList<SavedLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SavedLocation _item;
        _item = new SavedLocation();
        // Each column is checked with isNull first so SQL NULL becomes Java null rather than, for
        // id, the 0 that getInt would give.
        if (_cursor.isNull(_columnIndexOfAddress)) {
          _item.address = null;
        } else {
          _item.address = _cursor.getString(_columnIndexOfAddress);
        }
        if (_cursor.isNull(_columnIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_columnIndexOfDate);
        }
        if (_cursor.isNull(_columnIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_columnIndexOfId);
        }
        final Integer _tmp;
        if (_cursor.isNull(_columnIndexOfIsSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_columnIndexOfIsSelected);
        }
        // 0 gives false, any other value such as 1 or 2 gives true, and NULL gives null, the
        // reverse of how the insert adapter writes the flag.
        _item.selected = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_columnIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getString(_columnIndexOfLatitude);
        }
        if (_cursor.isNull(_columnIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getString(_columnIndexOfLongitude);
        }
        if (_cursor.isNull(_columnIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_columnIndexOfTime);
        }
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_columnIndexOfTitle);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run even when reading throws: the cursor is closed first, then the query object is
      // released for a later acquire.
      _cursor.close();
      _statement.release();
    }
  }

  // Same pattern as getLocations over the fourteen Photo columns, producing CaptureItem objects.
  @Override
  public List<CaptureItem> getPhotos() {
    final String _sql = "SELECT * FROM Photo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _columnIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _columnIndexOfBgMode = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMode");
      final int _columnIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _columnIndexOfDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "degree");
      final int _columnIndexOfDegreeDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "degreeDirection");
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _columnIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _columnIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _columnIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _columnIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      // Column names must match those written by the Photo insert adapter, spelling included.
      final int _columnIndexOfTempreture = CursorUtil.getColumnIndexOrThrow(_cursor, "tempreture");
      final int _columnIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _columnIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
      final List<CaptureItem> _result = new ArrayList<CaptureItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CaptureItem _item;
        _item = new CaptureItem();
        if (_cursor.isNull(_columnIndexOfAddress)) {
          _item.address = null;
        } else {
          _item.address = _cursor.getString(_columnIndexOfAddress);
        }
        final Integer _tmp;
        if (_cursor.isNull(_columnIndexOfBgMode)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_columnIndexOfBgMode);
        }
        // bgMode and isSelected are integer flags: 0 gives false, any nonzero value true, NULL
        // null.
        _item.bgMode = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_columnIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_columnIndexOfDate);
        }
        if (_cursor.isNull(_columnIndexOfDegree)) {
          _item.degree = null;
        } else {
          _item.degree = _cursor.getString(_columnIndexOfDegree);
        }
        if (_cursor.isNull(_columnIndexOfDegreeDirection)) {
          _item.degreeDirection = null;
        } else {
          _item.degreeDirection = _cursor.getString(_columnIndexOfDegreeDirection);
        }
        if (_cursor.isNull(_columnIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_columnIndexOfId);
        }
        if (_cursor.isNull(_columnIndexOfImagePath)) {
          _item.imagePath = null;
        } else {
          _item.imagePath = _cursor.getString(_columnIndexOfImagePath);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_columnIndexOfIsSelected)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_columnIndexOfIsSelected);
        }
        _item.isSelected = _tmp_1 == null ? null : _tmp_1 != 0;
        if (_cursor.isNull(_columnIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getString(_columnIndexOfLatitude);
        }
        if (_cursor.isNull(_columnIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getString(_columnIndexOfLongitude);
        }
        if (_cursor.isNull(_columnIndexOfTempreture)) {
          _item.tempreture = null;
        } else {
          _item.tempreture = _cursor.getString(_columnIndexOfTempreture);
        }
        if (_cursor.isNull(_columnIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_columnIndexOfTime);
        }
        // The type column fills the backgroundStyle field.
        if (_cursor.isNull(_columnIndexOfType)) {
          _item.backgroundStyle = null;
        } else {
          _item.backgroundStyle = _cursor.getInt(_columnIndexOfType);
        }
        if (_cursor.isNull(_columnIndexOfWeatherCode)) {
          _item.weatherCode = null;
        } else {
          // Read as a double, matching bindDouble in the insert adapter.
          _item.weatherCode = _cursor.getDouble(_columnIndexOfWeatherCode);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
