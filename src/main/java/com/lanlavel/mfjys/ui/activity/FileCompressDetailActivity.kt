/*
 * Lists files found through MediaStore on a screen where the user filters them by app folder and
 * picks some to compress. onCreate binds the views and attaches click listeners built with this
 * activity and an integer. It then either loads files or asks for storage access, and a later
 * grant, reported through onRequestPermissionsResult or the settings screen result, calls
 * loadAllFiles. Loading fills loadedUris and the per-category lists, then updateFileList builds a
 * FileListAdapter over the chosen category and its kept selection set. Selection changes come back
 * through the adapter callback into updateSelectedCount, which rewrites the count label and the
 * compress button text.
 */
package com.lanlavel.mfjys.ui.activity

import app.data.model.FileListAdapter
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import app.support2.RecycleBinHelper
import app.ui.listener.FileCompressDetailClickListener
import app.analytics.AppUtils

class FileCompressDetailActivity : AppCompatActivity() {

    /**
     * Decides which icon updateSelectAllIcon shows; this class only reads it.
     */
    var selectAllChecked = false
    lateinit var backButton: ImageView
    lateinit var compressButton: Button
    lateinit var selectAllLayout: View
    lateinit var selectAllCheckBox: ImageView
    lateinit var selectedCount: TextView
    lateinit var allCategory: Button
    lateinit var wechatCategory: Button
    lateinit var qqCategory: Button
    lateinit var baiduCategory: Button
    lateinit var dingdingCategory: Button
    lateinit var fileList: View
    lateinit var emptyState: View
    lateinit var fileAdapter: FileListAdapter
    /**
     * Holds every URI from all four queries in loadAllFiles, in query order, and is cleared at the
     * start of each load.
     */
    val loadedUris = mutableListOf<Uri>()
    /**
     * Keys are the five labels created in loadAllFiles; "全部" holds every loaded URI, the others
     * only URIs whose path matched that app.
     */
    val filesByCategory = mutableMapOf<String, MutableList<Uri>>()
    /**
     * Should be one of the filesByCategory keys; any other value makes updateFileList fall back to
     * an empty list and show the empty state.
     */
    var selectedCategory = "全部"
    /**
     * Keeps one selection set per category, created lazily in updateFileList and never cleared
     * here, so a selection made under one tab is still there on return to it, even after a reload.
     */
    val selectedByCategory = mutableMapOf<String, MutableSet<Int>>()

    /**
     * Chooses the check by API level: on 33 and up all three media read permissions must be held,
     * on 30 to 32 only all-files access counts, and below 30 write external storage is checked.
     */
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            android.os.Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Rebuilds everything from scratch; the five lists are recreated empty first so the ?.add
     * calls in both loaders find them. Images, video and audio come from loadFilesFromUri, then
     * non-media files from the query here, and the UI is refreshed once at the end. Each query
     * sorts by modification time, but results are appended one query after another, so a new audio
     * file still lands after an old image in "全部".
     */
    fun loadAllFiles() {
        loadedUris.clear()
        filesByCategory.clear()
        filesByCategory["全部"] = mutableListOf()
        filesByCategory["微信"] = mutableListOf()
        filesByCategory["QQ"] = mutableListOf()
        filesByCategory["百度网盘"] = mutableListOf()
        filesByCategory["钉钉"] = mutableListOf()

        // 加载图片文件
        loadFilesFromUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        // 加载视频文件
        loadFilesFromUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

        // 加载音频文件
        loadFilesFromUri(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)

        // 加载其他文件类型
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_MODIFIED
        )
        // Returns only rows whose media type is NONE, which keeps this query apart from the image,
        // video and audio collections read above.
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?"
        val selectionArgs = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_NONE.toString())
        val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"

        contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)

            println("Found ${cursor.count} files")

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val path = cursor.getString(dataColumn)
                val uri = Uri.withAppendedPath(
                    MediaStore.Files.getContentUri("external"),
                    id.toString()
                )

                loadedUris.add(uri)

                // The first match wins, in the order WeChat, QQ, Baidu, DingTalk, using a
                // case-insensitive substring test on the whole path. So
                // "/sdcard/WeChat/qq_pic.zip" goes to 微信 and "/sdcard/qqmusic/a.mp3" goes to QQ,
                // while a path with no match falls to "全部".
                val category = when {
                    path.contains("WeChat", ignoreCase = true) ||
                            path.contains("微信", ignoreCase = true) ||
                            path.contains("wechat", ignoreCase = true) ||
                            path.contains("WeiXin", ignoreCase = true) -> "微信"
                    path.contains("QQ", ignoreCase = true) ||
                            path.contains("qq", ignoreCase = true) ||
                            path.contains("Qq", ignoreCase = true) -> "QQ"
                    path.contains("BaiduNetdisk", ignoreCase = true) ||
                            path.contains("百度网盘", ignoreCase = true) ||
                            path.contains("baidunetdisk", ignoreCase = true) -> "百度网盘"
                    path.contains("DingTalk", ignoreCase = true) ||
                            path.contains("钉钉", ignoreCase = true) ||
                            path.contains("dingtalk", ignoreCase = true) -> "钉钉"
                    else -> "全部"
                }

                // The guard stops unmatched files being added twice; a matched file goes to its
                // own list and to "全部".
                if (category != "全部") filesByCategory[category]?.add(uri)
                filesByCategory["全部"]?.add(uri)

                println("Added file: $uri, path: $path, category: $category")
            }
        } ?: println("No files found")

        println("Total files loaded: ${loadedUris.size}")
        println("Category counts:")
        filesByCategory.forEach { (category, list) ->
            println("$category: ${list.size}")
        }

        // Refreshes whichever tab is selected, because loadFilesFromUri never touches the UI
        // itself.
        updateFileList()
    }

    /**
     * Handles each row like the non-media query in loadAllFiles, but over a whole media collection
     * with no filter. It relies on loadAllFiles having created the category lists first, or ?.add
     * drops the URI without notice.
     */
    fun loadFilesFromUri(uri: Uri) {
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_MODIFIED
        )
        val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"

        contentResolver.query(
            uri,
            projection,
            null,
            null,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)

            println("Found ${cursor.count} files")

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val path = cursor.getString(dataColumn)
                // Appends the row id to the collection URI passed in, e.g. the images collection
                // with id 7 gives its path plus "/7".
                val fileUri = Uri.withAppendedPath(uri, id.toString())

                loadedUris.add(fileUri)

                val category = when {
                    path.contains("WeChat", ignoreCase = true) ||
                            path.contains("微信", ignoreCase = true) ||
                            path.contains("wechat", ignoreCase = true) ||
                            path.contains("WeiXin", ignoreCase = true) -> "微信"
                    path.contains("QQ", ignoreCase = true) ||
                            path.contains("qq", ignoreCase = true) ||
                            path.contains("Qq", ignoreCase = true) -> "QQ"
                    path.contains("BaiduNetdisk", ignoreCase = true) ||
                            path.contains("百度网盘", ignoreCase = true) ||
                            path.contains("baidunetdisk", ignoreCase = true) -> "百度网盘"
                    path.contains("DingTalk", ignoreCase = true) ||
                            path.contains("钉钉", ignoreCase = true) ||
                            path.contains("dingtalk", ignoreCase = true) -> "钉钉"
                    else -> "全部"
                }

                if (category != "全部") filesByCategory[category]?.add(fileUri)
                filesByCategory["全部"]?.add(fileUri)

                println("Added file: $fileUri, path: $path, category: $category")
            }
        } ?: println("No files found")
    }

    /**
     * Builds a new adapter on each call instead of updating the old one. The adapter receives the
     * set object stored in selectedByCategory for this category, not a copy.
     */
    fun updateFileList() {
        val files = filesByCategory[selectedCategory] ?: mutableListOf()
        val selected = selectedByCategory.getOrPut(selectedCategory) { mutableSetOf() }
        // Assigned before updateSelectedCount runs below, so the count is read from this
        // category's adapter.
        fileAdapter = FileListAdapter(this, files, selected)
        fileAdapter.onSelectionChanged = { updateSelectedCount() }

        // On an empty list the new adapter is created but not attached to the ListView.
        if (files.isEmpty()) {
            emptyState.visibility = View.VISIBLE
            fileList.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            fileList.visibility = View.VISIBLE
            (fileList as ListView).adapter = fileAdapter
        }

        updateSelectAllIcon()
        updateSelectedCount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every view must be bound before selectCategory runs, since it styles the category
        // buttons and writes the count and button text.
        setContentView(R.layout.activity_file_compress_detail)

        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        backButton = findViewById(R.id.back_button)
        compressButton = findViewById(R.id.compress_button)
        selectAllLayout = findViewById(R.id.select_all_layout)
        selectAllCheckBox = findViewById(R.id.select_all_check_box)
        selectedCount = findViewById(R.id.selected_count)
        allCategory = findViewById(R.id.all_category)
        wechatCategory = findViewById(R.id.wechat_category)
        qqCategory = findViewById(R.id.qq_category)
        baiduCategory = findViewById(R.id.baidu_category)
        dingdingCategory = findViewById(R.id.dingding_category)
        fileList = findViewById(R.id.file_list)
        emptyState = findViewById(R.id.empty_state)

        RecycleBinHelper(this)

        // Each clickable view gets its own FileCompressDetailClickListener, built with this
        // activity and a distinct integer from 0 to 7.
        backButton.setOnClickListener(FileCompressDetailClickListener(this, 0))

        allCategory.setOnClickListener(FileCompressDetailClickListener(this, 1))
        wechatCategory.setOnClickListener(FileCompressDetailClickListener(this, 2))
        qqCategory.setOnClickListener(FileCompressDetailClickListener(this, 3))
        baiduCategory.setOnClickListener(FileCompressDetailClickListener(this, 4))
        dingdingCategory.setOnClickListener(FileCompressDetailClickListener(this, 5))


        // Runs before any data is loaded, so filesByCategory has no "全部" list yet and the empty
        // state shows; loadAllFiles then refreshes the same tab.
        selectCategory("全部")

        // Without permission nothing is loaded here; loading waits for a grant reported to
        // onRequestPermissionsResult or onActivityResult.
        if (hasStoragePermission()) {
            loadAllFiles()
        } else {
            requestStoragePermission()
        }

        compressButton.setOnClickListener(FileCompressDetailClickListener(this, 6))

        selectAllLayout.setOnClickListener(FileCompressDetailClickListener(this, 7))

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request codes 100 and 101 trigger a reload. The onAllGranted callbacks in
        // requestStoragePermission are empty, so a grant shows files only if it arrives here with
        // one of these codes. A partial grant, such as images allowed and audio denied, leaves the
        // list empty.
        if (requestCode == 100 || requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                loadAllFiles()
            }
        }
    }

    /**
     * Marks the button matching the label as selected, marks all the others unselected, and
     * rebuilds the list for that label.
     */
    fun selectCategory(category: String) {
        selectedCategory = category
        styleCategoryButton(allCategory, category == "全部")
        styleCategoryButton(wechatCategory, category == "微信")
        styleCategoryButton(qqCategory, category == "QQ")
        styleCategoryButton(baiduCategory, category == "百度网盘")
        styleCategoryButton(dingdingCategory, category == "钉钉")
        updateFileList()
    }

    fun styleCategoryButton(button: Button, selected: Boolean) {
        if (selected) {
            button.setBackgroundResource(R.drawable.bg_white_blue)
            button.setTextColor(resources.getColor(R.color.blue_500))
        } else {
            button.setBackgroundColor(resources.getColor(android.R.color.transparent))
            button.setTextColor(resources.getColor(R.color.gray_100))
        }
    }

    /**
     * Follows the same API-level branches as hasStoragePermission. On 30 to 32 it opens the system
     * all-files access screen for this package with request code 1002, which onActivityResult
     * handles. If that screen can't be started, it asks for write external storage instead.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppUtils.requestPermissions(
                this,
                listOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
                ), "权限使用说明：\n" +
                        "1.用于读取您手机上的压缩包，图片或文件进行展示，以方便您执行解压，压缩，删除等操作；\n" +
                        "2.用于缓存，保存解压文件，保存压缩包文件", "未获得权限,无法继续",
                onAllGranted = {
                },
                onDenied = {
                    showToast("未获得权限,无法继续")
                },
                onRationale = {
                }
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.fromParts("package", packageName, null)
                startActivityForResult(intent, 1002)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.requestPermissions(
                    this,
                    listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), "权限使用说明：\n" +
                            "1.用于读取您手机上的压缩包，图片或文件进行展示，以方便您执行解压，压缩，删除等操作；\n" +
                            "2.用于缓存，保存解压文件，保存压缩包文件", "未获得权限,无法继续",
                    onAllGranted = {
                    },
                    onDenied = {
                        showToast("未获得权限,无法继续")
                    },
                    onRationale = {
                    }
                )
            }
        } else {
            AppUtils.requestPermissions(
                this,
                listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), "权限使用说明：\n" +
                        "1.用于读取您手机上的压缩包，图片或文件进行展示，以方便您执行解压，压缩，删除等操作；\n" +
                        "2.用于缓存，保存解压文件，保存压缩包文件", "未获得权限,无法继续",
                onAllGranted = {
                },
                onDenied = {
                    showToast("未获得权限,无法继续")
                },
                onRationale = {
                }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result code is not used; access is checked again with hasStoragePermission, and
        // files load only if it now passes.
        if (requestCode == 1002) {
            if (hasStoragePermission()) {
                loadAllFiles()
                return
            } else {
                Toast.makeText(this, "需要存储权限才能删除文件", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, 0)
                    show()
                }
                return
            }
        }
    }

    fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    fun updateSelectAllIcon() {
        if (selectAllChecked) {
            selectAllCheckBox.setImageResource(R.drawable.selected_icon)
        } else {
            selectAllCheckBox.setImageResource(R.drawable.un_select_icon)
        }
    }

    /**
     * Takes the count from the adapter's selectedPositions; before the adapter is first built the
     * count is 0.
     */
    fun updateSelectedCount() {
        val count = if (::fileAdapter.isInitialized) fileAdapter.selectedPositions.size else 0
        selectedCount.text = "已选 $count"
        compressButton.text = "压缩 ($count)"
    }

    /**
     * Gives the first button the highlight colours and each button in otherButtons the plain ones.
     * For example, highlightButton(qqCategory, allCategory) leaves the other three category
     * buttons as they were.
     */
    fun highlightButton(selectedButton: Button, vararg otherButtons: Button) {
        selectedButton.setBackgroundColor(resources.getColor(R.color.highlight_blue))
        selectedButton.setTextColor(resources.getColor(R.color.white))
        otherButtons.forEach {
            it.setBackgroundColor(resources.getColor(R.color.white_300))
            it.setTextColor(resources.getColor(R.color.gray_800))
        }
    }
    companion object { const val zeroValue = 0 }
}
