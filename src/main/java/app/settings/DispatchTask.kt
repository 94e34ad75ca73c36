/*
 * Runs one of several deferred actions chosen by an integer kind. Each kind casts the untyped
 * target and payload to the types it expects, so a mismatched pair makes run() fail with
 * ClassCastException. Some kinds pass work on to library callbacks or set a view's text, and kind
 * 8 logs and throws a fragment strict-mode violation. Most of the code zips the user's selected
 * media or files into the app's external Downloads folder. Each of those tasks reads the selection
 * from the target activity's adapter and category map, copies each content URI into a ZIP entry,
 * and turns any failure into false; the activity is then finished on its UI thread only when the
 * archive was written and the activity is still alive.
 */
package app.settings

import android.graphics.Typeface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.encoder.InputBuffer
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.strictmode.Violation
import com.fentetix.common.ui.setting.AhfwSettingActivity
import com.fentetix.permission.PermissionRequestFragment
import com.lanlavel.mfjys.ui.activity.AudioCompressDetailActivity
import com.lanlavel.mfjys.ui.activity.CompressDetailActivity
import com.lanlavel.mfjys.ui.activity.ExtractDetailActivity
import com.lanlavel.mfjys.ui.activity.FileCompressDetailActivity
import com.lanlavel.mfjys.ui.activity.ImageCompressDetailActivity
import com.lanlavel.mfjys.ui.activity.VideoCompressDetailActivity
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Holds one immutable task: kind picks the branch in run(), target is the object acted on and
 * payload is its argument. No state is kept between runs, and running a compression task again
 * truncates and rewrites the same file name, because FileOutputStream is opened without append.
 */
class DispatchTask(val kind: Int, val target: Any, val payload: Any) : Runnable {

    /**
     * Builds a kind-8 task, so run() puts payload into the error message and throws target.
     */
    constructor(payload: String, target: Violation) : this(8, target, payload)

    override fun run() {
        // Kinds 4, 5, 7, negative values and anything above 13 have no branch of their own. They
        // fall into the else branch, which casts target to VideoCompressDetailActivity.
        when (kind) {
            0 -> {
                // A blank value, including one made only of whitespace, shows the fixed
                // placeholder text instead of an empty field. Because it sets a view's text, this
                // kind has to run on the main thread.
                val oaid = payload as String
                (target as AhfwSettingActivity).binding.tvOaid.text = (if (oaid.isBlank()) "未获取到" else oaid)
            }
            1 -> {
                val activity = target as FragmentActivity
                val fragment = payload as PermissionRequestFragment
                val manager = activity.supportFragmentManager
                // Skipped when the fragment is already added, so no second copy appears. It is
                // also skipped once the manager has saved its state, so nothing is shown after the
                // host saved its instance state; in either case the request is dropped without
                // retry.
                if (!fragment.isAdded && !manager.isStateSaved) fragment.show(manager, "AhfwPermissionRequestFragment")
            }
            // Kinds 2 to 8 pass the cast target and payload straight on; the casts fix which pair
            // of types each kind accepts. Kinds 2 and 3 ran the audio source's private release and
            // buffer-provider steps: its public release() and setBufferProvider() run them.
            2 -> Futures.propagate((target as AudioSource).release(), payload as CallbackToFutureAdapter.Completer<Void>)
            3 -> (target as AudioSource).setBufferProvider(payload as BufferProvider<out InputBuffer>)
            // Left out: kinds 4 (the audio source's package-private error notice), 5 (a private
            // ViewTransition step tagging views) and 7 (FragmentStrictMode handing a violation to
            // the policy's internal listener): no public API does that work, and nothing in the app
            // creates these kinds.
            6 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            8 -> {
                val violation = target as Violation
                // Passing the violation to Log.e records its stack trace before the throw below.
                android.util.Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${payload as String}", violation)
                // Violation is a RuntimeException, so it propagates unchecked out of run() to the
                // executing thread; left uncaught on the main thread, it crashes the app.
                throw violation
            }
            9 -> run {
                val activity = target as AudioCompressDetailActivity
                val zipFileName = payload as String
                // success is the value of the whole try expression. It is false for an empty
                // selection or for any exception, and true only after both streams closed
                // normally.
                val success = try {
                    // 获取选定的音频文件
                    val selectedUris = ArrayList<Uri>()
                    // If audioAdapter is null, nothing is selected, so the task ends with false
                    // and creates no file.
                    activity.audioAdapter?.let { adapter ->
                        val selectedPositions = adapter.selectedPositions
                        val categoryAudios = activity.categorizedAudios[activity.currentCategory] ?: ArrayList()
                        for (position in selectedPositions) {
                            // Positions at or past the end of the current category's list are
                            // dropped. For example, selection {0, 5} over a list of 3 audios keeps
                            // only item 0.
                            if (position < categoryAudios.size) {
                                selectedUris.add(categoryAudios[position])
                            }
                        }
                    }

                    if (selectedUris.isEmpty()) {
                        false
                    } else {
                        // 创建ZIP文件
                        val zipFile = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$zipFileName.zip")
                        val fos = FileOutputStream(zipFile)
                        // Bytes pass through zos into fos. The archive is only complete once zos
                        // is closed, because closing finishes the ZIP's trailing directory.
                        val zos = ZipOutputStream(fos)

                        try {
                            // 将选定的文件添加到ZIP中
                            for (uri in selectedUris) {
                                val inputStream = activity.contentResolver.openInputStream(uri)
                                if (inputStream != null) {
                                    inputStream.use { input ->
                                        val entryName = uri.lastPathSegment ?: "unknown"
                                        // The entry is named after the URI's last path segment, or
                                        // "unknown" if there is none. ZipOutputStream rejects a
                                        // second entry of the same name with a ZipException, which
                                        // the catch below turns into false.
                                        zos.putNextEntry(ZipEntry(entryName))
                                        val buffer = ByteArray(1024)
                                        var length: Int
                                        // Each pass copies up to 1024 bytes. read returns -1 at
                                        // end of stream, which ends the loop.
                                        while (input.read(buffer).also { length = it } > 0) {
                                            zos.write(buffer, 0, length)
                                        }
                                        zos.closeEntry()
                                    }
                                }
                            }

                            // zos is closed before fos so the ZIP trailer reaches the file before
                            // the file stream shuts.
                            zos.close()
                            fos.close()
                        } catch (e: Exception) {
                            // runCatching keeps a failing close from replacing the original
                            // exception. The partial archive is deleted and the exception is
                            // rethrown to the outer catch.
                            runCatching { zos.close() }
                            fos.close()
                            zipFile.delete()
                            throw e
                        }
                        true
                    }
                } catch (e: Exception) {
                    // Failures are only printed; the user sees no message and the activity stays
                    // open.
                    e.printStackTrace()
                    false
                }

                // 在UI线程处理压缩结果
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // runOnUiThread runs at once when already on the UI thread and otherwise posts
                    // the block, so finish() always runs on the UI thread.
                    activity.runOnUiThread {
                        // 成功后返回上一界面
                        if (success) {
                            activity.finish()
                        }
                    }
                }
            }
            10 -> run {
                val activity = target as CompressDetailActivity
                val zipFileName = payload as String
                // Unlike kinds 9 and 12 and the else branch, this task creates the file before it
                // reads the selection. An empty selection therefore still produces an empty
                // archive and returns true.
                val success = try {
                    println("开始压缩，文件名: $zipFileName")
                    // 创建ZIP文件
                    val zipFile = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$zipFileName.zip")
                    println("创建ZIP文件: ${zipFile.absolutePath}")
                    val fos = FileOutputStream(zipFile)
                    val zos = ZipOutputStream(fos)
                    println("打开输出流成功")

                    // Inside this try, the selection source depends on currentType: two type
                    // labels read imageAdapter and two others read fileAdapter. Any other type, or
                    // a null adapter, gives an empty set.
                    try {
                        // 根据当前类型获取选定的项目
                        val selectedItems = when (activity.currentType) {
                            "图片", "视频" -> activity.imageAdapter?.selectedPositions ?: setOf()
                            "文件", "音频" -> activity.fileAdapter?.selectedPositions ?: setOf()
                            else -> setOf()
                        }

                        // 获取选定的媒体文件
                        val selectedUris = ArrayList<Uri>()
                        val items = activity.itemsByType[activity.currentType] ?: ArrayList()
                        for (position in selectedItems) {
                            // Positions are not checked against items. One at or past the end
                            // throws IndexOutOfBoundsException, which deletes the archive and
                            // makes the result false.
                            selectedUris.add(items[position])
                        }
                        println("选中文件数量: ${selectedUris.size}")

                        // 将选定的文件添加到ZIP中
                        val entryNames = HashSet<String>()
                        // entryNames holds every entry name written so far in this archive, for
                        // the renaming below.
                        for (uri in selectedUris) {
                            println("处理文件: $uri")
                            val inputStream = activity.contentResolver.openInputStream(uri)
                            if (inputStream != null) {
                                inputStream.use {
                                    // 获取文件名
                                    val cursor = activity.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)
                                    // The entry name comes from a DISPLAY_NAME query. A null
                                    // cursor or an empty one gives null, and that file is skipped
                                    // with only a log line.
                                    val fileName = cursor?.use { c ->
                                        if (c.moveToFirst()) {
                                            c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                                        } else {
                                            null
                                        }
                                    }

                                    if (fileName != null) {
                                        println("文件名称: $fileName")
                                        // A second file of the same name (from another folder)
                                        // goes in as "2_name", a third as "3_name", and so on.
                                        var entryName: String = fileName
                                        var copy = 1
                                        // The counter keeps rising until the name is free. If a
                                        // file named "2_a.jpg" was added before a second "a.jpg",
                                        // the loop tries "2_a.jpg", finds it taken, and settles on
                                        // "3_a.jpg".
                                        while (!entryNames.add(entryName)) entryName = "${++copy}_$fileName"
                                        zos.putNextEntry(ZipEntry(entryName))
                                        val buffer = ByteArray(1024)
                                        var length: Int
                                        var totalBytes = 0
                                        while (inputStream.read(buffer).also { length = it } > 0) {
                                            zos.write(buffer, 0, length)
                                            totalBytes += length
                                        }
                                        println("写入字节数: $totalBytes")
                                        // use closes the stream again on exit; closing an already
                                        // closed stream has no effect under the Closeable
                                        // contract.
                                        inputStream.close()
                                        zos.closeEntry()
                                    } else {
                                        println("获取文件名失败")
                                    }
                                }
                            } else {
                                println("打开输入流失败")
                            }
                        }

                        zos.close()
                        fos.close()
                    } catch (e: Exception) {
                        // The stream cleanup matches kind 9: a failing close cannot hide the
                        // cause, and the partial file is removed before the rethrow.
                        runCatching { zos.close() }
                        fos.close()
                        zipFile.delete()
                        throw e
                    }
                    println("压缩完成，文件保存到: ${zipFile.absolutePath}")
                    true
                } catch (e: Exception) {
                    // The message and the stack trace go only to standard output and the log;
                    // nothing is shown on screen.
                    println("压缩异常: ${e.message}")
                    e.printStackTrace()
                    false
                }

                // 在UI线程处理压缩结果
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread {
                        // 成功后返回上一界面
                        if (success) {
                            activity.finish()
                        }
                    }
                }
            }
            11 -> {
                val activity = target as ExtractDetailActivity
                val e = payload as Exception
                // The message goes straight into the template, so an exception with a null message
                // shows the text "null".
                activity.showToast("解压失败: ${e.message}", false)
            }
            12 -> run {
                val activity = target as FileCompressDetailActivity
                val zipFileName = payload as String
                val success = try {
                    // 获取选定的文件
                    val selectedUris = ArrayList<Uri>()
                    // Follows the same flow as kind 9, reading filesByCategory under
                    // selectedCategory. Out-of-range positions are dropped, and an empty selection
                    // or a null adapter ends with false before any file is made.
                    activity.fileAdapter?.let { adapter ->
                        val selectedPositions = adapter.selectedPositions
                        val fileList = activity.filesByCategory[activity.selectedCategory] ?: ArrayList()
                        for (position in selectedPositions) {
                            if (position < fileList.size) {
                                selectedUris.add(fileList[position])
                            }
                        }
                    }

                    if (selectedUris.isEmpty()) {
                        false
                    } else {
                        // 创建ZIP文件
                        val zipFile = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$zipFileName.zip")
                        val fos = FileOutputStream(zipFile)
                        val zos = ZipOutputStream(fos)

                        try {
                            // 将选定的文件添加到ZIP中
                            for (uri in selectedUris) {
                                val inputStream = activity.contentResolver.openInputStream(uri)
                                if (inputStream != null) {
                                    inputStream.use { input ->
                                        val entryName = uri.lastPathSegment ?: "unknown"
                                        // Entries are named after the URI's last path segment, not
                                        // after a DISPLAY_NAME query as in kinds 10 and 13.
                                        zos.putNextEntry(ZipEntry(entryName))
                                        val buffer = ByteArray(1024)
                                        var length: Int
                                        while (input.read(buffer).also { length = it } > 0) {
                                            zos.write(buffer, 0, length)
                                        }
                                        zos.closeEntry()
                                    }
                                }
                            }

                            zos.close()
                            fos.close()
                        } catch (e: Exception) {
                            // Both streams are closed and the exception is passed to the outer
                            // catch, which makes the result false.
                            runCatching { zos.close() }
                            fos.close()
                            throw e
                        }
                        true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                // 在UI线程处理压缩结果
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // As in the other tasks, only success finishes the activity, and nothing runs
                    // if it is already finishing or destroyed.
                    activity.runOnUiThread {
                        // 成功后返回上一界面
                        if (success) {
                            activity.finish()
                        }
                    }
                }
            }
            // Image archives are built by compressImages, which casts target to
            // ImageCompressDetailActivity.
            13 -> compressImages()
            else -> run {
                // Reached for every kind without its own branch. It reads categoryVideos under
                // selectedCategory and, like kind 12, names entries after the last path segment.
                val activity = target as VideoCompressDetailActivity
                val zipFileName = payload as String
                val success = try {
                    // 获取选定的视频文件
                    val selectedUris = ArrayList<Uri>()
                    activity.videoAdapter?.let { adapter ->
                        val selectedPositions = adapter.selectedPositions
                        val categoryVideos = activity.categoryVideos[activity.selectedCategory] ?: ArrayList()
                        for (position in selectedPositions) {
                            if (position < categoryVideos.size) {
                                selectedUris.add(categoryVideos[position])
                            }
                        }
                    }

                    // An empty selection, including one caused by a null videoAdapter, returns
                    // false without creating the archive.
                    if (selectedUris.isEmpty()) {
                        false
                    } else {
                        // 创建ZIP文件
                        val zipFile = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$zipFileName.zip")
                        val fos = FileOutputStream(zipFile)
                        val zos = ZipOutputStream(fos)

                        try {
                            // 将选定的视频添加到ZIP中
                            for (uri in selectedUris) {
                                val inputStream = activity.contentResolver.openInputStream(uri)
                                if (inputStream != null) {
                                    inputStream.use { input ->
                                        val entryName = uri.lastPathSegment ?: "unknown"
                                        zos.putNextEntry(ZipEntry(entryName))
                                        val buffer = ByteArray(1024)
                                        var length: Int
                                        while (input.read(buffer).also { length = it } > 0) {
                                            zos.write(buffer, 0, length)
                                        }
                                        zos.closeEntry()
                                    }
                                }
                            }

                            zos.close()
                            fos.close()
                        } catch (e: Exception) {
                            // A failing zos.close is swallowed so the original exception reaches
                            // the outer catch.
                            runCatching { zos.close() }
                            fos.close()
                            throw e
                        }
                        true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                // 在UI线程处理压缩结果
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // finish() runs only when success is true; a failed run leaves the screen as
                    // it was.
                    activity.runOnUiThread {
                        // 成功后返回上一界面
                        if (success) {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Zips the selected images of the current category. It follows kind 10's order: the file is
     * created first, so an empty selection still gives an empty archive and true.
     */
    private fun compressImages() {
        val activity = target as ImageCompressDetailActivity
        val fileName = payload as String

        val success = try {
            println("开始压缩，文件名: $fileName")
            // 创建ZIP文件
            val zipFile = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$fileName.zip")
            println("创建ZIP文件: ${zipFile.absolutePath}")

            val fos = FileOutputStream(zipFile)
            val zos = ZipOutputStream(fos)
            println("打开输出流成功")

            try {
                // 获取选定的图片
                val selectedUris = ArrayList<Uri>()
                // imageAdapter is used with no null check, and positions are not range-checked. A
                // position past the end of images throws, which deletes the archive and makes the
                // result false.
                activity.imageAdapter.let { adapter ->
                    val selectedPositions = adapter.selectedPositions
                    val images = activity.categoryItems[activity.currentCategory] ?: ArrayList()
                    selectedPositions.forEach { position ->
                        selectedUris.add(images[position])
                    }
                }
                println("选中文件数量: ${selectedUris.size}")

                // 将选定的图片添加到ZIP中
                val entryNames = HashSet<String>()
                for (uri in selectedUris) {
                    println("处理文件: $uri")
                    val inputStream = activity.contentResolver.openInputStream(uri)
                    // use returns the Unit from either branch inside, so the ?: fallback logs only
                    // when openInputStream returned null.
                    inputStream?.use { input ->
                        // 获取文件名
                        val cursor = activity.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DISPLAY_NAME), null, null, null)
                        // MediaStore.Images.Media.DISPLAY_NAME is the same column constant as
                        // MediaColumns.DISPLAY_NAME, which kind 10 uses.
                        val entryName = cursor?.use { c ->
                            if (c.moveToFirst()) {
                                c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                            } else {
                                null
                            }
                        }

                        if (entryName != null) {
                            println("文件名称: $entryName")
                            // Same names from different folders are told apart as in task 10.
                            var uniqueName: String = entryName
                            var copy = 1
                            // For three selected images named "b.png" from different folders, the
                            // entries become "b.png", "2_b.png" and "3_b.png".
                            while (!entryNames.add(uniqueName)) uniqueName = "${++copy}_$entryName"
                            zos.putNextEntry(ZipEntry(uniqueName))
                            val buffer = ByteArray(1024)
                            var length: Int
                            var totalBytes = 0
                            while (input.read(buffer).also { length = it } > 0) {
                                zos.write(buffer, 0, length)
                                totalBytes += length
                            }
                            println("写入字节数: $totalBytes")
                            input.close()
                            zos.closeEntry()
                        } else {
                            println("获取文件名失败")
                        }
                    } ?: println("打开输入流失败")
                }

                zos.close()
                fos.close()
            } catch (e: Exception) {
                runCatching { zos.close() }
                fos.close()
                // Deleting the file leaves no partial archive behind, and the rethrow reaches the
                // catch that turns it into false.
                zipFile.delete()
                throw e
            }
            println("压缩完成，文件保存到: ${zipFile.absolutePath}")
            true
        } catch (e: Exception) {
            println("压缩异常: ${e.message}")
            e.printStackTrace()
            false
        }

        // 在UI线程处理压缩结果
        if (!activity.isFinishing && !activity.isDestroyed) {
            // finish() runs only for true; after a failure the activity stays open and nothing is
            // shown.
            activity.runOnUiThread {
                // 成功后返回上一界面
                if (success) {
                    activity.finish()
                }
            }
        }
    }
}
