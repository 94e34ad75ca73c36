/*
 * Shows a list of ExtractFileInfo records as rows with name, formatted size and date, where the
 * date is passed straight to Date as epoch milliseconds. selectionMode switches rows between plain
 * display and showing a checkbox, whose checked state is read from selectedPositions, a set of
 * adapter positions kept in insertion order. Each bind gives the row a SelectClickListener and the
 * checkbox an ItemClickListener, both built from the adapter and the row's position. Any code that
 * changes the mode or the set must rebind the rows to show the change.
 */
package com.lanlavel.mfjys.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.lanlavel.mfjys.R

import app.ui.listener.ExtractFileInfo

import app.data.model.SelectClickListener
import app.data.model.ItemClickListener

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale


/**
 * 解压记录列表适配器，支持普通模式和批量选中模式的双模切换。
 *
 * 每条记录展示文件名、大小和时间。批量选中模式下显示复选框。
 *
 * @property activity 宿主 Activity，用于加载列表项布局
 * @property files 当前展示的解压记录列表
 * @property onItemClick 列表项回调
 */
class ExtractRecordAdapter(
    val activity: AppCompatActivity,
    files: ArrayList<ExtractFileInfo>,
    @JvmField val onItemClick: Function1<ExtractFileInfo, Any?>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * The same list object the caller passed in, so edits through either reference change what is
     * shown.
     */
    val files: MutableList<ExtractFileInfo> = files

    /** 是否处于批量选中模式 */
    @JvmField var selectionMode = false
    /** 已选中条目的位置索引集合 */
    @JvmField val selectedPositions = LinkedHashSet<Int>()
    /** 时间格式化器：`yyyy-MM-dd HH:mm:ss` */
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ExtractRecordViewHolder
        val file = files[position]
        val checkBox = holder.checkBox
        holder.nameView.text = file.name

        // 大小
        val size = file.size
        // Same 1024-based thresholds as DingTalkFileAdapter.formatFileSize, dividing step by step;
        // 2048 gives "2.00KB", 500 gives "500B".
        val sizeStr = when {
            size >= 1024 * 1024 * 1024 -> String.format("%.2fGB", size / 1024.0 / 1024.0 / 1024.0)
            size >= 1024 * 1024 -> String.format("%.2fMB", size / 1024.0 / 1024.0)
            size >= 1024 -> String.format("%.2fKB", size / 1024.0)
            else -> "${size}B"
        }
        holder.sizeView.text = sizeStr

        // 时间
        holder.dateView.text = sdf.format(Date(file.date))

        // The checkbox state is rebuilt from selectedPositions on every bind because rows are
        // recycled. Leaving selection mode only hides the box and does not clear the set. Entries
        // are indices, so removing an item earlier in files shifts which record a stored index
        // points to.
        if (selectionMode) {
            checkBox.visibility = View.VISIBLE
            checkBox.isChecked = selectedPositions.contains(position)
        } else {
            checkBox.visibility = View.GONE
        }

        // Both listeners capture the position at bind time, so they stay tied to that index until
        // the row is rebound.
        holder.itemView.setOnClickListener(SelectClickListener(this, position, file, 2))

        // 复选框点击
        checkBox.setOnClickListener(ItemClickListener(position, 1, this))
    }

    /**
     * Rows are inflated without attaching to parent; RecyclerView adds them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_record, parent, false)

        return ExtractRecordViewHolder(view)
    }


    /**
     * 解压记录项 ViewHolder，包含 item_record 布局中的所有视图引用。
     */
    inner class ExtractRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** 批量选中模式下的复选框 */
        val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
        /** 记录文件名 */
        val nameView: TextView = itemView.findViewById(R.id.txt_name)
        /** 记录文件大小 */
        val sizeView: TextView = itemView.findViewById(R.id.txt_size)
        /** 记录时间 */
        val dateView: TextView = itemView.findViewById(R.id.txt_date)
    }

}
