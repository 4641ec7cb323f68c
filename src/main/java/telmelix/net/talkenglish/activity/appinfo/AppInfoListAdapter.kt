/*
 * Displays a list of AppInfo entries as rows. Each row has an image loaded by Glide, a name chosen
 * by the device language, and a tap action that opens that app's store page. The list starts empty
 * and is replaced whole by update, which redraws every row.
 */
package telmelix.net.talkenglish.activity.appinfo

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import telmelix.net.talkenglish.databinding.ItemsRecyclerviewInfoBinding
import telmelix.net.talkenglish.net.model.AppInfo

class AppInfoListAdapter : RecyclerView.Adapter<AppInfoListAdapter.ViewHolder>() {

    /**
     * Holds the list passed to update by reference; it starts empty, so getItemCount returns 0
     * until data arrives.
     */
    private var myDataset = ArrayList<AppInfo>()

    inner class ViewHolder(val binding: ItemsRecyclerviewInfoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemsRecyclerviewInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.binding.root.context).load(myDataset[position].appImgUrl).into(holder.binding.appImg)

        // On API 24 and later the first entry of the locale list is used; older versions read the
        // single configuration locale.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.binding.root.context.resources.configuration.locales[0]
        } else {
            holder.binding.root.context.resources.configuration.locale
        }
        if (locale.language == "ko" || locale.language == "KO") {
            holder.binding.appName.text = myDataset[position].appName
        } else {
            holder.binding.appName.text = myDataset[position].appNameUs
        }

        // Open the store app, falling back to the web store page
        holder.itemView.setOnClickListener {
            // The market scheme opens the store app; if no activity handles it, startActivity
            // throws and the catch falls back to the web page for the same package.
            try {
                holder.binding.root.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + myDataset[position].appPackage)))
            } catch (e: Exception) {
                holder.binding.root.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + myDataset[position].appPackage)))
            }
        }
    }

    override fun getItemCount() = myDataset.size

    fun update(data: ArrayList<AppInfo>) {
        this.myDataset = data
        notifyDataSetChanged()
    }
}
