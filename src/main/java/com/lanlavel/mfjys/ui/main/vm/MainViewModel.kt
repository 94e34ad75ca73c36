/*
 * The four lists are parallel: index i of pages, normalIcons, selectedIcons and titles all
 * describe the same tab, so a tab is added or moved by changing all four at the same position. The
 * fragments are created once per view model instance.
 */
package com.lanlavel.mfjys.ui.main.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.main.fragment.DiscoveryFragment
import com.lanlavel.mfjys.ui.main.fragment.HomeFragment
import com.lanlavel.mfjys.ui.main.fragment.MessageFragment
import com.lanlavel.mfjys.ui.main.fragment.MineFragment

/** The main screen's four tabs: home, storage, tools, mine; the lists run in the same order. */
class MainViewModel : ViewModel() {
    val pages: List<Fragment> = listOf(HomeFragment(), DiscoveryFragment(), MessageFragment(), MineFragment())

    val normalIcons: List<Int> = listOf(
        R.drawable.ic_tab_home, R.drawable.ic_tab_storage, R.drawable.ic_tab_tools, R.drawable.ic_tab_mine
    )

    val selectedIcons: List<Int> = listOf(
        R.drawable.ic_tab_home_selected, R.drawable.ic_tab_storage_selected,
        R.drawable.ic_tab_tools_selected, R.drawable.ic_tab_mine_selected
    )

    val titles: List<String> = listOf("首页", "存储", "工具", "我的")
}
