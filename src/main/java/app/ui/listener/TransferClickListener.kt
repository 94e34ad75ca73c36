/*
 * Handles clicks on TransferActivity controls by an action code: codes 0, 3 and any code above 3
 * close the screen, 1 starts the transfer, and 2 opens a confirmation dialog.
 */
package app.ui.listener

import android.app.AlertDialog
import android.view.View
import android.view.WindowManager
import android.widget.Button
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.TransferActivity
import app.callback.TaggedClickListener

class TransferClickListener(
    private val activity: TransferActivity,
    private val action: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        when(action){
            0 ->{
                activity.finish()
            }
            1 ->{
                // Switches from the QR view to the progress view and swaps Next for Cancel before
                // scheduleTransfer runs.
                activity.binding.transferStatus.text="传输中"
                activity.binding.qrCodeContainer.visibility = View.GONE
                activity.binding.progressContainer.visibility = View.VISIBLE
                activity.binding.nextButton.visibility = View.GONE
                activity.binding.cancelButton.visibility = View.VISIBLE
                activity.scheduleTransfer()
            }
            2 ->{
                val dialogView = activity.layoutInflater.inflate(R.layout.dialog_transfer_message, null)
                // The dialog is not cancelable, so back presses and outside taps do not dismiss
                // it; only its buttons can.
                val dialog = AlertDialog.Builder(activity)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create()

                // 绑定确认按钮（R.id.btnConfirm）
                val btnSave = dialogView.findViewById<Button>(R.id.btnConfirm)
                // Confirm is delegated to TaggedClickListener with code 4, together with the
                // activity and the dialog.
                btnSave.setOnClickListener(TaggedClickListener(4,activity,dialog))

                // 绑定“取消”按钮（R.id.btnCancel）
                val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
                // Cancel goes to DialogDismissListener with code 8.
                btnCancel.setOnClickListener(DialogDismissListener(dialog,8))

                dialog.show()

                // 设置弹窗宽度为屏幕的 80%
                val window = dialog.window
                val displayMetrics = activity.resources.displayMetrics
                // A 1080 px wide screen gives 864 px. setLayout runs after show(), so the shown
                // window takes this width, while its height wraps the content.
                val width = (displayMetrics.widthPixels * 0.8).toInt()
                window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            3 ->{
                activity.finish()
            }
            else ->{
                activity.finish()
            }
        }
    }
}
