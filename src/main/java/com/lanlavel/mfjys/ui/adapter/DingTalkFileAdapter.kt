package com.lanlavel.mfjys.ui.adapter

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.settings.ActionHandler
import app.callback.TaggedClickListener

import com.bumptech.glide.Glide
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.DingTalkFileActivity

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * 钉钉文件列表适配器。
 *
 * 该类从 ContentResolver（`content://`）或本地文件（`file://`）两种来源读取文件信息：
 * - 缩略图：图片使用 Glide、视频抽帧、音频使用图标、文档使用图标、其他使用通用图标
 * - 文件名：优先查询 `_display_name`，回退到路径末段
 * - 修改时间：优先查询 `date_modified` 字段
 * - 文件大小：优先查询 `_size` 字段
 *
 * @property activity 宿主 Activity 上下文
 * @property files 可展示的文件 URI 集合
 * @property listener 列表项点击回调
 */
class DingTalkFileAdapter(
    val activity: DingTalkFileActivity,
    files: ArrayList<Uri>,
    val listener: ActionHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same ArrayList object passed to the constructor, exposed as a read-only List;
     * getItemCount and onBindViewHolder both index into it, so the two stay consistent only while
     * the caller keeps list changes and notify calls in step.
     */
    val files: List<Uri> = files

    companion object {
        /**
         * 将字节数格式化为带单位的可读字符串。
         *
         * @param size 文件大小（字节）
         * @return 如 `"1.50MB"`、`"512B"`
         */
        @JvmStatic
        fun formatFileSize(size: Long): String {
            // Thresholds use powers of 1024 and pick the largest unit that fits, e.g. 1572864 is
            // at least 1048576, giving 1572864 / 1048576 = 1.5, shown as "1.50MB"; 1023 gives
            // "1023B". String.format uses the default locale, so the decimal separator can be a
            // comma.
            return when {
                size >= 1024 * 1024 * 1024 -> String.format("%.2fGB", size.toDouble() / (1024 * 1024 * 1024))
                size >= 1024 * 1024 -> String.format("%.2fMB", size.toDouble() / (1024 * 1024))
                size >= 1024 -> String.format("%.2fKB", size.toDouble() / 1024)
                else -> "${size}B"
            }
        }
    }

    /**
     * 文件项 ViewHolder，包含 `item_dingtalk_file` 布局中所有可绑定的视图引用。
     */
    inner class DingTalkFileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /** 缩略图区域 */
        val thumbnail: ImageView = view.findViewById(R.id.fileImage)
        /** 文件类型角标图标（视频播放图标） */
        val typeIcon: ImageView = view.findViewById(R.id.play_icon)
        /** 文件名 */
        val nameView: TextView = view.findViewById(R.id.fileName)
        /** 修改时间 */
        val dateView: TextView = view.findViewById(R.id.fileDate)
        /** 文件大小 */
        val sizeView: TextView = view.findViewById(R.id.fileSize)
    }

    /**
     * attachToRoot is false because RecyclerView attaches rows itself; passing parent still lets
     * the row layout's LayoutParams resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_dingtalk_file, parent, false)
        return DingTalkFileViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe only because onCreateViewHolder is the sole source of holders and always builds
        // DingTalkFileViewHolder; any other holder would throw ClassCastException.
        holder as DingTalkFileViewHolder
        val (thumbnail, typeIcon) = holder.thumbnail to holder.typeIcon
        val uri = files[position]

        // 获取文件名
        var name = if (uri.scheme == "content") {
            // A null cursor or an empty result yields null so the fallback below applies, but a
            // cursor missing the DISPLAY_NAME column makes getColumnIndexOrThrow throw.
            activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val displayName: String = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    displayName
                } else null
            }
        } else if (uri.scheme == "file") {
            // A path to a file that does not exist yields null here, so the name still comes from
            // the Uri's last segment below.
            uri.path?.let { path ->
                val file = File(path)
                if (file.exists()) file.name else null
            }
        } else null
        name = name ?: uri.lastPathSegment ?: "未知文件"
        holder.nameView.text = name

        // 格式化日期
        val dateStr = if (uri.scheme == "content") {
            // Unlike the name and size queries, the column index is checked before reading. A
            // provider without DATE_MODIFIED therefore shows an empty date rather than throwing.
            // The value is in seconds, so 60 becomes 60000 ms.
            activity.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATE_MODIFIED), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED) >= 0) {
                    // date_modified 以秒为单位
                    val millis = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)) * 1000
                    // Formats in the device's default locale and time zone.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    sdf.format(Date(millis))
                } else null
            } ?: ""
        } else {
            // Non-file schemes and missing files both give an empty date.
            val file = if (uri.scheme == "file") uri.path?.let { File(it) }?.takeIf { it.exists() } else null
            if (file != null) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                sdf.format(Date(file.lastModified()))
            } else ""
        }
        holder.dateView.text = dateStr

        // 获取文件大小
        val sizeStr = if (uri.scheme == "content") {
            // getColumnIndexOrThrow throws if the provider omits SIZE; an empty cursor or a null
            // cursor shows "".
            activity.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                    formatFileSize(size)
                } else null
            } ?: ""
        } else {
            val file = if (uri.scheme == "file") uri.path?.let { File(it) }?.takeIf { it.exists() } else null
            file?.let { formatFileSize(it.length()) } ?: ""
        }
        holder.sizeView.text = sizeStr

        // 根据文件扩展名确定类型和缩略图
        val fileNameLower = name.lowercase()
        // Video is judged only from the display name's extension, for every scheme, after
        // lowercasing, so "CLIP.MP4" counts.
        val isVideo = fileNameLower.endsWith(".mp4") || fileNameLower.endsWith(".avi") ||
                fileNameLower.endsWith(".mov") || fileNameLower.endsWith(".wmv") ||
                fileNameLower.endsWith(".flv")
        // Content Uris need a fourth query for MIME_TYPE; file Uris match the path extension
        // ignoring case; any other scheme is never an image.
        val isImage = if (uri.scheme == "content") {
            val mimeType = activity.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                val mimeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
                if (cursor.moveToFirst() && mimeIndex >= 0) cursor.getString(mimeIndex) else null
            }
            mimeType?.startsWith("image/") == true
        } else if (uri.scheme == "file") {
            uri.path?.let { path ->
                path.endsWith(".jpg", true) || path.endsWith(".jpeg", true) ||
                        path.endsWith(".png", true) || path.endsWith(".gif", true) ||
                        path.endsWith(".webp", true)
            } == true
        } else false

        // 根据文件类型设置缩略图
        Glide.with(activity as Context).clear(thumbnail)
        // The Glide clear just above cancels any pending load left on a recycled row, so it cannot
        // overwrite the image set here. The video check wins: a name ending in .mp4 takes the
        // frame branch even when the MIME type starts with "image/".
        when {
            isImage && !isVideo -> {
                // 图片文件：用 Glide 加载缩略图
                Glide.with(activity as Context)
                    .load(uri)
                    .centerCrop()
                    .dontAnimate()
                    .into(thumbnail)
                // Every branch sets typeIcon visibility explicitly because recycled rows keep the
                // previous row's state.
                typeIcon.visibility = View.GONE
            }
            isVideo -> {
                // 视频文件：提取第一帧作为缩略图
                try {
                    // Frame extraction runs synchronously on the binding thread, and the retriever
                    // is released in finally even when setDataSource throws.
                    val retriever = MediaMetadataRetriever()
                    val bitmap = try {
                        retriever.setDataSource(activity, uri)
                        retriever.getFrameAtTime(0)
                    } finally {
                        retriever.release()
                    }
                    // getFrameAtTime can return null, for example when no frame decodes, in which
                    // case the launcher icon is shown.
                    if (bitmap != null) {
                        thumbnail.setImageBitmap(bitmap)
                    } else {
                        thumbnail.setImageResource(R.drawable.ic_launcher_round)
                    }
                } catch (e: Exception) {
                    // Any failure opening or decoding the video falls back to the same icon
                    // instead of breaking the bind.
                    e.printStackTrace()
                    thumbnail.setImageResource(R.drawable.ic_launcher_round)
                }
                // The play badge is visible only for rows taken as video.
                typeIcon.visibility = View.VISIBLE
            }
            else -> {
                // 检查是否为音频
                val isAudio = if (uri.scheme == "content") {
                    // A fifth query per bind, this time matching "audio/" on the MIME type.
                    val mimeType = activity.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                        val mimeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
                        if (cursor.moveToFirst() && mimeIndex >= 0) cursor.getString(mimeIndex) else null
                    }
                    mimeType?.startsWith("audio/") == true
                } else if (uri.scheme == "file") {
                    uri.path?.let { path ->
                        path.endsWith(".mp3", true) || path.endsWith(".wav", true) ||
                                path.endsWith(".ogg", true) || path.endsWith(".flac", true) ||
                                path.endsWith(".m4a", true)
                    } == true
                } else false

                if (isAudio) {
                    thumbnail.setImageResource(R.drawable.ic_launcher_round)
                    typeIcon.visibility = View.GONE
                } else {
                    // 其他文件：根据扩展名判断文档类型
                    val isDocument = uri.scheme == "file" && uri.path?.let { path ->
                        path.endsWith(".doc", true) || path.endsWith(".docx", true) ||
                                path.endsWith(".pdf", true) || path.endsWith(".txt", true) ||
                                path.endsWith(".xls", true) || path.endsWith(".xlsx", true) ||
                                path.endsWith(".ppt", true) || path.endsWith(".pptx", true)
                    } == true
                    if (isDocument) {
                        thumbnail.setImageResource(R.drawable.ic_launcher_round)
                        typeIcon.visibility = View.GONE
                    } else {
                        thumbnail.setImageResource(R.drawable.ic_other_file)
                        typeIcon.visibility = View.GONE
                    }
                }
            }
        }

        // 列表项点击
        holder.itemView.setOnClickListener(TaggedClickListener(7, this, uri))
    }

    /**
     * One row per Uri in files.
     */
    override fun getItemCount(): Int = files.size

    /** Row click from TaggedClickListener(7): hands the URI to the screen's ActionHandler. */
    fun onItemClick(uri: Uri) { listener.invoke(uri) }

}
