/*
 * Shows a receive screen with a back button that finishes the activity and a scan button that
 * opens QRCodeScanActivity. On creation it inflates its view binding, shows an interstitial ad
 * through AppUtils and sets light status-bar text.
 */
package com.lanlavel.mfjys.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.databinding.ActivityFileReceiveBinding

import app.analytics.AppUtils

class FileReceiveActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFileReceiveBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileReceiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppUtils.showInterstitialAd(this, "detailOpenInsert")
        ImmersionBar.with(this)
            .statusBarDarkFont(false).init()

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.scanButton.setOnClickListener {
            startActivity(Intent(this, QRCodeScanActivity::class.java))
        }
    }
}
