/*
 * Lists the device's images, videos, audio and a fixed set of document types, lets the user filter
 * them by a source label derived from each file's path, and tracks which ones are selected for
 * compression. After the storage check, loadFiles fills uris and categoryMap from MediaStore.
 * refreshList then builds the visible list for the pair currentType and currentCategory, records
 * it in itemsByType and hands a new adapter that type's selection set from selectedItems. Tab
 * clicks go through setType and category buttons through setCategory; each changes one key and
 * calls refreshList again. After every rebuild or selection change, updateSelectAllIcon and
 * updateCounts keep the header and compress button in step.
 */
package com.lanlavel.mfjys.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics.AppUtils
import app.data.model.FileListAdapter
import app.data.model.ImageGridAdapter
import app.ui.listener.CompressDetailClickListener
import app.ui.listener.CompressDetailAction
import app.splash.PermissionAction
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R

/**
 * State is held only in the fields below, and loadFiles fills it again from MediaStore.
 */
class CompressDetailActivity : AppCompatActivity() {
    /**
     * Each view field is assigned in onCreate before any listener can fire, so methods that touch
     * them, such as refreshList reached through setType, must not run before those findViewById
     * calls.
     */
    private lateinit var backButton: AppCompatImageView
    private lateinit var compressButton: Button
    private lateinit var selectAllLayout: View
    private lateinit var selectAllCheckBox: ImageView
    private lateinit var selectedCount: TextView
    private lateinit var tabLayout: TabLayout
    private lateinit var allCategory: Button
    private lateinit var wechatCategory: Button
    private lateinit var qqCategory: Button
    private lateinit var baiduCategory: Button
    private lateinit var dingdingCategory: Button
    private lateinit var fileGrid: GridView
    private lateinit var fileList: ListView
    private lateinit var emptyState: View

    // All uris
    private val uris = mutableListOf<Uri>()

    // Uris grouped by type
    val categoryMap = mutableMapOf<String, MutableList<Uri>>()

    // The list the screen shows per type (the chosen source's files, or all under 全部)
    val itemsByType = mutableMapOf<String, List<Uri>>()

    // Selected items per tab
    private val selectedItems = mutableMapOf<String, MutableSet<Int>>()

    /**
     * Holds one of the four tab titles. refreshList and updateCounts branch on these exact
     * strings, so any other value falls to their else branches and only updates the icon and
     * counts.
     */
    var currentType: String = "图片"
    /**
     * Either 全部, which shows the whole type list, or a label that refreshList compares against the
     * label it derives from each file's path.
     */
    private var currentCategory: String = "全部"

    /**
     * Written only by the 1001 result branch of onActivityResult. While it is null, the ?. call
     * there skips the update.
     */
    var pathText: TextView? = null
    
    /**
     * Both adapters are replaced with a new instance whenever refreshList runs for a matching
     * type. The isInitialized checks elsewhere cover the time before the first grid or list is
     * built.
     */
    lateinit var imageAdapter: ImageGridAdapter
    lateinit var fileAdapter: FileListAdapter

    /**
     * Shared across all tabs and categories and not reset when either changes. While it is true,
     * every adapter that refreshList rebuilds is told to select all its items.
     */
    var selectAll: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compress_detail)

        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        // 设置状态栏
        ImmersionBar.with(this).statusBarDarkFont(false).init()

        // Initialize views
        backButton = findViewById(R.id.back_button)
        compressButton = findViewById(R.id.compress_button)
        selectAllLayout = findViewById(R.id.select_all_layout)
        selectAllCheckBox = findViewById(R.id.select_all_check_box)
        selectedCount = findViewById(R.id.selected_count)
        tabLayout = findViewById(R.id.tab_layout)
        allCategory = findViewById(R.id.all_category)
        wechatCategory = findViewById(R.id.wechat_category)
        qqCategory = findViewById(R.id.qq_category)
        baiduCategory = findViewById(R.id.baidu_category)
        dingdingCategory = findViewById(R.id.dingding_category)
        fileGrid = findViewById(R.id.file_grid)
        fileList = findViewById(R.id.file_list)
        emptyState = findViewById(R.id.empty_state)

        // Set up back button
        backButton.setOnClickListener { finish() }

        // Set up tab layout
        tabLayout.removeAllTabs()

        // tabTitles and tabIcons are paired by index. Both must keep the same order as the
        // position mapping in onTabSelected, setType and updateTabIcon.
        val tabTitles = arrayOf("图片", "视频", "音频", "文件")
        val tabIcons = arrayOf(R.drawable.ic_image, R.drawable.ic_videocam, R.drawable.ic_music_note, R.drawable.ic_description)

        for (i in tabTitles.indices) {
            val tab = tabLayout.newTab()
            val customView = layoutInflater.inflate(R.layout.tab_item, null)
            val icon = customView.findViewById<ImageView>(R.id.tab_icon)
            val text = customView.findViewById<TextView>(R.id.tab_text)
            icon.setImageResource(tabIcons[i])
            text.text = tabTitles[i]
            tab.customView = customView
            tabLayout.addTab(tab)
        }

        // Listen for tab selection
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Recolors the tab text and switches the type. setType then calls select() on the tab
            // that is already selected, which reaches onTabReselected instead, so this does not
            // loop.
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabIcon(tab, true)
                when (tab.position) {
                    0 -> setType("图片")
                    1 -> setType("视频")
                    2 -> setType("音频")
                    3 -> setType("文件")
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabIcon(tab, false)
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Set initial tab selection
        tabLayout.getTabAt(0)?.select()

        // Set up category buttons
        allCategory.setOnClickListener {
            setCategory("全部")
        }
        wechatCategory.setOnClickListener {
            setCategory("微信")
        }
        qqCategory.setOnClickListener {
            setCategory("QQ")
        }
        baiduCategory.setOnClickListener {
            setCategory("百度网盘")
        }
        dingdingCategory.setOnClickListener {
            setCategory("钉钉")
        }

        // Set initial category
        setType("图片")
        // At this point categoryMap is still empty, so both refreshes here show the empty state
        // until loadFiles runs.
        setCategory("全部")

        // Check if we have storage permission
        if (!hasStoragePermission()) {
            // Without permission nothing is loaded here. Loading happens later in onActivityResult
            // or onRequestPermissionsResult, when those results arrive.
            requestManageStorage()
        } else {
            loadFiles()
        }

        compressButton.setOnClickListener(CompressDetailClickListener(this, 7))

        // 设置全选按钮点击事件
        selectAllLayout.setOnClickListener {
            // Toggles the flag and pushes it to whichever adapters exist; both can exist, because
            // each is kept after its tabs are left. updateCounts then reads only the adapter for
            // currentType.
            selectAll = !selectAll
            if (::imageAdapter.isInitialized) {
                imageAdapter.selectAll(selectAll)
            }
            if (::fileAdapter.isInitialized) {
                fileAdapter.selectAll(selectAll)
            }
            updateSelectAllIcon()
            updateCounts()
        }
    }

    /**
     * Picks the check by SDK level: 33 and up needs all three READ_MEDIA grants, 30 to 32 needs
     * all-files access, 29 needs the read, write and media-location grants, and anything older
     * needs read and write. Example: on API 31 a granted READ_EXTERNAL_STORAGE still returns
     * false, because only isExternalStorageManager is consulted.
     */
    fun hasStoragePermission(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {  // Android 13+
                // For Android 13+, we need to request separate permissions for different media types
                val imagesPermission = ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                )
                val videoPermission = ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_MEDIA_VIDEO
                )
                val audioPermission = ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_MEDIA_AUDIO
                )

                // We need all three permissions for Android 13+
                imagesPermission == PackageManager.PERMISSION_GRANTED &&
                videoPermission == PackageManager.PERMISSION_GRANTED &&
                audioPermission == PackageManager.PERMISSION_GRANTED
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {  // Android 11+
                Environment.isExternalStorageManager()
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {  // Android 10
                val storagePermission = ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                val writePermission = ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                val locationPermission = ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_MEDIA_LOCATION
                )
                storagePermission == PackageManager.PERMISSION_GRANTED &&
                writePermission == PackageManager.PERMISSION_GRANTED &&
                locationPermission == PackageManager.PERMISSION_GRANTED
            }
            else -> {  // Below Android 10
                val storagePermission = ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                val writePermission = ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                storagePermission == PackageManager.PERMISSION_GRANTED &&
                writePermission == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    /**
     * Rebuilds uris and categoryMap from scratch, then calls refreshList. The four keys must exist
     * before any query, because every add uses ?.add, which drops the item when the key is
     * missing. Images, videos and audio load first and documents last, each block newest first.
     */
    fun loadFiles() {
        uris.clear()

        // Clear existing data and initialize map
        categoryMap.clear()
        categoryMap["图片"] = mutableListOf()
        categoryMap["视频"] = mutableListOf()
        categoryMap["音频"] = mutableListOf()
        categoryMap["文件"] = mutableListOf()

        // Load images
        loadMediaFiles(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "图片")

        // Load videos
        loadMediaFiles(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "视频")

        // Load audio files
        loadMediaFiles(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "音频")

        // Load other files
        // Query specifically for common document types
        val documentProjection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_MODIFIED
        )
        // Build a selection query that matches any of the document mime types
        val mimeTypes = arrayOf(
            "application/pdf",  // PDF
            "application/msword",  // DOC
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  // DOCX
            "application/vnd.ms-excel",  // XLS
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",  // XLSX
            "application/vnd.ms-powerpoint",  // PPT
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",  // PPTX
            "text/plain",  // TXT
            "text/html",  // HTML
            "text/xml",  // XML
            "application/json",  // JSON
            "application/xml"  // XML
        )
        // Emits one MIME_TYPE = ? clause per entry, joined by OR, so the placeholder count always
        // equals mimeTypes.size and the array can serve as selectionArgs. With three types the
        // result is three clauses joined by two ORs.
        val selection = StringBuilder()
        for (i in mimeTypes.indices) {
            selection.append("${MediaStore.Files.FileColumns.MIME_TYPE} = ?")
            if (i < mimeTypes.size - 1) {
                selection.append(" OR ")
            }
        }

        // A null cursor falls through to the elvis and is only logged. use closes the cursor even
        // if a column lookup throws.
        contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            documentProjection,
            selection.toString(),
            mimeTypes,
            "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            println("Found ${cursor.count} document files")
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // The DATA path is read only for the log line. The stored item is the content uri
                // built from _ID.
                val path = cursor.getString(pathColumn)
                val contentUri = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), id.toString())
                uris.add(contentUri)
                categoryMap["文件"]?.add(contentUri)
                println("Added document file: $contentUri, path: $path")
            }
        } ?: println("No document files found")

        // Every uri added to uris also went to exactly one of the four keys, so the logged type
        // counts sum to the total.
        println("Total files loaded: ${uris.size}")
        println("Type counts:")
        categoryMap.forEach { (type, typeUris) ->
            println("$type: ${typeUris.size}")
        }

        // Refresh list
        refreshList()
    }

    private fun loadMediaFiles(mediaUri: Uri, type: String) {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DATE_MODIFIED
        )
        contentResolver.query(
            mediaUri,
            projection,
            null,
            null,
            "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            println("Found ${cursor.count} $type files")
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val path = cursor.getString(pathColumn)
                val contentUri = Uri.withAppendedPath(mediaUri, id.toString())
                uris.add(contentUri)
                categoryMap[type]?.add(contentUri)
                println("Added $type file: $contentUri, path: $path")
            }
        } ?: println("No $type files found")
    }

    /**
     * Under 全部 the list is the categoryMap entry itself. Otherwise each uri is queried for its
     * DATA path and kept only if the label derived from that path equals currentCategory, which
     * costs one query per uri on the calling thread.
     */
    fun refreshList() {
        // Filter uris by current category
        val filteredUris: List<Uri> = if (currentCategory == "全部") {
            val uris = categoryMap[currentType] ?: emptyList()
            uris
        } else {
            val filtered = mutableListOf<Uri>()
            for (uri in categoryMap[currentType] ?: emptyList()) {
                // Use content resolver to get path from uri
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                var path: String? = null

                // A uri with no cursor, no first row or a null path is skipped here. It still
                // appears under 全部.
                contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        path = cursor.getString(columnIndex)
                    }
                }

                if (path != null) {
                    // Checks run top to bottom, ignore case, and the first hit wins. Example:
                    // /sdcard/Tencent/QQfile/WeChat_1.jpg contains WeChat, so it is labeled 微信
                    // even though it also contains QQ. A path matching none gets 全部, which never
                    // equals currentCategory in this branch.
                    val category = when {
                        path!!.contains("WeChat", ignoreCase = true) ||
                        path!!.contains("微信", ignoreCase = true) ||
                        path!!.contains("wechat", ignoreCase = true) ||
                        path!!.contains("WeiXin", ignoreCase = true) -> "微信"
                        path!!.contains("QQ", ignoreCase = true) ||
                        path!!.contains("qq", ignoreCase = true) -> "QQ"
                        path!!.contains("BaiduNetdisk", ignoreCase = true) ||
                        path!!.contains("百度网盘", ignoreCase = true) ||
                        path!!.contains("baidunetdisk", ignoreCase = true) -> "百度网盘"
                        path!!.contains("DingTalk", ignoreCase = true) ||
                        path!!.contains("钉钉", ignoreCase = true) ||
                        path!!.contains("dingtalk", ignoreCase = true) -> "钉钉"
                        // No category button passes 大千主题壁纸 to setCategory, so files with this
                        // label are reached only through 全部 or a direct setCategory call with that
                        // label.
                        path!!.contains("Daqian", ignoreCase = true) ||
                        path!!.contains("大千", ignoreCase = true) ||
                        path!!.contains("daqian", ignoreCase = true) -> "大千主题壁纸"
                        else -> "全部"
                    }
                    if (category == currentCategory) {
                        filtered.add(uri)
                    }
                }
            }
            filtered.toList()
        }


        // List equality compares elements in order. A changed result, after a category switch or a
        // reload, therefore clears this type's stored positions, which indexed the old list. On
        // the first visit the map has no entry and the ?. call does nothing.
        if (itemsByType[currentType] != filteredUris) {
            selectedItems[currentType]?.clear()
        }
        itemsByType[currentType] = filteredUris

        // Initialize selected items for this type if not exists
        val selectedSet = selectedItems.getOrPut(currentType) { mutableSetOf() }

        // Update UI based on type
        when (currentType) {
            "图片", "视频" -> {
                // 图片 and 视频 share the grid adapter, which also receives the type. Its selection
                // callback refreshes the counts and the select-all icon.
                imageAdapter = ImageGridAdapter(this, filteredUris, selectedSet, currentType)
                imageAdapter.onSelectionChanged = {
                    updateCounts()
                    updateSelectAllIcon()
                }
                fileGrid.adapter = imageAdapter
                // Re-applies a select-all to the new adapter, since the flag outlives each
                // adapter.
                if(selectAll) {
                    imageAdapter.selectAll(true)
                }

                // The grid and the list are never visible together, and the empty state hides
                // both.
                if (filteredUris.isEmpty()) {
                    emptyState.visibility = View.VISIBLE
                    fileGrid.visibility = View.GONE
                    fileList.visibility = View.GONE
                } else {
                    emptyState.visibility = View.GONE
                    fileGrid.visibility = View.VISIBLE
                    fileList.visibility = View.GONE
                }
                updateSelectAllIcon()
                updateCounts()
            }
            "文件", "音频" -> {
                // 文件 and 音频 share the list adapter, which is wired the same way as the grid
                // branch.
                fileAdapter = FileListAdapter(this, filteredUris, selectedSet)
                fileAdapter.onSelectionChanged = {
                    updateCounts()
                    updateSelectAllIcon()
                }
                fileList.adapter = fileAdapter
                if(selectAll) {
                    fileAdapter.selectAll(true)
                }

                // The early return ends refreshList after the same icon and count updates as the
                // non-empty path.
                if (filteredUris.isEmpty()) {
                    emptyState.visibility = View.VISIBLE
                    fileGrid.visibility = View.GONE
                    fileList.visibility = View.GONE
                    updateSelectAllIcon()
                    updateCounts()
                    return
                }
                emptyState.visibility = View.GONE
                fileGrid.visibility = View.GONE
                fileList.visibility = View.VISIBLE
                updateSelectAllIcon()
                updateCounts()
            }
            else -> {
                updateSelectAllIcon()
                updateCounts()
            }
        }
    }

    /**
     * Used below API 30, and as the fallback when the all-files settings page cannot be opened. It
     * asks for read and write, plus ACCESS_MEDIA_LOCATION from API 29, which matches what
     * hasStoragePermission checks on API 29.
     */
    private fun requestStoragePermissions() {
        val permissions = mutableListOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(android.Manifest.permission.ACCESS_MEDIA_LOCATION)
        }

        // The explanation and denial strings and the action objects are passed through as they
        // are. CompressDetailAction gets 0 here and 1 in the API 33 request.
        AppUtils.requestPermissions(
            this,
            permissions,
            "权限使用说明：\n1.用于读取您手机上的压缩包，图片或文件进行展示，以方便您执行解压，压缩，删除等操作；\n2.用于缓存，保存解压文件，保存压缩包文件",
            "未获得权限,无法继续",
            PermissionAction(10),
            PermissionAction(11),
            CompressDetailAction(this, 0)
        )
    }

    /**
     * Chooses the request route by SDK level to mirror hasStoragePermission: runtime media grants
     * on 33 and up, the all-files access settings page on 30 to 32, and the classic runtime grants
     * below that.
     */
    fun requestManageStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // Android 13+
            // For Android 13+, request the media permissions
            val permissions = listOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_AUDIO,
            )
            AppUtils.requestPermissions(
                this,
                permissions,
                "权限使用说明：\n1.用于读取您手机上的压缩包，图片或文件进行展示，以方便您执行解压，压缩，删除等操作；\n2.用于缓存，保存解压文件，保存压缩包文件",
                "未获得权限,无法继续",
                PermissionAction(10),
                PermissionAction(11),
                CompressDetailAction(this, 1)
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {  // Android 11+
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.fromParts("package", packageName, null)
                // The result comes back under request code 1002, and onActivityResult then calls
                // loadFiles without checking resultCode or access.
                startActivityForResult(intent, 1002)
            } catch (e: Exception) {
                e.printStackTrace()
                requestStoragePermissions()
            }
        } else {
            requestStoragePermissions()
        }
    }

    /**
     * Restyles all five buttons so that only the one matching the label is highlighted, then
     * refreshes. A label with no button leaves every button plain but still filters.
     */
    fun setCategory(category: String) {
        currentCategory = category
        styleCategoryButton(allCategory, category == "全部")
        styleCategoryButton(wechatCategory, category == "微信")
        styleCategoryButton(qqCategory, category == "QQ")
        styleCategoryButton(baiduCategory, category == "百度网盘")
        styleCategoryButton(dingdingCategory, category == "钉钉")

        refreshList()
    }

    /**
     * An unknown type maps to tab 0 only for the highlight. currentType keeps the unknown value,
     * so refreshList takes its else branch.
     */
    fun setType(type: String) {
        currentType = type
        val selectedIndex = when (type) {
            "图片" -> 0
            "视频" -> 1
            "音频" -> 2
            "文件" -> 3
            else -> 0
        }
        tabLayout.getTabAt(selectedIndex)?.select()
        refreshList()
    }

    /**
     * Branches by request code. 1001 without a data uri reloads only on RESULT_OK, 1002 and 100
     * reload whatever the result, and 1001 with a uri shows its location. The first branch takes
     * every 1001 result that lacks a uri, so the last branch only sees results that carry one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && data?.data == null) {
            if (resultCode == Activity.RESULT_OK) {
                loadFiles()
            }
        } else if (requestCode == 1002) {
            // Returned from storage manager permission page
            loadFiles()
        } else if (requestCode == 100) {
            loadFiles()
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                // On API 29 and up the uri must be a document tree uri, and its tree document id
                // is shown; for example, primary:Download for the Download folder. Older versions
                // show the raw uri path.
                val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    DocumentsContract.getTreeDocumentId(uri)
                } else {
                    uri.path
                }
                if (path != null) {
                    pathText?.text = path
                }
            }
        }
    }

    /**
     * Handles only request code 100, and does nothing when grantResults is empty. If every
     * permission is granted, files load. Otherwise a toast appears when any permission still
     * allows a rationale; if none does, a dialog offers the app's settings page.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            if (grantResults.isNotEmpty()) {
                var allGranted = true
                for (res in grantResults) {
                    if (res != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false
                        break
                    }
                }
                
                if (!allGranted) {
                    // 检查是否应显示权限说明
                    var shouldShowRationale = false
                    for (permission in permissions) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                            shouldShowRationale = true
                            break
                        }
                    }
                    
                    if (shouldShowRationale) {
                        Toast.makeText(this, "需要存储权限才能删除文件", Toast.LENGTH_SHORT).show()
                    } else {
                        // 提示用户前往设置页面开启权限
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("需要存储权限")
                        builder.setMessage("请在设置中开启存储权限，以便删除文件")
                        // Opens this app's details page in system settings through
                        // ACTION_APPLICATION_DETAILS_SETTINGS with a package uri.
                        builder.setPositiveButton("去设置") { _, _ -> 
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.setData(uri)
                            startActivity(intent)
                        }
                        builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                        builder.show()
                    }
                } else {
                    // Permissions granted, load files
                    loadFiles()
                }
            }
        }
    }

    private fun styleCategoryButton(button: Button, selected: Boolean) {
        if (selected) {
            button.setBackgroundResource(R.drawable.category_selected_bg)
            button.setTextColor(resources.getColor(R.color.blue_500))
        } else {
            button.setBackgroundColor(resources.getColor(android.R.color.transparent))
            button.setTextColor(resources.getColor(R.color.gray_500))
        }
    }

    /**
     * On select only the text color changes, and the icon keeps its current drawable. On unselect
     * the icon is reset to the default drawable for its position and the text turns gray. Tabs
     * without a custom view are ignored.
     */
    fun updateTabIcon(tab: TabLayout.Tab, selected: Boolean) {
        val customView = tab.customView ?: return
        val icon = customView.findViewById<ImageView>(R.id.tab_icon)
        val text = customView.findViewById<TextView>(R.id.tab_text)
        if (selected) {
            text.setTextColor(resources.getColor(R.color.tab_selected))
        } else {
            when (tab.position) {
                0 -> icon.setImageResource(R.drawable.ic_image)
                1 -> icon.setImageResource(R.drawable.ic_videocam)
                2 -> icon.setImageResource(R.drawable.ic_music_note)
                3 -> icon.setImageResource(R.drawable.ic_description)
            }
            text.setTextColor(resources.getColor(R.color.gray_500))
        }
    }

    fun updateSelectAllIcon() {
        if (selectAll) {
            selectAllCheckBox.setImageResource(R.drawable.ic_check_circle)
        } else {
            selectAllCheckBox.setImageResource(R.drawable.ic_check_circle_bl)
        }
    }

    /**
     * Counts come from the adapter that matches currentType, or 0 before it exists. Example: with
     * 3 grid positions selected on 视频, both labels show 3. The adapter for the other view kind is
     * ignored.
     */
    private fun updateCounts() {
        val selectedCount = when (currentType) {
            "图片", "视频" -> if (::imageAdapter.isInitialized) imageAdapter.selectedPositions.size else 0
            "文件", "音频" -> if (::fileAdapter.isInitialized) fileAdapter.selectedPositions.size else 0
            else -> 0
        }

        // this. is required because the local count shadows the TextView field of the same name.
        this.selectedCount.text = "已选 $selectedCount"

        compressButton.text = "压缩 ($selectedCount)"
    }

    companion object {

        /**
         * Equals the position of 图片 in tabTitles and the fallback index in setType.
         */
        const val DEFAULT_TAB_INDEX = 0
        // Highlights the first button and resets the others
        fun highlightCategory(button: Button, vararg buttons: Button) {
            // Uses fixed colors rather than the resources that styleCategoryButton uses. Every
            // vararg button gets the neutral style, so passing the highlighted button there too
            // would undo its highlight.
            button.setBackgroundColor(Color.parseColor("#1E88E5"))
            button.setTextColor(Color.WHITE)
            for (other in buttons) {
                other.setBackgroundColor(Color.parseColor("#F5F5F5"))
                other.setTextColor(Color.parseColor("#666666"))
            }
        }
    }
}
