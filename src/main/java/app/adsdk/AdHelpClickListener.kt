package app.adsdk

import android.content.Intent
import android.view.View
import com.fentetix.common.ui.mine.AdHelpActivity
import com.fentetix.common.ui.mine.AdHelpStep2Activity
import com.fentetix.common.ui.mine.AdHelpStepActivity

/**
 * The two buttons of the ad help screen: kind 0 opens the step-by-step help, kind 1 the page with
 * the bill query examples.
 */
class AdHelpClickListener(
    private val activity: AdHelpActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val target = when (kind) {
            0 -> AdHelpStepActivity::class.java
            else -> AdHelpStep2Activity::class.java
        }
        activity.startActivity(Intent(activity, target))
    }
}
