/*
 * Shows up to ten entries of one media category in a three-column grid and lets the user pick
 * items to send. onCreate asks for read permission, wires the click listeners, then selects the
 * default category. selectCategory stores the category in a shared field, restyles the four tabs
 * and calls loadFiles, which queries MediaStore or builds placeholder entries and hands the list
 * to initializeAdapter. Every load builds a new adapter, and the send label and select-all icon
 * are reset from it. The category field must be set before loadFiles or addFallbackFiles runs,
 * because both branch on it.
 */
package com.lanlavel.mfjys.ui.activity

import app.analytics.AppUtils
import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ActionCallback
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.databinding.ActivityFileSendBinding
import com.lanlavel.mfjys.ui.adapter.FileSendAdapter
import app.ui.listener.FileSendClickListener
import app.data.model.FileInfo
import app.splash.PermissionAction

/**
 * 文件发送Activity
 */
class FileSendActivity : AppCompatActivity() {
    
    lateinit var binding: ActivityFileSendBinding
    lateinit var fileSendAdapter: FileSendAdapter
    /**
     * Shared by loadFiles and addFallbackFiles. Only the four names matched in selectCategory
     * highlight a tab, and loadFiles queries any other value as images.
     */
    var category = "图片"
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileSendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppUtils.showInterstitialAd(this, "detailOpenInsert")
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        
        // 根据Android版本选择需要的权限
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, read access is split by media type, so all three permissions
            // are requested. Older versions use the single storage permission.
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        
        // 检查是否有任一权限未授予
        val needRequest = permissions.any { 
            // The prompt is shown if even one permission is missing and skipped only when all are
            // granted.
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED 
        }
        
        if (needRequest) {
            // The request goes through AppUtils with an explanation text and a denial text. The
            // selectCategory call below runs without waiting for the outcome, so the first query
            // may run without access and end in placeholders.
            AppUtils.requestPermissions(
                this,
                permissions.toList(),
                "权限使用说明：\n1.用于读取您手机上的文件进行展示，以便选择文件进行分享；\n2.用于缓存分享过程中的临时文件",
                "未获得权限,无法继续",
                PermissionAction(15),
                PermissionAction(16),
                PermissionAction(15)
            )
        }
        
        // 设置点击事件
        binding.backButton.setOnClickListener(FileSendClickListener(this, 0))
        // Every view shares one listener class, told apart only by the integer passed with it.
        binding.imageCategory.setOnClickListener(FileSendClickListener(this, 1))
        binding.videoCategory.setOnClickListener(FileSendClickListener(this, 2))
        binding.audioCategory.setOnClickListener(FileSendClickListener(this, 3))
        binding.documentCategory.setOnClickListener(FileSendClickListener(this, 4))
        binding.selectAllCheckBox.setOnClickListener(FileSendClickListener(this, 5))
        binding.sendButton.setOnClickListener(FileSendClickListener(this, 6))
        
        // 加载默认分类的文件
        selectCategory("图片")
    }
    
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        
        // Only request code 1001 is handled. An empty grantResults array also passes all(), so it
        // reloads too.
        if (requestCode == 1001) {
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                loadFiles()
            } else {
                Toast.makeText(this, "需要存储权限才能访问本地文件", Toast.LENGTH_SHORT).show()
            }
        }
    }
    
    /**
     * 选择文件分类
     */
    fun selectCategory(categoryName: String) {
        // Stored first so that the query and the fallback names use the new category.
        category = categoryName
        
        // 更新分类按钮样式
        setCategoryStyle(binding.imageCategory, categoryName == "图片")
        // A known name highlights exactly one tab. Any other string leaves all four unselected.
        setCategoryStyle(binding.videoCategory, categoryName == "视频")
        setCategoryStyle(binding.audioCategory, categoryName == "音频")
        setCategoryStyle(binding.documentCategory, categoryName == "文档")
        
        // 加载对应类型的文件
        loadFiles()
    }
    
    /**
     * 设置分类按钮样式
     */
    fun setCategoryStyle(view: TextView, selected: Boolean) {
        if (selected) {
            view.setTextColor(ContextCompat.getColor(this, R.color.color_337fff))
            view.setBackgroundResource(R.drawable.bg_category_selected)
        } else {
            view.setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray))
            // Resource 0 clears the background.
            view.setBackgroundResource(0)
        }
    }
    
    /**
     * 从系统媒体库加载文件
     */
    fun loadFiles() {
        val files = ArrayList<FileInfo>()
        
        // 根据类型查询对应的媒体库
        try {
            val uri: Uri
            val projection: Array<String>
            // Newest first, so the cap of ten in the loop below keeps the most recently added
            // items.
            val sortOrder: String = "${MediaStore.MediaColumns.DATE_ADDED} DESC"
            
            // Each media branch uses its own collection and a projection ordered id, name, size,
            // and the cursor code reads them in that order.
            when (category) {
                "图片" -> {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    projection = arrayOf(
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.SIZE
                    )
                }
                "视频" -> {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    projection = arrayOf(
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.SIZE
                    )
                }
                "音频" -> {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    projection = arrayOf(
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.SIZE
                    )
                }
                "文档" -> {
                    // 文档使用模拟数据
                    for (i in 1..10) {
                        // Document entries never touch MediaStore. For example, i=3 gives
                        // "文档文件3.docx" with size 300 and a URI ending in /file/3.
                        files.add(
                            FileInfo(
                                Uri.parse("content://media/external/file/$i"),
                                "${category}文件${i}.docx",
                                (i * 100).toLong()
                            )
                        )
                    }
                    
                    // 绑定到适配器
                    initializeAdapter(files)
                    // Returning here skips the fallback check and the shared adapter call below,
                    // since the adapter is already bound.
                    return
                }
                else -> {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    projection = arrayOf(
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.SIZE
                    )
                }
            }
            
            // 查询媒体库文件
            contentResolver.query(uri, projection, null, null, sortOrder)?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(projection[0])
                // Indexes come from projection positions 0 to 2, so reordering the projection
                // would mix up the fields.
                val nameColumn = cursor.getColumnIndexOrThrow(projection[1])
                val sizeColumn = cursor.getColumnIndexOrThrow(projection[2])
                
                // Stops at ten entries or the end of the cursor. A null cursor skips the block and
                // leaves the list empty.
                while (cursor.moveToNext() && files.size < 10) {
                    val id = cursor.getLong(idColumn)
                    val name = cursor.getString(nameColumn)
                    val size = cursor.getLong(sizeColumn)
                    
                    // The item URI is the collection URI plus the row id. For example, id 42 under
                    // images gives .../images/media/42.
                    val contentUri = Uri.withAppendedPath(uri, id.toString())
                    files.add(FileInfo(contentUri, name, size))
                }
            }
            
            // 如果没有找到文件，添加一些模拟数据
            if (files.isEmpty()) {
                // An empty result is replaced by ten placeholder entries.
                addFallbackFiles(files)
            }
            
        } catch (e: Exception) {
            // Any exception, including a denied permission, is logged and then replaced by
            // placeholders. Entries added before the failure stay ahead of them.
            e.printStackTrace()
            // 添加备用文件数据
            addFallbackFiles(files)
        }
        
        // 绑定到适配器
        initializeAdapter(files)
    }
    
    /**
     * 添加备用文件数据
     */
    fun addFallbackFiles(files: ArrayList<FileInfo>) {
        for (i in 1..10) {
            val baseUri = when(category) {
                "图片" -> "content://media/external/images/media/"
                "视频" -> "content://media/external/video/media/"
                "音频" -> "content://media/external/audio/media/"
                else -> "content://media/external/file/"
            }
            
            files.add(
                FileInfo(
                    Uri.parse(baseUri + i),
                    "${category}文件$i",
                    (i * 100).toLong()
                )
            )
        }
    }
    
    /**
     * 初始化适配器
     */
    fun initializeAdapter(files: ArrayList<FileInfo>) {
        // A new adapter replaces the old one on every load, and any selection held by the previous
        // adapter is dropped with it.
        fileSendAdapter = FileSendAdapter(this, files, ActionCallback(6, this))
        // Three columns that scroll vertically.
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.fileList.layoutManager = layoutManager
        binding.fileList.adapter = fileSendAdapter
        
        // 更新发送按钮文本
        updateSendCount()
        
        // 初始化全选图标
        binding.selectAllCheckBox.setImageResource(R.drawable.send_unchecked)
    }
    
    /**
     * 更新发送按钮显示的文件数量
     */
    fun updateSendCount() {
        // Reads the current adapter, so this must run after the first initializeAdapter. Before
        // that, the lateinit field throws UninitializedPropertyAccessException.
        val count = fileSendAdapter.selectedFiles.size
        binding.sendButton.text = "发送 ($count)"
    }
}
