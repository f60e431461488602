/*
 * Implements CollectAddrDao on a RoomDatabase. The constructor builds the SQL adapters and a
 * shared delete statement once, and they are reused on each call. Write methods run inside a
 * transaction that commits only if the statement completes. Read methods bind arguments to a
 * pooled RoomSQLiteQuery, map each cursor row into a new CollectAddr using column indexes looked
 * up by name, and close the cursor and release the query in finally. Every method first asserts
 * that no suspending transaction is open on the database.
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

public final class CollectAddrDaoImpl implements CollectAddrDao {
  /**
   * Database that every adapter, statement and query in this class is bound to; all transactions
   * begun here are on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CollectAddr> __insertionAdapterOfCollectAddr;

  private final EntityDeletionOrUpdateAdapter<CollectAddr> __deletionAdapterOfCollectAddr;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CollectAddrDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectAddr = new EntityInsertionAdapter<CollectAddr>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite allocates the row id. For example, a
        // new object with id 0 gets a fresh id, while one with id 5 is inserted as 5 and the
        // insert aborts with an error if id 5 already exists.
        return "INSERT OR ABORT INTO `CollectAddr` (`id`,`addr`,`time`,`latitude`,`longtitude`,`altitude`,`cityCode`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectAddr value) {
        // Bind positions must follow the column list in createQuery: 1 id, 2 addr, 3 time, 4
        // latitude, 5 "longtitude", 6 altitude, 7 cityCode.
        stmt.bindLong(1, value.getId());
        // A null address takes the bindNull branch, so it is stored as SQL NULL rather than as
        // text.
        if (value.getAddr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddr());
        }
        stmt.bindLong(3, value.getTime());
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        stmt.bindDouble(6, value.getAltitude());
        if (value.getCityCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCityCode());
        }
      }
    };
    this.__deletionAdapterOfCollectAddr = new EntityDeletionOrUpdateAdapter<CollectAddr>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on id, so the object passed in must carry the id of a stored row,
        // such as one returned by findByAddr or getAll; its other fields are ignored.
        return "DELETE FROM `CollectAddr` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectAddr value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter is built but not kept; this DAO declares no update method.
    new EntityDeletionOrUpdateAdapter<CollectAddr>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CollectAddr` SET `id` = ?,`addr` = ?,`time` = ?,`latitude` = ?,`longtitude` = ?,`altitude` = ?,`cityCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectAddr value) {
        stmt.bindLong(1, value.getId());
        if (value.getAddr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddr());
        }
        stmt.bindLong(3, value.getTime());
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        stmt.bindDouble(6, value.getAltitude());
        if (value.getCityCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCityCode());
        }
        // The id is bound a second time at position 8 for the WHERE clause, so the statement
        // rewrites the row that already has this id.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compiled once and handed out through acquire and release, so repeated deleteAll calls
        // share one statement.
        final String _query = "DELETE FROM CollectAddr";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CollectAddr CollectAddr) {
    // Throws before any work if a suspending transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectAddr.insert(CollectAddr);
      // Marking success before endTransaction is what commits; if insert throws, this line is
      // skipped and endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CollectAddr CollectAddr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an object whose id matches no row changes nothing and raises no error.
      __deletionAdapterOfCollectAddr.handle(CollectAddr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public CollectAddr findByAddr(final String addr) {
    final String _sql = "SELECT * FROM CollectAddr WHERE addr = ?";
    // Takes a pooled query sized for one argument; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null addr is bound as NULL, and "addr = NULL" is never true in SQL, so findByAddr(null)
    // returns null even when rows with a null address exist.
    if (addr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addr);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false skips copying the cursor, and the null argument means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter;
      // getColumnIndexOrThrow throws if a name such as "longtitude" is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "addr");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longtitude");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final CollectAddr _result;
      // Only the first row is mapped, and the query fixes no order, so when several rows share an
      // address the one returned is not defined.
      if (_cursor.moveToFirst()) {
        _result = new CollectAddr();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpAddr;
        if (_cursor.isNull(_cursorIndexOfAddr)) {
          _tmpAddr = null;
        } else {
          _tmpAddr = _cursor.getString(_cursorIndexOfAddr);
        }
        _result.setAddr(_tmpAddr);
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _result.setAltitude(_cursor.getDouble(_cursorIndexOfAltitude));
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
      // Null here means no row matched, so callers must check before use.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CollectAddr> getAll() {
    // Descending id order puts the highest ids first; rows with ids 1, 2 and 3 come back as 3, 2,
    // 1.
    final String _sql = "SELECT * FROM CollectAddr ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "addr");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longtitude");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      // The list is presized to the row count, and an empty table gives an empty list rather than
      // null.
      final List<CollectAddr> _result = new ArrayList<CollectAddr>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CollectAddr _item;
        _item = new CollectAddr();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpAddr;
        if (_cursor.isNull(_cursorIndexOfAddr)) {
          _tmpAddr = null;
        } else {
          _tmpAddr = _cursor.getString(_cursorIndexOfAddr);
        }
        _item.setAddr(_tmpAddr);
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _item.setAltitude(_cursor.getDouble(_cursorIndexOfAltitude));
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

  /**
   * Reports that no type converters are required, since every column is a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
