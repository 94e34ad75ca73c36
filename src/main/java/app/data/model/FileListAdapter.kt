/*
 * Backs a list of file rows from a list of content Uris. Each bind asks the ContentResolver for
 * the row's size and modification time, formats both into the row's two text views, and shows a
 * generic icon. Selection is a set of row positions that the caller passes in and keeps sharing.
 * selectAll rewrites that set in place, then refreshes the views and fires onSelectionChanged. For
 * selected rows the bind hides the type icon and shows the overlay, and for other rows it does the
 * reverse.
 */
package app.data.model

import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.app.AppCompatActivity
import com.lanlavel.mfjys.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileListAdapter(
    private val activity: AppCompatActivity,
    private val files: List<Any>,
    @JvmField val selectedPositions: MutableSet<Int>
) : BaseAdapter() {

    /**
     * Fired after selectAll has rewritten the set; when null, nobody is told.
     */
    @JvmField var onSelectionChanged: (() -> Unit)? = null

    // 全选/取消全选方法
    fun selectAll(select: Boolean) {
        // Clearing first means select=false leaves the set empty and select=true leaves exactly
        // the positions 0 until files.size, with nothing left over.
        selectedPositions.clear()
        if (select) {
            for (position in files.indices) {
                selectedPositions.add(position)
            }
        }
        notifyDataSetChanged()
        onSelectionChanged?.invoke()
    }

    override fun getCount() = files.size

    override fun getItem(position: Int) = files[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: FileViewHolder

        // Inflate only when there is no recycled row; a reused row already carries its holder in
        // its tag.
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_file, parent, false)
            holder = FileViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as FileViewHolder
        }

        // The list is typed Any, but every element shown here must be a Uri, or this cast throws
        // ClassCastException.
        val fileUri = files[position] as Uri

        // 获取文件大小
        val fileSize = activity.contentResolver.query(
            fileUri,
            arrayOf(MediaStore.MediaColumns.SIZE),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                cursor.getLong(index)
            } else {
                // A cursor with no rows counts as size 0, and so does a null cursor from query.
                0L
            }
        } ?: 0L
        
        // 获取修改时间（毫秒）
        val lastModified = activity.contentResolver.query(
            fileUri,
            arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val timestampSeconds = cursor.getLong(index)
                // DATE_MODIFIED is stored in seconds, while Date needs milliseconds.
                timestampSeconds * 1000 // 转换为毫秒
            } else {
                0L
            }
        } ?: 0L

        // 显示文件大小
        val sizeText =
            if (fileSize < 1024) {
                "$fileSize B"
            } else if (fileSize < 1024 * 1024) {
                // For example, 1536 bytes gives 1536 / 1024.0 = 1.5, shown as "1.50 KB".
                String.format("%.2f KB", fileSize / 1024.0)
            } else if (fileSize < 1024 * 1024 * 1024) {
                String.format("%.2f MB", fileSize / (1024.0 * 1024))
            } else {
                String.format("%.2f GB", fileSize / (1024.0 * 1024 * 1024))
            }
        // nameText is bound to the file_size view, so it receives the size string.
        holder.nameText.text = sizeText

        // 显示修改时间（格式：年/月/日 时:分）
        val timeText = if (lastModified == 0L) {
            ""
        } else {
            // A time of 0, from a missing row or a null cursor, takes the empty branch above, so
            // no time shows instead of the epoch.
            val format = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            format.format(Date(lastModified))
        }
        holder.sizeText.text = timeText
        
        // 文件缩略图 - 文件使用通用图标
        holder.thumbnail.setImageResource(R.drawable.file_00)

        val typeIcon = holder.typeIcon

        // 设置选中状态
        val isSelected = selectedPositions.contains(position)
        val selectionOverlay = holder.selectionOverlay
        // Both views are set on every bind, so a recycled row never keeps the state of its
        // previous position.
        if (isSelected) {
            typeIcon.visibility = View.GONE
            selectionOverlay.visibility = View.VISIBLE
        } else {
            typeIcon.visibility = View.VISIBLE
            selectionOverlay.visibility = View.GONE
        }

        // 点击事件
        view.setOnClickListener(ItemClickListener(position, 2, this))

        return view
    }
}
