/*
 * Shows compress records in a RecyclerView. Each row gets the file name, a size scaled to B, KB,
 * MB or GB, a formatted date and, while selectionMode is on, a check image whose drawable depends
 * on whether the row's position is in selectedPositions. The code here only reads selectionMode
 * and selectedPositions, at bind time, so changes to them appear only after rows are rebound.
 * Every bind attaches fresh listeners to the row and the check image, built from this adapter and
 * the current position.
 */
package com.lanlavel.mfjys.ui.adapter

import app.settings.ActionHandler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.model.ItemClickListener
import app.data.model.SelectClickListener
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.CompressRecordActivity
import app.ui.listener.CompressFileInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CompressRecordAdapter(
    val activity: CompressRecordActivity,
    @JvmField val files: ArrayList<CompressFileInfo>,
    @JvmField val listener: ActionHandler
) : RecyclerView.Adapter<CompressRecordAdapter.CompressRecordViewHolder>() {

    // 是否处于选择模式
    @JvmField var selectionMode = false
    
    // 已选中的项
    @JvmField val selectedPositions = mutableSetOf<Int>()

    /**
     * Shared by every bind; file.date goes straight into Date(), so it is read as milliseconds
     * since the epoch.
     */
    val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompressRecordViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_compress_record, parent, false)
        return CompressRecordViewHolder(view)
    }

    override fun onBindViewHolder(holder: CompressRecordViewHolder, position: Int) {
        val file = files[position]
        holder.thumbnail.let { img ->
            // 设置文件名
            holder.nameView.text = file.name
            
            // 设置文件大小
            holder.sizeView.text = when {
                // Thresholds run from largest to smallest, so the first match picks the unit. For
                // example, 1536 fails the GB and MB checks and shows as 1.50KB, while 1023 falls
                // through to the byte branch.
                file.size >= 1024 * 1024 * 1024 -> String.format("%.2fGB", file.size.toDouble() / (1024 * 1024 * 1024))
                file.size >= 1024 * 1024 -> String.format("%.2fMB", file.size.toDouble() / (1024 * 1024))
                file.size >= 1024 -> String.format("%.2fKB", file.size.toDouble() / 1024)
                else -> "${file.size}B"
            }
            
            // 设置修改日期
            holder.dateView.text = dateFormat.format(Date(file.date))
            
            // 选择模式下显示勾选状态
            if (selectionMode) {
                // Check state is keyed by adapter position, not by file, so selectedPositions has
                // to be kept in step with any change to files.
                img.visibility = View.VISIBLE
                if (selectedPositions.contains(position))
                    img.setImageResource(R.drawable.file_checked)
                else
                    img.setImageResource(R.drawable.file_unchecked)
            } else {
                // GONE rather than INVISIBLE, so the check image takes no space outside selection
                // mode.
                img.visibility = View.GONE
            }
        }

        // 添加点击事件
        holder.itemView.setOnClickListener(SelectClickListener(this, position, file, 1))
        holder.thumbnail.setOnClickListener(ItemClickListener(position, 0, this))
    }

    override fun getItemCount() = files.size

    /**
     * An empty list never counts as all selected. Only the counts are compared, so this relies on
     * selectedPositions holding only valid positions.
     */
    fun isAllSelected(): Boolean = files.isNotEmpty() && selectedPositions.size == files.size

    class CompressRecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object{ val initialState = 0 }

        /**
         * The view named thumbnail is the check image, looked up by R.id.checkbox.
         */
        val thumbnail: ImageView = itemView.findViewById(R.id.checkbox)
        val nameView: TextView = itemView.findViewById(R.id.fileName)
        val sizeView: TextView = itemView.findViewById(R.id.fileSize)
        val dateView: TextView = itemView.findViewById(R.id.fileDate)
    }
}
