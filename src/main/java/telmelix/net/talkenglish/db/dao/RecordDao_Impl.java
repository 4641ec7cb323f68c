/*
 * Holds the RoomDatabase given at construction as the RecordDao implementation, and reports
 * through getRequiredConverters that no type converters are needed.
 */
package telmelix.net.talkenglish.db.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * RecordDao declares no methods, so its implementation holds only the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
