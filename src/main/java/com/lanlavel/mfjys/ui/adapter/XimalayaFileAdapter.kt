/*
 * Turns a list of file URIs into RecyclerView rows that show a name, a modified time, a size and a
 * thumbnail. For `content` URIs each field comes from its own ContentResolver query. For `file`
 * URIs it comes from `java.io.File`, and any other scheme falls back to the last path segment or
 * blank text. The thumbnail depends on the kind of file: images load through Glide, videos get
 * their first frame decoded during the bind, and everything else gets a fixed drawable. Each row's
 * click listener carries tag 12, this adapter and that row's URI.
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
import app.callback.TaggedClickListener
import com.bumptech.glide.Glide
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.XimalayaFileActivity
import app.settings.ActionHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * `files` is read directly by `getItemCount` and `onBindViewHolder`, so a caller that changes the
 * list must also notify the adapter.
 */
class XimalayaFileAdapter(
    @JvmField val activity: XimalayaFileActivity,
    @JvmField val files: ArrayList<Uri>,
    @JvmField val listener: ActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = files.size

    /** Row click from TaggedClickListener(12): hands the URI to the screen's ActionHandler. */
    fun onItemClick(uri: Uri) { listener.invoke(uri) }

    /**
     * Looks up the row's child views once, from the `item_ximalaya_file` layout, so rebinding does
     * not search the view tree again.
     */
    inner class XimalayaFileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.file_image)
        val playIcon: ImageView = view.findViewById(R.id.play_icon)
        val nameText: TextView = view.findViewById(R.id.file_name)
        val dateText: TextView = view.findViewById(R.id.file_date)
        val sizeText: TextView = view.findViewById(R.id.file_size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because `onCreateViewHolder` returns nothing but
        // `XimalayaFileViewHolder`; any other holder type would throw `ClassCastException` here.
        val viewHolder = holder as XimalayaFileViewHolder
        val thumbnail = viewHolder.thumbnail
        val playIcon = viewHolder.playIcon
        val fileUri = files[position]
        val contentResolver = activity.contentResolver
        val isContentUri = fileUri.scheme == "content"
        val fileName = if (isContentUri) {
            // `use` closes the cursor. A null cursor, an empty cursor or a null name all fall back
            // to `lastPathSegment`.
            contentResolver.query(
                fileUri,
                arrayOf(MediaStore.Files.FileColumns.DISPLAY_NAME),
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                } else null
            } ?: fileUri.lastPathSegment
        } else if (fileUri.scheme == "file") {
            val file = fileUri.path?.let { java.io.File(it) }
            // A `file` URI whose file is missing still shows its last path segment rather than
            // blank text.
            if (file?.exists() == true) file.name else fileUri.lastPathSegment
        } else fileUri.lastPathSegment
        // This label appears only when every source gave null, for example when a URI has no path
        // at all.
        viewHolder.nameText.text = fileName ?: "未知文件"
        val fileDate = if (isContentUri) {
            contentResolver.query(
                fileUri,
                arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED),
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // `DATE_MODIFIED` is stored in seconds, while `Date` expects milliseconds, so
                    // a stored 60 becomes 60000.
                    val timestamp =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000
                    // The time is formatted with the device's default locale and time zone, and a
                    // new formatter is built for each row.
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                        Date(timestamp)
                    )
                } else {
                    ""
                }
            } ?: ""
        } else if (fileUri.scheme == "file") {
            val file = fileUri.path?.let { java.io.File(it) }
            // `File.lastModified()` already returns milliseconds, so unlike the content branch it
            // is not scaled.
            if (file?.exists() == true) SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            ).format(
                Date(file.lastModified())
            ) else ""
        } else ""
        viewHolder.dateText.text = fileDate
        val fileSize = if (isContentUri) {
            contentResolver.query(
                fileUri,
                arrayOf(MediaStore.Files.FileColumns.SIZE),
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val size =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                    formatFileSize(size)
                } else {
                    ""
                }
            } ?: ""
        } else if (fileUri.scheme == "file") {
            val file = fileUri.path?.let { java.io.File(it) }
            if (file?.exists() == true) formatFileSize(file.length()) else ""
        } else ""
        viewHolder.sizeText.text = fileSize
        // Videos are recognised by the file name's extension only
        val isVideo =
            fileName?.lowercase(Locale.ROOT)?.endsWith(".mp4") == true || fileName?.lowercase(Locale.ROOT)?.endsWith(
                ".avi"
            ) == true ||
                    fileName?.lowercase(
                        Locale.ROOT
                    )?.endsWith(".mov") == true || fileName?.lowercase(Locale.ROOT)
                ?.endsWith(".wmv") == true ||
                    fileName?.lowercase(Locale.ROOT)?.endsWith(".flv") == true
        // A `content` URI is an image when its MIME type starts with `image/`. A `file` URI is an
        // image when its path has an image extension, compared case-insensitively. Index 0 is used
        // because the projection holds one column.
        val isImage = if (isContentUri) {
            contentResolver.query(
                fileUri,
                arrayOf(MediaStore.Files.FileColumns.MIME_TYPE),
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val mimeType = cursor.getString(0)
                    mimeType?.startsWith("image/") == true
                } else {
                    false
                }
            } ?: false
        } else if (fileUri.scheme == "file") {
            val filePath = fileUri.path
            filePath != null && arrayOf(".jpg", ".jpeg", ".png", ".gif", ".webp").any {
                filePath.endsWith(
                    it,
                    true
                )
            }
        } else false
        // Cancels any Glide load still bound to this reused view, so a late image from an earlier
        // row cannot replace the thumbnail set below.
        Glide.with(activity).clear(thumbnail)
        // The video check wins over the image check: a file with an image MIME type but a `.mp4`
        // name takes the video branch.
        if (isImage && !isVideo) {
            Glide.with(activity).load(fileUri).centerCrop().dontAnimate()
                .into(thumbnail)
            playIcon.visibility = View.GONE
        } else if (isVideo) {
            // The frame is decoded synchronously on the thread that binds the row. `finally`
            // releases the retriever on success and on failure alike.
            val retriever = android.media.MediaMetadataRetriever()
            try {
                retriever.setDataSource(activity, fileUri)
                val bitmap = retriever.getFrameAtTime(0L)
                if (bitmap != null) {
                    thumbnail.setImageBitmap(bitmap)
                } else {
                    thumbnail.setImageResource(R.drawable.ic_home_demo1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure while opening or decoding the video leaves the placeholder drawable
                // in place of a thumbnail.
                thumbnail.setImageResource(R.drawable.ic_home_demo1)
            } finally {
                retriever.release()
            }
            playIcon.visibility = View.VISIBLE
        } else {
            // The audio check repeats the MIME query, this time with an `audio/` prefix, and uses
            // extensions for `file` URIs.
            val isAudio = if (isContentUri) {
                contentResolver.query(
                    fileUri,
                    arrayOf(MediaStore.Files.FileColumns.MIME_TYPE),
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val mimeType = cursor.getString(0)
                        mimeType?.startsWith("audio/") == true
                    } else {
                        false
                    }
                } ?: false
            } else if (fileUri.scheme == "file") {
                val filePath = fileUri.path
                filePath != null && arrayOf(".mp3", ".wav", ".ogg", ".flac", ".m4a").any {
                    filePath.endsWith(
                        it,
                        true
                    )
                }
            } else false
            // Only `file` URIs can count as documents; a `content` URI is never treated as one.
            val isDocument = if (fileUri.scheme == "file") {
                val filePath = fileUri.path
                filePath != null && arrayOf(
                    ".doc",
                    ".docx",
                    ".pdf",
                    ".txt",
                    ".xls",
                    ".xlsx",
                    ".ppt",
                    ".pptx"
                ).any {
                    filePath.endsWith(
                        it,
                        true
                    )
                }
            } else false
            // Audio and documents share one drawable, and all other types use `demo`. Every
            // non-video branch hides the play icon, because a recycled row may still show it from
            // an earlier video.
            if (isAudio) {
                thumbnail.setImageResource(R.drawable.ic_home_demo1)
                playIcon.visibility = View.GONE
            } else if (isDocument) {
                thumbnail.setImageResource(R.drawable.ic_home_demo1)
                playIcon.visibility = View.GONE
            } else {
                thumbnail.setImageResource(R.drawable.demo)
                playIcon.visibility = View.GONE
            }
        }
        // A new listener is created on each bind, so a click always carries the URI of the row as
        // it is currently bound.
        viewHolder.itemView.setOnClickListener(TaggedClickListener(12, this, fileUri))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The layout is inflated with `parent` so it gets the correct layout params, but it is not
        // attached, because RecyclerView attaches rows itself.
        val view = LayoutInflater.from(activity).inflate(
            R.layout.item_ximalaya_file,
            parent,
            false
        )
        return XimalayaFileViewHolder(view)
    }

    companion object {
        @JvmStatic
        fun formatFileSize(size: Long): String {
            return when {
                // 1024 * 1024 * 1024 is 1073741824, which still fits in an Int, so the comparison
                // with the Long size is exact.
                size >= 1024 * 1024 * 1024 -> String.format("%.2fGB", size.toDouble() / (1024 * 1024 * 1024))
                size >= 1024 * 1024 -> String.format("%.2fMB", size.toDouble() / (1024 * 1024))
                size >= 1024 -> String.format("%.2fKB", size.toDouble() / 1024)
                else -> "${size}B"
            }
        }
    }
}
