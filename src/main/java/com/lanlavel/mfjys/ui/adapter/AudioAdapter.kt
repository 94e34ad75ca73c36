/*
 * Binds a list of content URIs to rows that show each item's size and modification time, read from
 * the content resolver on every bind, plus a checked or unchecked marker drawn from
 * selectedPositions. The marker's click and the row's long press are handed to SelectClickListener
 * and UriLongClickListener together with this adapter. Those listeners and this adapter therefore
 * share selectedPositions. The marker is only set during bind, so a row must be rebound after the
 * set changes for its marker to follow.
 */
package com.lanlavel.mfjys.ui.adapter

import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.model.SelectClickListener
import app.data.model.UriLongClickListener
import app.dispatch.DispatchLambda
import app.ui.listener.AudioCompressDetailAction
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.AudioCompressDetailActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale

class AudioAdapter(
    val activity: AudioCompressDetailActivity,
    val uris: List<Uri>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Selection is kept by position, not by URI, so it stays meaningful only while uris keeps its
     * order; the linked set keeps insertion order and ignores a repeated position.
     */
    @JvmField val selectedPositions = LinkedHashSet<Int>()
    @JvmField var selectionHandler: AudioCompressDetailAction? = null
    @JvmField var callback: DispatchLambda? = null

    inner class AudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The cover view is looked up but not kept
            val cover: ImageView = itemView.findViewById(R.id.iv_audio_cover)
        }

        val sizeText: TextView = itemView.findViewById(R.id.tv_audio_size)
        val dateText: TextView = itemView.findViewById(R.id.tv_audio_date)
        @JvmField val thumbnail: ImageView = itemView.findViewById(R.id.iv_select)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_audio_normal, parent, false)
        return AudioViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AudioViewHolder
        val ivThumbnail = viewHolder.thumbnail

        val uri = uris[position]

        // 获取文件大小（单位：字节）
        var fileSize = 0L
        // Size and date come from two separate queries on the same URI; a null or empty cursor
        // leaves the value at 0.
        val sizeCursor = activity.contentResolver.query(
            uri,
            arrayOf(MediaStore.Video.Media.SIZE),
            null, null, null
        )
        sizeCursor?.use { cursor ->
            if (cursor.moveToFirst()) {
                fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
            }
        }

        // 获取修改日期
        var modifiedDate = 0L
        val dateCursor = activity.contentResolver.query(
            uri,
            arrayOf(MediaStore.Video.Media.DATE_MODIFIED),
            null, null, null
        )
        dateCursor?.use { cursor ->
            if (cursor.moveToFirst()) {
                // DATE_MODIFIED is in seconds, so it is scaled to milliseconds for Date; a result
                // of 0 means no date, and the text is cleared below.
                modifiedDate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)) * 1000
            }
        }

        // 格式化显示
        val formattedSize = when {
            // Units step by 1024 with two decimals in the default locale, so 1536 bytes gives
            // "1.50 KB" and 5 bytes gives "5 B".
            fileSize < 1024 -> "$fileSize B"
            fileSize < 1024 * 1024 -> String.format("%.2f KB", fileSize / 1024.0)
            fileSize < 1024 * 1024 * 1024 -> String.format("%.2f MB", fileSize / (1024.0 * 1024))
            else -> String.format("%.2f GB", fileSize / (1024.0 * 1024 * 1024))
        }

        viewHolder.sizeText.text = formattedSize

        viewHolder.dateText.text = if (modifiedDate == 0L) "" else
            SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                .format(Date(modifiedDate))

        // 更新单选按钮状态
        ivThumbnail.setImageResource(
            if (selectedPositions.contains(position)) R.mipmap.ic_checked
            else R.mipmap.ic_unchecked
        )

        // The listener captures the position at bind time, so it keeps that index until the row is
        // bound again.
        ivThumbnail.setOnClickListener(SelectClickListener(this, position, viewHolder, 0))

        viewHolder.itemView.setOnLongClickListener(UriLongClickListener(this, uri, 0))
    }

    override fun getItemCount(): Int = uris.size

}
