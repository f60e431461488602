/*
 * Moves a version 1 database to version 2 by adding the coordinate and city-code columns to the
 * two address tables.
 */
package com.wl.engine.powerful.camerax.dao.base;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration1To2 extends Migration {

    public Migration1To2() {
        super(1,2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // SQLite requires a default when ALTER TABLE adds a NOT NULL column, and existing rows
        // receive 0. These definitions must equal what the schema check expects, or opening fails
        // after migration.
        database.execSQL("ALTER TABLE `HistoryAddr` ADD COLUMN `altitude` REAL NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `HistoryAddr` ADD COLUMN `cityCode` TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `HistoryAddr` ADD COLUMN `latitude` REAL NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `HistoryAddr` ADD COLUMN `longtitude` REAL NOT NULL DEFAULT 0");

        database.execSQL("ALTER TABLE `CollectAddr` ADD COLUMN `altitude` REAL NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `CollectAddr` ADD COLUMN `cityCode` TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `CollectAddr` ADD COLUMN `latitude` REAL NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `CollectAddr` ADD COLUMN `longtitude` REAL NOT NULL DEFAULT 0");
    }
}
