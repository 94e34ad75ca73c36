/*
 * Maps the selected tab position to a media type for CompressDetailActivity: 0 to 3 give 图片, 视频,
 * 音频 and 文件, and any other position falls back to 图片. Icons switch on select and unselect;
 * reselecting does nothing.
 */
package app.ui.listener

import com.google.android.material.tabs.TabLayout
import com.lanlavel.mfjys.ui.activity.CompressDetailActivity

/**
 * 压缩分类 Tab 监听器
 */
class CompressTabListener(
    private val activity: CompressDetailActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.updateTabIcon(tab, true)
        val type = when (tab.position) {
            0 -> "图片"
            1 -> "视频"
            2 -> "音频"
            3 -> "文件"
            else -> "图片"
        }
        activity.setType(type)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        activity.updateTabIcon(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
