package toast

import app.analytics.AppContext

/** The app's toast: a short toast on the app context, through AppContext's repeat throttle. */
object ToastUtil {
    @JvmStatic
    fun show(message: String) {
        val context = AppContext.getContext() ?: return
        AppContext.showToast(context, message)
    }

    @JvmStatic
    fun showToast(message: String) {
        show(message)
    }
}
