/*
 * Collects URIs of QQ-related media and document files and shows them in a four-tab list filtered
 * by kind. onCreate wires the views and adapter, then fills allUris in two passes. The first pass
 * reads the MediaStore image, video and audio tables and keeps only rows whose path passes
 * isQQFile. The second pass walks QQ folders on shared storage and keeps only files with document
 * extensions, as file URIs. Each tab click calls filterByType, which restyles the tabs, rebuilds
 * filteredUris from allUris, notifies the adapter and swaps the list with the empty view. allUris
 * is filled once, before the first filterByType call, and does not change afterwards.
 */
package com.lanlavel.mfjys.ui.activity

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.adapter.QQFileAdapter
import app.settings.ActionHandler

import app.analytics.AppUtils

import java.io.File

class QQFileActivity : AppCompatActivity() {
    
    private lateinit var backButton: ImageView
    private lateinit var imageTab: TextView
    private lateinit var videoTab: TextView
    private lateinit var audioTab: TextView
    private lateinit var documentTab: TextView
    private lateinit var imageTabIndicator: View
    private lateinit var videoTabIndicator: View
    private lateinit var audioTabIndicator: View
    private lateinit var documentTabIndicator: View
    private lateinit var fileList: RecyclerView
    private lateinit var emptyState: View
    private lateinit var fileAdapter: QQFileAdapter
    
    /**
     * Holds every matched file for the lifetime of the activity: content URIs from the three
     * MediaStore queries come first, followed by file URIs from the directory scan.
     */
    private val allUris = mutableListOf<Uri>()
    /**
     * The adapter is constructed with this exact list instance, so filterByType clears and refills
     * it in place; assigning a new list here would leave the adapter showing stale data.
     */
    private val filteredUris = ArrayList<Uri>()

    companion object { const val FILTER_NONE = 0 }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qq_file)
        
        // 显示插屏广告
AppUtils.showInterstitialAd(this, "detailOpenInsert")


        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        
        // 初始化视图
        backButton = findViewById(R.id.back_button)
        val titleText: TextView = findViewById(2131232298)
        imageTab = findViewById(R.id.image_tab)
        videoTab = findViewById(R.id.video_tab)
        audioTab = findViewById(R.id.audio_tab)
        documentTab = findViewById(R.id.document_tab)
        imageTabIndicator = findViewById(R.id.image_tab_indicator)
        videoTabIndicator = findViewById(R.id.video_tab_indicator)
        audioTabIndicator = findViewById(R.id.audio_tab_indicator)
        documentTabIndicator = findViewById(R.id.document_tab_indicator)
        fileList = findViewById(R.id.file_list)
        emptyState = findViewById(R.id.empty_state)
        
        // 设置文件列表
        fileAdapter = QQFileAdapter(this, filteredUris, ActionHandler(18, this))
        // A grid with a span count of 1 lays items out one per row, like a plain vertical list.
        fileList.layoutManager = GridLayoutManager(this, 1).apply {
            orientation = RecyclerView.VERTICAL
        }
        fileList.adapter = fileAdapter
        
        // 设置点击事件
        backButton.setOnClickListener { finish() }
        
        // 设置选项卡点击事件
        imageTab.setOnClickListener { filterByType("图片") }
        videoTab.setOnClickListener { filterByType("视频") }
        audioTab.setOnClickListener { filterByType("音频") }
        documentTab.setOnClickListener { filterByType("文档") }
        
        // 查询QQ文件（排除微信文件）
        allUris.clear()
        
        // 查询图片
        val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Each call appends to allUris, so this order (images, video, audio, each sorted newest
        // first) fixes the order in which the tabs later list their items.
        queryMediaFiles(imageUri, "图片")
        
        // 查询视频
        val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        queryMediaFiles(videoUri, "视频")
        
        // 查询音频
        val audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        queryMediaFiles(audioUri, "音频")
        
        // 扫描文件系统中的其他类型文件
        val externalDirs = mutableListOf<String>()
        // On R and later the scan roots are QQ's folders under shared external storage, the same
        // two as in the branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For a storage root such as /storage/emulated/0 this yields
            // /storage/emulated/0/tencent/QQ/ and
            // /storage/emulated/0/Android/data/com.tencent.mobileqq/.
            val dataDir = Environment.getExternalStorageDirectory()
            if (dataDir != null) {
                externalDirs.add(dataDir.toString() + "/tencent/QQ/")
                externalDirs.add(dataDir.toString() + "/Android/data/com.tencent.mobileqq/")
            }
        } else {
            @Suppress("DEPRECATION")
            externalDirs.add(Environment.getExternalStorageDirectory().toString() + "/tencent/QQ/")
            @Suppress("DEPRECATION")
            externalDirs.add(Environment.getExternalStorageDirectory().toString() + "/Android/data/com.tencent.mobileqq/")
        }
        
        // Roots that do not exist or are not directories are skipped without any message, so
        // allUris can end up holding only MediaStore results.
        for (dirPath in externalDirs) {
            val directory = File(dirPath)
            if (directory.exists() && directory.isDirectory) {
                scanDirectory(directory)
            }
        }
        
        android.util.Log.d("QQFile", "Loaded files: ${allUris.size}")
        
        // 默认显示图片
        filterByType("图片")
    }
    
    /**
     * Reads every row of the given MediaStore table with no selection and does the QQ filtering in
     * code, using the DATA column path. A matching row becomes a content URI built from baseUri
     * plus the row id. Rows with a null path are skipped, and a null cursor adds nothing.
     * mediaType is used only in log messages.
     */
    private fun queryMediaFiles(baseUri: Uri, mediaType: String) {
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_MODIFIED
        )
        
        val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
        
        var fileCount = 0
        contentResolver.query(
            baseUri,
            projection,
            null,
            null,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            
            android.util.Log.d("QQFile", "Query $mediaType files: ${cursor.count}")
            
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val path: String? = cursor.getString(pathColumn)
                val name: String? = cursor.getString(nameColumn)
                
                // 检查是否是QQ文件
                if (path != null && isQQFile(path)) {
                    val contentUri = Uri.withAppendedPath(baseUri, id.toString())
                    allUris.add(contentUri)
                    fileCount++
                    android.util.Log.d("QQFile", "Matched $mediaType file: $name - $path")
                }
            }
        }
        android.util.Log.d("QQFile", "Matched $mediaType files: $fileCount")
    }
    
    /**
     * Walks the tree depth first, recursing into every subdirectory, and adds a file URI only for
     * names that pass isDocumentFile. Images, video and audio met here are ignored because they
     * come from the MediaStore queries. listFiles returns null for an unreadable directory, which
     * ends that branch.
     */
    private fun scanDirectory(directory: File) {
        val files = directory.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                scanDirectory(file)
            } else {
                val fileName = file.name
                // 扫描文档文件
                if (isDocumentFile(fileName)) {
                    val fileUri = Uri.fromFile(file)
                    allUris.add(fileUri)
                    android.util.Log.d("QQFile", "Matched document file: ${file.name} - ${file.absolutePath}")
                }
            }
        }
    }
    
    /**
     * Case-insensitive suffix match, so Report.PDF and data.Json match while notes.txt.bak does
     * not.
     */
    private fun isDocumentFile(fileName: String): Boolean {
        val documentExtensions = listOf(".pdf", ".doc", ".docx", ".txt", ".xls", ".xlsx", ".ppt", ".pptx", ".csv", ".json", ".xml")
        for (ext in documentExtensions) {
            if (fileName.endsWith(ext, true)) {
                return true
            }
        }
        return false
    }
    
    /**
     * Case-insensitive substring test on the whole path: it needs at least one QQ marker and no
     * WeChat marker. For example, /storage/emulated/0/tencent/QQ/pic.jpg contains QQ/ and passes,
     * while a path containing both /QQ and com.tencent.mm is rejected. Markers match anywhere, so
     * a folder named MyQQ/ also counts.
     */
    private fun isQQFile(path: String): Boolean {
        // 检查是否是QQ文件，排除微信文件
        val isQQ = listOf("QQ/", "/QQ", "mobileqq", "QQBrowser", "QQMusic", "com.tencent.mobileqq").any { path.contains(it, true) }
        val isWeChat = listOf("WeChat", "微信", "microMsg", "wxid", "com.tencent.mm").any { path.contains(it, true) }
        
        // 只返回QQ文件，排除微信文件
        return isQQ && !isWeChat
    }
    
    /**
     * Resets all four tabs, then highlights the one matching type and rebuilds filteredUris from
     * allUris. type must be one of the four labels the tab listeners pass; any other string leaves
     * every tab unhighlighted, the list empty and the empty view showing. Every call queries the
     * content resolver once per URI in allUris, on the calling thread.
     */
    fun filterByType(type: String) {
        filteredUris.clear()
        
        // 重置所有选项卡为未选中状态
    imageTab.setTextColor(resources.getColor(R.color.black))
    imageTab.setTypeface(android.graphics.Typeface.DEFAULT)
    // Resource id 0 clears the indicator background, hiding it until the selected tab sets its
    // drawable below.
    imageTabIndicator.setBackgroundResource(0)
    
    videoTab.setTextColor(resources.getColor(R.color.black))
    videoTab.setTypeface(android.graphics.Typeface.DEFAULT)
    videoTabIndicator.setBackgroundResource(0)
    
    audioTab.setTextColor(resources.getColor(R.color.black))
    audioTab.setTypeface(android.graphics.Typeface.DEFAULT)
    audioTabIndicator.setBackgroundResource(0)
    
    documentTab.setTextColor(resources.getColor(R.color.black))
    documentTab.setTypeface(android.graphics.Typeface.DEFAULT)
    documentTabIndicator.setBackgroundResource(0)
    
    when (type) {
            "图片" -> {
                imageTab.setTextColor(resources.getColor(R.color.qqfile_purple_gradient))
                imageTab.setTypeface(android.graphics.Typeface.DEFAULT_BOLD)
                imageTabIndicator.setBackgroundResource(R.drawable.qq_tab_indicator)
                // For media content URIs the MIME_TYPE query returns the row's stored type, so
                // image/jpeg passes. When the query gives no cursor, no row or a null value, the
                // check falls back to the path suffix. A content path such as
                // /external/images/media/42 has no suffix and fails that fallback.
                for (uri in allUris) {
                    // 尝试通过MediaStore获取真实MIME类型
                    val mimeType = contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            cursor.getString(0)
                        } else null
                    }
                    val isImage = if (mimeType != null) {
                        mimeType.startsWith("image/")
                    } else {
                        // 回退到文件后缀检查
                        val path = uri.path
                        if (path != null) {
                            listOf(".jpg" , ".jpeg" , ".png" , ".gif" , ".webp").any { path.endsWith(it, true) }
                        } else false
                    }
                    if (isImage) {
                        filteredUris.add(uri)
                    }
                }
            }
            "视频" -> {
                videoTab.setTextColor(resources.getColor(R.color.qqfile_purple_gradient))
                videoTab.setTypeface(android.graphics.Typeface.DEFAULT_BOLD)
                videoTabIndicator.setBackgroundResource(R.drawable.qq_tab_indicator)
                // Same two-step test as the image tab, with the video/ prefix and the video suffix
                // list.
                for (uri in allUris) {
                    // 尝试通过MediaStore获取真实MIME类型
                    val mimeType = contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            cursor.getString(0)
                        } else null
                    }
                    val isVideo = if (mimeType != null) {
                        mimeType.startsWith("video/")
                    } else {
                        // 回退到文件后缀检查
                        val path = uri.path
                        if (path != null) {
                            listOf(".mp4" , ".avi" , ".mov" , ".wmv" , ".flv").any { path.endsWith(it, true) }
                        } else false
                    }
                    if (isVideo) {
                        filteredUris.add(uri)
                    }
                }
            }
            "音频" -> {
                audioTab.setTextColor(resources.getColor(R.color.qqfile_purple_gradient))
                audioTab.setTypeface(android.graphics.Typeface.DEFAULT_BOLD)
                audioTabIndicator.setBackgroundResource(R.drawable.qq_tab_indicator)
                // Same two-step test, with the audio/ prefix and four audio suffixes.
                for (uri in allUris) {
                    // 尝试通过MediaStore获取真实MIME类型
                    val mimeType = contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            cursor.getString(0)
                        } else null
                    }
                    val isAudio = if (mimeType != null) {
                        mimeType.startsWith("audio/")
                    } else {
                        // 回退到文件后缀检查
                        val path = uri.path
                        if (path != null) {
                            listOf(".mp3" , ".wav" , ".ogg" , ".m4a").any { path.endsWith(it, true) }
                        } else false
                    }
                    if (isAudio) {
                        filteredUris.add(uri)
                    }
                }
            }
            "文档" -> {
                documentTab.setTextColor(resources.getColor(R.color.qqfile_purple_gradient))
                documentTab.setTypeface(android.graphics.Typeface.DEFAULT_BOLD)
                documentTabIndicator.setBackgroundResource(R.drawable.qq_tab_indicator)
                // Decides by file name rather than MIME type: DISPLAY_NAME from the resolver
                // first, otherwise the name of the file at uri.path if it still exists. A media
                // row named photo.jpg fails isDocumentFile, so media rows are kept only if their
                // name ends in a document extension.
                for (uri in allUris) {
                    // 获取文件名来检查扩展名
                    val fileName = contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            cursor.getString(0)
                        } else null
                    } ?: run {
                        // 如果无法从MediaStore获取，使用文件路径
                        val path = uri.path
                        if (path != null) {
                            val file = File(path)
                            if (file.exists()) file.name else null
                        } else null
                    }

                    if (fileName != null && isDocumentFile(fileName)) {
                        filteredUris.add(uri)
                    }
                }
            }
        }
        
        // The whole list was replaced, so a full data-set refresh is used instead of item-level
        // notifications.
        fileAdapter.notifyDataSetChanged()
        
        // 检查列表是否为空
        if (filteredUris.isEmpty()) {
            emptyState.visibility = View.VISIBLE
            fileList.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            fileList.visibility = View.VISIBLE
        }
    }
}
