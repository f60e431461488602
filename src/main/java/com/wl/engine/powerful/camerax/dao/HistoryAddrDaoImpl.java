/*
 * Implements HistoryAddrDao over a Room database, mapping HistoryAddr objects to rows of the
 * HistoryAddr table and back. The constructor compiles the insert, delete-by-id, update-by-id and
 * delete-all statements once. Each write method runs one of these statements inside its own
 * transaction, so a failed write is rolled back. The two read methods build a pooled query, walk
 * the cursor and copy every column into a fresh HistoryAddr. They close the cursor and return the
 * query to the pool even when mapping throws. Every method runs synchronously on the caller's
 * thread against the one shared database handle.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class HistoryAddrDaoImpl implements HistoryAddrDao {
  /**
   * Database handle shared by every adapter and query; its transaction calls wrap each write
   * below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryAddr> __insertionAdapterOfHistoryAddr;

  private final EntityDeletionOrUpdateAdapter<HistoryAddr> __deletionAdapterOfHistoryAddr;

  private final EntityDeletionOrUpdateAdapter<HistoryAddr> __updateAdapterOfHistoryAddr;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HistoryAddrDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryAddr = new EntityInsertionAdapter<HistoryAddr>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders in column order. nullif sends an id of 0 as NULL, while any other id,
        // such as 7, is written as given. OR ABORT makes a constraint clash, such as a repeated
        // id, throw instead of replacing the row.
        return "INSERT OR ABORT INTO `HistoryAddr` (`id`,`addr`,`time`,`tag`,`latitude`,`longtitude`,`altitude`,`cityCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryAddr value) {
        // Parameter indexes must follow the column list in createQuery, so getLongitude feeds the
        // `longtitude` column at index 6. Each string is null-checked, so a missing value is bound
        // as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getAddr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddr());
        }
        stmt.bindLong(3, value.getTime());
        if (value.getTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTag());
        }
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
        stmt.bindDouble(7, value.getAltitude());
        if (value.getCityCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCityCode());
        }
      }
    };
    this.__deletionAdapterOfHistoryAddr = new EntityDeletionOrUpdateAdapter<HistoryAddr>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, and every other field of the passed object is ignored. An id with
        // no row deletes nothing.
        return "DELETE FROM `HistoryAddr` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryAddr value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHistoryAddr = new EntityDeletionOrUpdateAdapter<HistoryAddr>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `HistoryAddr` SET `id` = ?,`addr` = ?,`time` = ?,`tag` = ?,`latitude` = ?,`longtitude` = ?,`altitude` = ?,`cityCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryAddr value) {
        // The id is bound both as the new value here and in the WHERE clause at index 9. The row
        // is therefore found and rewritten by its current id, and the id itself never changes. An
        // id with no row updates nothing.
        stmt.bindLong(1, value.getId());
        if (value.getAddr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddr());
        }
        stmt.bindLong(3, value.getTime());
        if (value.getTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTag());
        }
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
        stmt.bindDouble(7, value.getAltitude());
        if (value.getCityCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCityCode());
        }
        stmt.bindLong(9, value.getId());
      }
    };
    // Compiled once and lent out through acquire/release, so deleteAll reuses it instead of
    // preparing the SQL on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HistoryAddr";
        return _query;
      }
    };
  }

  /**
   * Empty because every HistoryAddr field maps directly to an integer, double or string column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final HistoryAddr addr) {
    // Fails fast if called while a suspending Room transaction is in progress.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfHistoryAddr.insert(addr);
      // If the adapter throws, this line is skipped and endTransaction rolls the insert back, so
      // no partial row remains.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(final HistoryAddr addr) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle returns the count of removed rows, which is discarded, so deleting a row that is
      // already gone is silent.
      this.__deletionAdapterOfHistoryAddr.handle(addr);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void update(final HistoryAddr addr) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfHistoryAddr.handle(addr);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. It therefore returns to the shared slot even when the delete throws.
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
  public List<HistoryAddr> getAll() {
    final String _sql = "SELECT * FROM HistoryAddr ORDER BY id DESC";
    // Zero bind arguments. Rows come back highest id first: ids 1, 2, 3 return as 3, 2, 1. An
    // empty table yields an empty list, never null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // false requests no cursor copy, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // rather than filling the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "addr");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longtitude");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      // Sized to the row count so the list never grows while filling.
      final List<HistoryAddr> _result = new ArrayList<HistoryAddr>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryAddr _item;
        _item = new HistoryAddr();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAddr;
        // String columns are tested for NULL to keep null in the object. The numeric getters are
        // called directly, and a SQLite cursor returns 0 for a NULL number.
        if (_cursor.isNull(_cursorIndexOfAddr)) {
          _tmpAddr = null;
        } else {
          _tmpAddr = _cursor.getString(_cursorIndexOfAddr);
        }
        _item.setAddr(_tmpAddr);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        _item.setAltitude(_tmpAltitude);
        final String _tmpCityCode;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCityCode = null;
        } else {
          _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        }
        _item.setCityCode(_tmpCityCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HistoryAddr findByAddr(final String addr) {
    final String _sql = "SELECT * FROM HistoryAddr WHERE addr = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // `addr = ?` with a NULL binding is never true in SQL, so findByAddr(null) always returns
    // null.
    if (addr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addr);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "addr");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longtitude");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final HistoryAddr _result;
      // Only the first row is mapped. With several matches and no ORDER BY, SQLite decides which
      // row is first. No match returns null.
      if (_cursor.moveToFirst()) {
        _result = new HistoryAddr();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpAddr;
        if (_cursor.isNull(_cursorIndexOfAddr)) {
          _tmpAddr = null;
        } else {
          _tmpAddr = _cursor.getString(_cursorIndexOfAddr);
        }
        _result.setAddr(_tmpAddr);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _result.setTag(_tmpTag);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        _result.setAltitude(_tmpAltitude);
        final String _tmpCityCode;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCityCode = null;
        } else {
          _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        }
        _result.setCityCode(_tmpCityCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
