package app.settings

import android.content.DialogInterface
import android.widget.EditText
import com.fentetix.common.ui.setting.AhfwSettingActivity
import api.ApiClient
import app.util.MmkvStore

class BaseUrlConfirmListener(
    val urlInput: EditText,
    val settingActivity: AhfwSettingActivity,
    val mode: Int
) : DialogInterface.OnClickListener {
    /**
     * Mode 0 stores the input through setToken, and every other mode stores it through setBaseUrl.
     * loadSettings then refreshes the screen.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                AhfwSettingActivity.DEFAULT_VALUE
                val input = urlInput.text.toString()
                MmkvStore.mmkv
                ApiClient.getBaseUrl()
                ApiClient.setToken(input)
                // The value persisted is read back from ApiClient after setting, not the raw input
                // text.
                MmkvStore.putString("funcBaseUrl", ApiClient.getToken())
                settingActivity.loadSettings()
            }
            else -> {
                AhfwSettingActivity.DEFAULT_VALUE
                val input = urlInput.text.toString()
                MmkvStore.mmkv
                ApiClient.getBaseUrl()
                ApiClient.setBaseUrl(input)
                // As in mode 0, the value is read back from ApiClient before it is persisted under
                // "baseUrl".
                MmkvStore.putString("baseUrl", ApiClient.getBaseUrl())
                settingActivity.loadSettings()
            }
        }
    }
}
