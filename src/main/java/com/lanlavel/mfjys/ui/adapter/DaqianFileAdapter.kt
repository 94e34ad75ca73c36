/*
 * Lists file URIs in a RecyclerView and works out each row's name, date, size and kind during
 * bind. A content URI is resolved through separate ContentResolver queries, one column each, and a
 * file URI through java.io.File; any other scheme gets empty or placeholder values. The kind
 * chooses the thumbnail: Glide for images, a first video frame with the play icon shown for
 * videos, and drawables for everything else. Each row is wired to a TaggedClickListener that
 * carries its URI.
 */
package com.lanlavel.mfjys.ui.adapter

import app.settings.ActionHandler
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.TaggedClickListener
import com.bumptech.glide.Glide
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.DaqianFileActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DaqianFileAdapter(
    val activity: DaqianFileActivity,
    val files: ArrayList<Uri>,
    val listener: ActionHandler
) : RecyclerView.Adapter<DaqianFileAdapter.DaqianFileViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaqianFileViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_daqian_file, parent, false)
        return DaqianFileViewHolder(view)
    }

    /**
     * Binding runs on the main thread, and a content row can issue up to five provider queries
     * here: name, date, size, and two MIME lookups.
     */
    override fun onBindViewHolder(holder: DaqianFileViewHolder, position: Int) {
        val typeIcon = holder.typeIcon
        val thumbnail = holder.thumbnail
        val fileUri = files[position]
        // 判断是否为 content URI
        val isContentUri = fileUri.scheme == "content"

        // 文件名
        val fileName = if (isContentUri) {
            // A null cursor or an empty result leaves fileName null, and the fallback chain below
            // handles that.
            activity.contentResolver.query(fileUri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME)) else null
            }
        } else if (fileUri.scheme == "file") {
            val path = fileUri.path
            if (path != null) {
                val file = java.io.File(path)
                // A file that no longer exists gives null instead of its name.
                if (file.exists()) file.name else null
            } else null
        } else null
        // Fallback order is the provider or file name, then the URI's last path segment, then a
        // fixed placeholder. For example, a content URI whose name query returns no row shows its
        // last segment.
        val displayName = fileName ?: fileUri.lastPathSegment ?: "未知文件"
        holder.nameView.text = displayName

        // 文件日期
        val date = if (isContentUri) {
            activity.contentResolver.query(fileUri, arrayOf(android.provider.MediaStore.MediaColumns.DATE_MODIFIED), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.DATE_MODIFIED))
                    // DATE_MODIFIED is in seconds, so it is multiplied by 1000 for Date, whereas
                    // File.lastModified below is already in milliseconds.
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(timestamp * 1000))
                } else ""
            } ?: ""
        } else if (fileUri.scheme == "file") {
            val path = fileUri.path
            val file = if (path != null) java.io.File(path) else null
            // A null path or a missing file leaves the date text empty.
            if (file != null && file.exists()) SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(file.lastModified())) else ""
        } else ""
        holder.dateView.text = date

        // 文件大小
        val size = if (isContentUri) {
            // Both schemes go through formatSize, so sizes show the same units either way.
            activity.contentResolver.query(fileUri, arrayOf(android.provider.MediaStore.MediaColumns.SIZE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) formatSize(cursor.getLong(cursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.SIZE))) else ""
            } ?: ""
        } else if (fileUri.scheme == "file") {
            val path = fileUri.path
            val file = if (path != null) java.io.File(path) else null
            if (file != null && file.exists()) formatSize(file.length()) else ""
        } else ""
        holder.sizeView.text = size

        // 文件类型判断
        val lowerName = displayName.lowercase(Locale.ROOT)
        // Video is decided only from the display name's extension, for both schemes, and it takes
        // priority over an image MIME type in the branch chain below.
        val isVideo = lowerName.endsWith(".mp4") || lowerName.endsWith(".avi") || lowerName.endsWith(".mov") ||
                      lowerName.endsWith(".wmv") || lowerName.endsWith(".flv")
        val isImage = if (isContentUri) {
            // Reads column 0, the only projected column; any MIME type starting with image/ counts
            // as an image.
            activity.contentResolver.query(fileUri, arrayOf(android.provider.MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0).startsWith("image/") else false
            } ?: false
        } else if (fileUri.scheme == "file") {
            val path = fileUri.path
            // The extension match on the raw path ignores case, so a path ending in .JPG counts as
            // an image.
            if (path != null) arrayOf(".jpg", ".jpeg", ".png", ".gif", ".webp").any { path.endsWith(it, true) } else false
        } else false

        // Branches are tried in the order image, video, audio, document, other. Only the video
        // branch shows typeIcon, and each branch sets both views, so a recycled holder never keeps
        // an earlier row's icon.
        if (isImage && !isVideo) {
            // 图片缩略图
            Glide.with(activity as Context).load(fileUri).centerCrop().dontAnimate().into(thumbnail)
            typeIcon.visibility = View.GONE
        } else if (isVideo) {
            // 视频首帧缩略图
            try {
                val retriever = android.media.MediaMetadataRetriever()
                val bitmap = try {
                    // Asks for the frame at time 0. The release in finally frees the retriever
                    // even when setDataSource throws; the outer catch then falls back to the
                    // document drawable.
                    retriever.setDataSource(activity, fileUri)
                    retriever.getFrameAtTime(0)
                } finally {
                    retriever.release()
                }
                // A null frame also falls back to the document drawable.
                if (bitmap != null) {
                    thumbnail.setImageBitmap(bitmap)
                } else {
                    thumbnail.setImageResource(R.drawable.ic_file_document)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                thumbnail.setImageResource(R.drawable.ic_file_document)
            }
            typeIcon.visibility = View.VISIBLE
        } else if (if (isContentUri) {
            activity.contentResolver.query(fileUri, arrayOf(android.provider.MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0).startsWith("audio/") else false
            } ?: false
        } else if (fileUri.scheme == "file") {
            val path = fileUri.path
            if (path != null) arrayOf(".mp3", ".wav", ".ogg", ".flac", ".m4a").any { path.endsWith(it, true) } else false
        } else false) {
            thumbnail.setImageResource(R.drawable.ic_file_document)
            typeIcon.visibility = View.GONE
        } else if (fileUri.scheme == "file" && fileUri.path?.let { path -> arrayOf(".doc", ".docx", ".pdf", ".txt", ".xls", ".xlsx", ".ppt", ".pptx").any { path.endsWith(it, true) } } == true) {
            thumbnail.setImageResource(R.drawable.ic_file_document)
            typeIcon.visibility = View.GONE
        } else {
            thumbnail.setImageResource(R.drawable.ic_file_other)
            typeIcon.visibility = View.GONE
        }

        // The URI is captured on each bind, so a recycled holder reports the file it now shows.
        holder.itemView.setOnClickListener(TaggedClickListener(6, this, fileUri))
    }

    override fun getItemCount(): Int = files.size

    /** Row click from TaggedClickListener(6): hands the URI to the screen's ActionHandler. */
    fun onItemClick(uri: Uri) { listener.invoke(uri) }

    companion object {
        /**
         * The Int thresholds are widened when compared with the Long size. For example, 5242880
         * bytes is 5 × 1024 × 1024 and prints as 5.00MB, with the decimal separator following the
         * default locale.
         */
        fun formatSize(size: Long): String = when {
            size >= 1024 * 1024 * 1024 -> String.format("%.2fGB", size.toDouble() / (1024 * 1024 * 1024))
            size >= 1024 * 1024 -> String.format("%.2fMB", size.toDouble() / (1024 * 1024))
            size >= 1024 -> String.format("%.2fKB", size.toDouble() / 1024)
            else -> "${size}B"
        }
    }

    class DaqianFileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = itemView.findViewById(R.id.fileImage)
        val typeIcon: ImageView = itemView.findViewById(R.id.play_icon)
        val nameView: TextView = itemView.findViewById(R.id.fileName)
        val dateView: TextView = itemView.findViewById(R.id.fileDate)
        val sizeView: TextView = itemView.findViewById(R.id.fileSize)
    }
}
