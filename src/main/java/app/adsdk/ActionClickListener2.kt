/*
 * Runs one of several UI actions on a click, chosen by the integer action code, and casts target
 * to the type that action expects. Most codes just finish an activity or dismiss a dialog. Code 4
 * clears and refocuses an EditText. Code 8 logs the user out: it removes the stored login keys,
 * resets the mine screen and publishes LoginEvent(false). Code 0 checks the feedback and phone
 * fields, then on a new thread waits for an advertising id before submitting a Feedback through
 * ApiClient, with the results handled on the main thread.
 */
package app.adsdk

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import api.ApiClient
import app.callback.AdIdFetcher
import toast.ToastUtil
import device.DeviceInfo
import app.ads.adapter.MultiAdapter
import app.event.LoginEvent
import app.event.EventBus
import app.identifier.ContextProvider
import app.indicator.IndicatorStrategy
import app.startup.FeedbackCallback
import app.text.StringUtils
import app.util.MmkvStore
import com.fentetix.common.base.AhfwBaseHeadActivity
import com.fentetix.common.databinding.UiActivityFeedbackBinding
import com.fentetix.common.net.bean.Feedback
import com.fentetix.common.ui.WebBrowerActivity
import com.fentetix.common.ui.mine.FeedbackActivity
import com.lanlavel.mfjys.databinding.FeatureFragmentMineBinding
import com.lanlavel.mfjys.ui.activity.DeviceSelectActivity
import com.lanlavel.mfjys.ui.activity.FileCompressDetailActivity
import com.lanlavel.mfjys.ui.activity.FileDetailActivity
import com.lanlavel.mfjys.ui.activity.ImageDetailActivity
import com.lanlavel.mfjys.ui.activity.QRCodeScanActivity
import com.lanlavel.mfjys.ui.activity.TopVideoActivity
import com.lanlavel.mfjys.ui.main.fragment.MineFragment
import com.lanlavel.mfjys.ui.main.fragment.ProtractorCameraActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch

/**
 * The action code picks the branch in onClick and fixes the type target must have, and a target of
 * another type throws ClassCastException.
 */
class ActionClickListener2(
    @JvmField val action: Int,
    @JvmField val target: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val activity = target as FeedbackActivity
                // Only an empty string is stopped by the next check, because the content is not
                // trimmed.
                val feedbackContent = (activity.binding as UiActivityFeedbackBinding).etEditText.text.toString()
                if (feedbackContent.isEmpty()) {
                    ToastUtil.show("请填写反馈内容")
                    return
                }
                // The trimmed phone number is stored on the activity in notifyData, and both the
                // checks below and the submitted Feedback read it from there.
                activity.notifyData = StringUtils.trim(
                    (activity.binding as UiActivityFeedbackBinding).etMobile.text.toString(),
                ).toString()
                if (activity.notifyData.isEmpty()) {
                    ToastUtil.show("请填写手机号")
                    return
                }
                // Requires exactly 11 digits, so "1380013800" (10 characters) fails the length
                // test and "1380013800a" fails the digit pattern.
                if (activity.notifyData.length != 11 || !"\\d+".toPattern().matcher(activity.notifyData).matches()) {
                    ToastUtil.show("请输入有效的11位手机号")
                    return
                }
                // These values are gathered on the click's thread, before the worker thread
                // starts.
                val feedbackResult = IndicatorStrategy(22)
                val str = activity.notifyData
                val callback = MultiAdapter(3, activity)
                val udid = DeviceInfo.getUdid(activity)
                val versionName = DeviceInfo.getVersionName(activity)
                // Waits on a background thread until the advertising id has been delivered to
                // the array
                Thread {
                    // A count of 1 lets one countDown release the await below, and the one-slot
                    // array carries the id out of AdIdFetcher.
                    val latch = CountDownLatch(1)
                    val adIds = arrayOfNulls<String>(1)
                    ContextProvider.fetch(activity.applicationContext, AdIdFetcher(5, adIds, latch))
                    try {
                        // This blocks the worker thread, not the UI thread, and on interruption
                        // the stack trace is printed and the code goes on with whatever the slot
                        // holds.
                        latch.await()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    // A slot that was never filled stays null, and an empty ad id is sent.
                    val adId = adIds[0] ?: ""
                    val feedback = Feedback(udid, versionName, adId, str, feedbackContent)
                    // The request runs on the io scheduler and both handlers run on the main
                    // thread, where ApiRequestAction kind 4 takes the success value and kind 5
                    // takes the error.
                    ApiClient.getApi().submitFeedback(feedback).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ApiRequestAction(4, FeedbackCallback(callback)),
                            ApiRequestAction(5, FeedbackCallback(feedbackResult, callback)),
                        )
                }.start()
            }

            1 -> (target as AlertDialog).dismiss()
            2 -> {
                val activity = target as DeviceSelectActivity
                activity.finish()
            }

            3 -> {
                val alertDialog = target as android.app.AlertDialog
                alertDialog.dismiss()
            }

            4 -> {
                val editText = target as EditText
                editText.text.clear()
                editText.requestFocus()
            }

            5 -> {
                val activity = target as ImageDetailActivity
                activity.finish()
            }

            6 -> {
                val activity = target as QRCodeScanActivity
                activity.finish()
            }

            7 -> {
                val activity = target as TopVideoActivity
                activity.finish()
            }

            8 -> {
                val mineFragment = target as MineFragment
                (mineFragment.binding as FeatureFragmentMineBinding).actvLoginout.visibility = 8
                // Removing these three keys makes the logged-out state persist, and the event sent
                // below lets other loginSubject subscribers react.
                MmkvStore.remove("isLogin")
                MmkvStore.remove("loginPhone")
                MmkvStore.remove("isReview")
                (mineFragment.binding as FeatureFragmentMineBinding).tvUserPhone.setText("立即登录")
                EventBus.loginSubject.onNext(LoginEvent(false))
            }

            9 -> {
                val activity = target as ProtractorCameraActivity
                activity.finish()
            }

            10 -> {
                val activity = target as AhfwBaseHeadActivity<*, *>
                activity.finish()
            }

            else -> {
                // Every code not matched above, including negatives and anything over 10, ends
                // here.
                val activity = target as WebBrowerActivity
                activity.finish()
            }
        }
    }
}
