/*
 * Stores and reads a database version number in the firebase_version table through suspending Room
 * calls. The constructor builds the insert, delete and update adapters and the delete-all
 * statement once, and every call reuses them. Each write runs in its own transaction, so a failed
 * statement is rolled back. The read returns the smallest stored version, or null when the table
 * is empty.
 */
package telmelix.net.talkenglish.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import telmelix.net.talkenglish.db.entity.DBVersionDto;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBVersionDao_Impl implements DBVersionDao {
  private final RoomDatabase db;

  // Builds and binds the INSERT OR ABORT statement for a single DBVersionDto.
  private final EntityInsertionAdapter<DBVersionDto> insertionAdapter;

  // Deletes the row whose version equals the DTO's version; no match deletes nothing.
  private final EntityDeletionOrUpdateAdapter<DBVersionDto> deletionAdapter;

  // Runs the UPDATE OR ABORT statement keyed on version.
  private final EntityDeletionOrUpdateAdapter<DBVersionDto> updateAdapter;

  // Compiled once and shared between calls; it must be acquired and released around each use.
  private final SharedSQLiteStatement deleteDBVersionStatement;

  public DBVersionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DBVersionDto>(__db) {
      @Override
      public String createQuery() {
        // version is the key used by delete and update, so inserting a stored version fails
        // (ABORT, as the DAO declares) and keeps that row.
        return "INSERT OR ABORT INTO `firebase_version` (`version`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVersionDto value) {
        stmt.bindLong(1, value.getVersion());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DBVersionDto>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `firebase_version` WHERE `version` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVersionDto value) {
        stmt.bindLong(1, value.getVersion());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DBVersionDto>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `firebase_version` SET `version` = ? WHERE `version` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVersionDto value) {
        // Both the SET value and the WHERE key come from getVersion(), so only a row already
        // holding that version is matched.
        stmt.bindLong(1, value.getVersion());
        stmt.bindLong(2, value.getVersion());
      }
    };
    this.deleteDBVersionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so FIREBASE_VERSION names the same table as
        // firebase_version. Every row is removed.
        final String _query = "DELETE FROM FIREBASE_VERSION";
        return _query;
      }
    };
  }

  @Override
  public Object insertDBVersion(final DBVersionDto dbVersionDto,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the block through Room's transaction path. The explicit begin and end
    // calls wrap the single insert.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, for example an ABORT on an existing version, setTransactionSuccessful
        // is skipped and endTransaction rolls the work back.
        db.beginTransaction();
        try {
          insertionAdapter.insert(dbVersionDto);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDBVersion(final DBVersionDto dbVersionDto,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds the version and runs the DELETE; zero matching rows is not an error.
          deletionAdapter.handle(dbVersionDto);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateDBVersion(final DBVersionDto dbVersionDto,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Follows the same transaction pattern as insert, so an ABORT during the update is
          // rolled back.
          updateAdapter.handle(dbVersionDto);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDBVersion(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally after it
        // ends, so it goes back to the shared slot even when the delete fails.
        final SupportSQLiteStatement _stmt = deleteDBVersionStatement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteDBVersionStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getDBVersion(final Continuation<? super Integer> continuation) {
    // With versions 3 and 5 stored, ORDER BY version ASC LIMIT 1 returns 3.
    final String _sql = "SELECT version FROM FIREBASE_VERSION ORDER BY version ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This read runs without a transaction and can be cancelled through the signal.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            // A NULL column and an empty table both produce null, so the caller cannot tell them
            // apart.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
