/*
 * Reads and writes tbl_db_version, which holds a stored db_version value; getDBVersion gives null
 * when the table has no row.
 */
package telmelix.net.talkenglish.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import telmelix.net.talkenglish.db.entity.DBVersionDto

@Dao
interface DBVersionDao {
    @Query("SELECT db_version FROM tbl_db_version")
    suspend fun getDBVersion() : Int?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertDBVersion(dbVersionDto: DBVersionDto)

    @Update
    suspend fun updateDBVersion(dbVersionDto: DBVersionDto)

    /**
     * Clears every row. It shares its name with the entity delete below, and the parameter tells
     * the two apart.
     */
    @Query("DELETE FROM tbl_db_version")
    suspend fun deleteDBVersion()

    @Delete
    suspend fun deleteDBVersion(dbVersionDto: DBVersionDto)
}
