package com.caldano.gritty.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's local database. Build it with
 * {@code Room.databaseBuilder(context, AppDatabase.class, "gritty.db").build()}; its queries block,
 * so they run off the main thread.
 */
@Database(entities = {CsatCompletion.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    /** The class ratings (CSAT) the member was asked for. */
    public abstract CsatDao csatDao();
}
