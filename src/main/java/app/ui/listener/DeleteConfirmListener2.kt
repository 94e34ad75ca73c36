/*
 * Deletes the chosen record files when a delete dialog is confirmed, then updates the owning
 * screen. Action 0 expects a CompressRecordActivity with CompressFileInfo items, any other action
 * an ExtractRecordActivity with ExtractFileInfo items; a mismatch throws ClassCastException at the
 * casts.
 */
package app.ui.listener

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lanlavel.mfjys.ui.activity.CompressRecordActivity
import com.lanlavel.mfjys.ui.activity.ExtractRecordActivity

class DeleteConfirmListener2(
    private val items: ArrayList<Any>,
    private val activity: AppCompatActivity,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                val compressActivity = activity as CompressRecordActivity
                val recordsList = compressActivity.records

                val failed = ArrayList<Any>()
                for (item in items) {
                    val file = (item as CompressFileInfo).file
                    // A file counts as failed only when delete returns false and it still exists,
                    // so one already gone is treated as deleted and its record removed.
                    if (!file.delete() && file.exists()) failed.add(item)
                }

                // Records are matched by equality against items and failed ones stay listed, so
                // one surviving file is enough for 删除失败 to be shown.
                recordsList.removeAll { it in items && it !in failed }
                compressActivity.compressRecordAdapter.notifyDataSetChanged()
                compressActivity.clearSelection()

                if (recordsList.isEmpty()) {
                    compressActivity.emptyState.visibility = View.VISIBLE
                    compressActivity.compressRecordList.visibility = View.GONE
                }
                if (failed.isEmpty()) {
                    compressActivity.showMessage("删除成功")
                } else {
                    compressActivity.showMessage("删除失败")
                }
            }
            else -> {
                val extractActivity = activity as ExtractRecordActivity
                val recordsList = extractActivity.recordList

                // Delete results are ignored here, so every record is removed and the toast counts
                // all items, e.g. 3 selected shows 已删除 3 条记录.
                for (item in items) {
                    (item as ExtractFileInfo).file.delete()
                }

                recordsList.removeAll { it in items }
                extractActivity.extractRecordAdapter.notifyDataSetChanged()
                extractActivity.exitSelectMode()

                if (recordsList.isEmpty()) {
                    extractActivity.emptyState.visibility = View.VISIBLE
                    extractActivity.extractRecordList.visibility = View.GONE
                    extractActivity.selectButton.visibility = View.GONE
                }
                Toast.makeText(extractActivity, "已删除 ${items.size} 条记录", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
