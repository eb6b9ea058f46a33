/*
 * Room calls createOpenHelper and createInvalidationTracker when the database is built. The open
 * helper creates both tables on the first open, and on every open it records the database and
 * starts invalidation tracking. The tracker watches Photo and Location, so observers of either
 * table are told when a write touches it. clearAllTables empties both tables in one transaction,
 * and locationPhotoDao hands out one DAO built on first use.
 */
package database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import app.storage.dao.LocationPhotoDao;
import app.storage.dao.LocationPhotoDaoImpl;

/**
 * What Room's annotation processor generates for Database: the two tables as LocationPhotoDaoImpl's
 * SQL uses them, the invalidation tracker and the DAO.
 */
public final class Database_Impl extends Database {
    private volatile LocationPhotoDao _locationPhotoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 and the identity string are what RoomOpenHelper records in the database
        // file and compares on later opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes a repeated call harmless; booleans such as isSelected are
                // stored as INTEGER, weatherCode as REAL, and each id is assigned by
                // AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Photo` (`address` TEXT, `bgMode` INTEGER, `date` TEXT, `degree` TEXT, `degreeDirection` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `imagePath` TEXT, `isSelected` INTEGER, `latitude` TEXT, `longitude` TEXT, `tempreture` TEXT, `time` TEXT, `type` INTEGER, `weatherCode` REAL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`address` TEXT, `date` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `isSelected` INTEGER, `latitude` TEXT, `longitude` TEXT, `time` TEXT, `title` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this when it recreates the schema rather than migrating it; both
                // tables are dropped so createAllTables can rebuild them.
                db.execSQL("DROP TABLE IF EXISTS `Photo`");
                db.execSQL("DROP TABLE IF EXISTS `Location`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored for RoomDatabase first, then invalidation tracking
                // is set up on that same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Returns valid without inspecting db, so opening never fails on schema grounds
                // here.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "gps_camera_db_v1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback, false, false);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables and no views; only the two named tables
        // are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Photo", "Location");
    }

    @Override
    public void clearAllTables() {
        // Room's assertNotMainThread throws when called on the main thread unless main-thread
        // queries were allowed on the builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Both deletes share one transaction: if either statement throws, endTransaction runs
        // without success having been marked, and neither table is changed.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Photo`");
            _db.execSQL("DELETE FROM `Location`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public LocationPhotoDao locationPhotoDao() {
        // Double-checked with a volatile field: the first check avoids the lock once the DAO
        // exists, and the second, inside the lock, stops two racing threads from each building
        // one.
        if (_locationPhotoDao == null) {
            synchronized (this) {
                if (_locationPhotoDao == null) {
                    _locationPhotoDao = new LocationPhotoDaoImpl(this);
                }
            }
        }
        return _locationPhotoDao;
    }
}
