/*
 * Records user ids in tbl_report_user. isContain gives null when no row holds the id, and
 * insertReportUser aborts on a conflicting row.
 */
package telmelix.net.talkenglish.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import telmelix.net.talkenglish.db.entity.ReportUserDto

@Dao
interface ReportUserDao {
    @Query("SELECT * FROM tbl_report_user WHERE user_id = :userId LIMIT 1")
    suspend fun isContain(userId: String) : String?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertReportUser(reportUserDto: ReportUserDto): Long
}
