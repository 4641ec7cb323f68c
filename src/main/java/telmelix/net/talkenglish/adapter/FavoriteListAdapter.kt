/*
 * Removes a sentence from favorites when its favorite control is clicked, reusing
 * SentenceListAdapter for display. The database delete runs on an IO coroutine, and only after it
 * finishes does a Main-thread coroutine notify the listener, send a broadcast, shrink the list and
 * show a Snackbar.
 */
package telmelix.net.talkenglish.adapter

import android.content.Context
import android.content.Intent
import android.view.View

import com.google.android.material.snackbar.Snackbar

import telmelix.net.talkenglish.JhApplication
import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.db.RoomDB

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoriteListAdapter(context: Context, view: View, favoriteSetListener: SentenceListAdapter.FavoriteSetListener)
    : SentenceListAdapter(context, view, favoriteSetListener) {

    override fun favoriteClick(isFavorite: String, position: Int) {
        LOG.e("CLICK FAVORITE")
        CoroutineScope(Dispatchers.IO).launch {
            val favoriteDao = RoomDB.invoke().FavoriteDao()
            favoriteDao.deleteFavorite(list[position]._id)
            // Every step here reads list[position]._id before removeAt, since after removal the
            // same position would name a different sentence.
            launch(Dispatchers.Main) {
                favoriteSetListener.viewFavoriteSet(list[position]._id)
                JhApplication.context.sendBroadcast(Intent("talkenglish_sentence").apply {
                    putExtra("sentenceId", list[position]._id)
                })
                notifyItemRemoved(position)
                list.removeAt(position)
                Snackbar.make(view, "즐겨찾기에서 삭제되었습니다.", Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
