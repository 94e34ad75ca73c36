/*
 * Backs a grid of media thumbnails, loading each Uri through Glide into a recycled cell. Selection
 * is a caller-owned set of positions, which selectAll rewrites in place before it refreshes the
 * grid and fires onSelectionChanged. Every bind shows a check mark whose image reflects selection.
 * The type icon shows only when currentType equals "视频".
 */
package app.data.model

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.lanlavel.mfjys.R

class ImageGridAdapter(
    private val activity: AppCompatActivity,
    private val imageUris: List<Any>,
    @JvmField val selectedPositions: MutableSet<Int>,
    private val currentType: String
) : BaseAdapter() {

    @JvmField var onSelectionChanged: (() -> Unit)? = null

    // 全选/取消全选方法
    fun selectAll(select: Boolean) {
        // 直接更新selectedPositions
        selectedPositions.clear()
        // Positions are indices into imageUris, so select=true yields 0 until imageUris.size.
        if (select) {
            // 选中所有位置
            for (i in imageUris.indices) {
                selectedPositions.add(i)
            }
        }
        // 打印日志，检查selectedPositions是否正确更新
        println("selectAll: select=$select, selectedPositions.size=${selectedPositions.size}, imageUris.size=${imageUris.size}")
        // 一次性更新UI
        notifyDataSetChanged()
        onSelectionChanged?.invoke()
    }

    override fun getCount() = imageUris.size

    override fun getItem(position: Int) = imageUris[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ImageViewHolder

        // A null convertView means a new cell; otherwise its tag already holds the holder.
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_grid_image, parent, false)
            holder = ImageViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ImageViewHolder
        }

        val checkMark = holder.checkMark

        // Every element must be a Uri, or this cast throws ClassCastException.
        val imageUri = imageUris[position] as Uri
        
        val isChecked = selectedPositions.contains(position)
        
        // 设置勾号显示和选中状态
        checkMark.visibility = View.VISIBLE
        // The mark stays visible in both states, and only its image changes with the set.
        if (isChecked) {
            checkMark.setImageResource(R.drawable.gou) // 选中状态
        } else {
            checkMark.setImageResource(R.drawable.quan) // 未选中状态
        }
        
        // 根据currentType判断是否显示type图标
        val typeIcon = holder.typeIcon
        // The comparison is exact, so any other currentType string hides the icon.
        typeIcon.visibility = if (currentType == "视频") View.VISIBLE else View.GONE
        
        // 调试日志
        println("getView: position=$position, isChecked=$isChecked, currentType=$currentType")

        // 加载图片缩略图
        Glide.with(activity)
            .load(imageUri)
            .into(holder.thumbnail)

        // 点击事件
        view.setOnClickListener(ItemClickListener(position, 3, this))
        
        // A fresh click listener built from this position replaces the listener the recycled cell
        // had.
        return view
    }
}
