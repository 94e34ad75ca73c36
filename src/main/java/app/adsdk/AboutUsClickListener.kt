/*
 * Handles two kinds of taps on the about screen, chosen by kind: kind 0 copies the app-info text
 * from the activity's binding to the clipboard and shows a confirmation toast, while any other
 * kind bumps the activity's shared tap counter and opens the settings screen when that counter
 * reaches ten.
 */
package app.adsdk

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import toast.ToastUtil
import com.fentetix.common.ui.mine.AboutUsActivity
import com.fentetix.common.ui.setting.AhfwSettingActivity

class AboutUsClickListener(
    private val activity: AboutUsActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = activity
                val textToCopy = activity.binding.tvAppInfo.text.toString()
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", textToCopy)
                clipboard.setPrimaryClip(clip)
                ToastUtil.show("文本已复制")
                return
            }
            else -> {
                val activity = activity
                // Activity tap counter logic
                activity.tapTimer++
                // When reach 10 taps
                if (activity.tapTimer == 10) {
                    val bundle = Bundle()
                    val intent = Intent(activity, AhfwSettingActivity::class.java)
                    if (!bundle.isEmpty) {
                        intent.putExtras(bundle)
                    }
                    activity.startActivity(intent)
                }
            }
        }
    }
}
