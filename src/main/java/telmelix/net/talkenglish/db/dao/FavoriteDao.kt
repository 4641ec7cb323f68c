/*
 * Queries and changes tbl_favorite, whose rows point at sentences by sentence_id. DbManager's
 * favorites page calls getRandomFavorite, then loads the sentence with that id.
 */
package telmelix.net.talkenglish.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import telmelix.net.talkenglish.db.entity.FavoriteDto

@Dao
interface FavoriteDao {
    @Query("SELECT * FROM tbl_favorite")
    suspend fun getAllFavorite(): List<FavoriteDto>

    /**
     * Takes ids strictly above offset; the next query does the same for the other categories.
     */
    @Query("SELECT * FROM tbl_favorite WHERE category_id == :category_id AND _favorite_id > :offset")
    suspend fun getFavoriteWithCategoryAndOffset(category_id:String, offset: Int): List<FavoriteDto>

    @Query("SELECT * FROM tbl_favorite WHERE category_id != :category_id AND _favorite_id > :offset")
    suspend fun getFavoriteExceptCategoryAndOffset(category_id:String, offset: Int): List<FavoriteDto>

    /**
     * Uses >= with LIMIT 1, so the list holds at most one row. There is no ORDER BY, so SQLite's
     * scan order decides which row that is.
     */
    @Query("SELECT * FROM tbl_favorite WHERE _favorite_id >= :offset LIMIT 1 ")
    suspend fun getFavoriteWithOffset(offset: Int) : List<FavoriteDto>

    /**
     * A non-null result means some favorite row points at this sentence.
     */
    @Query("SELECT * FROM tbl_favorite WHERE sentence_id == :sentence_id LIMIT 1")
    suspend fun isContain(sentence_id: Long) : String?

    @Query("SELECT * FROM tbl_favorite WHERE _favorite_id >= ABS(RANDOM() % (SELECT coalesce(max(_favorite_id),1) FROM tbl_favorite)) LIMIT 1")
    suspend fun getRandomFavorite(): FavoriteDto?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertFavorite(favoriteDto: FavoriteDto): Long

    @Update
    suspend fun updateFavorite(favoriteDto: FavoriteDto)

    /**
     * Removes every favorite for the sentence; the entity overload below removes by primary key.
     */
    @Query("DELETE FROM tbl_favorite WHERE sentence_id == :sentence_id")
    suspend fun deleteFavorite(sentence_id: Long)

    @Delete
    suspend fun deleteFavorite(favoriteDto: FavoriteDto)
}
