package telmelix.net.talkenglish.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.activity.UpdateSentenceActivity
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.common.SENTENCE_MODE
import telmelix.net.talkenglish.common.SpeakTTS
import telmelix.net.talkenglish.common.setGlobalFont
import telmelix.net.talkenglish.databinding.Tab1ListItemBinding
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.db.entity.FavoriteDto
import telmelix.net.talkenglish.db.entity.SentenceDto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class SentenceListAdapter(
    var mContext: Context,
    var view: View,
    var favoriteSetListener: FavoriteSetListener
) : RecyclerView.Adapter<SentenceListAdapter.ViewHolder>() {

    var list: MutableList<SentenceDto> = mutableListOf()
    var subjectMode = SENTENCE_MODE.ALL_SENTENCE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = Tab1ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val v = binding.root as ViewGroup
        setGlobalFont(v)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.model = list[position]
        holder.binding.isQuizMode = JHPreference.isQuizMode

        holder.binding.cardview.setOnClickListener(
            View.OnClickListener {
                // A row being removed has no position; a tap on it while it leaves does nothing.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@OnClickListener
                Snackbar.make(it, list[holder.bindingAdapterPosition].sentence.toString(), Snackbar.LENGTH_SHORT)
                    .show()
                SpeakTTS(list[holder.bindingAdapterPosition].sentence)
            }
        )

        holder.binding.btnEdit.setOnClickListener {
            Intent(mContext, UpdateSentenceActivity::class.java).apply {
                putExtra("sentenceId", list[holder.bindingAdapterPosition]._id)
                mContext.startActivity(this)
            }
        }

        // The favourite lookup runs on IO; the star icon and click listener are set on Main. The
        // listener gets the state read here, where "1" means the sentence is a favourite. A
        // holder rebound to another row meanwhile keeps that row's star and listener.
        val item = list[position]
        CoroutineScope(IO).launch {
            val favoriteDao = RoomDB.invoke().FavoriteDao()
            val isFavorite = favoriteDao.isContain(item._id)
            launch(Main) {
                if (holder.binding.model !== item) return@launch

                holder.binding.btnFavorite.setOnClickListener {

                    // The row's position now: rows above it may have been removed since binding.
                    // A row being removed has none (a second tap as it leaves), and the tap does
                    // nothing.
                    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                        favoriteClick(isFavorite ?: "", holder.bindingAdapterPosition)

                }
                if (isFavorite == "1") {
                    holder.binding.btnFavorite.setImageResource(R.drawable.star_on)
                } else {
                    holder.binding.btnFavorite.setImageResource(R.drawable.star)
                }
            }
        }


        // My-sentence rows can be edited but not favourited; other categories are the reverse. A
        // null category leaves both buttons as they were.
        if (list[position].category_id != null) {
            when (list[position].category_id!!) {
                SENTENCE_MODE.MY_SENTENCE.subject -> {
                    holder.binding.btnEdit.visibility = View.VISIBLE
                    holder.binding.btnFavorite.visibility = View.GONE
                }
                else -> {
                    holder.binding.btnEdit.visibility = View.GONE
                    holder.binding.btnFavorite.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A state of "1" removes the favourite; any other value adds one. The listener, broadcast and
     * snackbar fire in both cases.
     */
    open fun favoriteClick(isFavorite: String, position: Int) {
        LOG.e("CLICK SENTENCE")
        if (isFavorite == "1") { //즐겨찾기라면
            // read the id before the item may be removed from the list below
            val sentenceId = list[position]._id
            CoroutineScope(IO).launch {
                val dao = RoomDB.invoke().FavoriteDao()
                dao.deleteFavorite(sentenceId)
                // The listener (called on an IO thread) and the rebind look the favourite up
                // again, so they follow the write. A row already removed is not rebound.
                favoriteSetListener.viewFavoriteSet(sentenceId)
                launch(Main) { favoriteUpdate(sentenceId) }
            }
            Intent("talkenglish_favorite").apply {
                putExtra("sentenceId", list[position]._id)
                mContext.sendBroadcast(this)
            }

            // In the favourites view the row disappears. Elsewhere it stays and is rebound after
            // the delete (above), so the star is looked up again.
            if (subjectMode == SENTENCE_MODE.FAVORITE_SENTENCE) {
                notifyItemRemoved(position)
                list.removeAt(position)
            }


            Snackbar.make(view, "즐겨찾기에서 삭제되었습니다.", Snackbar.LENGTH_SHORT).show()
        } else { //즐겨찾기 아니라면
            CoroutineScope(IO).launch {
                val favorite = FavoriteDto(list[position]._id, SENTENCE_MODE.FAVORITE_SENTENCE.subject)
                favorite.also {
                    val dao = RoomDB.invoke().FavoriteDao()
                    dao.insertFavorite(it)
                }
                // As on removal, the listener and the rebind follow the write; the rebind repeats
                // the favourite lookup and redraws the star.
                favoriteSetListener.viewFavoriteSet(favorite.sentence_id)
                launch(Main) { favoriteUpdate(favorite.sentence_id) }
            }
            Intent("talkenglish_favorite").apply {
                putExtra("sentenceId", list[position]._id)
                mContext.sendBroadcast(this)
            }
            Snackbar.make(view, "즐겨찾기에 추가되었습니다.", Snackbar.LENGTH_SHORT).show()
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }

    fun clear() {
        list.clear()
    }

    /**
     * Posting to the main scope lets this be called from a background coroutine. clear() does not
     * notify, so callers must call update().
     */
    fun clearAndNotify() {
        MainScope().launch {
            list.clear()
            notifyDataSetChanged()
        }
    }

    fun update() {
        notifyDataSetChanged()
    }

    fun update(index: Int) {
        notifyItemChanged(index)
    }

    /**
     * No notify happens here. The last subject passed decides whether favoriteClick removes rows.
     */
    fun listAdd(item: SentenceDto, subject: SENTENCE_MODE) {
        list.add(item)
        subjectMode = subject
    }

    /**
     * Ids are compared as strings. Only the first match is removed, and the adapter is not
     * notified.
     */
    fun delete(id: String) {
        for (i in 0 until list.size) {
            if (list[i]._id.toString() == id) {
                list.removeAt(i)
                break
            }
        }
    }

    fun deleteItemForId(id: Long) {
        for (i in list.indices) {
            if (list[i]._id == id) {
                notifyItemRemoved(i)
                list.removeAt(i)
                break
            }
        }
    }

    fun deleteItemForSentence(sentence: String) {
        for (i in list.indices) {
            if (list[i].sentence == sentence) {
                list.removeAt(i)
                break
            }
        }
    }

    /**
     * Rebinds the first row with this id so its star is queried again.
     */
    fun favoriteUpdate(sentence_id: Long) {
        for (i in list.indices) {
            if (list[i]._id == sentence_id) {
                notifyItemChanged(i)
                break
            }
        }
    }

    inner class ViewHolder(val binding: Tab1ListItemBinding) : RecyclerView.ViewHolder(binding.root) {}

    interface FavoriteSetListener {
        fun viewFavoriteSet(sentenceId: Long)
    }

}
