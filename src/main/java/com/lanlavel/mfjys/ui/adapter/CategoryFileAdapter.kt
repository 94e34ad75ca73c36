/*
 * Feeds a RecyclerView from a mixed list in which String entries become section headers and Uri
 * entries become file rows. getItemViewType reads each Uri's MIME type from the content resolver
 * and, together with the category string, picks one of four layouts. onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder fills it by querying MediaStore for name, size and
 * modification date. Selection lives in selectedPositions and selectionMode: toggleSelection
 * changes the set, redraws that row and hands the set to selectionListener, and every bind redraws
 * the check icon from the same set. Taps are passed to FileClickListener and DeleteClickListener
 * objects, each built with the adapter, the position and an integer that differs per layout
 * branch.
 */
package com.lanlavel.mfjys.ui.adapter

import android.annotation.SuppressLint
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.RecentFilesActivity
import app.settings.ActionHandler
import app.data.model.DeleteClickListener
import app.data.model.FileClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale

/**
 * items must hold only String and Uri values, because other types make the casts in
 * getItemViewType and onBindViewHolder throw ClassCastException. isGrid picks between the two
 * media layouts, and showName controls the caption under image and video thumbnails.
 */
class CategoryFileAdapter(
    @JvmField val activity: AppCompatActivity,
    val items: List<Any>,
    private val isGrid: Boolean,
    private val showName: Boolean,
    private val category: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes. The value 0, which getItemViewType returns for every other Uri, selects the
     * media layout built from isGrid.
     */
    private val HEADER = 1
    private val AUDIO = 2
    private val FILE_AUDIO = 3
    /**
     * Holds adapter positions (indexes into items), not URIs. LinkedHashSet rejects duplicates and
     * keeps the order in which rows were selected.
     */
    val selectedPositions = LinkedHashSet<Int>()
    /**
     * Only read during binding, so after changing it the caller must refresh the bound rows before
     * check icons appear or disappear.
     */
    @JvmField var selectionMode = false
    /**
     * Receives the live selectedPositions set, not a copy, after every toggle.
     */
    var selectionListener : ActionHandler? = null

    /**
     * Used by the recent-files screen: list layout and no captions under thumbnails.
     */
    constructor(activity: RecentFilesActivity, items: List<Any>, category: String) :
        this(activity, items, false, false, category)

    fun isAllSelected(): Boolean {
        // Headers cannot be selected, so they are left out of the total. With items [header, uri,
        // uri] the total is 2, and both rows must be selected. An empty or header-only list never
        // counts as all selected because the total must be above zero.
        val total = items.count { it !is String }
        return selectedPositions.size == total && total > 0
    }

    /**
     * Flips membership, then redraws only that row so onBindViewHolder swaps the check icon, and
     * finally notifies the listener.
     */
    fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        notifyItemChanged(position)
        selectionListener?.invoke(selectedPositions)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is String) HEADER
        else {
            val uri = items[position] as Uri
            // The MIME type is fetched on every call. An unknown type returns null, which skips
            // the audio test and falls through to the category test.
            val type = activity.contentResolver.getType(uri)
            // The audio test comes first, so an audio Uri under one of the file categories below
            // still gets the audio layout.
            if (type != null && type.startsWith("audio/")) {
                AUDIO
            } else if (category == "文件" || category == "安装包" || category == "文档") {
                FILE_AUDIO
            } else 0
        }
    }

    /**
     * Maps each view type to its layout and holder. Type 0, and any value not listed, reaches the
     * media layout at the end.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HEADER) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_headline,parent,false)
            return HeaderViewHolder(v)
        } else if (viewType == AUDIO) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_audio, parent, false)
            return AudioViewHolder(v)
        } else if (viewType == FILE_AUDIO) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_file_category, parent, false)
            return FileCategoryViewHolder(v)
        }
        // One FileViewHolder serves both layouts, which is why its views are nullable and checked
        // with ?. when bound.
        val layoutRes = if (isGrid) R.layout.item_media_vw else R.layout.item_media_hw
        val v = LayoutInflater.from(parent.context)
            .inflate(layoutRes, parent, false)
        return FileViewHolder(v)
    }

    /**
     * Branches on the holder class rather than on the view type. Each Uri branch reads metadata
     * synchronously through the content resolver while binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.headerView.text = items[position] as String
        } else if (holder is AudioViewHolder) {
            val uri = items[position] as Uri
            // The check icon reflects selection only in selection mode. Otherwise it is removed
            // from the layout entirely.
            if (selectionMode) {
                holder.checkView.visibility = View.VISIBLE
                if (selectedPositions.contains(position)) {
                    holder.checkView.setImageResource(R.drawable.ic_check)
                } else {
                    holder.checkView.setImageResource(R.drawable.ic_uncheck)
                }
            } else {
                holder.checkView.visibility = View.GONE
            }
            val projection = arrayOf(
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATE_MODIFIED
            )
            try {
                // If query returns null or an empty cursor, the text keeps whatever the recycled
                // holder showed for its previous item.
                activity.contentResolver.query(uri, projection, null, null, null)?.use { c ->
                    if (c.moveToFirst()) {
                        val name = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                        val size = c.getLong(c.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                        val date = c.getLong(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED))
                        val formattedSize = formatSize(size)
                        val formattedDate = formatDate(date)
                        holder.titleView.text = name
                        // Produces text such as "1.50 KB | " followed by the formatted date.
                        holder.detailView.text = "$formattedSize | $formattedDate"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                holder.titleView.text = "音频文件"
                holder.detailView.text = "未知大小 | 未知日期"
            }
            // Both listeners capture this adapter and the position at bind time. The trailing
            // integer is what tells branches apart.
            holder.checkView.setOnClickListener(DeleteClickListener(this, position, 0))
            holder.itemView.setOnClickListener(FileClickListener(this, position, uri, 0))
        } else if (holder is FileViewHolder) {
            val uri = items[position] as Uri
            val type = activity.contentResolver.getType(uri)
            val thumbView = holder.thumbView
            val captionView = holder.captionView
            val checkView = holder.checkView
            val playIcon = holder.playIconView
            val nameRow = holder.iconContainer
            // Holders are recycled across image, video and other files, so every optional view is
            // hidden first. Each branch then shows only what it needs, and nothing from a previous
            // item stays visible.
            thumbView?.visibility = View.GONE
            captionView?.visibility = View.GONE
            playIcon?.visibility = View.GONE
            checkView?.visibility = View.GONE
            nameRow?.visibility = View.GONE
            // Images load straight from the Uri into the thumbnail. The name query runs only when
            // showName is set.
            if (type != null && type.startsWith("image/")) {
                thumbView?.visibility = View.VISIBLE
                captionView?.visibility = if (showName) View.VISIBLE else View.GONE
                checkView?.visibility = View.GONE
                thumbView?.setImageURI(uri)
                if (showName) {
                    val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
                    try {
                        activity.contentResolver.query(uri, projection, null, null, null)?.use { c ->
                            if (c.moveToFirst()) {
                                val name = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                                holder.captionView?.text = name
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Used only when the query throws. A null or empty cursor leaves the
                        // previous caption text.
                        captionView?.text = "图片文件"
                    }
                }
            } else if (type != null && type.startsWith("video/")) {
                // Videos show a thumbnail plus the play overlay. The frame is decoded
                // synchronously on this thread.
                thumbView?.visibility = View.VISIBLE
                captionView?.visibility = if (showName) View.VISIBLE else View.GONE
                playIcon?.visibility = View.VISIBLE
                checkView?.visibility = View.GONE
                try {
                    // The retriever is always released before the frame is
                    // used. A null frame or any failure shows the s_image placeholder.
                    val retriever = MediaMetadataRetriever()
                    val frame = try {
                        retriever.setDataSource(activity, uri)
                        // Asks for the frame at time 0 microseconds.
                        retriever.getFrameAtTime(0)
                    } finally {
                        retriever.release()
                    }
                    if (frame != null) {
                        holder.thumbView?.setImageBitmap(frame)
                    } else {
                        holder.thumbView?.setImageResource(R.drawable.s_image)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    thumbView?.setImageResource(R.drawable.s_image)
                }
                if (showName) {
                    val projection = arrayOf(MediaStore.Video.Media.DISPLAY_NAME)
                    try {
                        activity.contentResolver.query(uri, projection, null, null, null)?.use { c ->
                            if (c.moveToFirst()) {
                                val name = c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                                holder.captionView?.text = name
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        captionView?.text = "视频文件"
                    }
                }
            } else {
                // Files that are neither image nor video show the name row with name, size and
                // date instead of a thumbnail.
                nameRow?.visibility = View.VISIBLE
                playIcon?.visibility = View.GONE
                val projection = arrayOf(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.DATE_MODIFIED
                )
                try {
                    activity.contentResolver.query(uri, projection, null, null, null)?.use { c ->
                        if (c.moveToFirst()) {
                            val name = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                            val size = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
                            val date = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED))
                            // Built the same way as the audio detail line: size and date joined by
                            // " | ".
                            val formattedSize = formatSize(size.toLong())
                            val formattedDate = formatDate(date.toLong())
                            holder.nameView?.text = name
                            holder.detailView?.text = "$formattedSize | $formattedDate"
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    holder.nameView?.text = "文件"
                    holder.detailView?.text = "未知大小 | 未知日期"
                }
            }
            // Runs after the type branches so that selection mode overrides the GONE set on the
            // check icon inside them.
            if (selectionMode) {
                checkView?.visibility = View.VISIBLE
                if (selectedPositions.contains(position)) {
                    checkView?.setImageResource(R.drawable.ic_check)
                } else {
                    checkView?.setImageResource(R.drawable.ic_uncheck)
                }
            } else {
                checkView?.visibility = View.GONE
            }
            // The tap target depends on type: images and videos respond on the thumbnail, other
            // files on the name row, each with its own integer code.
            if (type != null && type.startsWith("audio/")) {
                holder.itemView.setOnClickListener(FileClickListener(this, position, uri, 1))
            } else if ((type != null && type.startsWith("image/")) ||
                (type != null && type.startsWith("video/"))) {
                thumbView?.setOnClickListener(FileClickListener(this, position, uri, 3))
            } else {
                nameRow?.setOnClickListener(FileClickListener(this, position, uri, 2))
            }
            // Attached on every bind. A click only reaches the user when selection mode has made
            // the icon visible.
            checkView?.setOnClickListener(DeleteClickListener(this, position, 1))
        } else if (holder is FileCategoryViewHolder) {
            // Plain file rows in the three file categories follow the same pattern as the audio
            // rows, using generic MediaColumns.
            val uri = items[position] as Uri
            if (selectionMode) {
                holder.checkView.visibility = View.VISIBLE
                if (selectedPositions.contains(position)) {
                    holder.checkView.setImageResource(R.drawable.ic_check)
                } else {
                    holder.checkView.setImageResource(R.drawable.ic_uncheck)
                }
            } else {
                holder.checkView.visibility = View.GONE
            }
            val projection = arrayOf(
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_MODIFIED
            )
            try {
                activity.contentResolver.query(uri, projection, null, null, null)?.use { c ->
                    if (c.moveToFirst()) {
                        val name = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                        val size = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
                        val date = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED))
                        val formattedSize = formatSize(size.toLong())
                        val formattedDate = formatDate(date.toLong())
                        holder.titleView.text = name
                        holder.detailView.text = "$formattedSize | $formattedDate"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Fallback text shown when the query throws, for example when a column is missing.
                holder.titleView.text = "文件"
                holder.detailView.text = "未知大小 | 未知日期"
            }
            // This holder uses integer code 2 for the check icon and 4 for the row, keeping it
            // apart from the other branches.
            holder.checkView.setOnClickListener(DeleteClickListener(this, position, 2))
            holder.itemView.setOnClickListener(FileClickListener(this, position, uri, 4))
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Holder for section titles, bound directly from the String entry.
         */
        val headerView = view.findViewById<TextView>(R.id.item_headline_view)
    }

    class AudioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views looked up once per holder and reused on each bind.
         */
        val titleView = view.findViewById<TextView>(R.id.audioName)
        val detailView = view.findViewById<TextView>(R.id.audioDetails)
        val checkView = view.findViewById<ImageView>(R.id.selectIcon)
    }

    class FileCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Filled with the file name and the "size | date" line.
         */
        val titleView = view.findViewById<TextView>(R.id.fileName)
        val detailView = view.findViewById<TextView>(R.id.fileDetails)
        val checkView = view.findViewById<ImageView>(R.id.select_icon)
    }

    // Shared by the grid and list media layouts, so any of these views may be absent
    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbView: ImageView? = try { view.findViewById(R.id.item_media_thumb_iv) } catch (e: Exception) { null }
        val captionView: TextView? = try { view.findViewById(R.id.item_media_caption_tv) } catch (e: Exception) { null }
        val checkView: ImageView? = try { view.findViewById(R.id.item_file_check_iv) } catch (e: Exception) { null }
        val playIconView: ImageView? = try { view.findViewById(R.id.item_media_play_iv) } catch (e: Exception) { null }
        val iconView: View? = try { view.findViewById(R.id.item_file_icon_iv) } catch (e: Exception) { null }
        val audioTitleView: TextView? = try { view.findViewById(R.id.item_audio_title_view) } catch (e: Exception) { null }
        val audioDetailView: TextView? = try { view.findViewById(R.id.item_audio_detail_view) } catch (e: Exception) { null }
        val nameView: TextView? = try { view.findViewById(R.id.item_file_title_view) } catch (e: Exception) { null }
        val detailView: TextView? = try { view.findViewById(R.id.item_file_detail_view) } catch (e: Exception) { null }
        /**
         * Wraps the name row. It is shown and given the click listener only for files that are
         * neither image nor video.
         */
        val iconContainer: View? = try { view.findViewById(R.id.item_file_icon_container) } catch (e: Exception) { null }
    }
    /**
     * Uses 1024-based units with two decimals, formatted under the default locale. For example,
     * 500 gives "500 B", 1536 gives "1.50 KB", and 3145728 gives "3.00 MB". Values of 1 GB and
     * above stay in MB, so 2147483648 gives "2048.00 MB".
     */
    @SuppressLint("DefaultLocale")
    private fun formatSize(bytes: Long): String {
        return when {
            bytes < 1024 -> "$bytes B"
            bytes < 1024 * 1024 -> "%.2f KB".format(bytes / 1024.0)
            else -> "%.2f MB".format(bytes / (1024.0 * 1024.0))
        }}
    /**
     * MediaStore DATE_MODIFIED is in seconds since the epoch, so it is multiplied by 1000 for
     * Date. The result uses the device's default locale and time zone.
     */
    private fun formatDate(seconds: Long): String {
        val date = Date(seconds * 1000)
        // A new formatter is built on each call. SimpleDateFormat is not thread-safe, so a shared
        // instance would need external locking.
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        return format.format(date)
    }
}
