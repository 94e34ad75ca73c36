/*
 * Maps an action code, fixed at construction, to one operation on AudioCompressDetailActivity when
 * the view is clicked: category filters, a folder picker, closing, starting compression or
 * toggling select-all. All state it reads or changes lives in the activity and its audioAdapter.
 */
package app.ui.listener

import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.lanlavel.mfjys.ui.activity.AudioCompressDetailActivity

class AudioCompressClickListener(
    private val activity: AudioCompressDetailActivity,
    private val action: Int
):View.OnClickListener{
    override fun onClick(v: View) {
        when(action){
            0 ->activity.selectCategory("大千主题壁纸")
            1 ->{
                val intent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    } else {
                        Intent(Intent.ACTION_GET_CONTENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                        }
                    }
                activity.startActivityForResult(intent, 1001)
            }
            2 ->activity.finish()
            3 ->{
                // A missing adapter or selection counts as zero selected, which shows the prompt
                // toast instead of failing.
                val size = activity.audioAdapter?.selectedPositions?.size ?: 0
                if (size == 0){
                    val toast = Toast.makeText(activity, "请选择压缩文件", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }else{
                    if (activity.hasStoragePermission()){
                        activity.showCompressDialog()
                    }else{
                        // Without permission the dialog call is stored in pendingAction before
                        // asking, so the activity can run it later; the image and video listeners
                        // store nothing.
                        activity.pendingAction = { activity.showCompressDialog() }
                        activity.requestStoragePermission()
                    }
                }
            }
            4 ->{
                // The flag flips first and the set is rebuilt from it: with three uris and the
                // flag now true, selection becomes {0, 1, 2}; otherwise it stays empty.
                activity.allSelected = !activity.allSelected
                val adapter = activity.audioAdapter
                adapter?.let {
                    val selected = it.selectedPositions
                    selected.clear()
                    if (activity.allSelected) {
                        for (i in it.uris.indices) selected.add(i)
                    }
                    it.notifyDataSetChanged()
                    it.selectionHandler?.invoke()
                }
                activity.updateSelectAllIcon()
                activity.updateSelectedCount()
            }
            5 ->activity.selectCategory("全部")
            6 ->activity.selectCategory("微信")
            7 ->activity.selectCategory("QQ")
            8 ->activity.selectCategory("百度网盘")
            else ->activity.selectCategory("钉钉")
        }
    }
}
