package app.settings

import com.fentetix.common.ui.setting.AhfwSettingActivity

/**
 * Posted to the UI thread by ActionHandler kind 0 when the OAID lookup of the hidden settings page
 * answers: it shows the delivered OAID in the page's OAID row (kind 0 is the only one created).
 */
class OaidUpdateRunnable(
    private val kind: Int,
    private val activity: AhfwSettingActivity,
    private val oaid: String
) : Runnable {

    override fun run() {
        activity.binding.tvOaid.text = oaid
    }
}
