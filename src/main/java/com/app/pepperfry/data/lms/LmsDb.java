/*
 * Lazily builds one Room database for LMS events, shared by every caller in the process, and hands
 * out its DAO.
 */
package com.app.pepperfry.data.lms;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The on-device LMS event store, one per process. */
@Database(entities = {LmsEntity.class}, version = 1, exportSchema = false)
public abstract class LmsDb extends RoomDatabase {
    private static volatile LmsDb instance;

    public abstract LmsDao lmsDao();

    public static LmsDb getInstance(Context context) {
        if (instance == null) {
            synchronized (LmsDb.class) {
                // Checked again under the lock, so two threads that both saw null do not each
                // build a database.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), LmsDb.class, "lms.db").build();
                }
            }
        }
        return instance;
    }
}
