/*
 * Collects files that look related to WeChat and shows them in a one-column list with tabs for
 * type. onCreate binds the views and fills allMediaUris in two stages. First come MediaStore
 * image, video and audio rows whose path or name contains a keyword, then document files found by
 * walking two WeChat folders on external storage. Finally it opens the image tab. Each showTab
 * call rebuilds filteredFiles from allMediaUris, judging media by MIME type or extension and
 * documents by name. The adapter holds that same list, so it is refilled in place and then
 * notifyDataSetChanged is called.
 */
package com.lanlavel.mfjys.ui.activity

import app.settings.ActionHandler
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
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.adapter.WeChatFileAdapter
import app.ui.listener.WeChatFileClickListener
import java.io.File
import app.analytics.AppUtils

class WeChatFileActivity : AppCompatActivity() {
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
    lateinit var fileAdapter: WeChatFileAdapter

    /**
     * Holds content URIs from MediaStore and file URIs from the directory scan, in the order
     * found: images, videos, audio, then documents. It is filled once in onCreate and only read
     * afterwards by showTab.
     */
    val allMediaUris = ArrayList<Uri>()
    /**
     * This is the adapter's data list. showTab clears and refills this same object rather than
     * replacing it, so the adapter always sees the current contents.
     */
    val filteredFiles = ArrayList<Uri>()

    companion object { const val DEFAULT_TAB_INDEX = 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wechat_file_activity)
        AppUtils.showInterstitialAd(this@WeChatFileActivity,"detailOpenInsert")

        // 设置状态栏
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            init()
        }

        // 初始化视图
        backButton = findViewById(R.id.back_button)
        val titleText: TextView = findViewById(R.id.title_text)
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

        // 初始化适配器
        fileAdapter = WeChatFileAdapter(this, filteredFiles, ActionHandler(20, this))
        // A grid with span count 1 and vertical orientation lays items out as a plain
        // single-column list.
        fileList.layoutManager = GridLayoutManager(this, 1).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        fileList.adapter = fileAdapter

        // 设置点击监听
        backButton.setOnClickListener(WeChatFileClickListener(this,0))
        imageTab.setOnClickListener(WeChatFileClickListener(this,1))
        videoTab.setOnClickListener(WeChatFileClickListener(this,2))
        audioTab.setOnClickListener(WeChatFileClickListener(this,3))
        documentTab.setOnClickListener(WeChatFileClickListener(this,4))

        // 加载微信文件
        allMediaUris.clear()
        queryMediaFiles(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "图片")
        queryMediaFiles(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "视频")
        queryMediaFiles(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "音频")

        // 扫描微信文件目录
        val wechatDirs = mutableListOf<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+: WeChat's folders under shared external storage, as in the branch below
            val appExternalDir = Environment.getExternalStorageDirectory()
            appExternalDir?.let {
                wechatDirs.add("$it/tencent/MicroMsg/")
                wechatDirs.add("$it/Android/data/com.tencent.mm/")
            }
        } else {
            // 旧版本路径
            wechatDirs.add("${Environment.getExternalStorageDirectory()}/tencent/MicroMsg/")
            wechatDirs.add("${Environment.getExternalStorageDirectory()}/Android/data/com.tencent.mm/")
        }

        // Paths that are missing or are not directories are skipped. Each existing folder is
        // walked recursively, and only document files are taken from it.
        wechatDirs.forEach { dirPath ->
            val dir = File(dirPath)
            if (dir.exists() && dir.isDirectory) {
                scanDirectory(dir)
            }
        }

        // The count covers media matches and documents together. showTab runs right after and
        // touches every lateinit view, so all views must already be bound above.
        Log.d("WeChatFile", "Loaded files: ${allMediaUris.size}")

        // 显示初始标签数据
        showTab("图片")
    }

    // 通过 MediaStore 查询微信相关的媒体文件
    fun queryMediaFiles(storageUri: Uri, mediaType: String) {
        // Only _ID, DATA and DISPLAY_NAME are read below. Rows come newest first by DATE_MODIFIED,
        // so each type's matches enter allMediaUris in that order.
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED
        )

        val sortOrder = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
        var fileCount = 0

        // A null cursor skips the loop, and the method logs zero matches. use closes the cursor
        // even if reading a row throws.
        contentResolver.query(storageUri, projection, null, null, sortOrder)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)

            Log.d("WeChatFile", "Query $mediaType files: ${cursor.count}")
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // A null DATA column becomes an empty string, so the keyword check can still run
                // on the display name alone.
                val path = cursor.getString(dataColumn) ?: ""
                val name = cursor.getString(nameColumn)

                // 判断是否是微信文件（路径或名称包含微信相关关键词）
                if (isWeChatFile(path, name)) {
                    // The stored URI is the collection URI with the row id appended, for example
                    // the image collection plus "42". The DATA path itself is not kept.
                    val contentUri = Uri.withAppendedPath(storageUri, id.toString())
                    allMediaUris.add(contentUri)
                    fileCount++
                    Log.d("WeChatFile", "Matched $mediaType file: $name - $path")
                }
            }
        }
        Log.d("WeChatFile", "Matched $mediaType files: $fileCount")
    }

    /**
     * Returns true when any keyword occurs anywhere in the path or the name, ignoring case. For
     * example, "/storage/emulated/0/Tencent/MicroMsg/a.jpg" matches on "tencent". Because "mm" is
     * in the list, any path or name containing those two letters in either case also matches.
     */
    fun isWeChatFile(path: String, name: String): Boolean {
        val weChatKeywords = listOf("WeChat", "微信", "tencent", "wxid", "microMsg", "mm", "MicroMsg")
        return weChatKeywords.any { keyword ->
            path.contains(keyword, ignoreCase = true) || name.contains(keyword, ignoreCase = true)
        }
    }

    fun scanDirectory(directory: File) {
        // listFiles returns null for an unreadable directory, which quietly ends this branch.
        // Recursion depth follows the folder nesting.
        val files = directory.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                scanDirectory(file)
            } else {
                val fileName = file.name
                if (isDocumentFile(fileName)) {
                    // File URIs are stored here, unlike the content URIs from queryMediaFiles. The
                    // matchers below therefore fall back to uri.path when a query gives no usable
                    // row.
                    val uri = Uri.fromFile(file)
                    allMediaUris.add(uri)
                    Log.d("WeChatFile", "Matched document file: ${file.name} - ${file.absolutePath}")
                }
            }
        }
    }

    /**
     * A case-insensitive suffix test: "Report.PDF" matches, while "report.pdf.tmp" does not.
     */
    fun isDocumentFile(fileName: String): Boolean {
        val documentExtensions = listOf(".pdf", ".doc", ".docx", ".txt", ".xls", ".xlsx", ".ppt", ".pptx", ".csv", ".json", ".xml")
        return documentExtensions.any { fileName.endsWith(it, ignoreCase = true) }
    }

    /**
     * Prefers the provider's MIME type. For example, "image/jpeg" passes for mediaType "image"
     * through the "image/" prefix, while "video/mp4" fails. Only when no row or a null MIME type
     * comes back does the extension list apply to uri.path. A MediaStore item path such as
     * "/external/images/media/42" ends in the id, so it fails that fallback.
     */
    private fun matchesMedia(uri: Uri, mediaType: String, extensions: List<String>): Boolean {
        val projection = arrayOf(MediaStore.Files.FileColumns.MIME_TYPE)
        contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val mimeType = cursor.getString(0)
                if (mimeType != null) return mimeType.startsWith("$mediaType/")
            }
        }
        // 备用：根据扩展名判断
        val path = uri.path ?: return false
        return extensions.any { path.endsWith(it, ignoreCase = true) }
    }

    /**
     * Decided by the first row's display name when the query returns one. Otherwise it uses the
     * file name at the end of uri.path, and only if that file still exists on disk.
     */
    private fun matchesDocument(uri: Uri): Boolean {
        val projection = arrayOf(MediaStore.Files.FileColumns.DISPLAY_NAME)
        contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val displayName = cursor.getString(0)
                return isDocumentFile(displayName)
            }
        }
        // 备用：根据路径判断
        val path = uri.path ?: return false
        val file = File(path)
        return if (file.exists()) isDocumentFile(file.name) else false
    }


    // 显示当前标签的数据
    fun showTab(tabName: String) {
        // Cleared first so tab switches never mix results. tabName must be one of the four exact
        // labels in the when below. Any other string leaves every tab unstyled and the list empty,
        // so the empty state shows.
        filteredFiles.clear()
        // 重置所有标签样式
        imageTab.setTextColor(resources.getColor(R.color.reading_time_color))
        imageTab.setTypeface(Typeface.DEFAULT)
        imageTabIndicator.setBackgroundResource(0)

        videoTab.setTextColor(resources.getColor(R.color.reading_time_color))
        videoTab.setTypeface(Typeface.DEFAULT)
        videoTabIndicator.setBackgroundResource(0)

        audioTab.setTextColor(resources.getColor(R.color.reading_time_color))
        audioTab.setTypeface(Typeface.DEFAULT)
        audioTabIndicator.setBackgroundResource(0)

        documentTab.setTextColor(resources.getColor(R.color.reading_time_color))
        documentTab.setTypeface(Typeface.DEFAULT)
        documentTabIndicator.setBackgroundResource(0)

        // 设置选中标签样式
        when (tabName) {
            "图片" -> {
                imageTab.setTextColor(resources.getColor(R.color.text_color_main))
                imageTab.setTypeface(Typeface.DEFAULT_BOLD)
                imageTabIndicator.setBackgroundResource(R.drawable.tab_indicator)
                // Every switch walks all of allMediaUris and issues one content query per URI, so
                // the cost grows with the number of loaded files.
                for (uri in allMediaUris) {
                    if (matchesMedia(uri, "image", listOf(".jpg", ".jpeg", ".png", ".gif", ".webp"))) {
                        filteredFiles.add(uri)
                    }
                }
            }
            "文档" -> {
                documentTab.setTextColor(resources.getColor(R.color.text_color_main))
                documentTab.setTypeface(Typeface.DEFAULT_BOLD)
                documentTabIndicator.setBackgroundResource(R.drawable.tab_indicator)
                // Document matching ignores MIME type and relies only on names, so any entry whose
                // display name ends in a document extension qualifies.
                for (uri in allMediaUris) {
                    if (matchesDocument(uri)) {
                        filteredFiles.add(uri)
                    }
                }
            }
            "视频" -> {
                videoTab.setTextColor(resources.getColor(R.color.text_color_main))
                videoTab.setTypeface(Typeface.DEFAULT_BOLD)
                videoTabIndicator.setBackgroundResource(R.drawable.tab_indicator)
                for (uri in allMediaUris) {
                    if (matchesMedia(uri, "video", listOf(".mp4", ".avi", ".mov", ".wmv", ".flv"))) {
                        filteredFiles.add(uri)
                    }
                }
            }
            "音频" -> {
                audioTab.setTextColor(resources.getColor(R.color.text_color_main))
                audioTab.setTypeface(Typeface.DEFAULT_BOLD)
                audioTabIndicator.setBackgroundResource(R.drawable.tab_indicator)
                for (uri in allMediaUris) {
                    if (matchesMedia(uri, "audio", listOf(".mp3", ".wav", ".ogg", ".m4a"))) {
                        filteredFiles.add(uri)
                    }
                }
            }
        }

        // 刷新列表
        fileAdapter.notifyDataSetChanged()

        // 更新空状态
        if (filteredFiles.isEmpty()) {
            // The list and the empty view are mutually exclusive: exactly one of them is visible
            // after each call.
            emptyState.visibility = View.VISIBLE
            fileList.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            fileList.visibility = View.VISIBLE
        }
    }

}
