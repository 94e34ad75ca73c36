/*
 * onCreate fills allFiles once: first with content URIs from the image, video and audio MediaStore
 * collections, then with file URIs from walking the app's folders. showTab copies the matching
 * subset into filteredFiles, which the adapter holds. Because both kinds of URI share one list,
 * each tab test tries MediaStore first and falls back to the path. Scanned files only ever carry
 * document extensions, so they show up in 文档 alone. The back button and the four tabs each get a
 * BaiduNetdiskClickListener, with ids 0 to 4.
 */
package com.lanlavel.mfjys.ui.activity

import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.AppUtils
import app.settings.ActionHandler
import app.ui.listener.BaiduNetdiskClickListener
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.databinding.ActivityBaiduNetdiskFileBinding
import com.lanlavel.mfjys.ui.adapter.BaiduNetdiskFileAdapter
import java.io.File

/**
 * Files Baidu Netdisk saved, in four tabs (图片/视频/音频/文档), like the other per-app screens.
 * Images, videos and audio come from MediaStore rows whose path or name mentions the app; documents
 * come from a walk of the app's folders. Everything is collected once in onCreate and the tabs only
 * filter it. A row opens the file detail screen through ActionHandler(11).
 */
class BaiduNetdiskFileActivity : AppCompatActivity() {
    lateinit var binding: ActivityBaiduNetdiskFileBinding
    lateinit var fileAdapter: BaiduNetdiskFileAdapter

    /**
     * Every file found, with content URIs from MediaStore and file URIs from the folder walk side
     * by side; it is filled only in onCreate.
     */
    val allFiles = ArrayList<Uri>()

    /** The adapter's list: showTab clears and refills it in place. */
    val filteredFiles = ArrayList<Uri>()

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaiduNetdiskFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        // ActionHandler(11, this) is the row action, and a one-column GridLayoutManager lays the
        // rows out as a plain vertical list.
        fileAdapter = BaiduNetdiskFileAdapter(this, filteredFiles, ActionHandler(11, this))
        binding.fileList.layoutManager = GridLayoutManager(this, 1).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        binding.fileList.adapter = fileAdapter

        binding.backButton.setOnClickListener(BaiduNetdiskClickListener(this, 0))
        binding.imageTab.setOnClickListener(BaiduNetdiskClickListener(this, 1))
        binding.videoTab.setOnClickListener(BaiduNetdiskClickListener(this, 2))
        binding.audioTab.setOnClickListener(BaiduNetdiskClickListener(this, 3))
        binding.documentTab.setOnClickListener(BaiduNetdiskClickListener(this, 4))

        allFiles.clear()
        // Media queries run before the folder walk, so allFiles holds each collection's matches
        // newest first, followed by the scanned documents in directory order.
        queryMediaFiles(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "图片")
        queryMediaFiles(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "视频")
        queryMediaFiles(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "音频")

        val root = Environment.getExternalStorageDirectory()
        val netdiskDirs = mutableListOf<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            netdiskDirs.add("$root/BaiduNetdisk/")
            netdiskDirs.add("$root/Android/data/com.baidu.netdisk/")
        } else {
            netdiskDirs.add("$root/BaiduNetdisk/")
            netdiskDirs.add("$root/Android/data/com.baidu.netdisk/")
        }
        // Missing folders and paths that are plain files are skipped before the walk starts.
        netdiskDirs.forEach { dirPath ->
            val dir = File(dirPath)
            if (dir.exists() && dir.isDirectory) {
                scanDirectory(dir)
            }
        }
        Log.d("BaiduNetdiskFile", "Loaded files: ${allFiles.size}")

        // The screen opens on the image tab, whose filter runs over everything collected above.
        showTab("图片")
    }

    /** Adds a content URI for each row of one media collection that belongs to Baidu Netdisk. */
    fun queryMediaFiles(storageUri: Uri, mediaType: String) {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME
        )
        // Newest first by modification time, so each collection's matches enter allFiles in that
        // order.
        val sortOrder = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
        contentResolver.query(storageUri, projection, null, null, sortOrder)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            while (cursor.moveToNext()) {
                // A missing path or name becomes an empty string, which matches no keyword, so
                // such a row is kept only if the other field matches.
                val path = cursor.getString(dataColumn) ?: ""
                val name = cursor.getString(nameColumn) ?: ""
                if (isBaiduNetdiskFile(path, name)) {
                    // The row id appended to the collection URI gives the item's own content URI;
                    // for example, image row 42 becomes the images collection URI followed by /42.
                    allFiles.add(Uri.withAppendedPath(storageUri, cursor.getLong(idColumn).toString()))
                    Log.d("BaiduNetdiskFile", "Matched $mediaType file: $name - $path")
                }
            }
        }
    }

    /** Case-insensitive substring match of the path or the display name against the app's names. */
    fun isBaiduNetdiskFile(path: String, name: String): Boolean {
        // The last keyword is contained in two of the others, so a path with BaiduNetdisk or
        // com.baidu.netdisk matches it anyway; ignoring case, a file named MyNetDisk.txt matches
        // too.
        val keywords = listOf("BaiduNetdisk", "百度网盘", "com.baidu.netdisk", "netdisk")
        return keywords.any { path.contains(it, ignoreCase = true) || name.contains(it, ignoreCase = true) }
    }

    /** Walks the folder tree and adds a file URI for every document found. */
    fun scanDirectory(directory: File) {
        // listFiles returns null for an unreadable folder or on an I/O error, which quietly ends
        // this branch of the walk.
        val files = directory.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                // The recursion goes as deep as the tree. Only document extensions are kept here,
                // so media files in these folders are left to the MediaStore queries.
                scanDirectory(file)
            } else if (isDocumentFile(file.name)) {
                allFiles.add(Uri.fromFile(file))
            }
        }
    }

    fun isDocumentFile(fileName: String): Boolean {
        val documentExtensions = listOf(".pdf", ".doc", ".docx", ".txt", ".xls", ".xlsx", ".ppt", ".pptx", ".csv", ".json", ".xml")
        // This is a case-insensitive test on the end of the name: report.PDF matches,
        // report.pdf.bak does not.
        return documentExtensions.any { fileName.endsWith(it, ignoreCase = true) }
    }

    /** MIME type from MediaStore for content URIs; null when no row answers (file URIs). */
    private fun mimeTypeOf(uri: Uri): String? {
        // File URIs from the folder walk have the scheme file and skip the query.
        if (uri.scheme != "content") return null
        return contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }

    private fun matchesMedia(uri: Uri, mediaType: String, extensions: List<String>): Boolean {
        val mimeType = mimeTypeOf(uri)
        // A known MIME type decides on its own: image/png passes for "image", and the extension
        // list is not consulted.
        if (mimeType != null) return mimeType.startsWith("$mediaType/")
        // This is the fallback for file URIs, where the extension at the end of the URI path
        // decides.
        val path = uri.path ?: return false
        return extensions.any { path.endsWith(it, ignoreCase = true) }
    }

    private fun matchesDocument(uri: Uri): Boolean {
        // Content URIs are judged by their MediaStore display name, so an audio row named
        // notes.txt would count as a document.
        if (uri.scheme == "content") {
            val name = contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
            return name != null && isDocumentFile(name)
        }
        val path = uri.path ?: return false
        val file = File(path)
        // A file URI counts only while the file still exists, so a document deleted after onCreate
        // drops out on the next tab switch.
        return file.exists() && isDocumentFile(file.name)
    }

    /** Highlights the named tab and refills the list with that tab's files. */
    fun showTab(tabName: String) {
        // Only filteredFiles is rebuilt here. allFiles is never rescanned, so files added after
        // onCreate do not appear.
        filteredFiles.clear()
        val tabs = listOf(
            Triple("图片", binding.imageTab, binding.imageTabIndicator),
            Triple("视频", binding.videoTab, binding.videoTabIndicator),
            Triple("音频", binding.audioTab, binding.audioTabIndicator),
            Triple("文档", binding.documentTab, binding.documentTabIndicator)
        )
        for ((name, tab, indicator) in tabs) {
            val selected = name == tabName
            // The selected tab gets the main text colour, bold type and the indicator. The other
            // tabs get background resource 0, which clears the indicator.
            tab.setTextColor(resources.getColor(if (selected) R.color.text_color_main else R.color.reading_time_color))
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            indicator.setBackgroundResource(if (selected) R.drawable.tab_indicator else 0)
        }
        for (uri in allFiles) {
            // An unknown tab name matches nothing, so it ends in the empty state.
            val matches = when (tabName) {
                "图片" -> matchesMedia(uri, "image", listOf(".jpg", ".jpeg", ".png", ".gif", ".webp"))
                "视频" -> matchesMedia(uri, "video", listOf(".mp4", ".avi", ".mov", ".wmv", ".flv"))
                "音频" -> matchesMedia(uri, "audio", listOf(".mp3", ".wav", ".ogg", ".m4a"))
                "文档" -> matchesDocument(uri)
                else -> false
            }
            if (matches) {
                filteredFiles.add(uri)
            }
        }
        // The whole list is redrawn because its contents were replaced wholesale.
        fileAdapter.notifyDataSetChanged()

        if (filteredFiles.isEmpty()) {
            binding.emptyState.visibility = View.VISIBLE
            binding.fileList.visibility = View.GONE
        } else {
            binding.emptyState.visibility = View.GONE
            binding.fileList.visibility = View.VISIBLE
        }
    }
}
