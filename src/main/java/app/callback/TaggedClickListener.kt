/*
 * Dispatches clicks from one View.OnClickListener class, whose kind, target and extra are fixed at
 * construction, and onClick casts target and extra to whatever the chosen kind needs. Kinds 0 to 4
 * act around dialogs: opening app settings, running a snackbar action, deleting the selected items
 * of a category list, deleting one file with a recycle-bin backup, and cancelling a transfer.
 * Kinds 5 to 12 hand a clicked Uri to a file adapter, except kind 10, which opens the detail
 * screen itself. A mismatched target or extra fails with ClassCastException on click.
 */
package app.callback

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.common.CommonUtils
import app.ui.listener.SettingsClickListener
import app.ui.listener.TransferClickListener
import com.google.android.material.snackbar.Snackbar
import com.lanlavel.mfjys.ui.activity.CategoryDetailActivity
import com.lanlavel.mfjys.ui.activity.FileDetailActivity
import com.lanlavel.mfjys.ui.activity.TransferActivity
import com.lanlavel.mfjys.ui.adapter.BaiduNetdiskFileAdapter
import com.lanlavel.mfjys.ui.adapter.DaqianFileAdapter
import com.lanlavel.mfjys.ui.adapter.DingTalkFileAdapter
import com.lanlavel.mfjys.ui.adapter.QQFileAdapter
import com.lanlavel.mfjys.ui.adapter.QuarkFileAdapter
import com.lanlavel.mfjys.ui.adapter.TopVideoAdapter
import com.lanlavel.mfjys.ui.adapter.WeChatFileAdapter
import com.lanlavel.mfjys.ui.adapter.XimalayaFileAdapter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Shared click listener; [kind] selects which target's click handling is run.
 */
class TaggedClickListener(
    @kotlin.jvm.JvmField
    val kind: Int,
    @kotlin.jvm.JvmField
    val target: Any?,
    @kotlin.jvm.JvmField
    val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The dialog is dismissed before the settings intent starts. The package URI built
            // from the activity selects this app's own details page.
            0 -> {
                val dialog = target as AlertDialog
                val context = extra as FragmentActivity
                dialog.dismiss()
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.parse("package:" + context.packageName)
                intent.addFlags(268435456)
                context.startActivity(intent)
            }
            1 -> {
                // The action of a Snackbar: run the listener, then dismiss the bar.
                (extra as View.OnClickListener).onClick(view)
                (target as Snackbar).dismiss()
            }
            // The selection is copied and cleared before deleting, so it ends up empty even for
            // rows whose delete failed or threw.
            2 -> {
                val activity = target as CategoryDetailActivity
                val dialog = extra as android.app.AlertDialog
                val uris = activity.uriList
                val selected = activity.adapter.selectedPositions
                val positions = selected.toList()
                selected.clear()
                var deleted = 0
                // Highest positions first so removing from the list keeps the remaining indices valid
                for (position in positions.sortedDescending()) {
                    try {
                        // Only a delete that reports at least one row counts and removes its URI.
                        // A throwing delete is logged and the loop goes on.
                        if (activity.contentResolver.delete(uris[position], null, null) > 0) {
                            deleted++
                            uris.removeAt(position)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The title joins the category extra (empty if absent) with the remaining count.
                // For example, 5 URIs minus 2 deleted shows "(3)" after the category.
                activity.fileCount = uris.size
                var category = activity.intent.getStringExtra("category")
                if (category == null) {
                    category = ""
                }
                activity.binding.title.text = category + " (" + activity.fileCount + ")"
                activity.adapter.notifyDataSetChanged()
                activity.binding.selectAllCheckBox.setImageResource(2131165557)
                val toast = Toast.makeText(activity, "\u5220\u9664\u4e86 " + deleted + " \u4e2a\u6587\u4ef6", 0)
                toast.setGravity(17, 0, 0)
                toast.show()
                dialog.dismiss()
            }
            // Kind 3 deletes the detail screen's single file. A null fileUri only shows a toast,
            // and the confirm dialog is dismissed on every path.
            3 -> {
                val activity = target as FileDetailActivity
                val dialog = extra as android.app.AlertDialog
                val uri = activity.fileUri
                if (uri == null) {
                    activity.showToast("\u65e0\u6cd5\u5220\u9664\uff1a\u6587\u4ef6URI\u65e0\u6548")
                } else {
                    var backupPath: String? = null
                    try {
                        // Keep a copy in the cache so the file can be restored from the recycle bin
                        backupPath = if (activity.filePath != null) {
                            // A backup is made only when filePath is set and the file exists. Its
                            // name starts with the current millis, so deletes at different
                            // milliseconds of files with the same name keep separate copies.
                            val file = File(activity.filePath!!)
                            if (file.exists()) {
                                val recycleDir = File(activity.cacheDir, "recycle_bin")
                                if (!recycleDir.exists()) {
                                    recycleDir.mkdirs()
                                }
                                val backupName = System.currentTimeMillis().toString() + "_" + activity.fileName
                                val backupFile = File(recycleDir, backupName)
                                CommonUtils.copyStream(FileInputStream(file), FileOutputStream(backupFile))
                                backupFile.absolutePath
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        // The type label is chosen by MIME prefix: image, video or audio. Anything
                        // else, including a null mimeType, gets the fourth label.
                        val fileType = if (activity.mimeType?.startsWith("image/") == true) {
                            "\u56fe\u7247"
                        } else if (activity.mimeType?.startsWith("video/") == true) {
                            "\u89c6\u9891"
                        } else if (activity.mimeType?.startsWith("audio/") == true) {
                            "\u97f3\u9891"
                        } else {
                            "\u6587\u6863"
                        }
                        // Only a delete that removes a row records the entry, with its backup
                        // path, and closes the activity. A zero-row delete discards the backup so
                        // no copy stays in the cache.
                        if (activity.contentResolver.delete(uri, null, null) > 0) {
                            activity.helper.addRecord(
                                uri,
                                activity.fileName,
                                activity.fileSize,
                                fileType,
                                activity.filePath,
                                backupPath
                            )
                            activity.showToast("\u5df2\u5220\u9664\uff0c\u53ef\u5728\u56de\u6536\u7ad9\u67e5\u770b")
                            activity.finish()
                        } else {
                            if (backupPath != null) {
                                File(backupPath).delete()
                            }
                            activity.showToast("\u5220\u9664\u5931\u8d25")
                        }
                    } catch (e: SecurityException) {
                        // A SecurityException also drops the backup. On API 30 and above without
                        // all-files access, a dialog offers SettingsClickListener with argument 1.
                        activity.showToast("\u9700\u8981\u989d\u5916\u6743\u9650\u624d\u80fd\u5220\u9664\u6b64\u6587\u4ef6")
                        if (backupPath != null) {
                            File(backupPath).delete()
                        }
                        val sdkInt = Build.VERSION.SDK_INT
                        if (sdkInt >= 30 && sdkInt >= 30 && !Environment.isExternalStorageManager()) {
                            android.app.AlertDialog.Builder(activity)
                                .setTitle("\u9700\u8981\u7ba1\u7406\u6240\u6709\u6587\u4ef6\u7684\u6743\u9650")
                                .setMessage("\u5220\u9664\u7cfb\u7edf\u6587\u4ef6\u7ba1\u7406\u5668\u4e2d\u7684\u6587\u4ef6\u9700\u8981\u6388\u4e88\u201c\u7ba1\u7406\u6240\u6709\u6587\u4ef6\u201d\u6743\u9650\u3002\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\u5f00\u542f\uff1f")
                                .setPositiveButton("\u53bb\u8bbe\u7f6e", SettingsClickListener(activity, 1))
                                .setNegativeButton("\u53d6\u6d88", null)
                                .show()
                        }
                    } catch (e: Exception) {
                        // Any other failure is logged and its message toasted. A backup that was
                        // already written is not removed here.
                        e.printStackTrace()
                        activity.showToast("\u5220\u9664\u5931\u8d25\uff1a" + e.message)
                    }
                }
                dialog.dismiss()
            }
            // Kind 4 stops progress updates, puts the same text in both status views, changes the
            // visibility of the cancel and confirm buttons, and wires confirm to
            // TransferClickListener with argument 3.
            4 -> {
                val activity = target as TransferActivity
                val dialog = extra as android.app.AlertDialog
                // The removal happens only when handler is set, while the cast needs
                // progressRunnable to be non-null.
                activity.handler?.removeCallbacks(activity.progressRunnable as Runnable)
                activity.binding.transferStatus.text = "\u4f20\u8f93\u4e2d\u65ad"
                activity.binding.progressStatus.text = "\u4f20\u8f93\u4e2d\u65ad"
                activity.binding.cancelButton.visibility = 8
                activity.binding.confirmButton.visibility = 0
                activity.binding.confirmButton.setOnClickListener(TransferClickListener(activity, 3))
                dialog.dismiss()
            }
            // Kinds 5 to 9, 11 and the fallback differ only in adapter type, and each passes the
            // clicked row's Uri to that adapter's onItemClick.
            5 -> {
                val adapter = target as BaiduNetdiskFileAdapter
                val uri = extra as Uri
                adapter.onItemClick(uri)
            }
            6 -> {
                val adapter = target as DaqianFileAdapter
                val uri = extra as Uri
                adapter.onItemClick(uri)
            }
            7 -> {
                val adapter = target as DingTalkFileAdapter
                val uri = extra as Uri
                adapter.onItemClick(uri)
            }
            8 -> {
                val adapter = target as QQFileAdapter
                val uri = extra as Uri
                adapter.onItemClick(uri)
            }
            9 -> {
                val adapter = target as QuarkFileAdapter
                val uri = extra as Uri
                adapter.onItemClick(uri)
            }
            10 -> {
                val adapter = target as TopVideoAdapter
                val uri = extra as Uri
                val context = adapter.activity
                if (context != null) {
                    // The Uri travels as a string under file_uri. With no activity on the adapter,
                    // the click does nothing.
                    val intent = Intent(context, FileDetailActivity::class.java)
                    intent.putExtra("file_uri", uri.toString())
                    context.startActivity(intent)
                }
            }
            11 -> {
                val adapter = target as WeChatFileAdapter
                val uri = extra as Uri
                adapter.onItemClick(uri)
            }
            else -> {
                // Any kind not matched above, negatives included, lands here and needs a
                // XimalayaFileAdapter target.
                val adapter = target as XimalayaFileAdapter
                val uri = extra as Uri
                adapter.onItemClick(uri)
            }
        }
    }
}
