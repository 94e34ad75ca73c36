/*
 * Collects DingTalk-related files on the device and shows them in a single-column list with four
 * tabs: images, videos, audio and documents. onCreate binds the views and attaches the adapter to
 * filteredFiles. It then fills allFiles from three MediaStore queries, keeping content URIs whose
 * path or name contains a keyword, and from a recursive walk of two folders under external
 * storage, keeping file URIs of document-type files. filterByType rebuilds filteredFiles from
 * allFiles for one tab, restyles the four tabs, notifies the adapter and switches between the list
 * and the empty view. allFiles is filled once per onCreate, while filteredFiles is rebuilt on
 * every filter call.
 */
package com.lanlavel.mfjys.ui.activity

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppUtils
import app.settings.ActionHandler
import listener.ActivityClickListener
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.ui.adapter.DingTalkFileAdapter
import java.io.File

class DingTalkFileActivity : AppCompatActivity() {
    /**
     * View references are bound in onCreate. filterByType reads the tabs, indicators, list and
     * empty view, so it must not run before they are assigned.
     */
    lateinit var backButton: ImageView
    lateinit var imageTab: TextView
    lateinit var videoTab: TextView
    lateinit var audioTab: TextView
    lateinit var documentTab: TextView
    lateinit var imageTabIndicator: View
    lateinit var videoTabIndicator: View
    lateinit var audioTabIndicator: View
    lateinit var documentTabIndicator: View
    lateinit var fileList: RecyclerView
    lateinit var emptyState: View
    
    /**
     * Holds every collected entry in scan order: MediaStore content URIs for images, then videos,
     * then audio, each group newest first, followed by file URIs from the folder walk. It is
     * filled in onCreate and only read afterwards by filterByType.
     */
    val allFiles = ArrayList<Uri>()
    /**
     * Subset of allFiles for the selected tab, kept in the same relative order. filterByType
     * clears and refills this same list object rather than assigning a new one, because it is the
     * list handed to the adapter.
     */
    val filteredFiles = ArrayList<Uri>()
    /**
     * Created in onCreate over filteredFiles. filterByType calls notifyDataSetChanged on it after
     * each rebuild.
     */
    lateinit var fileAdapter: DingTalkFileAdapter

    companion object {
        /**
         * Passed to setBackgroundResource, where a resource id of 0 clears the indicator
         * background. It is also the cursor column index in the document filter, whose projection
         * has a single column.
         */
        const val zeroValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.lanlavel.mfjys.R.layout.activity_no_animation_640)
        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        // 初始化沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        // 初始化视图
        backButton = findViewById(com.lanlavel.mfjys.R.id.deviceBackToHomeTabs)
        findViewById<TextView>(com.lanlavel.mfjys.R.id.fileActivityTitle)
        imageTab = findViewById(com.lanlavel.mfjys.R.id.imageTabFile)
        videoTab = findViewById(com.lanlavel.mfjys.R.id.videoTabFile)
        audioTab = findViewById(com.lanlavel.mfjys.R.id.audioTabFile)
        documentTab = findViewById(com.lanlavel.mfjys.R.id.documentTabFile)
        imageTabIndicator = findViewById(com.lanlavel.mfjys.R.id.imageTabIndicatorFile)
        videoTabIndicator = findViewById(com.lanlavel.mfjys.R.id.videoTabIndicatorFile)
        audioTabIndicator = findViewById(com.lanlavel.mfjys.R.id.audioTabIndicatorFile)
        documentTabIndicator = findViewById(com.lanlavel.mfjys.R.id.documentTabIndicatorFile)
        fileList = findViewById(com.lanlavel.mfjys.R.id.fileList)
        emptyState = findViewById(com.lanlavel.mfjys.R.id.emptyState)

        // 初始化适配器
        fileAdapter = DingTalkFileAdapter(this, filteredFiles, ActionHandler(15, this))
        // With a span count of 1 the grid puts one item on each row, so it behaves as a vertical
        // list.
        val layoutManager = GridLayoutManager(this, 1).apply { orientation = RecyclerView.VERTICAL }
        fileList.layoutManager = layoutManager
        fileList.adapter = fileAdapter
        
        // 设置点击事件
        backButton.setOnClickListener(ActivityClickListener(this, 0))
        imageTab.setOnClickListener(ActivityClickListener(this, 1))
        videoTab.setOnClickListener(ActivityClickListener(this, 2))
        audioTab.setOnClickListener(ActivityClickListener(this, 3))
        documentTab.setOnClickListener(ActivityClickListener(this, 4))

        // 加载钉钉文件
        allFiles.clear()
        // The three media queries run before the folder walk, so media matches come first in
        // allFiles. The Chinese labels passed here appear only in log messages.
        scanMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "图片")
        scanMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "视频")
        scanMediaStore(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "音频")
        // 扫描钉钉相关目录
        val dingDirs = mutableListOf<String>()
        // On R and later the scan roots are DingTalk's folders under shared external storage, the
        // same two as in the branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val externalRoot = Environment.getExternalStorageDirectory()
            // The null check exists only in this branch. When the root is null, no folders are
            // added and the walk below does nothing.
            if (externalRoot != null) {
                dingDirs.add("${externalRoot}/DingTalk/")
                dingDirs.add("${externalRoot}/Android/data/com.alibaba.android.rimet/")
            }
        } else {
            @Suppress("DEPRECATION")
            dingDirs.add("${Environment.getExternalStorageDirectory()}/DingTalk/")
            @Suppress("DEPRECATION")
            dingDirs.add("${Environment.getExternalStorageDirectory()}/Android/data/com.alibaba.android.rimet/")
        }

        // Folders that are missing or are not directories are skipped, so their absence just adds
        // no document entries.
        dingDirs.forEach { dir ->
            val directory = File(dir)
            if (directory.exists() && directory.isDirectory) {
                scanDirectory(directory)
            }
        }
        Log.d("DingTalkFile", "Loaded files: ${allFiles.size}")

        // 默认显示图片
        filterByType("图片")
    }

    /**
     * Queries one MediaStore collection for all rows, newest modified first. For each row whose
     * DATA path or DISPLAY_NAME contains a DingTalk keyword, it appends a content URI to allFiles.
     * A null cursor adds nothing. Only _ID, DATA and DISPLAY_NAME are read from each row.
     */
    fun scanMediaStore(contentUri: Uri, type: String) {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED
        )
        
        val sortOrder = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
        
        // No selection is passed, so every row of the collection is read and tested in the loop
        // below.
        val cursor = contentResolver.query(contentUri, projection, null, null, sortOrder)
        
        var count = 0
        // use closes the cursor when the block ends, including when an exception is thrown.
        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val dataColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            
            Log.d("DingTalkFile", "Query $type files: ${it.count}")
            
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                val filePath = it.getString(dataColumn)
                val fileName = it.getString(nameColumn)
                
                // 检查路径或文件名是否包含钉钉关键词，不限定路径
                val keywords = listOf("DingTalk", "钉钉", "dingtalk", "rimet", "Rimet")
                // Matching ignores case, and the break stops at the first hit, so a row is added
                // at most once. Example: DATA "/storage/emulated/0/DingTalk/photo.jpg" matches on
                // the first keyword.
                for (keyword in keywords) {
                    if (filePath.contains(keyword, ignoreCase = true) ||
                        fileName.contains(keyword, ignoreCase = true)) {
                        // Builds the item URI from the collection URI and the row id. For example,
                        // ".../images/media" with id 42 gives ".../images/media/42".
                        val uri = Uri.withAppendedPath(contentUri, id.toString())
                        allFiles.add(uri)
                        count++
                        Log.d("DingTalkFile", "Matched $type file: $fileName - $filePath")
                        break
                    }
                }
            }
        }
        
        Log.d("DingTalkFile", "Matched $type files: $count")
    }

    /**
     * Walks the tree depth-first and adds a file URI for every regular file whose name passes
     * isDocumentFile. listFiles returns null for an unreadable path or a non-directory, which ends
     * that branch without adding anything. Non-document files under these folders are never
     * collected.
     */
    fun scanDirectory(directory: File) {
        val files = directory.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                // 递归扫描子目录
                scanDirectory(file)
            } else {
                // 检查文件是否为文档类型
                if (isDocumentFile(file.name)) {
                    allFiles.add(Uri.fromFile(file))
                    Log.d("DingTalkFile", "Matched document file: ${file.name} - ${file.absolutePath}")
                }
            }
        }
    }

    /**
     * Case-insensitive suffix test against a fixed extension list. "Report.PDF" and "a.docx"
     * return true, but "notes.pdf.bak" returns false because only the end of the name counts.
     */
    fun isDocumentFile(fileName: String): Boolean {
        val documentExtensions = arrayOf(".pdf", ".doc", ".docx", ".txt", ".xls", ".xlsx", ".ppt", ".pptx",
            ".csv", ".json", ".xml")
        for (ext in documentExtensions) {
            if (fileName.endsWith(ext, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Rebuilds filteredFiles for one tab label: "图片", "视频", "音频" or "文档". It resets all four tabs
     * to the plain style, highlights the chosen one, then notifies the adapter and switches the
     * empty view. Any other label leaves every tab plain and the list empty. It runs one content
     * query per entry of allFiles, synchronously on the calling thread.
     */
    fun filterByType(type: String) {
        filteredFiles.clear()

        // 重置标签样式
        imageTab.setTextColor(resources.getColor(com.lanlavel.mfjys.R.color.deviceTabSecondaryText))
        imageTab.typeface = android.graphics.Typeface.DEFAULT
        imageTabIndicator.setBackgroundResource(zeroValue)

        videoTab.setTextColor(resources.getColor(com.lanlavel.mfjys.R.color.deviceTabSecondaryText))
        videoTab.typeface = android.graphics.Typeface.DEFAULT
        videoTabIndicator.setBackgroundResource(zeroValue)

        audioTab.setTextColor(resources.getColor(com.lanlavel.mfjys.R.color.deviceTabSecondaryText))
        audioTab.typeface = android.graphics.Typeface.DEFAULT
        audioTabIndicator.setBackgroundResource(zeroValue)

        documentTab.setTextColor(resources.getColor(com.lanlavel.mfjys.R.color.deviceTabSecondaryText))
        documentTab.typeface = android.graphics.Typeface.DEFAULT
        documentTabIndicator.setBackgroundResource(zeroValue)

        // 设置选中标签样式
        when (type) {
            "图片" -> {
                imageTab.setTextColor(resources.getColor(com.lanlavel.mfjys.R.color.deviceTabActiveText))
                imageTab.typeface = android.graphics.Typeface.DEFAULT_BOLD
                imageTabIndicator.setBackgroundResource(com.lanlavel.mfjys.R.drawable.tab_indicator)

                // 过滤图片文件
                for (uri in allFiles) {
                    var isImage = false
                    var mimeChecked = false
                    
                    // 首先尝试通过MediaStore查询MIME类型
                    val mimeProjection = arrayOf(MediaStore.MediaColumns.MIME_TYPE)
                    // When the query gives no cursor or an empty one, mimeChecked stays false and
                    // the entry goes to the extension fallback. This is the route for file URIs
                    // that carry no MediaStore row.
                    contentResolver.query(uri, mimeProjection, null, null, null)?.use {
                        if (it.moveToFirst()) {
                            mimeChecked = true
                            val mimeType = it.getString(0)
                            if (mimeType.startsWith("image/")) {
                                isImage = true
                            }
                        }
                    }
                    
                    // 如果无法通过MediaStore获取MIME类型，回退到文件扩展名检查
                    if (!mimeChecked) {
                        // An entry whose URI has no path is skipped entirely. For a file URI the
                        // path is the absolute file path, so ".../DingTalk/a.png" passes and
                        // ".../report.pdf" does not.
                        val filePath = uri.path ?: continue
                        val imageExtensions = arrayOf(".jpg", ".jpeg", ".png", ".gif", ".webp")
                        for (ext in imageExtensions) {
                            if (filePath.endsWith(ext, ignoreCase = true)) {
                                isImage = true
                                break
                            }
                        }
                    }
                    
                    if (isImage) {
                        filteredFiles.add(uri)
                    }
                }
            }
            "视频" -> {
                videoTab.setTextColor(resources.getColor(com.lanlavel.mfjys.R.color.deviceTabActiveText))
                videoTab.typeface = android.graphics.Typeface.DEFAULT_BOLD
                videoTabIndicator.setBackgroundResource(com.lanlavel.mfjys.R.drawable.tab_indicator)

                // 过滤视频文件
                for (uri in allFiles) {
                    var isVideo = false
                    var mimeChecked = false
                    
                    // 首先尝试通过MediaStore查询MIME类型
                    val mimeProjection = arrayOf(MediaStore.MediaColumns.MIME_TYPE)
                    contentResolver.query(uri, mimeProjection, null, null, null)?.use {
                        if (it.moveToFirst()) {
                            mimeChecked = true
                            val mimeType = it.getString(0)
                            if (mimeType.startsWith("video/")) {
                                isVideo = true
                            }
                        }
                    }
                    
                    // 如果无法通过MediaStore获取MIME类型，回退到文件扩展名检查
                    if (!mimeChecked) {
                        val filePath = uri.path ?: continue
                        val videoExtensions = arrayOf(".mp4", ".avi", ".mov", ".wmv", ".flv")
                        for (ext in videoExtensions) {
                            if (filePath.endsWith(ext, ignoreCase = true)) {
                                isVideo = true
                                break
                            }
                        }
                    }
                    
                    if (isVideo) {
                        filteredFiles.add(uri)
                    }
                }
            }
            "音频" -> {
                audioTab.setTextColor(resources.getColor(com.lanlavel.mfjys.R.color.deviceTabActiveText))
                audioTab.typeface = android.graphics.Typeface.DEFAULT_BOLD
                audioTabIndicator.setBackgroundResource(com.lanlavel.mfjys.R.drawable.tab_indicator)

                // 过滤音频文件
                for (uri in allFiles) {
                    var isAudio = false
                    var mimeChecked = false
                    
                    // 首先尝试通过MediaStore查询MIME类型
                    val mimeProjection = arrayOf(MediaStore.MediaColumns.MIME_TYPE)
                    contentResolver.query(uri, mimeProjection, null, null, null)?.use {
                        if (it.moveToFirst()) {
                            mimeChecked = true
                            val mimeType = it.getString(0)
                            if (mimeType.startsWith("audio/")) {
                                isAudio = true
                            }
                        }
                    }
                    
                    // 如果无法通过MediaStore获取MIME类型，回退到文件扩展名检查
                    if (!mimeChecked) {
                        val filePath = uri.path ?: continue
                        val audioExtensions = arrayOf(".mp3", ".wav", ".ogg", ".m4a")
                        for (ext in audioExtensions) {
                            if (filePath.endsWith(ext, ignoreCase = true)) {
                                isAudio = true
                                break
                            }
                        }
                    }
                    
                    if (isAudio) {
                        filteredFiles.add(uri)
                    }
                }
            }
            "文档" -> {
                documentTab.setTextColor(resources.getColor(com.lanlavel.mfjys.R.color.deviceTabActiveText))
                documentTab.typeface = android.graphics.Typeface.DEFAULT_BOLD
                documentTabIndicator.setBackgroundResource(com.lanlavel.mfjys.R.drawable.tab_indicator)

                // 过滤文档文件
                for (uri in allFiles) {
                    var isDocument = false
                    var nameChecked = false

                    // 首先尝试通过MediaStore查询文件名
                    val displayNameProjection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
                    contentResolver.query(uri, displayNameProjection, null, null, null)?.use {
                        if (it.moveToFirst()) {
                            nameChecked = true
                            val fileName = it.getString(zeroValue)
                            if (isDocumentFile(fileName)) {
                                isDocument = true
                            }
                        }
                    }

                    // 如果无法通过MediaStore获取文件名，回退到文件路径检查
                    if (!nameChecked) {
                        val filePath = uri.path
                        val file = filePath?.let { File(it) }

                        // 检查文件是否存在
                        if (file != null && file.exists()) {
                            val fileName = file.name
                            if (isDocumentFile(fileName)) {
                                isDocument = true
                            }
                        }
                    }

                    if (isDocument) {
                        filteredFiles.add(uri)
                    }
                }
            }
        }

        // 更新适配器
        fileAdapter.notifyDataSetChanged()

        // 显示或隐藏空状态
        if (filteredFiles.isEmpty()) {
            // After every call exactly one of the empty view and the list is visible.
            emptyState.visibility = View.VISIBLE
            fileList.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            fileList.visibility = View.VISIBLE
        }
    }
}
