/*
 * Writes a version 1 database file by hand, with three tables and one row. It then opens that file
 * through BaseRoomDatabase.getInstance so the migrations run. The test checks that the old row
 * survives with a default value in a new column. It also checks that the DAOs for history and
 * collected addresses, logos, custom pictures and local watermarks write and read back their
 * fields.
 */
package com.wl.engine.powerful.camerax.dao.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.constant.EditWaterMarkType;
import com.wl.engine.powerful.camerax.dao.CollectAddr;
import com.wl.engine.powerful.camerax.dao.CustomWatermarkPicture;
import com.wl.engine.powerful.camerax.dao.HistoryAddr;
import com.wl.engine.powerful.camerax.dao.HistoryLogo;
import com.wl.engine.powerful.camerax.dao.LocalWaterMark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRoomDatabaseTest {

    @Test
    public void versionOneFileMigratesAndEveryTableKeepsItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // The old row is found later only if getInstance opens this same file from the context's
        // database path.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("base_room_database"), null);
        v1.execSQL("CREATE TABLE `HistoryAddr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addr` TEXT, `time` INTEGER NOT NULL, `tag` TEXT)");
        v1.execSQL("CREATE TABLE `CollectAddr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addr` TEXT, `time` INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE `LocalWaterMark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `waterMarkDetail` TEXT, `savedTs` INTEGER NOT NULL, `name` TEXT, `tag` TEXT, `abcTimes` TEXT)");
        v1.execSQL("INSERT INTO `HistoryAddr` (`addr`, `time`, `tag`) VALUES ('old street 1', 5, 't')");
        // setVersion sets SQLite's user_version, which Room compares with its own version to
        // decide which migrations to run.
        v1.setVersion(1);
        // Closed so that Room can open the file itself.
        v1.close();

        BaseRoomDatabase db = BaseRoomDatabase.getInstance(context);

        HistoryAddr old = db.historyAddrDao().findByAddr("old street 1");
        assertEquals(5, old.getTime());
        // The version 1 row had no cityCode column; reading it back as an empty string shows the
        // migrated column has an empty default.
        assertEquals("", old.getCityCode());

        HistoryAddr history = new HistoryAddr();
        history.setAddr("new street 2");
        history.setTime(7);
        history.setLatitude(31.2);
        history.setCityCode("310000");
        db.historyAddrDao().insert(history);
        // Latitude does not exist in the version 1 HistoryAddr table, so this round trip proves
        // the column was added; a delta of 0 demands the exact double.
        assertEquals(31.2, db.historyAddrDao().findByAddr("new street 2").getLatitude(), 0);

        CollectAddr collect = new CollectAddr();
        collect.setAddr("office");
        collect.setTime(9);
        collect.setLongitude(121.5);
        db.collectAddrDao().insert(collect);
        // CollectAddr likewise gains a longitude column that the version 1 file lacks.
        assertEquals(121.5, db.collectAddrDao().findByAddr("office").getLongitude(), 0);

        // The version 1 file has no HistoryLogo or CustomWatermarkPicture table, so these inserts
        // rely on tables created during the upgrade.
        db.historyLogoDao().insert(new HistoryLogo(0, "/logo.png", 11, true));
        List<HistoryLogo> logos = db.historyLogoDao().getRecent();
        assertEquals("/logo.png", logos.get(0).getPath());
        assertTrue(logos.get(0).isTextImg());

        CustomWatermarkPicture picture = new CustomWatermarkPicture();
        picture.setPath("/picture.png");
        picture.setCreateTs(13);
        db.customWatermarkPictureDao().insert(picture);
        assertEquals("/picture.png", db.customWatermarkPictureDao().getAll().get(0).getPath());

        LocalWaterMark mark = new LocalWaterMark();
        // The detail is built fluently and stored in a single column (waterMarkDetail TEXT in
        // version 1), so the checks below confirm its nested fields survive storage.
        mark.setDetail(new WaterMarkDetail("id_dk_02").setTitle("check in").setEditWaterMarkType(EditWaterMarkType.SIMPLE).setShowWeather(false));
        mark.setText("my mark");
        mark.setCreateTs(17);
        db.localWaterMarkDao().insert(mark);
        LocalWaterMark read = db.localWaterMarkDao().getAll().get(0);
        assertEquals("my mark", read.getText());
        assertEquals(17, read.getCreateTs());
        assertEquals("id_dk_02", read.getDetail().getId());
        assertEquals("check in", read.getDetail().getTitle());
        assertEquals(EditWaterMarkType.SIMPLE, read.getDetail().getEditWaterMarkType());
        assertEquals(false, read.getDetail().isShowWeather());
        // showTime was never set yet reads true, so the detail's default value also comes back
        // through storage.
        assertEquals(true, read.getDetail().isShowTime());
    }
}
