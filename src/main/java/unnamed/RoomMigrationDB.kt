package unnamed

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The database file name and the builder RoomDB uses; the builder is Room's own.
 */
object RoomMigrationDB {
    const val DB_NAME = "talkenglish.db"

    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
