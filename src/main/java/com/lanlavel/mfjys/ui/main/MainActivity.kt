/*
 * Sets up the main screen: a ViewPager2 whose pages come from the view model, linked with a bottom
 * tab bar. initViews fills the tab bar with the view model's icons and titles, passes tab
 * selections to an ActionHandler, and copies each page change back into the tab selection.
 * Permission results are passed on to the fragment of the page now shown.
 */
package com.lanlavel.mfjys.ui.main

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fentetix.common.base.AhfwBaseMainActivity
import com.lanlavel.mfjys.databinding.ActivityMainBinding
import com.lanlavel.mfjys.ui.main.vm.MainViewModel
import com.lanlavel.mfjys.view.BottomTabView
import app.util.StatusBarHelper
import app.settings.ActionHandler

class MainActivity : AhfwBaseMainActivity<ActivityMainBinding, MainViewModel>() {
    companion object {
        const val initialIndex = 0
    }

    override fun initViews() {
        super.initViews()

        StatusBarHelper.applyTransparentStatusBar(this, 18)

        // ViewPager2 初始化 ================================================
        val adapter = MainFragmentStateAdapter(this)
        binding.viewPager.adapter = adapter
        // Keeps one page on each side of the current one created, so nearby tabs are not rebuilt
        // on every switch.
        binding.viewPager.offscreenPageLimit = 1
        binding.bottomTab.apply {
            setTabData(
                normalIcons = viewModel.normalIcons,
                selectedIcons = viewModel.selectedIcons,
                titles = viewModel.titles
            )
            // ActionHandler kind 22: move the pager, then the "tabSwitch" interstitial.
            setOnTabSelected(ActionHandler(22, this@MainActivity))

        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the tab highlight in step when the page changes by swiping as well as by
                // tapping.
                binding.bottomTab.setSelectedIndex(position)
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 将权限结果转发给当前页面的 Fragment
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}")
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    inner class MainFragmentStateAdapter(activity: MainActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = viewModel.pages.size

        /**
         * Returns the fragment object held in the view model's list at this position.
         */
        override fun createFragment(position: Int): Fragment =
            viewModel.pages[position]
    }
}
