/*
 * Handles four buttons on the category detail screen, chosen by an action code: close, toggle
 * selection mode, select or clear all, and delete the selection. Each branch works through the
 * activity's binding views and its adapter's selectionMode and selectedPositions, calling
 * notifyDataSetChanged after a change so rows redraw. Deleting opens a confirmation dialog whose
 * two buttons get their own listeners.
 */
package app.ui.listener

import android.app.AlertDialog
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.Toast
import app.callback.TaggedClickListener
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.CategoryDetailActivity

/**
 * 分类详情界面按钮点击监听器
 * 用途：处理分类详情界面的选择模式和删除操作
 */
class CategoryDetailClickListener(
    private val activity: CategoryDetailActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
                return
            }
            1 -> {
                // The mode flips on each tap; both directions empty the selection and reset the
                // select-all icon to unchecked, so entering or leaving starts with nothing
                // selected.
                val newLoaded = !activity.selectionMode
                activity.selectionMode = newLoaded
                if (newLoaded) {
                    // In selection mode the button reads "取消" and the bottom bar shows; on
                    // leaving, the text returns to "选择" and the bar is taken out of the layout
                    // with GONE.
                    activity.binding.selectButton.text = "取消"
                    activity.binding.bottomBar.visibility = View.VISIBLE
                    val adapter = activity.adapter
                    adapter.selectionMode = true
                    adapter.selectedPositions.clear()
                    adapter.notifyDataSetChanged()
                    activity.binding.selectAllCheckBox.setImageResource(R.drawable.ic_checkbox_unchecked)
                } else {
                    activity.binding.selectButton.text = "选择"
                    activity.binding.bottomBar.visibility = View.GONE
                    val adapter = activity.adapter
                    adapter.selectionMode = false
                    adapter.selectedPositions.clear()
                    adapter.notifyDataSetChanged()
                    activity.binding.selectAllCheckBox.setImageResource(R.drawable.ic_checkbox_unchecked)
                }
                return
            }
            2 -> {
                val adapter = activity.adapter
                val selectedPositions = adapter.selectedPositions
                if (adapter.isAllSelected()) {
                    selectedPositions.clear()
                } else {
                    // Every position but the headers (view type 1) is selected. When isAllSelected is
                    // already true, a tap clears the selection instead.
                    selectedPositions.clear()
                    val count = adapter.items.size
                    var index = 0
                    while (index < count) {
                        if (adapter.getItemViewType(index) != 1) {
                            selectedPositions.add(index)
                        }
                        index += 1
                    }
                }
                adapter.notifyDataSetChanged()
                // The listener, when set, receives the updated selection so other views can follow
                // it.
                val listener = adapter.selectionListener
                if (listener != null) {
                    listener.invoke(selectedPositions)
                }
                // The icon follows isAllSelected as checked again after the change, not the branch
                // that was taken.
                if (activity.adapter.isAllSelected()) {
                    activity.binding.selectAllCheckBox.setImageResource(R.drawable.ic_checkbox_checked)
                } else {
                    activity.binding.selectAllCheckBox.setImageResource(R.drawable.ic_checkbox_unchecked)
                }
                return
            }
            else -> {
                val adapter = activity.adapter
                // With nothing selected, a centered short toast asks the user to pick files, and
                // no dialog opens.
                if (adapter.selectedPositions.isEmpty()) {
                    Toast.makeText(
                        activity,
                        "请选择要删除的文件",
                        Toast.LENGTH_SHORT
                    ).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                    }.show()
                } else {
                    // With a null parent the layout's root layout params are not applied; the
                    // AlertDialog then hosts the view as its whole content.
                    val dialogView = activity.layoutInflater.inflate(R.layout.dialog_delete_confirm, null)
                    val dialog = AlertDialog.Builder(activity)
                        .setView(dialogView)
                        .create()

                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    // The confirm button gets TaggedClickListener with code 2, the activity and
                    // the dialog; the cancel button gets DialogDismissListener with the dialog and
                    // code 1.
                    dialogView.findViewById<Button>(R.id.confirmButton)
                        .setOnClickListener(
                            TaggedClickListener(2, activity, dialog)
                        )
                    dialogView.findViewById<Button>(R.id.cancelButton)
                        .setOnClickListener(
                            DialogDismissListener(dialog, 1)
                        )
                    dialog.show()
                    return
                }
                return
            }
        }
    }
}
