/*
 * Loads the url intent extra into a WebView that is built in code, shows the title extra and
 * closes through ActionClickListener2 with code 11. initViews stacks the WebView, an error-page
 * ViewStub and a thin progress bar, then starts the load. The chrome client drives the progress
 * bar, and the view client swaps in the error page when the main frame fails. The WebView is kept
 * in mAgentWeb so onDestroy can tear it down.
 */
package com.fentetix.common.ui

import android.app.Activity
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import app.adsdk.ActionClickListener2
import com.fentetix.common.R
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.UiActivityWebBrowerBinding
import app.util.AppLogger

class WebBrowerActivity : AhfwBaseActivity<UiActivityWebBrowerBinding, AhfwViewModel>() {
    lateinit var mAgentWeb: WebView

    override fun initViews() {
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        AppLogger.printLog(Log.DEBUG, "AhfwLog", "WebBrowerActivity ： url--->" + url)
        binding.tvTitle.text = title ?: "";
        binding.ivClose.setOnClickListener(ActionClickListener2(
            11,this))
        val flWebContainer = binding.flWebContainer
        // -1 is MATCH_PARENT in both directions, for the outer frame and for each child.
        val params: ViewGroup.LayoutParams = FrameLayout.LayoutParams(-1, -1)
        //进度条颜色。
        val webContainerColor = ContextCompat.getColor(this, R.color.primary)
        val activity = this
        val context: Activity = activity
        // Children stack in the order they are added, so the progress bar is drawn over the error
        // stub and the web view.
        val parentLayout = FrameLayout(context)
        parentLayout.id = 2131232472
        parentLayout.setBackgroundColor(-1)
        val webView = WebView(context)
        parentLayout.addView(webView, FrameLayout.LayoutParams(-1, -1))
        val errorStub = ViewStub(context)
        errorStub.id = 2131231941
        errorStub.layoutResource = 2131427414
        parentLayout.addView(errorStub, FrameLayout.LayoutParams(-1, -1))
        val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        progressBar.progressTintList = ColorStateList.valueOf(webContainerColor)
        // Bar height is 3dp rounded to whole pixels: at density 2.0, 3 × 2.0 + 0.5 = 6.5, which
        // truncates to 6 px. Gravity 48 pins the bar to the top.
        val progressParams = FrameLayout.LayoutParams(-1, (3.0f * context.resources.displayMetrics.density + 0.5f).toInt())
        progressParams.gravity = 48
        parentLayout.addView(progressBar, progressParams)
        // 8 is GONE, so the bar stays hidden until a non-empty url starts loading.
        progressBar.visibility = 8
        flWebContainer.addView(parentLayout, params)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // A main-page load error shows the error page in place of the web view.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Inflating removes the stub from its parent, so only the first main-frame error
                // inflates it. Errors for subresources are ignored.
                if (request.isForMainFrame && errorStub.parent != null) {
                    errorStub.inflate()
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                if (newProgress >= 100) {
                    progressBar.visibility = 8
                }
            }
        }
        // headerMaps is new on each call, so the lookup below finds nothing and loadUrl gets a
        // fresh, empty header map.
        val headerMaps = ArrayMap<String?, Map<String, String>>()
        // 请求头按 scheme://authority 分组
        var origin: String? = ""
        if (TextUtils.isEmpty(url)) {
            origin = url
        } else {
            val uri: Uri? = try {
                Uri.parse(url)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (uri != null && !TextUtils.isEmpty(uri.scheme) && !TextUtils.isEmpty(uri.authority)) {
                origin = uri.scheme + "://" + uri.authority
            }
        }
        val headers: Map<String, String>
        if (headerMaps[origin] == null) {
            headers = ArrayMap()
            headerMaps[origin] = headers
        } else {
            headers = headerMaps[origin] as Map<String, String>
        }
        webView.loadUrl(url, headers)
        // 0 is VISIBLE, and progress is reset to 0 before the chrome client reports progress for
        // this load.
        if (!TextUtils.isEmpty(url)) {
            if (progressBar.visibility == 8) {
                progressBar.visibility = 0
                progressBar.progress = 0
            }
        }
        mAgentWeb = webView
    }


    /**
     * After the cache is cleared, the rest runs only on the main thread. It loads a blank page,
     * stops loading, drops pending handler messages, detaches the view, clears the clients and
     * tag, and calls destroy last, because a WebView should leave the view tree before it is
     * destroyed.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        mAgentWeb.clearCache(true)
        val webView: WebView? = mAgentWeb
        webView?.resumeTimers()
        if (webView == null || Looper.myLooper() != Looper.getMainLooper()) {
            return
        }
        webView.loadUrl("about:blank")
        webView.stopLoading()
        if (webView.handler != null) {
            webView.handler.removeCallbacksAndMessages(null)
        }
        webView.removeAllViews()
        val parent = webView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(webView)
        }
        webView.webChromeClient = null
        webView.webViewClient = null
        webView.tag = null
        webView.clearHistory()
        webView.destroy()
    }
}
