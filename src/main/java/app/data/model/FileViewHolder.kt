package app.data.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanlavel.mfjys.R

/**
 * Looks up each row child once; FileListAdapter keeps this holder in the row's tag for reuse.
 */
class FileViewHolder(view: View) {
    val thumbnail: ImageView = view.findViewById(R.id.file_thumbnail)

    val nameText: TextView = view.findViewById(R.id.file_name)

    val sizeText: TextView = view.findViewById(R.id.file_size)

    val typeIcon: ImageView = view.findViewById(R.id.file_type_icon)

    val selectionOverlay: View = view.findViewById(R.id.selection_overlay)
}
