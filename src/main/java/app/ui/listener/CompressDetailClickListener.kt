/*
 * Turns one click into an action on CompressDetailActivity, chosen by the action number fixed when
 * the listener is built, so each button gets its own instance. Action 0 opens a system picker, 1
 * closes the screen, 2 to 6 set a category label, 7 checks the selection and storage permission
 * before showing the compress options dialog, and any other number flips the select-all flag. All
 * selection and type state lives on the activity, which every branch reads and writes directly.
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
import com.lanlavel.mfjys.ui.activity.CompressDetailActivity

/**
 * CompressDetailActivity 点击事件监听器
 *
 * action 含义：
 * 0 - 选择保存位置
 * 1 - 返回按钮
 * 2 - 分类-全部
 * 3 - 分类-微信
 * 4 - 分类-QQ
 * 5 - 分类-百度网盘
 * 6 - 分类-钉钉
 * 7 - 压缩
 * 其他 - 全选/取消全选
 */
class CompressDetailClickListener(
    private val activity: CompressDetailActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // From Android 5.0 a whole folder is picked through the document tree. Older
                // versions fall back to a content picker limited to openable items.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                } else {
                    Intent(Intent.ACTION_GET_CONTENT).apply { type = "*/*"; addCategory(Intent.CATEGORY_OPENABLE) }
                }
                // The picker's result comes back through the activity's onActivityResult with
                // request code 1001, which is how it is told apart from other requests.
                activity.startActivityForResult(intent, 1001)
            }

            1 -> {
                activity.finish()
            }

            2 -> {
                activity.setCategory("全部")
            }

            3 -> {
                activity.setCategory("微信")
            }

            4 -> {
                activity.setCategory("QQ")
            }

            5 -> {
                activity.setCategory("百度网盘")
            }

            6 -> {
                activity.setCategory("钉钉")
            }

            7 -> {
                // Counts the adapter of the shown type, as DispatchTask(10) reads it; counting only
                // the image grid refused the files and audio picked on the other tabs.
                val selectedCount = when (activity.currentType) {
                    "文件", "音频" -> activity.fileAdapter.selectedPositions.size
                    else -> activity.imageAdapter.selectedPositions.size
                }
                // An empty selection is rejected before the permission check, so the user is not
                // sent to grant storage access when there is nothing to compress; without
                // permission the dialog is skipped and requestManageStorage runs instead.
                if (selectedCount == 0) {
                    Toast.makeText(activity, "请选择压缩文件", Toast.LENGTH_SHORT).show()
                } else if (activity.hasStoragePermission()) {
                    val dialog = AlertDialog.Builder(activity)
                    val dialogView = activity.layoutInflater.inflate(R.layout.dialog_compress_options, null)
                    dialog.setView(dialogView)
                    val etFileName: EditText = dialogView.findViewById(R.id.etFileName)
                    val tvPath: TextView = dialogView.findViewById(R.id.tvPath)
                    val btnZip: Button = dialogView.findViewById(R.id.btnZip)
                    val btn7z: Button = dialogView.findViewById(R.id.btn7z)
                    val btnRar: Button = dialogView.findViewById(R.id.btnRar)
                    val btnZipx: Button = dialogView.findViewById(R.id.btnZipx)
                    val btnSelectPath: TextView = dialogView.findViewById(R.id.btnSelectPath)
                    val btnCancel: Button = dialogView.findViewById(R.id.btnCancel)
                    val btnConfirm: Button = dialogView.findViewById(R.id.btnConfirm)
                    // The default archive name uses epoch seconds: 1700000000123 ms divided by
                    // 1000 gives JYSMM_1700000000, so two dialogs opened within the same second
                    // suggest the same name.
                    val timestamp = System.currentTimeMillis() / 1000
                    etFileName.setText("JYSMM_$timestamp")
                    // getExternalFilesDir returns null when shared storage is unavailable, in
                    // which case the path view is left blank.
                    val defaultSaveDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    val defaultPath = defaultSaveDir?.absolutePath ?: ""
                    tvPath.text = defaultPath
                    // ZIP is the default; each format button overwrites this captured local and
                    // passes its own button first to highlightCategory, followed by the other
                    // three.
                    var selectedType = "ZIP"
                    btnZip.setOnClickListener { selectedType = "ZIP"; CompressDetailActivity.highlightCategory(btnZip, btn7z, btnRar, btnZipx) }
                    btn7z.setOnClickListener { selectedType = "7Z"; CompressDetailActivity.highlightCategory(btn7z, btnZip, btnRar, btnZipx) }
                    btnRar.setOnClickListener { selectedType = "RAR"; CompressDetailActivity.highlightCategory(btnRar, btnZip, btn7z, btnZipx) }
                    btnZipx.setOnClickListener { selectedType = "ZIPX"; CompressDetailActivity.highlightCategory(btnZipx, btnZip, btn7z, btnRar) }
                    // The path button reuses this class with action 0, so the same picker opens
                    // while the dialog stays on screen.
                    btnSelectPath.setOnClickListener(CompressDetailClickListener(activity, 0))
                    // Keeps the dialog's path view on the activity, so the activity can reach it
                    // after this method returns.
                    activity.pathText = tvPath
                    val alertDialog = dialog.create()
                    alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    // The cancel and confirm listeners are attached after create() because both
                    // take the AlertDialog, which the Builder only produces there.
                    btnCancel.setOnClickListener(DialogDismissListener(alertDialog, 2))
                    btnConfirm.setOnClickListener(ActionClickListener(2, etFileName, activity, alertDialog))
                    alertDialog.show()
                } else {
                    activity.requestManageStorage()
                }
            }

            else -> {
                // The flag is flipped before it is applied, so starting from false the first tap
                // selects all and the second clears.
                activity.selectAll = !activity.selectAll
                println("toggleSelectAll: isSelectAll=${activity.selectAll}, currentType=${activity.currentType}")
                // Image and video use imageAdapter, file and audio use fileAdapter, and any other
                // type only refreshes; a null adapter is skipped but the icon and list still
                // refresh.
                when (activity.currentType) {
                    "图片", "视频" -> {
                        activity.imageAdapter?.let {
                            it.selectAll(activity.selectAll)
                            println("toggleSelectAll: selectedCount=${it.selectedPositions.size}")
                        }
                        activity.updateSelectAllIcon()
                        activity.refreshList()
                    }
                    "文件", "音频" -> {
                        activity.fileAdapter?.let {
                            it.selectAll(activity.selectAll)
                            println("toggleSelectAll: selectedCount=${it.selectedPositions.size}")
                        }
                        activity.updateSelectAllIcon()
                        activity.refreshList()
                    }
                    else -> {
                        activity.updateSelectAllIcon()
                        activity.refreshList()
                    }
                }
            }
        }
    }
}
