/*
 * A list adapter that shows board replies, one data-bound row each. It keeps its own list, filled
 * only through insetData, which first drops replies whose author the local report table marks, off
 * the main thread, and then appends the rest and notifies on the main thread. Each row is flagged
 * as the user's own when its author equals the stored uuid, and its edit and report buttons pass
 * that row's reply to the ClickListener.
 */
package telmelix.net.talkenglish.activity.board

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.databinding.ItemsBoardReplyListBinding
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.net.model.BoardReplyVo

import java.text.SimpleDateFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailBoardListAdapter(val context : Context,
                             val clickListener : ClickListener) : RecyclerView.Adapter<DetailBoardListAdapter.ItemHolder>() {
    private var myDataset = ArrayList<BoardReplyVo>()
    inner class ItemHolder(val binding: ItemsBoardReplyListBinding) : RecyclerView.ViewHolder(binding.root)

    interface ClickListener{
        fun onClickReplyEdit(boardReplyVo: BoardReplyVo)
        fun onClickReplyReport(boardReplyVo: BoardReplyVo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemsBoardReplyListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Recomputed on every bind and written into the stored reply itself, so a changed uuid
        // shows on the next bind.
        myDataset[position].isMine = (myDataset[position].author == JHPreference.uuid)
        holder.binding.model = myDataset[position]
        holder.binding.executePendingBindings()

        // The buttons act on the reply this row shows, even once a reload has cleared or changed
        // the list behind it.
        val vo = myDataset[position]
        holder.binding.btnEdit.setOnClickListener {
            clickListener.onClickReplyEdit(vo)
        }

        holder.binding.btnReplyReport.setOnClickListener {
            clickListener.onClickReplyReport(vo)
        }
    }

    fun getItem(position: Int) : BoardReplyVo {
        return myDataset[position]
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    /**
     * No notify is sent here, so rows already shown stay until a later insetData notifies.
     */
    fun clearData(){
        myDataset.clear()
    }

    /**
     * Appends rather than replaces, and returns before any row is added, since the filtering runs
     * in a new IO coroutine.
     */
    fun insetData(list : List<BoardReplyVo>){
        CoroutineScope(Dispatchers.IO).launch {
            val dataList = ArrayList<BoardReplyVo>()
            for (model in list) {
                // 차단 목록 조회
                val dao = RoomDB.invoke().ReportUserDao()
                val contain = dao.isContain(model.author)

                // 차단목록에 없을 경우 add
                if (contain != "1") {
                    dataList.add(model)
                }
            }
            // The list and its notification change together on the main thread, where the
            // RecyclerView reads it.
            this.launch(Dispatchers.Main) {
                myDataset.addAll(dataList)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The 'Z' is matched as plain text, so the time is read in the device's default zone; a time
     * part of 09:05:00.000 comes out as "09:05" after the month and day.
     */
    private fun dateDisplay(date:String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val calendar = sdf.parse(date)
        val sdf2 = SimpleDateFormat("MM/dd HH:mm")
        return sdf2.format(calendar.time)
    }



}
