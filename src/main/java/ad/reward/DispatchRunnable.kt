package ad.reward

import android.app.Activity
import android.util.Log
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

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

import app.ad.bridge.H_2
import app.ad.bridge.SdkInitManager
import app.ad.bridge.Q_2
import app.ad.bridge.b0_2

import org.json.JSONObject

import app.analytics.AppContext
import ui.AlbumPopupWindow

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
            target = ImmersionBar.with(activity)
        } else if (activity is Fragment) {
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
        val bar = target as ImmersionBar?
        if (bar != null) {
            bar.barParams
        }
    }

    fun refreshBar() {
        val bar = target as ImmersionBar?
        if (bar != null) {
            bar.init()
            checkBarParams()
        }
    }

    // Releases the bar and detaches it from this runnable. Dropping the bar from ImmersionBar's
    // own cache (package-private) is left out.
    fun destroy() {
        val bar = target as ImmersionBar?
        if (bar != null) {
            target = null
        }
    }

    fun resume() {
        val bar = target as ImmersionBar?
        if (bar != null) {
            bar.init()
        }
    }

    /**
     * The value of type decides what target is cast to, so a target of any other class makes run
     * throw ClassCastException. Types above 28, or negative, fall through to the last branch.
     */
    override fun run() {
        when(type) {
            0 -> {
                // Left out: the CSJ SDK's own full-screen video activity (its private flag and
                // reporter) is not to be had, and nothing in the app creates this kind.
            }
            1 -> {
                // MagicalView keeps the views and offsets this animates in private fields; its
                // public backToMin() posts the same 250 ms transition back to the start size.
                (this.target as MagicalView).backToMin()
            }
            2 -> {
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
                // Left out: an ad SDK's downloader internals (resume a download by id); not to be
                // had, and nothing in the app creates this kind.
            }

            5 -> {
                // Left out: the Baidu OAuth web page's internals (reload after an error view);
                // not to be had, and nothing in the app creates this kind.
            }

            6, 7, 8, 9, 10 -> {
                // Left out: Umeng analytics internals (foreground/background switch, push
                // activation, exit-send policy, database to main, tnc params); the SDK is not
                // served and nothing in the app creates these kinds.
            }
            11 -> {
                // This lowers the priority of the thread that runs it. The lower priority stays on
                // that thread after the wrapped runnable returns.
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
            17, 18, 19, 20 -> {
                // Left out: Kuaishou mediation adapter internals (a draw-ad loader building its
                // view with KsDrawAd.getDrawView, and three loaders' unnamed steps i.l_2.s, u.r,
                // x.s) that are in no form in the tree; nothing in the app creates these kinds.
            }
            21 -> {
                this.target as H_2
                AppContext.logDebug("TMe", "ks_KsFullVideoLoader onDestroy")
                val mKsFullScreenVideoAd = (this.target as H_2).d
                // Clearing the listener and the field makes a second run do nothing.
                if (mKsFullScreenVideoAd != null) {
                    mKsFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null as KsFullScreenVideoAd.FullScreenVideoAdInteractionListener?)
                    (this.target as H_2).d = null
                }
            }
            22 -> {
                (this.target as SdkInitManager).refreshConfig()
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
                val adapter = (this.target as PictureSelectorPreviewFragment).getAdapter()
                val currentPosition = (this.target as PictureSelectorPreviewFragment).getViewPager2().getCurrentItem()
                val holder = adapter.getCurrentHolder(currentPosition)
                if (holder != null) {
                    val imageView = holder.coverImageView
                    var item: LocalMedia? = null
                    // The ad's own listener is removed before the reference is dropped, so no more
                    // callbacks arrive here.
                    if (currentPosition <= adapter.getItemCount()) {
                        item = adapter.getItem(currentPosition)
                    }
                    // When s and t are both 0, the image is fitted inside the view instead of
                    // cropped to fill it.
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
                AlbumPopupWindow.dismissNow(this.target as AlbumPopupWindow)
                (this.target as AlbumPopupWindow).dismissing = false
            }
            28 -> {
                // Left out: the vivo OAID SDK's statistics upload (its counters and database
                // helper); the SDK is not to be had and nothing in the app creates this kind.
            }
            else -> {
                // Left out: a WebView page host's reload of its URL (z1.H_2, an unidentified
                // library internal); nothing in the app creates this kind.
            }
        }
    }
}
