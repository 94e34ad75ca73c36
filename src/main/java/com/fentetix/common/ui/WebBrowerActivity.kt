package com.fentetix.common.ui

import D2.b
import D2.c_2
import V.J_2
import a2.h_2
import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import app.adsdk.ActionClickListener2
import com.fentetix.common.R
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.UiActivityWebBrowerBinding
import java.lang.ref.WeakReference
import log.AppLogger
import app.ad.callback.A_2
import app.ad.callback.B_2
import app.ad.callback.C_2
import app.ad.callback.D_2
import app.ad.callback.H_2
import app.ad.callback.I_2
import app.ad.callback.d
import app.ad.callback.f
import app.ad.callback.j_2
import app.ad.callback.k

/**
 * Shows the "url" extra in a full-size web view, with the "title" extra as the heading.
 */
class WebBrowerActivity : AhfwBaseActivity<UiActivityWebBrowerBinding, AhfwViewModel>() {
    lateinit var mAgentWeb: d

    override fun initViews() {
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        AppLogger.printLog(Log.DEBUG, "AhfwLog", "WebBrowerActivity ： url--->" + url)
        // A missing title shows as empty text.
        binding.tvTitle.text = title ?: "";
        binding.ivClose.setOnClickListener(ActionClickListener2(
            11,this))
        val flWebContainer = binding.flWebContainer
        val params: ViewGroup.LayoutParams = FrameLayout.LayoutParams(-1, -1)
        //进度条颜色。
        val webContainerColor = ContextCompat.getColor(this, R.color.primary)
        val activity = this
        val agentWeb = d()
        val referenceMap = ArrayMap<String, Any>()
        agentWeb.e = referenceMap
        agentWeb.g = null
        agentWeb.h = null
        agentWeb.j = null
        agentWeb.k = true
        agentWeb.l = true
        agentWeb.m = -1
        agentWeb.n = null
        agentWeb.a = activity
        val webHolder = A_2()
        webHolder.f = null
        webHolder.g = 1
        webHolder.a = activity
        webHolder.b = true
        webHolder.c = webContainerColor
        webHolder.e = null
        agentWeb.b = webHolder
        agentWeb.d = null
        agentWeb.c = null
        agentWeb.o = 1
        val context = webHolder.a
        val parentLayout = I_2(context, null, -1)
        parentLayout.a = null
        parentLayout.c = -1
        parentLayout.f = null
        if (context == null) {
            throw IllegalArgumentException("WebParentLayout context must be activity or activity sub class .")
        }
        parentLayout.b = 2131427414
        parentLayout.id = 2131232472
        parentLayout.setBackgroundColor(-1)
        var webView: WebView? = webHolder.e
        if (webView != null) {
            webHolder.g = 3
        } else {
            webView = D_2(context)
            webHolder.g = 1
        }
        webHolder.e = webView
        parentLayout.addView(webView, FrameLayout.LayoutParams(-1, -1))
        val createdWebView = webHolder.e
        // Only the first web view added becomes parentLayout.e.
        if (parentLayout.e == null) {
            parentLayout.e = createdWebView
        }
        if (createdWebView is j_2) {
            webHolder.g = 2
        }
        val errorStub: View = ViewStub(context)
        errorStub.id = 2131231941
        parentLayout.addView(errorStub, FrameLayout.LayoutParams(-1, -1))
        if (webHolder.b) {
            val progressBar = H_2(context, null, 0)
            progressBar.d = 0
            progressBar.e_3 = 8000
            progressBar.f = 450
            progressBar.g = 600
            progressBar.h = 0
            progressBar.i = 0.0f
            progressBar.j = 3
            progressBar.k = b(progressBar, 2)
            progressBar.l = c_2(progressBar, 2)
            progressBar.b = Paint()
            progressBar.a = Color.parseColor("#1aad19")
            progressBar.b.isAntiAlias = true
            progressBar.b.color = progressBar.a
            progressBar.b.isDither = true
            progressBar.b.strokeCap = Paint.Cap.SQUARE
            progressBar.d = context.resources.displayMetrics.widthPixels
            // This is 3 dp rounded to pixels. For example, density 2.75 gives 8.25 + 0.5 = 8.75,
            // which becomes 8 px high.
            progressBar.j = (3.0f * context.resources.displayMetrics.density + 0.5f).toInt()
            val progressParams = FrameLayout.LayoutParams(-1, progressBar.j)
            val indicatorColor = webHolder.c
            // -1 counts as unset, so a primary colour equal to -1 (opaque white) keeps the default
            // paint colour.
            if (indicatorColor != -1) {
                progressBar.setColor(indicatorColor)
            }
            // 48 is Gravity.TOP, which pins the bar above the page.
            progressParams.gravity = 48
            webHolder.d = progressBar
            parentLayout.addView(progressBar, progressParams)
            // The bar stays GONE until a load starts and makes it VISIBLE again.
            progressBar.visibility = 8
        }
        webHolder.f = parentLayout
        flWebContainer.addView(parentLayout, params)
        val urlLoader = B_2()
        urlLoader.a = webHolder.e
        val headerStore = C_2()
        Handler(Looper.getMainLooper())
        val layout = webHolder.f
        if (layout is I_2) {
            val errorController = m2.g()
            layout.a = errorController
            val layoutActivity = layout.context as Activity
            // The flag is checked and set under the lock, so errorController.a(...) runs at most
            // once per controller.
            synchronized(errorController) {
                if (!errorController.a) {
                    errorController.a = true
                    errorController.a(layout, layoutActivity)
                }
            }
            layout.c = -1
            layout.b = 2131427414
            layout.setErrorView(null)
        }
        val webLoader = B_2()
        webLoader.a = webHolder.e
        agentWeb.i = webLoader
        agentWeb.k = true
        agentWeb.l = true
        val reference = f()
        reference.a = null
        reference.b = null
        // Weak references keep this map from holding the activity alive after it is destroyed.
        reference.a = WeakReference(agentWeb)
        reference.b = WeakReference(activity)
        referenceMap["agentWeb"] = reference
        if (agentWeb.g == null) {
            agentWeb.g = h_2(20)
        }
        val readyStep = J_2()
        readyStep.a = false
        readyStep.b = agentWeb
        readyStep.a()
        if (!readyStep.a) {
            readyStep.a()
        }
        @Suppress("UNCHECKED_CAST")
        val headerMaps = headerStore.b as ArrayMap<String?, Map<String, String>>
        // 请求头按 scheme://authority 分组
        var origin: String? = ""
        // A null or empty url becomes its own key. A url that fails to parse or lacks a scheme or
        // authority leaves the key as "".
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
        // Each origin gets one header map, created empty on first use and reused after that.
        if (headerMaps[origin] == null) {
            headers = ArrayMap()
            headerMaps[origin] = headers
        } else {
            headers = headerMaps[origin] as Map<String, String>
        }
        urlLoader.a(url, headers)
        if (!TextUtils.isEmpty(url)) {
            val indicatorHolder = agentWeb.d
            if (indicatorHolder != null) {
                val indicator = indicatorHolder.b_3 as k?
                if (indicator != null) {
                    val progressView = indicator as H_2
                    if (progressView.visibility == 8) {
                        progressView.visibility = 0
                        progressView.i = 0.0f
                        progressView.a(false)
                    }
                }
            }
        }
        mAgentWeb = agentWeb
    }


    protected override fun onDestroy() {
        super.onDestroy()
        // true also deletes the on-disk cache. This runs before the main-thread check, so it
        // happens on every destroy.
        mAgentWeb.b.e.clearCache(true)
        val webView = mAgentWeb.i.a
        // WebView timers are shared by all web views in the process, so they are resumed before
        // this one is torn down.
        webView?.resumeTimers()
        // The rest of the teardown touches the WebView, which is only done on the main thread.
        if (webView == null || Looper.myLooper() != Looper.getMainLooper()) {
            return
        }
        // A blank page replaces the current one so its scripts and media stop before destroy().
        webView.loadUrl("about:blank")
        webView.stopLoading()
        if (webView.handler != null) {
            webView.handler.removeCallbacksAndMessages(null)
        }
        webView.removeAllViews()
        // The view is detached from its parent because destroy() is meant for a WebView already
        // removed from the view hierarchy.
        val parent = webView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(webView)
        }
        // Clearing the clients and the tag drops references that could lead back to this activity.
        webView.webChromeClient = null
        webView.webViewClient = null
        webView.tag = null
        webView.clearHistory()
        webView.destroy()
    }
}
