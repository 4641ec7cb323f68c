/*
 * Base RecyclerView adapter that holds its rows in mData and inflates every row from
 * ItemSimpleListBinding into an ItemViewHolder. onBindViewHolder is empty here, so subclasses
 * override it to fill rows. Callers replace or empty the whole list at once, and each change
 * redraws every row.
 */
package telmelix.net.talkenglish.activity.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import telmelix.net.talkenglish.databinding.ItemSimpleListBinding

abstract class SimpleListAdapter<T> :  RecyclerView.Adapter<SimpleListAdapter.ItemViewHolder>() {
    var mData = ArrayList<T>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row gets its layout params from it.
        val binding = ItemSimpleListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = mData.size

    /**
     * Replaces the list instead of appending: it clears mData, copies the given items in, then
     * redraws all rows, because no per-item change is reported.
     */
    fun insrtItem(mInsertData : List<T>) {
        mData.clear()
        mData.addAll(mInsertData)
        notifyDataSetChanged()
    }

    fun clearItem() {
        mData.clear()
        notifyDataSetChanged()
    }

    class ItemViewHolder(val binding: ItemSimpleListBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemListner {
        fun onSwap(from : Int, to : Int)
        fun onStartDrag(holder : RecyclerView.ViewHolder)
        fun onItemSelect(item : Long)
    }
}
