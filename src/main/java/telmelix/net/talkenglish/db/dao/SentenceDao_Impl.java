/*
 * Maps SentenceDto objects to and from tbl_sentence through Room. The constructor builds the
 * insert and update adapters and three shared statements once. Each write acquires its statement,
 * runs it inside a transaction and releases it in finally, so the pooled statement can be reused.
 * Suspending methods hand a Callable to CoroutinesRoom.execute and finish through the
 * Continuation, while getAllSentence and getCountSentenceAll block the calling thread. Every read
 * turns cursor rows into SentenceDto with the same column lookup, passing six columns to the
 * constructor and setting the key afterward, so a column rename has to be made in every copy.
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

import telmelix.net.talkenglish.db.entity.SentenceDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over tbl_sentence. The columns category, read, random_number and _sentence_id hold the
 * entity fields category_id, isRead, randomNumber and _id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SentenceDao_Impl implements SentenceDao {
  // One database serves every adapter, shared statement and query here, and each of them is bound
  // to it in the constructor.
  private final RoomDatabase __db;

  // Built once with its INSERT and reused by insertSentence, whose insertAndReturnId hands back
  // the new rowid.
  private final EntityInsertionAdapter<SentenceDto> __insertionAdapterOfSentenceDto;

  // Used by updateSentence, matching rows by _sentence_id.
  private final EntityDeletionOrUpdateAdapter<SentenceDto> __updateAdapterOfSentenceDto;

  // Each shared statement is taken with acquire and returned with release, so the compiled SQL is
  // reused across calls instead of being rebuilt.
  private final SharedSQLiteStatement __preparedStmtOfResetReadCount;

  private final SharedSQLiteStatement __preparedStmtOfDbRandomNumberUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSentence;

  public SentenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSentenceDto = new EntityInsertionAdapter<SentenceDto>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: 1 category, 2 sentence, 3
        // translation, 4 isRecord, 5 read, 6 random_number, 7 key. nullif turns an _id of 0 into
        // NULL so SQLite assigns the next key. A nonzero _id is stored as given, and one that
        // already exists makes OR ABORT throw.
        return "INSERT OR ABORT INTO `tbl_sentence` (`category`,`sentence`,`translation`,`isRecord`,`read`,`random_number`,`_sentence_id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SentenceDto value) {
        // isRecord, isRead and randomNumber are Integer objects, so each is checked for null
        // before intValue is called; unboxing a null would throw NullPointerException.
        if (value.getCategory_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory_id());
        }
        if (value.getSentence() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSentence());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTranslation());
        }
        if (value.isRecord() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.isRecord().intValue());
        }
        if (value.isRead() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.isRead().intValue());
        }
        if (value.getRandomNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRandomNumber().intValue());
        }
        // _id is a primitive long with no null case, and 0 is the value the nullif above maps to
        // NULL.
        stmt.bindLong(7, value.get_id());
      }
    };
    this.__updateAdapterOfSentenceDto = new EntityDeletionOrUpdateAdapter<SentenceDto>(__db) {
      @Override
      public String createQuery() {
        // The key appears twice: SET writes it back unchanged and WHERE selects the row by it.
        // When no row has that key, nothing changes and no error is raised.
        return "UPDATE OR ABORT `tbl_sentence` SET `category` = ?,`sentence` = ?,`translation` = ?,`isRecord` = ?,`read` = ?,`random_number` = ?,`_sentence_id` = ? WHERE `_sentence_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SentenceDto value) {
        if (value.getCategory_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory_id());
        }
        if (value.getSentence() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSentence());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTranslation());
        }
        if (value.isRecord() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.isRecord().intValue());
        }
        if (value.isRead() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.isRead().intValue());
        }
        if (value.getRandomNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRandomNumber().intValue());
        }
        // Both slots take the same _id. A different value in slot 7 would move the row to that
        // key.
        stmt.bindLong(7, value.get_id());
        stmt.bindLong(8, value.get_id());
      }
    };
    this.__preparedStmtOfResetReadCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets read to 0 on every row. After that, getRandomSentenceWithReadCount with readCount 0
        // can match any row.
        final String _query = "UPDATE tbl_sentence SET read = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDbRandomNumberUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Gives each row a value from 1 up to the largest key. With a largest _sentence_id of 300,
        // RANDOM() % 300 lies in -299..299, ABS folds that to 0..299, and +1 makes 1..300.
        // RANDOM() is evaluated per row, so rows get independent values. On an empty table
        // coalesce supplies 1 and the update touches no rows.
        final String _query = "UPDATE tbl_sentence SET random_number = ABS(RANDOM() % (SELECT coalesce(max(_sentence_id),1) FROM tbl_sentence)) + 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSentence = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by key; an id that matches no row leaves the table unchanged.
        final String _query = "DELETE FROM tbl_sentence WHERE _sentence_id = ?";
        return _query;
      }
    };
  }

  // Runs on Room's transaction path, and the returned rowid reaches the caller through the
  // Continuation. A thrown conflict skips setTransactionSuccessful, so endTransaction rolls the
  // insert back.
  @Override
  public Object insertSentence(final SentenceDto sentenceDto, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSentenceDto.insertAndReturnId(sentenceDto);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes every column of the row whose key equals sentenceDto's _id. The changed-row count from
  // handle is discarded, and Unit is returned in every case.
  @Override
  public Object updateSentence(final SentenceDto sentenceDto, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSentenceDto.handle(sentenceDto);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The statement is acquired before the transaction begins and released in finally after it ends,
  // so it goes back to its holder even when the update throws.
  @Override
  public Object resetReadCount(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetReadCount.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetReadCount.release(_stmt);
        }
      }
    }, continuation);
  }

  // Follows the same acquire, transaction and release order as resetReadCount, and refreshes
  // random_number for the whole table in one statement.
  @Override
  public Object dbRandomNumberUpdate(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDbRandomNumberUpdate.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows changed, and that number is dropped
          // here.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDbRandomNumberUpdate.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSentence(final long sentence_id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Slot 1 is the only placeholder in the DELETE, so sentence_id alone selects the row.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSentence.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sentence_id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSentence.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocks the calling thread instead of suspending. assertNotSuspendingTransaction makes Room
  // throw if this is called from within a suspending transaction.
  @Override
  public List<SentenceDto> getAllSentence() {
    final String _sql = "SELECT * FROM tbl_sentence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name because SELECT * fixes no order. A missing or renamed
      // column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      final int _cursorIndexOfIsRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecord");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfRandomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "random_number");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_sentence_id");
      // getCount sizes the list to the row count, so adding every row needs no regrowth. An empty
      // table yields an empty list, never null.
      final List<SentenceDto> _result = new ArrayList<SentenceDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SentenceDto _item;
        final String _tmpCategory_id;
        // Each column is checked with isNull first, so a NULL cell becomes a null field rather
        // than whatever getString or getInt would give for it.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpSentence;
        if (_cursor.isNull(_cursorIndexOfSentence)) {
          _tmpSentence = null;
        } else {
          _tmpSentence = _cursor.getString(_cursorIndexOfSentence);
        }
        final String _tmpTranslation;
        if (_cursor.isNull(_cursorIndexOfTranslation)) {
          _tmpTranslation = null;
        } else {
          _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        }
        final Integer _tmpIsRecord;
        if (_cursor.isNull(_cursorIndexOfIsRecord)) {
          _tmpIsRecord = null;
        } else {
          _tmpIsRecord = _cursor.getInt(_cursorIndexOfIsRecord);
        }
        final Integer _tmpIsRead;
        if (_cursor.isNull(_cursorIndexOfIsRead)) {
          _tmpIsRead = null;
        } else {
          _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
        }
        final Integer _tmpRandomNumber;
        if (_cursor.isNull(_cursorIndexOfRandomNumber)) {
          _tmpRandomNumber = null;
        } else {
          _tmpRandomNumber = _cursor.getInt(_cursorIndexOfRandomNumber);
        }
        // The constructor takes the six non-key values in table column order; the key is not among
        // its parameters.
        _item = new SentenceDto(_tmpCategory_id,_tmpSentence,_tmpTranslation,_tmpIsRecord,_tmpIsRead,_tmpRandomNumber);
        final long _tmpId;
        // The key is read without a null check and set through set_id after construction.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled RoomSQLiteQuery released in finally, so both are freed
      // even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getSentenceWithOffset(final int offset, final Continuation<? super List<SentenceDto>> continuation) {
    // Returns one page of up to 200 rows. Offset 0 gives rows 1-200, offset 200 gives rows
    // 201-400, and an offset past the end gives an empty list. With no ORDER BY, which rows form a
    // page follows SQLite's scan order, so callers stepping through pages rely on that order
    // staying the same between calls.
    final String _sql = "SELECT * FROM tbl_sentence LIMIT 200 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    // The signal lets cancelling the calling coroutine interrupt the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SentenceDto>>() {
      @Override
      public List<SentenceDto> call() throws Exception {
        // Cursor handling and row mapping match getAllSentence, and the cursor and query are freed
        // in finally even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfIsRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecord");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfRandomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "random_number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_sentence_id");
          final List<SentenceDto> _result = new ArrayList<SentenceDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SentenceDto _item;
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpSentence;
            if (_cursor.isNull(_cursorIndexOfSentence)) {
              _tmpSentence = null;
            } else {
              _tmpSentence = _cursor.getString(_cursorIndexOfSentence);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final Integer _tmpIsRecord;
            if (_cursor.isNull(_cursorIndexOfIsRecord)) {
              _tmpIsRecord = null;
            } else {
              _tmpIsRecord = _cursor.getInt(_cursorIndexOfIsRecord);
            }
            final Integer _tmpIsRead;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmpIsRead = null;
            } else {
              _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            }
            final Integer _tmpRandomNumber;
            if (_cursor.isNull(_cursorIndexOfRandomNumber)) {
              _tmpRandomNumber = null;
            } else {
              _tmpRandomNumber = _cursor.getInt(_cursorIndexOfRandomNumber);
            }
            _item = new SentenceDto(_tmpCategory_id,_tmpSentence,_tmpTranslation,_tmpIsRecord,_tmpIsRead,_tmpRandomNumber);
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
  public Object getRandomSentenceWithReadCount(final int readCount, final Continuation<? super SentenceDto> continuation) {
    // A row read at most readCount times; with "read > ?" a fresh table (all 0) never matched.
    final String _sql = "SELECT * FROM tbl_sentence WHERE read <= ? LIMIT 1 ";
    // A row whose read is NULL never matches, because NULL <= readCount is not true. Example:
    // readCount 2 on rows with read 0, 3 and 1 can return the first or the third row; with no
    // ORDER BY, the first match in SQLite's scan order comes back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, readCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SentenceDto>() {
      @Override
      public SentenceDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfIsRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecord");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfRandomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "random_number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_sentence_id");
          final SentenceDto _result;
          // When no row has read at or below readCount, the result is null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpSentence;
            if (_cursor.isNull(_cursorIndexOfSentence)) {
              _tmpSentence = null;
            } else {
              _tmpSentence = _cursor.getString(_cursorIndexOfSentence);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final Integer _tmpIsRecord;
            if (_cursor.isNull(_cursorIndexOfIsRecord)) {
              _tmpIsRecord = null;
            } else {
              _tmpIsRecord = _cursor.getInt(_cursorIndexOfIsRecord);
            }
            final Integer _tmpIsRead;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmpIsRead = null;
            } else {
              _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            }
            final Integer _tmpRandomNumber;
            if (_cursor.isNull(_cursorIndexOfRandomNumber)) {
              _tmpRandomNumber = null;
            } else {
              _tmpRandomNumber = _cursor.getInt(_cursorIndexOfRandomNumber);
            }
            _result = new SentenceDto(_tmpCategory_id,_tmpSentence,_tmpTranslation,_tmpIsRecord,_tmpIsRead,_tmpRandomNumber);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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

  @Override
  public Object getRandomSentence(final Continuation<? super SentenceDto> continuation) {
    // SQLite draws ABS(RANDOM() % largest key) separately for each row it scans, a value from 0 to
    // largest-1, and returns the first row whose _sentence_id reaches its draw. With a largest key
    // of 50, a row with key 10 passes when its draw is 0..10, which is 11 of 50 values, and the
    // row holding key 50 always passes. On an empty table coalesce gives 1 and the draw is 0, but
    // there is no row to return.
    final String _sql = "SELECT * FROM tbl_sentence WHERE _sentence_id >= ABS(RANDOM() % (SELECT coalesce(max(_sentence_id),1) FROM tbl_sentence)) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SentenceDto>() {
      @Override
      public SentenceDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfIsRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecord");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfRandomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "random_number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_sentence_id");
          final SentenceDto _result;
          // The result is null only when the scan reaches no passing row, and the row holding the
          // largest key always passes, so a non-empty table yields a row.
          if(_cursor.moveToFirst()) {
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpSentence;
            if (_cursor.isNull(_cursorIndexOfSentence)) {
              _tmpSentence = null;
            } else {
              _tmpSentence = _cursor.getString(_cursorIndexOfSentence);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final Integer _tmpIsRecord;
            if (_cursor.isNull(_cursorIndexOfIsRecord)) {
              _tmpIsRecord = null;
            } else {
              _tmpIsRecord = _cursor.getInt(_cursorIndexOfIsRecord);
            }
            final Integer _tmpIsRead;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmpIsRead = null;
            } else {
              _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            }
            final Integer _tmpRandomNumber;
            if (_cursor.isNull(_cursorIndexOfRandomNumber)) {
              _tmpRandomNumber = null;
            } else {
              _tmpRandomNumber = _cursor.getInt(_cursorIndexOfRandomNumber);
            }
            _result = new SentenceDto(_tmpCategory_id,_tmpSentence,_tmpTranslation,_tmpIsRecord,_tmpIsRead,_tmpRandomNumber);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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

  @Override
  public Object getSentenceWithCategory(final String category, final Continuation<? super List<SentenceDto>> continuation) {
    final String _sql = "SELECT * FROM tbl_sentence WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds NULL, and category = NULL matches no row, so the result is then an
    // empty list; a category with no sentences also gives an empty list.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SentenceDto>>() {
      @Override
      public List<SentenceDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfIsRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecord");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfRandomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "random_number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_sentence_id");
          final List<SentenceDto> _result = new ArrayList<SentenceDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SentenceDto _item;
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpSentence;
            if (_cursor.isNull(_cursorIndexOfSentence)) {
              _tmpSentence = null;
            } else {
              _tmpSentence = _cursor.getString(_cursorIndexOfSentence);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final Integer _tmpIsRecord;
            if (_cursor.isNull(_cursorIndexOfIsRecord)) {
              _tmpIsRecord = null;
            } else {
              _tmpIsRecord = _cursor.getInt(_cursorIndexOfIsRecord);
            }
            final Integer _tmpIsRead;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmpIsRead = null;
            } else {
              _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            }
            final Integer _tmpRandomNumber;
            if (_cursor.isNull(_cursorIndexOfRandomNumber)) {
              _tmpRandomNumber = null;
            } else {
              _tmpRandomNumber = _cursor.getInt(_cursorIndexOfRandomNumber);
            }
            _item = new SentenceDto(_tmpCategory_id,_tmpSentence,_tmpTranslation,_tmpIsRecord,_tmpIsRead,_tmpRandomNumber);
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
  public Object getSentenceWithId(final long sentence_id, final Continuation<? super SentenceDto> continuation) {
    // Looks up a single row by its key. A sentence_id with no row resolves the Continuation with
    // null rather than throwing.
    final String _sql = "SELECT * FROM tbl_sentence WHERE _sentence_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sentence_id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SentenceDto>() {
      @Override
      public SentenceDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfIsRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecord");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfRandomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "random_number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_sentence_id");
          final SentenceDto _result;
          if(_cursor.moveToFirst()) {
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpSentence;
            if (_cursor.isNull(_cursorIndexOfSentence)) {
              _tmpSentence = null;
            } else {
              _tmpSentence = _cursor.getString(_cursorIndexOfSentence);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final Integer _tmpIsRecord;
            if (_cursor.isNull(_cursorIndexOfIsRecord)) {
              _tmpIsRecord = null;
            } else {
              _tmpIsRecord = _cursor.getInt(_cursorIndexOfIsRecord);
            }
            final Integer _tmpIsRead;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmpIsRead = null;
            } else {
              _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            }
            final Integer _tmpRandomNumber;
            if (_cursor.isNull(_cursorIndexOfRandomNumber)) {
              _tmpRandomNumber = null;
            } else {
              _tmpRandomNumber = _cursor.getInt(_cursorIndexOfRandomNumber);
            }
            _result = new SentenceDto(_tmpCategory_id,_tmpSentence,_tmpTranslation,_tmpIsRecord,_tmpIsRead,_tmpRandomNumber);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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

  // count(*) always returns exactly one row, which is 0 for an empty table, so the else branch is
  // only a fallback. Like getAllSentence, this blocks the calling thread and throws inside a
  // suspending transaction.
  @Override
  public int getCountSentenceAll() {
    final String _sql = "SELECT count(*) FROM tbl_sentence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to a String, an Integer or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
