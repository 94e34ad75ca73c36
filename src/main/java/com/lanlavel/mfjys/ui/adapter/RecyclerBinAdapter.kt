/*
 * Shows deleted files as thumbnails with a multi-select overlay. Selection is kept as a set of
 * adapter positions. toggleSelection flips one position, rebinds that row so onBindViewHolder
 * redraws its overlay and icons, and reports the new count to selectionListener. Thumbnails depend
 * on the item's fileType string, and each bind attaches fresh listeners that capture that row's
 * position or item.
 */
package com.lanlavel.mfjys.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.RecyclerBinCallback
import com.bumptech.glide.Glide
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.RecyclerBinActivity
import kotlin.jvm.internal.Ref
import app.data.model.NoOpClickListener
import app.data.model.RecyclerBinClickListener
import app.data.model.RecyclerBinLongClickListener
import app.data.entity.DeletedFileItem
import java.io.File

class RecyclerBinAdapter(
    val activity: RecyclerBinActivity,
    val deletedFiles: ArrayList<DeletedFileItem>,
    val restoreListener: RecyclerBinCallback,
    @JvmField val deleteListener: RecyclerBinCallback
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    // Selection state
    val selectedPositions = mutableSetOf<Int>()
    /**
     * This listener is optional: when it is null, toggling still updates the set and the row, but
     * the count is not reported.
     */
    var selectionListener: RecyclerBinCallback? = null

    /**
     * For example, with {2} selected, toggling 2 gives {} and reports 0, and toggling 5 then gives
     * {5} and reports 1.
     */
    fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position)) selectedPositions.remove(position)
        else selectedPositions.add(position)
        // The rebind is needed because the overlay and icons only change inside onBindViewHolder.
        notifyItemChanged(position)
        selectionListener?.invoke(selectedPositions.size)
    }

    override fun getItemCount(): Int = deletedFiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_recycler_bin_file, parent, false)
        return RecyclerBinViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as RecyclerBinViewHolder
        val item = deletedFiles[position]
        val itemType = item.fileType
        val filePath = item.filePath
        val file = if (filePath != null) File(filePath) else null

        // fileType is compared exactly with "图片" and "视频", and any other value, including null,
        // takes the generic-icon branch.
        if (itemType == "图片") {
            // Image thumbnail
            if (file != null && file.exists()) {
                // An existing local file is preferred; otherwise the item's uri is loaded instead.
                Glide.with(activity).load(file).centerCrop().dontAnimate().into(vh.thumbnail)
            } else {
                try {
                    val uri = item.uri
                    Glide.with(activity).load(uri).centerCrop().dontAnimate().into(vh.thumbnail)
                } catch (e: Exception) {
                    // This fallback only covers exceptions thrown while starting the Glide
                    // request.
                    vh.thumbnail.setImageResource(R.drawable.icon_file)
                }
            }
        } else if (itemType == "视频") {
            // Video thumbnail
            if (file != null && file.exists()) {
                Glide.with(activity).load(file).centerCrop().dontAnimate().into(vh.thumbnail)
            } else {
                // Clearing first stops a pending load from a reused holder from replacing the icon
                // set next.
                Glide.with(activity).clear(vh.thumbnail)
                vh.thumbnail.setImageResource(R.drawable.icon_file)
            }
        } else {
            // Document icon
            Glide.with(activity).clear(vh.thumbnail)
            vh.thumbnail.setImageResource(R.drawable.icon_file)
        }

        // Checkbox state
        val isSelected = selectedPositions.contains(position)
        // All three views follow one boolean, so exactly one of the checked and unchecked icons is
        // visible.
        vh.selectionOverlay.visibility = if (isSelected) View.VISIBLE else View.GONE
        vh.checkedIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
        vh.uncheckedIcon.visibility = if (!isSelected) View.VISIBLE else View.GONE

        // The unchecked icon passes 0 and the checked icon passes 1, each with the position
        // captured at this bind.
        vh.uncheckedIcon.setOnClickListener(RecyclerBinClickListener(this, position, 0))

        vh.checkedIcon.setOnClickListener(RecyclerBinClickListener(this, position, 1))

        // Shared mutable state captured by the long-click listener
        val lastClickTime = Ref.LongRef()
        // A fresh LongRef is made on each bind and shared only with this listener, so any value it
        // holds is reset whenever the row is rebound.
        vh.itemView.setOnLongClickListener(RecyclerBinLongClickListener(lastClickTime, this, item))

        vh.itemView.setOnClickListener(NoOpClickListener())
    }

    inner class RecyclerBinViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.file_preview)
        val selectionOverlay: View = view.findViewById(R.id.selectedOverlay)
        val checkedIcon: ImageView = view.findViewById(R.id.selectedIcon)
        val uncheckedIcon: ImageView = view.findViewById(R.id.unselectedIcon)
    }
}
