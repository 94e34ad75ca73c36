package listener

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.lanlavel.mfjys.ui.activity.DeviceSelectActivity
import com.lanlavel.mfjys.ui.activity.TransferActivity

/**
 * Buttons of the device match dialog on the device select screen: kind 0 (confirm) closes the
 * dialog and opens the transfer screen for the matched device, passing on the selected file
 * count; kind 1 (cancel) closes the dialog and leaves the device select screen.
 */
class DialogButtonListener(
    private val activity: DeviceSelectActivity,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        when (kind) {
            0 -> {
                val intent = Intent(activity, TransferActivity::class.java)
                intent.putExtra("deviceName", "接收设备")
                intent.putExtra("showQrCode", false)
                intent.putExtra("selectedCount", activity.intent.getIntExtra("selectedCount", 0))
                activity.startActivity(intent)
                activity.finish()
            }
            else -> activity.finish()
        }
    }
}
