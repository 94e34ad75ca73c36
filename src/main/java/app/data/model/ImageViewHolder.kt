/*
 * Finds the thumbnail, check mark and type icon views of an item_grid_image cell once per
 * inflation.
 */
package app.data.model

import android.view.View
import android.widget.ImageView
import com.lanlavel.mfjys.R

class ImageViewHolder(view: View) {
    val thumbnail: ImageView = view.findViewById(R.id.grid_item_image)
    val checkMark: ImageView = view.findViewById(R.id.check_mark)
    val typeIcon: ImageView = view.findViewById(R.id.grid_item_type) // type图标
}
