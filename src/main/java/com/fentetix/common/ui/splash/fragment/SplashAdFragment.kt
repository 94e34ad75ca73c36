package com.fentetix.common.ui.splash.fragment

import ads.AdManager
import app.adsdk.AdEventHandler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fentetix.common.base.AhfwBaseFragment
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.FragmentSplashAdBinding

class SplashAdFragment : AhfwBaseFragment<FragmentSplashAdBinding, AhfwViewModel>() {

    lateinit var splashManager: AdManager
    val TAG: String = "SplashAdFragment"

    override fun initViews() {
        // Throws if the fragment is not attached, before the cast below can run.
        requireContext()
        // The host must be an AppCompatActivity; any other host fails this cast.
        splashManager = AdManager(activity as AppCompatActivity)

        // 先显示第一个开屏广告
        showFirstSplash()
    }

    override fun initData() {
    }

    private fun showFirstSplash() {
        val splashAdFl = binding.adFlFirst
        // The second ad starts only from this callback, so the two ads always run in sequence.
        splashManager.showSplashAd(splashAdFl, "exitSplashFirst") {
            showSecondSplash()
        }
    }

    private fun showSecondSplash() {
        val splashAdFl = binding.adFlSecond

        // 显示第二个开屏广告
        // The fragment's ad listener (AdEventHandler's fragment branch): its start hides the loading
        // views; its show, close or error closes the app.
        splashManager.showSplashAd(splashAdFl, "exitSplashSecond", AdEventHandler(4, this))
    }

    /** Called once an exit ad starts or fails: the loading views go away. */
    fun cancelCountDown() {
        hideLoading()
    }

    private fun hideLoading() {
        binding.loading.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.loadingText.visibility = View.GONE
    }
}
