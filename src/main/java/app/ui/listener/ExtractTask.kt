/*
 * Runs a zip extraction and then its follow-up step, with the step chosen by which constructor
 * built the task. Mode 0 unzips the archive into the directory held in destRef on the calling
 * thread. Any entry whose resolved path falls outside that directory aborts the whole extraction.
 * On success, mode 0 posts a mode-1 task to the UI thread; on failure, it posts DispatchTask code
 * 11 with the exception. Mode 1 shows toasts and writes a text record of source, destination and
 * date under the app's ExtractRecords folder.
 */
package app.ui.listener

import android.util.Log
import app.settings.DispatchTask
import com.lanlavel.mfjys.ui.activity.ExtractDetailActivity
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.zip.ZipFile
import kotlin.jvm.internal.Ref

class ExtractTask : Runnable {
    /**
     * Set only by the constructors: 0 means extract, 1 means record.
     */
    val mode: Int
    val activity: ExtractDetailActivity
    val file: File
    /**
     * The element is read when run executes, not at construction, so it must hold the destination
     * by then.
     */
    val destRef: Ref.ObjectRef<File>

    /**
     * Putting the activity first selects mode 1, the record step that mode 0 queues after success.
     */
    constructor(activity: ExtractDetailActivity, file: File, destRef: Ref.ObjectRef<File>) {
        mode = 1
        this.activity = activity
        this.file = file
        this.destRef = destRef
    }

    /**
     * Putting the file first selects mode 0, the extraction step.
     */
    constructor(file: File, destRef: Ref.ObjectRef<File>, activity: ExtractDetailActivity) {
        mode = 0
        this.activity = activity
        this.file = file
        this.destRef = destRef
    }

    override fun run() {
        when (mode) {
            0 -> {
                try {
                    val zipFile = ZipFile(file)
                    val entries = zipFile.entries()
                    // Canonical paths resolve ".." and symlinks, so an entry named "../x" under /d
                    // resolves to /x and fails the check below.
                    val destCanonical = destRef.element.canonicalFile
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        val outputFile = File(destRef.element, entry.name)
                        // The check runs before any directory or file is written for the entry.
                        if (!isInside(destCanonical, outputFile.canonicalFile)) {
                            zipFile.close()
                            throw java.io.IOException("Entry is outside of the target dir: ${entry.name}")
                        }
                        if (entry.isDirectory) {
                            outputFile.mkdirs()
                        } else {
                            // Parent folders are created here too, since an archive may list a
                            // file without a separate directory entry.
                            outputFile.parentFile?.mkdirs()
                            try {
                                zipFile.getInputStream(entry).use { inputStream ->
                                    FileOutputStream(outputFile).use { outputStream ->
                                        inputStream.copyTo(outputStream)
                                    }
                                }
                            } catch (e: Exception) {
                                // The ZipFile is not inside a use block, so it is closed by hand
                                // before the outer catch reports the error.
                                zipFile.close()
                                throw e
                            }
                        }
                    }
                    zipFile.close()
                    // Reached only after every entry has been written.
                    activity.runOnUiThread(ExtractTask(activity, file, destRef))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The error is routed to the UI thread as dispatch code 11; the record step
                    // does not run.
                    activity.runOnUiThread(DispatchTask(11, activity, e))
                }
            }
            else -> {
                activity.showToast("解压成功", true)
                val sourceFilePath = file.absolutePath
                val extractDir = destRef.element
                val savePath = extractDir.absolutePath
                
                // 构建保存路径
                val recordsDir = File(activity.getExternalFilesDir(null), "ExtractRecords")
                if (!recordsDir.exists()) {
                    val created = recordsDir.mkdirs()
                    Log.d("ExtractDetail", "创建记录目录: ${recordsDir.absolutePath}, 成功: $created")
                }
                
                // The millisecond timestamp keeps repeat extractions of the same archive from
                // overwriting earlier records.
                val recordFile = File(recordsDir, "extract_${System.currentTimeMillis()}_${file.name}.txt")
                Log.d("ExtractDetail", "准备写入记录文件: ${recordFile.absolutePath}")
                
                try {
                    // 直接写入文件
                    val content = "Source: $sourceFilePath\nDestination: $savePath\nDate: ${Date()}\nOriginalName: ${file.name}"
                    
                    // Failures here only produce a toast; the extracted files stay in place.
                    recordFile.writeText(content)
                    
                    Log.d("ExtractDetail", "记录文件写入成功，大小: ${recordFile.length()}")
                    activity.showToast("解压记录已保存", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("ExtractDetail", "保存记录失败: ${e.message}")
                    activity.showToast("保存记录失败: ${e.message}", false)
                }
            }
        }
    }

    private fun isInside(base: File, target: File): Boolean {
        val basePath = base.path
        val targetPath = target.path
        // Adding the separator stops a sibling from matching as a prefix: with base /data/out,
        // /data/out2/a gives false and /data/out/a gives true.
        return targetPath == basePath ||
            targetPath.startsWith(if (basePath.endsWith(File.separator)) basePath else basePath + File.separator)
    }
}
