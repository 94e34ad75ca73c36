package adsdk

import android.content.Intent
import android.view.View
import com.fentetix.common.ui.mine.AdHelpActivity
import com.fentetix.common.ui.mine.ConnectUsActivity
import com.fentetix.common.ui.mine.FeedbackActivity

/**
 * Buttons of the contact-us screen: 0 the example title opens the ad help, 1 the first function
 * opens feedback, 2 the second shows the service-phone popup above the tapped view.
 */
class ConnectUsClickListener(
    @JvmField val activity: ConnectUsActivity,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, AdHelpActivity::class.java))
            1 -> activity.startActivity(Intent(activity, FeedbackActivity::class.java))
            else -> activity.showPopupWindow(v)
        }
    }
}
