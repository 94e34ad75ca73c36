/*
 * Lists Uris as rows showing a name, modified date, size and thumbnail, and hands a tapped Uri to
 * the ActionHandler. Content URIs are resolved with ContentResolver queries and file URIs by
 * reading the File; other schemes get fallback text. Images, detected by MIME type or extension,
 * load through Glide. Videos, detected by display-name extension, show their first frame and a
 * play icon; other rows get static icons. All lookups happen during binding, so one content row
 * can trigger up to five queries.
 */
package com.lanlavel.mfjys.ui.adapter

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.QQFileActivity
import app.settings.ActionHandler
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class QQFileAdapter(
    private val activity: QQFileActivity,
    private val files: ArrayList<Uri>,
    private val listener: ActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = files.size

    /** Row click: hands the URI to the screen's ActionHandler. */
    fun onItemClick(uri: Uri) { listener.invoke(uri) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_qq_file, parent, false)
        return QQFileViewHolder(view)
    }

    /**
     * Every visible field is set on each bind, so a recycled holder never keeps a previous row's
     * data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as QQFileViewHolder
        val uri = files[position]

        val displayName = getDisplayName(uri)
        holder.nameText.text = displayName
        holder.dateText.text = getModifiedDate(uri)
        holder.sizeText.text = getFileSize(uri)

        val isVideo = displayName.lowercase().run {
            endsWith(".mp4") || endsWith(".avi") || endsWith(".mov") || endsWith(".wmv") || endsWith(".flv")
        }
        
        val isImage = isImageFile(uri)

        // Video detection wins: a name ending in .mp4 goes to the video branch even if its MIME
        // type says image.
        if (isImage && !isVideo) {
            Glide.with(activity)
                .load(uri)
                .centerCrop()
                .dontAnimate()
                .into(holder.thumbnail)

            // The play icon is set in every branch because holders are reused across file types.
            holder.playIcon.visibility = View.GONE
        } else if (isVideo) {
            try {
                val retriever = android.media.MediaMetadataRetriever()
                // The finally block releases the retriever even when setDataSource or
                // getFrameAtTime throws. The outer catch then shows the default icon.
                val bitmap = try {
                    retriever.setDataSource(activity, uri)
                    retriever.getFrameAtTime(0)
                } finally {
                    retriever.release()
                }
                if (bitmap != null) {
                    holder.thumbnail.setImageBitmap(bitmap)
                } else {
                    holder.thumbnail.setImageResource(R.drawable.ic_file_default_light)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                holder.thumbnail.setImageResource(R.drawable.ic_file_default_light)
            }
            // The play icon is shown for every video row, including ones whose frame could not be
            // extracted.
            holder.playIcon.visibility = View.VISIBLE
        } else {
            // Cancels any pending Glide load into this recycled view, so a late image cannot
            // overwrite the icon set below.
            Glide.with(activity).clear(holder.thumbnail)
            val isAudio = isAudioFile(uri)
            val isDocument = isDocumentFile(uri)
            
            // Audio and document rows share ic_file_default_light; only rows matching neither get
            // ic_unknown.
            when {
                isAudio -> {
                    holder.thumbnail.setImageResource(R.drawable.ic_file_default_light)
                    holder.playIcon.visibility = View.GONE
                }
                isDocument -> {
                    holder.thumbnail.setImageResource(R.drawable.ic_file_default_light)
                    holder.playIcon.visibility = View.GONE
                }
                else -> {
                    holder.thumbnail.setImageResource(R.drawable.ic_unknown)
                    holder.playIcon.visibility = View.GONE
                }
            }
        }

        // The click listener captures this bind's uri and is replaced on each rebind.
        holder.itemView.setOnClickListener { 
            onItemClick(uri) 
        }
    }

    inner class QQFileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = itemView.findViewById(R.id.file_image)
        val playIcon: ImageView = itemView.findViewById(R.id.play_icon)
        val nameText: TextView = itemView.findViewById(R.id.file_name)
        val dateText: TextView = itemView.findViewById(R.id.file_date)
        val sizeText: TextView = itemView.findViewById(R.id.file_size)
    }

    /**
     * For content URIs the DISPLAY_NAME of the first row is used. A null cursor, an empty result
     * or a null name falls back to lastPathSegment and then to "未知文件". A file URI returns the File
     * name, which equals lastPathSegment for a path like /sdcard/x.pdf.
     */
    private fun getDisplayName(uri: Uri): String {
        return when {
            uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                activity.contentResolver.query(
                    uri,
                    arrayOf(OpenableColumns.DISPLAY_NAME),
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                        return@use cursor.getString(nameIndex)
                    }
                    null
                } ?: uri.lastPathSegment ?: "未知文件"
            }
            uri.scheme == ContentResolver.SCHEME_FILE -> {
                uri.path?.let { path ->
                    val file = File(path)
                    if (file.exists()) {
                        file.name
                    } else {
                        uri.lastPathSegment ?: "未知文件"
                    }
                } ?: (uri.lastPathSegment ?: "未知文件")
            }
            else -> {
                uri.lastPathSegment ?: "未知文件"
            }
        }
    }

    /**
     * Returns an empty string whenever the date cannot be found.
     */
    private fun getModifiedDate(uri: Uri): String {
        return when {
            uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                activity.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.MediaColumns.DATE_MODIFIED),
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val dateIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
                        // DATE_MODIFIED is in seconds, while formatDate expects milliseconds, e.g.
                        // 1,700,000,000 becomes 1,700,000,000,000.
                        val dateModified = cursor.getLong(dateIndex) * 1000
                        return@use formatDate(dateModified)
                    }
                    null
                } ?: ""
            }
            uri.scheme == ContentResolver.SCHEME_FILE -> {
                uri.path?.let { path ->
                    val file = File(path)
                    if (file.exists()) {
                        formatDate(file.lastModified())
                    } else {
                        ""
                    }
                } ?: ""
            }
            else -> ""
        }
    }

    private fun formatDate(timestamp: Long): String {
        // Formats in the default locale and time zone, with a new formatter on each call.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(timestamp))
    }

    /**
     * OpenableColumns.SIZE and File.length both give bytes, which formatFileSize turns into text;
     * an empty string is returned when the size is unknown.
     */
    private fun getFileSize(uri: Uri): String {
        return when {
            uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                activity.contentResolver.query(
                    uri,
                    arrayOf(OpenableColumns.SIZE),
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val sizeIndex = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)
                        val size = cursor.getLong(sizeIndex)
                        return@use formatFileSize(size)
                    }
                    null
                } ?: ""
            }
            uri.scheme == ContentResolver.SCHEME_FILE -> {
                uri.path?.let { path ->
                    val file = File(path)
                    if (file.exists()) {
                        formatFileSize(file.length())
                    } else {
                        ""
                    }
                } ?: ""
            }
            else -> ""
        }
    }

    private fun isImageFile(uri: Uri): Boolean {
        return when {
            uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                activity.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.MediaColumns.MIME_TYPE),
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // Index 0 is valid because the projection holds only MIME_TYPE. A null
                        // MIME type gives null, which becomes false.
                        val mimeType = cursor.getString(0)
                        return@use mimeType?.startsWith("image/")
                    }
                    null
                } ?: false
            }
            uri.scheme == ContentResolver.SCHEME_FILE -> {
                // File URIs are classified only by path extension, ignoring case.
                uri.path?.let { path ->
                    listOf(".jpg", ".jpeg", ".png", ".gif", ".webp").any { 
                        path.endsWith(it, true) 
                    }
                } ?: false
            }
            else -> false
        }
    }

    private fun isAudioFile(uri: Uri): Boolean {
        return when {
            uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                activity.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.MediaColumns.MIME_TYPE),
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val mimeType = cursor.getString(0)
                        return@use mimeType?.startsWith("audio/")
                    }
                    null
                } ?: false
            }
            uri.scheme == ContentResolver.SCHEME_FILE -> {
                uri.path?.let { path ->
                    listOf(".mp3", ".wav", ".ogg", ".flac", ".m4a").any { 
                        path.endsWith(it, true) 
                    }
                } ?: false
            }
            else -> false
        }
    }

    /**
     * Content URIs always yield false here. In onBindViewHolder, a content URI that is not an
     * image, video or audio therefore gets ic_unknown.
     */
    private fun isDocumentFile(uri: Uri): Boolean {
        return when {
            uri.scheme == ContentResolver.SCHEME_FILE -> {
                uri.path?.let { path ->
                    listOf(".doc", ".docx", ".pdf", ".txt", ".xls", ".xlsx", ".ppt", ".pptx").any { 
                        path.endsWith(it, true) 
                    }
                } ?: false
            }
            else -> false
        }
    }

    companion object {
        /**
         * Uses binary units with two decimals in the default locale: 1023 gives "1023B", 1536
         * gives "1.50KB", and 1048576 gives "1.00MB". Each threshold is checked from largest to
         * smallest.
         */
        @JvmStatic
        fun formatFileSize(size: Long): String {
            return when {
                size >= 1024 * 1024 * 1024 -> "%.2fGB".format(size / (1024.0 * 1024 * 1024))
                size >= 1024 * 1024 -> "%.2fMB".format(size / (1024.0 * 1024))
                size >= 1024 -> "%.2fKB".format(size / 1024.0)
                else -> "${size}B"
            }
        }
    }
}
