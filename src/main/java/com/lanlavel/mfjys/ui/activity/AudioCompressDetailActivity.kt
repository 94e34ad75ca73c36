/*
 * Shows the device's audio files from MediaStore in a list filtered by the app they came from, and
 * lets the user select entries, open a compression options dialog, or confirm deletion of a single
 * file. The category buttons call selectCategory, which either reloads everything through
 * loadAudios or asks for storage permission. loadAudios fills allAudios and categorizedAudios and
 * hands the current category's list to updateList, which rebuilds the adapter. Permission results
 * arrive in onRequestPermissionsResult or, for the all-files-access screen, in onActivityResult;
 * both reload the list and then run pendingAction once before clearing it.
 */
package com.lanlavel.mfjys.ui.activity

import app.support2.RecycleBinHelper

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.adapter.AudioAdapter

import app.dispatch.DispatchLambda
import app.ui.listener.AudioCompressClickListener
import app.ui.listener.AudioCompressDetailAction
import app.ui.listener.DialogDismissListener
import app.ui.listener.DeleteConfirmListener

import app.adsdk.ActionClickListener

import app.splash.PermissionAction

import app.analytics.AppUtils

/**
 * Button clicks and adapter callbacks are routed through listener objects built with this activity
 * and an integer code, so most user actions reach the public methods below from outside this
 * class.
 */
class AudioCompressDetailActivity : AppCompatActivity() {
    lateinit var backButton: ImageView
    lateinit var compressButton: Button
    lateinit var selectAllLayout: View
    lateinit var selectAllCheckBox: ImageView
    lateinit var allCategory: Button
    lateinit var wechatCategory: Button
    lateinit var qqCategory: Button
    lateinit var baiduCategory: Button
    lateinit var dingdingCategory: Button
    lateinit var daqianCategory: Button
    lateinit var audioList: View
    lateinit var emptyState: View
    lateinit var selectedCount: TextView
    lateinit var helper: RecycleBinHelper
    val allAudios = mutableListOf<Uri>()
    /**
     * Keys must match the strings returned by getCategory; loadAudios recreates the five keys on
     * every load, and updateList falls back to a new empty list for any key not present.
     */
    val categorizedAudios = mutableMapOf<String, MutableList<Uri>>()
    /**
     * Holds one of the category strings used by selectCategory and picks which list of
     * categorizedAudios updateList shows.
     */
    var currentCategory = "全部"
    var audioAdapter: AudioAdapter? = null
    var allSelected = false
    /**
     * A URI whose delete confirmation is deferred until all-files access is granted;
     * onActivityResult consumes it and always clears it.
     */
    var pendingDeleteUri: Uri? = null
    /**
     * Run at most once, after a permission grant, and set to null right after so a later grant
     * does not repeat it.
     */
    var pendingAction: (() -> Unit)? = null
    /**
     * Kept so onActivityResult can write a directory picked for the compress dialog into that
     * dialog's path field.
     */
    var pathText: TextView? = null

    companion object {
        private const val REQUEST_CODE_MANAGE_EXTERNAL_STORAGE = 1002
        private const val REQUEST_CODE_SELECT_DIRECTORY = 1001
        const val zero = 0

        // Maps an audio file path to the category of the app it came from
        @JvmStatic
        fun getCategory(path: String): String {
            // The order of the branches decides ties: a path containing both "WeChat" and "QQ" is
            // classed as "微信" because that branch is tested first; "/sdcard/QQfile_recv/a.mp3"
            // matches no earlier branch and yields "QQ", and a path matching nothing yields "全部".
            return when {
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
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_compress_detail)
        AppUtils.showInterstitialAd(this,"detailOpenInsert");
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
        backButton = findViewById(R.id.back_button)
        compressButton = findViewById(R.id.compress_button)
        selectAllLayout = findViewById(R.id.select_all_layout)
        selectAllCheckBox = findViewById(R.id.select_all_check_box)
        allCategory = findViewById(R.id.all_category)
        wechatCategory = findViewById(R.id.wechat_category)
        qqCategory = findViewById(R.id.qq_category)
        baiduCategory = findViewById(R.id.baidu_category)
        dingdingCategory = findViewById(R.id.dingding_category)
        daqianCategory = findViewById(R.id.daqian_category)
        audioList = findViewById(R.id.audio_list)
        emptyState = findViewById(R.id.empty_state)
        selectedCount = findViewById(R.id.selected_count)
        helper = RecycleBinHelper(this)
        backButton.setOnClickListener(AudioCompressClickListener(this, 2))
        allCategory.setOnClickListener(AudioCompressClickListener(this, 5))
        wechatCategory.setOnClickListener(AudioCompressClickListener(this, 6))
        qqCategory.setOnClickListener(AudioCompressClickListener(this, 7))
        baiduCategory.setOnClickListener(AudioCompressClickListener(this, 8))
        dingdingCategory.setOnClickListener(AudioCompressClickListener(this, 9))
        // Each button gets its own code, so the listener can tell which category was tapped.
        daqianCategory.setOnClickListener(AudioCompressClickListener(this, 0))
        // The empty state is shown until a load finishes, so a denied permission leaves the screen
        // empty rather than blank.
        emptyState.visibility = View.VISIBLE
        audioList.visibility = View.GONE
        // Starts the first load, or the permission request, as soon as the views are bound.
        selectCategory("全部")
        compressButton.setOnClickListener(AudioCompressClickListener(this, 3))
        selectAllLayout.setOnClickListener(AudioCompressClickListener(this, 4))
    }

    fun hasStoragePermission(): Boolean {
        // A value of 0 is PackageManager.PERMISSION_GRANTED; on API 30 to 32 the check is for
        // all-files access instead of a runtime permission.
        return if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_AUDIO
            ) == 0
        } else if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == 0
        }
    }

    /**
     * Rebuilds both collections from scratch on each call, so a category switch always queries
     * MediaStore again instead of filtering a cached list.
     */
    fun loadAudios() {
        allAudios.clear()
        categorizedAudios.clear()
        categorizedAudios["全部"] = mutableListOf()
        categorizedAudios["微信"] = mutableListOf()
        categorizedAudios["QQ"] = mutableListOf()
        categorizedAudios["百度网盘"] = mutableListOf()
        categorizedAudios["钉钉"] = mutableListOf()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_MODIFIED
        )
        // Sorted by DATE_MODIFIED descending, so the newest files come first in every category
        // list.
        contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            println("Found ${cursor.count} audios")
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val path = cursor.getString(dataColumn)
                // The content URI is built from the row id rather than the file path, so later
                // deletes and adapter calls work with MediaStore URIs.
                val uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id.toString())
                allAudios.add(uri)
                val category = getCategory(path)
                // A file whose path matches an app lands in that app's list and also in "全部", so
                // it shows up under both.
                if (category != "全部") {
                    categorizedAudios[category]?.add(uri)
                }
                categorizedAudios["全部"]?.add(uri)
                println("Added audio: $uri, path: $path, category: $category")
            }
        } ?: println("No audios found")
        println("Total audios loaded: ${allAudios.size}")
        println("Category counts:")
        categorizedAudios.forEach { (category, uris) ->
            println("$category: ${uris.size}")
        }
        updateList()
    }

    /**
     * A new adapter is created on every call, so any previous selection is dropped, and
     * allSelected and the counters are reset to match.
     */
    fun updateList() {
        val audios = categorizedAudios[currentCategory] ?: mutableListOf()
        val adapter = AudioAdapter(this, audios)
        audioAdapter = adapter
        adapter.selectionHandler = AudioCompressDetailAction(this, 0)
        // The adapter receives the same list object stored in categorizedAudios for the current
        // category.
        adapter.callback = DispatchLambda(2, this, audios)
        // The cast throws if the view with id audio_list is not a RecyclerView.
        val recyclerView = audioList as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        if (audios.isEmpty()) {
            emptyState.visibility = View.VISIBLE
            audioList.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            audioList.visibility = View.VISIBLE
        }
        allSelected = false
        updateSelectAllIcon()
        updateSelectedCount()
    }

    fun requestStoragePermission() {
        // On API 33 and up the runtime permission READ_MEDIA_AUDIO is requested; on 30 to 32 the
        // system all-files-access screen opens, and its outcome is read in onActivityResult.
        if (Build.VERSION.SDK_INT >= 33) {
            AppUtils.requestPermissions(
                this,
                listOf(Manifest.permission.READ_MEDIA_AUDIO),
                "需访问音乐和音频权限，用于解压，读取压缩包内音频文件，保障功能正常使用",
                "未获得权限,无法继续",
                PermissionAction(6),
                PermissionAction(7),
                PermissionAction(6)
            )
        } else if (Build.VERSION.SDK_INT >= 30) {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply {
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivityForResult(intent, REQUEST_CODE_MANAGE_EXTERNAL_STORAGE)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.requestPermissions(
                    this,
                    listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    "需访问音乐和音频权限，用于解压，读取压缩包内音频文件，保障功能正常使用",
                    "未获得权限,无法继续",
                    PermissionAction(6),
                    PermissionAction(7),
                    PermissionAction(6)
                )
            }
        } else {
            AppUtils.requestPermissions(
                this,
                listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                "需访问音乐和音频权限，用于解压，读取压缩包内音频文件，保障功能正常使用",
                "未获得权限,无法继续",
                PermissionAction(6),
                PermissionAction(7),
                PermissionAction(6)
            )
        }
    }

    /**
     * Updates the highlight on all six buttons so that only the matching one looks selected, then
     * loads or asks for permission.
     */
    fun selectCategory(category: String) {
        currentCategory = category
        setButtonSelected(allCategory, category == "全部")
        setButtonSelected(wechatCategory, category == "微信")
        setButtonSelected(qqCategory, category == "QQ")
        setButtonSelected(baiduCategory, category == "百度网盘")
        setButtonSelected(dingdingCategory, category == "钉钉")
        setButtonSelected(daqianCategory, category == "大千主题壁纸")
        if (hasStoragePermission()) {
            loadAudios()
        } else {
            requestStoragePermission()
        }
    }

    fun setButtonSelected(button: Button, selected: Boolean) {
        if (selected) {
            button.setBackgroundResource(R.drawable.ic_vhhv_tag_selected)
            button.setTextColor(resources.getColor(R.color.button_selected_text))
        } else {
            button.setBackgroundColor(resources.getColor(android.R.color.transparent))
            button.setTextColor(resources.getColor(R.color.text_primary))
        }
    }

    /**
     * The chosen button gets the highlight colours and every button passed in others gets the
     * normal blue style, so one call resets the whole format group.
     */
    fun highlightButton(button: Button, vararg others: Button) {
        button.setBackgroundColor(resources.getColor(R.color.highlight_bg))
        button.setTextColor(resources.getColor(R.color.selection_text))
        others.forEach {
            it.setBackgroundColor(resources.getColor(R.color.system_blue))
            it.setTextColor(resources.getColor(R.color.button_text))
        }
    }

    fun updateSelectAllIcon() {
        if (allSelected) {
            selectAllCheckBox.setImageResource(R.drawable.ic_rira_selected)
        } else {
            selectAllCheckBox.setImageResource(R.drawable.ic_rira_deselected)
        }
    }


    fun updateSelectedCount() {
        // With no adapter yet, the count falls back to 0.
        val count = audioAdapter?.selectedPositions?.size ?: 0
        selectedCount.text = "已选 $count"
        compressButton.text = "压缩 ($count)"
    }



    fun showCompressDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.dialog_compress_options, null)
        dialogBuilder.setView(dialogView)
        val fileNameEditText = dialogView.findViewById<EditText>(R.id.etFileName)
        val finalPath = dialogView.findViewById<TextView>(R.id.tvPath)
        val formatZip = dialogView.findViewById<Button>(R.id.btnZip)
        val format7z = dialogView.findViewById<Button>(R.id.btn7z)
        val formatTar = dialogView.findViewById<Button>(R.id.btnRar)
        val formatJar = dialogView.findViewById<Button>(R.id.btnZipx)
        val pathBrowse = dialogView.findViewById<TextView>(R.id.btnSelectPath)
        val cancelButton = dialogView.findViewById<Button>(R.id.btnCancel)
        val confirmButton = dialogView.findViewById<Button>(R.id.btnConfirm)
        // The default name uses whole seconds since the epoch, for example 12345678 ms gives the
        // suffix 12345.
        fileNameEditText.setText("JYSMM_${System.currentTimeMillis() / 1000}")
        // The default is the app-specific Downloads directory, or an empty string when external
        // storage is not available.
        finalPath.text = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath ?: ""
        // A local variable captured by the four format click handlers; it starts as "ZIP" on each
        // dialog open.
        var selectedFormat = "ZIP"
        formatZip.setOnClickListener {
            selectedFormat = "ZIP"
            highlightButton(formatZip, format7z, formatTar, formatJar)
        }
        format7z.setOnClickListener {
            selectedFormat = "7Z"
            highlightButton(format7z, formatZip, formatTar, formatJar)
        }
        formatTar.setOnClickListener {
            selectedFormat = "TAR"
            highlightButton(formatTar, formatZip, format7z, formatJar)
        }
        formatJar.setOnClickListener {
            selectedFormat = "JAR"
            highlightButton(formatJar, formatZip, format7z, formatTar)
        }
        pathBrowse.setOnClickListener(AudioCompressClickListener(this, 1))
        // Kept in a field because the directory picker result comes back later through
        // onActivityResult.
        pathText = finalPath
        val dialog = dialogBuilder.create()
        cancelButton.setOnClickListener(DialogDismissListener(dialog, 0))
        confirmButton.setOnClickListener(ActionClickListener(1, fileNameEditText, this, dialog))
        dialog.show()
    }

    // The long-press handler (DispatchLambda 2) reads these names.
    var currentUri: Uri?
        get() = pendingDeleteUri
        set(value) { pendingDeleteUri = value }

    fun checkPermission() = hasStoragePermission()

    /**
     * Delegates to confirmDelete with the same URI and position.
     */
    fun startCompress(uri: Uri, position: Int) = confirmDelete(uri, position)

    fun requestPermission() = requestStoragePermission()

    fun confirmDelete(uri: Uri, position: Int) {
        // The negative button has no listener, so it only closes the dialog; the delete itself is
        // left to DeleteConfirmListener with the given position and URI.
        AlertDialog.Builder(this).apply {
            setTitle("确认删除")
            setMessage("确定要删除这个音频吗？")
            setPositiveButton("删除", DeleteConfirmListener(this@AudioCompressDetailActivity, position, uri, 0))
            setNegativeButton("取消", null)
            show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty grantResults array, as when the request is cancelled, is treated as a
            // denial.
            100, 101 -> {
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    loadAudios()
                    pendingAction?.invoke()
                    pendingAction = null
                } else {
                    // On denial the list is hidden and a centred toast explains that storage
                    // permission is needed.
                    emptyState.visibility = View.VISIBLE
                    audioList.visibility = View.GONE
                    Toast.makeText(this, "需要存储权限来加载音频", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                        show()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // On API 29 and up the tree document id is shown, e.g. "primary:Music" for a folder on
            // primary storage; older versions show the raw URI path.
            REQUEST_CODE_SELECT_DIRECTORY -> {
                if (resultCode == RESULT_OK && data != null) {
                    val uri = data.data
                    if (uri != null) {
                        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            DocumentsContract.getTreeDocumentId(uri)
                        } else {
                            uri.path
                        }
                        path?.let { pathText?.text = it }
                    }
                }
            }
            // The settings screen gives no useful result code, so access is checked again here
            // directly.
            REQUEST_CODE_MANAGE_EXTERNAL_STORAGE -> {
                if (hasStoragePermission()) {
                    loadAudios()
                    if (pendingDeleteUri != null) {
                        val uri = pendingDeleteUri!!
                        val audios = categorizedAudios[currentCategory] ?: mutableListOf()
                        // The position is looked up in the freshly loaded list of the current
                        // category; if the file is no longer there, no dialog is shown.
                        val position = audios.indexOf(uri)
                        if (position >= 0) confirmDelete(uri, position)
                        pendingDeleteUri = null
                    }
                    pendingAction?.invoke()
                    pendingAction = null
                } else {
                    Toast.makeText(this, "需要存储权限才能删除音频", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                        show()
                    }
                    // Both pending items are cleared on denial so they cannot fire after a later,
                    // unrelated grant.
                    pendingDeleteUri = null
                    pendingAction = null
                }
            }
        }
    }
}
