/*
 * Gathers media and document files tied to one app, found by keyword or folder, and shows them in
 * four tabs. At creation, queryMediaByType scans the MediaStore image, video and audio tables and
 * scanDocuments walks two storage folders. Both append to selectedUris, which the shown code fills
 * only here and afterwards only reads. applyTabFilter rebuilds filteredUris from it for one tab
 * key, restyles the tabs and switches between the list and the empty view. It needs every view and
 * the adapter assigned first, so onCreate calls it last.
 */
package com.lanlavel.mfjys.ui.activity

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.adapter.XimalayaFileAdapter
import app.settings.ActionHandler
import app.ui.listener.XimalayaFileClickListener
import java.util.ArrayList

class XimalayaFileActivity : androidx.appcompat.app.AppCompatActivity() {
    /**
     * Every match across all types, in insertion order: image rows, then video, then audio, then
     * scanned documents. A file found by both a media query and the folder walk appears twice,
     * once as a content URI and once as a file URI.
     */
    private val selectedUris = ArrayList<Uri>()
    /**
     * The subset for the current tab and the list handed to the adapter, so applyTabFilter clears
     * and refills this same instance instead of assigning a new one.
     */
    private val filteredUris = ArrayList<Uri>()

    private lateinit var fileAdapter: XimalayaFileAdapter
    private lateinit var backButton: android.widget.ImageView
    private lateinit var imageTab: TextView
    private lateinit var videoTab: TextView
    private lateinit var audioTab: TextView
    private lateinit var documentTab: TextView
    private lateinit var imageTabIndicator: android.view.View
    private lateinit var videoTabIndicator: android.view.View
    private lateinit var audioTabIndicator: android.view.View
    private lateinit var documentTabIndicator: android.view.View
    private lateinit var fileList: RecyclerView
    private lateinit var emptyState: android.view.View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ximalaya_file)

        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        // Status bar text and icons are kept light (dark font off) on this screen.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        backButton = findViewById(R.id.backButton)
        val titleText: TextView = findViewById(R.id.title)

        imageTab = findViewById(R.id.imageTab)
        videoTab = findViewById(R.id.videoTab)
        audioTab = findViewById(R.id.audioTab)
        documentTab = findViewById(R.id.documentTab)
        imageTabIndicator = findViewById(R.id.imageTabIndicator)
        videoTabIndicator = findViewById(R.id.videoTabIndicator)
        audioTabIndicator = findViewById(R.id.audioTabIndicator)
        documentTabIndicator = findViewById(R.id.documentTabIndicator)
        fileList = findViewById(R.id.fileList)
        emptyState = findViewById(R.id.emptyState)

        fileAdapter = XimalayaFileAdapter(this, filteredUris, ActionHandler(21, this))
        // A grid with one span laid out vertically, so items stack as a single-column list.
        fileList.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 1).apply {
            orientation = androidx.recyclerview.widget.GridLayoutManager.VERTICAL
        }
        fileList.adapter = fileAdapter

        // Each listener gets this activity and an index: 0 for back, then 1 to 4 for the image,
        // video, audio and document tabs in that order.
        backButton.setOnClickListener(XimalayaFileClickListener(this, 0))
        imageTab.setOnClickListener(XimalayaFileClickListener(this, 1))
        videoTab.setOnClickListener(XimalayaFileClickListener(this, 2))
        audioTab.setOnClickListener(XimalayaFileClickListener(this, 3))
        documentTab.setOnClickListener(XimalayaFileClickListener(this, 4))

        selectedUris.clear()

        // The call order sets the list order, and each table is read newest first.
        queryMediaByType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "图片")
        queryMediaByType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "视频")
        queryMediaByType(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "音频")

        val possibleDataPaths = mutableListOf<String>()
        // Both branches build the same two folders, one at the storage root and one under
        // Android/data. On R and later a null storage root adds neither.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Ximalaya's folders under shared external storage, as in the branch below.
            val parentDir = android.os.Environment.getExternalStorageDirectory()
            if (parentDir != null) {
                possibleDataPaths.add("$parentDir/ximalaya/")
                possibleDataPaths.add("$parentDir/Android/data/com.ximalaya.ting.android/")
            }
        } else {
            possibleDataPaths.add("${android.os.Environment.getExternalStorageDirectory()}/ximalaya/")
            possibleDataPaths.add("${android.os.Environment.getExternalStorageDirectory()}/Android/data/com.ximalaya.ting.android/")
        }

        // Missing paths and plain files are skipped. The walk keeps only document extensions, so
        // media files in these folders are not added by it.
        possibleDataPaths.forEach { path ->
            val dir = java.io.File(path)
            if (dir.exists() && dir.isDirectory) {
                scanDocuments(dir)
            }
        }

        Log.d("XimalayaFile", "Loaded files: ${selectedUris.size}")

        // Runs last because it styles the tabs and notifies the adapter, which need every lateinit
        // field above assigned. The image tab is the one selected first.
        applyTabFilter("图片")
    }

    /**
     * Appends a content URI for each row of the given table whose path or display name matches a
     * keyword; mediaType only labels log lines. A null cursor leaves the list unchanged and logs
     * zero matches.
     */
    private fun queryMediaByType(uri: Uri, mediaType: String) {
        // Matching is by substring, so any path or name containing a keyword anywhere qualifies, not
        // only the app's own folders; "ting" counts only as a whole folder name.
        val ximalayaKeywords = arrayOf("Ximalaya", "喜马拉雅", "ximalaya", "/ting/", "/Ting/")

        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED
        )

        var count = 0
        // With no selection the whole table is read and filtered here in code, sorted newest
        // modified first.
        contentResolver.query(
            uri,
            projection,
            null,
            null,
            "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)

            Log.d("XimalayaFile", "Query $mediaType files: ${cursor.count}")
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // DATA or DISPLAY_NAME may be null; the null-safe checks below treat null as no
                // match instead of throwing.
                val data: String? = cursor.getString(dataColumn)
                val name: String? = cursor.getString(nameColumn)

                // A row is taken once, as soon as its path or display name contains any keyword
                if (ximalayaKeywords.any { keyword ->
                    data?.contains(keyword, ignoreCase = true) == true || name?.contains(keyword, ignoreCase = true) == true
                }) {
                    val contentUri = android.net.Uri.withAppendedPath(uri, id.toString())
                    selectedUris.add(contentUri)
                    count++
                    Log.d("XimalayaFile", "Matched $mediaType file: $name - $data")
                }
            }
        }
        // Counts matches only, against the full row count logged above.
        Log.d("XimalayaFile", "Matched $mediaType files: $count")
    }

    /**
     * Depth-first walk that adds a file URI for each supported document at any depth. listFiles
     * returns null for an unreadable folder, which is then skipped without error, and it sets no
     * order within a folder.
     */
    private fun scanDocuments(dir: java.io.File) {
        dir.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                scanDocuments(file)
            } else {
                if (isSupportedDocument(file.name)) {
                    selectedUris.add(android.net.Uri.fromFile(file))
                    Log.d("XimalayaFile", "Matched document file: ${file.name} - ${file.absolutePath}")
                }
            }
        }
    }

    /**
     * Rebuilds filteredUris by checking every entry of selectedUris in turn, so a tab keeps the
     * collection order. It is public, so it can be called from outside this class. An unknown key
     * resets all four tabs, leaves the list empty and shows the empty view.
     */
    fun applyTabFilter(type: String) {
        filteredUris.clear()

        // Each tab is first reset to white, regular weight and no indicator, so the when block
        // below only has to highlight the chosen one.
        imageTab.setTextColor(resources.getColor(R.color.white))
        imageTab.typeface = android.graphics.Typeface.DEFAULT
        imageTabIndicator.setBackgroundResource(0)

        videoTab.setTextColor(resources.getColor(R.color.white))
        videoTab.typeface = android.graphics.Typeface.DEFAULT
        videoTabIndicator.setBackgroundResource(0)

        audioTab.setTextColor(resources.getColor(R.color.white))
        audioTab.typeface = android.graphics.Typeface.DEFAULT
        audioTabIndicator.setBackgroundResource(0)

        documentTab.setTextColor(resources.getColor(R.color.white))
        documentTab.typeface = android.graphics.Typeface.DEFAULT
        documentTabIndicator.setBackgroundResource(0)

        // When the provider returns a row its value decides; otherwise the path is checked instead
        when (type) {
            "图片" -> {
                imageTab.setTextColor(resources.getColor(R.color.red_dark))
                imageTab.typeface = android.graphics.Typeface.DEFAULT_BOLD
                imageTabIndicator.setBackgroundResource(R.drawable.wom0_color_view_1a0)
                for (uri in selectedUris) {
                    // One provider query per entry on the calling thread, repeated on every tab
                    // switch; use closes each cursor. For example, a row typed image/png passes,
                    // while one typed audio/mpeg is left out.
                    val isImage = contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val mimeType = cursor.getString(0)
                            mimeType.startsWith("image/")
                        } else null
                    } ?: uri.path?.let { path ->
                        path.endsWith(".jpg", ignoreCase = true) || 
                        path.endsWith(".jpeg", ignoreCase = true) || 
                        path.endsWith(".png", ignoreCase = true) || 
                        path.endsWith(".gif", ignoreCase = true) || 
                        path.endsWith(".webp", ignoreCase = true) 
                    } ?: false

                    if (isImage) {
                        filteredUris.add(uri)
                    }
                }
            }
            "视频" -> {
                videoTab.setTextColor(resources.getColor(R.color.red_dark))
                videoTab.typeface = android.graphics.Typeface.DEFAULT_BOLD
                videoTabIndicator.setBackgroundResource(R.drawable.wom0_color_view_1a0)
                for (uri in selectedUris) {
                    // Same pattern as the image tab with the video/ prefix and video extensions.
                    // An entry with neither a row nor a path counts as not video.
                    val isVideo = contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val mimeType = cursor.getString(0)
                            mimeType.startsWith("video/")
                        } else null
                    } ?: uri.path?.let { path ->
                        path.endsWith(".mp4", ignoreCase = true) || 
                        path.endsWith(".avi", ignoreCase = true) || 
                        path.endsWith(".mov", ignoreCase = true) || 
                        path.endsWith(".wmv", ignoreCase = true) || 
                        path.endsWith(".flv", ignoreCase = true) 
                    } ?: false

                    if (isVideo) {
                        filteredUris.add(uri)
                    }
                }
            }
            "音频" -> {
                audioTab.setTextColor(resources.getColor(R.color.red_dark))
                audioTab.typeface = android.graphics.Typeface.DEFAULT_BOLD
                audioTabIndicator.setBackgroundResource(R.drawable.wom0_color_view_1a0)
                for (uri in selectedUris) {
                    // Audio accepts an audio/ MIME type or, failing a row, the four listed
                    // extensions, matched regardless of case.
                    val isAudio = contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val mimeType = cursor.getString(0)
                            mimeType.startsWith("audio/")
                        } else null
                    } ?: uri.path?.let { path ->
                        path.endsWith(".mp3", ignoreCase = true) || 
                        path.endsWith(".wav", ignoreCase = true) || 
                        path.endsWith(".ogg", ignoreCase = true) || 
                        path.endsWith(".m4a", ignoreCase = true) 
                    } ?: false

                    if (isAudio) {
                        filteredUris.add(uri)
                    }
                }
            }
            "文档" -> {
                documentTab.setTextColor(resources.getColor(R.color.red_dark))
                documentTab.typeface = android.graphics.Typeface.DEFAULT_BOLD
                documentTabIndicator.setBackgroundResource(R.drawable.wom0_color_view_1a0)
                for (uri in selectedUris) {
                    // Documents are judged by display name instead of MIME type, using the same
                    // extension list as the folder walk. For the path check the file must still
                    // exist on disk.
                    val isDocument = contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val name = cursor.getString(0)
                            isSupportedDocument(name)
                        } else null
                    } ?: uri.path?.let { path ->
                        val file = java.io.File(path)
                        if (file.exists()) isSupportedDocument(file.name) else false
                    } ?: false

                    if (isDocument) {
                        filteredUris.add(uri)
                    }
                }
            }
        }
        // Signalled as a whole-set change, since any number of entries may have been dropped or
        // added.
        fileAdapter.notifyDataSetChanged()

        // Exactly one of the empty view and the list is visible after every call.
        if (filteredUris.isEmpty()) {
            emptyState.visibility = android.view.View.VISIBLE
            fileList.visibility = android.view.View.GONE
        } else {
            emptyState.visibility = android.view.View.GONE
            fileList.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * Case-insensitive suffix test against a fixed list: report.PDF and data.xlsx pass, while
     * archive.pdf.zip fails because only the ending counts.
     */
    private fun isSupportedDocument(fileName: String): Boolean {
        val supportedExts = arrayOf(".pdf", ".doc", ".docx", ".txt", ".xls", ".xlsx", ".ppt", ".pptx", ".csv", ".json", ".xml")
        return supportedExts.any { fileName.endsWith(it, ignoreCase = true) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
