/*
 * Lists video URIs by their last path segment, using a fallback string when the URI has none. Each
 * bind attaches a TaggedClickListener with tag 10 that carries the row's URI back through this
 * adapter.
 */
package com.lanlavel.mfjys.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.TopVideoActivity
import app.callback.TaggedClickListener

class TopVideoAdapter(
    val activity: TopVideoActivity,
    val videos: ArrayList<Uri>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = videos.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TopVideoViewHolder
        val uri = videos[position]
        // lastPathSegment is null for URIs without path segments, and in that case the fixed
        // fallback string is shown.
        viewHolder.titleText.text = uri.lastPathSegment ?: "未知视频"
        // A new listener is made on each bind so that a recycled row carries its current URI.
        viewHolder.itemView.setOnClickListener(TaggedClickListener(10, this, uri))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reuses the item_receive_record layout, and only its file_name view is bound.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_receive_record, parent, false)
        return TopVideoViewHolder(view)
    }

    inner class TopVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.file_name)
    }
}
