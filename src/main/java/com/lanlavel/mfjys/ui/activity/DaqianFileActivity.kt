/*
 * Collects media and document files whose path or name matches a fixed set of keywords and shows
 * them in a tabbed, single-column list. On creation it builds the views. initData then fills
 * allFileUris from three MediaStore queries (images, video, audio), plus document files found by
 * walking two fixed directories on shared storage. selectTab rebuilds filteredFileUris from
 * allFileUris by asking the content resolver for each URI's MIME type or display name, falling
 * back to the URI path, and restyles the four tabs. initView must run before initData, because
 * selectTab touches the tab views and the adapter that initView assigns.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppUtils
import app.ui.listener.DaqianFileClickListener
import com.gyf.immersionbar.ImmersionBar
import app.settings.ActionHandler
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.adapter.DaqianFileAdapter
import java.io.File

class DaqianFileActivity : AppCompatActivity() {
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

    private lateinit var fileAdapter: DaqianFileAdapter
    /**
     * Every matched URI in discovery order: content URIs from MediaStore, each type newest first,
     * followed by file URIs from the directory scan. Only initData clears or adds to it.
     */
    private val allFileUris = ArrayList<Uri>()
    /**
     * Subset of allFileUris for the current tab. The same instance is handed to the adapter at
     * construction, so selectTab refills it in place instead of assigning a new list.
     */
    private val filteredFileUris = ArrayList<Uri>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daqian_file)

        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        // Configure status bar
        val immersionBar = ImmersionBar.with(this)
        // Passing false asks ImmersionBar for light status bar icons; the settings take effect
        // only when init is called on the next line.
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        initView()
        initData()
    }

    private fun initView() {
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

        // Initialize adapter with click listener
        fileAdapter = DaqianFileAdapter(this, filteredFileUris, ActionHandler(14, this))

        // A GridLayoutManager with a span count of 1 lays the items out as one vertical column.
        val layoutManager = GridLayoutManager(this, 1)
        layoutManager.orientation = RecyclerView.VERTICAL
        fileList.layoutManager = layoutManager
        fileList.adapter = fileAdapter

        // Set click listeners
        backButton.setOnClickListener(DaqianFileClickListener(this, 0))
        imageTab.setOnClickListener(DaqianFileClickListener(this, 1))
        videoTab.setOnClickListener(DaqianFileClickListener(this, 2))
        audioTab.setOnClickListener(DaqianFileClickListener(this, 3))
        documentTab.setOnClickListener(DaqianFileClickListener(this, 4))
    }

    private fun initData() {
        // Query media files from MediaStore
        allFileUris.clear()

        // Query images
        val imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The second argument is only a label for log lines; which rows are read depends solely on
        // the collection URI passed with it.
        queryMediaFiles(imagesUri, "图片")

        // Query videos
        val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        queryMediaFiles(videoUri, "视频")

        // Query audios
        val audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        queryMediaFiles(audioUri, "音频")

        // Also try to get documents from the theme directory
        val themePaths = ArrayList<String>()
        
        // Both branches build the same two paths under the external storage root: a top-level
        // folder and a folder under Android/data. On API 30 and above the root is null-checked
        // first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+: the theme app's folders under shared external storage, as below
            val appDir = Environment.getExternalStorageDirectory()
            if (appDir != null) {
                themePaths.add("${appDir}/Daqian/")
                themePaths.add("${appDir}/Android/data/com.daqian.theme/")
            }
        } else {
            // Android 10 and below
            themePaths.add("${Environment.getExternalStorageDirectory()}/Daqian/")
            themePaths.add("${Environment.getExternalStorageDirectory()}/Android/data/com.daqian.theme/")
        }
        
        for (themePath in themePaths) {
            val themeDir = File(themePath)
            // Paths that are missing or are plain files are skipped, so the scan only starts from
            // existing directories.
            if (themeDir.exists() && themeDir.isDirectory) {
                scanDirectory(themeDir)
            }
        }

        Log.d("DaqianFile", "Loaded files: ${allFileUris.size}")

        // Select first tab by default
        selectTab("图片")
    }

    /**
     * Appends to allFileUris a content URI for each row of the given collection whose file path or
     * display name contains any keyword, ignoring case. Of the projected columns, only ID, path
     * and name are read; DATE_MODIFIED is used for the sort order.
     */
    private fun queryMediaFiles(uri: Uri, type: String) {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED
        )
        val sortOrder = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
        
        var count = 0
        // When query returns null, the ?. call skips the block and the count stays 0; use closes
        // the cursor even if a column lookup throws.
        contentResolver.query(uri, projection, null, null, sortOrder)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            
            Log.d("DaqianFile", "Query $type files: ${cursor.count}")
            
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val path = cursor.getString(dataColumn)
                val name = cursor.getString(nameColumn)
                
                // Match any file containing Daqian keywords
                val keywords = listOf("Daqian", "大千", "daqian", "theme", "Theme")
                // A row matches when either field contains a keyword, ignoring case. For example,
                // the path /storage/emulated/0/Pictures/MyTheme/a.png matches through "theme". A
                // null path or name counts as no match for that field.
                if (keywords.any { path?.contains(it, ignoreCase = true) == true || name?.contains(it, ignoreCase = true) == true }) {
                    // The row ID is appended to the collection URI, so an image with ID 42 becomes
                    // the images collection URI followed by /42.
                    val contentUri = Uri.withAppendedPath(uri, id.toString())
                    allFileUris.add(contentUri)
                    count++
                    Log.d("DaqianFile", "Matched $type file: $name - $path")
                }
            }
        }
        Log.d("DaqianFile", "Matched $type files: $count")
    }

    /**
     * Walks dir depth-first and adds a file URI for every file whose name passes isDocumentName;
     * other files are ignored. listFiles returns null when the directory cannot be listed, which
     * ends that branch without error.
     */
    private fun scanDirectory(dir: File) {
        val files = dir.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                scanDirectory(file)
            } else {
                val fileName = file.name
                // 只处理文档文件
                if (fileName.isDocumentName()) {
                    val fileUri = Uri.fromFile(file)
                    allFileUris.add(fileUri)
                    Log.d("DaqianFile", "Matched document file: ${file.name} - ${file.absolutePath}")
                }
            }
        }
    }

    /**
     * Resets all four tabs to the unselected style, then styles the tab named by tabName and
     * refills filteredFileUris from allFileUris, keeping their order. Any other tabName leaves
     * every tab unselected and the list empty, so the empty state is shown.
     */
    fun selectTab(tabName: String) {
        // Clear previous results
        filteredFileUris.clear()
        
        // Reset tab styles
        imageTab.setTextColor(resources.getColor(R.color.black_30))
        imageTab.typeface = Typeface.DEFAULT
        imageTabIndicator.setBackgroundResource(0)
        
        videoTab.setTextColor(resources.getColor(R.color.black_30))
        videoTab.typeface = Typeface.DEFAULT
        videoTabIndicator.setBackgroundResource(0)
        
        audioTab.setTextColor(resources.getColor(R.color.black_30))
        audioTab.typeface = Typeface.DEFAULT
        audioTabIndicator.setBackgroundResource(0)
        
        documentTab.setTextColor(resources.getColor(R.color.black_30))
        documentTab.typeface = Typeface.DEFAULT
        documentTabIndicator.setBackgroundResource(0)

        // Set selected tab style and filter files
        when (tabName) {
            "图片" -> {
                imageTab.setTextColor(resources.getColor(R.color.black_55))
                imageTab.typeface = Typeface.DEFAULT_BOLD
                imageTabIndicator.setBackgroundResource(R.drawable.bg_indicator)
                // Filter image files
                allFileUris.forEach { uri ->
                    val isImage = contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val mimeType = cursor.getString(0)
                            // A null MIME type does not equal true, so that URI counts as not an
                            // image and the extension fallback is not tried.
                            mimeType?.startsWith("image/") == true
                        } else {
                            // Returning null when the cursor has no row lets the elvis operator
                            // fall through to the extension check. For example, a path ending in
                            // /IMG_1.JPG counts as an image, while a MediaStore path such as
                            // /external/images/media/42 has no extension and ends as false.
                            null
                        }
                    } ?: uri.path?.let {
                        // Fallback to extension check
                        val imageExtensions = listOf(".jpg", ".jpeg", ".png", ".gif", ".webp")
                        imageExtensions.any { ext -> it.endsWith(ext, ignoreCase = true) }
                    } ?: false
                    if (isImage) {
                        filteredFileUris.add(uri)
                    }
                }
            }
            "视频" -> {
                videoTab.setTextColor(resources.getColor(R.color.black_55))
                videoTab.typeface = Typeface.DEFAULT_BOLD
                videoTabIndicator.setBackgroundResource(R.drawable.bg_indicator)
                // Filter video files
                allFileUris.forEach { uri ->
                    val isVideo = contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val mimeType = cursor.getString(0)
                            mimeType?.startsWith("video/") == true
                        } else {
                            null
                        }
                    } ?: uri.path?.let {
                        // Fallback to extension check
                        val videoExtensions = listOf(".mp4", ".avi", ".mov", ".wmv", ".flv")
                        // Same two-step test as the image tab: the MIME prefix video/ when a row
                        // comes back, otherwise one of these five extensions on the URI path.
                        videoExtensions.any { ext -> it.endsWith(ext, ignoreCase = true) }
                    } ?: false
                    if (isVideo) {
                        filteredFileUris.add(uri)
                    }
                }
            }
            "音频" -> {
                audioTab.setTextColor(resources.getColor(R.color.black_55))
                audioTab.typeface = Typeface.DEFAULT_BOLD
                audioTabIndicator.setBackgroundResource(R.drawable.bg_indicator)
                // Filter audio files
                allFileUris.forEach { uri ->
                    val isAudio = contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val mimeType = cursor.getString(0)
                            mimeType?.startsWith("audio/") == true
                        } else {
                            null
                        }
                    } ?: uri.path?.let {
                        // Fallback to extension check
                        val audioExtensions = listOf(".mp3", ".wav", ".ogg", ".m4a")
                        // Audio uses the prefix audio/ and these four extensions, in the same
                        // order of checks as the other media tabs.
                        audioExtensions.any { ext -> it.endsWith(ext, ignoreCase = true) }
                    } ?: false
                    if (isAudio) {
                        filteredFileUris.add(uri)
                    }
                }
            }
            "文档" -> {
                documentTab.setTextColor(resources.getColor(R.color.black_55))
                documentTab.typeface = Typeface.DEFAULT_BOLD
                documentTabIndicator.setBackgroundResource(R.drawable.bg_indicator)
                // Filter document files
                allFileUris.forEach { uri ->
                    val isDocument = contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val fileName = cursor.getString(0)
                            // The document test uses the display name rather than the MIME type,
                            // so a content URI qualifies only if its name ends in one of the
                            // extensions that isDocumentName checks.
                            fileName.isDocumentName()
                        } else {
                            null
                        }
                    } ?: uri.path?.let { path ->
                        // Fallback to file name check for file:// URIs
                        val file = java.io.File(path)
                        // For a file URI the path is checked on disk first, so a file deleted
                        // since the scan is left out of the tab.
                        if (file.exists()) {
                            file.name.isDocumentName()
                        } else {
                            false
                        }
                    } ?: false
                    if (isDocument) {
                        filteredFileUris.add(uri)
                    }
                }
            }
        }

        // Update adapter
        fileAdapter.notifyDataSetChanged()

        // Show/hide empty state
        if (filteredFileUris.isEmpty()) {
            emptyState.visibility = View.VISIBLE
            fileList.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            fileList.visibility = View.VISIBLE
        }
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Case-insensitive suffix check against eleven fixed extensions. For example, "Report.PDF"
         * is true, while "notes.txt.bak" and a bare "pdf" with no dot are false.
         */
        fun String.isDocumentName(): Boolean {
            return listOf(
                ".pdf", ".doc", ".docx", ".txt", ".xls", ".xlsx",
                ".ppt", ".pptx", ".csv", ".json", ".xml"
            ).any { extension ->
                this.endsWith(extension, ignoreCase = true)
            }
        }
    }
}
