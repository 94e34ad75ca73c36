/*
 * Handles the toolbar buttons of the extract-record screen: action picks back, select-mode toggle,
 * select-all or delete-selected. Select mode is spread over several places. The activity holds
 * selectMode and selectAllChecked, and the adapter holds selectionMode and selectedPositions. Each
 * branch keeps these and the checkbox icon in step before redrawing the list. Deleting happens
 * only after a confirm dialog. It removes the chosen entries from adapter.files, then refreshes
 * the title count and the empty state.
 */
package app.ui.listener

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.ExtractRecordActivity

class ExtractRecordClickListener(private val activity: ExtractRecordActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> { // 选择
                if (activity.selectMode) {
                    activity.exitSelectMode()
                } else {
                    // Entering select mode always starts with nothing selected and select-all off.
                    // This stops a selection from an earlier session carrying over.
                    activity.selectMode = true
                    activity.selectButton.text = "取消"
                    activity.bottomBar.visibility = View.VISIBLE
                    activity.selectAllChecked = false
                    activity.selectAllCheckbox.setImageResource(R.drawable.ic_checkbox)
                    activity.extractRecordAdapter?.let {
                        it.selectionMode = true
                        it.selectedPositions.clear()
                        it.notifyDataSetChanged()
                    }
                }
            }
            2 -> { // 全选
                val adapter = activity.extractRecordAdapter ?: return
                // Select-all does nothing outside select mode, or when the adapter is missing.
                if (!activity.selectMode) return
                activity.selectAllChecked = !activity.selectAllChecked
                // Clearing first means each toggle rebuilds the selection from scratch. Switching
                // on refills every index, and switching off leaves it empty. For example, with 3
                // files the set holds 0, 1 and 2, or nothing.
                adapter.selectedPositions.clear()
                if (adapter.selectionMode && activity.selectAllChecked) {
                    for (i in adapter.files.indices) adapter.selectedPositions.add(i)
                }
                adapter.notifyDataSetChanged()
                activity.selectAllCheckbox.setImageResource(
                    if (activity.selectAllChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox
                )
            }
            else -> { // 删除选中
                val adapter = activity.extractRecordAdapter ?: return
                // Positions are turned into records before the dialog opens. The later removal
                // then works by value, not by index, so it is unaffected by indices shifting as
                // items go.
                val selected = adapter.selectedPositions.map { adapter.files[it] }
                if (selected.isEmpty()) {
                    Toast.makeText(activity, "请先选择要删除的记录", Toast.LENGTH_SHORT).show()
                    return
                }
                AlertDialog.Builder(activity)
                    .setTitle("删除记录")
                    .setMessage("确定删除选中的 ${selected.size} 条解压记录吗？文件本身不会被删除。")
                    .setPositiveButton("删除") { _, _ ->
                        adapter.files.removeAll(selected.toSet())
                        // Old positions are dropped after removal because they no longer match the
                        // shortened list.
                        adapter.selectedPositions.clear()
                        adapter.notifyDataSetChanged()
                        // The title shows the remaining count. When that reaches zero, the list is
                        // hidden and the empty state is shown instead.
                        activity.title.text = "解压记录（${adapter.files.size}）"
                        if (adapter.files.isEmpty()) {
                            activity.extractRecordList.visibility = View.GONE
                            activity.emptyState.visibility = View.VISIBLE
                        }
                        // Select mode is left after every confirmed delete. Cancelling the dialog
                        // keeps the selection as it was.
                        activity.exitSelectMode()
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }
        }
    }
}
