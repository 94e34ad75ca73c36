/*
 * Shows recycle-bin records kept in the SQLite table deleted_files in a three-column grid,
 * filtered by one of four category strings, and offers helpers that copy a kept temporary file
 * back into public Pictures, Movies, Music or Documents storage. onCreate binds the views, wires
 * each clickable view to RecyclerBinClickListener with an integer code, purges rows older than 30
 * days and loads the current category. selectCategory stores the category, restyles the four tabs,
 * clears the select-all state and calls loadFiles, which rebuilds deletedFiles and a fresh
 * RecyclerBinAdapter on every call that finds rows. The save helpers insert through MediaStore on
 * Android 10 and later, and below that copy the file directly and then run a media scan.
 */
package com.lanlavel.mfjys.ui.activity

import android.content.ContentValues
import android.database.Cursor
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppUtils
import app.common.CommonUtils
import app.support2.RecycleBinHelper
import app.ui.listener.RecyclerBinCallback
import app.ui.listener.RecyclerBinClickListener
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.ui.adapter.RecyclerBinAdapter
import app.data.entity.DeletedFileItem
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * View references are lateinit fields that are set only by the findViewById calls in onCreate, so
 * calling selectCategory, loadFiles or the icon updates before then throws
 * UninitializedPropertyAccessException.
 */
class RecyclerBinActivity : AppCompatActivity() {
    lateinit var backButton: ImageView
    lateinit var imageCategory: Button
    lateinit var videoCategory: Button
    lateinit var audioCategory: Button
    lateinit var documentCategory: Button
    lateinit var emptyState: View
    lateinit var fileList: RecyclerView
    lateinit var recycleBinHelper: RecycleBinHelper
    lateinit var selectAllLayout: View
    lateinit var selectAllCheckBox: ImageView
    lateinit var restoreButton: Button
    /**
     * This one list instance is handed to every adapter that gets built; loadFiles clears and
     * refills it in place rather than replacing it.
     */
    val deletedFiles = ArrayList<DeletedFileItem>()
    /**
     * Must equal a file_type value stored in deleted_files, because loadFiles matches it exactly;
     * the tab checks in selectCategory compare against the same four strings.
     */
    var category: String = "图片"
    /**
     * Drives only the select-all icon in this class, and selectCategory resets it to false.
     */
    var allSelected = false
    /**
     * Null until a load finds at least one row; updateSelectedCount reads it with safe calls, so
     * the count shows 0 before then.
     */
    var adapter: RecyclerBinAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.lanlavel.mfjys.R.layout.activity_recycler_bin)

        AppUtils.showInterstitialAd(this, "detailOpenInsert")
        // The status bar font is set light (dark font off) before init applies the settings.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
        backButton = findViewById(com.lanlavel.mfjys.R.id.back_button)
        imageCategory = findViewById(com.lanlavel.mfjys.R.id.image_category)
        videoCategory = findViewById(com.lanlavel.mfjys.R.id.video_category)
        audioCategory = findViewById(com.lanlavel.mfjys.R.id.audio_category)
        documentCategory = findViewById(com.lanlavel.mfjys.R.id.document_category)
        selectAllLayout = findViewById(com.lanlavel.mfjys.R.id.select_all_layout)
        selectAllCheckBox = findViewById(com.lanlavel.mfjys.R.id.select_all_check_box)
        restoreButton = findViewById(com.lanlavel.mfjys.R.id.restore_button)

        // 初始化RecyclerView
        emptyState = findViewById(com.lanlavel.mfjys.R.id.empty_state)
        fileList = findViewById(com.lanlavel.mfjys.R.id.file_list)
        // Three items per row, scrolling vertically.
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL)
        fileList.setLayoutManager(gridLayoutManager)
        // Created before selectCategory runs below, because that call reaches loadFiles, which
        // opens this helper's database.
        recycleBinHelper = RecycleBinHelper(this)

        // 设置点击事件
        backButton.setOnClickListener(RecyclerBinClickListener(this, 0))
        imageCategory.setOnClickListener(RecyclerBinClickListener(this, 3))
        videoCategory.setOnClickListener(RecyclerBinClickListener(this, 4))
        audioCategory.setOnClickListener(RecyclerBinClickListener(this, 5))
        documentCategory.setOnClickListener(RecyclerBinClickListener(this, 6))

        // 默认选择图片
        selectCategory("图片")
        selectAllLayout.setOnClickListener(RecyclerBinClickListener(this, 1))
        restoreButton.setOnClickListener(RecyclerBinClickListener(this, 2))
        // 删除超过30天的记录
        val writableDatabase = recycleBinHelper.writableDatabase
        // The cutoff is now minus 2,592,000,000 ms (30 × 24 × 60 × 60 × 1000). The Long literal
        // matters because that product exceeds Int's maximum of 2,147,483,647. The cutoff is
        // passed as a string bind argument.
        writableDatabase.delete("deleted_files", "delete_time < ?",
                arrayOf(((System.currentTimeMillis() - (30 * 24 * 60 * 60 * 1000L))).toString()))
        // Closed right away; loadFiles opens its own readable database.
        writableDatabase.close()
        // This second load keeps the grid from showing rows that the purge just removed.
        loadFiles(category)
    }

    fun selectCategory(cat: String) {
        // Stored before loading, because loadFiles is given this field.
        category = cat

        // 更新分类选择状态
        if (category == "图片") {
            imageCategory.setBackgroundResource(com.lanlavel.mfjys.R.drawable.category_select)
            imageCategory.setTextColor(Color.parseColor("#116AF9"))
        } else {
            imageCategory.setBackgroundResource(android.R.color.transparent)
            imageCategory.setTextColor(resources.getColor(com.lanlavel.mfjys.R.color.color_2E2E2E))
        }

        if (category == "视频") {
            videoCategory.setBackgroundResource(com.lanlavel.mfjys.R.drawable.category_select)
            videoCategory.setTextColor(Color.parseColor("#116AF9"))
        } else {
            videoCategory.setBackgroundResource(android.R.color.transparent)
            videoCategory.setTextColor(resources.getColor(com.lanlavel.mfjys.R.color.color_2E2E2E))
        }

        if (category == "音频") {
            audioCategory.setBackgroundResource(com.lanlavel.mfjys.R.drawable.category_select)
            audioCategory.setTextColor(Color.parseColor("#116AF9"))
        } else {
            audioCategory.setBackgroundResource(android.R.color.transparent)
            audioCategory.setTextColor(resources.getColor(com.lanlavel.mfjys.R.color.color_2E2E2E))
        }

        if (category == "文档") {
            documentCategory.setBackgroundResource(com.lanlavel.mfjys.R.drawable.category_select)
            documentCategory.setTextColor(Color.parseColor("#116AF9"))
        } else {
            documentCategory.setBackgroundResource(android.R.color.transparent)
            documentCategory.setTextColor(resources.getColor(com.lanlavel.mfjys.R.color.color_2E2E2E))
        }

        // 重置全选状态
        allSelected = false
        updateSelectAllIcon()
        loadFiles(category)
    }

    /** Refreshes the select-all icon and the restore button's count after the selection changed. */
    fun updateSelectedCount() {
        updateSelectAllIcon()
        // Example: three selected positions give 恢复 (3); with no adapter yet, the count falls back
        // to 0.
        restoreButton.text = "恢复 (${adapter?.selectedPositions?.size ?: 0})"
    }

    /**
     * Picks one of two mipmap icons from allSelected alone and does not look at the adapter's
     * selection.
     */
    fun updateSelectAllIcon() {
        if (allSelected) {
            selectAllCheckBox.setImageResource(com.lanlavel.mfjys.R.mipmap.a1_213)
        } else {
            selectAllCheckBox.setImageResource(com.lanlavel.mfjys.R.mipmap.icon_select)
        }
    }

    /**
     * A null category selects every row; otherwise only rows whose file_type equals it exactly.
     * Both queries sort by newest deletion first.
     */
    fun loadFiles(category: String?) {
        val db = recycleBinHelper.readableDatabase
        val tempList = mutableListOf<DeletedFileItem>()
        val cursor: Cursor
        cursor = if (category != null) {
            // 按分类查询
            db.query(
                "deleted_files",
                null,
                "file_type = ?",
                arrayOf(category),
                null,
                null,
                "delete_time DESC"
            )
        } else {
            // 查询所有文件
            db.query(
                "deleted_files",
                null,
                null,
                null,
                null,
                null,
                "delete_time DESC"
            )
        }

        // 解析查询结果
        while (cursor.moveToNext()) {
            // Required columns use getColumnIndexOrThrow, so a table without id, file_uri,
            // file_type or delete_time makes this throw IllegalArgumentException.
            val id = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
            val uriString =
                cursor.getString(cursor.getColumnIndexOrThrow("file_uri"))

            // 安全地获取可能为空的列
            val fileNameIndex =
                cursor.getColumnIndex("file_name")
            // Optional columns tolerate both a missing column (index -1) and SQL NULL, falling
            // back to null, or to 0 for the size.
            val fileName = if (fileNameIndex >= 0 && !cursor.isNull(fileNameIndex)) {
                cursor.getString(fileNameIndex)
            } else null

            val fileSizeIndex =
                cursor.getColumnIndex("file_size")
            val fileSize = if (fileSizeIndex >= 0 && !cursor.isNull(fileSizeIndex)) {
                cursor.getLong(fileSizeIndex)
            } else 0L

            val fileType =
                cursor.getString(cursor.getColumnIndexOrThrow("file_type"))
            val deleteTime =
                cursor.getLong(cursor.getColumnIndexOrThrow("delete_time"))

            val filePathIndex =
                cursor.getColumnIndex("file_path")
            val filePath = if (filePathIndex >= 0 && !cursor.isNull(filePathIndex)) {
                cursor.getString(filePathIndex)
            } else null

            val tempFilePathIndex =
                cursor.getColumnIndex("temp_file_path")
            val tempFilePath = if (tempFilePathIndex >= 0 && !cursor.isNull(tempFilePathIndex)) {
                cursor.getString(tempFilePathIndex)
            } else null

            // The stored URI string is parsed back into a Uri, and the row's values are passed
            // positionally in this order.
            val item = DeletedFileItem(
                id,
                Uri.parse(uriString),
                fileName,
                fileSize,
                fileType,
                deleteTime,
                filePath,
                tempFilePath
            )
            tempList.add(item)
        }
        // The cursor is closed before its database, after every row has been copied into tempList,
        // so the items outlive both.
        cursor.close()
        db.close()

        android.util.Log.d(
            "RecyclerBinActivity",
            "加载回收站文件: category=" + category + ", count=" + tempList.size
        )

        // Cleared and refilled in place so that the same list object stays shared with the
        // adapter.
        deletedFiles.clear()
        deletedFiles.addAll(tempList)

        // 如果没有文件，显示空状态
        if (deletedFiles.isEmpty()) {
            android.util.Log.d("RecyclerBinActivity", "没有找到文件")
            // With no rows, the list is hidden and the method returns before any adapter is built.
            emptyState.visibility = View.VISIBLE
            fileList.visibility = View.GONE
            return
        }
        android.util.Log.d("RecyclerBinActivity", "找到 " + deletedFiles.size + " 个文件")
        emptyState.visibility = View.GONE
        fileList.visibility = View.VISIBLE

        // 创建并设置Adapter
        adapter = RecyclerBinAdapter(
            this, deletedFiles,
            RecyclerBinCallback(this, 0),
            RecyclerBinCallback(this, 1)
        )
        // The adapter gets callbacks 0 and 1 in its constructor and callback 2 as its selection
        // listener, all bound to this activity, before it is attached to the grid.
        if (adapter != null) {
            adapter!!.selectionListener = RecyclerBinCallback(this, 2)
        }
        fileList.setAdapter(adapter)
    }

    /**
     * Writes a copy of tempFile into public Pictures storage as fileName, leaving tempFile in
     * place. On Android 10 and later, a MediaStore row is inserted with a relative path and the
     * bytes are streamed into it. If insert or openOutputStream returns null, nothing is written
     * and no error is raised.
     */
    fun saveImageFile(tempFile: File, fileName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android应用使用ContentResolver保存媒体文件
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            // The MIME type is fixed as image/jpeg, whatever the file's real format.
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)

            val uri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                val outputStream = contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    // The outer use closes the MediaStore stream after the inner one closes the
                    // input, even when copyStream throws.
                    outputStream.use {
                        FileInputStream(tempFile).use { fileInputStream ->
                            CommonUtils.copyStream(fileInputStream, outputStream)
                        }
                    }
                }
            }
        } else {
            // Android应用直接复制文件
            val picturesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // FileOutputStream replaces any existing file of the same name in Pictures.
            val targetFile = File(picturesDir, fileName)

            // A missing tempFile throws FileNotFoundException to the caller, on this branch as on
            // the newer one.
            FileInputStream(tempFile).use { fileInputStream ->
                FileOutputStream(targetFile).use { fileOutputStream ->
                    CommonUtils.copyStream(fileInputStream, fileOutputStream)
                }
            }
            // 通知媒体扫描器文件已添加
            MediaScannerConnection.scanFile(
                this,
                arrayOf(targetFile.getAbsolutePath()),
                null,
                null
            )
        }
    }

    /**
     * Same flow as saveImageFile, but it targets the Movies directory and the video collection
     * with type video/mp4.
     */
    fun saveVideoFile(tempFile: File, fileName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android应用使用ContentResolver保存媒体文件
            val values = ContentValues()
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)

            val uri =
                contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                val outputStream = contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    outputStream.use {
                        FileInputStream(tempFile).use { fileInputStream ->
                            CommonUtils.copyStream(fileInputStream, outputStream)
                        }
                    }
                }
            }
        } else {
            // Android应用直接复制文件
            val moviesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            val targetFile = File(moviesDir, fileName)

            FileInputStream(tempFile).use { fileInputStream ->
                FileOutputStream(targetFile).use { fileOutputStream ->
                    CommonUtils.copyStream(fileInputStream, fileOutputStream)
                }
            }
            // 通知媒体扫描器文件已添加
            MediaScannerConnection.scanFile(
                this,
                arrayOf(targetFile.getAbsolutePath()),
                null,
                null
            )
        }
    }

    /**
     * Same flow as saveImageFile for Music, inserting into the audio collection as audio/mpeg.
     */
    fun saveAudioFile(tempFile: File, fileName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android应用使用ContentResolver保存媒体文件
            val values = ContentValues()
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)

            val uri =
                contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                val outputStream = contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    outputStream.use {
                        FileInputStream(tempFile).use { fileInputStream ->
                            CommonUtils.copyStream(fileInputStream, outputStream)
                        }
                    }
                }
            }
        } else {
            // Android应用直接复制文件
            val musicDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            val targetFile = File(musicDir, fileName)

            FileInputStream(tempFile).use { fileInputStream ->
                FileOutputStream(targetFile).use { fileOutputStream ->
                    CommonUtils.copyStream(fileInputStream, fileOutputStream)
                }
            }
            // 通知媒体扫描器文件已添加
            MediaScannerConnection.scanFile(
                this,
                arrayOf(targetFile.getAbsolutePath()),
                null,
                null
            )
        }
    }

    /**
     * Same flow, but on Android 10 and later the row goes into the generic Files collection of the
     * external volume, typed application/octet-stream under Documents.
     */
    fun saveDocumentFile(tempFile: File, fileName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android应用使用ContentResolver保存文件
            val values = ContentValues()
            values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/octet-stream")
            values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS)

            val uri =
                contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
            if (uri != null) {
                val outputStream = contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    outputStream.use {
                        FileInputStream(tempFile).use { fileInputStream ->
                            CommonUtils.copyStream(fileInputStream, outputStream)
                        }
                    }
                }
            }
        } else {
            // Android应用直接复制文件
            val documentsDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            // Below Android 10, the Documents directory is written directly and then scanned, so
            // the file shows up in media queries.
            val targetFile = File(documentsDir, fileName)

            FileInputStream(tempFile).use { fileInputStream ->
                FileOutputStream(targetFile).use { fileOutputStream ->
                    CommonUtils.copyStream(fileInputStream, fileOutputStream)
                }
            }
            // 通知媒体扫描器文件已添加
            MediaScannerConnection.scanFile(
                this,
                arrayOf(targetFile.getAbsolutePath()),
                null,
                null
            )
        }
    }

    companion object {
        /**
         * A constant 0, exposed through the companion object.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
