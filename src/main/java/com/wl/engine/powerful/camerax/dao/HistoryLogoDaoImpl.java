/*
 * Implements HistoryLogoDao over Room. insert writes one HistoryLogo row inside a transaction, and
 * getRecent reads back at most the 20 highest-id rows as new HistoryLogo objects. Both methods
 * share one database handle, and the insert statement is compiled once in the constructor and
 * reused.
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

@SuppressWarnings("unchecked")
public final class HistoryLogoDaoImpl implements HistoryLogoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryLogo> __insertionAdapterOfHistoryLogo;

  public HistoryLogoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryLogo = new EntityInsertionAdapter<HistoryLogo>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL and keeps any other id. OR ABORT turns a constraint
        // clash into an exception.
        return "INSERT OR ABORT INTO `HistoryLogo` (`id`,`path`,`createTs`,`isTextImg`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryLogo value) {
        stmt.bindLong(1, value.getId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        stmt.bindLong(3, value.getCreateTs());
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; getRecent turns it back
        // with a non-zero test.
        _tmp = value.isTextImg() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final HistoryLogo logo) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfHistoryLogo.insert(logo);
      // An exception from the adapter skips this line, so endTransaction rolls the insert back.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<HistoryLogo> getRecent() {
    // LIMIT 20 after ORDER BY id DESC keeps the newest ids: with ids 1 to 25 stored, the list
    // holds 25 down to 6. An empty table gives an empty list.
    final String _sql = "SELECT * FROM HistoryLogo ORDER BY id DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfCreateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
      final int _cursorIndexOfIsTextImg = CursorUtil.getColumnIndexOrThrow(_cursor, "isTextImg");
      final List<HistoryLogo> _result = new ArrayList<HistoryLogo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryLogo _item;
        _item = new HistoryLogo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final long _tmpCreateTs;
        _tmpCreateTs = _cursor.getLong(_cursorIndexOfCreateTs);
        _item.setCreateTs(_tmpCreateTs);
        final boolean _tmpIsTextImg;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTextImg);
        // Any non-zero value reads as true, so a stored 2 also maps to true, while NULL reads as 0
        // and so becomes false.
        _tmpIsTextImg = _tmp != 0;
        _item.setTextImg(_tmpIsTextImg);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
