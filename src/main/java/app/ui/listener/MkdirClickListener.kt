/*
 * Closes the dialog, creates the target folder held in pathRef and starts extracting file into it
 * on a new thread, keeping the extraction off the UI thread.
 */
package app.ui.listener

import android.app.AlertDialog
import android.view.View
import com.lanlavel.mfjys.ui.activity.ExtractDetailActivity
import java.io.File
import kotlin.jvm.internal.Ref

class MkdirClickListener(
    private val dialog: AlertDialog,
    private val pathRef: Ref.ObjectRef<File>,
    private val file: File,
    private val activity: ExtractDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 关闭当前对话框
        dialog.dismiss()
        // 创建新目录
        pathRef.element.mkdirs()
        // 启动解压任务
        val extractThread = Thread(
            ExtractTask(file, pathRef, activity)
        )
        extractThread.start()
    }
}
