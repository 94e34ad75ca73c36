/*
 * Finds the five child views of an item_file row once per inflation, so FileListAdapter can reuse
 * them on every bind.
 */
package app.data.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanlavel.mfjys.R

class FileViewHolder(view: View) {
    val thumbnail: ImageView = view.findViewById(R.id.file_icon)

    val nameText: TextView = view.findViewById(R.id.file_size)

    val sizeText: TextView = view.findViewById(R.id.file_time)

    val typeIcon: ImageView = view.findViewById(R.id.radio_button)

    val selectionOverlay: View = view.findViewById(R.id.selected_overlay)
}
