/*
 * Routes many unrelated callbacks through one Function1: the constructor fixes a kind number and a
 * target, and invoke casts the target and the argument to the types that kind needs, then runs
 * that branch. Most branches open a screen, update the UI or forward to a listener. Others build
 * or format serialization descriptors, dispose or collect Rx subscriptions, or map listed paths.
 * Since kind never changes, each instance does the same job on every call. If the target or
 * argument has a different type than the kind expects, the cast throws ClassCastException.
 */
package app.settings

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.config.AdConfigListener
import app.analytics.AppUtils
import app.splash.SplashStartupTask
import app.ui.listener.BackClickListener
import app.ui.listener.CompressFileInfo
import app.ui.listener.DialogDismissListener
import app.ui.listener.ExtractFileInfo
import app.ui.listener.MkdirClickListener
import app.util.MmkvStore
import com.fentetix.common.ui.setting.AhfwSettingActivity
import com.fentetix.common.ui.splash.AhfwSplashActivity
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.databinding.ActivityMainBinding
import com.lanlavel.mfjys.ui.activity.BaiduNetdiskFileActivity
import com.lanlavel.mfjys.ui.activity.CategoryDetailActivity
import com.lanlavel.mfjys.ui.activity.CompressRecordActivity
import com.lanlavel.mfjys.ui.activity.DaqianFileActivity
import com.lanlavel.mfjys.ui.activity.DingTalkFileActivity
import com.lanlavel.mfjys.ui.activity.ExtractDetailActivity
import com.lanlavel.mfjys.ui.activity.ExtractRecordActivity
import com.lanlavel.mfjys.ui.activity.FileDetailActivity
import com.lanlavel.mfjys.ui.activity.QQFileActivity
import com.lanlavel.mfjys.ui.activity.QuarkFileActivity
import com.lanlavel.mfjys.ui.activity.WeChatFileActivity
import com.lanlavel.mfjys.ui.activity.XimalayaFileActivity
import com.lanlavel.mfjys.ui.main.MainActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import okio.ForwardingFileSystem
import okio.Path

/** Callback whose behaviour is selected by [kind]; [target] is the object it acts on. */
class ActionHandler(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    /**
     * Wraps a bare Function0 as kind 2, so invoking the handler ignores its argument and calls the
     * function.
     */
    constructor(function: Function0<*>) : this(2, function)

    @OptIn(InternalSerializationApi::class)
    override fun invoke(p1: Any?): Any? {
        // Kinds with no branch of their own, including any number above 25, fall to the final else
        // and are treated as Rx disposables.
        return when (kind) {
        0 -> {
        val activity = target as AhfwSettingActivity
        val oaid = p1 as String
        // Posts the OAID update to the activity's UI thread rather than running it inline, so the
        // callback may arrive on any thread.
        activity.runOnUiThread(OaidUpdateRunnable(0, activity, oaid))
        Unit
    }

        1 -> {
        val activity = target as AhfwSplashActivity<*, *>
        val oaid = p1 as String
        // The OAID is saved before the startup task is launched. The task runs in the activity's
        // lifecycleScope, so it is cancelled when the activity is destroyed.
        MmkvStore.putString("OAID", oaid)
        val mainLauncher = SplashStartupTask(activity, null)
        activity.lifecycleScope.launch(block = mainLauncher)
        Unit
    }

        // Returns whatever the wrapped function returns; p1 is not read.
        2 -> {
        (target as Function0<*>).invoke()
    }

        3 -> {
        @Suppress("UNCHECKED_CAST")
        val function = target as Function2<Any?, Any?, Boolean>
        // Splits an IndexedValue into two arguments: IndexedValue(2, "a") calls function(2, "a")
        // and returns its Boolean.
        val indexed = p1 as IndexedValue<*>
        val result = function.invoke(indexed.index, indexed.value)
        result
    }

        4 -> {
        // Returns the group at this index, or null when that group took no part in the match.
        val id = p1 as Int
        (target as MatchGroupCollection)[id]
    }

        // Disposes the target subscription; p1 is not read.
        5 -> {
        (target as Disposable).dispose()
        Unit
    }

        // Left out: kind 6 (completed a library task handle, tasks.TaskHandle, that neither the tree
        // nor a served library's public API has; the call does not tell its library) and kind 10
        // (set OkHttp DiskLruCache's private journal-error flag): nothing in the app creates them.
        7 -> {
        val serializer = target as PolymorphicSerializer<*>
        val builder = p1 as ClassSerialDescriptorBuilder
        // Builds the two-element layout of a polymorphic value: a String "type" and a contextual
        // "value". For a base class named Shape, the value element is named
        // kotlinx.serialization.Polymorphic<Shape>.
        builder.element("type", String.serializer().descriptor)
        val serialName = "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>"
        builder.element("value", buildSerialDescriptor(serialName, SerialKind.CONTEXTUAL))
        Unit
    }

        // Formats element i as its name and serial name, so an Int element called id gives "id:
        // kotlin.Int"; kind 9 does the same.
        8 -> {
        val descriptor = target as SerialDescriptor
        val i = p1 as Int
        "${descriptor.getElementName(i)}: ${descriptor.getElementDescriptor(i).serialName}"
    }

        9 -> {
        val descriptor = target as SerialDescriptor
        val i = p1 as Int
        "${descriptor.getElementName(i)}: ${descriptor.getElementDescriptor(i).serialName}"
    }

        // Kinds 11, 14, 15 and 19 to 21 open FileDetailActivity with the URI string under
        // extra_file_uri, while kinds 13 and 18 use the key file_uri.
        11 -> {
        val activity = target as BaiduNetdiskFileActivity
        val uri = p1 as Uri
        val intent = Intent(activity, FileDetailActivity::class.java)
        intent.putExtra("extra_file_uri", uri.toString())
        activity.startActivity(intent)
        Unit
    }

        12 -> {
        val activity = target as CategoryDetailActivity
        val selectedPaths = p1 as Set<*>
        // The selected set is not read; the select-all icon follows adapter.isAllSelected() alone.
        val isAllSelected = activity.adapter.isAllSelected()
        if (isAllSelected) {
            activity.binding.selectAllCheckBox.setImageResource(
                R.drawable.check_on_sunset
            )
        } else {
            activity.binding.selectAllCheckBox.setImageResource(
                R.drawable.ic_check_off
            )
        }
        Unit
    }

        13 -> {
        val activity = target as CompressRecordActivity
        val compressInfo = p1 as CompressFileInfo
        val compressedFile = compressInfo.file
        // toURI yields a file: URI, so a file at /sdcard/a.zip becomes file:/sdcard/a.zip.
        val zipUri = compressedFile.toURI().toString()
        val intent = Intent(activity, FileDetailActivity::class.java)
        intent.putExtra("file_uri", zipUri)
        activity.startActivity(intent)
        Unit
    }

        14 -> {
        val activity = target as DaqianFileActivity
        val uri = p1 as Uri
        DaqianFileActivity.defaultIndex
        val intent = Intent(activity, FileDetailActivity::class.java)
        intent.putExtra("extra_file_uri", uri.toString())
        activity.startActivity(intent)
        Unit
    }

        15 -> {
        val activity = target as DingTalkFileActivity
        val uri = p1 as Uri
        DingTalkFileActivity.zeroValue
        val intent = Intent(activity, FileDetailActivity::class.java)
        intent.putExtra("extra_file_uri", uri.toString())
        activity.startActivity(intent)
        Unit
    }

        16 -> {
        val activity = target as ExtractDetailActivity
        val fileInfo = p1 as ExtractFileInfo
        val sourceFile = fileInfo.file
        // A missing file and a name without a .zip ending each end in a toast, and no dialog is
        // shown.
        if (sourceFile.exists()) {
            val sourceName = sourceFile.name
            // The suffix check ignores case, so A.ZIP passes too.
            if (sourceName.endsWith(".zip", ignoreCase = true)) {
                // The folder name carries the current time in milliseconds, and the folder is only
                // built as a path here; nothing in this branch creates it.
                val extractDirName =
                    "extract_${System.currentTimeMillis()}"
                val extractDir = File(
                    activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    extractDirName
                )
                Log.d("ExtractDetail", "Extract to: ${extractDir.absolutePath}")
                val builder = AlertDialog.Builder(
                    activity,
                    android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
                )
                val dialogView = activity.getLayoutInflater()
                    .inflate(R.layout.dialog_extract_success, null as ViewGroup?)
                val tvType = dialogView.findViewById<TextView>(R.id.tvFileType)
                val tvPath = dialogView.findViewById<TextView>(R.id.tvExtractPath)
                val btnOpenFolder = dialogView.findViewById<Button>(R.id.btnOpenFolder)
                val btnClose = dialogView.findViewById<Button>(R.id.btnClose)
                val btnDelete = dialogView.findViewById<Button>(R.id.btnDelete)
                tvType.setText(fileInfo.name)
                tvPath.setText(extractDir.absolutePath)
                // The ObjectRef holds the extract folder so the delete listener receives it
                // together with the source file.
                val zipFile = Ref.ObjectRef<File>()
                zipFile.element = extractDir
                btnOpenFolder.setOnClickListener(
                    BackClickListener(activity, 1)
                )
                builder.setView(dialogView)
                val alertDialog = builder.create()
                val dialogWindow = alertDialog.getWindow()
                // The transparent background is only applied when the dialog has a window.
                if (dialogWindow != null) {
                    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
                }
                // The close and delete listeners take the created dialog, so they can only be
                // attached after create().
                btnClose.setOnClickListener(DialogDismissListener(alertDialog, 3))
                btnDelete.setOnClickListener(
                    MkdirClickListener(alertDialog, zipFile, sourceFile, activity)
                )
                alertDialog.show()
            } else {
                activity.showToast("仅支持zip文件解压", false)
            }
        } else {
            activity.showToast("压缩文件不存在", false)
        }
        Unit
    }

        17 -> {
        val activity = target as ExtractRecordActivity
        val fileInfo = p1 as ExtractFileInfo
        val defaultFlag = ExtractRecordActivity.DEFAULT_FLAG
        // Any failure while reading the record reaches the outer catch, which prints the stack
        // trace and toasts the message.
        return try {
            val fileInputStream = FileInputStream(fileInfo.file)
            val inputStreamReader =
                InputStreamReader(fileInputStream, Charsets.UTF_8)
            // use closes the reader and its stream even if reading throws.
            val content = inputStreamReader.use { it.readText() }
            // Only the first line starting with Destination: counts. If no line matches, a
            // format-error toast is shown and the method returns.
            val line = content.lines().firstOrNull {
                it.startsWith("Destination:")
            }
            if (line == null) {
                Toast.makeText(
                    activity,
                    "记录文件格式错误",
                    Toast.LENGTH_SHORT
                ).show()
                return Unit
            }
            // Drops the 12-character Destination: prefix and trims the rest, so "Destination:
            // /sdcard/out " yields /sdcard/out.
            val destinationPath = line.substring(12).trim()
            val dir = File(destinationPath)
            // The recorded path must still exist and be a directory before anything is opened.
            if (!dir.exists() || !dir.isDirectory) {
                Toast.makeText(
                    activity,
                    "解压目录不存在或已被删除",
                    Toast.LENGTH_SHORT
                ).show()
                return Unit
            }
            return try {
                // The authority is the package name plus .fileprovider. If that provider cannot
                // serve the folder, getUriForFile throws and the inner catch copies the path to
                // the clipboard instead.
                val uri = FileProvider.getUriForFile(
                    activity,
                    "${activity.getPackageName()}.fileprovider",
                    dir
                )
                val intent = Intent("android.intent.action.VIEW")
                intent.setDataAndType(uri, "resource/folder")
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
                // content URI.
                intent.addFlags(1)
                // If no app handles resource/folder, startActivity throws and the path is copied
                // to the clipboard instead.
                activity.startActivity(intent)
                Unit
            } catch (e: Exception) {
                activity.copyPathToClipboard(destinationPath)
                Unit
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                activity,
                "打开失败: ${e.message}",
                Toast.LENGTH_SHORT
            ).show()
            Unit
        }
    }

        18 -> {
        val activity = target as QQFileActivity
        val uri = p1 as Uri
        val intent = Intent(activity, FileDetailActivity::class.java)
        intent.putExtra("file_uri", uri.toString())
        activity.startActivity(intent)
        Unit
    }

        19 -> {
        val activity = target as QuarkFileActivity
        val uri = p1 as Uri
        val intent = Intent(activity, FileDetailActivity::class.java)
        intent.putExtra("extra_file_uri", uri.toString())
        activity.startActivity(intent)
        Unit
    }

        20 -> {
        val activity = target as WeChatFileActivity
        val uri = p1 as Uri
        val intent = Intent(activity, FileDetailActivity::class.java)
        intent.putExtra("extra_file_uri", uri.toString())
        activity.startActivity(intent)
        Unit
    }

        21 -> {
        val activity = target as XimalayaFileActivity
        val uri = p1 as Uri
        val intent = Intent(activity, FileDetailActivity::class.java)
        intent.putExtra("extra_file_uri", uri.toString())
        activity.startActivity(intent)
        Unit
    }

        22 -> {
        val activity = target as MainActivity
        // p1 is the tab position; the pager moves first, then AppUtils is asked to show an
        // interstitial under the tabSwitch tag.
        val position = p1 as Int
        MainActivity.initialIndex
        (activity.binding as ActivityMainBinding).viewPager
            .setCurrentItem(position)
        AppUtils.showInterstitialAd(activity, "tabSwitch")
        Unit
    }

        23 -> {
        // The mapping step of ForwardingFileSystem.list: each listed path passes onPathResult.
        (target as ForwardingFileSystem).onPathResult(p1 as Path, "list")
    }

        24 -> {
        // A collection that contains itself prints as (this Collection) rather than recursing into
        // its own toString.
        if (p1 === target) "(this Collection)" else p1.toString()
    }

        // Passes the Throwable's toString, its class name plus message, to onError.
        25 -> {
        (target as AdConfigListener).onError((p1 as Throwable).toString())
        Unit
    }

        else -> {
        // p1 is added to the CompositeDisposable, which disposes it when the composite is
        // disposed; if the composite is already disposed, add disposes p1 at once.
        val disposable = p1 as Disposable
        (target as CompositeDisposable).add(disposable)
        Unit
    }
        }
    }
}
