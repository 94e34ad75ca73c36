/*
 * Builds an interstitial ad request and starts loading it through the ad SDK's native factory, and
 * on a lifecycle destroy releases the mediation manager. loadInterstitial stores the activity and
 * callback, builds a one-ad 640x320 AdSlotParams from the slotId field, and hands it with an
 * AdCallbackHandler to loadFullScreenVideoAd. slotId has to be set before that call.
 * onStateChanged does not depend on loading and, apart from logging, acts only on ON_DESTROY.
 */
package com.fentetix.common.ad.mergead

import app.ads.adapter.MultiAdapter
import app.analytics.AdLoadType
import app.analytics.AdSdkHolder
import app.analytics.AdSlotParams
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ad.callback.AdCallbackHandler
import com.mediation.sdk.MediationAd
import app.listeners.AdCallbackAdapter
import app.util.AhfwLogger

class MedInterstitialShow : LifecycleObserver {
    var activity: AppCompatActivity? = null
    /**
     * lateinit, so reading it before the first loadInterstitial call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: AppCompatActivity
    var callback: MultiAdapter? = null
    var slotId: String? = null
    var adRequest: AdSlotParams? = null
    var mediation: MediationAd? = null
    /**
     * Holds the AdCallbackAdapter made by the latest load; this class writes it but never reads
     * it.
     */
    var timer: AdCallbackAdapter? = null

    fun loadInterstitial(
        activity: AppCompatActivity,
        type: String?,
        callback: MultiAdapter?
    ) {
        this.context = activity
        this.activity = activity
        this.callback = callback
        if (AhfwLogger.enabled) {
        }
        AhfwLogger.info("MedInterShow", "type:$type")
        val count = 1
        val screen = 1

        // The local copy makes the right side inside apply mean this class's field, because a
        // local beats the receiver's own slotId; if the field is null the request gets a null slot
        // id.
        val slotId = slotId
        //需要加载的广告信息
        adRequest = AdSlotParams().apply {
            this.slotId = slotId
            adCount = count
            isImage = true
            isExpress = false
            width = 640
            height = 320
            offsetX = 0F
            offsetY = 0F
            extraData = null
            userId = "defaultUser"
            orientation = screen
            isPlayable = true
            rewardName = null
            rewardAmount = 0
            rewardExtra = null
            placement = null
            scene = null
            position = 0
            bidPrice = null
            scenario = null
            loadType = AdLoadType.LOAD
            ext = null
            mediaType = 0
        }

        //创建广告位管理器
        val adNative =
            AdSdkHolder.instance.nativeFactory().createAdNative(context)

        //注册广告的回调
        val interationCallback = AdCallbackHandler(1, this)

        // Built after the request and kept only in timer; the load call below uses
        // interationCallback, not this listener.
        val listener = AdCallbackAdapter(27, this)
        timer = listener

        //开始加载广告
        adNative?.loadFullScreenVideoAd(adRequest, interationCallback)

        AhfwLogger.info("MedInterShow", "$type"+"加载插屏广告 into")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            AhfwLogger.debug("MedInterShow", "on_start")
        } else if (event == Lifecycle.Event.ON_RESUME) {
            AhfwLogger.info("MedInterShow", "onStateChanged: resume: ")
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            AhfwLogger.info("MedInterShow", "onStateChanged: pause")
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            AhfwLogger.info("MedInterShow", "interstitial onDestroy")
            // mediation is never assigned in this class; while it stays null, destroy releases
            // nothing.
            if ((mediation) != null) {
                if ((mediation)!!.mediationManager != null) {
                    (mediation)!!.mediationManager.destroy()
                }
            }
        }
    }
}
