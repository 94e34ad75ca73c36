/*
 * Lists the .zip files in the app's own external Downloads directory, newest first, and lets the
 * user select and delete them. The directory is scanned once in onCreate into records, which is
 * handed to CompressRecordAdapter along with a handler built with code 13. The adapter holds the
 * selection state, selectionMode and selectedPositions, which clearSelection resets and
 * handleSelectionChange reads to set the button text, the bottom bar and the select-all icon.
 * showMessage builds a toast with a custom view.
 */
package com.lanlavel.mfjys.ui.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.CompressFileInfo
import app.ui.listener.CompressRecordClickListener
import app.analytics.AppUtils
import app.settings.ActionHandler
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.adapter.CompressRecordAdapter

/**
 * 压缩记录页
 * 扫描应用私有下载目录下的压缩包，支持选择、删除
 */
class CompressRecordActivity : AppCompatActivity() {

    lateinit var title: TextView
    lateinit var backButton: ImageView
    lateinit var selectButton: Button
    lateinit var compressRecordList: RecyclerView
    lateinit var emptyState: View
    lateinit var selectAllCheckBox: ImageView
    lateinit var deleteButton: Button
    lateinit var bottomBar: View

    /**
     * Filled only in onCreate, so files that appear later show up only when the activity is
     * created again.
     */
    val records = ArrayList<CompressFileInfo>()
    lateinit var compressRecordAdapter: CompressRecordAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compress_record)

        // 插页式广告（压缩记录入场）
        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        // 沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        title = findViewById(R.id.title)
        backButton = findViewById(R.id.back_button)
        selectButton = findViewById(R.id.select_button)
        compressRecordList = findViewById(R.id.compress_record_list)
        emptyState = findViewById(R.id.empty_state)
        selectAllCheckBox = findViewById(R.id.select_all_check_box)
        deleteButton = findViewById(R.id.delete_button)
        bottomBar = findViewById(R.id.bottom_bar)

        title.text = "压缩记录"

        backButton.setOnClickListener(CompressRecordClickListener(this, 0))
        selectButton.setOnClickListener(CompressRecordClickListener(this, 1))

        // ========== 1. 扫描自身私有目录下的压缩包 ==========
        val outDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

        // getExternalFilesDir returns null when shared storage is unavailable, and a null
        // listFiles result adds nothing.
        if (outDir != null && outDir.exists()) {
            outDir.listFiles()?.forEach { file ->
                if (file.isFile && file.name.endsWith(".zip")) {
                    records.add(CompressFileInfo(file, file.name, file.length(), file.lastModified()))
                }
            }
            if (records.size > 1) {
                // Sorted by lastModified, newest first: files changed at times 300, 100 and 200
                // end up in the order 300, 200, 100.
                records.sortWith(compareByDescending { it.date })
            }
        }

        // ========== 2. 初始化列表 ==========
        compressRecordAdapter = CompressRecordAdapter(this, records, ActionHandler(13, this))

        compressRecordList.layoutManager = LinearLayoutManager(this)
        compressRecordList.adapter = compressRecordAdapter

        // ========== 3. 控制空状态显示 ==========
        if (records.isEmpty()) {
            emptyState.visibility = View.VISIBLE
            compressRecordList.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            compressRecordList.visibility = View.VISIBLE
        }

        // ========== 4. 绑定底部栏按钮事件 ==========
        selectAllCheckBox.setOnClickListener(CompressRecordClickListener(this, 2))
        deleteButton.setOnClickListener(CompressRecordClickListener(this, 3))
    }

    /** 自定义 Toast：深色圆角背景、白色文字，居中显示 */
    fun showMessage(message: String) {
        val toast = Toast(this)
        toast.duration = Toast.LENGTH_SHORT

        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            background = GradientDrawable().apply {
                setColor(0xFF333333.toInt())
                // Radius is 22 raw pixels, not density-scaled, as is the padding below.
                cornerRadius = 44f / 2
            }
            setPadding(40, 16, 40, 16)
        }

        val textView = TextView(this).apply {
            text = message
            setTextColor(Color.WHITE)
            textSize = 14f
        }

        layout.addView(textView)
        toast.view = layout
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * 取消选择模式（供 Adapter 回调）
     */
    fun clearSelection() {
        // Does nothing if called before the adapter exists; otherwise leaves selection mode,
        // empties the selected positions and redraws every row.
        if (::compressRecordAdapter.isInitialized) {
            compressRecordAdapter.selectionMode = false
            compressRecordAdapter.selectedPositions.clear()
            compressRecordAdapter.notifyDataSetChanged()
            selectButton.text = "选择"
            bottomBar.visibility = View.GONE
        }
    }

    /** 选中状态变化回调 */
    fun handleSelectionChange(selectedCount: Int) {
        // A positive count comes first, then selection mode with nothing selected, and otherwise
        // the idle state.
        when {
            selectedCount > 0 -> {
                selectButton.text = "完成"
                bottomBar.visibility = View.VISIBLE
                // Whether everything is selected comes from the adapter rather than from comparing
                // counts here.
                val allSelected = compressRecordAdapter.isAllSelected()
                selectAllCheckBox.setImageResource(
                    if (allSelected) R.drawable.image_checkbox_on else R.drawable.image_checkbox
                )
            }
            compressRecordAdapter.selectionMode -> {
                selectButton.text = "完成"
                bottomBar.visibility = View.GONE
            }
            else -> {
                selectButton.text = "选择"
                bottomBar.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
