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
import android.text.TextUtils
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.OverScroller

import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.baidu.oauth.sdkbqt.view.WebViewActivity
import com.bumptech.glide.l_2
import com.lorradex.juy.Downloader
import com.lorradex.qo.ix
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTFullScreenVideoActivity
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.f
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.adapter.holder.BasePreviewHolder
import com.luck.picture.lib.adapter.holder.PreviewAudioHolder
import com.luck.picture.lib.magical.MagicalView
import com.luck.picture.lib.widget.SlideSelectTouchListener

import ads.gdt.bidding.V_2
import ads.gdt.bidding.m

import app.ad.bridge.H_2
import app.ad.bridge.M_2
import app.ad.bridge.Q_2
import app.ad.bridge.b0_2
import app.ad.bridge.u
import app.ad.bridge.x

import java.io.File
import java.lang.ref.ReferenceQueue
import java.util.logging.Level

import org.json.JSONObject

import q2.k

/**
 * Runnable that performs one of several deferred tasks, selected by [type], on [target].
 */
class DispatchRunnable: Runnable {
    @JvmField
    val type: Int
    @JvmField
    var target: Any?
    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target;
    }

    /**
     * The JSON is turned into a string once, at construction. Case 7 reads target as a String, so
     * later changes to the JSONObject are not sent.
     */
    constructor(target: JSONObject) : this(7, target.toString())

    /**
     * When the argument is neither an Activity nor a Fragment, target stays null, and case 14 and
     * the bar methods do nothing.
     */
    constructor(activity: Any?): this(14, null) {
        if (activity is Activity) {
            target = f(activity)
        } else if (activity is Fragment) {
            target = if (activity is DialogFragment) {
                f(activity)
            } else {
                f(activity)
            }
        } else if (activity is android.app.Fragment) {
            target = if (activity is android.app.DialogFragment) {
                f(activity)
            } else {
                f(activity)
            }
        }
    }

    fun checkBarParams() {
        val bar = target as f?
        if (bar != null && bar.l) {
            bar.h!!
        }
    }

    fun refreshBar() {
        val bar = target as f?
        if (bar != null) {
            bar.j()
            if (!OSUtils.isEMUI3_x()) {
                bar.c()
            } else if (bar.l && !bar.f && bar.h.j) {
                bar.d()
            } else {
                bar.c()
            }
            checkBarParams()
        }
    }

    // Releases the bar and detaches it from this runnable.
    fun destroy() {
        val bar = target as f?
        if (bar != null) {
            if (bar.a != null) {
                com.gyf.immersionbar.c_2.a.a?.remove(bar)
            }
            if (bar.g_3) {
                val parentBar = bar.e
                if (parentBar != null) {
                    val params = parentBar.h
                    if (params.m != 4) {
                        parentBar.g()
                    }
                }
            }
            bar.l = false
            target = null
        }
    }

    fun resume() {
        val bar = target as f?
        if (bar != null) {
            bar.j()
            if (!bar.f && bar.l && bar.h != null) {
                // On EMUI 3.x with h.k set, d() replaces g(), and the early return skips the m !=
                // 4 check.
                if (OSUtils.isEMUI3_x() && bar.h.k) {
                    bar.d()
                    return
                }
                if (bar.h.m != 4) {
                    bar.g()
                }
            }
        }
    }

    /**
     * The value of type decides what target is cast to, so a target of any other class makes run
     * throw ClassCastException. Types above 28, or negative, fall through to the last branch.
     */
    override fun run() {
        when(type) {
            0 -> {
                this.target as TTFullScreenVideoActivity
                if (!(this.target as TTFullScreenVideoActivity).g.getAndSet(true)) {
                    ix.st()
                        .st((this.target as TTFullScreenVideoActivity).zw_2.toString())
                }
            }
            1 -> {
                this.target as MagicalView
                val magicalView = this.target as MagicalView
                val parentView = magicalView.r
                val parent = magicalView.p
                // The transition has to begin before the size, translation and margin changes
                // below, so that they animate over 250 ms and do not jump.
                TransitionManager.beginDelayedTransition(
                    parent.getParent() as ViewGroup, TransitionSet().setDuration(250).addTransition(
                        ChangeBounds()
                    ).addTransition(ChangeTransform()).addTransition(ChangeImageTransform())
                )
                val mSlideCallback = (this.target as MagicalView).w as k
                var position = mSlideCallback.a.r
                // When v is set, the lookup uses the next index, so position 3 reads entry 4.
                if (mSlideCallback.a.v) {
                    position++
                }
                val sizeAdapter = D2.a_2.a(position)
                // With no size entry, the image keeps its current layout, but the view still moves
                // back to the stored offsets below.
                if (sizeAdapter != null) {
                    val holder: BasePreviewHolder? = mSlideCallback.a.n_3.b(
                        mSlideCallback.a.m.getCurrentItem()
                    )
                    if (holder != null) {
                        val imageView = holder.g
                        imageView.getLayoutParams().width = sizeAdapter.c
                        imageView.getLayoutParams().height = sizeAdapter.d
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    }
                }

                parent.setTranslationX(0f)
                parent.setTranslationY(0f)
                parentView.G((this.target as MagicalView).e)
                parentView.F((this.target as MagicalView).d)
                val mTop: Int = (this.target as MagicalView).c
                val rect = parentView.b_3 as ViewGroup.MarginLayoutParams
                rect.topMargin = mTop
                (parentView.c as FrameLayout).setLayoutParams(rect)

                val mLeft: Int = (this.target as MagicalView).b_3
                val rect2 = parentView.b_3 as ViewGroup.MarginLayoutParams
                rect2.leftMargin = mLeft
                (parentView.c as FrameLayout).setLayoutParams(rect2)

                (this.target as MagicalView).b(true)
            }
            2 -> {
                this.target as H2.c_2
                Log.e(
                    "ThreadUtils",
                    "onCancel: " + Thread.currentThread()
                )
                (this.target as H2.c_2).c()
            }
            3 -> {
                this.target as SlideSelectTouchListener
                val scroller: OverScroller? = (this.target as SlideSelectTouchListener).i
                if (scroller != null && scroller.computeScrollOffset()) {
                    val velocityY: Int = (this.target as SlideSelectTouchListener).e
                    // Each frame scrolls at most 16 px in either direction. For example, e = 40
                    // scrolls 16 and e = -5 scrolls -5.
                    val pixelsPerSecond =
                        if (velocityY > 0) Math.min(
                            velocityY, 16
                        ) else Math.max(velocityY, -16)
                    (this.target as SlideSelectTouchListener).h.scrollBy(0, pixelsPerSecond)
                    val lastMovedX: Float = (this.target as SlideSelectTouchListener).f
                    val lastMovedY: Float = (this.target as SlideSelectTouchListener).g
                    // Float.MIN_VALUE marks that no touch point has been recorded, so the hit test
                    // is skipped.
                    if (lastMovedX != java.lang.Float.MIN_VALUE
                        && lastMovedY != java.lang.Float.MIN_VALUE
                    ) {
                        // find new child view to slideSelect
                        val child: View? =
                            (this.target as SlideSelectTouchListener).h.findChildViewUnder(lastMovedX, lastMovedY)
                        if (child != null) {
                            val position: Int =
                                (this.target as SlideSelectTouchListener).h.getChildAdapterPosition(
                                    child
                                )
                            if (position != RecyclerView.NO_POSITION) {
                                if ((this.target as SlideSelectTouchListener).b != position) {
                                    (this.target as SlideSelectTouchListener).b = position
                                }
                            }
                        }
                    }
                    // keep going
                    ViewCompat.postOnAnimation(
                        (this.target as SlideSelectTouchListener).h,
                        (this.target as SlideSelectTouchListener).j
                    )
                }
            }
            4 -> {
                this.target as K2.a_2
                Downloader.getInstance((this.target as K2.a_2).e)
                    .resume((this.target as K2.a_2).c.getId())
            }

            5 -> {
                this.target as O.b
                ((this.target as O.b).b as View).setVisibility(View.INVISIBLE)
                ((this.target as O.b).c as WebViewActivity).c.reload()
            }

            6 -> {
                this.target as P
                // A value of 0 for c counts as background. Flag b changes only on a real switch,
                // so repeated runs in the same state notify no one.
                if ((this.target as P).c == 0) {
                    if ((this.target as P).b) {
                        (this.target as P).b = false
                        val listeners = (this.target as P).a
                        // Notify all listeners
                        for (index in 0 until listeners.size) {
                            val listener = listeners[index] as W_2
                            // Each listener call is wrapped separately, so one that throws does
                            // not stop the others from being notified.
                            try {
                                com.bumptech.glide.c_2.n("MobclickRT", "[ncc]: App switched to background")
                            } catch (e: Throwable) {
                                com.bumptech.glide.c_2.f(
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
                                com.bumptech.glide.c_2.f(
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
                // Any failure here, including a null response, leaves activateConfig null. U_2.d
                // is still called below with null.
                try {
                    val bytes = U_2.i(
                        "https://ulogs.umeng.com/push_cloud_activation",
                        this.target as String
                    )
                    if (bytes != null) {
                        val responseJson = String(bytes)
                        val configObj = JSONObject(responseJson)

                        activateConfig = JSONObject()
                        // If put fails, an empty object is passed on instead of null.
                        try {
                            activateConfig.put("config", configObj)
                        } catch (ignored: Throwable) {
                        }
                    }
                } catch (ignored: Throwable) {
                }
                U_2.d(
                    b3.a_2.a.d_3 as Context,
                    102,
                    a0_2.a,
                    activateConfig
                )
            }
            8 ->{
                this.target as Y0
                // The switch happens only when both a and b are true. Clearing a means later runs
                // log "still foreground" until a is set again.
                if (!(this.target as Y0).a || !(this.target as Y0).b) {
                    com.bumptech.glide.c_2.n("MobclickRT", "--->>> still foreground.")
                } else {
                    (this.target as Y0).a = false
                    com.bumptech.glide.c_2.n("MobclickRT", "--->>> went background.")
                    var i = 0
                    while (i < (this.target as Y0).d.size) {
                        (this.target as Y0).d[i] as e
                        com.bumptech.glide.c_2.n("MobclickRT", "--->>> onIntoBackground triggered.")
                        // b is read while holding the lock on c, so the value is not read halfway
                        // through a write.
                        val sendEnabled = synchronized(U2.b.c) { U2.b.b }
                        if (sendEnabled) {
                            if (U2.b.d("header_ekv_send_on_exit")) {
                                // The 8210 check keeps a second copy of the same message from
                                // being queued while one is still pending.
                                if (!W2.d.b(8210)) {
                                    com.bumptech.glide.c_2.n(
                                        "MobclickRT",
                                        "--->>> \u9000\u51fa\u65f6\u53d1\u9001\u7b56\u7565 \u88ab\u89e6\u53d1\uff01"
                                    )
                                    val context = e.m
                                    M2.b.d(context)
                                    W2.d.e(context, 8210, M2.c_2.a, null)
                                }
                            } else {
                                com.bumptech.glide.c_2.n(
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
                com.bumptech.glide.c_2.n("MobclickRT", "--->>> call processDBToMain start.")
                val result = P2.d.z((this.target as P2.b).b_3)
                // Failures while building the paths or payloads are ignored, and the work is
                // scheduled only when the folder exists as a directory.
                try {
                    val file = File(s_2.i(result.b_3 as Context) + P2.e.a)
                    val s = v2.b(10, result)
                    val bs = x2.b(9, result)

                    if (file.exists() && file.isDirectory()) {
                        P2.a_2.a.execute(m(file, s, bs))
                    }
                } catch (ignored: Exception) {
                }
            }
            10 -> {
                this.target as Context
                // When z_2.c is set, the cached value is used and no new one is computed from the
                // context.
                val um_param = if (z_2.c) z_2.b_3 else z_2.b((this.target as Context))
                val tnc = T2.b.e_3
                if (tnc != null) {
                    tnc.g(um_param)
                }
            }
            11 -> {
                // This lowers the priority of the thread that runs it. The lower priority stays on
                // that thread after the wrapped runnable returns.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
                (this.target as Runnable).run()
            }
            12 -> {
                this.target as O2.e
                // This loop never returns normally, so it needs a thread of its own.
                while (true) {
                    try {
                        while (true) {
                            (this.target as O2.e).j(((this.target as O2.e).c as ReferenceQueue<*>).remove() as V.b)
                        }
                    } catch (interrupted: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            13 -> {
                (this.target as l_2).c.g(this.target as l_2)
            }
            14 -> {
                val bar = this.target as f?
                if (bar != null) {
                    val activity = bar.a
                    if (activity != null) {
                        com.gyf.immersionbar.a_2(activity)
                        throw NullPointerException()
                    }
                }
            }
            15 -> {
                val runner = this.target as f4.d
                var task: f4.a_2? = null
                // The counter g and the choice of the first task happen under the runner's lock,
                // the same lock used for the bookkeeping after each run.
                synchronized(runner) {
                    runner.g++
                    task = runner.b()
                }
                if (task != null) {
                    val thread = Thread.currentThread()
                    // The thread is renamed after each task, and every exit path puts this name
                    // back.
                    val oldName: String = thread.getName()
                    while (true) {
                        val current = task!!
                        try {
                            thread.setName(current.a)
                            val logger = (this.target as f4.d).b
                            val queue = current.c!!
                            val loggable = logger.isLoggable(Level.FINE)
                            // -1 marks that no start time was taken. The elapsed time is computed
                            // only when logging is on, so the -1 is never used.
                            val startNanos = if (loggable) {
                                val now = System.nanoTime()
                                J3.m.a(logger, current, queue, "starting")
                                now
                            } else {
                                -1L
                            }
                            val delayNanos = try {
                                current.a()
                            } catch (failure: Throwable) {
                                if (loggable) {
                                    J3.m.a(logger, current, queue,
                                        "failed a run in " + J3.m.e(System.nanoTime() - startNanos))
                                }
                                throw failure
                            }
                            if (loggable) {
                                J3.m.a(logger, current, queue,
                                    "finished run in " + J3.m.e(System.nanoTime() - startNanos))
                            }
                            val owner = this.target as f4.d
                            synchronized(owner) {
                                // The delay returned by the task and a success flag are recorded
                                // before the next task is picked, all inside the same lock.
                                f4.d.a(owner, current, delayNanos, true)
                                task = owner.b()
                            }
                        } catch (failure: Throwable) {
                            try {
                                val owner = this.target as f4.d
                                synchronized(owner) {
                                    // A failed run is recorded with delay -1 and success false
                                    // before the error goes on.
                                    f4.d.a(owner, current, -1L, false)
                                }
                                // An interrupt ends the loop quietly with the interrupt flag set
                                // again. Any other Throwable is thrown again after the
                                // bookkeeping.
                                if (failure !is InterruptedException) {
                                    throw failure
                                }
                                Thread.currentThread().interrupt()
                            } finally {
                                thread.setName(oldName)
                            }
                            return
                        }
                        // The loop ends when no task is left, after the thread name is restored.
                        if (task == null) {
                            thread.setName(oldName)
                            return
                        }
                    }
                }
            }
            16 -> {
                this.target as V_2
                (this.target as V_2).d.sendWinNotification((this.target as V_2).c().toInt())
            }
            17 -> {
                this.target as i.b
                if ((this.target as i.b).d != null) {
                    // If get() returns null, no view is built and n is not called.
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
                n4.g.g("TMe", "ks_KsFullVideoLoader onDestroy")
                val mKsFullScreenVideoAd = (this.target as H_2).d
                // Clearing the listener and the field makes a second run do nothing.
                if (mKsFullScreenVideoAd != null) {
                    mKsFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null as KsFullScreenVideoAd.FullScreenVideoAdInteractionListener?)
                    (this.target as H_2).d = null
                }
            }
            22 -> {
                (this.target as M_2).c()
            }
            23 -> {
                this.target as Q_2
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
                    fullVideoAd.setRewardAdInteractionListener(null as KsRewardVideoAd.RewardAdInteractionListener?)
                    (this.target as b0_2).d = null
                }
            }
            25 -> {
                this.target as PictureSelectorPreviewFragment
                val adapter = (this.target as PictureSelectorPreviewFragment).n_3
                val currentPosition = (this.target as PictureSelectorPreviewFragment).r
                val holder = adapter.b(currentPosition)
                if (holder != null) {
                    val imageView = holder.g
                    var item: y2.a_2? = null
                    // The ad's own listener is removed before the reference is dropped, so no more
                    // callbacks arrive here.
                    if (currentPosition <= adapter.c.size) {
                        item = adapter.c.get(currentPosition) as y2.a_2
                    }
                    // When s and t are both 0, the image is fitted inside the view instead of
                    // cropped to fill it.
                    if (item!!.s == 0 && item.t == 0) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    }
                }
            }
            26 -> {
                val playPosition = (this.target as PreviewAudioHolder).q.getCurrentPosition().toLong()
                val audioTime = I2.a_2.b(playPosition)
                if (!TextUtils.equals(audioTime, (this.target as PreviewAudioHolder).m.getText())) {
                    (this.target as PreviewAudioHolder).m.setText(audioTime)
                    // When less than one second is left, the bar jumps to the full duration. For
                    // example, with a duration of 10000 and a position of 9400, progress is set to
                    // 10000.
                    if ((this.target as PreviewAudioHolder).q.getDuration() - playPosition > 1000L) {
                        (this.target as PreviewAudioHolder).n.setProgress(playPosition.toInt())
                    } else {
                        (this.target as PreviewAudioHolder).n.setProgress((this.target as PreviewAudioHolder).q.getDuration())
                    }
                }
                // This lines the next tick up with the next whole second. For example, position
                // 2350 gives a delay of 650, so the next update lands near 3000.
                val delay = 1000L - playPosition % 1000L

                // 将播放间隔放入消息队列中
                (this.target as PreviewAudioHolder).i.postDelayed(this, delay)
            }
            27 -> {
                w2.b.a(this.target as w2.b)
                (this.target as w2.b).c = false
            }
            28 -> {
                val total = y4.a_2.l + y4.a_2.m + y4.a_2.r +
                        y4.a_2.u + y4.a_2.n + y4.a_2.o +
                        y4.a_2.t + y4.a_2.u + y4.a_2.p +
                        y4.a_2.q + y4.a_2.v + y4.a_2.w
                // Nothing is written, and nothing is reset, while every counter is 0.
                if (total > 0) {
                    val values = ContentValues()
                    val valuesArray = arrayOf(values)
                    values.put("oaid", y4.a_2.b(this.target as y4.a_2, y4.a_2.l, y4.a_2.m, y4.a_2.r, y4.a_2.s))
                    values.put("vaid", y4.a_2.b(this.target as y4.a_2, y4.a_2.n, y4.a_2.o, y4.a_2.t, y4.a_2.u))
                    values.put("aaid", y4.a_2.b(this.target as y4.a_2, y4.a_2.p, y4.a_2.q, y4.a_2.v, y4.a_2.w))
                    val dbHelper: X.d = y4.a_2.k
                    val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
                    if (uri != null) {
                        // A failed insert is only logged. The counters below are reset whether or
                        // not the insert worked.
                        try {
                            Log.d("VMS_SDK_DB", "insert:" + dbHelper.b.getContentResolver().bulkInsert(uri, valuesArray))
                        } catch (ignored: Exception) {
                            Log.e("VMS_SDK_DB", "return insert is error")
                        }
                    }
                    // All twelve counters go back to 0, so the next run counts only what happens
                    // after this one.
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
                // Every type not listed above is handled as z1.H_2. The URL is loaded only when i
                // is not null.
                this.target as z1.H_2
                if ((this.target as z1.H_2).a.i != null) {
                    (this.target as z1.H_2).a.i?.loadUrl((this.target as z1.H_2).a.m_3)
                }
            }
        }
    }
}
