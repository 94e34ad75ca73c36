package app.splash

import android.view.View
import app.util.MmkvStore
import com.fentetix.common.ui.splash.AhfwSplashActivity

/**
 * The consent dialog's buttons. 0 agree: remembers the consent ("isPrivacyPolicyAccepted" = "1"),
 * closes the dialog and goes on with initAdSdk; 1 disagree: the app closes.
 */
class SplashDialogClickListener(
    @JvmField val kind: Int,
    @JvmField val activity: AhfwSplashActivity<*, *>,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                MmkvStore.putString("isPrivacyPolicyAccepted", "1")
                activity.dialog.dismiss()
                activity.initAdSdk()
            }
            else -> {
                activity.dialog.dismiss()
                activity.finish()
            }
        }
    }
}
