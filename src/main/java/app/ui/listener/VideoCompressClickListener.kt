/*
 * Handles clicks on VideoCompressDetailActivity controls by an action code fixed at construction:
 * 0 closes, 3 opens a folder picker, 4 starts compression, 5 toggles select-all, and the rest pick
 * categories, with any code above 8 taking the last one. Unlike the image listener, it reports an
 * empty selection through showMessage, checks permission with checkStoragePermission and sets the
 * select-all icon itself. The compression dialog mirrors the image one but delegates Start with
 * code 7.
 */
package app.ui.listener

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.adsdk.ActionClickListener
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.VideoCompressDetailActivity

class VideoCompressClickListener(
    private val activity: VideoCompressDetailActivity,
    private val action: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        when(action){
            0 ->activity.finish()
            1 ->activity.selectCategory("钉钉")
            2 ->activity.selectCategory("大千主题壁纸")
            3 ->{
                // Document-tree picker from Android 10 on, openable-content picker before that;
                // the result returns under request code 1001.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                } else {
                    Intent(Intent.ACTION_GET_CONTENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                    }
                }
                activity.startActivityForResult(intent, 1001)
            }
            4 ->{
                val adapter=activity.videoAdapter
                // A missing adapter and an empty selection both count as zero.
                if ((adapter?.selectedPositions?.size ?: 0) == 0){
                    activity.showMessage("请选择压缩文件",false)
                }else{
                    // Without permission only requestStoragePermission runs; no pending step is
                    // stored.
                    if (activity.checkStoragePermission()){
                        val builder = AlertDialog.Builder(activity)
                        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_compression, null)
                        builder.setView(dialogView)

                        val editFileName = dialogView.findViewById<EditText>(R.id.edit_file_name)
                        val textSelectedPath = dialogView.findViewById<TextView>(R.id.text_selected_path)
                        val btnZip = dialogView.findViewById<Button>(R.id.btn_zip)
                        val btn7z = dialogView.findViewById<Button>(R.id.btn_7z)
                        val btnRar = dialogView.findViewById<Button>(R.id.btn_rar)
                        val btnZipx = dialogView.findViewById<Button>(R.id.btn_zipx)
                        val btnSelectPath = dialogView.findViewById<TextView>(R.id.btn_select_path)
                        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
                        val btnStart = dialogView.findViewById<Button>(R.id.btn_start)

                        // The name is JYSMM_ plus epoch seconds, so 98765432 ms becomes
                        // JYSMM_98765.
                        editFileName.setText("JYSMM_" + System.currentTimeMillis() / 1000)
                        // Defaults to the app's own Downloads directory; a null from
                        // getExternalFilesDir leaves the label without a path.
                        val defaultPath = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath ?: ""
                        textSelectedPath.text = defaultPath

                        // Shared by the four format lambdas below. The last format tapped wins,
                        // and the tapped button is passed first to highlightFormat.
                        var selectedFormat = "ZIP"

                        // 格式选择
                        btnZip.setOnClickListener {
                            selectedFormat = "ZIP"
                            activity.highlightFormat(btnZip, btn7z, btnRar, btnZipx)
                        }
                        btn7z.setOnClickListener {
                            selectedFormat = "7Z"
                            activity.highlightFormat(btn7z, btnZip, btnRar, btnZipx)
                        }
                        btnRar.setOnClickListener {
                            selectedFormat = "RAR"
                            activity.highlightFormat(btnRar, btnZip, btn7z, btnZipx)
                        }
                        btnZipx.setOnClickListener {
                            selectedFormat = "ZIPX"
                            activity.highlightFormat(btnZipx, btnZip, btn7z, btnRar)
                        }

                        // 选择保存路径按钮
                        btnSelectPath.setOnClickListener {
                            // Uses the same picker and request code as action 3.
                            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                            } else {
                                Intent(Intent.ACTION_GET_CONTENT).apply {
                                    addCategory(Intent.CATEGORY_OPENABLE)
                                }
                            }
                            activity.startActivityForResult(intent, 1001)
                        }

                        // Built before the Cancel and Start listeners are set, since both capture
                        // it.
                        val dialog = builder.create()
                        btnCancel.setOnClickListener { dialog.dismiss() }
                        // Start passes the name field, activity and dialog to ActionClickListener
                        // with code 7; the image listener uses code 5.
                        btnStart.setOnClickListener(
                            ActionClickListener(7, editFileName, activity,dialog))
                        // Set before show(), so the activity holds this dialog's path label; a
                        // later dialog overwrites it.
                        activity.pathText=textSelectedPath
                        dialog.show()
                    }else{
                        activity.requestStoragePermission()
                    }
                }
            }
            5 ->{
                // The flag flips before the set is refilled: four uris and a flag that is now true
                // give {0, 1, 2, 3}.
                activity.allSelected = !activity.allSelected
                val adapter = activity.videoAdapter
                adapter?.let {
                    val selected = it.selectedPositions
                    selected.clear()
                    if (activity.allSelected) for (i in it.uris.indices) selected.add(i)
                    // Rows redraw first, then the adapter's listener, if any, is invoked.
                    it.notifyDataSetChanged()
                    it.listener?.invoke()
                }

                // ic_dialog marks the all-selected state and ic_circle the opposite.
                activity.selectAllCheckBox.setImageResource(
                    if (activity.allSelected) R.drawable.ic_dialog else R.drawable.ic_circle)

                activity.updateSelectedCount()
            }
            6 ->activity.selectCategory("全部")
            7 ->activity.selectCategory("微信")
            8 ->activity.selectCategory("QQ")
            else ->activity.selectCategory("百度网盘")
        }
    }
}
