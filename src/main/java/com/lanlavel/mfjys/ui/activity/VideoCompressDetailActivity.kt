/*
 * Shows the device's videos in a three-column grid, split by which app folder each file path falls
 * in, and lets the user switch category, select items and confirm deletion. onCreate binds the
 * views and click listeners and shows the "全部" category, then either scans MediaStore or asks for
 * storage access. Once access arrives, through onRequestPermissionsResult or onActivityResult,
 * scanVideos runs. scanVideos rebuilds categoryVideos from one query and calls loadCategoryVideos,
 * which builds a fresh VideoAdapter over the selected category's list and switches between the
 * empty view and the grid. selectCategory, the permission callbacks and the delete dialog all
 * share selectedCategory, categoryVideos and pendingDeleteUri.
 */
package com.lanlavel.mfjys.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.database.Cursor
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.adapter.VideoAdapter

import app.callback.ActionCallback
import app.analytics.AppUtils
import app.dispatch.DispatchLambda
import app.ui.listener.DeleteConfirmListener
import app.ui.listener.VideoCompressClickListener
import app.splash.PermissionAction
import app.text.StringUtils
import app.support2.RecycleBinHelper

class VideoCompressDetailActivity : AppCompatActivity() {
    lateinit var videoAdapter: VideoAdapter
    /**
     * Every scanned video URI in query order (newest modified first); each scanVideos call clears
     * and refills it.
     */
    val allVideoUris = ArrayList<Uri>()

    // Videos grouped by category name; "全部" holds every video
    val categoryVideos = LinkedHashMap<String, MutableList<Uri>>()
    /**
     * Key into categoryVideos for the list on screen; selectCategory sets it, and it is read again
     * after rescans and when a delete resumes.
     */
    var selectedCategory = "全部"
    var allSelected = false
    /**
     * Video whose deletion waits on the all-files access screen; onActivityResult reopens its
     * confirmation and clears it whether or not access was granted.
     */
    var pendingDeleteUri: Uri? = null
    lateinit var recycleBinHelper: RecycleBinHelper
    /**
     * Only written through a safe call in onActivityResult, so while it is null the picked folder
     * is simply not shown.
     */
    var pathText: TextView? = null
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
    lateinit var daqianCategory: Button
    lateinit var videoGrid: View
    lateinit var emptyState: View

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_video_compress_detail)
        AppUtils.showInterstitialAd(this, "detailOpenInsert")
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
        // Views are bound before selectCategory below, because loadCategoryVideos touches
        // emptyState, videoGrid and selectAllCheckBox.
        this.backButton = findViewById(R.id.back_button)
        this.compressButton = findViewById(R.id.compress_button)
        this.selectAllLayout = findViewById(R.id.select_all_layout)
        this.selectAllCheckBox = findViewById(R.id.select_all_checkbox)
        this.selectedCount = findViewById(R.id.selected_count)
        this.allCategory = findViewById(R.id.all_category)
        this.wechatCategory = findViewById(R.id.wechat_category)
        this.qqCategory = findViewById(R.id.qq_category)
        this.baiduCategory = findViewById(R.id.baidu_category)
        this.dingdingCategory = findViewById(R.id.dingding_category)
        this.daqianCategory = findViewById(R.id.daqian_category)
        this.videoGrid = findViewById(R.id.video_grid)
        this.emptyState = findViewById(R.id.empty_state)
        this.recycleBinHelper = RecycleBinHelper(this)
        // Each of the nine clickable views gets its own integer code for the shared
        // VideoCompressClickListener, and no code is used twice.
        this.backButton.setOnClickListener(
            VideoCompressClickListener(
                this,
                0
            )
        )
        this.allCategory.setOnClickListener(
            VideoCompressClickListener(
                this,
                6
            )
        )
        this.wechatCategory.setOnClickListener(
            VideoCompressClickListener(
                this,
                7
            )
        )
        this.qqCategory.setOnClickListener(
            VideoCompressClickListener(
                this,
                8
            )
        )
        this.baiduCategory.setOnClickListener(
            VideoCompressClickListener(
                this,
                9
            )
        )
        this.dingdingCategory.setOnClickListener(
            VideoCompressClickListener(
                this,
                1
            )
        )
        this.daqianCategory.setOnClickListener(
            VideoCompressClickListener(
                this,
                2
            )
        )
        // Runs before any scan, while categoryVideos is still empty, so loadCategoryVideos gets a
        // throwaway empty list, shows the empty state and initialises videoAdapter; the scan then
        // redraws.
        selectCategory("全部")
        // Without access the empty state stays until a permission result leads to scanVideos.
        if (checkStoragePermission()) {
            scanVideos()
        } else {
            requestStoragePermission()
        }
        this.compressButton.setOnClickListener(
            VideoCompressClickListener(
                this,
                4
            )
        )
        this.selectAllLayout.setOnClickListener(
            VideoCompressClickListener(
                this,
                5
            )
        )
    }

    /**
     * The three API branches match those in requestStoragePermission: video media on 33+,
     * all-files access on 30–32 and the legacy write permission below that; 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_VIDEO
            ) == 0
        } else if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == 0
        }
    }

    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            AppUtils.requestPermissions(
                this,
                listOf(
                    Manifest.permission.READ_MEDIA_VIDEO
                ),
                "权限使用说明：\n1.用于读取您手机上的视频文件进行展示，以方便您执行解压，压缩，删除等操作；\n2.用于缓存，保存压缩后的视频文件",
                "未获得权限,无法继续",
                PermissionAction(23),
                PermissionAction(24),
                PermissionAction(23)
            )
        } else if (Build.VERSION.SDK_INT >= 30) {
            try {
                // On 30–32 the user grants access in system settings; the return arrives as
                // request code 1002, and onActivityResult rechecks access instead of reading
                // resultCode.
                val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                intent.setData(Uri.fromParts("package", packageName, null as String?))
                startActivityForResult(intent, 1002)
            } catch (e: Exception) {
                // Reached if that settings screen cannot be started; the code falls back to asking
                // for the legacy write permission.
                AppUtils.requestPermissions(
                    this,
                    listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    "权限使用说明：\n1.用于读取您手机上的视频文件进行展示，以方便您执行解压，压缩，删除等操作；\n2.用于缓存，保存压缩后的视频文件",
                    "未获得权限,无法继续",
                    PermissionAction(23),
                    PermissionAction(24),
                    PermissionAction(23)
                )
            }
        } else {
            AppUtils.requestPermissions(
                this,
                listOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), "权限使用说明：\n1.用于读取您手机上的视频文件进行展示，以方便您执行解压，压缩，删除等操作；\n2.用于缓存，保存压缩后的视频文件", "未获得权限,无法继续",
                PermissionAction(
                    23
                ), PermissionAction(24), PermissionAction(23)
            )
        }
    }

    /**
     * Resetting both collections and seeding all six keys first drops URIs from an earlier scan
     * and makes every key getCategory returns resolve to a list.
     */
    fun scanVideos() {
        allVideoUris.clear()
        categoryVideos.clear()
        categoryVideos["全部"] = ArrayList()
        categoryVideos["微信"] = ArrayList()
        categoryVideos["QQ"] = ArrayList()
        categoryVideos["百度网盘"] = ArrayList()
        categoryVideos["钉钉"] = ArrayList()
        categoryVideos["大千主题壁纸"] = ArrayList()
        // _data supplies the file path, which is used only for categorising; the URI itself is
        // built from _id.
        val projection = arrayOf<String?>("_id", "_data", "date_modified")
        // A null cursor skips the loop and leaves every list empty, so loadCategoryVideos then
        // shows the empty state.
        val cursor: Cursor? = contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null as String?,
            null as Array<String?>?, "date_modified DESC"
        )
        cursor?.use {
            val idColumn: Int = it.getColumnIndexOrThrow("_id")
            val dataColumn: Int = it.getColumnIndexOrThrow("_data")
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                val path: String = it.getString(dataColumn)
                // For example, _id 42 gives EXTERNAL_CONTENT_URI followed by /42.
                val uri: Uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id.toString())
                allVideoUris.add(uri)
                // getCategory only returns keys seeded above, so this lookup never yields null.
                // "全部" gets every video below; a matched one goes into its own list as well.
                if (getCategory(path) != "全部") categoryVideos[getCategory(path)]?.add(uri)
                categoryVideos["全部"]?.add(uri)
            }
        }
        // The map now holds new list objects, so the adapter must be rebuilt to see them.
        loadCategoryVideos()
    }

    fun loadCategoryVideos() {
        // The list is the map's own object, shared with the adapter and DispatchLambda, so their
        // edits change categoryVideos; a missing key (before the first scan) yields a throwaway
        // empty list.
        val list: MutableList<Uri> = categoryVideos[selectedCategory] ?: ArrayList()
        val adapter = VideoAdapter(this, list)
        videoAdapter = adapter
        adapter.listener = ActionCallback(10, this)
        adapter.callback = DispatchLambda(3, this, list)
        // On an empty list the adapter is still created and stored in videoAdapter, but it is not
        // attached to the grid.
        if (list.isEmpty()) {
            emptyState.visibility = View.VISIBLE
            videoGrid.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            videoGrid.visibility = View.VISIBLE
            val recyclerView = videoGrid as RecyclerView
            // Three columns with vertical scrolling (1 is RecyclerView.VERTICAL); a new layout
            // manager is set on every reload.
            recyclerView.layoutManager =
                GridLayoutManager(this, 3).apply { orientation = 1 }
            // The grid view is reused for every category, so the spacing is added only once
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // 8 px on every side, so neighbouring cells sit 16 px apart and the outer
                        // cells keep 8 px from the grid edge.
                        outRect.left = 8
                        outRect.right = 8
                        outRect.top = 8
                        outRect.bottom = 8
                    }
                })
            }
            recyclerView.adapter = videoAdapter
        }
        // The icon follows allSelected, which this method does not reset when the category
        // changes.
        selectAllCheckBox.setImageResource(if (this.allSelected) R.drawable.selected else R.drawable.unselected)
    }

    /**
     * Restyles all six buttons so that at most one looks selected, then reloads the grid from the
     * new key.
     */
    fun selectCategory(category: String) {
        selectedCategory = category
        setCategoryStyle(allCategory, category == "全部")
        setCategoryStyle(wechatCategory, category == "微信")
        setCategoryStyle(qqCategory, category == "QQ")
        setCategoryStyle(
            baiduCategory, category == "百度网盘"
        )
        setCategoryStyle(
            dingdingCategory, category == "钉钉"
        )
        setCategoryStyle(
            daqianCategory, category == "大千主题壁纸"
        )
        loadCategoryVideos()
    }

    /**
     * The selected button gets a drawable background; the others get a transparent colour, which
     * replaces any drawable set on them earlier.
     */
    fun setCategoryStyle(button: Button, isSelected: Boolean) {
        if (isSelected) {
            button.setBackgroundResource(R.drawable.bg_card_inner_selected)
            button.setTextColor(resources.getColor(R.color.bg_main))
            return
        }
        button.setBackgroundColor(resources.getColor(android.R.color.transparent))
        button.setTextColor(resources.getColor(R.color.text_main))
    }

    /**
     * Colours the first button as chosen and every following one as plain, using a different
     * palette from setCategoryStyle.
     */
    fun setSelectedStyle(selectedButton: Button, vararg buttons: Button) {
        selectedButton.setBackgroundColor(resources.getColor(R.color.tool_icon_color))
        selectedButton.setTextColor(resources.getColor(R.color.text_compress_tip))
        for (button in buttons) {
            button.setBackgroundColor(resources.getColor(R.color.compress_stats_card_bg))
            button.setTextColor(resources.getColor(R.color.text_normal))
        }
    }

    /**
     * Builds the toast view by hand: a horizontal row (orientation 0) centred by gravity 17
     * (Gravity.CENTER) on a rounded background, with an optional 24×24 px success icon before the
     * text; duration 0 is LENGTH_SHORT.
     */
    fun showToast(str: String, isSuccess: Boolean) {
        val toast = Toast(this)
        toast.setDuration(0)
        val linearLayout = LinearLayout(this)
        linearLayout.orientation = 0
        linearLayout.gravity = 17
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(-13421773)
        gradientDrawable.cornerRadius = 22.0f
        linearLayout.background = gradientDrawable
        linearLayout.setPadding(40, 16, 40, 16)
        val textView = TextView(this)
        textView.text = str
        textView.setTextColor(-1)
        textView.textSize = 14.0f
        if (isSuccess) {
            val imageView = ImageView(this)
            imageView.setLayoutParams(LinearLayout.LayoutParams(24, 24))
            imageView.setImageResource(R.drawable.ic_success)
            imageView.setPadding(0, 0, 12, 0)
            linearLayout.addView(imageView)
        }
        linearLayout.addView(textView)
        toast.setView(linearLayout)
        // Gravity 17 with zero offsets places the toast in the middle of the screen.
        toast.setGravity(17, 0, 0)
        toast.show()
    }

    fun showMessage(message: String, isSuccess: Boolean) = showToast(message, isSuccess)

    fun highlightFormat(selected: Button, vararg others: Button) = CompressDetailActivity.highlightCategory(selected, *others)

    // The long-press handler (DispatchLambda 3) reads these names.
    var currentUri: Uri?
        get() = pendingDeleteUri
        set(value) { pendingDeleteUri = value }

    fun checkPermission() = checkStoragePermission()

    /**
     * Forwards straight to confirmDelete with the same URI and position.
     */
    fun startCompress(uri: Uri, position: Int) = confirmDelete(uri, position)

    fun requestPermission() = requestStoragePermission()

    fun updateSelectedCount() {
        // videoAdapter is lateinit, so this check avoids a throw before the first
        // loadCategoryVideos; for example, three selected positions give "已选 3" and "压缩 (3)".
        val selectedPositions = if (::videoAdapter.isInitialized) videoAdapter.selectedPositions.size else 0
        selectedCount.text = "已选 $selectedPositions"
        compressButton.text = "压缩 ($selectedPositions)"
    }

    fun confirmDelete(uri: Uri, position: Int) {
        // The delete itself is handed to DeleteConfirmListener on the positive button; the
        // negative button has no listener, so tapping it only closes the dialog.
        AlertDialog.Builder(this).setTitle("确认删除").setMessage("确定要删除这个视频吗？").setPositiveButton(
            "删除",
            DeleteConfirmListener(this, position, uri, 1)
        ).setNegativeButton(
            "取消", null as android.content.DialogInterface.OnClickListener?
        )
            .show()
    }

    // 1002: returning from the all-files access settings, 1001: a picked document tree
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 1002) {
            // Access is checked again here rather than inferred from resultCode.
            if (checkStoragePermission()) {
                val uri = pendingDeleteUri
                if (uri != null) {
                    // The position is looked up in the current category's list; a URI no longer
                    // there (index -1) skips the dialog, but the pending value is still cleared.
                    val indexOf: Int =
                        (categoryVideos[this.selectedCategory] ?: ArrayList()).indexOf(uri)
                    if (indexOf >= 0) {
                        confirmDelete(
                            uri,
                            indexOf
                        )
                    }
                    pendingDeleteUri = null
                    return
                }
                // With no pending delete, access granted from the settings screen lets the first
                // scan run.
                scanVideos()
                return
            }
            showToast("需要存储权限才能删除视频", false)
            pendingDeleteUri = null
        } else if (requestCode == 1001 && resultCode == -1 && intent != null) {
            val data: Uri? = intent.getData()
            if (data != null) {
                // On API 29+ this takes the tree's document ID; older versions fall back to the
                // raw URI path.
                var treeDocumentId: String?
                treeDocumentId = if (Build.VERSION.SDK_INT >= 29) {
                    DocumentsContract.getTreeDocumentId(data)
                } else {
                    data.path
                }
                if (treeDocumentId != null) {
                    pathText?.text = treeDocumentId
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request codes 100 and 101 are handled; any other code returns here after the super
        // call.
        if (requestCode != 100 && requestCode != 101) {
            return
        }
        // Every result must be 0 (PERMISSION_GRANTED); an empty array, as when the request is
        // interrupted, counts as denied and shows the empty state.
        if (grantResults.isNotEmpty() && grantResults.all { it == 0 }) {
            scanVideos()
            return
        }
        emptyState.visibility = View.VISIBLE
        videoGrid.visibility = View.GONE
        showToast("需要存储权限来加载视频", false)
    }

    companion object {
        // Maps a video file path to the category of the app folder it lies in
        @JvmStatic
        fun getCategory(path: String): String {
            // Branches are tried top to bottom and the first match wins, so a path that matches
            // two groups goes to the earlier one; for example, "/sdcard/DCIM/clip.mp4" matches
            // none and returns "全部", which scanVideos puts only in the all list.
            return when {
                StringUtils.contains(path, "WeChat", true) || StringUtils.contains(
                    path,
                    "微信",
                    true
                ) || StringUtils.contains(path, "wechat", true) || StringUtils.contains(
                    path,
                    "WeiXin",
                    true
                ) -> "微信"
                StringUtils.contains(path, "QQ", true) || StringUtils.contains(
                    path,
                    "qq",
                    true
                ) || StringUtils.contains(path, "Qq", true) -> "QQ"
                StringUtils.contains(path, "BaiduNetdisk", true) || StringUtils.contains(
                    path,
                    "百度网盘",
                    true
                ) || StringUtils.contains(path, "baidunetdisk", true) -> "百度网盘"
                StringUtils.contains(path, "DingTalk", true) || StringUtils.contains(
                    path,
                    "钉钉",
                    true
                ) || StringUtils.contains(path, "dingtalk", true) -> "钉钉"
                StringUtils.contains(path, "Daqian", true) || StringUtils.contains(
                    path,
                    "大千",
                    true
                ) || StringUtils.contains(path, "daqian", true) -> "大千主题壁纸"
                else -> "全部"
            }
        }
    }
}
