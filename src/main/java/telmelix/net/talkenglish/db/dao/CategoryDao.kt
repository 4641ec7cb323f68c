/*
 * Reads one tbl_category row, matched on _category_id, from a coroutine.
 */
package telmelix.net.talkenglish.db.dao

import androidx.room.Dao
import androidx.room.Query
import telmelix.net.talkenglish.db.entity.CategoryDto

@Dao
interface CategoryDao {
    @Query("SELECT * FROM tbl_category WHERE _category_id == :category_id ")
    suspend fun getCategoryWithId(category_id: Long) : CategoryDto
}
