/*
 * Login state is read from MmkvStore's "isLogin" and "loginPhone" keys and shown by
 * showLoginState. That method runs from initData, from onResume and on every EventBus login event,
 * so the header follows logins made on other screens. The event subscription lives from initViews
 * to onDestroyView. The cache size is recomputed after clearing and on each resume.
 */
package com.lanlavel.mfjys.ui.main.fragment

import android.content.Intent
import android.text.format.Formatter
import android.view.View
import app.adsdk.ActionClickListener2
import app.event.EventBus
import app.util.MmkvStore
import com.fentetix.common.base.AhfwBaseFragment
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.ui.WebBrowerActivity
import com.fentetix.common.ui.login.LoginActivity
import com.fentetix.common.ui.mine.AboutUsActivity
import com.fentetix.common.ui.mine.ConnectUsActivity
import com.fentetix.common.ui.mine.FeedbackActivity
import com.lanlavel.mfjys.databinding.FeatureFragmentMineBinding
import device.DeviceInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Mine tab: log in (or the phone number when logged in) and log out (ActionClickListener2 kind 8),
 * feedback, contact us, about us, the privacy policy and user agreement pages, the device id, and
 * the app's cache size with clear cache. Check update has no code behind it and stays inert.
 */
class MineFragment : AhfwBaseFragment<FeatureFragmentMineBinding, AhfwViewModel>() {

    private var loginEvents: Disposable? = null

    override fun initViews() {
        binding.clLogin.setOnClickListener {
            // A tap while logged in does nothing; the header then only shows the phone number.
            if (!MmkvStore.getBoolean("isLogin", false)) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
        // Log out is delegated to ActionClickListener2 with kind 8. The button is visible only
        // while logged in, as set in showLoginState.
        binding.actvLoginout.setOnClickListener(ActionClickListener2(8, this))
        binding.actvFeedback.setOnClickListener {
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }
        binding.rlActvConnectUs.setOnClickListener {
            startActivity(Intent(requireContext(), ConnectUsActivity::class.java))
        }
        binding.tvAboutUs.setOnClickListener {
            startActivity(Intent(requireContext(), AboutUsActivity::class.java))
        }
        binding.tvPrivateZC.setOnClickListener {
            openWeb(DeviceInfo.getPrivacyPolicyUrl(requireContext()), binding.tvPrivateZC.text.toString())
        }
        binding.tvUserXY.setOnClickListener {
            openWeb(DeviceInfo.getUserAgreementUrl(requireContext()), binding.tvUserXY.text.toString())
        }
        binding.tvClearCache.setOnClickListener {
            // Only the contents are deleted, not the cache folders themselves. deleteRecursively's
            // result is ignored, so files that cannot be removed stay and count toward the size
            // shown next.
            cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
            showCacheSize()
        }
        // Disposing any earlier subscription first keeps a second initViews call from leaving two
        // observers active.
        loginEvents?.dispose()
        // Events are moved to the main thread because showLoginState touches views. The event's
        // value is ignored, and the state is read again from MmkvStore.
        loginEvents = EventBus.loginSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLoginState() }
    }

    override fun initData() {
        showLoginState()
        binding.tvDeviceId.text = "id:${MmkvStore.getDeviceId()}"
    }

    override fun onResume() {
        super.onResume()
        showLoginState()
        // onResume can run when the fragment has no view, and showCacheSize reads binding, so the
        // call is guarded.
        if (view != null) showCacheSize()
    }

    override fun onDestroyView() {
        // The subscription is dropped before the view goes away, so a late login event cannot
        // reach a destroyed binding.
        loginEvents?.dispose()
        loginEvents = null
        super.onDestroyView()
    }

    private fun showLoginState() {
        // This guards the event and onResume paths, which can fire without a view.
        if (view == null) return
        if (MmkvStore.getBoolean("isLogin", false)) {
            binding.tvUserPhone.text = MmkvStore.getString("loginPhone", "")
            binding.actvLoginout.visibility = View.VISIBLE
        } else {
            binding.tvUserPhone.text = "立即登录"
            binding.actvLoginout.visibility = View.GONE
        }
    }

    /** The app's cache: its cache dir and external cache dir. */
    private fun cacheDirs() = listOfNotNull(requireContext().cacheDir, requireContext().externalCacheDir)

    private fun showCacheSize() {
        // Sums the length of every file under both folders, walking into subfolders; an empty
        // cache gives 0 and is shown as a zero size.
        val size = cacheDirs().sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } }
        binding.tvCacheSize.text = Formatter.formatFileSize(requireContext(), size)
    }

    private fun openWeb(url: String, title: String) {
        startActivity(Intent(requireContext(), WebBrowerActivity::class.java).apply {
            putExtra("url", url)
            putExtra("title", title)
        })
    }
}
