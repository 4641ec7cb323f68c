/*
 * Looks up in the favorites table whether the given sentence is marked, on the calling scope's
 * thread, then launches a main-thread job that sets the star icon and fills the category, sentence
 * and translation views, hiding the sentence in quiz mode.
 */
package telmelix.net.talkenglish.activity

import android.view.View
import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.db.entity.SentenceDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.applyFavoriteState(
    activity: MainActivity,
    sentenceDto: SentenceDto
) {
    val isFavorite = RoomDB.invoke().FavoriteDao().isContain(sentenceDto._id)

    launch(Dispatchers.Main) {
        activity.binding.apply {

            // Only the string "1" counts as a favorite; any other result, null included, shows the
            // white star.
            if ("1" == isFavorite) {
                btnFavorite.setImageResource(R.drawable.star_on)
            } else {
                btnFavorite.setImageResource(R.drawable.star_white)
            }
            category.text = sentenceDto.category_id
            sentence.text = sentenceDto.sentence
            translation.text = sentenceDto.translation
            translation.visibility = View.VISIBLE

            if (JHPreference.isQuizMode) {
                sentence.visibility = View.GONE
            } else {
                sentence.visibility = View.VISIBLE
            }
        }
    }
}
