/*
 * Routes clicks on RecyclerBinActivity controls by an action code: close, toggle select-all,
 * confirm restoring the selection, or filter by one of four categories. Any code above 5 chooses
 * the last category.
 */
package app.ui.listener

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.adsdk.ActionClickListener
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.RecyclerBinActivity

class RecyclerBinClickListener(
    private val activity: RecyclerBinActivity,
    private val action: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        when(action){
            0 -> activity.finish()
            1 ->{
                activity.allSelected = !activity.allSelected

                // Without an adapter this returns early, before the count refresh.
                val adapter = activity.adapter ?: return
                val selected = adapter.selectedPositions
                selected.clear()
                if (activity.allSelected) {
                    // Rebuilds the set from the new flag, so five deleted files give {0, 1, 2, 3,
                    // 4}; selectionListener then receives the new size.
                    for (i in adapter.deletedFiles.indices) selected.add(i)
                }
                adapter.notifyDataSetChanged()
                adapter.selectionListener?.invoke(selected.size)
                activity.updateSelectedCount()
            }
            2 ->{
                val adapter = activity.adapter ?: return
                val selectedPositions = adapter.selectedPositions
                // An empty selection shows a prompt toast and no dialog.
                if (selectedPositions.isEmpty()) {
                    Toast.makeText(activity, "请选择需恢复的文件", Toast.LENGTH_SHORT).show()
                } else {

                    val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_message, null)
                    val dialog = AlertDialog.Builder(activity)
                        .setView(dialogView)
                        .create()

                    dialogView.findViewById<View>(R.id.btnCancel).setOnClickListener(DialogDismissListener(dialog,7))


                    // Confirm receives the adapter's selectedPositions set itself, along with the
                    // dialog and the activity. Cancel uses DialogDismissListener with code 7.
                    dialogView.findViewById<View>(R.id.btnConfirm).setOnClickListener(ActionClickListener(6,dialog,activity,selectedPositions))

                    dialog.show()
                }
            }
            3 ->activity.selectCategory("图片")
            4 ->activity.selectCategory("视频")
            5 ->activity.selectCategory("音频")
            else ->activity.selectCategory("文档")
        }
    }
}
