/*
 * Dispatches clicks for several unrelated screens through one listener, choosing the branch by
 * action and casting context, extra1 and extra2 to the types that branch expects. Action 0 reveals
 * build details on the about screen after enough taps. Actions 1, 2, 3, 5 and 7 check a trimmed
 * file name from a dialog and start a DispatchTask on a new thread. Action 4 renames a media item
 * through the content resolver, action 6 restores selected recycle-bin entries, and any other
 * action toggles a file's selection in the send adapter. Each branch reads and writes state held
 * by the activity or adapter it receives.
 */
package app.adsdk

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.callback.AdIdFetcher
import app.data.model.FileInfo
import app.identifier.ContextProvider
import app.data.entity.DeletedFileItem
import app.settings.DispatchTask
import app.text.StringUtils
import app.util.SignatureUtils
import com.fentetix.common.ui.mine.AboutUsActivity
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.AudioCompressDetailActivity
import com.lanlavel.mfjys.ui.activity.CompressDetailActivity
import com.lanlavel.mfjys.ui.activity.FileCompressDetailActivity
import com.lanlavel.mfjys.ui.activity.FileDetailActivity
import com.lanlavel.mfjys.ui.activity.ImageCompressDetailActivity
import com.lanlavel.mfjys.ui.activity.RecyclerBinActivity
import com.lanlavel.mfjys.ui.activity.VideoCompressDetailActivity
import com.lanlavel.mfjys.ui.adapter.FileSendAdapter
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * The three Any parameters have no fixed meaning: each branch casts them, so passing the wrong
 * types for an action fails with ClassCastException on click rather than at construction.
 */
class ActionClickListener(
    private val action: Int,
    private val context: Any,
    private val extra1: Any?,
    private val extra2: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // 关于页连续点击达到次数后显示构建信息
            0 -> {
                val activity = context as AboutUsActivity
                val buildType = extra1 as String
                val channel = extra2 as String

                // The counter lives on the activity, so it persists across clicks; the build info
                // is produced only on the click where it equals maxTaps.
                activity.tapCount++
                if (activity.tapCount == activity.maxTaps) {
                    val signatures = SignatureUtils.getSignatures(activity, "SHA1")
                    // Takes the first SHA1 signature, or an empty string when the lookup returns
                    // null or an empty list.
                    val signature = if (signatures?.isNotEmpty() == true) signatures[0] else ""
                    // The one-count latch and one-slot array are passed to AdIdFetcher; the thread
                    // below reads slot 0 only after the latch is released or the wait is
                    // interrupted.
                    val latch = CountDownLatch(1)
                    val adIdArray = arrayOfNulls<String>(1)
                    ContextProvider.fetch(activity.applicationContext, AdIdFetcher(5, adIdArray, latch))
                    // Waiting happens off the main thread, so the click handler returns at once
                    // and the UI never blocks in await.
                    Thread {
                        try {
                            // Waits on a background thread until the latch is counted down. If
                            // interrupted, display continues with whatever adIdArray holds.
                            latch.await()
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        // The string template turns whatever the slot holds, null included, into
                        // display text.
                        val r = "${adIdArray[0]}"

                        // View updates are posted back to the UI thread, because Android views may
                        // only be touched there.
                        activity.runOnUiThread {
                            activity.binding.tvBuildType.text = buildType
                            activity.binding.tvAppChannel.text = channel
                            activity.binding.tvAppInfo.text = "$signature \n $r"
                        }
                    }.start()
                }
            }
            // 音频压缩输入文件名确定
            1 -> {
                val input = context as EditText
                val activity = extra1 as AudioCompressDetailActivity
                val dialog = extra2 as android.app.AlertDialog

                // The empty check runs after trimming, so whitespace-only input is rejected and
                // the dialog stays open for another try.
                var fileName = input.text.toString()
                fileName = StringUtils.trim(fileName).toString()
                if (fileName.isEmpty()) {
                    val toast = Toast.makeText(activity, "请输入文件名", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                } else {
                    dialog.dismiss()
                    val toast = Toast.makeText(activity, "压缩中...", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                    // Work runs on a new thread, and each file-name branch passes its own code (9
                    // here; 10, 12, 13 and 14 in the sibling branches) along with the activity and
                    // the trimmed name.
                    Thread(DispatchTask(9, activity, fileName)).start()
                }
            }
            // 压缩详情输入文件名确定
            2 -> {
                val editText = context as EditText
                val activity = extra1 as CompressDetailActivity
                val dialog = extra2 as android.app.AlertDialog
                
                val text = StringUtils.trim(editText.text.toString()).toString()
                if (text.isEmpty()) {
                    Toast.makeText(activity, "请输入文件名", Toast.LENGTH_SHORT).show()
                    // Returning leaves the dialog open; only the non-empty path dismisses it.
                    return
                } else {
                    dialog.dismiss()
                    Toast.makeText(activity, "压缩中...", Toast.LENGTH_SHORT).show()
                    Thread(DispatchTask(10, activity, text)).start()
                }
            }
            // 文件压缩详情输入文件名确定
            3 -> {
                val editText = context as EditText
                val activity = extra1 as FileCompressDetailActivity
                val dialog = extra2 as android.app.AlertDialog
                
                val text = StringUtils.trim(editText.text.toString()).toString()
                if (text.isEmpty()) {
                    val toast = Toast.makeText(activity, "请输入文件名", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                    return
                } else {
                    dialog.dismiss()
                    val toast = Toast.makeText(activity, "压缩中...", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                    Thread(DispatchTask(12, activity, text)).start()
                }
            }
            // 文件详情重命名确定
            4 -> {
                val editText = context as EditText
                val activity = extra1 as FileDetailActivity
                val dialog = extra2 as android.app.AlertDialog

                var newName = StringUtils.trim(editText.text.toString()).toString()
                if (newName.isNotEmpty()) {
                    // Re-appends the old extension so the user edits only the base name. For
                    // example, fileName "song.mp3" with input "clip" gives "clip.mp3" if
                    // getExtension yields "mp3"; an old name with no extension keeps the input as
                    // typed.
                    val fileExtension = StringUtils.getExtension(activity.fileName)
                    if (fileExtension.isNotEmpty()) {
                        newName = "$newName.$fileExtension"
                    }
                    val uri = activity.fileUri
                    // With no uri nothing is renamed, yet the dialog is still dismissed below.
                    if (null != uri) {
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, newName)
                        }
                        try {
                            // update returns the number of rows changed, and zero is reported as a
                            // failure to write. A thrown exception shows its message instead.
                            val rename = activity.contentResolver.update(uri, values, null, null) > 0
                            if (rename) {
                                activity.showToast("重命名成功")
                                // The local name and preview label change only after a successful
                                // update, which keeps them in step with the stored display name.
                                activity.fileName = newName
                                activity.filePreviewName.text = newName
                            } else {
                                activity.showToast("重命名失败：可能文件不可写")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity.showToast("重命名失败：" + e.message)
                        }
                    }
                    dialog.dismiss()
                } else {
                    activity.showToast("文件名不能为空")
                }
            }
            // 图片压缩输入文件名确定
            5 -> {
                val editText = context as EditText
                val activity = extra1 as ImageCompressDetailActivity
                val dialog = extra2 as android.app.AlertDialog

                val text = StringUtils.trim(editText.text.toString()).toString()
                if (text.isEmpty()) {
                    Toast.makeText(activity, "请输入文件名", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    dialog.dismiss()
                    Toast.makeText(activity, "压缩中...", Toast.LENGTH_SHORT).show()
                    Thread(DispatchTask(13, activity, text)).start()
                }
            }
            // 回收站恢复文件逻辑
            6 -> {
                val dialog = context as android.app.AlertDialog
                val activity = extra1 as RecyclerBinActivity
                // Set elements are positions in activity.deletedFiles, not database ids; the
                // database row is removed by fileInfo.id further down.
                val keysToDelete = extra2 as Set<Int>

                dialog.dismiss()

                var successCount = 0
                var failCount = 0
                val keys = activity.deletedFiles

                for (key in keysToDelete) {
                    val index = key
                    // Positions at or past the end of the list are skipped without counting as
                    // either success or failure.
                    if (index < keys.size) {
                        val fileInfo: DeletedFileItem = keys[index]

                        try {
                            // originalPath here holds the recycle-bin copy's path (binPath), while
                            // targetPath holds where the file lived before deletion.
                            val originalPath = fileInfo.binPath
                            val fileType = fileInfo.type
                            val targetPath = fileInfo.originalPath
                            if (null != originalPath) {
                                val deletedFile = File(originalPath)
                                // A null bin path or a missing bin file falls through to the
                                // failure count after the try block.
                                if (deletedFile.exists()) {
                                    var displayName = fileInfo.name // Get source name
                                    if (null == displayName) { // Check to see if null
                                        // If null, create fallback name
                                        displayName = "restored_" + System.currentTimeMillis()
                                    }
                                    if (null != targetPath) {
                                        val targetFile = File(targetPath)
                                        val targetDir = targetFile.parentFile
                                            // Restores in place only when the old parent directory
                                            // still exists. Kotlin's copyTo without overwrite
                                            // throws if the target already exists, and the catch
                                            // turns that into a failure.
                                            if (null != targetDir && targetDir.exists()) {
                                                // Restore to the original location
                                                deletedFile.copyTo(targetFile)
                                                MediaScannerConnection.scanFile(
                                                activity, arrayOf<String>(targetFile.absolutePath), null, null
                                            )
                                        } else {
                                            // Original directory doesn't exist, restore based on type
                                            when (fileType) {
                                                "视频" -> activity.saveVideoFile(deletedFile, displayName)
                                                "音频" -> activity.saveAudioFile(deletedFile, displayName)
                                                "图片" -> activity.saveImageFile(deletedFile, displayName)
                                                else -> activity.saveDocumentFile(deletedFile, displayName)
                                            }
                                        }
                                    } else {
                                            // No original path record, restore based on type
                                        when (fileType) {
                                            "视频" -> activity.saveVideoFile(deletedFile, displayName)
                                            "音频" -> activity.saveAudioFile(deletedFile, displayName)
                                            "图片" -> activity.saveImageFile(deletedFile, displayName)
                                            else -> activity.saveDocumentFile(deletedFile, displayName)
                                        }
                                    }

                                    // The database row is deleted only after the restore call
                                    // returned without throwing, and the connection is closed on
                                    // each iteration.
                                    val db = activity.recycleBinHelper.writableDatabase
                                    db.delete("deleted_files", "id = ?", arrayOf(fileInfo.id.toString()))
                                    db.close()

                                    // Because the bin copy is removed last, a failure before this
                                    // point leaves both the entry and its file in place.
                                    deletedFile.delete() // Delete the file from storage
                                    // continue skips the failCount increment that every other path
                                    // for an in-range index reaches.
                                    successCount++
                                    continue
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        failCount++
                    }
                }

                // Reloads the list for the current category before the summary. For example, three
                // in-range keys with one failure give successCount 2 and failCount 1, so the
                // second toast is shown.
                activity.loadFiles(activity.category)
                if (failCount == 0) {
                    Toast.makeText(activity, "恢复成功", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "成功恢复${successCount}个文件，失败${failCount}个", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // 视频压缩输入文件名称
            7 -> {
                val editText = context as EditText
                val activity = extra1 as VideoCompressDetailActivity
                val dialog = extra2 as android.app.AlertDialog

                val text = StringUtils.trim(editText.text.toString()).toString()
                if (text.isEmpty()) {
                    activity.showToast("请输入文件名", false)
                } else {
                    dialog.dismiss()
                    activity.showToast("压缩中...", false)
                    Thread(DispatchTask(14, activity, text)).start()
                }
            }
            // 文件发送界面文件选择
            else -> {
                // This fallback branch serves any action other than 0 to 7; the adapter, file and
                // row holder arrive as context, extra1 and extra2.
                val adapter = context as FileSendAdapter
                val file = extra1 as FileInfo
                val holder = extra2 as FileSendAdapter.ViewHolder

                val selectedFiles = adapter.selectedFiles
                // selectedFiles is the adapter's own collection, so toggling here changes the
                // adapter's selection; membership is decided by contains on FileInfo.
                if (selectedFiles.contains(file)) {
                    selectedFiles.remove(file)
                    holder.selectIcon.setImageResource(R.drawable.adsdk_a)
                } else {
                    selectedFiles.add(file)
                    holder.selectIcon.setImageResource(R.drawable.adsdk_e)
                }
                // The listener runs after every toggle, whether the file was added or removed.
                adapter.listener.invoke()
            }
        }
    }
}
