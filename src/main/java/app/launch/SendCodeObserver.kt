/*
 * Receives the send-code result on the main thread. A failed ResultBean shows a generic failure
 * toast followed by the server's msg, and a request error shows only the generic toast. A
 * successful result shows nothing.
 */
package app.launch

import com.fentetix.common.model.ResultBean
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import toast.ToastUtil

class SendCodeObserver : SingleObserver<ResultBean<String>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: ResultBean<String>) {
        try {
            if (t.isSuccess()) {
                val smsCode = t.data
            } else {
                val code = t.code
                ToastUtil.showToast("验证码发送失败")
                ToastUtil.showToast(t.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(e: Throwable) {
        ToastUtil.showToast("验证码发送失败")

    }
}
