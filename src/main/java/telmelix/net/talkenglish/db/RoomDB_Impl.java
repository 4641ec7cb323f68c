/*
 * Supplies RoomDB's open helper, invalidation tracker, table clearing and DAO accessors.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates six tables plus room_master_table,
 * drops them on a destructive migration, and checks each table against its expected TableInfo when
 * the database opens. It also forwards create and open events to the registered callbacks.
 * createInvalidationTracker watches the same six table names, so writes through any DAO can reach
 * observers. Each DAO accessor builds one instance lazily, with double-checked locking on a
 * volatile field.
 */
package telmelix.net.talkenglish.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import telmelix.net.talkenglish.db.dao.SentenceDao;
import telmelix.net.talkenglish.db.dao.SentenceDao_Impl;
import telmelix.net.talkenglish.db.dao.FavoriteDao;
import telmelix.net.talkenglish.db.dao.FavoriteDao_Impl;
import telmelix.net.talkenglish.db.dao.DBVersionDao;
import telmelix.net.talkenglish.db.dao.DBVersionDao_Impl;
import telmelix.net.talkenglish.db.dao.ReportUserDao;
import telmelix.net.talkenglish.db.dao.ReportUserDao_Impl;
import telmelix.net.talkenglish.db.dao.CategoryDao;
import telmelix.net.talkenglish.db.dao.CategoryDao_Impl;
import telmelix.net.talkenglish.db.dao.SampleDao;
import telmelix.net.talkenglish.db.dao.SampleDao_Impl;
import telmelix.net.talkenglish.db.dao.RecordDao;
import telmelix.net.talkenglish.db.dao.RecordDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The RoomDatabase that Room.databaseBuilder finds by the name RoomDB_Impl. Version 1; the tables
 * are created here and checked against the entities when Room validates the schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  // Null until the first SentenceDao() call; volatile so the unlocked fast-path read sees a fully
  // built instance.
  private volatile SentenceDao _sentenceDao;

  private volatile FavoriteDao _favoriteDao;

  private volatile DBVersionDao _dBVersionDao;

  private volatile ReportUserDao _reportUserDao;

  private volatile CategoryDao _categoryDao;

  private volatile SampleDao _sampleDao;

  private volatile RecordDao _recordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1; RoomOpenHelper compares it with the file's version to
    // choose between creating, migrating or opening as is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // These column definitions must match the TableInfo built in onValidateSchema; changing
        // one side only makes validation fail on the next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_sentence` (`category` TEXT, `sentence` TEXT, `translation` TEXT, `isRecord` INTEGER, `read` INTEGER, `random_number` INTEGER, `_sentence_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_favorite` (`sentence_id` INTEGER NOT NULL, `category_id` TEXT, `_favorite_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // version is the sole primary key and is not autoincrement, so each version value can
        // appear in at most one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `firebase_version` (`version` INTEGER NOT NULL, PRIMARY KEY(`version`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_report_user` (`user_id` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`category_id` INTEGER NOT NULL, `Name` TEXT, `Level` INTEGER, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sample_table` (`sentence` TEXT, `translation` TEXT, `example_sentence` TEXT, `example_translation` TEXT, `isWrited` INTEGER, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The row with id 42 stores the identity hash, and it must equal the first hash string
        // passed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a7d745cc31e2ada1842b722076c2500')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only the six entity tables; room_master_table is left for Room to rewrite.
        db.execSQL("DROP TABLE IF EXISTS `tbl_sentence`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_favorite`");
        db.execSQL("DROP TABLE IF EXISTS `firebase_version`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_report_user`");
        db.execSQL("DROP TABLE IF EXISTS `category_table`");
        db.execSQL("DROP TABLE IF EXISTS `sample_table`");
        // Copies mCallbacks to a local so the loop sees one list even if the field is reassigned;
        // null means no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialised before any user callback runs,
        // so callbacks that query find a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before migrations run; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Column arguments are name, type, notNull, primary-key position (1 for the first key
        // column, 0 for none) and default value; for example, _sentence_id is notNull with
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsTbl1 = new HashMap<String, TableInfo.Column>(7);
        _columnsTbl1.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl1.put("sentence", new TableInfo.Column("sentence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl1.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl1.put("isRecord", new TableInfo.Column("isRecord", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl1.put("read", new TableInfo.Column("read", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl1.put("random_number", new TableInfo.Column("random_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl1.put("_sentence_id", new TableInfo.Column("_sentence_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbl1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbl1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbl1 = new TableInfo("tbl_sentence", _columnsTbl1, _foreignKeysTbl1, _indicesTbl1);
        final TableInfo _existingTbl1 = TableInfo.read(db, "tbl_sentence");
        // TableInfo equality compares columns, foreign keys and indices; the first table that
        // differs returns a failure with both descriptions, and the tables after it are not
        // checked.
        if (!_infoTbl1.equals(_existingTbl1)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_sentence(telmelix.net.talkenglish.db.entity.SentenceDto).\n"
                  + " Expected:\n" + _infoTbl1 + "\n"
                  + " Found:\n" + _existingTbl1);
        }
        final HashMap<String, TableInfo.Column> _columnsTbl2 = new HashMap<String, TableInfo.Column>(3);
        // sentence_id is notNull with key position 0, matching INTEGER NOT NULL without PRIMARY
        // KEY in the create statement.
        _columnsTbl2.put("sentence_id", new TableInfo.Column("sentence_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl2.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl2.put("_favorite_id", new TableInfo.Column("_favorite_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbl2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbl2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbl2 = new TableInfo("tbl_favorite", _columnsTbl2, _foreignKeysTbl2, _indicesTbl2);
        final TableInfo _existingTbl2 = TableInfo.read(db, "tbl_favorite");
        if (!_infoTbl2.equals(_existingTbl2)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_favorite(telmelix.net.talkenglish.db.entity.FavoriteDto).\n"
                  + " Expected:\n" + _infoTbl2 + "\n"
                  + " Found:\n" + _existingTbl2);
        }
        final HashMap<String, TableInfo.Column> _columnsTbl3 = new HashMap<String, TableInfo.Column>(1);
        // The only column, and the primary key at position 1, matching PRIMARY KEY(`version`).
        _columnsTbl3.put("version", new TableInfo.Column("version", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbl3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbl3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbl3 = new TableInfo("firebase_version", _columnsTbl3, _foreignKeysTbl3, _indicesTbl3);
        final TableInfo _existingTbl3 = TableInfo.read(db, "firebase_version");
        if (!_infoTbl3.equals(_existingTbl3)) {
          return new RoomOpenHelper.ValidationResult(false, "firebase_version(telmelix.net.talkenglish.db.entity.DBVersionDto).\n"
                  + " Expected:\n" + _infoTbl3 + "\n"
                  + " Found:\n" + _existingTbl3);
        }
        final HashMap<String, TableInfo.Column> _columnsTbl4 = new HashMap<String, TableInfo.Column>(2);
        _columnsTbl4.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl4.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbl4 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbl4 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbl4 = new TableInfo("tbl_report_user", _columnsTbl4, _foreignKeysTbl4, _indicesTbl4);
        final TableInfo _existingTbl4 = TableInfo.read(db, "tbl_report_user");
        if (!_infoTbl4.equals(_existingTbl4)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_report_user(telmelix.net.talkenglish.db.entity.ReportUserDto).\n"
                  + " Expected:\n" + _infoTbl4 + "\n"
                  + " Found:\n" + _existingTbl4);
        }
        final HashMap<String, TableInfo.Column> _columnsTbl5 = new HashMap<String, TableInfo.Column>(4);
        // category_id is required but is not the key; _id below holds key position 1.
        _columnsTbl5.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl5.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl5.put("Level", new TableInfo.Column("Level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl5.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbl5 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbl5 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbl5 = new TableInfo("category_table", _columnsTbl5, _foreignKeysTbl5, _indicesTbl5);
        final TableInfo _existingTbl5 = TableInfo.read(db, "category_table");
        if (!_infoTbl5.equals(_existingTbl5)) {
          return new RoomOpenHelper.ValidationResult(false, "category_table(telmelix.net.talkenglish.db.entity.CategoryDto).\n"
                  + " Expected:\n" + _infoTbl5 + "\n"
                  + " Found:\n" + _existingTbl5);
        }
        final HashMap<String, TableInfo.Column> _columnsTbl6 = new HashMap<String, TableInfo.Column>(6);
        _columnsTbl6.put("sentence", new TableInfo.Column("sentence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl6.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl6.put("example_sentence", new TableInfo.Column("example_sentence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl6.put("example_translation", new TableInfo.Column("example_translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl6.put("isWrited", new TableInfo.Column("isWrited", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl6.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbl6 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbl6 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbl6 = new TableInfo("sample_table", _columnsTbl6, _foreignKeysTbl6, _indicesTbl6);
        final TableInfo _existingTbl6 = TableInfo.read(db, "sample_table");
        if (!_infoTbl6.equals(_existingTbl6)) {
          return new RoomOpenHelper.ValidationResult(false, "sample_table(telmelix.net.talkenglish.db.entity.SampleDto).\n"
                  + " Expected:\n" + _infoTbl6 + "\n"
                  + " Found:\n" + _existingTbl6);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2a7d745cc31e2ada1842b722076c2500", "bc96bf3a966d41be60923a2192486d15");
    // The file name comes from the builder configuration; a null name makes the SQLite helper open
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the builder decides which SQLite helper backs
    // the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables listed here notify observers; a new table must be added both here and in
    // createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_sentence","tbl_favorite","firebase_version","tbl_report_user","category_table","sample_table");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_sentence`");
      _db.execSQL("DELETE FROM `tbl_favorite`");
      _db.execSQL("DELETE FROM `firebase_version`");
      _db.execSQL("DELETE FROM `tbl_report_user`");
      _db.execSQL("DELETE FROM `category_table`");
      _db.execSQL("DELETE FROM `sample_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the WAL is checkpointed even when a delete throws; the returned cursor
      // is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the type converters its implementation needs, so Room can check
    // that they were supplied.
    _typeConvertersMap.put(SentenceDao.class, SentenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBVersionDao.class, DBVersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportUserDao.class, ReportUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SampleDao.class, SampleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, RecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database defines no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations, so moving to another version depends on migrations given to the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SentenceDao SentenceDao() {
    // Fast path without locking once the instance exists; the null check is repeated inside the
    // lock so that two threads cannot both create one.
    if (_sentenceDao != null) {
      return _sentenceDao;
    } else {
      synchronized(this) {
        if(_sentenceDao == null) {
          // Every DAO is built with this database, so all of them share its open helper and
          // invalidation tracker.
          _sentenceDao = new SentenceDao_Impl(this);
        }
        return _sentenceDao;
      }
    }
  }

  @Override
  public FavoriteDao FavoriteDao() {
    // Same lazy pattern as SentenceDao(), guarded by the same monitor.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public DBVersionDao DBVersionDao() {
    // Same lazy pattern; the first caller creates the instance and later callers reuse it.
    if (_dBVersionDao != null) {
      return _dBVersionDao;
    } else {
      synchronized(this) {
        if(_dBVersionDao == null) {
          _dBVersionDao = new DBVersionDao_Impl(this);
        }
        return _dBVersionDao;
      }
    }
  }

  @Override
  public ReportUserDao ReportUserDao() {
    // Same double-checked creation as the other accessors.
    if (_reportUserDao != null) {
      return _reportUserDao;
    } else {
      synchronized(this) {
        if(_reportUserDao == null) {
          _reportUserDao = new ReportUserDao_Impl(this);
        }
        return _reportUserDao;
      }
    }
  }

  @Override
  public CategoryDao CategoryDao() {
    // Same double-checked creation; the instance lives for the lifetime of this database object.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public SampleDao SampleDao() {
    // Same lazy, locked creation of a single instance.
    if (_sampleDao != null) {
      return _sampleDao;
    } else {
      synchronized(this) {
        if(_sampleDao == null) {
          _sampleDao = new SampleDao_Impl(this);
        }
        return _sampleDao;
      }
    }
  }

  @Override
  public RecordDao RecordDao() {
    // Same lazy creation; RecordDao is the seventh accessor, and no table in createAllTables is
    // created for it.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }
}
