/*
 * Handles the file-send screen's buttons by action: back, four media category filters, a
 * select-all toggle, and send. Selection lives in the adapter's selectedFiles, and it is compared
 * against files to choose the toggle branch and the checkbox icon. Sending passes only the number
 * of selected files to the device-select screen, not the files themselves.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.DeviceSelectActivity
import com.lanlavel.mfjys.ui.activity.FileSendActivity

class FileSendClickListener(private val activity: FileSendActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.selectCategory("图片")
            2 -> activity.selectCategory("视频")
            3 -> activity.selectCategory("音频")
            4 -> activity.selectCategory("文档")
            5 -> {
                val container = activity.fileSendAdapter
                val files = container.files
                val selected = container.selectedFiles
                // If the selection is as large as the file list, it is cleared; otherwise every
                // file is added. For example, 2 of 5 selected triggers the add, and 5 of 5 clears
                // it.
                if (selected.size == files.size) selected.clear()
                else selected.addAll(files)
                container.notifyDataSetChanged()
                // The icon is recomputed from both sizes after the change, not taken from which
                // branch ran.
                if (container.selectedFiles.size == container.files.size) activity.binding.selectAllCheckBox.setImageResource(R.drawable.ic_checkbox_checked)
                else activity.binding.selectAllCheckBox.setImageResource(R.drawable.ic_checkbox)
                activity.updateSendCount()
            }
            else -> {
                val container = activity.fileSendAdapter
                // This copy freezes the selection at click time, so the empty check and the count
                // use the same snapshot.
                val files = container.selectedFiles.toList()
                if (files.isEmpty()) {
                    Toast.makeText(activity, "请选择要发送的文件", Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent(activity, DeviceSelectActivity::class.java).apply {
                        // Only the count travels in the intent, under the key selectedCount.
                        putExtra("selectedCount", files.size)
                    }
                    activity.startActivity(intent)
                }
            }
        }
    }
}
