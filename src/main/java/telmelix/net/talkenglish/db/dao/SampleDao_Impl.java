/*
 * Implements SampleDao on a Room database for rows of sample_table mapped to SampleDto. The
 * constructor builds one insert adapter and one delete adapter, and the two write methods reuse
 * them inside an explicit transaction. The three read methods each acquire a pooled
 * RoomSQLiteQuery, map cursor rows to SampleDto, and close the cursor and release the query in a
 * finally block. Every public method hands its work to CoroutinesRoom.execute and returns Object,
 * so a coroutine caller suspends on the given continuation until the Callable finishes on Room's
 * executor.
 */
package telmelix.net.talkenglish.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import telmelix.net.talkenglish.db.entity.SampleDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SampleDao_Impl implements SampleDao {
  // The single database shared by both adapters and every query; each method reaches it only from
  // inside its Callable, never on the caller's thread.
  private final RoomDatabase __db;

  // Holds the INSERT used by insertSample, built once here so each insert only binds values before
  // it runs.
  private final EntityInsertionAdapter<SampleDto> __insertionAdapterOfSampleDto;

  private final EntityDeletionOrUpdateAdapter<SampleDto> __deletionAdapterOfSampleDto;

  // Only builds the adapters; nothing touches the database until a DAO method runs.
  public SampleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSampleDto = new EntityInsertionAdapter<SampleDto>(__db) {
      @Override
      public String createQuery() {
        // ABORT, as the DAO declares: an insert that hits an existing key fails and keeps the old
        // row.
        // nullif turns an _id of 0 into NULL, so SQLite assigns a fresh key instead of storing 0.
        return "INSERT OR ABORT INTO `sample_table` (`sentence`,`translation`,`example_sentence`,`example_translation`,`isWrited`,`_id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SampleDto value) {
        // Parameters 1 to 5 follow the column order in createQuery, and each null field is bound
        // as SQL NULL, so a missing sentence is stored as NULL and not as the text "null".
        if (value.getSentence() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSentence());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTranslation());
        }
        if (value.getExample_sentence() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExample_sentence());
        }
        if (value.getExample_translation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExample_translation());
        }
        // isWrited is a nullable Integer stored as an integer column, so a value of 1 is bound as
        // 1 and null stays NULL.
        if (value.isWrited() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.isWrited().intValue());
        }
        // Index 6 is the nullif argument, so binding 0 here asks for a new key, while any nonzero
        // value asks for that key and fails if a row already holds it.
        stmt.bindLong(6, value.get_id());
      }
    };
    // Deletion matches on _id alone; the text and flag fields of the passed object play no part.
    this.__deletionAdapterOfSampleDto = new EntityDeletionOrUpdateAdapter<SampleDto>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sample_table` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SampleDto value) {
        // An object that still has _id 0 matches no row written by insertSample, because nullif
        // never stores 0 as a key.
        stmt.bindLong(1, value.get_id());
      }
    };
  }

  @Override
  public Object insertSample(final SampleDto sampleDto, Continuation<? super Long> continuation) {
    // Passing true makes Room run this Callable on its transaction executor, apart from plain
    // reads.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only when the insert returns, so endTransaction in
        // finally commits a success and rolls back on any exception, which then reaches the
        // caller.
        __db.beginTransaction();
        try {
          // Returns the rowid of the row written. A key conflict throws, and the insert is rolled
          // back.
          long _result = __insertionAdapterOfSampleDto.insertAndReturnId(sampleDto);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSample(final SampleDto sampleDto, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is dropped here, so deleting a row
          // that is already gone finishes quietly and still returns Unit.
          __deletionAdapterOfSampleDto.handle(sampleDto);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllSample(Continuation<? super List<SampleDto>> continuation) {
    final String _sql = "SELECT * FROM sample_table";
    // The query takes no bind arguments. It comes from a shared pool and must be released exactly
    // once, which the finally block in call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine also cancel the pending database work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SampleDto>>() {
      @Override
      public List<SampleDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found once by name, not by position, so the column order of SELECT * does
          // not matter; a missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfExampleSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "example_sentence");
          final int _cursorIndexOfExampleTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "example_translation");
          final int _cursorIndexOfIsWrited = CursorUtil.getColumnIndexOrThrow(_cursor, "isWrited");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          // The list is sized from the row count, and an empty table gives an empty list rather
          // than null.
          final List<SampleDto> _result = new ArrayList<SampleDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SampleDto _item;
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
            final String _tmpExample_sentence;
            if (_cursor.isNull(_cursorIndexOfExampleSentence)) {
              _tmpExample_sentence = null;
            } else {
              _tmpExample_sentence = _cursor.getString(_cursorIndexOfExampleSentence);
            }
            final String _tmpExample_translation;
            if (_cursor.isNull(_cursorIndexOfExampleTranslation)) {
              _tmpExample_translation = null;
            } else {
              _tmpExample_translation = _cursor.getString(_cursorIndexOfExampleTranslation);
            }
            // Read into an Integer so a NULL flag comes back as null instead of 0.
            final Integer _tmpIsWrited;
            if (_cursor.isNull(_cursorIndexOfIsWrited)) {
              _tmpIsWrited = null;
            } else {
              _tmpIsWrited = _cursor.getInt(_cursorIndexOfIsWrited);
            }
            // _id is not a constructor argument, so it is set afterwards. getLong is used without
            // a null check, so a NULL key would read as 0.
            _item = new SampleDto(_tmpSentence,_tmpTranslation,_tmpExample_sentence,_tmpExample_translation,_tmpIsWrited);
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
  public Object getRandomSample(Continuation<? super SampleDto> continuation) {
    // SQLite gives each row a random value, sorts all of them and keeps one, so each call scans
    // the whole table.
    final String _sql = "SELECT * FROM sample_table ORDER BY random() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SampleDto>() {
      @Override
      public SampleDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfExampleSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "example_sentence");
          final int _cursorIndexOfExampleTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "example_translation");
          final int _cursorIndexOfIsWrited = CursorUtil.getColumnIndexOrThrow(_cursor, "isWrited");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final SampleDto _result;
          // The query returns at most one row; an empty table leaves the result null, which the
          // caller has to handle.
          if(_cursor.moveToFirst()) {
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
            final String _tmpExample_sentence;
            if (_cursor.isNull(_cursorIndexOfExampleSentence)) {
              _tmpExample_sentence = null;
            } else {
              _tmpExample_sentence = _cursor.getString(_cursorIndexOfExampleSentence);
            }
            final String _tmpExample_translation;
            if (_cursor.isNull(_cursorIndexOfExampleTranslation)) {
              _tmpExample_translation = null;
            } else {
              _tmpExample_translation = _cursor.getString(_cursorIndexOfExampleTranslation);
            }
            final Integer _tmpIsWrited;
            if (_cursor.isNull(_cursorIndexOfIsWrited)) {
              _tmpIsWrited = null;
            } else {
              _tmpIsWrited = _cursor.getInt(_cursorIndexOfIsWrited);
            }
            _result = new SampleDto(_tmpSentence,_tmpTranslation,_tmpExample_sentence,_tmpExample_translation,_tmpIsWrited);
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
  public Object getContainCount(final String sentence, Continuation<? super Long> continuation) {
    // Counts exact matches on sentence. A null argument is bound as NULL, and since sentence=NULL
    // is never true, the result is 0 even when rows hold a NULL sentence.
    final String _sql = "SELECT count(*) FROM sample_table WHERE sentence=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sentence == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sentence);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // count(*) without GROUP BY yields exactly one row, so this branch is the one taken; a
          // table with no matches returns 0 here, not null.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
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

  // The entity needs no type converters, so this list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
