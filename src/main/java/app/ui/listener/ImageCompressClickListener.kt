/*
 * Handles clicks on ImageCompressDetailActivity controls, choosing the operation by an action code
 * fixed at construction. Codes 0–3, 8 and any code above 8 pick a category; 4 opens a folder
 * picker; 5 closes; 7 toggles select-all through the adapter. Code 6 builds the compression
 * dialog: it fills a default file name and save path, wires the format and path buttons, hands the
 * path label to the activity and delegates Start to ActionClickListener.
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
import android.widget.Toast
import app.adsdk.ActionClickListener
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.ImageCompressDetailActivity

class ImageCompressClickListener(
    private val activity: ImageCompressDetailActivity,
    private  val action: Int
    ):View.OnClickListener{
        override fun onClick(v: View) {
            when(action){
                0 ->activity.selectCategory("QQ")
                1 ->activity.selectCategory("百度网盘")
                2 ->activity.selectCategory("钉钉")
                3 ->activity.selectCategory("大千主题壁纸")
                4 ->{
                    // Document-tree picker from Android 10 on, otherwise an openable-content
                    // picker; the result comes back to the activity under request code 1001.
                    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    } else {
                        Intent(Intent.ACTION_GET_CONTENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                        }
                    }
                    activity.startActivityForResult(intent, 1001)
                }
                5 ->activity.finish()
                6 ->{
                    // A null adapter and a null selection both count as zero, so the toast is
                    // shown.
                    if ((activity.imageAdapter?.selectedPositions?.size ?: 0) == 0){
                        Toast.makeText(activity, "请选择压缩文件", Toast.LENGTH_SHORT).show()
                    }else{
                        if (activity.hasStoragePermission()){
                            // The dialog is only built once permission is granted; otherwise only
                            // the permission request runs.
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

                            // The default name is JYSMM_ plus whole seconds since the epoch:
                            // 12345678 ms gives JYSMM_12345.
                            editFileName.setText("JYSMM_" + System.currentTimeMillis() / 1000)
                            // This is the app-specific Downloads folder; if getExternalFilesDir
                            // returns null, the label shows no path.
                            val defaultPath = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath ?: ""
                            textSelectedPath.text = defaultPath

                            // A local var captured by the four format lambdas; each click
                            // overwrites it and passes its own button first to highlightFormat,
                            // with the other three after it.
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
                                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                                } else {
                                    Intent(Intent.ACTION_GET_CONTENT).apply {
                                        addCategory(Intent.CATEGORY_OPENABLE)
                                    }
                                }
                                // Uses the same request code, 1001, as action 4.
                                activity.startActivityForResult(intent, 1001)
                            }

                            // Created before the Cancel and Start listeners are set, because both
                            // need the dialog instance.
                            val dialog = builder.create()
                            btnCancel.setOnClickListener { dialog.dismiss() }
                            btnStart.setOnClickListener(
                                ActionClickListener(5, editFileName, activity,dialog))
                            // The activity keeps a reference to this dialog's path label; each new
                            // dialog replaces it.
                            activity.pathText=textSelectedPath
                            dialog.show()
                        }else{
                            activity.requestStoragePermission()
                        }
                    }
                }
                7 ->{
                    activity.allSelected = !activity.allSelected

                    // The flag flips first; selectAll then applies the new value to the adapter
                    // before the icon and the count refresh.
                    activity.imageAdapter?.selectAll(activity.allSelected)
                    activity.updateSelectAllIcon()
                    activity.updateSelectedCount()
                }
                8 ->  activity.selectCategory("全部")


                else ->  activity.selectCategory("微信")
            }
        }
    }
