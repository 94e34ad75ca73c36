/*
 * A function-typed callback for RecyclerBinActivity whose argument type depends on the action
 * code. Action 0 expects a DeletedFileItem for permanent deletion; every other code expects an Int
 * selection count.
 */
package app.ui.listener

import android.widget.Toast
import app.data.entity.DeletedFileItem
import com.lanlavel.mfjys.ui.activity.RecyclerBinActivity
import java.io.File

class RecyclerBinCallback(
    private val activity: RecyclerBinActivity,
    private val action: Int
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(action){
            0 ->{
                val item = p1 as DeletedFileItem
                // 执行永久删除逻辑
                item.path?.let { File(it).delete() }
                val dbHelper = activity.recycleBinHelper
                val id = item.id
                val db = dbHelper.writableDatabase
                // The row is removed by id after the file. A null path skips only the file step,
                // and a failed File.delete is ignored.
                db.delete("deleted_files", "id = ?", arrayOf(id.toString()))
                db.close()

                activity.loadFiles(activity.category) // 刷新列表

                Toast.makeText(activity, "文件已永久删除", Toast.LENGTH_SHORT).show()
            }
            1 ->{
                val selectedCount = p1 as Int
                 val adapter = activity.adapter ?: return
                // With an empty list, 0 equals 0, so this sets allSelected to true; the branch
                // below also requires a non-empty list.
                activity.allSelected = adapter.selectedPositions.size == activity.deletedFiles.size
                activity.updateSelectedCount()
            }
            else ->{
                val count = p1 as Int
                activity.allSelected = count == activity.deletedFiles.size && activity.deletedFiles.isNotEmpty()
                activity.updateSelectedCount()
            }
        }
    }
}
