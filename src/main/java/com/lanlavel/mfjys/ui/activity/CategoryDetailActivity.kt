/*
 * Shows the media items of one category, chosen by the "category" intent extra, as MediaStore
 * content URIs in a list that supports selection. Every onResume checks read-storage permission
 * and either loads at once or requests it, loading only once it is granted. loadCategoryFiles
 * empties fileUris, fills it through one query helper, writes the count into the title, then sets
 * the layout manager and a new CategoryFileAdapter over that same list. Selection changes come
 * back through handleSelectionChange, which switches the select button text, the bottom bar and
 * the select-all icon.
 */
package com.lanlavel.mfjys.ui.activity

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.CategoryDetailClickListener
import app.analytics.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.databinding.ActivityCategoryDetailBinding
import com.lanlavel.mfjys.ui.adapter.CategoryFileAdapter

/**
 * 分类详情页
 * 显示该分类下的所有文件，可多选、删除
 */
class CategoryDetailActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate and used by loadCategoryFiles, which onResume calls, so it is set
     * before any load runs.
     */
    lateinit var binding: ActivityCategoryDetailBinding
    /**
     * Recomputed from fileUris.size after each load and shown in the title.
     */
    var fileCount: Int = 0
    /**
     * Replaced by a new adapter on every load, so whatever selection the old adapter held does not
     * carry over.
     */
    lateinit var adapter: CategoryFileAdapter
    var selectionMode: Boolean = false

    // 文件 URI 列表（通过 ContentResolver 获取）
    val fileUris = ArrayList<Uri>()
    /**
     * Returns the same list object as fileUris, not a copy, so changes made through either name
     * are seen by both.
     */
    val uriList: ArrayList<Uri> get() = fileUris

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 插页式广告（分类详情入场）
        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        // 沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        // A missing extra becomes an empty name, and loadCategoryFiles then falls through to the
        // image loader.
        val categoryName = intent.getStringExtra("category") ?: ""
        binding.title.text = categoryName

        // 初始化按钮点击
        binding.backButton.setOnClickListener(CategoryDetailClickListener(this, 0))
        binding.selectButton.setOnClickListener(CategoryDetailClickListener(this, 1))
        binding.selectAllCheckBox.setOnClickListener(CategoryDetailClickListener(this, 2))
        binding.deleteButton.setOnClickListener(CategoryDetailClickListener(this, 3))
    }

    /**
     * Runs on every return to the screen, so the list is queried again each time rather than kept
     * from the last visit.
     */
    override fun onResume() {
        super.onResume()
        when {
            // With the permission held, the list loads directly; otherwise only the onAllGranted
            // callback loads it, and the first callback shows a short toast.
            androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED ->
                loadCategoryFiles()

            else -> AppUtils.requestPermissions(
                this, listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                "权限使用说明：\n存储权限用于查看和管理文件",
                "未获得权限,无法继续",
                { Toast.makeText(this, "未获得权限,无法继续", Toast.LENGTH_SHORT).show() },
                { },
                onAllGranted = { loadCategoryFiles() }
            )
        }
    }

    /**
     * 加载分类文件列表
     * 根据分类名称通过 ContentResolver 查询对应类型的文件
     */
    fun loadCategoryFiles() {
        // Read again from the intent rather than from the title, which after the first load also
        // holds the count.
        val categoryName = intent.getStringExtra("category") ?: ""

        // Cleared first because onResume can call this many times; without it, each call would
        // append a second copy of every URI.
        fileUris.clear()
        // Any name outside these five cases, including an empty one, loads images.
        when (categoryName) {
            "图片" -> loadImages()
            "视频" -> loadVideos()
            "音频" -> loadAudios()
            "文件" -> loadFiles()
            "安装包" -> loadApks()
            else -> loadImages()  // 默认加载图片
        }

        // For example, 42 image rows give the title "图片 (42)".
        fileCount = fileUris.size
        binding.title.text = "$categoryName ($fileCount)"

        // 根据文件类型设置不同列数
        // "图片"和"视频"用 3 列网格，其余用单列列表
        val isImage = categoryName == "图片" || categoryName == "视频"
        // Defaults to false when the extra is absent and is only passed on to the adapter.
        val fromStorage = intent.getBooleanExtra("from_storage", false)
        // Images and videos get 3 columns; audio, files and install packages get 1.
        val spanCount = if (isImage) 3 else 1
        val manager = GridLayoutManager(this, spanCount)
        manager.orientation = RecyclerView.VERTICAL
        binding.fileList.layoutManager = manager

        // 列表无内边距，条目间无间距
        binding.fileList.setPadding(0, 0, 0, 0)
        binding.fileList.addItemDecoration(object : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: android.graphics.Rect, view: android.view.View,
                parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State
            ) { outRect.set(0, 0, 0, 0) }
        })

        // The fourth argument is the negation of isImage, so it is true for the single-column
        // categories.
        adapter = CategoryFileAdapter(
            this, fileUris, fromStorage,
            !isImage, categoryName
        )
        binding.fileList.adapter = adapter

        // 设置选择变化监听
        adapter.selectionListener = app.settings.ActionHandler(12, this)
    }

    /**
     * 加载图片文件
     */
    fun loadImages() {
        // Name and size are requested, but only _ID is read from each row.
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE)

        @Suppress("DEPRECATION")
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection, null, null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )

        // A null cursor adds nothing and leaves the list empty; rows come newest first because of
        // the DATE_ADDED DESC order.
        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                // The row id is appended to the collection URI, giving one item URI per image.
                val contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
                fileUris.add(contentUri)
            }
        }
    }

    /**
     * 加载视频文件
     */
    private fun loadVideos() {
        val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE)

        @Suppress("DEPRECATION")
        val cursor = contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection, null, null,
            "${MediaStore.Video.Media.DATE_ADDED} DESC"
        )

        // Same pattern as for images: a null cursor adds nothing, and rows come newest first.
        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                val contentUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id.toString())
                fileUris.add(contentUri)
            }
        }
    }

    /**
     * 加载音频文件
     */
    private fun loadAudios() {
        val projection = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE)

        @Suppress("DEPRECATION")
        val cursor = contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection, null, null,
            "${MediaStore.Audio.Media.DATE_ADDED} DESC"
        )

        // Same pattern as for images, over the audio collection.
        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                val contentUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id.toString())
                fileUris.add(contentUri)
            }
        }
    }

    /**
     * 加载普通文件
     */
    private fun loadFiles() {
        val projection = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE)

        // Two collections are queried in turn, and URIs from the first keep their place ahead of
        // those from the second.
        val uris = listOf(
            MediaStore.Files.getContentUri("external"),
            MediaStore.Downloads.EXTERNAL_CONTENT_URI
        )

        val seenIds = HashSet<Long>()
        for (uri in uris) {
            // Each collection has its own try, so a failing query only skips that collection and
            // keeps what was already collected.
            try {
                @Suppress("DEPRECATION")
                val cursor = contentResolver.query(uri, projection, null, null,
                    "${MediaStore.Files.FileColumns.DATE_ADDED} DESC") ?: continue

                cursor.use {
                    val idColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    while (it.moveToNext()) {
                        val id = it.getLong(idColumn)
                        // The id is appended to the collection it came from. Both collections share
                        // row ids, so an id already read from an earlier collection is skipped.
                        val contentUri = Uri.withAppendedPath(uri, id.toString())
                        // HashSet.add returns false for an id it already holds; if id 57 comes
                        // back from both collections, only the first URI is kept.
                        if (seenIds.add(id)) fileUris.add(contentUri)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载 APK 安装包文件
     */
    private fun loadApks() {
        val projection = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE)
        // Matches display names ending in ".apk" and applies to both collections.
        val selection = "${MediaStore.Files.FileColumns.DISPLAY_NAME} LIKE '%.apk'"

        val uris = listOf(
            MediaStore.Files.getContentUri("external"),
            MediaStore.Downloads.EXTERNAL_CONTENT_URI
        )

        val seenIds = HashSet<Long>()
        for (uri in uris) {
            try {
                @Suppress("DEPRECATION")
                val cursor = contentResolver.query(uri, projection, selection, null,
                    "${MediaStore.Files.FileColumns.DATE_ADDED} DESC") ?: continue

                cursor.use {
                    val idColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    while (it.moveToNext()) {
                        val id = it.getLong(idColumn)
                        val contentUri = Uri.withAppendedPath(uri, id.toString())
                        // Same duplicate rule as in loadFiles: an id seen in the first collection
                        // is not added again from the second.
                        if (seenIds.add(id)) fileUris.add(contentUri)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 处理选择变化回调
     * selectedCount: 当前选中数量
     * isSelected: 是否处于选择模式
     * totalFiles: 总文件数
     */
    fun handleSelectionChange(selectedCount: Int, isSelected: Boolean, totalFiles: Int) {
        // The views are looked up by id here, not through binding.
        val selectButton = findViewById<android.widget.TextView>(R.id.select_button)
        val selectAllCheckBox = findViewById<ImageView>(R.id.select_all_check_box)
        val bottomBar = findViewById<View>(R.id.bottom_bar)

        // The order of the branches matters: leaving selection mode wins over any count, and the
        // select-all icon is changed only in the first two branches.
        when {
            !isSelected -> {
                // 未选择模式：按钮显示"选择"，隐藏底部栏，清空全选状态
                selectButton.text = "选择"
                bottomBar.visibility = View.GONE
                selectAllCheckBox.setImageResource(R.drawable.image_checkbox)
            }
            selectedCount > 0 -> {
                // 选择模式 + 有选中：按钮显示"完成"，底部栏显示
                selectButton.text = "完成"
                bottomBar.visibility = View.VISIBLE
                // 全选状态：选中数等于总数时显示选中图标
                val allSelected = selectedCount == totalFiles && totalFiles > 0
                selectAllCheckBox.setImageResource(
                    if (allSelected) R.drawable.image_checkbox_on else R.drawable.image_checkbox
                )
            }
            else -> {
                // 选择模式 + 没有选中：按钮显示"完成"
                selectButton.text = "完成"
                bottomBar.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
