/*
 * Loads one category row by its category_id through a suspending Room query and maps its columns
 * into a CategoryDto, or yields null when nothing matches. The query is built and bound on the
 * calling thread, then read inside a Callable that CoroutinesRoom runs with a cancellation signal.
 * The cursor and the pooled statement are both released in a finally block, so each call leaves
 * nothing open.
 */
package telmelix.net.talkenglish.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import telmelix.net.talkenglish.db.entity.CategoryDto;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // Database handle shared by the query below and passed to CoroutinesRoom to run it.
  private final RoomDatabase db;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  @Override
  public Object getCategoryWithId(final long category_id,
      final Continuation<? super CategoryDto> continuation) {
    // If several rows share a category_id, ORDER BY _id ASC with LIMIT 1 returns the one with the
    // lowest _id; for example, rows with _id 7 and 4 give 4.
    final String _sql = "SELECT * FROM category_table WHERE category_id=? ORDER BY _id ASC LIMIT 1";
    // The statement comes from a shared pool sized for one argument and must be released after
    // use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category_id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened. Cancelling the coroutine triggers the signal,
    // which can stop the running query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<CategoryDto>() {
      @Override
      public CategoryDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so each index is looked up by name. A missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "Level");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final CategoryDto _result;
          if(_cursor.moveToFirst()) {
            final long _tmpCategory_id;
            _tmpCategory_id = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpName;
            // Name and Level are read as null when the column is NULL, not as an empty string or
            // 0.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            // _id is not a constructor argument, so it is set on the object after it is built.
            _result = new CategoryDto(_tmpCategory_id,_tmpName,_tmpLevel);
            final long _tmp_id;
            _tmp_id = _cursor.getLong(_cursorIndexOf_id);
            _result.set_id(_tmp_id);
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

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
