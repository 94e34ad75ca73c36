/*
 * Shows a list of file URIs as rows with a name, a modified date, a size and a thumbnail that
 * depends on the file type. onBindViewHolder fills each field through the private resolve helpers.
 * For content URIs these query single columns such as _display_name and _size through the
 * activity's ContentResolver, and for file URIs they read java.io.File. When neither source gives
 * an answer, they fall back to the last path segment or to empty text. The thumbnail type is
 * decided in a fixed order: video by name extension first, then image, audio, document and finally
 * a generic icon.
 */
package com.lanlavel.mfjys.ui.adapter

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.QuarkFileActivity
import app.settings.ActionHandler
import app.callback.TaggedClickListener
import java.io.File

/**
 * The files list is held by reference and read directly by getItemCount and onBindViewHolder, so
 * callers that change it must notify the adapter.
 */
class QuarkFileAdapter(
    val activity: QuarkFileActivity,
    val files: ArrayList<Uri>,
    val listener: ActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = files.size

    /** Row click from TaggedClickListener(9): hands the URI to the screen's ActionHandler. */
    fun onItemClick(uri: Uri) { listener.invoke(uri) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates QuarkFileViewHolder.
        val viewHolder = holder as QuarkFileViewHolder
        val uri = files[position]
        
        // The name is resolved first because the video check below is based on it.
        val fileName = resolveName(uri)
        viewHolder.nameText.text = fileName
        viewHolder.dateText.text = resolveDate(uri)
        viewHolder.sizeText.text = resolveSize(uri)
        
        // Only file URIs get a path, so content URIs skip the extension checks inside the resolve
        // helpers and are judged by mime type instead.
        val path = if ("file" == uri.scheme) uri.path else null
        val lowerName = fileName.lowercase()
        // The match runs on the lowercased name, so "Clip.MOV" becomes "clip.mov" and counts as
        // video; for content URIs this uses the display name.
        val isVideo = lowerName.endsWith(".mp4") || lowerName.endsWith(".avi") || lowerName.endsWith(".mov") || lowerName.endsWith(".wmv") || lowerName.endsWith(".flv")
        
        // A recycled holder may still have a Glide request from an earlier row, and clearing it
        // stops that request from later overwriting this thumbnail, including in the branches
        // below that set a resource directly.
        Glide.with(activity).clear(viewHolder.thumbnail)
        // Because of !isVideo, a name ending in a video extension never takes the image path, even
        // when the mime type starts with "image/".
        if (resolveIsImage(uri, path) && !isVideo) {
            Glide.with(activity).load(uri).centerCrop().dontAnimate().into(viewHolder.thumbnail)
            viewHolder.playIcon.visibility = View.GONE
        } else if (isVideo) {
            try {
                // The retriever is released in the finally block whether or not the frame is read;
                // a throw from setDataSource reaches the outer catch, which shows the empty-file
                // icon.
                val retriever = MediaMetadataRetriever()
                val bitmap = try {
                    retriever.setDataSource(activity, uri)
                    retriever.getFrameAtTime(0)
                } finally {
                    retriever.release()
                }
                if (bitmap != null) {
                    viewHolder.thumbnail.setImageBitmap(bitmap)
                } else {
                    viewHolder.thumbnail.setImageResource(R.drawable.icon_file_empty)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                viewHolder.thumbnail.setImageResource(R.drawable.icon_file_empty)
            }
            // The play icon is shown for every video row, even when no frame could be read.
            viewHolder.playIcon.visibility = View.VISIBLE
        } else if (resolveIsAudio(uri, path)) {
            viewHolder.thumbnail.setImageResource(R.drawable.icon_file_empty)
            viewHolder.playIcon.visibility = View.GONE
        } else if (resolveIsDocument(uri, path)) {
            viewHolder.thumbnail.setImageResource(R.drawable.icon_file_empty)
            viewHolder.playIcon.visibility = View.GONE
        } else {
            viewHolder.thumbnail.setImageResource(R.drawable.icon_file)
            viewHolder.playIcon.visibility = View.GONE
        }
        
        // A new listener is made on each bind so that it carries this row's URI.
        viewHolder.itemView.setOnClickListener(TaggedClickListener(9, this, uri))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(
            com.lanlavel.mfjys.R.layout.item_quark_file, parent, false
        )
        return QuarkFileViewHolder(view)
    }

    inner class QuarkFileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(com.lanlavel.mfjys.R.id.file_image)
        val playIcon: ImageView = view.findViewById(com.lanlavel.mfjys.R.id.play_icon)
        val nameText: TextView = view.findViewById(com.lanlavel.mfjys.R.id.file_name)
        val dateText: TextView = view.findViewById(com.lanlavel.mfjys.R.id.file_date)
        val sizeText: TextView = view.findViewById(com.lanlavel.mfjys.R.id.file_size)
    }

    // 辅助方法
    private fun resolveName(uri: Uri): String {
        if ("content" == uri.scheme) {
            // If the cursor is null or has no row, execution falls through to the lastPathSegment
            // fallback at the end.
            val cursor = activity.contentResolver.query(uri, arrayOf("_display_name"), null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the provider does
                    // not return the column.
                    return it.getString(it.getColumnIndexOrThrow("_display_name"))
                }
            }
        } else if ("file" == uri.scheme) {
            val path = uri.path ?: return uri.lastPathSegment ?: "未知文件"
            val file = File(path)
            if (file.exists()) return file.name
        }
        return uri.lastPathSegment ?: "未知文件"
    }

    private fun resolveDate(uri: Uri): String {
        if ("content" == uri.scheme) {
            val cursor = activity.contentResolver.query(uri, arrayOf("date_modified"), null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    // date_modified is read as seconds and scaled to milliseconds, so a stored
                    // value of 1 becomes 1000 ms.
                    return formatDate(it.getLong(it.getColumnIndexOrThrow("date_modified")) * 1000)
                }
            }
        } else if ("file" == uri.scheme) {
            val path = uri.path ?: return ""
            val file = File(path)
            if (file.exists()) return formatDate(file.lastModified())
        }
        return ""
    }

    private fun formatDate(millis: Long): String {
        // A new formatter is built on each call, using the default locale and time zone.
        return java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date(millis))
    }

    private fun resolveSize(uri: Uri): String {
        if ("content" == uri.scheme) {
            val cursor = activity.contentResolver.query(uri, arrayOf("_size"), null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    return formatFileSize(it.getLong(it.getColumnIndexOrThrow("_size")))
                }
            }
        } else if ("file" == uri.scheme) {
            val path = uri.path ?: return ""
            val file = File(path)
            if (file.exists()) return formatFileSize(file.length())
        }
        // An empty string is returned when the size cannot be read, so the size text stays blank.
        return ""
    }

    private fun resolveIsImage(uri: Uri, path: String?): Boolean {
        if ("content" == uri.scheme) {
            val cursor = activity.contentResolver.query(uri, arrayOf("mime_type"), null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    // Index 0 is mime_type because it is the only column projected, and a null
                    // mime type gives false.
                    return it.getString(0)?.startsWith("image/") == true
                }
            }
        } else if ("file" == uri.scheme) {
            val p = path ?: return false
            val ext = arrayOf(".jpg", ".jpeg", ".png", ".gif", ".webp")
            // The match is case-insensitive on the full path, so "/a/B.JPG" counts as an image.
            return ext.any { p.endsWith(it, true) }
        }
        return false
    }

    private fun resolveIsAudio(uri: Uri, path: String?): Boolean {
        if ("content" == uri.scheme) {
            val cursor = activity.contentResolver.query(uri, arrayOf("mime_type"), null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    return it.getString(0)?.startsWith("audio/") == true
                }
            }
        } else if ("file" == uri.scheme) {
            val p = path ?: return false
            val ext = arrayOf(".mp3", ".wav", ".ogg", ".flac", ".m4a")
            return ext.any { p.endsWith(it, true) }
        }
        return false
    }

    private fun resolveIsDocument(uri: Uri, path: String?): Boolean {
        // Only file URIs are checked here, so content URIs always get false and fall through to
        // the generic icon.
        if ("file" == uri.scheme) {
            val p = path ?: return false
            val ext = arrayOf(".doc", ".docx", ".pdf", ".txt", ".xls", ".xlsx", ".ppt", ".pptx")
            return ext.any { p.endsWith(it, true) }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun formatFileSize(size: Long): String {
            if (size >= 1024 * 1024 * 1024) return String.format("%.2fGB", size / 1024.0 / 1024.0 / 1024.0)
            if (size >= 1024 * 1024) return String.format("%.2fMB", size / 1024.0 / 1024.0)
            if (size >= 1024) return String.format("%.2fKB", size / 1024.0)
            return "${size}B"
        }
    }
}
