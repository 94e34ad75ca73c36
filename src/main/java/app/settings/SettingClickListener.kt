/*
 * Handles clicks on the settings screen by action code. Code 0 copies the request URL shown in
 * tvRequestUrl to the clipboard, and any other code opens a dialog for editing the base URL. The
 * dialog is prefilled with DeviceInfo.getBaseUrl, its confirm button hands the EditText and
 * activity to BaseUrlConfirmListener, and its cancel button uses DialogCloseListener. Code 1
 * passes mode 1 to both listeners while every other code passes 0, and otherwise the two dialog
 * branches are the same.
 */
package app.settings

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import toast.ToastUtil
import device.DeviceInfo
import app.text.StringUtils
import com.fentetix.common.databinding.ActivityAhfwSettingBinding
import com.fentetix.common.ui.setting.AhfwSettingActivity

class SettingClickListener(
    @JvmField val activity: AhfwSettingActivity,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // A null text becomes an empty string through orEmpty, so the blank check below
                // covers a missing value as well.
                val url = (activity.binding as ActivityAhfwSettingBinding).tvRequestUrl.text?.toString().orEmpty()
                if (StringUtils.isBlank(url)) {
                    ToastUtil.show("URL为空")
                    return
                }
                // The "request_url" label is the description stored with the copied text, not part
                // of the text itself.
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("request_url", url))
                ToastUtil.show("已复制")
            }

            1 -> {
                val builder = AlertDialog.Builder(activity)
                val inflate = activity.getLayoutInflater()
                // Inflated with a null parent, so the view is attached only when setView puts it
                // into the dialog.
                val view = inflate.inflate(2131427417, null)
                val editText = view.findViewById<EditText>(2131231053)
                val baseUrl = DeviceInfo.getBaseUrl(activity)
                editText.setText(baseUrl)
                builder.setView(view)
                    .setTitle("请输入内容")
                    .setPositiveButton("确认", BaseUrlConfirmListener(editText, activity, 1))
                    .setNegativeButton("取消", DialogCloseListener(1))
                val create = builder.create()
                create.show()
            }

            else -> {
                val builder = AlertDialog.Builder(activity)
                val inflate = activity.getLayoutInflater()
                val view = inflate.inflate(2131427417, null)
                val editText = view.findViewById<EditText>(2131231053)
                val baseUrl = DeviceInfo.getBaseUrl(activity)
                editText.setText(baseUrl)
                builder.setView(view)
                    .setTitle("请输入内容")
                    .setPositiveButton("确认", BaseUrlConfirmListener(editText, activity, 0))
                    .setNegativeButton("取消", DialogCloseListener(0))
                val create = builder.create()
                create.show()
            }
        }
    }
}
