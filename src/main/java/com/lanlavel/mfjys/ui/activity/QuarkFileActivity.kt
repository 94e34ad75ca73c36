/*
 * Gathers image, video, audio and document files whose paths or names contain one of a fixed set
 * of keywords, then shows them in a single-column list split across four tabs. onCreate binds the
 * views and hands the adapter the filteredUris list. It then fills matchedUris from three
 * MediaStore collections and from a recursive walk of two folders under external storage. Last, it
 * calls filterByTab with the image tab. filterByTab rebuilds filteredUris from matchedUris by
 * querying each URI, restyles the tabs and switches between the list and the empty state, so
 * matchedUris must be fully loaded before the first call.
 */
package com.lanlavel.mfjys.ui.activity

import app.analytics.AppUtils
import android.graphics.Typeface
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.adapter.QuarkFileAdapter
import app.ui.listener.QuarkFileClickListener
import app.settings.ActionHandler
import java.io.File

class QuarkFileActivity : AppCompatActivity() {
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
    lateinit var fileAdapter: QuarkFileAdapter

    /**
     * Holds every URI found by scanMediaStore and scanDirectory in scan order: images, videos and
     * audio (each newest first), then file-system documents; filterByTab only reads it.
     */
    val matchedUris = ArrayList<Uri>()
    /**
     * The adapter was given this exact list instance, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    val filteredUris = ArrayList<Uri>()

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        @JvmStatic
        fun isDocumentFile(fileName: String): Boolean {
            // A case-insensitive suffix test on the whole name, so "Report.PDF" matches, while
            // "notes.txt.bak" and a name with no dot do not.
            val documentExtensions = listOf(".pdf", ".doc", ".docx", ".txt", ".xls", ".xlsx", ".ppt", ".pptx", ".csv", ".json", ".xml")
            return documentExtensions.any { fileName.endsWith(it, ignoreCase = true) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quark_file)

        // 广告
        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        // 沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        // 初始化视图
        backButton = findViewById(R.id.back_button)
        val titleText: TextView = findViewById(R.id.title)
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

        // 设置适配器和布局管理器
        val actionHandler = ActionHandler(19, this)
        // filteredUris is still empty here and is only populated by the filterByTab call at the
        // end of onCreate.
        fileAdapter = QuarkFileAdapter(this, filteredUris, actionHandler)
        // A span count of 1 with vertical orientation makes the grid lay items out as a plain
        // one-column list.
        val layoutManager = GridLayoutManager(this, 1)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        fileList.layoutManager = layoutManager
        fileList.adapter = fileAdapter

        // 设置监听器
        backButton.setOnClickListener(QuarkFileClickListener(this, 0))
        imageTab.setOnClickListener(QuarkFileClickListener(this, 1))
        videoTab.setOnClickListener(QuarkFileClickListener(this, 2))
        audioTab.setOnClickListener(QuarkFileClickListener(this, 3))
        documentTab.setOnClickListener(QuarkFileClickListener(this, 4))

        // 加载文件
        matchedUris.clear()
        // 1. 扫描媒体库文件
        scanMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "图片")
        // The tab label is used only in log messages and does not change which rows are kept.
        scanMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "视频")
        scanMediaStore(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "音频")

        // 2. 扫描文件系统中的文档文件
            // Quark 浏览器文件路径
            val possiblePaths = mutableListOf<String>()
            
            // Both branches produce the same two paths from the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+: Quark's folders under shared external storage, as in the branch below
                val externalFilesDir = Environment.getExternalStorageDirectory().toString()
                if (externalFilesDir != null) {
                    possiblePaths.add("$externalFilesDir/Quark/")
                    possiblePaths.add("$externalFilesDir/Android/data/com.quark.browser/")
                }
            } else {
                // Android 10 及以下，使用传统方式
                possiblePaths.add("${Environment.getExternalStorageDirectory()}/Quark/")
                possiblePaths.add("${Environment.getExternalStorageDirectory()}/Android/data/com.quark.browser/")
            }
            
            // Paths that are missing or not directories are skipped; the two folders don't nest
            // inside each other, so this step adds each document once.
            possiblePaths.forEach { path ->
                val file = File(path)
                if (file.exists() && file.isDirectory) {
                    scanDirectory(file)
                }
            }

        Log.d("QuarkFile", "Loaded files: ${matchedUris.size}")

        // 默认选中图片 Tab
        filterByTab("图片")
    }

    // 扫描媒体库（按夸克关键词匹配路径或文件名）
    fun scanMediaStore(contentUri: Uri, tab: String) {
        // SIZE is requested but never read, and DATE_MODIFIED is used only for the sort order.
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_MODIFIED
        )
        // A null cursor skips the loop and leaves totalCount at 0; use closes the cursor even if
        // reading throws.
        val cursor = contentResolver.query(contentUri, projection, null, null, "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC")
        var totalCount = 0
        cursor?.use {
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks the
            // column.
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val pathColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            Log.d("QuarkFile", "Query $tab files: ${it.count}")
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                val path = it.getString(pathColumn)!!
                val name = it.getString(nameColumn)!!

                // 简单关键词匹配
                val keywords = listOf("Quark", "夸克", "quark", "browser", "Browser")
                // With ignoreCase, any casing matches: a path ".../QUARK/a.jpg" or a name
                // "Browser_shot.png" are both kept.
                if (keywords.any { k -> path.contains(k, ignoreCase = true) || name.contains(k, ignoreCase = true) }) {
                    // Appends the row id to the collection URI, e.g. id 42 gives
                    // ".../images/media/42", which the per-URI queries in filterByTab resolve.
                    val uri = Uri.withAppendedPath(contentUri, id.toString())
                    matchedUris.add(uri)
                    totalCount++
                    Log.d("QuarkFile", "Matched $tab file: $name - $path")
                }
            }
        }
        Log.d("QuarkFile", "Matched $tab files: $totalCount")
    }

    // 递归扫描目录中的文档文件
    fun scanDirectory(directory: File) {
        // listFiles returns null for an unreadable directory, which ?. turns into no work;
        // recursion follows every subdirectory with no depth limit.
        directory.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                scanDirectory(file)
            } else if (isDocumentFile(file.name)) {
                // These are file URIs, unlike the content URIs from scanMediaStore, so
                // filterByTab's helpers often reach their path-based fallbacks for them.
                val uri = Uri.fromFile(file)
                matchedUris.add(uri)
                Log.d("QuarkFile", "Matched document file: ${file.name} - ${file.absolutePath}")
            }
        }
    }

    // 根据选项卡筛选文件
    fun filterByTab(tab: String) {
        // Clearing first makes switching tabs replace the list rather than append to it.
        filteredUris.clear()
        // 重置 Tab 状态
        imageTab.setTextColor(resources.getColor(R.color.text_3))
        imageTab.setTypeface(Typeface.DEFAULT)
        imageTabIndicator.setBackgroundResource(0)
        videoTab.setTextColor(resources.getColor(R.color.text_3))
        videoTab.setTypeface(Typeface.DEFAULT)
        videoTabIndicator.setBackgroundResource(0)
        audioTab.setTextColor(resources.getColor(R.color.text_3))
        audioTab.setTypeface(Typeface.DEFAULT)
        audioTabIndicator.setBackgroundResource(0)
        documentTab.setTextColor(resources.getColor(R.color.text_3))
        documentTab.setTypeface(Typeface.DEFAULT)
        documentTabIndicator.setBackgroundResource(0)

        // 设置当前 Tab 状态
        when (tab) {
            "图片" -> {
                imageTab.setTextColor(resources.getColor(R.color.text_0))
                imageTab.typeface = Typeface.DEFAULT_BOLD
                imageTabIndicator.setBackgroundResource(R.drawable.tab_indicator)
            }

            "视频" -> {
                videoTab.setTextColor(resources.getColor(R.color.text_0))
                videoTab.typeface = Typeface.DEFAULT_BOLD
                videoTabIndicator.setBackgroundResource(R.drawable.tab_indicator)
            }

            "音频" -> {
                audioTab.setTextColor(resources.getColor(R.color.text_0))
                audioTab.typeface = Typeface.DEFAULT_BOLD
                audioTabIndicator.setBackgroundResource(R.drawable.tab_indicator)
            }

            "文档" -> {
                documentTab.setTextColor(resources.getColor(R.color.text_0))
                documentTab.typeface = Typeface.DEFAULT_BOLD
                documentTabIndicator.setBackgroundResource(R.drawable.tab_indicator)
            }
        }

        // 筛选文件
        matchedUris.forEach { uri ->
            val shouldAdd = when (tab) {
                "图片" -> matchesMedia(uri, "image/", listOf(".jpg", ".jpeg", ".png", ".gif", ".webp"))
                "视频" -> matchesMedia(uri, "video/", listOf(".mp4", ".avi", ".mov", ".wmv", ".flv"))
                "音频" -> matchesMedia(uri, "audio/", listOf(".mp3", ".wav", ".ogg", ".m4a"))
                "文档" -> isDocumentUri(uri)
                else -> false
            }
            if (shouldAdd) {
                filteredUris.add(uri)
            }
        }

        // A full refresh is used because the whole list content has been replaced.
        fileAdapter.notifyDataSetChanged()
        if (filteredUris.isEmpty()) {
            emptyState.visibility = View.VISIBLE
            fileList.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            fileList.visibility = View.VISIBLE
        }
    }

    // 有 MIME 类型时只按 MIME 判断，否则按路径扩展名判断
    private fun matchesMedia(uri: Uri, mimePrefix: String, extensions: List<String>): Boolean {
        // No cursor or no row yields null, and only then does the extension check run; if a row
        // exists, MIME decides alone, e.g. "video/mp4" against "image/" is false even for a path
        // ending in ".jpg".
        val mimeMatches = contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.MIME_TYPE), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0)!!.startsWith(mimePrefix) else null
        }
        // The elvis operator falls back only on null, not on false; for a file URI, path is the
        // absolute path, so "/x/clip.MP4" matches ".mp4".
        return mimeMatches
            ?: (uri.path?.let { path -> extensions.any { path.endsWith(it, ignoreCase = true) } } ?: false)
    }

    // 有显示名称时按名称判断，否则按已存在文件的文件名判断
    private fun isDocumentUri(uri: Uri): Boolean {
        // Same null-then-fallback pattern as matchesMedia, but deciding on DISPLAY_NAME through
        // isDocumentFile.
        val nameMatches = contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) isDocumentFile(it.getString(0)!!) else null
        }
        // The fallback requires the file to exist on disk; a null path or a missing file gives
        // false.
        return nameMatches
            ?: (uri.path?.let { File(it) }?.takeIf { it.exists() }?.let { isDocumentFile(it.name) } ?: false)
    }
}
