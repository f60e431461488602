/*
 * Implements CustomWatermarkPictureDao on a RoomDatabase. The constructor prepares one insertion
 * adapter that every insert reuses, and insert runs it in a transaction that rolls back if it
 * throws. getAll runs the capped query on a pooled statement and maps each row into a new
 * CustomWatermarkPicture. The boolean flag goes to the database as 1 or 0 and comes back as true
 * for any nonzero value.
 */
package com.wl.engine.powerful.camerax.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CustomWatermarkPictureDaoImpl implements CustomWatermarkPictureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CustomWatermarkPicture> __insertionAdapterOfCustomWatermarkPicture;

  public CustomWatermarkPictureDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomWatermarkPicture = new EntityInsertionAdapter<CustomWatermarkPicture>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets id 0 stand for "assign a new id", while any other id is inserted as
        // given and aborts the insert if it already exists.
        return "INSERT OR ABORT INTO `CustomWatermarkPicture` (`id`,`path`,`createTs`,`isTextImg`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomWatermarkPicture value) {
        stmt.bindLong(1, value.getId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        stmt.bindLong(3, value.getCreateTs());
        final int _tmp;
        // SQLite has no boolean column type, so true is bound as 1 and false as 0.
        _tmp = value.isTextImg() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
  }

  @Override
  public void insert(final CustomWatermarkPicture v) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the transaction back.
      __insertionAdapterOfCustomWatermarkPicture.insert(v);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CustomWatermarkPicture> getAll() {
    final String _sql = "SELECT * FROM CustomWatermarkPicture ORDER BY id DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfCreateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
      final int _cursorIndexOfTextImg = CursorUtil.getColumnIndexOrThrow(_cursor, "isTextImg");
      // The list is presized to the cursor's row count, so at most 20 entries, and an empty table
      // gives an empty list.
      final List<CustomWatermarkPicture> _result = new ArrayList<CustomWatermarkPicture>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomWatermarkPicture _item;
        _item = new CustomWatermarkPicture();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        _item.setCreateTs(_cursor.getLong(_cursorIndexOfCreateTs));
        final boolean _tmpTextImg;
        // Reverses the bind above: stored 1 becomes true and 0 becomes false.
        _tmpTextImg = _cursor.getInt(_cursorIndexOfTextImg) != 0;
        _item.setTextImg(_tmpTextImg);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so an exception during mapping
      // still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
