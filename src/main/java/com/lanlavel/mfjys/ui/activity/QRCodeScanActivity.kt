/*
 * Shows a camera-permission gate followed by a timed hand-off instead of reading camera frames.
 * onCreate shows the interstitial ad and status bar styling. It then starts scanning at once when
 * CAMERA is granted, or otherwise asks through AppUtils.requestPermissions, whose last callback
 * starts scanning. startScanning only shows a toast and posts a TaskRunnable to run two seconds
 * later; no camera is opened here.
 */
package com.lanlavel.mfjys.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.databinding.ActivityQrCodeScanBinding

import app.analytics.AppUtils

class QRCodeScanActivity : AppCompatActivity() {
    private lateinit var binding: ActivityQrCodeScanBinding
    private val REQUEST_CODE_CAMERA = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrCodeScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 显示插屏广告
AppUtils.showInterstitialAd(this, "detailOpenInsert")


        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        // 设置返回按钮点击事件
        binding.backButton.setOnClickListener {
            finish()
        }

        // 检查相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 请求相机权限
            AppUtils.requestPermissions(
                this, 
                listOf(Manifest.permission.CAMERA),
                "权限使用说明：\n拍照权限用于扫描二维码，以便快速分享文件",
                "未获得权限,无法继续",
                {},
                {},
                {
                    // 权限授予回调
                    startScanning()
                }
            )
        } else {
            // 已有权限，直接开始扫描
            startScanning()
        }
    }

    /**
     * Acts only on request code 100. Empty results or a denial show a toast and close the
     * activity, and other codes go to super alone.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予，开始扫描
                startScanning()
            } else {
                // 权限被拒绝
                Toast.makeText(this, "需要相机权限才能扫描二维码", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun startScanning() {
        Toast.makeText(this, "正在扫描二维码...", Toast.LENGTH_SHORT)
            ?.show()
        
        // 模拟扫描过程
        // 扫描完成，关闭页面并打开接收页
        android.os.Handler().postDelayed(app.runner.TaskRunnable(11, this), 2000)
    }
}
