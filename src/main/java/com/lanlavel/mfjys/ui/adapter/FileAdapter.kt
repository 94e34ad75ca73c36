/*
 * Binds a RecyclerView to rows inflated from the list_files layout. The constructor takes no
 * arguments, so the adapter holds no data list of its own. onCreateViewHolder inflates each row
 * and returns it wrapped in FileViewHolder, which keeps no child-view references. Any code needing
 * a row's child views must find them through holder.itemView.
 */
package com.lanlavel.mfjys.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanlavel.mfjys.R

class FileAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = throw NullPointerException()

    /**
     * Inflates against the parent's context with attachToRoot false, so the layout's LayoutParams
     * apply while RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_files, parent, false)
        val holder = FileViewHolder(itemView)
        val iconView: ImageView = itemView.findViewById(R.id.img_icon)
        val titleView: TextView = itemView.findViewById(R.id.txt_name)
        val sizeView: TextView = itemView.findViewById(R.id.txt_size)
        val timeView: TextView = itemView.findViewById(R.id.txt_time)
        val thumbnailView: ImageView = itemView.findViewById(R.id.thumbnail_view)
        val relativeLayout: RelativeLayout = itemView.findViewById(R.id.item)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FileViewHolder
        throw NullPointerException()
    }

    /**
     * Carries only itemView; as an inner class it also holds a reference to the enclosing adapter.
     */
    inner class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
