/*
 * Wires the contact screen's click and title-bar listeners, then shows a customer-service phone
 * number. A number already stored in MmkvStore is shown at once. Otherwise a background thread
 * gets an OAID, from the store or from an asynchronous lookup it waits on through a
 * CountDownLatch, and then requests the feedback config with the install time, app id and OAID.
 * Success and failure are handled on the main thread by ApiRequestAction codes 13 and 14.
 * showPopupWindow separately places a phone popup just above a given view.
 */
package com.fentetix.common.ui.mine

import app.ads.adapter.MultiAdapter
import app.callback.AdIdFetcher
import app.adsdk.ApiRequestAction
import adsdk.ConnectUsClickListener
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import api.ApiClient
import com.fentetix.common.R
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.UiActivityConnectUsBinding
import app.factory.PreConfigFactory
import device.DeviceInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.listeners.AdCallbackAdapter
import app.startup.ConnectUsConfigCallback as ResponseHandler
import app.identifier.ContextProvider
import app.util.MmkvStore
import java.util.concurrent.CountDownLatch

class ConnectUsActivity : AhfwBaseActivity<UiActivityConnectUsBinding, AhfwViewModel>() {
    val tag =  "ConnectUsActivity"
    companion object{
        const val DEFAULT_MODE: Int = 0
    }
    override fun initViews() {
        binding.tvExampleTitle.setOnClickListener(
            ConnectUsClickListener(this, DEFAULT_MODE))
        binding.tbHead.setOnTitleBarListener(AdCallbackAdapter(2, this))
        binding.llFunc1.setOnClickListener(
            ConnectUsClickListener(this, 1))
        binding.llFunc2.setOnClickListener(
            ConnectUsClickListener(this, 2))
        // A non-empty stored number ends initViews here, so no OAID lookup or network request
        // happens. The listeners above are already attached either way.
        val servicePhone = MmkvStore.getString("service_phone", "")!!
        if (servicePhone.length > 0){
            binding.tvFeedbackPhone.text = "客服电话：${servicePhone}"
            return
        }
        // Both objects are built on the main thread before the worker starts. Only the success
        // handler receives the config factory, while both handlers share the adapter.
        val configFactoy = PreConfigFactory(this, 4)

        val callBackHandler = MultiAdapter(2, this)
        val appInstallTime = DeviceInfo.getAppInstallTime(this)
        val deviceId = DeviceInfo.getAppId(this)
        // The OAID lookup may answer on the main thread, so the wait and the request run on a
        // background thread.
        Thread {
            val cachedOaid = MmkvStore.getString("OAID", "")!!
            // 1. 检测 MMKV 中的 OAID 是否存在
            val finalOaid = cachedOaid.takeUnless { it.isEmpty() } ?: run {
                // A latch of count 1 and a one-slot array go to AdIdFetcher (code 5). await has no
                // timeout, so this thread blocks until the fetcher counts the latch down.
                val latch = CountDownLatch(1)
                val finalOaidArray = arrayOfNulls<String>(1)
                ContextProvider.getOaid(applicationContext, AdIdFetcher(5, finalOaidArray, latch))
                try {
                    // An interrupt is only printed, and the code then goes on with whatever the
                    // slot holds.
                    latch.await()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                // A slot left null becomes an empty string here.
                finalOaidArray[0] ?: ""
            }

            // subscribeOn(io) runs the request off this thread, and observeOn(mainThread) makes
            // both handlers run on the UI thread.
            ApiClient.getApi().getFeedbackConfig(appInstallTime, deviceId, finalOaid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ApiRequestAction(13, ResponseHandler(callBackHandler, configFactoy)),
                    ApiRequestAction(14, ResponseHandler(callBackHandler))
                )
        }.start()

    }

    /**
     * Measuring with UNSPECIFIED gives the popup's size before it is shown. x centres it over the
     * anchor, and y puts its bottom 100 px above the anchor's top. For an anchor at (200, 800)
     * that is 300 wide and a 100×50 popup: x = 200 + 150 − 50 = 300 and y = 800 − 50 − 100 = 650.
     */
    @SuppressLint("SetTextI18n")
    fun showPopupWindow(anchorView: View) {
        val layoutInflater = LayoutInflater.from(this)
        val contentView = layoutInflater.inflate(R.layout.ui_popup_window_feedback, null)
        val tvPhone: TextView = contentView.findViewById(R.id.tv_feedback_phone)
        tvPhone.text = "1234567890"
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,  true)
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val anchorLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorLocation)
        val xOffset = (anchorView.width / 2) - (contentView.measuredWidth / 2)
        val yOffset =  anchorLocation[1] - contentView.measuredHeight - 100
        popupWindow.showAtLocation(anchorView.rootView, Gravity.NO_GRAVITY, anchorLocation[0] + xOffset, yOffset)
        // These two properties are set after showAtLocation has already displayed the popup.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(null)
    }
}
