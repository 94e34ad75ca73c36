/*
 * Handles the record screen's buttons by the action number given at construction: 0 closes the
 * screen, 1 toggles selection mode, 2 selects every record and any other number asks to delete the
 * selected ones. Every branch except closing returns without effect when compressRecordAdapter is
 * null; selection lives in the adapter's selectedPositions, and deletion goes to
 * DeleteConfirmListener2 with action 0.
 */
package app.ui.listener

import android.app.AlertDialog
import android.view.View
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.CompressRecordActivity

/**
 * 压缩记录页面点击监听器
 *
 * @param activity 压缩记录 Activity 实例
 * @param action 操作类型：0=返回, 1=选择/取消, 2=全选, 其他=删除
 */
class CompressRecordClickListener(
    private val activity: CompressRecordActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                val adp = activity.compressRecordAdapter ?: return
                if (adp.selectionMode) {
                    activity.clearSelection()
                } else {
                    // Entering selection mode starts from an empty set and an unchecked icon, and
                    // since selectionMode is now true the next tap takes the clearSelection path.
                    adp.selectionMode = true
                    adp.selectedPositions.clear()
                    adp.notifyDataSetChanged()
                    activity.selectButton.setText("取消")
                    activity.bottomBar.visibility = View.VISIBLE
                    activity.selectAllCheckBox.setImageResource(R.drawable.ic_checkbox_unchecked)
                }
            }
            2 -> {
                val adp = activity.compressRecordAdapter ?: return
                val selected = adp.selectedPositions
                selected.clear()
                // Clearing first means that outside selection mode this only empties the set;
                // inside it, three files give positions 0, 1 and 2, matching the size check below.
                if (adp.selectionMode) repeat(adp.files.size) { selected.add(it) }
                adp.notifyDataSetChanged()
                activity.selectAllCheckBox.setImageResource(
                    if (adp.selectionMode && adp.selectedPositions.size == adp.files.size)
                        R.drawable.ic_checkbox_checked
                    else
                        R.drawable.ic_checkbox_unchecked
                )
            }
            else -> {
                val adp = activity.compressRecordAdapter ?: return
                // Positions become file records before the dialog opens, typed as Any to match
                // DeleteConfirmListener2's list.
                val filesToDelete = ArrayList<Any>(adp.selectedPositions.map { adp.files[it] })
                if (filesToDelete.isEmpty()) {
                    activity.showMessage("请选择要删除的文件")
                } else {
                    AlertDialog.Builder(activity)
                        .setTitle("删除")
                        .setMessage("删除后将无法找回，确认删除吗？")
                        .setPositiveButton("确认", DeleteConfirmListener2(filesToDelete, activity, 0))
                        .setNegativeButton("取消", null)
                        .show()
                }
            }
        }
    }
}
