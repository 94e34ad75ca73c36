package listener

import android.content.Intent
import android.net.Uri
import android.view.View
import com.fentetix.common.ui.UninstallDialogActivity

/**
 * The buttons of the uninstall dialog: code 0 opens the app, code 1 asks the system to uninstall
 * it, code 2 closes the dialog. Each closes the dialog screen.
 */
class DialogClickListener(
    private val activity: UninstallDialogActivity,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (code) {
            0 -> {
                val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                if (launch != null) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(launch)
                }
            }
            1 -> {
                val uninstall = Intent(Intent.ACTION_DELETE, Uri.parse("package:" + activity.packageName))
                uninstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(uninstall)
            }
        }
        activity.finish()
    }
}
