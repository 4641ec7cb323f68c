/*
 * Flips a sentence between favourite and not. The DAO reads its state and then deletes or inserts
 * the row in the calling coroutine. A main-thread block then marks the sentence current, swaps the
 * star icon, rebuilds the first pager page's list using the mode from
 * JHPreference.favoriteSubject, and shows a confirmation snackbar. Both branches run the same UI
 * steps and differ only in the icon and the message.
 */
package telmelix.net.talkenglish.activity

import com.google.android.material.snackbar.Snackbar
import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.activity.uicomponent.FrSentenceList
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.common.SENTENCE_MODE
import telmelix.net.talkenglish.common.getSentenceMode
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.db.entity.FavoriteDto
import telmelix.net.talkenglish.db.entity.SentenceDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun MainActivity.toggleFavorite(scope: CoroutineScope, sentenceDto: SentenceDto) {
    val favoriteDao = RoomDB.invoke().FavoriteDao()
    // As in setFavoriteIcon, only "1" means the sentence is already a favourite.
    val isContain = favoriteDao.isContain(sentenceDto._id)
    if (isContain == "1") {
        // The delete finishes in the calling coroutine before the UI work, whose list rebuild
        // reads the favourites, is launched.
        favoriteDao.deleteFavorite(sentenceDto._id)
        scope.launch(Dispatchers.Main) {
            JHPreference.setCurrentSentence(sentenceDto)
            // The adapter's page 0 must be an FrSentenceList, or the cast below throws a
            // ClassCastException.
            binding.btnFavorite.setImageResource(R.drawable.star_white)
            (viewPagerAdapter.getItem(0) as FrSentenceList).createDBDataList(
                JHPreference.favoriteSubject.getSentenceMode(),
                object : ListCompleteCallback {
                    // Both outcomes are ignored, so a failed rebuild leaves the old list with no
                    // notice.
                    override fun onSuccess() {}
                    override fun onError() {}
                }
            )
            Snackbar.make(binding.coordinator, "즐겨찾기에서 삭제되었습니다.", Snackbar.LENGTH_LONG).show()
        }
    } else {
        // The new row is stored under the FAVORITE_SENTENCE subject, before the list rebuild.
        favoriteDao.insertFavorite(FavoriteDto(sentenceDto._id, SENTENCE_MODE.FAVORITE_SENTENCE.subject))
        scope.launch(Dispatchers.Main) {
            JHPreference.setCurrentSentence(sentenceDto)
            binding.btnFavorite.setImageResource(R.drawable.star_on)
            (viewPagerAdapter.getItem(0) as FrSentenceList).createDBDataList(
                JHPreference.favoriteSubject.getSentenceMode(),
                object : ListCompleteCallback {
                    override fun onSuccess() {}
                    override fun onError() {}
                }
            )
            Snackbar.make(binding.coordinator, "즐겨찾기에 추가되었습니다.", Snackbar.LENGTH_LONG).show()
        }
    }
}
