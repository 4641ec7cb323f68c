package telmelix.net.talkenglish.db

import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.db.entity.SentenceDto

class DbManager {

    var errCount = 0

    suspend fun getRandomSentence(pageIndex:Int): SentenceDto?{
        var readCount = JHPreference.readSentenceCount
        JHPreference.getCategorySetup()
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
            // sentence's read to 0 and starts over. errCount lives on this instance, so misses add
            // up across calls.
            if( errCount != 5){
                readCount ++
                errCount ++
                JHPreference.readSentenceCount = readCount
                return getRandomSentence(pageIndex)
            } else {
                RoomDB.invoke().SentenceDao().resetReadCount()
                readCount = 0
                errCount = 0
                JHPreference.readSentenceCount = readCount
                return getRandomSentence(pageIndex)
            }
        }
    }

    private suspend fun setReadSentence(item: SentenceDto){
        val count = JHPreference.readSentenceCount
        // Stores one above the saved count, not an increment of the row's own value.
        item.read = count + 1
        RoomDB.invoke().SentenceDao().updateSentence(item)
    }
}
