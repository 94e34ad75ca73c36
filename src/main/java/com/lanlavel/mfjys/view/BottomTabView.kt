/*
 * Builds the tab row from three parallel lists and keeps the highlight in step with selectedTab.
 * setTabData rebuilds the children and their bindings, and updateSelection repaints every tab from
 * selectedTab and the two icon lists. Each item's ItemClickListener gets the item's index and this
 * view.
 */
package com.lanlavel.mfjys.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.data.model.ItemClickListener
import com.lanlavel.mfjys.databinding.CustomTabItemBinding

/**
 * The main screen's bottom bar: one custom_tab_item per tab, side by side. A tap on another tab
 * selects it and tells onTabSelected its index (ItemClickListener); setSelectedIndex only moves
 * the highlight.
 */
class BottomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Starts at 0, so the first tab is highlighted after setTabData. Writing the field directly
     * moves nothing until updateSelection runs.
     */
    @JvmField
    var selectedTab: Int = 0

    @JvmField
    var onTabSelected: ((Int) -> Any?)? = null

    private val items = ArrayList<CustomTabItemBinding>()
    private var normalIcons: List<Int> = emptyList()
    private var selectedIcons: List<Int> = emptyList()

    init {
        orientation = HORIZONTAL
    }

    fun setTabData(normalIcons: List<Int>, selectedIcons: List<Int>, titles: List<String>) {
        this.normalIcons = normalIcons
        this.selectedIcons = selectedIcons
        // Clearing both the views and the bindings makes a second call replace the tabs instead of
        // adding to them.
        removeAllViews()
        items.clear()
        val inflater = LayoutInflater.from(context)
        titles.forEachIndexed { index, title ->
            val item = CustomTabItemBinding.inflate(inflater, this, false)
            item.tabText.text = title
            item.tabText.gravity = Gravity.CENTER
            (item.root as LinearLayout).gravity = Gravity.CENTER_HORIZONTAL
            // Zero width with weight 1 splits the row evenly: with four titles, each tab takes a
            // quarter of the width.
            item.root.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            item.root.setOnClickListener(ItemClickListener(index, 5, this))
            addView(item.root)
            items.add(item)
        }
        updateSelection()
    }

    fun setOnTabSelected(listener: (Int) -> Any?) {
        onTabSelected = listener
    }

    fun setSelectedIndex(index: Int) {
        // A repeated index skips the repaint, and no listener is called here.
        if (index != selectedTab) {
            selectedTab = index
            updateSelection()
        }
    }

    /** Shows the selected icon and colour on the selected tab and the normal ones elsewhere. */
    fun updateSelection() {
        items.forEachIndexed { index, item ->
            val selected = index == selectedTab
            val icons = if (selected) selectedIcons else normalIcons
            // Tabs past the end of an icon list keep whatever icon the layout gave them.
            if (index < icons.size) item.tabIcon.setImageResource(icons[index])
            // These hex literals exceed the Int range, so Kotlin types them as Long; toInt keeps
            // their 32 ARGB bits.
            item.tabText.setTextColor(if (selected) 0xFF337FFF.toInt() else 0xFF999999.toInt())
            item.root.isSelected = selected
        }
    }
}
