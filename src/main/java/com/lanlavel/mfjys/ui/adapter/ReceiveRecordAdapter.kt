/*
 * Lists receive records in Android's built-in two-line list item, with the file name as the title
 * and a size-and-date subtitle. Records are read by index from the list passed in, and no click
 * handling is attached.
 */
package com.lanlavel.mfjys.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlavel.mfjys.ui.activity.ReceiveRecordActivity
import app.data.model.ReceiveRecordInfo

/**
 * 接收记录适配器
 */
class ReceiveRecordAdapter(
    val activity: ReceiveRecordActivity,
    val records: ArrayList<ReceiveRecordInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = records.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val record = records[position]
        
        viewHolder.titleText.text = record.fileName
        // The size is always shown in MB with two decimals, so 524288 bytes gives "0.50 MB".
        // Converting to Double before dividing keeps small files from dropping to zero.
        val sizeText = String.format("%.2f MB", record.fileSize.toDouble() / (1024 * 1024))
        // This pattern stops at minutes, unlike the seconds-level format in QuarkFileAdapter.
        val dateText = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault())
            .format(java.util.Date(record.timestamp))
        viewHolder.subtitleText.text = "$sizeText · $dateText"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(android.R.id.text1)
        val subtitleText: TextView = view.findViewById(android.R.id.text2)
    }
}
