/*
 * Lists board posts in a RecyclerView, leaving out posts whose author the Room report table marks,
 * and orders the rest by descending _id. insetData checks authors on an IO coroutine, then on the
 * main thread appends the kept posts to myDataset, re-sorts and refreshes the view. Tapping a row
 * opens DetailBoardActivity with that post as the "boardVo" extra.
 */
package telmelix.net.talkenglish.activity.board

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import telmelix.net.talkenglish.common.dateDisplay
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.databinding.ItemsBoardListBinding
import telmelix.net.talkenglish.net.model.BoardVo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BoardListAdapter(val context: Context) : RecyclerView.Adapter<BoardListAdapter.ItemHolder> () {
    internal var myDataset = ArrayList<BoardVo>()

    inner class ItemHolder(val binding: ItemsBoardListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemsBoardListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val vo = myDataset[position]
        // The formatted date replaces vo.date on the stored object itself, so the post passed on
        // click carries the display form.
        vo.date = vo.date.dateDisplay()
        holder.binding.model = vo
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            val intent = Intent(context, DetailBoardActivity::class.java)
            intent.putExtra("boardVo",vo)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    fun clearData()
    {
        myDataset.clear()
    }

    fun insetData(list: List<BoardVo>)
    {
        CoroutineScope(Dispatchers.IO).launch {
            val dataList: ArrayList<BoardVo> = arrayListOf()
            for(vo in list)
            {
                // skip posts whose author has been reported
                val dao = RoomDB.invoke().ReportUserDao()
                val contain = dao.isContain(vo.author)
                // Only a result of exactly "1" drops the post; any other value keeps it.
                if(contain != "1")
                    dataList.add(vo)
            }
            // The list the RecyclerView reads and its notification must change together on the
            // main thread, so this switches back from the IO coroutine.
            launch(Dispatchers.Main){
                myDataset.addAll(dataList)
                // New posts merge with the earlier ones, so ids 3, 9, 5 end up as 9, 5, 3.
                if(myDataset.size>1)
                    myDataset.sortByDescending { vo -> vo._id }

                notifyDataSetChanged()
            }
        }

    }

}
