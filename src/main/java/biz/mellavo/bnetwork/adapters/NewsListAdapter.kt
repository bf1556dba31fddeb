/*
 * Lists news items, each with an HTML short description that a button expands to the full
 * description, plus an optional image loaded with Glide. The row's model goes into a data-binding
 * variable, and the description views are filled by hand through setDescription. Expanded or
 * collapsed state is held only in view visibility, so a recycled row always comes back collapsed.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.databinding.NewListItemBinding
import biz.mellavo.bnetwork.models.NewsModel

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

class NewsListAdapter(
    private var dataSet: List<NewsModel>,
    private var context: Context
): RecyclerView.Adapter<NewsListAdapter.ViewHolder>() {

    /**
     * FROM_HTML_MODE_LEGACY separates block elements with two line breaks, and this two-argument
     * overload needs API level 24 or higher.
     */
    private fun setDescription(html: String, view: TextView) {
        view.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.recyclerviewBinding.listItem = dataSet[position]
        // shortDescription must be non-null here, and description must be non-null when expanding;
        // the !! throws otherwise.
        setDescription(dataSet[position].shortDescription!!, holder.recyclerviewBinding.tvShohrtDescription)
        holder.recyclerviewBinding.tvDescription.visibility = View.GONE
        holder.recyclerviewBinding.tvShohrtDescription.visibility = View.VISIBLE
        holder.recyclerviewBinding.btnReadMore.text = "Read More"
        // The listener uses the position from this bind to read the item's text.
        holder.recyclerviewBinding.btnReadMore.setOnClickListener {
            // The toggle state lives only in view visibility, and every bind resets it to the
            // collapsed state.
            if(holder.recyclerviewBinding.tvShohrtDescription.visibility==View.VISIBLE)
            {
                holder.recyclerviewBinding.tvDescription.visibility=View.VISIBLE
                holder.recyclerviewBinding.tvShohrtDescription.visibility=View.GONE
                holder.recyclerviewBinding.btnReadMore.text="Hide"
                // The full description is parsed only when a row is expanded, so collapsed rows
                // never render it.
                setDescription(dataSet[position].description!!,holder.recyclerviewBinding.tvDescription)
            }else
            {
                holder.recyclerviewBinding.tvDescription.visibility=View.GONE
                holder.recyclerviewBinding.tvShohrtDescription.visibility=View.VISIBLE
                holder.recyclerviewBinding.btnReadMore.text="Read More"
                setDescription(dataSet[position].shortDescription!!,holder.recyclerviewBinding.tvShohrtDescription)
            }
        }
        // The check is true only for a non-null, non-empty path: null gives null, which is not
        // false, and "" gives true, so both hide the image.
        if (dataSet[position].imagePath?.isEmpty() == false) {
            holder.itemView.findViewById<ShapeableImageView>(R.id.ivPic)!!.visibility = View.VISIBLE
            Glide.with(context)
                .load(dataSet[position].imagePath).into(holder.itemView.findViewById<ShapeableImageView>(R.id.ivPic)!!)
        } else {
            // Hiding the view here keeps a recycled row from showing the image slot of the item it
            // showed before.
            holder.itemView.findViewById<ShapeableImageView>(R.id.ivPic)!!.visibility = View.GONE
        }


    }


    /**
     * Every row uses the same data-bound layout, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItem: NewListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.new_list_item,
            parent,
            false
        )
        return ViewHolder(listItem)
    }



    inner class ViewHolder(recyclerviewBinding: NewListItemBinding): RecyclerView.ViewHolder(recyclerviewBinding.root) {
        val recyclerviewBinding: NewListItemBinding = recyclerviewBinding


    }
}
