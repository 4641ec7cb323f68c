/*
 * Stores and checks hidden authors in tbl_report_user through Room. Both calls suspend and
 * complete through the Continuation passed in. The insertion adapter is compiled once in the
 * constructor and reused for every insert, and each insert runs inside its own transaction. The
 * lookup binds its argument before scheduling the query and releases the pooled statement once the
 * cursor is closed.
 */
package telmelix.net.talkenglish.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import telmelix.net.talkenglish.db.entity.ReportUserDto;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO over tbl_report_user, the authors hidden on this device.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportUserDao_Impl implements ReportUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReportUserDto> __insertionAdapterOfReportUserDto;

  public ReportUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportUserDto = new EntityInsertionAdapter<ReportUserDto>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a conflicting row throw instead of replacing it. nullif turns an
        // _id of 0 into NULL so SQLite assigns the key, while any other _id is stored as given.
        return "INSERT OR ABORT INTO `tbl_report_user` (`user_id`,`_id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportUserDto value) {
        // bindString is only reached with a non-null user_id; a null one is stored as SQL NULL.
        if (value.getUser_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser_id());
        }
        stmt.bindLong(2, value.get_id());
      }
    };
  }

  // Returns the new rowid. If the insert throws, setTransactionSuccessful is skipped and
  // endTransaction rolls the row back.
  @Override
  public Object insertReportUser(final ReportUserDto reportUserDto, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfReportUserDto.insertAndReturnId(reportUserDto);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object isContain(final String userId, final Continuation<? super String> continuation) {
    // "1" when the user is hidden, null when not.
    final String _sql = "SELECT '1' FROM tbl_report_user WHERE user_id = ? LIMIT 1";
    // The query is taken from Room's pool with one argument slot and must be released, which the
    // finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and user_id = NULL is never true in SQL, so such a call always
    // yields null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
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

  // No converters are needed because user_id is a String and _id a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
