/*
 * Adapts rows inflated from the item_doc_image layout for a RecyclerView. Each row is wrapped in
 * an ImageViewHolder that carries no fields of its own, and the row's child views are looked up
 * when the holder is created.
 */
package com.lanlavel.mfjys.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = throw NullPointerException()

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val imageviewHolder = ImageViewHolder(
            LayoutInflater.from(viewGroup.context).run {
                this.inflate(com.lanlavel.mfjys.R.layout.item_doc_image, viewGroup, false)
            })
        val doc_image = imageviewHolder.itemView.findViewById<ImageView>(com.lanlavel.mfjys.R.id.doc_image)
        val doc_name = imageviewHolder.itemView.findViewById<TextView>(com.lanlavel.mfjys.R.id.doc_name)
        val doc_size = imageviewHolder.itemView.findViewById<ImageView>(com.lanlavel.mfjys.R.id.doc_size)
        return imageviewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val imageviewHolder = viewHolder as ImageViewHolder
        throw NullPointerException()
    }

    /**
     * ImageViewHolder is an inner class, so each holder keeps a reference to the adapter instance
     * that created it.
     */
    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
