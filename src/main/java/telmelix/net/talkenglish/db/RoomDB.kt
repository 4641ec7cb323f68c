/*
 * Builds one shared Room database over six entity tables and hands out its DAOs. Callers reach it
 * as RoomDB(), which runs the companion invoke. The first call builds the database with the
 * application context, and later calls return the stored instance.
 */
package telmelix.net.talkenglish.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import telmelix.net.talkenglish.JhApplication
import telmelix.net.talkenglish.db.dao.CategoryDao
import telmelix.net.talkenglish.db.dao.DBVersionDao
import telmelix.net.talkenglish.db.dao.FavoriteDao
import telmelix.net.talkenglish.db.dao.RecordDao
import telmelix.net.talkenglish.db.dao.ReportUserDao
import telmelix.net.talkenglish.db.dao.SampleDao
import telmelix.net.talkenglish.db.dao.SentenceDao
import telmelix.net.talkenglish.db.entity.CategoryDto
import telmelix.net.talkenglish.db.entity.DBVersionDto
import telmelix.net.talkenglish.db.entity.FavoriteDto
import telmelix.net.talkenglish.db.entity.ReportUserDto
import telmelix.net.talkenglish.db.entity.SampleDto
import telmelix.net.talkenglish.db.entity.SentenceDto

@Database(entities = [SentenceDto::class, FavoriteDto::class, DBVersionDto::class, ReportUserDto::class, CategoryDto::class, SampleDto::class], version = 1, exportSchema = false)
abstract class RoomDB : RoomDatabase() {
    abstract fun SentenceDao(): SentenceDao
    abstract fun FavoriteDao(): FavoriteDao
    abstract fun DBVersionDao(): DBVersionDao
    abstract fun ReportUserDao(): ReportUserDao
    abstract fun CategoryDao(): CategoryDao
    abstract fun SampleDao(): SampleDao
    abstract fun RecordDao(): RecordDao

    companion object {
        /**
         * Volatile makes an instance written inside the lock visible to threads that read it on
         * the fast path outside the lock.
         */
        @Volatile
        private var instance: RoomDB? = null
        private val LOCK = Any()
        private const val DB_NAME = "talkenglish.db"

        operator fun invoke () : RoomDB =
            instance ?: synchronized(LOCK) {
                // The second null check inside the lock means a thread that waited on LOCK while
                // another built the database returns that instance rather than building a second
                // one.
                instance ?: buildDataBase().also { instance = it}
            }

        /**
         * fallbackToDestructiveMigration drops and recreates the tables when the version changes
         * with no migration, so stored rows are lost. allowMainThreadQueries lets queries run on
         * the main thread, which Room otherwise rejects.
         */
        private fun buildDataBase() : RoomDB {
            return Room
                    .databaseBuilder (
                                JhApplication.context,
                                RoomDB::class.java,
                                DB_NAME
                    )
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
        }
    }
}
