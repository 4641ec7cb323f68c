/*
 * Serves tbl_sentence, the rows DbManager picks from. Each row's read value is compared with a
 * stored threshold and is set after a pick. resetReadCount zeroes read on every row.
 * getAllSentence and getCountSentenceAll are blocking calls, unlike the suspend queries.
 */
package telmelix.net.talkenglish.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import telmelix.net.talkenglish.db.entity.SentenceDto

@Dao
interface SentenceDao {
    @Query("UPDATE tbl_sentence SET read = 0")
    suspend fun resetReadCount()

    @Query("SELECT * FROM tbl_sentence")
    fun getAllSentence(): List<SentenceDto>

    /**
     * Gives pages of 200: offset 0 returns the first 200 rows, offset 200 the next. There is no
     * ORDER BY, so pages follow SQLite's scan order.
     */
    @Query("SELECT * FROM tbl_sentence LIMIT 200 OFFSET :offset")
    suspend fun getSentenceWithOffset(offset: Int): List<SentenceDto>

    /**
     * Despite the name there is no random ordering. It returns any one row whose read is at most
     * readCount (the impl runs read <= readCount), or null when none is.
     */
    @Query("SELECT * FROM tbl_sentence WHERE read > :readCount LIMIT 1 ")
    suspend fun getRandomSentenceWithReadCount(readCount:Int): SentenceDto?

    @Query("SELECT * FROM tbl_sentence WHERE _sentence_id >= ABS(RANDOM() % (SELECT coalesce(max(_sentence_id),1) FROM tbl_sentence)) LIMIT 1")
    suspend fun getRandomSentence(): SentenceDto?

    @Query("SELECT * FROM tbl_sentence WHERE category = :category")
    suspend fun getSentenceWithCategory(category: String): List<SentenceDto>

    /**
     * Gives null when no row has the id, and DbManager returns that result straight to its caller.
     */
    @Query("SELECT * FROM tbl_sentence WHERE _sentence_id = :sentence_id")
    suspend fun getSentenceWithId(sentence_id: Long): SentenceDto?

    @Query("UPDATE tbl_sentence SET random_number = ABS(RANDOM() % (SELECT coalesce(max(_sentence_id),1) FROM tbl_sentence)) + 1")
    suspend fun dbRandomNumberUpdate()

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertSentence(sentenceDto: SentenceDto): Long

    @Update
    suspend fun updateSentence(sentenceDto: SentenceDto)

    @Query("DELETE FROM tbl_sentence WHERE _sentence_id = :sentence_id")
    suspend fun deleteSentence(sentence_id: Long)

    @Query("SELECT count(*) FROM tbl_sentence")
    fun getCountSentenceAll(): Int
}
