/*
 * Lists file URIs with a name, modified time, size and a type-dependent thumbnail. Each bind works
 * field by field: for `content:` URIs it runs one content-resolver query per column, and for
 * `file:` URIs it reads the `File` directly; any other scheme gets fallback text. The type checks
 * run in order, video, then image, then audio, then document, and anything left over gets a folder
 * icon. Row clicks reach `onItemClick` through `TaggedClickListener`. `formatFileSize` turns byte
 * counts into 1024-based units.
 */
package com.lanlavel.mfjys.ui.adapter

import app.callback.TaggedClickListener
import app.settings.ActionHandler
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.WeChatFileActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * `files` is held by reference, and its size and elements are read at bind time, so changes to it
 * need the matching notify call.
 */
class WeChatFileAdapter(
    val activity: WeChatFileActivity,
    val files: ArrayList<Uri>,
    val clickListener: ActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class WeChatFileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.file_image)
        val typeIcon: ImageView = view.findViewById(R.id.play_icon)
        val nameView: TextView = view.findViewById(R.id.file_name)
        val dateView: TextView = view.findViewById(R.id.file_date)
        val sizeView: TextView = view.findViewById(R.id.file_size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_wechat_file, parent, false)
        return WeChatFileViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because `onCreateViewHolder` only creates `WeChatFileViewHolder`.
        val weChatFileHolder = holder as WeChatFileAdapter.WeChatFileViewHolder
        weChatFileHolder.apply {
            val uri = this@WeChatFileAdapter.files[position]

            val contentResolver = activity.contentResolver
            // Every field below branches on this flag and on the `file` scheme. Any other scheme
            // falls through to the empty or default values.
            val isContentUri = uri.scheme == "content"

            // 获取文件名称
            val name =
                (if (isContentUri) {
                    contentResolver.query(
                        uri,
                        arrayOf(MediaStore.MediaColumns.DISPLAY_NAME),
                        null,
                        null,
                        null
                    )?.use {
                        if (it.moveToFirst()) {
                            val nameIndex =
                                it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                            it.getString(nameIndex)
                        } else null
                    }
                } else if (uri.scheme == "file") {
                    uri.path?.let {
                        val file = File(it)
                        if (file.exists()) file.name else null
                    }
                } else null) ?: uri.lastPathSegment ?: "未知文件"

            nameView.text = name

            // 获取修改时间
            val modifiedTimeText = when {
                isContentUri -> {
                    contentResolver.query(
                        uri,
                        arrayOf(MediaStore.MediaColumns.DATE_MODIFIED),
                        null,
                        null,
                        null
                    )?.use {
                        if (it.moveToFirst()) {
                            val index =
                                it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
                            // MediaStore stores `DATE_MODIFIED` in seconds, while `Date` expects
                            // milliseconds, hence the multiplication by 1000.
                            val millis = it.getLong(index) * 1000
                            val sdf =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            sdf.format(Date(millis))
                        } else ""
                    } ?: ""
                }

                uri.scheme == "file" -> {
                    uri.path?.let {
                        val file = File(it)
                        if (file.exists()) {
                            val sdf =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            // `File.lastModified()` already returns milliseconds, so no scaling is
                            // needed here. The `exists()` check keeps a missing file from showing
                            // the zero epoch.
                            sdf.format(Date(file.lastModified()))
                        } else ""
                    } ?: ""
                }

                else -> ""
            }

            dateView.text = modifiedTimeText

            // Uses the same pattern as the date: an unknown size leaves the text empty rather than
            // showing 0B.
            val sizeText = when {
                isContentUri -> {
                    contentResolver.query(
                        uri,
                        arrayOf(MediaStore.MediaColumns.SIZE),
                        null,
                        null,
                        null
                    )?.use {
                        if (it.moveToFirst()) {
                            val index = it.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                            val size = it.getLong(index)
                            formatFileSize(size)
                        } else ""
                    } ?: ""
                }

                uri.scheme == "file" -> {
                    uri.path?.let {
                        val file = File(it)
                        if (file.exists()) formatFileSize(file.length()) else ""
                    } ?: ""
                }

                else -> ""
            }

            sizeView.text = sizeText

            // 设置缩略图
            val lowerName = name.lowercase(Locale.ROOT)
            // Video detection looks only at the displayed name's extension. Lowercasing with
            // `Locale.ROOT` keeps the result from depending on the device language. A placeholder
            // name matches nothing.
            val isVideo =
                lowerName.endsWith(".mp4") ||
                        lowerName.endsWith(".avi") ||
                        lowerName.endsWith(".mov") ||
                        lowerName.endsWith(".wmv") ||
                        lowerName.endsWith(".flv")

            // For `content:` URIs the MIME type decides; index 0 is valid because it is the only
            // projected column. For `file:` URIs the path's extension decides, ignoring case.
            // Other schemes are never treated as images.
            val isImage =
                if (isContentUri) {
                    contentResolver.query(
                        uri,
                        arrayOf(MediaStore.MediaColumns.MIME_TYPE),
                        null,
                        null,
                        null
                    )?.use {
                        if (it.moveToFirst()) {
                            val mimeType: String? = it.getString(0)
                            mimeType?.startsWith("image/") == true
                        } else false
                    } ?: false
                } else if (uri.scheme == "file") {
                    uri.path?.let { path ->
                        val imageExtensions =
                            arrayOf(".jpg", ".jpeg", ".png", ".gif", ".webp")
                        imageExtensions.any { ext ->
                            path.endsWith(ext, ignoreCase = true)
                        }
                    } ?: false
                } else false

            when {
                isImage && !isVideo -> {
                    // Glide loads the image asynchronously into the view. The cast selects Glide's
                    // `Context` overload.
                    Glide.with(activity as Context)
                        .load(uri)
                        .centerCrop()
                        .dontAnimate()
                        .into(thumbnail)
                    typeIcon.visibility = View.GONE
                }

                isVideo -> {
                    try {
                        // The retriever is released in `finally`, even when `setDataSource`
                        // throws. A null frame, or any exception, falls back to the generic file
                        // icon.
                        val retriever = MediaMetadataRetriever()
                        val bmp = try {
                            retriever.setDataSource(activity, uri)
                            retriever.getFrameAtTime(0)
                        } finally {
                            retriever.release()
                        }
                        if (bmp != null) {
                            thumbnail.setImageBitmap(bmp)
                        } else {
                            thumbnail.setImageResource(R.drawable.ic_file)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        thumbnail.setImageResource(R.drawable.ic_file)
                    }
                    // The play icon is visible only for videos. Every other branch sets it to
                    // `GONE`, so a recycled view never keeps it.
                    typeIcon.visibility = View.VISIBLE
                }

                else -> {
                    // This check is reached only when the row is neither an image nor a video. It
                    // runs a separate MIME-type query with the same fallbacks as the image check.
                    val isAudio =
                        if (isContentUri) {
                            contentResolver.query(
                                uri,
                                arrayOf(MediaStore.MediaColumns.MIME_TYPE),
                                null,
                                null,
                                null
                            )?.use {
                                if (it.moveToFirst()) {
                                    val mimeType: String? = it.getString(0)
                                    mimeType?.startsWith("audio/") == true
                                } else false
                            } ?: false
                        } else if (uri.scheme == "file") {
                            uri.path?.let { path ->
                                val audioExtensions = arrayOf(".mp3", ".wav", ".ogg", ".flac", ".m4a")
                                audioExtensions.any { ext ->
                                    path.endsWith(ext, ignoreCase = true)
                                }
                            } ?: false
                        } else false

                    if (isAudio) {
                        thumbnail.setImageResource(R.drawable.ic_file)
                        typeIcon.visibility = View.GONE
                    } else {
                        // Documents are recognised only for `file:` URIs. A `content:` URI that is
                        // not an image, video or audio file always gets the folder icon.
                        val isDocument =
                            if (uri.scheme == "file") {
                                uri.path?.let { path ->
                                    val documentExtensions = arrayOf(
                                        ".doc",
                                        ".docx",
                                        ".pdf",
                                        ".txt",
                                        ".xls",
                                        ".xlsx",
                                        ".ppt",
                                        ".pptx"
                                    )
                                    documentExtensions.any { ext ->
                                        path.endsWith(ext, ignoreCase = true)
                                    }
                                } ?: false
                            } else false

                        if (isDocument) {
                            thumbnail.setImageResource(R.drawable.ic_file)
                            typeIcon.visibility = View.GONE
                        } else {
                            thumbnail.setImageResource(R.drawable.ic_file_folder)
                            typeIcon.visibility = View.GONE
                        }
                    }
                }
            }

            // The listener is rebuilt on each bind with this row's URI, so recycled views click
            // through to the right file.
            itemView.setOnClickListener(TaggedClickListener(11, this@WeChatFileAdapter, uri))
        }
    }

    override fun getItemCount(): Int {
        return files.size
    }

    /** Row click from TaggedClickListener(11): hands the URI to the screen's ActionHandler. */
    fun onItemClick(uri: Uri) { clickListener.invoke(uri) }

    companion object {
        /**
         * Divides by the largest 1024-based unit the size reaches, with two decimals formatted in
         * the default locale. For example, 1536 gives "1.50KB", 1048576 gives "1.00MB" and 500
         * gives "500B".
         */
        fun formatFileSize(size: Long): String {
            return when {
                size >= 1024 * 1024 * 1024 -> "%.2fGB".format(size.toDouble() / (1024 * 1024 * 1024))
                size >= 1024 * 1024 -> "%.2fMB".format(size.toDouble() / (1024 * 1024))
                size >= 1024 -> "%.2fKB".format(size.toDouble() / 1024)
                else -> "${size}B"
            }
        }
    }
}
