/*
 * Handles a dialog button by reading the base URL typed into an EditText and giving it to
 * ApiClient. It then saves ApiClient's resulting value in MmkvStore and reloads the settings
 * screen; mode chooses the func URL or the main URL.
 */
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
     * Mode 0 stores the input through setFuncBaseUrl, and every other mode stores it through setBaseUrl.
     * loadSettings then refreshes the screen.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val input = urlInput.text.toString()
                ApiClient.setFuncBaseUrl(input)
                // Saves what ApiClient reports after setting the URL, not the raw input, so the
                // stored value matches what ApiClient holds.
                MmkvStore.putString("funcBaseUrl", ApiClient.getFuncBaseUrl())
                settingActivity.loadSettings()
            }
            else -> {
                val input = urlInput.text.toString()
                ApiClient.setBaseUrl(input)
                MmkvStore.putString("baseUrl", ApiClient.getBaseUrl())
                settingActivity.loadSettings()
            }
        }
    }
}
