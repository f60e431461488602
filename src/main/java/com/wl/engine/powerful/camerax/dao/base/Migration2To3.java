/*
 * Moves a version 2 database to version 3 by creating the two picture tables.
 */
package com.wl.engine.powerful.camerax.dao.base;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration2To3 extends Migration {

    public Migration2To3() {
        super(2,3);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // IF NOT EXISTS skips a table that already exists, and each definition repeats the
        // fresh-install one so the schema check passes afterward.
        database.execSQL("CREATE TABLE IF NOT EXISTS `CustomWatermarkPicture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `createTs` INTEGER NOT NULL, `isTextImg` INTEGER NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `HistoryLogo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `createTs` INTEGER NOT NULL, `isTextImg` INTEGER NOT NULL)");
    }
}
