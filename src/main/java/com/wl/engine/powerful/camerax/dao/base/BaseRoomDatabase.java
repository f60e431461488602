/*
 * Defines the app's single Room database: five entity tables at schema version 3, one shared
 * instance, and one DAO accessor per table. The concrete subclass that Room builds supplies the
 * DAO objects and the create, open and schema-check logic.
 */
package com.wl.engine.powerful.camerax.dao.base;

import android.content.Context;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.wl.engine.powerful.camerax.dao.CollectAddr;
import com.wl.engine.powerful.camerax.dao.CollectAddrDao;
import com.wl.engine.powerful.camerax.dao.CustomWatermarkPicture;
import com.wl.engine.powerful.camerax.dao.CustomWatermarkPictureDao;
import com.wl.engine.powerful.camerax.dao.HistoryAddr;
import com.wl.engine.powerful.camerax.dao.HistoryAddrDao;
import com.wl.engine.powerful.camerax.dao.HistoryLogo;
import com.wl.engine.powerful.camerax.dao.HistoryLogoDao;
import com.wl.engine.powerful.camerax.dao.LocalWaterMark;
import com.wl.engine.powerful.camerax.dao.LocalWaterMarkDao;

/**
 * The version here must equal the version the open helper receives, and each step from 1 up to 3
 * needs a migration, or an older database file cannot be opened.
 */
@Database(entities = {HistoryAddr.class, CollectAddr.class, LocalWaterMark.class, HistoryLogo.class
        , CustomWatermarkPicture.class}, version = 3
        , autoMigrations = {
        @AutoMigration(
                from = 1,
                to = 2
        ),
        @AutoMigration(
                from = 2,
                to = 3
        )
},
        exportSchema = true
)
public abstract class BaseRoomDatabase extends RoomDatabase {
    private static BaseRoomDatabase sInstance;

    // Synchronized so that threads racing on first use build only one instance. The application
    // context keeps the singleton from holding an Activity. Main-thread queries are allowed, so
    // DAO calls may block the UI thread.
    public synchronized static BaseRoomDatabase getInstance(Context context) {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(context.getApplicationContext(), BaseRoomDatabase.class, "base_room_database").allowMainThreadQueries().build();
        }
        return sInstance;
    }

    public abstract HistoryAddrDao historyAddrDao();
    public abstract CollectAddrDao collectAddrDao();
    public abstract LocalWaterMarkDao localWaterMarkDao();
    public abstract HistoryLogoDao historyLogoDao();
    public abstract CustomWatermarkPictureDao customWatermarkPictureDao();
}
