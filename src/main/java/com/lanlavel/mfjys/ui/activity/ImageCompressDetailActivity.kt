/*
 * Lists every image in the device's MediaStore, files each one into a source-app bucket by
 * matching its file path, and shows the bucket picked with the category buttons in a selectable
 * grid. onCreate binds views and attaches listeners. It paints the "全部" category, then either
 * loads images or asks for storage permission. loadImages, the permission result and the activity
 * result all end in refreshImageGrid. categoryItems maps each bucket to its Uris, and
 * selectedItems keeps one selection set per bucket, which is handed to each new adapter.
 * allSelected and the adapter's selectedPositions drive the select-all icon and the counts.
 */
package com.lanlavel.mfjys.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics.AppUtils
import app.callback.ActionCallback
import app.data.model.ImageGridAdapter
import app.settings.DialogCloseListener
import app.splash.PermissionAction
import app.support2.RecycleBinHelper
import app.ui.listener.ImageCompressClickListener
import app.ui.listener.SettingsClickListener
import com.gyf.immersionbar.ImmersionBar
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class ImageCompressDetailActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Paints activeButton with the highlight colours and each button in buttons with the muted
         * ones. The loop runs after activeButton is styled, so if activeButton is also passed in
         * buttons it ends up muted.
         */
        fun highlightCategory(activeButton: Button, vararg buttons: Button) {
            activeButton.setBackgroundColor(Color.parseColor("#1E88E5"))
            activeButton.setTextColor(Color.WHITE)
            for (btn in buttons) {
                btn.setBackgroundColor(Color.parseColor("#F5F5F5"))
                btn.setTextColor(Color.parseColor("#666666"))
            }
        }

        // Picks the source-app category from the image file path
        fun categoryOf(path: String): String {
            // The checks run in a fixed order and the first hit wins, so a path containing both
            // "WeChat" and "QQ" is filed under 微信. Because contains ignores case here, any
            // capitalisation matches, e.g. "/Pictures/weixin/a.jpg" gives 微信. Matching is by plain
            // substring, so "/sdcard/qqmusic/x.jpg" lands in QQ.
            if (path.contains("WeChat", ignoreCase = true)
                || path.contains("微信", ignoreCase = true)
                || path.contains("wechat", ignoreCase = true)
                || path.contains("WeiXin", ignoreCase = true)) return "微信"
            if (path.contains("QQ", ignoreCase = true)
                || path.contains("qq", ignoreCase = true)
                || path.contains("Qq", ignoreCase = true)) return "QQ"
            if (path.contains("BaiduNetdisk", ignoreCase = true)
                || path.contains("百度网盘", ignoreCase = true)
                || path.contains("baidunetdisk", ignoreCase = true)) return "百度网盘"
            if (path.contains("DingTalk", ignoreCase = true)
                || path.contains("钉钉", ignoreCase = true)
                || path.contains("dingtalk", ignoreCase = true)) return "钉钉"
            if (path.contains("Daqian", ignoreCase = true)
                || path.contains("大千", ignoreCase = true)
                || path.contains("daqian", ignoreCase = true)) return "大千主题壁纸"
            // No match returns the same key used for the all-images bucket, which loadImages reads
            // as "no specific bucket".
            return "全部"
        }
    }

    lateinit var backButton: ImageView
    var pathText: TextView? = null
    lateinit var compressButton: Button
    lateinit var selectAllLayout: View
    lateinit var selectAllCheckBox: ImageView
    lateinit var selectedCount: TextView
    lateinit var allCategory: Button
    lateinit var wechatCategory: Button
    lateinit var qqCategory: Button
    lateinit var baiduCategory: Button
    lateinit var dingdingCategory: Button
    lateinit var daqianCategory: Button
    lateinit var imageGrid: View
    lateinit var emptyState: View
    /**
     * Flat list of every content Uri from the last load, newest modification first; loadImages
     * rebuilds it from empty.
     */
    val allImageUris = ArrayList<Uri>()
    /**
     * Bucket name to Uris, with keys created by loadImages in a fixed insertion order. "全部" holds
     * every image, while the other buckets hold only matched ones.
     */
    val categoryItems = LinkedHashMap<String, ArrayList<Uri>>()
    /**
     * Per-category sets of grid positions, meaning indices into that category's list.
     * refreshImageGrid creates each set lazily and keeps it across category switches.
     */
    val selectedItems = LinkedHashMap<String, LinkedHashSet<Int>>()
    /**
     * Key into categoryItems for the shown bucket; a key that loadImages never created makes
     * refreshImageGrid show an empty list.
     */
    var currentCategory = "全部"
    /**
     * When true, every grid rebuild calls selectAll on the new adapter, and updateSelectAllIcon
     * shows the other icon.
     */
    var allSelected = false
    /**
     * Replaced on every refreshImageGrid; updateSelectedCount checks isInitialized before reading
     * it.
     */
    lateinit var imageAdapter: ImageGridAdapter

    /**
     * Views must be bound before selectCategory, because it styles the buttons and
     * refreshImageGrid touches the grid, empty-state view and counters. At that point
     * categoryItems has no "全部" key yet, so the first build falls back to an empty list and shows
     * the empty state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427377)
        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        backButton = findViewById(2131230844)
        compressButton = findViewById(2131230956)
        selectAllLayout = findViewById(2131232197)
        selectAllCheckBox = findViewById(2131232196)
        selectedCount = findViewById(2131232205)
        allCategory = findViewById(2131230808)
        wechatCategory = findViewById(2131232473)
        qqCategory = findViewById(2131232123)
        baiduCategory = findViewById(2131230847)
        dingdingCategory = findViewById(2131231014)
        daqianCategory = findViewById(2131230980)
        imageGrid = findViewById(2131231154)
        emptyState = findViewById(2131231044)
        RecycleBinHelper(this)

        // Every control uses the same listener class, told apart only by the integer passed along
        // with this activity.
        backButton.setOnClickListener(ImageCompressClickListener(this, 5))

        allCategory.setOnClickListener(ImageCompressClickListener(this, 8))

        wechatCategory.setOnClickListener(ImageCompressClickListener(this, 9))

        qqCategory.setOnClickListener(ImageCompressClickListener(this, 0))

        baiduCategory.setOnClickListener(ImageCompressClickListener(this, 1))

        dingdingCategory.setOnClickListener(ImageCompressClickListener(this, 2))

        daqianCategory.setOnClickListener(ImageCompressClickListener(this, 3))

        selectCategory("全部")

        // With permission already held, images load at once; otherwise loading is left to whatever
        // handles the permission outcome.
        if (hasStoragePermission()) {
            loadImages()
        } else {
            requestStoragePermission()
        }

        // The compress and select-all listeners are attached after the first grid build.
        compressButton.setOnClickListener(ImageCompressClickListener(this, 6))

        selectAllLayout.setOnClickListener(ImageCompressClickListener(this, 7))
    }

    /**
     * Branches are tested from the newest API level down, and the first match wins. API 33+ checks
     * only READ_MEDIA_IMAGES, and 30–32 check only READ_EXTERNAL_STORAGE. API 29 needs read, write
     * and ACCESS_MEDIA_LOCATION, and lower levels need read and write.
     */
    fun hasStoragePermission(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) ==
                        PackageManager.PERMISSION_GRANTED
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val readPermission = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                val writePermission = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                val locationPermission = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )
                readPermission == PackageManager.PERMISSION_GRANTED &&
                        writePermission == PackageManager.PERMISSION_GRANTED &&
                        locationPermission == PackageManager.PERMISSION_GRANTED
            }
            else -> {
                val readPermission = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                val writePermission = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                readPermission == PackageManager.PERMISSION_GRANTED &&
                        writePermission == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    /**
     * Builds the list per API level: READ_MEDIA_IMAGES alone on 33+, otherwise read and write,
     * plus ACCESS_MEDIA_LOCATION from 29. The list is then passed with the rationale text, the
     * denial text and three PermissionAction codes to AppUtils.requestPermissions.
     */
    fun requestStoragePermission() {
        val permissions = ArrayList<String>()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            }
            else -> {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissions.add(Manifest.permission.ACCESS_MEDIA_LOCATION)
                }
            }
        }

        AppUtils.requestPermissions(
            this,
            permissions,
            "权限使用说明：\n1.用于读取您手机上的图片文件进行展示，以方便您执行压缩，删除等操作；\n2.用于缓存，保存压缩后的图片文件",
            "未获得权限,无法继续",
            PermissionAction(17),
            PermissionAction(18),
            PermissionAction(17)
        )
    }

    /**
     * All six keys are re-created up front so every category button has a list even with no
     * matches. This also means the categoryItems[category] lookup in the loop always finds its
     * bucket.
     */
    fun loadImages() {
        allImageUris.clear()
        categoryItems.clear()
        categoryItems["全部"] = ArrayList()
        categoryItems["微信"] = ArrayList()
        categoryItems["QQ"] = ArrayList()
        categoryItems["百度网盘"] = ArrayList()
        categoryItems["钉钉"] = ArrayList()
        categoryItems["大千主题壁纸"] = ArrayList()

        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_MODIFIED
        )

        // DATE_MODIFIED descending puts the most recently changed images first in every bucket.
        val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC"

        // query may return null. ?.use closes the cursor after the loop, while the ?: run branch
        // only logs and leaves the freshly cleared, empty buckets.
        contentResolver.query(
            collection,
            projection,
            null,
            null,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

            println("Found ${cursor.count} 图片 files")

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // The DATA path is used only to pick a bucket; the grid item is the content Uri
                // built from _ID.
                val path = cursor.getString(dataColumn)

                // Appends the row id to the collection Uri, e.g. id 42 gives EXTERNAL_CONTENT_URI
                // followed by "/42".
                val contentUri = Uri.withAppendedPath(
                    collection,
                    id.toString()
                )

                allImageUris.add(contentUri)

                val category = categoryOf(path)
                // An image goes into at most one named bucket and always into "全部", so the size of
                // "全部" equals allImageUris.size.
                if (category != "全部") categoryItems[category]?.add(contentUri)
                categoryItems["全部"]?.add(contentUri)

                println("Added 图片 file: $contentUri, path: $path, category: $category")
            }
        } ?: run {
            println("No 图片 files found")
        }

        println("Total files loaded: ${allImageUris.size}")
        println("Category counts:")
        for ((key, value) in categoryItems) {
            println("$key: ${value.size}")
        }

        // Rebuilds the current category's grid so it shows the reloaded lists.
        refreshImageGrid()
    }

    /**
     * Each call builds a fresh adapter over the current bucket's list and that bucket's stored
     * selection set. getOrPut stores an empty set the first time a category is shown.
     */
    fun refreshImageGrid() {
        val items = categoryItems[currentCategory] ?: ArrayList()
        val selected = selectedItems.getOrPut(currentCategory) { LinkedHashSet() }

        imageAdapter = ImageGridAdapter(this, items, selected, "图片").apply {
            onSelectionChanged = ActionCallback(7, this@ImageCompressDetailActivity)
        }

        (imageGrid as GridView).adapter = imageAdapter

        // Select-all is reapplied to the new adapter because the flag lives on the activity, not
        // the adapter.
        if (allSelected) {
            imageAdapter.selectAll(true)
        }

        // The empty-state view and the grid swap visibility, so exactly one of them is shown.
        if (items.isEmpty()) {
            emptyState.visibility = View.VISIBLE
            imageGrid.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            imageGrid.visibility = View.VISIBLE
        }

        // The icon and counts are updated last so they read the adapter just built.
        updateSelectAllIcon()
        updateSelectedCount()
    }

    /**
     * Restyles all six buttons so exactly one is highlighted when category is one of the six keys;
     * an unknown key leaves all of them unhighlighted. It then rebuilds the grid for the new
     * bucket.
     */
    fun selectCategory(category: String) {
        currentCategory = category

        styleCategoryButton(allCategory, category == "全部")
        styleCategoryButton(wechatCategory, category == "微信")
        styleCategoryButton(qqCategory, category == "QQ")
        styleCategoryButton(baiduCategory, category == "百度网盘")
        styleCategoryButton(dingdingCategory, category == "钉钉")
        styleCategoryButton(daqianCategory, category == "大千主题壁纸")

        refreshImageGrid()
    }

    /**
     * Selected buttons get a drawable background, while unselected ones get a transparent
     * background and a different text colour.
     */
    fun styleCategoryButton(button: Button, selected: Boolean) {
        if (selected) {
            button.setBackgroundResource(2131166002)
            button.setTextColor(resources.getColor(2131034156))
        } else {
            button.setBackgroundColor(resources.getColor(android.R.color.transparent))
            button.setTextColor(resources.getColor(2131034243))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled; an empty grantResults does nothing.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty()) {
                var allGranted = true
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false
                        break
                    }
                }

                // A single denial blocks loading. If a rationale could still be shown for any
                // permission, a toast appears. Otherwise a dialog appears whose positive button
                // uses SettingsClickListener.
                if (allGranted) {
                    loadImages()
                } else {
                    if (permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
                        Toast.makeText(this, "需要存储权限才能删除图片", Toast.LENGTH_SHORT).show()
                    } else {
                        AlertDialog.Builder(this).setTitle("需要存储权限").setMessage("请在设置中开启存储权限，以便删除图片").setPositiveButton("去设置", SettingsClickListener(this, 2)).setNegativeButton("取消", DialogCloseListener(3)).show()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 reloads only on RESULT_OK, while 1002 reloads whatever the result code.
        if(requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                loadImages()
            }
        }else if (requestCode == 1002) {
            loadImages()
        }else if(requestCode == 1001) {
            if (resultCode == RESULT_OK && data != null) {
                val uri = data.data
                if (uri != null) {
                    val displayPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        DocumentsContract.getTreeDocumentId(uri)
                    } else {
                        uri.path
                    }
                    displayPath?.let {
                        pathText?.text = it
                    }
                }
            }
        }
    }

    /**
     * Reflects only the allSelected flag, not how many items the adapter actually has selected.
     */
    fun updateSelectAllIcon() {
        if (allSelected) {
            selectAllCheckBox.setImageResource(2131165521)
        } else {
            selectAllCheckBox.setImageResource(2131165557)
        }
    }

    /**
     * Passes its vararg straight through to the companion helper with the spread operator.
     */
    fun highlightFormat(selected: Button, vararg others: Button) = highlightCategory(selected, *others)

    fun updateSelectedCount() {
        // Counts the current adapter's selectedPositions and shows 0 before any adapter exists.
        // The label and the compress button always show the same number.
        val selectedNum = if (::imageAdapter.isInitialized) imageAdapter.selectedPositions.size else 0
        selectedCount.text = "已选 $selectedNum"
        compressButton.text = "压缩 ($selectedNum)"
    }
}
