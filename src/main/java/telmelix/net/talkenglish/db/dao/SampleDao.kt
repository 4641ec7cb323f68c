/*
 * Stores samples in tbl_sample and reads them all, counts exact sentence matches, or picks one at
 * random.
 */
package telmelix.net.talkenglish.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import telmelix.net.talkenglish.db.entity.SampleDto

@Dao
interface SampleDao {
    @Query("SELECT * FROM tbl_sample")
    suspend fun getAllSample(): List<SampleDto>

    @Query("SELECT count(*) FROM tbl_sample WHERE sentence == :sentence")
    suspend fun getContainCount(sentence: String) : Long

    /**
     * Starts at a random id below the highest _id; with max 10 that is 0 to 9, and the first row
     * at or above it is returned.
     */
    @Query("SELECT * FROM tbl_sample WHERE _id >= ABS(RANDOM() % (SELECT coalesce(max(_id),1) FROM tbl_sample)) LIMIT 1")
    suspend fun getRandomSample(): SampleDto?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertSample(sampleDto: SampleDto): Long

    @Delete
    suspend fun deleteSample(sampleDto: SampleDto)
}
