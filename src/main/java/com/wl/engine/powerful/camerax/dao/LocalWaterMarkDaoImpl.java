/*
 * Implements LocalWaterMarkDao over Room, storing LocalWaterMark objects in the LocalWaterMark
 * table. The detail object is kept as a string column. One WaterMarkDetailConverter turns it into
 * a string on insert and back into an object when reading. Insert, delete by id and delete all
 * each run in their own transaction, so a failure rolls back. getAll maps every row, newest id
 * first, into new LocalWaterMark objects.
 */
package com.wl.engine.powerful.camerax.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wl.engine.powerful.camerax.dao.converter.WaterMarkDetailConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LocalWaterMarkDaoImpl implements LocalWaterMarkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalWaterMark> __insertionAdapterOfLocalWaterMark;

  /**
   * Created with the DAO and used by both the insert binding and getAll, so both directions of the
   * conversion go through this one instance.
   */
  private final WaterMarkDetailConverter __waterMarkDetailConverter =
      new WaterMarkDetailConverter();

  private final EntityDeletionOrUpdateAdapter<LocalWaterMark> __deletionAdapterOfLocalWaterMark;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocalWaterMarkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalWaterMark = new EntityInsertionAdapter<LocalWaterMark>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders in column order. nullif sends an id of 0 as NULL and keeps any other
        // id, and OR ABORT makes a constraint clash throw.
        return "INSERT OR ABORT INTO `LocalWaterMark` (`id`,`waterMarkDetail`,`savedTs`,`name`,`tag`,`abcTimes`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalWaterMark value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // A null string from the converter is bound as SQL NULL, and getAll later hands that NULL
        // back to obtainWaterMarkDetail.
        _tmp = __waterMarkDetailConverter.storeWaterMarkToString(value.getDetail());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getCreateTs());
        // text is written to `name`, picPath to `tag` and addr to `abcTimes`. getAll reads those
        // same columns back into the same fields, so the two places must change together.
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getPicPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPicPath());
        }
        if (value.getAddr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddr());
        }
      }
    };
    this.__deletionAdapterOfLocalWaterMark = new EntityDeletionOrUpdateAdapter<LocalWaterMark>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. An id with no row deletes nothing, and the removed count is
        // discarded.
        return "DELETE FROM `LocalWaterMark` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalWaterMark value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Compiled once and lent out to deleteAll through acquire/release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalWaterMark";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<LocalWaterMark> getAll() {
    // Rows come back highest id first: ids 4, 9, 2 return as 9, 4, 2. An empty table gives an
    // empty list rather than null.
    final String _sql = "SELECT * FROM LocalWaterMark ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Columns are located by name once, before the loop. A missing column throws instead of
      // filling the wrong field.
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMarkDetail");
      final int _cursorIndexOfCreateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "savedTs");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "abcTimes");
      final List<LocalWaterMark> _result = new ArrayList<LocalWaterMark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalWaterMark _item;
        _item = new LocalWaterMark();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDetail);
        }
        // The raw string, possibly null, goes to the converter, and its result becomes the detail.
        _item.setDetail(__waterMarkDetailConverter.obtainWaterMarkDetail(_tmp));
        final long _tmpCreateTs;
        _tmpCreateTs = _cursor.getLong(_cursorIndexOfCreateTs);
        _item.setCreateTs(_tmpCreateTs);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final String _tmpPicPath;
        if (_cursor.isNull(_cursorIndexOfPicPath)) {
          _tmpPicPath = null;
        } else {
          _tmpPicPath = _cursor.getString(_cursorIndexOfPicPath);
        }
        _item.setPicPath(_tmpPicPath);
        final String _tmpAddr;
        if (_cursor.isNull(_cursorIndexOfAddr)) {
          _tmpAddr = null;
        } else {
          _tmpAddr = _cursor.getString(_cursorIndexOfAddr);
        }
        _item.setAddr(_tmpAddr);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a row fails to convert.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final LocalWaterMark mark) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfLocalWaterMark.insert(mark);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally. The shared statement therefore returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final LocalWaterMark mark) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfLocalWaterMark.handle(mark);
      // An exception from handle skips this line, so endTransaction rolls the delete back.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
}
