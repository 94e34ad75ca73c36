/*
 * Handles every tap on the SMS-login screen, with the integer given at construction choosing the
 * action. The send-code and login paths both check the form on the main thread, then move to an IO
 * coroutine. There they read a cached OAID, or block on a latch until one is fetched. Send-code
 * builds an RxJava Single whose result reaches SendCodeObserver on the main thread, and its
 * subscription is tracked in the activity's CompositeDisposable from CacheHolder. Login awaits its
 * Single inside the coroutine and, on code 0, hands the result to LoginResultCoroutine on the main
 * thread.
 */
package app.launch

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import api.ApiClient
import app.util.MmkvStore
import cache.CacheHolder
import com.fentetix.common.databinding.ActivityLoginBinding
import com.fentetix.common.model.Login
import com.fentetix.common.model.ResultBean
import com.fentetix.common.model.SmsCode
import com.fentetix.common.ui.login.LoginActivity
import device.DeviceInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.identifier.ContextProvider as AdIdFetcher
import toast.ToastUtil
import java.util.concurrent.CountDownLatch
import java.util.regex.Matcher
import java.util.regex.Pattern

// action 选择按钮：0 发送验证码，1 登录，2 隐私政策，3 用户协议，其它 关闭页面
class LoginClickListener(private val activity: LoginActivity, private val action: Int) : View.OnClickListener {

    /**
     * The branch depends only on action, not on view, so one instance behaves the same on
     * whichever view it is attached to.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // 发送验证码
                val phone: String = activity.binding.phoneInput.text.toString().trim()
                // The phone counts as valid only when it has exactly 11 characters and all are
                // digits: "1380013800" (10 characters) and "1380013800a" (11 with a letter) both
                // stay invalid.
                var isInvalid = true
                if (phone.length == 11) {
                    val pattern: Pattern = Pattern.compile("\\d+")
                    val matcher: Matcher = pattern.matcher(phone)
                    if (matcher.matches()) {
                        isInvalid = false
                    }
                }
                if (!isInvalid) {
                    if (activity.binding.cbCheck.isChecked) {
                        // Disabling the button and cancelling any running timer before starting a
                        // new one keeps a single countdown per screen.
                        activity.binding.getCodeButton.isEnabled = false
                        activity.countDownTimer?.cancel()
                        activity.countDownTimer = PhaseCountdownTimer(activity).start()
                        // The package name and device id are read on the main thread, before the
                        // work moves to the IO dispatcher.
                        val packageName = activity.packageName
                        val deviceId = DeviceInfo.getDeviceId(activity)
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            // An empty cached value means no OAID is stored yet and triggers a
                            // fetch; the fetched value is not written back here, so each tap
                            // repeats the fetch while the cache stays empty.
                            var oaId = MmkvStore.getString("OAID", "")!!
                            if (oaId.length == 0) {
                                val countDownLatch = CountDownLatch(1)
                                // The one-slot array lets the callback pass its string out of the
                                // lambda; the latch starts at 1, so the callback's single
                                // countDown releases the wait.
                                val jsonResult = arrayOfNulls<String>(1)
                                AdIdFetcher.fetchOaid(activity.getApplicationContext()) { str ->
                                    jsonResult[0] = str
                                    countDownLatch.countDown()
                                }
                                try {
                                    // The latch holds this background coroutine until fetchOaid
                                    // calls back, so oaId is filled before the request is built.
                                    countDownLatch.await()
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }
                                // If the callback passed null or the wait was interrupted, the
                                // slot is still null, and an empty OAID is sent.
                                oaId = jsonResult[0] ?: ""
                            }
                            // subscribeOn io runs the request off the main thread, and observeOn
                            // mainThread lets SendCodeObserver show toasts safely.
                            val single: Single<ResultBean<String>> = ApiClient.getApi()
                                .sendSmsCode(SmsCode(deviceId, packageName, phone, oaId))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                            // 订阅交给该页面的 CompositeDisposable 管理
                            val disposable: CompositeDisposable = CacheHolder.cache[activity] as CompositeDisposable?
                                ?: throw IllegalStateException("LifecycleOwner not registered")
                            // Adding the Disposable to the activity's CompositeDisposable lets
                            // that container cancel the request; if no container is registered,
                            // the exception above is thrown inside the coroutine before anything
                            // is subscribed.
                            single.doOnSubscribe { disposable.add(it) }
                                .subscribe(
                                    SendCodeObserver()
                                )
                        }
                    } else {
                        // Neither the timer nor a request is started while the agreement box is
                        // unchecked.
                        Toast.makeText(activity, "未勾选同意隐私协议和用户协议", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    // A phone that fails the 11-digit check only gets this message, and the button
                    // stays enabled.
                    Toast.makeText(activity, "请输入有效的11位手机号", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // The login checks run in order: agreement box, then non-empty fields, then the
            // 6-digit code format; each failure shows its message and stops.
            1 -> {
                // 登录

                // 检查是否勾选隐私协议和用户协议
                if (activity.binding.cbCheck.isChecked) {
                    // Unlike the send-code branch, the phone is only checked for being non-empty,
                    // not for length or digits.
                    val phone: String = activity.binding.phoneInput.getText().toString()
                        .trim()
                    val smsCode: String = activity.binding.codeInput.getText().toString()
                        .trim()

                    // 参数校验
                    if (phone.length == 0 || smsCode.length == 0) {
                        ToastUtil.showToast("手机号或验证码不能为空")
                        return
                    }

                    // 验证码格式：6位数字
                    var isInvalid = true
                    // "12345" fails on length, "12a456" fails on the digit match, and "123456"
                    // passes.
                    if (smsCode.length == 6) {
                        val pattern = Pattern.compile("\\d+") // 仅数字
                        val matcher: Matcher = pattern.matcher(smsCode)
                        if (matcher.matches()) {
                            isInvalid = false
                        }
                    }
                    if (isInvalid) {
                        Toast.makeText(activity, "验证码格式错误", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }

                    // 构建登录请求参数
                    try {
                        val pkgName = activity.packageName
                        // Errors thrown while reading these device values or while launching the
                        // coroutine are caught by the outer catch. Errors inside the coroutine are
                        // not, because launch returns at once.
                        val imei = DeviceInfo.getImei(
                            activity
                        )
                        val deviceId = DeviceInfo.getDeviceId(activity)
                        // 发送登录请求
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            var oaId = MmkvStore.getString("OAID", "")!!
                            if (oaId.length == 0) {
                                val countDownLatch = CountDownLatch(1)
                                val jsonResult = arrayOfNulls<String>(1)
                                // 获取OAID，用于设备唯一标识
                                AdIdFetcher.fetchOaid(activity.applicationContext) { str ->
                                    jsonResult[0] = str
                                    countDownLatch.countDown()
                                }
                                try {
                                    // This is the same blocking wait as in the send-code branch,
                                    // and it likewise holds an IO thread until the callback fires.
                                    countDownLatch.await()
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }
                                oaId = jsonResult[0] ?: ""
                            }

                            // No schedulers are set here, so the request subscribes on the IO
                            // dispatcher thread that runs this coroutine.
                            val source = ApiClient.getApi().submitLogin(
                                Login(
                                    imei,
                                    deviceId,
                                    pkgName,
                                    phone,
                                    smsCode,
                                    oaId
                                )
                            )
                            // 将RxJava转为协程，挂起等待执行结果
                            val result = try {
                                // await suspends until the Single emits. On an error, the failure
                                // toast is switched to the main thread and return@launch ends the
                                // coroutine.
                                source.await()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                withContext(Dispatchers.Main) {
                                    ToastUtil.showToast("登录失败，请稍后重试")
                                }
                                return@launch
                            }
                            // 检查登录结果
                            if (result.code == 0) {
                                // Code 0 continues the login on the main thread. Any other code
                                // shows a failure message.
                                withContext(Dispatchers.Main) {
                                    LoginResultCoroutine(result, phone, activity, null).invokeSuspend(Unit)
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    // A non-zero code shows only a generic message; result.msg is
                                    // not shown on this path.
                                    ToastUtil.showToast("登录失败")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Only synchronous failures from the setup above reach this point, and
                        // they are printed without any message to the user.
                        e.printStackTrace()
                    }
                } else {
                    ToastUtil.showToast("请先勾选隐私协议和用户协议")
                    return
                }
            }

            2 -> {
                // The two agreement actions differ only in the key string passed to openAgreement.
                activity.openAgreement("privacy_policy")
            }

            3 -> {
                activity.openAgreement("user_agreement")
            }

            else -> {
                // Every action value other than 0 through 3 closes the screen.
                activity.finish()
            }
        }
    }
}
