package com.lanlavel.mfjys.ui.splash

import android.content.Intent
import com.fentetix.common.ui.splash.AhfwSplashActivity
import com.fentetix.common.ui.splash.vm.SplashViewModel
import com.lanlavel.mfjys.databinding.ActivitySplashBinding
import com.lanlavel.mfjys.ui.main.MainActivity

/** The launcher: the common splash flow around the app's splash art; it ends on MainActivity. */
class SplashActivity : AhfwSplashActivity<ActivitySplashBinding, SplashViewModel>() {

    override fun initViews() {
        super.initViews()
        // The bar fills as the 10 s splash countdown (tenths of a second left) runs down.
        binding.progressBar.max = 100
        getSplashViewModel().countdown.observe(this) { left ->
            binding.progressBar.progress = 100 - (left ?: 0)
        }
    }

    override fun onSplashFinished() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
