package settings

import android.widget.CompoundButton
import app.util.MmkvStore
import com.fentetix.common.ui.setting.AhfwSettingActivity

/** Kind 0: the ad switch of the settings page stores "isOpenAd" and refreshes the page. */
class SettingSwitchListener(
    @JvmField val activity: AhfwSettingActivity,
    @JvmField val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        MmkvStore.putBoolean("isOpenAd", isChecked)
        activity.loadSettings()
    }
}
