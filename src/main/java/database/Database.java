/*
 * Exposes one lazily built Room database for the process. getInstance is synchronized, so two
 * threads calling it at once still create a single instance, and the application context is passed
 * so the static field holds no activity.
 */
package database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.storage.dao.LocationPhotoDao;

/**
 * The app's Room database: the Photo and Location tables, reached through LocationPhotoDao.
 * Room's builder creates Database_Impl, which holds what the annotation processor would generate.
 */
public abstract class Database extends RoomDatabase {
    private static Database instance;

    public abstract LocationPhotoDao locationPhotoDao();

    /** One database per process, opened on first use. */
    public static synchronized Database getInstance(Context context) {
        if (instance == null) {
            // "gps_camera_db" is the database file name; Room's build() does not open the file,
            // which is opened on first access.
            instance = Room.databaseBuilder(context.getApplicationContext(), Database.class, "gps_camera_db").build();
        }
        return instance;
    }
}
