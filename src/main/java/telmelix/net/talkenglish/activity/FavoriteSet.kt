/*
 * Looks up a sentence's favourite state in the database on the caller's dispatcher, then sets the
 * star icon on the main thread.
 */
package telmelix.net.talkenglish.activity

import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.db.RoomDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun MainActivity.setFavoriteIcon(scope: CoroutineScope, sentenceId: Long) {
    val favoriteDao = RoomDB.invoke().FavoriteDao()
    val isContain = favoriteDao.isContain(sentenceId)
    scope.launch(Dispatchers.Main) {
        // Only "1" counts as a favourite; any other result shows the white star.
        if (isContain == "1") {
            binding.btnFavorite.setImageResource(R.drawable.star_on)
        } else {
            binding.btnFavorite.setImageResource(R.drawable.star_white)
        }
    }
}
