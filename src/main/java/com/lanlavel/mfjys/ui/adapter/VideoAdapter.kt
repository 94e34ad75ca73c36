/*
 * Shows a list of video thumbnails built from a list of content URIs, with a check icon that
 * reflects whether each row's position is in `selectedPositions`. `onBindViewHolder` resolves each
 * URI to a file path through `resolveFilePath`, makes a mini thumbnail from that path and picks
 * the checked or unchecked icon. Click and long-click listeners are rebuilt on every bind and
 * receive the adapter together with the row's position or URI. This class only reads the selection
 * set, so code that changes it must notify the adapter before the icons redraw.
 */
package com.lanlavel.mfjys.ui.adapter

import app.callback.ActionCallback
import app.dispatch.DispatchLambda
import app.data.model.ItemClickListener
import app.data.model.UriLongClickListener
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.VideoCompressDetailActivity

class VideoAdapter(
    val activity: VideoCompressDetailActivity,
    val uris: List<Uri>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var listener: ActionCallback? = null
    @JvmField var callback: DispatchLambda? = null
    /**
     * Holds adapter positions, not URIs. If `uris` is reordered or shrunk, the stored indices
     * point at different rows.
     */
    @JvmField val selectedPositions = mutableSetOf<Int>()

    inner class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
        val checkIcon: ImageView = view.findViewById(R.id.checkIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(
            R.layout.item_video_compress, parent, false
        )
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because `onCreateViewHolder` only ever creates `VideoViewHolder`.
        holder as VideoViewHolder
        val checkIcon = holder.checkIcon
        val uri = uris[position]
        val thumbnail = holder.thumbnail

        // Holders are recycled, so the old image is cleared first. Without this, a row whose
        // thumbnail fails would keep showing the previous row's video.
        thumbnail.setImageDrawable(null)
        // Any failure in the path query or in thumbnail creation is only logged, and the row stays
        // blank instead of crashing the list.
        try {
            val filePath = resolveFilePath(uri)
            val bitmap =
                ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND)
            if (bitmap != null) {
                thumbnail.setImageBitmap(bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val isSelected = selectedPositions.contains(position)
        // The icon is always shown, and only its image switches, so unselected rows show an empty
        // circle rather than nothing.
        checkIcon.visibility = View.VISIBLE

        if (isSelected) {
            checkIcon.setImageResource(R.drawable.ic_check_circle) // 选中图标
        } else {
            checkIcon.setImageResource(R.drawable.ic_circle_unchecked) // 未选中图标
        }

        // Listeners are replaced on each bind so a recycled view never keeps the position of an
        // earlier row.
        holder.itemView.setOnClickListener(ItemClickListener(position, 4, this))


        holder.itemView.setOnLongClickListener(UriLongClickListener(this, uri, 1))
    }

    override fun getItemCount(): Int {
        return uris.size
    }

    /**
     * Reads the first row of the `_data` column for the URI. `use` closes the cursor even on the
     * early return. If the provider lacks the column, `getColumnIndexOrThrow` throws, and
     * `onBindViewHolder` catches it.
     */
    fun resolveFilePath(uri: Uri): String {
        val projection = arrayOf("_data")
        val cursor = activity.contentResolver.query(uri, projection, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow("_data")
                return it.getString(columnIndex)
            }
        }
        // No cursor or no row: fall back to the URI's own path
        return uri.path.orEmpty()
    }
}
