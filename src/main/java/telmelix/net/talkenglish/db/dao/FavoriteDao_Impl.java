/*
 * Maps FavoriteDto objects to and from rows of tbl_favorite through Room, running each operation
 * as a suspend call via CoroutinesRoom.execute with the caller's Continuation. Writes (insert,
 * update, delete by entity, delete by sentence) run inside an explicit transaction on the shared
 * RoomDatabase. They use adapters or a shared statement built once in the constructor and reused
 * across calls. Reads acquire a pooled RoomSQLiteQuery per call, bind its arguments before handing
 * the work to Room, and rebuild each entity from the cursor by column name. Statements and cursors
 * are released in finally blocks, so a failed query does not leave them held.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import telmelix.net.talkenglish.db.entity.FavoriteDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over tbl_favorite. The key column _favorite_id holds the entity field _id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  // Database every statement, query and transaction in this class runs against; it is also passed
  // to each adapter so they can compile their SQL.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteDto> __insertionAdapterOfFavoriteDto;

  private final EntityDeletionOrUpdateAdapter<FavoriteDto> __deletionAdapterOfFavoriteDto;

  private final EntityDeletionOrUpdateAdapter<FavoriteDto> __updateAdapterOfFavoriteDto;

  // Single reusable statement for deleting by sentence; each acquire must be matched by a release
  // so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorite;

  // Builds every write statement once, so later calls only rebind values; each adapter supplies
  // its SQL through createQuery and fills parameters through bind.
  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteDto = new EntityInsertionAdapter<FavoriteDto>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a key of 0 into NULL, so an entity that was never given a key does not
        // store 0 and the table can assign one; any other key is stored as given, and OR ABORT
        // makes a duplicate key fail the insert.
        return "INSERT OR ABORT INTO `tbl_favorite` (`sentence_id`,`category_id`,`_favorite_id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteDto value) {
        // Parameter positions must follow the column list in the query: sentence first, category
        // second, key third.
        stmt.bindLong(1, value.getSentence_id());
        // A missing category is bound as SQL NULL rather than passing null to bindString.
        if (value.getCategory_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory_id());
        }
        stmt.bindLong(3, value.get_id());
      }
    };
    this.__deletionAdapterOfFavoriteDto = new EntityDeletionOrUpdateAdapter<FavoriteDto>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on the key alone, so the sentence and category of the passed entity are
        // ignored, and an entity whose key has no row deletes nothing.
        return "DELETE FROM `tbl_favorite` WHERE `_favorite_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteDto value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfFavoriteDto = new EntityDeletionOrUpdateAdapter<FavoriteDto>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tbl_favorite` SET `sentence_id` = ?,`category_id` = ?,`_favorite_id` = ? WHERE `_favorite_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteDto value) {
        stmt.bindLong(1, value.getSentence_id());
        if (value.getCategory_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory_id());
        }
        stmt.bindLong(3, value.get_id());
        // The same key is bound as the new value and as the WHERE match, so the key never changes;
        // only sentence and category are rewritten, e.g. an entity with _id 7 rewrites row 7.
        stmt.bindLong(4, value.get_id());
      }
    };
    this.__preparedStmtOfDeleteFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by sentence rather than by key, so every favorite row for that sentence is
        // removed in one statement.
        final String _query = "DELETE FROM tbl_favorite WHERE sentence_id == ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertFavorite(final FavoriteDto favoriteDto, final Continuation<? super Long> continuation) {
    // The second argument marks the work as transactional for CoroutinesRoom; the explicit
    // begin/end commits the insert only if setTransactionSuccessful is reached before
    // endTransaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row's id; a duplicate key throws, which skips
          // setTransactionSuccessful, so endTransaction rolls back.
          long _result = __insertionAdapterOfFavoriteDto.insertAndReturnId(favoriteDto);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteFavorite(final FavoriteDto favoriteDto, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is discarded here, so deleting an
          // entity that has no row completes normally.
          __deletionAdapterOfFavoriteDto.handle(favoriteDto);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateFavorite(final FavoriteDto favoriteDto, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with deletion, an update that matches no row changes nothing and is not reported to
          // the caller.
          __updateAdapterOfFavoriteDto.handle(favoriteDto);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteFavorite(final long sentence_id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins, and is released after
        // endTransaction in the finally block, so it goes back for reuse even if the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorite.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sentence_id);
        __db.beginTransaction();
        try {
          // Example: sentence_id 12 with three favorite rows removes all three.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFavorite.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllFavorite(final Continuation<? super List<FavoriteDto>> continuation) {
    final String _sql = "SELECT * FROM tbl_favorite";
    // The query comes from Room's pool with zero arguments and must be released exactly once,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room abort the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavoriteDto>>() {
      @Override
      public List<FavoriteDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * does not fix their order here; a
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_favorite_id");
          // Sized from the cursor's row count so the list does not have to grow while filling.
          final List<FavoriteDto> _result = new ArrayList<FavoriteDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteDto _item;
            final long _tmpSentence_id;
            _tmpSentence_id = _cursor.getLong(_cursorIndexOfSentenceId);
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            // The constructor takes only sentence and category, so the key is set afterwards; each
            // returned item therefore carries its stored key and can be passed back to update or
            // delete.
            _item = new FavoriteDto(_tmpSentence_id,_tmpCategory_id);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.set_id(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getFavoriteWithCategoryAndOffset(final String category_id, final int offset, final Continuation<? super List<FavoriteDto>> continuation) {
    // offset is compared with key values, not used as a row count; e.g. ("A", 10) returns rows in
    // category A whose key is 11 or higher.
    final String _sql = "SELECT * FROM tbl_favorite WHERE category_id == ? AND _favorite_id > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound as SQL NULL when no category is given, since bindString is not passed null.
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    _argIndex = 2;
    // The int offset is widened to long for binding.
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavoriteDto>>() {
      @Override
      public List<FavoriteDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_favorite_id");
          // Same row-to-entity rebuild as getAllFavorite, applied only to the filtered rows.
          final List<FavoriteDto> _result = new ArrayList<FavoriteDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteDto _item;
            final long _tmpSentence_id;
            _tmpSentence_id = _cursor.getLong(_cursorIndexOfSentenceId);
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item = new FavoriteDto(_tmpSentence_id,_tmpCategory_id);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.set_id(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getFavoriteExceptCategoryAndOffset(final String category_id, final int offset, final Continuation<? super List<FavoriteDto>> continuation) {
    // The inverse filter on category with the same strict key bound; e.g. ("A", 10) returns rows
    // of any other category whose key is 11 or higher.
    final String _sql = "SELECT * FROM tbl_favorite WHERE category_id != ? AND _favorite_id > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavoriteDto>>() {
      @Override
      public List<FavoriteDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_favorite_id");
          // Each matching row becomes one FavoriteDto with its key set, in the order the cursor
          // delivers them.
          final List<FavoriteDto> _result = new ArrayList<FavoriteDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteDto _item;
            final long _tmpSentence_id;
            _tmpSentence_id = _cursor.getLong(_cursorIndexOfSentenceId);
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item = new FavoriteDto(_tmpSentence_id,_tmpCategory_id);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.set_id(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getFavoriteWithOffset(final int offset, final Continuation<? super List<FavoriteDto>> continuation) {
    // A page of 40 rows, the list fragment's page size.
    final String _sql = "SELECT * FROM tbl_favorite WHERE _favorite_id >= ? LIMIT 40 ";
    // Unlike the two category queries the bound is inclusive: offset 10 yields up to 40 rows whose
    // key is 10 or more. There is no ORDER BY, so which rows are chosen and their order are left
    // to SQLite.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // One argument, the lower key bound.
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavoriteDto>>() {
      @Override
      public List<FavoriteDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_favorite_id");
          final List<FavoriteDto> _result = new ArrayList<FavoriteDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteDto _item;
            final long _tmpSentence_id;
            _tmpSentence_id = _cursor.getLong(_cursorIndexOfSentenceId);
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            // Built the same way as the other list queries, key set after construction.
            _item = new FavoriteDto(_tmpSentence_id,_tmpCategory_id);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.set_id(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object isContain(final long sentence_id, final Continuation<? super String> continuation) {
    // "1" when the sentence has a favorite row, null when it has none.
    final String _sql = "SELECT '1' FROM tbl_favorite WHERE sentence_id == ? LIMIT 1";
    // One argument, the sentence id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sentence_id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The query selects one constant column, so the value is read from index 0 rather than by
        // name.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // No matching row makes moveToFirst false and the result null.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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

  @Override
  public Object getRandomFavorite(final Continuation<? super FavoriteDto> continuation) {
    // The random threshold runs from 0 to max key minus one: with max key 50, RANDOM() % 50 falls
    // in -49..49 and ABS gives 0..49, and a row whose key is at least that value is returned.
    // coalesce gives 1 on an empty table, so the modulo never sees NULL; the threshold is then 0
    // and there are simply no rows.
    final String _sql = "SELECT * FROM tbl_favorite WHERE _favorite_id >= ABS(RANDOM() % (SELECT coalesce(max(_favorite_id),1) FROM tbl_favorite)) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FavoriteDto>() {
      @Override
      public FavoriteDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved before reading, as in the list queries.
          final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_favorite_id");
          final FavoriteDto _result;
          // With no qualifying row, including an empty table, the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpSentence_id;
            _tmpSentence_id = _cursor.getLong(_cursorIndexOfSentenceId);
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _result = new FavoriteDto(_tmpSentence_id,_tmpCategory_id);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // The key is set after construction so the returned entity can be used with update or
            // delete.
            _result.set_id(_tmpId);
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

  // Returns an empty list: the entity's columns are only long and String, which bind directly
  // without type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
