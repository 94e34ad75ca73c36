/*
 * Shows one image whose Uri string arrives in the "image_uri" extra, after showing an interstitial
 * and setting up the status bar. The back button gets an ActionClickListener2 with code 5.
 */
package com.lanlavel.mfjys.ui.activity

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.adsdk.ActionClickListener2
import app.analytics.AppUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar

class ImageDetailActivity : AppCompatActivity() {

    lateinit var imageView: ImageView

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427378)
        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        imageView = findViewById(2131231158)
        val backButton = findViewById<ImageView>(2131230844)

        // 设置返回按钮点击事件
        backButton.setOnClickListener(ActionClickListener2(5, this))

        // 获取传递的图片URI
        val imageUriString = intent.getStringExtra("image_uri")
        // Without the extra there is nothing to show, so the activity closes itself at once.
        if (imageUriString != null) {
            // The parsed Uri goes to Glide, which loads it asynchronously and ties the request to
            // this activity's lifecycle.
            val imageUri = Uri.parse(imageUriString)

            // 使用Glide加载图片
            Glide.with(this)
                .load(imageUri)
                .into(imageView)
        } else {
            finish()
        }
    }
}
