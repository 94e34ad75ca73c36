/*
 * Shows a list of file URIs with a name, a modification time, a size and a thumbnail. For content
 * URIs these are read from the content resolver, for file URIs from the file system, and otherwise
 * the URI's last path segment or empty text is used. All of these lookups run inside each bind.
 * The bind then loads the image through Glide, shows the first video frame, or sets a fixed icon.
 * A row tap goes through TaggedClickListener back to onItemClick, which forwards the URI to the
 * ActionHandler the screen passed in.
 */
package com.lanlavel.mfjys.ui.adapter

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.TaggedClickListener
import app.settings.ActionHandler
import com.bumptech.glide.Glide
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.BaiduNetdiskFileActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BaiduNetdiskFileAdapter(
    val activity: BaiduNetdiskFileActivity,
    val files: ArrayList<Uri>,
    val listener: ActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class BaiduNetdiskFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: android.widget.ImageView = itemView.findViewById(R.id.file_image)

        val playIcon: android.widget.ImageView = itemView.findViewById(R.id.playIcon)
        val nameText: TextView = itemView.findViewById(R.id.file_name)
        val dateText: TextView = itemView.findViewById(R.id.file_date)
        val sizeText: TextView = itemView.findViewById(R.id.file_size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_baidu_netdisk_file, parent, false)
        return BaiduNetdiskFileViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaiduNetdiskFileViewHolder
        val ivThumbnail = viewHolder.thumbnail
        val ivPlayIcon = viewHolder.playIcon

        val uri = files[position]

        // 获取文件名
        val fileName = when {
            // For content URIs a null cursor, an empty cursor or a null name falls through to
            // lastPathSegment and then to the fixed placeholder text.
            uri.scheme == "content" -> {
                activity.contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                    } else null
                } ?: uri.lastPathSegment ?: "未知文件"
            }
            uri.scheme == "file" -> {
                val file = uri.path?.let { File(it) }
                // A file URI uses the on-disk name only when the file exists; a path such as
                // /sdcard/a.mp4 whose file is gone still yields a.mp4 from the last segment.
                file?.takeIf { it.exists() }?.name ?: uri.lastPathSegment ?: "未知文件"
            }
            else -> uri.lastPathSegment ?: "未知文件"
        }

        viewHolder.nameText.text = fileName

        // 获取修改日期
        val modifiedDate = when (uri.scheme) {
            "content" -> {
                activity.contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // The stored value is in seconds, so it is multiplied by 1000 because Date
                        // expects milliseconds.
                        val date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000
                        java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(date))
                    } else ""
                } ?: ""
            }
            "file" -> {
                val file = uri.path?.let { File(it) }
                file?.takeIf { it.exists() }?.let {
                    // File.lastModified already returns milliseconds, so unlike the content branch
                    // it is used without scaling.
                    java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(it.lastModified()))
                } ?: ""
            }
            else -> ""
        }

        viewHolder.dateText.text = modifiedDate

        // 获取文件大小
        val fileSize = when {
            uri.scheme == "content" -> {
                activity.contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.SIZE), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                        formatFileSize(size)
                    } else ""
                } ?: ""
            }
            uri.scheme == "file" -> {
                val file = uri.path?.let { File(it) }
                file?.takeIf { it.exists() }?.let { formatFileSize(it.length()) } ?: ""
            }
            else -> ""
        }

        viewHolder.sizeText.text = fileSize

        // 判断文件类型并设置缩略图
        val isVideo = fileName.lowercase().let { name ->
            listOf(".mp4", ".avi", ".mov", ".wmv", ".flv").any { name.endsWith(it) }
        }

        val isImage = when (uri.scheme) {
            "content" -> {
                activity.contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // Index 0 is the only column in the projection; a null MIME type counts as
                        // not an image.
                        cursor.getString(0)?.startsWith("image/") == true
                    } else false
                } ?: false
            }
            "file" -> {
                val path = uri.path ?: ""
                listOf(".jpg", ".jpeg", ".png", ".gif", ".webp").any { path.endsWith(it, ignoreCase = true) }
            }
            else -> false
        }

        // Video takes precedence when both tests pass, so an image MIME type with a .mp4 name goes
        // to the video branch.
        if (isImage && !isVideo) {
            // 加载图片缩略图
            Glide.with(activity).load(uri).centerCrop().dontAnimate().into(ivThumbnail)
            ivPlayIcon.visibility = View.GONE
        } else if (isVideo) {
            // 视频文件显示播放图标和视频缩略图
            try {
                // 尝试加载视频缩略图
                val retriever = MediaMetadataRetriever()
                // release sits in finally so the retriever is freed even when setDataSource or
                // getFrameAtTime throws; the outer catch then shows the default thumbnail.
                val bitmap = try {
                    retriever.setDataSource(activity, uri)
                    // Time 0 asks for a frame at the start of the stream; a null result means no
                    // frame could be extracted and leads to the default image.
                    retriever.getFrameAtTime(0)
                } finally {
                    retriever.release()
                }

                if (bitmap != null) {
                    ivThumbnail.setImageBitmap(bitmap)
                } else {
                    ivThumbnail.setImageResource(R.mipmap.ic_default_video_thumbnail_round)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ivThumbnail.setImageResource(R.mipmap.ic_default_video_thumbnail_round)
            }
            // The play icon is shown for every video row, whether a frame or the fallback image
            // was used; the other branches hide it so that a recycled view does not keep it.
            ivPlayIcon.visibility = View.VISIBLE
        } else {
            // 其他文件类型显示默认图标
            val isAudio = when (uri.scheme) {
                "content" -> {
                    activity.contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            cursor.getString(0)?.startsWith("audio/") == true
                        } else false
                    } ?: false
                }
                "file" -> {
                    val path = uri.path ?: ""
                    listOf(".mp3", ".wav", ".ogg", ".flac", ".m4a").any { path.endsWith(it, ignoreCase = true) }
                }
                else -> false
            }

            // Documents are recognised only for file URIs; a content URI reaches the generic icon
            // unless its MIME type starts with audio/.
            val isDocument = uri.scheme == "file" && uri.path?.let { path ->
                listOf(".doc", ".docx", ".pdf", ".txt", ".xls", ".xlsx", ".ppt", ".pptx").any { path.endsWith(it, ignoreCase = true) }
            } ?: false

            if (isAudio || isDocument) {
                ivThumbnail.setImageResource(R.mipmap.ic_default_video_thumbnail_round)
            } else {
                ivThumbnail.setImageResource(R.mipmap.ic_default_file_icon)
            }
            ivPlayIcon.visibility = View.GONE
        }

        // 点击事件
        viewHolder.itemView.setOnClickListener(
            TaggedClickListener(5, this, uri)
        )
    }

    override fun getItemCount(): Int = files.size

    /** Row click from TaggedClickListener(5): hands the URI to the screen's ActionHandler. */
    fun onItemClick(uri: Uri) { listener.invoke(uri) }

    companion object {
        /**
         * Sizes step by 1024 with two decimals in the default locale and no space before the unit,
         * so 1572864 gives "1.50MB" and 512 gives "512B". The thresholds are inclusive, so exactly
         * 1024 gives "1.00KB".
         */
        fun formatFileSize(size: Long): String {
            return when {
                // 1024 * 1024 * 1024 is an Int product that still fits in Int, and size is
                // converted to Double before dividing, so the result keeps its fraction.
                size >= 1024 * 1024 * 1024 -> String.format("%.2fGB", size.toDouble() / (1024 * 1024 * 1024))
                size >= 1024 * 1024 -> String.format("%.2fMB", size.toDouble() / (1024 * 1024))
                size >= 1024 -> String.format("%.2fKB", size.toDouble() / 1024)
                else -> "${size}B"
            }
        }
    }
}
