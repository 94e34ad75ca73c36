/*
 * Shows a device selection screen with a back button that closes it. An interstitial is requested
 * on open, and two seconds later a TaskRunnable is run on the main thread.
 */
package com.lanlavel.mfjys.ui.activity

import app.analytics.AppUtils
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.databinding.ActivityDeviceSelectBinding
import app.runner.TaskRunnable

class DeviceSelectActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDeviceSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        ImmersionBar.with(this).statusBarDarkFont(false).init()

        binding.backButton.setOnClickListener {
            finish()
        }
        // Handler() with no arguments binds to the looper of the current thread, which is the main
        // thread in onCreate.
        val handler = Handler()
        handler.postDelayed(TaskRunnable(10, this), 2000)
    }

    companion object {
        const val NONE = 0
    }
}
