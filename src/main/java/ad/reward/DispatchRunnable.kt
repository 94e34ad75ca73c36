/*
 * Bundles many unrelated deferred jobs into one Runnable: a constructor records an integer type
 * and a target object, and run() switches on that type, casts the target to the class that branch
 * expects and calls into it. The branches cover ad-activity reporting, picture-preview and
 * animation helpers, foreground/background listener fan-out, analytics posting, and releasing
 * full-screen and reward video ads. The JSONObject constructor fixes type 7 with the object's
 * string form. The single-argument Any? constructor fixes type 14 and wraps a window host in an
 * ImmersionBar, which checkBarParams, refreshBar, resume and destroy then work on. A target of the
 * wrong class for its type fails with ClassCastException when run.
 */
package ad.reward

import M2.e

import O2.P
import O2.U_2
import O2.W_2
import O2.Y0
import O2.a0_2
import O2.s_2
import O2.z_2

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.baidu.oauth.sdkbqt.view.WebViewActivity
import com.lorradex.juy.Downloader
import com.lorradex.qo.ix
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTFullScreenVideoActivity
import com.gyf.immersionbar.ImmersionBar
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.thread.PictureThreadUtils
import com.luck.picture.lib.adapter.holder.PreviewAudioHolder
import com.luck.picture.lib.magical.MagicalView
import com.luck.picture.lib.widget.SlideSelectTouchListener


import ads.gdt.bidding.InterstitialAdAdapter
import ads.gdt.bidding.m

import app.ad.bridge.H_2
import app.ad.bridge.SdkInitManager
import app.ad.bridge.Q_2
import app.ad.bridge.b0_2
import app.ad.bridge.u
import app.ad.bridge.x

import java.io.File

import org.json.JSONObject

import app.analytics.AppContext
import ui.AlbumPopupWindow

/**
 * Runnable that performs one of several deferred tasks, selected by [type], on [target].
 */
class DispatchRunnable: Runnable {
    /**
     * Chooses the branch of run(); it is set once in a constructor and never changes, so one
     * instance always does the same job.
     */
    @JvmField
    val type: Int
    /**
     * Mutable because the type-14 constructor assigns it after delegating and destroy() clears it;
     * every other type keeps the object it was built with.
     */
    @JvmField
    var target: Any?
    constructor(type: Int, target: Any?) {
        // No check ties target to type here, so a mismatch only surfaces as a ClassCastException
        // inside run().
        this.type = type
        this.target = target;
    }

    /**
     * Stores the JSON as text, which branch 7 later sends as the request body.
     */
    constructor(target: JSONObject) : this(7, target.toString())

    /**
     * Delegates with a null target, then replaces it only for the three host kinds below; any
     * other argument, null included, leaves target null and makes the bar methods do nothing.
     */
    constructor(activity: Any?): this(14, null) {
        if (activity is Activity) {
            target = ImmersionBar.with(activity)
        } else if (activity is Fragment) {
            // Both arms call the same ImmersionBar.with(...); Kotlin picks the overload from the
            // static type, so a DialogFragment still goes through the Fragment overload here.
            target = if (activity is DialogFragment) {
                ImmersionBar.with(activity)
            } else {
                ImmersionBar.with(activity)
            }
        } else if (activity is android.app.Fragment) {
            target = if (activity is android.app.DialogFragment) {
                ImmersionBar.with(activity)
            } else {
                ImmersionBar.with(activity)
            }
        }
    }

    // ImmersionBar keeps its state (initialized flag, bar params, parent bar, cache) in private
    // fields, so these mend to its public calls: getBarParams and init, which re-applies the bars.
    fun checkBarParams() {
        // The nullable cast lets a null target pass, but a non-null target that is not an
        // ImmersionBar throws, so these bar methods only suit instances built with the Any?
        // constructor.
        val bar = target as ImmersionBar?
        if (bar != null) {
            // The value is read and discarded; the call is kept only for whatever reading it does
            // inside ImmersionBar.
            bar.barParams
        }
    }

    fun refreshBar() {
        val bar = target as ImmersionBar?
        if (bar != null) {
            // Re-applies the bars first, so the following check sees parameters after init.
            bar.init()
            checkBarParams()
        }
    }

    // Releases the bar and detaches it from this runnable. Dropping the bar from ImmersionBar's
    // own cache (package-private) is left out.
    fun destroy() {
        val bar = target as ImmersionBar?
        if (bar != null) {
            // Once target is null, refreshBar, resume and checkBarParams all become no-ops, and a
            // second destroy() does nothing.
            target = null
        }
    }

    fun resume() {
        val bar = target as ImmersionBar?
        if (bar != null) {
            bar.init()
        }
    }

    override fun run() {
        when(type) {
            0 -> {
                this.target as TTFullScreenVideoActivity
                // getAndSet(true) returns the old flag, so the report below is sent at most once
                // per activity even if this runnable is posted several times.
                if (!(this.target as TTFullScreenVideoActivity).g.getAndSet(true)) {
                    ix.st()
                        .st((this.target as TTFullScreenVideoActivity).zw_2.toString())
                }
            }
            1 -> {
                // MagicalView keeps the views and offsets this animates in private fields; its
                // public backToMin() posts the same 250 ms transition back to the start size.
                (this.target as MagicalView).backToMin()
            }
            2 -> {
                // The bare cast only asserts the target's class, so a wrong target throws before
                // anything is logged.
                this.target as PictureThreadUtils.Task<*>
                Log.e(
                    "ThreadUtils",
                    "onCancel: " + Thread.currentThread()
                )
                (this.target as PictureThreadUtils.Task<*>).onCancel()
            }
            3 -> {
                // The scroller, velocity and last touch point are private in
                // SlideSelectTouchListener; its public startAutoScroll() runs the same scroll loop.
                (this.target as SlideSelectTouchListener).startAutoScroll()
            }
            4 -> {
                this.target as K2.a_2
                // Looks up the downloader for the item's e value and resumes the download whose id
                // comes from c.
                Downloader.getInstance((this.target as K2.a_2).e)
                    .resume((this.target as K2.a_2).c.getId())
            }

            5 -> {
                // Hides view b and reloads the web view of activity c, so the reload is not shown
                // over the old content.
                this.target as O.b
                ((this.target as O.b).b as View).setVisibility(View.INVISIBLE)
                ((this.target as O.b).c as WebViewActivity).c.reload()
            }

            6 -> {
                this.target as P
                // A count c of zero is treated as the app going to the background and any other
                // value as the foreground; flag b records the current side so each switch notifies
                // listeners only once, e.g. two runs with c == 0 in a row fire b() on the first
                // run only.
                if ((this.target as P).c == 0) {
                    if ((this.target as P).b) {
                        (this.target as P).b = false
                        val listeners = (this.target as P).a
                        // Notify all listeners
                        for (index in 0 until listeners.size) {
                            val listener = listeners[index] as W_2
                            // Each callback is wrapped on its own, so one throwing listener is
                            // logged and the rest are still notified.
                            try {
                                Log.i("MobclickRT", "[ncc]: App switched to background")
                                listener.b()
                            } catch (e: Throwable) {
                                Log.e(
                                    "MobclickRT",
                                    "[ncc]: Error in onSwitchBackground callback: " + e.message
                                )
                            }
                        }
                    }
                } else {
                    if (!(this.target as P).b) {
                        (this.target as P).b = true
                        val listeners = (this.target as P).a
                        // Notify all listeners
                        for (index in 0 until listeners.size) {
                            val listener = listeners[index] as W_2
                            try {
                                listener.a()
                            } catch (e: Throwable) {
                                Log.e(
                                    "MobclickRT",
                                    "[ncc]: Error in onSwitchForeground callback: " + e.message
                                )
                            }
                        }
                    }
                }


            }

            7 -> {
                this.target as String
                var activateConfig: JSONObject? = null
                try {
                    // Posts the stored JSON text and gets the raw response bytes back; null bytes
                    // leave activateConfig null.
                    val bytes = U_2.i(
                        "https://ulogs.umeng.com/push_cloud_activation",
                        this.target as String
                    )
                    if (bytes != null) {
                        val responseJson = String(bytes)
                        val configObj = JSONObject(responseJson)

                        // Wraps the parsed response under a "config" key, e.g. a response {"x":1}
                        // becomes {"config":{"x":1}}.
                        activateConfig = JSONObject()
                        try {
                            activateConfig.put("config", configObj)
                        } catch (ignored: Throwable) {
                        }
                    }
                } catch (ignored: Throwable) {
                }
                // Runs whether or not the request worked, so a failed request or unparsable reply
                // still reports code 102, just with a null config.
                U_2.d(
                    b3.a_2.a.d_3 as Context,
                    102,
                    a0_2.a,
                    activateConfig
                )
            }
            8 ->{
                this.target as Y0
                // Acts only when both flags a and b are true, and clears a right away, so a second
                // run before a is set again only logs "still foreground".
                if (!(this.target as Y0).a || !(this.target as Y0).b) {
                    Log.i("MobclickRT", "--->>> still foreground.")
                } else {
                    (this.target as Y0).a = false
                    Log.i("MobclickRT", "--->>> went background.")
                    var i = 0
                    // The steps below read only global state, not the list element, so they repeat
                    // once per entry in d.
                    while (i < (this.target as Y0).d.size) {
                        (this.target as Y0).d[i] as e
                        Log.i("MobclickRT", "--->>> onIntoBackground triggered.")
                        // Reads the send switch while holding the lock object U2.b.c, so a write
                        // under that same lock is seen whole.
                        val sendEnabled = synchronized(U2.b.c) { U2.b.b }
                        if (sendEnabled) {
                            if (U2.b.d("header_ekv_send_on_exit")) {
                                // The send for event 8210 is started only when W2.d.b(8210)
                                // returns false.
                                if (!W2.d.b(8210)) {
                                    Log.i(
                                        "MobclickRT",
                                        "--->>> \u9000\u51fa\u65f6\u53d1\u9001\u7b56\u7565 \u88ab\u89e6\u53d1\uff01"
                                    )
                                    val context = e.m
                                    M2.b.d(context)
                                    W2.d.e(context, 8210, M2.c_2.a, null)
                                }
                            } else {
                                Log.i(
                                    "MobclickRT",
                                    "--->>> \u9000\u51fa\u53d1\u9001\u7b56\u7565: \u4e91\u63a7\u63a7\u5236\u5b57\u5173\u95ed\u3002\u529f\u80fd\u4e0d\u751f\u6548"
                                )
                            }
                        }
                        i++
                    }
                }
            }
            9 -> {
                Log.i("MobclickRT", "--->>> call processDBToMain start.")
                // Any exception while building the path or the job is swallowed, so a failure here
                // silently skips the job.
                val result = P2.d.z((this.target as P2.b).b_3)
                try {
                    val file = File(s_2.i(result.b_3 as Context) + P2.e.a)
                    val s = v2.b(10, result)
                    val bs = x2.b(9, result)

                    // The job goes to the executor only if the path exists and is a directory; a
                    // missing folder or a plain file means nothing is scheduled.
                    if (file.exists() && file.isDirectory()) {
                        P2.a_2.a.execute(m(file, s, bs))
                    }
                } catch (ignored: Exception) {
                }
            }
            10 -> {
                this.target as Context
                // Uses the cached value z_2.b_3 when flag z_2.c is set, and computes it from the
                // context otherwise.
                val um_param = if (z_2.c) z_2.b_3 else z_2.b((this.target as Context))
                val tnc = T2.b.e_3
                // T2.b.e_3 may be unset; then the value is computed but not delivered.
                if (tnc != null) {
                    tnc.g(um_param)
                }
            }
            11 -> {
                // Lowers the priority of the current thread, not of a new one, and the lower
                // priority stays on that thread after the wrapped task returns.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
                (this.target as Runnable).run()
            }
            12 -> {
                // Left out: Glide's active-resources reference-queue drainer; the classes it
                // uses are package-private in Glide and nothing in the app creates this kind.
            }
            13 -> {
                // Left out: Glide RequestManager adding itself to its lifecycle; the lifecycle
                // field is package-private and nothing in the app creates this kind.
            }
            14 -> {
                // Left out: ImmersionBar's notch/bar-size check; it reads the bar's private
                // activity and package-private BarConfig, and nothing in the app creates this kind.
            }
            15 -> {
                // Left out: OkHttp TaskRunner's worker loop; the counter, afterRun bookkeeping
                // and task logger are private/internal to OkHttp, which runs its own loop, and
                // nothing in the app creates this kind.
            }
            16 -> {
                this.target as InterstitialAdAdapter
                (this.target as InterstitialAdAdapter).adView.sendWinNotification((this.target as InterstitialAdAdapter).getPrice().toInt())
            }
            17 -> {
                this.target as i.b
                // Builds the draw view only when a provider d exists and h.get() still yields a
                // context; otherwise e keeps its old value and n(...) is not called.
                if ((this.target as i.b).d != null) {
                    val context: Context? = (this.target as i.b).h.get() as Context?
                    if (context != null) {
                        (this.target as i.b).e = (this.target as i.b).d.getDrawView(context)
                        (this.target as i.b).n((this.target as i.b).f.B(), (this.target as i.b).f.r())
                    }
                }
            }
            18 -> {
                (this.target as i.l_2).s()
            }
            19 -> {
                (this.target as u).r()
            }
            20 -> {
                (this.target as x).s()
            }
            21 -> {
                this.target as H_2
                AppContext.logDebug("TMe", "ks_KsFullVideoLoader onDestroy")
                val mKsFullScreenVideoAd = (this.target as H_2).d
                if (mKsFullScreenVideoAd != null) {
                    // The listener is cleared before the reference is dropped so the ad no longer
                    // calls back into the loader; the null check makes a second run a no-op.
                    mKsFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null as KsFullScreenVideoAd.FullScreenVideoAdInteractionListener?)
                    (this.target as H_2).d = null
                }
            }
            22 -> {
                (this.target as SdkInitManager).refreshConfig()
            }
            23 -> {
                this.target as Q_2
                // Same release order as branch 21: drop the interaction listener, then the ad
                // reference.
                val fullVideoAd = (this.target as Q_2).d
                if (fullVideoAd != null) {
                    fullVideoAd.setAdInteractionListener(null)
                    (this.target as Q_2).d = null
                }
            }
            24 -> {
                this.target as b0_2
                val fullVideoAd = (this.target as b0_2).d
                if (fullVideoAd != null) {
                    // The explicit null cast picks the reward-listener overload for the call.
                    fullVideoAd.setRewardAdInteractionListener(null as KsRewardVideoAd.RewardAdInteractionListener?)
                    (this.target as b0_2).d = null
                }
            }
            25 -> {
                this.target as PictureSelectorPreviewFragment
                val adapter = (this.target as PictureSelectorPreviewFragment).getAdapter()
                val currentPosition = (this.target as PictureSelectorPreviewFragment).getViewPager2().getCurrentItem()
                val holder = adapter.getCurrentHolder(currentPosition)
                if (holder != null) {
                    val imageView = holder.coverImageView
                    var item: LocalMedia? = null
                    // Reads the item for the page on screen; a media item whose width and height
                    // are both 0 has no known size and is fitted whole, while any known size fills
                    // the cover by cropping.
                    if (currentPosition <= adapter.getItemCount()) {
                        item = adapter.getItem(currentPosition)
                    }
                    if (item!!.width == 0 && item.height == 0) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    }
                }
            }
            26 -> {
                // The player, handler and time formatting are private in PreviewAudioHolder; its
                // public mTickerRunnable does this same tick (time text, seek bar, next post).
                (this.target as PreviewAudioHolder).mTickerRunnable.run()
            }
            27 -> {
                // Dismisses at once and then clears the dismissing flag, so the window can start
                // its next dismissal.
                AlbumPopupWindow.dismissNow(this.target as AlbumPopupWindow)
                (this.target as AlbumPopupWindow).dismissing = false
            }
            28 -> {
                // Twelve static counters are summed only to see if anything is pending; with a
                // total of 0 nothing is inserted and nothing is reset.
                val total = y4.a_2.l + y4.a_2.m + y4.a_2.r +
                        y4.a_2.s + y4.a_2.n + y4.a_2.o +
                        y4.a_2.t + y4.a_2.u + y4.a_2.p +
                        y4.a_2.q + y4.a_2.v + y4.a_2.w
                if (total > 0) {
                    val values = ContentValues()
                    val valuesArray = arrayOf(values)
                    // Each identifier row combines four of the counters through a_2.b, so the
                    // three keys use disjoint groups of four.
                    values.put("oaid", y4.a_2.b(this.target as y4.a_2, y4.a_2.l, y4.a_2.m, y4.a_2.r, y4.a_2.s))
                    values.put("vaid", y4.a_2.b(this.target as y4.a_2, y4.a_2.n, y4.a_2.o, y4.a_2.t, y4.a_2.u))
                    values.put("aaid", y4.a_2.b(this.target as y4.a_2, y4.a_2.p, y4.a_2.q, y4.a_2.v, y4.a_2.w))
                    val dbHelper: X.d = y4.a_2.k
                    val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
                    if (uri != null) {
                        try {
                            // bulkInsert gets a one-element array holding a single ContentValues
                            // with all three keys; a failed insert is only logged.
                            Log.d("VMS_SDK_DB", "insert:" + dbHelper.b.getContentResolver().bulkInsert(uri, valuesArray))
                        } catch (ignored: Exception) {
                            Log.e("VMS_SDK_DB", "return insert is error")
                        }
                    }
                    // All twelve counters reset even when the insert threw, so a failed batch is
                    // not retried.
                    y4.a_2.q = 0
                    y4.a_2.p = 0
                    y4.a_2.o = 0
                    y4.a_2.n = 0
                    y4.a_2.m = 0
                    y4.a_2.l = 0
                    y4.a_2.w = 0
                    y4.a_2.v = 0
                    y4.a_2.u = 0
                    y4.a_2.t = 0
                    y4.a_2.s = 0
                    y4.a_2.r = 0
                }
            }
            else -> {
                // Every type not matched above, including any negative type or one over 28, lands
                // here and expects a z1.H_2 target; the URL loads only when web view i is present.
                this.target as z1.H_2
                if ((this.target as z1.H_2).a.i != null) {
                    (this.target as z1.H_2).a.i?.loadUrl((this.target as z1.H_2).a.m_3)
                }
            }
        }
    }
}
