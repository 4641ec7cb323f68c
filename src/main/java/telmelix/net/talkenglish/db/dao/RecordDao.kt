/*
 * Declares a DAO with no queries, which RoomDB still exposes through RecordDao().
 */
package telmelix.net.talkenglish.db.dao

import androidx.room.Dao

@Dao
interface RecordDao {
}
