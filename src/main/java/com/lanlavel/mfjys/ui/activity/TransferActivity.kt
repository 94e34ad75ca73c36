/*
 * Shows a transfer screen whose mode comes from the launching Intent. With showQrCode true it
 * draws a 200x200 striped bitmap into the QR image, sets the status to waiting and the progress to
 * 0%, and wires the next button. Otherwise scheduleTransfer wires the cancel button and posts a
 * delayed runnable on a Handler. The handler and the runnable are kept in fields, so other code
 * can reach the posted runnable after scheduling.
 */
package com.lanlavel.mfjys.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.databinding.ActivityTransferBinding

import app.ui.listener.TransferClickListener
import ads.gdt.bidding.PendingRunnable
import app.analytics.AppUtils

import kotlin.jvm.internal.Ref

class TransferActivity : AppCompatActivity() {

    lateinit var binding: ActivityTransferBinding
    var handler: Handler? = null
    var progressRunnable: PendingRunnable? = null

    fun scheduleTransfer() {
        binding.cancelButton.setOnClickListener(TransferClickListener(this, 2))

        // A holder shared with the runnable; its element starts as null.
        val ref = Ref.ObjectRef<Any>()

        handler = Handler().also {
            progressRunnable = PendingRunnable(ref, this, 5)
            // Runs the runnable 500 ms later on the thread that created the Handler, which is the
            // main thread when called from onCreate.
            it.postDelayed(progressRunnable as PendingRunnable, 500L)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        val statusBarConfig = ImmersionBar.with(this)
        statusBarConfig.statusBarDarkFont(false)
        statusBarConfig.init()

        val deviceName = intent.getStringExtra("deviceName")
        val showQrCode = intent.getBooleanExtra("showQrCode", false)

        binding.backButton.setOnClickListener(TransferClickListener(this, 0))

        if (showQrCode) {
            // 生成占位用的条纹图案作为二维码图片
            val qrBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
            for (x in 0 until 200) {
                for (y in 0 until 200) {
                    // (x + y) % 10 gives diagonal stripes five pixels wide: for example (3,1)
                    // gives 4 and is black, while (3,3) gives 6 and is white.
                    if ((x + y) % 10 < 5) {
                        qrBitmap.setPixel(x, y, Color.BLACK)
                    } else {
                        qrBitmap.setPixel(x, y, Color.WHITE)
                    }
                }
            }
            binding.qrCodeImage.setImageBitmap(qrBitmap)
            binding.transferStatus.text = "等待对方扫描二维码"
            binding.transferProgress.text = "0%"
            binding.nextButton.setOnClickListener(TransferClickListener(this, 1))
        } else {
            scheduleTransfer()
        }
    }

}
