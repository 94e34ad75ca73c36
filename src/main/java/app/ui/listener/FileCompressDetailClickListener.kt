/*
 * Routes the compress-detail screen's buttons by action: back, five category filters, the compress
 * button, select-all and the path button. The compress branch first needs at least one selected
 * file and storage permission. It then builds a dialog and sets a default name and preview path.
 * The four format buttons share one Ref holder through CompressTypeClickListener. The confirm
 * button receives the name field, the activity and the created dialog. Without permission, the
 * branch only requests it and builds nothing.
 */
package app.ui.listener

import android.app.AlertDialog
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.adsdk.ActionClickListener
import app.adsdk.ActionClickListener2
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.FileCompressDetailActivity
import kotlin.jvm.internal.Ref

class FileCompressDetailClickListener(private val activity: FileCompressDetailActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            // Actions 1 to 5 each pass a fixed category label to the activity. Action 1 passes the
            // label meaning all.
            1 -> activity.selectCategory("全部")
            2 -> activity.selectCategory("微信")
            3 -> activity.selectCategory("QQ")
            4 -> activity.selectCategory("百度网盘")
            5 -> activity.selectCategory("钉钉")
            6 -> {
                // A missing adapter counts as zero selected, so the user gets the centred toast
                // instead of a dialog.
                val selectedCount = activity.fileAdapter?.selectedPositions?.size ?: 0
                if (selectedCount == 0) {
                    Toast.makeText(activity, "请选择压缩文件", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                        show()
                    }
                } else if (activity.hasStoragePermission()) {
                    val dialogBuilder = AlertDialog.Builder(activity)
                    val dialogView = activity.layoutInflater.inflate(R.layout.filecompress_popup_file_compress_fileinfo, null)
                    dialogBuilder.setView(dialogView)

                    val fileNameEditText = dialogView.findViewById<EditText>(R.id.item_filecompress_fileinfo_edittext)
                    val pathTextView = dialogView.findViewById<TextView>(R.id.item_filecompress_fileinfo_path)
                    val zipButton = dialogView.findViewById<Button>(R.id.item_filecompress_fileinfo_zipbutton)
                    val sevenZButton = dialogView.findViewById<Button>(R.id.item_filecompress_fileinfo_7zbutton)
                    val rarButton = dialogView.findViewById<Button>(R.id.item_filecompress_fileinfo_rarbutton)
                    val zipxButton = dialogView.findViewById<Button>(R.id.item_filecompress_fileinfo_zipxbutton)
                    val pathButton = dialogView.findViewById<TextView>(R.id.item_filecompress_fileinfo_pathbutton)
                    val cancelButton = dialogView.findViewById<Button>(R.id.item_filecompress_fileinfo_cancelbutton)
                    val okButton = dialogView.findViewById<Button>(R.id.item_filecompress_fileinfo_okbutton)

                    // The default name uses whole seconds, since integer division drops the
                    // milliseconds. For example, 1234567 ms gives JYSMM_1234.
                    val defaultFileName = "JYSMM_${System.currentTimeMillis() / 1000}"
                    fileNameEditText.setText(defaultFileName)

                    // The preview shows the app-specific Downloads directory. getExternalFilesDir
                    // can return null when external storage is unavailable, and then the label is
                    // blank.
                    val previewDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    pathTextView.text = previewDir?.absolutePath ?: ""

                    // The holder starts at ZIP and keeps it until a format button is clicked. All
                    // four format listeners write into this same holder.
                    val selectedCompressType = Ref.ObjectRef<String>()
                    selectedCompressType.element = "ZIP"
                    // Each listener gets its own button first, the other three after it, and the
                    // index that picks its format label.
                    zipButton.setOnClickListener(CompressTypeClickListener(selectedCompressType, activity, zipButton, sevenZButton, rarButton, zipxButton, 0))
                    sevenZButton.setOnClickListener(CompressTypeClickListener(selectedCompressType, activity, sevenZButton, zipButton, rarButton, zipxButton, 1))
                    rarButton.setOnClickListener(CompressTypeClickListener(selectedCompressType, activity, rarButton, zipButton, sevenZButton, zipxButton, 2))
                    zipxButton.setOnClickListener(CompressTypeClickListener(selectedCompressType, activity, zipxButton, zipButton, sevenZButton, rarButton, 3))
                    // The path button reuses this listener with action 8, which matches no
                    // numbered case and goes to the else branch.
                    pathButton.setOnClickListener(FileCompressDetailClickListener(activity,8))
                    // Both buttons act on the dialog that is shown (a dialog made by another
                    // create() call would not be the one on screen).
                    val dialog = dialogBuilder.create()
                    cancelButton.setOnClickListener(DialogDismissListener(dialog, 4))
                    okButton.setOnClickListener(ActionClickListener(3, fileNameEditText, activity, dialog))

                    dialog.show()
                } else {
                    // In this branch no dialog is built; only the permission request is made.
                    activity.requestStoragePermission()
                }
            }
            7 -> {
                // The activity's flag is flipped first. The adapter then applies it to every item,
                // and the icon and count are refreshed from the new state.
                activity.selectAllChecked = !activity.selectAllChecked
                activity.fileAdapter?.selectAll(activity.selectAllChecked)
                activity.updateSelectAllIcon()
                activity.updateSelectedCount()
            }
            else -> Toast.makeText(activity, "更改路径功能待实现", Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }
    }
}
