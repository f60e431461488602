/*
 * Implements the database for Room: it creates the five tables on a fresh install and checks an
 * existing file's tables against the expected columns after opening or migrating. It clears all
 * rows on request and lazily builds one DAO implementation per table. The open helper built here
 * drives the whole sequence. It creates or migrates the file, validates the schema, then calls
 * onOpen, which stores the database handle and starts the invalidation tracker that DAO observers
 * rely on. The DAO fields are shared across threads and are guarded by this object's monitor.
 */
package com.wl.engine.powerful.camerax.dao.base;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.wl.engine.powerful.camerax.dao.CollectAddrDao;
import com.wl.engine.powerful.camerax.dao.CollectAddrDaoImpl;
import com.wl.engine.powerful.camerax.dao.CustomWatermarkPictureDao;
import com.wl.engine.powerful.camerax.dao.CustomWatermarkPictureDaoImpl;
import com.wl.engine.powerful.camerax.dao.HistoryAddrDao;
import com.wl.engine.powerful.camerax.dao.HistoryAddrDaoImpl;
import com.wl.engine.powerful.camerax.dao.HistoryLogoDao;
import com.wl.engine.powerful.camerax.dao.HistoryLogoDaoImpl;
import com.wl.engine.powerful.camerax.dao.LocalWaterMarkDao;
import com.wl.engine.powerful.camerax.dao.LocalWaterMarkDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BaseRoomDatabase_Impl extends BaseRoomDatabase {
  /**
   * Each DAO field starts null and is filled once by its accessor; volatile lets a reader outside
   * the lock see a fully built object.
   */
  private volatile HistoryAddrDao _historyAddrDao;

  private volatile CollectAddrDao _collectAddrDao;

  private volatile LocalWaterMarkDao _localWaterMarkDao;

  private volatile HistoryLogoDao _historyLogoDao;

  private volatile CustomWatermarkPictureDao _customWatermarkPictureDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoryAddr","CollectAddr","LocalWaterMark","HistoryLogo","CustomWatermarkPicture");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate is the schema version, matching the @Database annotation; a
    // file at a lower version is upgraded through the migrations returned by getAutoMigrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps a rerun from failing on a table that already exists. The latitude,
        // longitude and altitude columns are NOT NULL with DEFAULT 0, and cityCode defaults to an
        // empty string, the same definitions Migration1To2 adds to older files.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryAddr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addr` TEXT, `time` INTEGER NOT NULL, `tag` TEXT, `latitude` REAL NOT NULL DEFAULT 0, `longtitude` REAL NOT NULL DEFAULT 0, `altitude` REAL NOT NULL DEFAULT 0, `cityCode` TEXT DEFAULT '')");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CollectAddr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addr` TEXT, `time` INTEGER NOT NULL, `latitude` REAL NOT NULL DEFAULT 0, `longtitude` REAL NOT NULL DEFAULT 0, `altitude` REAL NOT NULL DEFAULT 0, `cityCode` TEXT DEFAULT '')");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalWaterMark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `waterMarkDetail` TEXT, `savedTs` INTEGER NOT NULL, `name` TEXT, `tag` TEXT, `abcTimes` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryLogo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `createTs` INTEGER NOT NULL, `isTextImg` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomWatermarkPicture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `createTs` INTEGER NOT NULL, `isTextImg` INTEGER NOT NULL)");
        // room_master_table holds the identity hash in a single row with a fixed id, and INSERT OR
        // REPLACE overwrites that row rather than adding a second. RoomOpenHelper reads the row on
        // later opens and compares it with the hash passed to its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91f74987796c8fa561ca9393ff049ac2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `HistoryAddr`");
        _db.execSQL("DROP TABLE IF EXISTS `CollectAddr`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalWaterMark`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryLogo`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomWatermarkPicture`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialized and callbacks run, because both
        // work through the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs after the migrations complete, so any full-text sync triggers are removed after the
        // schema changes and not before them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null, primary-key position and default text. For
        // example, id is not-null with position 1, and every other column has position 0. The map
        // holds exactly eight entries, one per column of the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsHistoryAddr = new HashMap<String, TableInfo.Column>(8);
        _columnsHistoryAddr.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryAddr.put("addr", new TableInfo.Column("addr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryAddr.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryAddr.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is the SQL text "0", so the live column must carry DEFAULT 0; a column added
        // without it would fail this check.
        _columnsHistoryAddr.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryAddr.put("longtitude", new TableInfo.Column("longtitude", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryAddr.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The default text is two single quotes, matching the DEFAULT '' in both the create
        // statement and Migration1To2.
        _columnsHistoryAddr.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryAddr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryAddr = new HashSet<TableInfo.Index>(0);
        // No foreign keys or indices are declared, so the live table must have none; an index
        // added by hand would cause a mismatch.
        final TableInfo _infoHistoryAddr = new TableInfo("HistoryAddr", _columnsHistoryAddr, _foreignKeysHistoryAddr, _indicesHistoryAddr);
        // Reads the columns, keys and indices the file actually has; a missing table yields an
        // info that does not equal the expected one.
        final TableInfo _existingHistoryAddr = TableInfo.read(_db, "HistoryAddr");
        if (!_infoHistoryAddr.equals(_existingHistoryAddr)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryAddr(com.wl.engine.powerful.camerax.dao.HistoryAddr).\n"
                  + " Expected:\n" + _infoHistoryAddr + "\n"
                  + " Found:\n" + _existingHistoryAddr);
        }
        // Same columns as HistoryAddr minus tag, so seven entries.
        final HashMap<String, TableInfo.Column> _columnsCollectAddr = new HashMap<String, TableInfo.Column>(7);
        _columnsCollectAddr.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectAddr.put("addr", new TableInfo.Column("addr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectAddr.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectAddr.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectAddr.put("longtitude", new TableInfo.Column("longtitude", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectAddr.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectAddr.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectAddr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectAddr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectAddr = new TableInfo("CollectAddr", _columnsCollectAddr, _foreignKeysCollectAddr, _indicesCollectAddr);
        final TableInfo _existingCollectAddr = TableInfo.read(_db, "CollectAddr");
        if (!_infoCollectAddr.equals(_existingCollectAddr)) {
          return new RoomOpenHelper.ValidationResult(false, "CollectAddr(com.wl.engine.powerful.camerax.dao.CollectAddr).\n"
                  + " Expected:\n" + _infoCollectAddr + "\n"
                  + " Found:\n" + _existingCollectAddr);
        }
        // Except for id and savedTs, every column here is nullable TEXT or INTEGER with no
        // default.
        final HashMap<String, TableInfo.Column> _columnsLocalWaterMark = new HashMap<String, TableInfo.Column>(6);
        _columnsLocalWaterMark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalWaterMark.put("waterMarkDetail", new TableInfo.Column("waterMarkDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalWaterMark.put("savedTs", new TableInfo.Column("savedTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalWaterMark.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalWaterMark.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalWaterMark.put("abcTimes", new TableInfo.Column("abcTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalWaterMark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalWaterMark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalWaterMark = new TableInfo("LocalWaterMark", _columnsLocalWaterMark, _foreignKeysLocalWaterMark, _indicesLocalWaterMark);
        final TableInfo _existingLocalWaterMark = TableInfo.read(_db, "LocalWaterMark");
        if (!_infoLocalWaterMark.equals(_existingLocalWaterMark)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalWaterMark(com.wl.engine.powerful.camerax.dao.LocalWaterMark).\n"
                  + " Expected:\n" + _infoLocalWaterMark + "\n"
                  + " Found:\n" + _existingLocalWaterMark);
        }
        // HistoryLogo and CustomWatermarkPicture share one layout of four columns and are checked
        // separately under their own names.
        final HashMap<String, TableInfo.Column> _columnsHistoryLogo = new HashMap<String, TableInfo.Column>(4);
        _columnsHistoryLogo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLogo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLogo.put("createTs", new TableInfo.Column("createTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLogo.put("isTextImg", new TableInfo.Column("isTextImg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryLogo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryLogo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryLogo = new TableInfo("HistoryLogo", _columnsHistoryLogo, _foreignKeysHistoryLogo, _indicesHistoryLogo);
        final TableInfo _existingHistoryLogo = TableInfo.read(_db, "HistoryLogo");
        if (!_infoHistoryLogo.equals(_existingHistoryLogo)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryLogo(com.wl.engine.powerful.camerax.dao.HistoryLogo).\n"
                  + " Expected:\n" + _infoHistoryLogo + "\n"
                  + " Found:\n" + _existingHistoryLogo);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomWatermarkPicture = new HashMap<String, TableInfo.Column>(4);
        _columnsCustomWatermarkPicture.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomWatermarkPicture.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomWatermarkPicture.put("createTs", new TableInfo.Column("createTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomWatermarkPicture.put("isTextImg", new TableInfo.Column("isTextImg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomWatermarkPicture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomWatermarkPicture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomWatermarkPicture = new TableInfo("CustomWatermarkPicture", _columnsCustomWatermarkPicture, _foreignKeysCustomWatermarkPicture, _indicesCustomWatermarkPicture);
        final TableInfo _existingCustomWatermarkPicture = TableInfo.read(_db, "CustomWatermarkPicture");
        if (!_infoCustomWatermarkPicture.equals(_existingCustomWatermarkPicture)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomWatermarkPicture(com.wl.engine.powerful.camerax.dao.CustomWatermarkPicture).\n"
                  + " Expected:\n" + _infoCustomWatermarkPicture + "\n"
                  + " Found:\n" + _existingCustomWatermarkPicture);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "91f74987796c8fa561ca9393ff049ac2", "966495fdf922454c835e733c0901e8ac");
    // The helper is named by configuration.name and uses the open callback built above, so every
    // create, upgrade and open passes through that delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, even though the builder allows main-thread queries
    // for DAOs.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All five DELETEs run in one transaction, so either every table is emptied or none is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HistoryAddr`");
      _db.execSQL("DELETE FROM `CollectAddr`");
      _db.execSQL("DELETE FROM `LocalWaterMark`");
      _db.execSQL("DELETE FROM `HistoryLogo`");
      _db.execSQL("DELETE FROM `CustomWatermarkPicture`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run in finally even if a DELETE threw. VACUUM is skipped while
      // an outer transaction is still open, because SQLite refuses VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check the builder supplied them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HistoryAddrDao.class, HistoryAddrDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CollectAddrDao.class, CollectAddrDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LocalWaterMarkDao.class, LocalWaterMarkDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HistoryLogoDao.class, HistoryLogoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CustomWatermarkPictureDao.class, CustomWatermarkPictureDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The spec map is not consulted. Room chains the two steps by their from and to versions, so a
    // version 1 file runs Migration1To2 and then Migration2To3.
    return Arrays.asList(new Migration[]{new Migration1To2(), new Migration2To3()});
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because neither migration needs a spec object.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public CollectAddrDao collectAddrDao() {
    // Double-checked locking: the unlocked read serves the common case, and the check is repeated
    // under the lock so two first callers cannot build two DAO objects.
    if (_collectAddrDao != null) {
      return _collectAddrDao;
    } else {
      synchronized(this) {
        if(_collectAddrDao == null) {
          _collectAddrDao = new CollectAddrDaoImpl(this);
        }
        return _collectAddrDao;
      }
    }
  }

  @Override
  public CustomWatermarkPictureDao customWatermarkPictureDao() {
    if (_customWatermarkPictureDao != null) {
      return _customWatermarkPictureDao;
    } else {
      synchronized(this) {
        if(_customWatermarkPictureDao == null) {
          _customWatermarkPictureDao = new CustomWatermarkPictureDaoImpl(this);
        }
        return _customWatermarkPictureDao;
      }
    }
  }

  @Override
  public HistoryAddrDao historyAddrDao() {
    if (_historyAddrDao != null) {
      return _historyAddrDao;
    } else {
      synchronized(this) {
        if(_historyAddrDao == null) {
          _historyAddrDao = new HistoryAddrDaoImpl(this);
        }
        return _historyAddrDao;
      }
    }
  }

  @Override
  public HistoryLogoDao historyLogoDao() {
    if (_historyLogoDao != null) {
      return _historyLogoDao;
    } else {
      synchronized(this) {
        if(_historyLogoDao == null) {
          _historyLogoDao = new HistoryLogoDaoImpl(this);
        }
        return _historyLogoDao;
      }
    }
  }

  @Override
  public LocalWaterMarkDao localWaterMarkDao() {
    if (_localWaterMarkDao != null) {
      return _localWaterMarkDao;
    } else {
      synchronized(this) {
        if(_localWaterMarkDao == null) {
          _localWaterMarkDao = new LocalWaterMarkDaoImpl(this);
        }
        return _localWaterMarkDao;
      }
    }
  }
}
