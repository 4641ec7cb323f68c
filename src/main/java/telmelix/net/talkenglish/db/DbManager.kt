package telmelix.net.talkenglish.db

import kotlinx.coroutines.runBlocking
import telmelix.net.talkenglish.activity.MainActivity
import telmelix.net.talkenglish.activity.refreshSentenceIfNeeded
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.db.entity.SentenceDto
import telmelix.net.talkenglish.net.model.SentenceVo

class DbManager {

    var errCount = 0

    suspend fun getRandomSentence(pageIndex:Int): SentenceDto?{
        var readCount = JHPreference.getReadSentenceCount()
        JHPreference.categorySetup
        // 즐겨찾기 들어옴
        if( pageIndex == 1 ){
            // No favorite row was picked, so fall back to the general random path with page index
            // 0.
            val favorite = RoomDB.invoke().FavoriteDao().getRandomFavorite() ?: return getRandomSentence(0)
            return RoomDB.invoke().SentenceDao().getSentenceWithId(favorite.sentence_id)
        }
        // 일반 랜덤, 카테고리 랜덤 들어옴
        val item = RoomDB.invoke().SentenceDao().getRandomSentenceWithReadCount(readCount)
        if(item != null){
            setReadSentence(item)
            return item
        } else {
            // Up to five misses raise the threshold by one and retry. The sixth resets every
            // sentence's read to 0 and tries once more; a miss then means no sentence is stored,
            // so it gives null. errCount lives on this instance, so misses add up across calls.
            if( errCount != 5){
                readCount ++
                errCount ++
                JHPreference.setReadSentenceCount(readCount)
                return getRandomSentence(pageIndex)
            } else {
                RoomDB.invoke().SentenceDao().resetReadCount()
                readCount = 0
                errCount = 0
                JHPreference.setReadSentenceCount(readCount)
                return RoomDB.invoke().SentenceDao().getRandomSentenceWithReadCount(readCount)?.also { setReadSentence(it) }
            }
        }
    }

    private suspend fun setReadSentence(item: SentenceDto){
        val count = JHPreference.getReadSentenceCount()
        // Stores one above the saved count, not an increment of the row's own value.
        item.isRead = count + 1
        RoomDB.invoke().SentenceDao().updateSentence(item)
    }

    /**
     * Refreshes the main screen from the stored data: a new current sentence when any is stored.
     */
    fun datebaseInit(activity: MainActivity) {
        activity.refreshSentenceIfNeeded()
    }

    /**
     * Stores downloaded sentences; returns once all are inserted, so callers can read them next.
     */
    fun insertSentenceList(activity: MainActivity, list: List<SentenceVo>) = runBlocking {
        for (vo in list) {
            RoomDB.invoke().SentenceDao().insertSentence(SentenceDto(vo.category, vo.sentence, vo.translation))
        }
    }
}
