/*
 * Lists extraction record files and lets the user select and delete them. These are text files
 * named extract_<digits>_<name>.txt in the ExtractRecords folder under the app's external files
 * directory. onCreate binds the views, scans that folder into recordList, sorts it with
 * ExtractComparator and calls setupList. setupList builds the adapter over recordList and wires
 * the select-all and delete buttons. Clicks on back, select, select-all and delete all go to
 * ExtractRecordClickListener with different codes. selectMode, selectAllChecked and recordList are
 * public mutable fields, and exitSelectMode resets the mode, the button label, the bottom bar and
 * the adapter's selection together.
 */
package com.lanlavel.mfjys.ui.activity

import app.settings.ActionHandler
import app.analytics.AppUtils
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.adapter.ExtractRecordAdapter
import app.ui.listener.ExtractFileInfo
import app.ui.listener.ExtractRecordClickListener
import sorting.ExtractComparator
import java.io.File

class ExtractRecordActivity : AppCompatActivity() {
    lateinit var title: TextView
    lateinit var backButton: ImageView
    lateinit var selectButton: TextView
    lateinit var extractRecordList: RecyclerView
    lateinit var emptyState: View
    lateinit var selectAllCheckbox: ImageView
    lateinit var deleteButton: Button
    lateinit var bottomBar: View
    var selectMode = false
    lateinit var extractRecordAdapter: ExtractRecordAdapter
    var selectAllChecked = false
    val recordList = ArrayList<ExtractFileInfo>()

    /**
     * Puts the path on the clipboard as plain text with a fixed label, then confirms with a long
     * toast that shows the same path.
     */
    fun copyPathToClipboard(path: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("解压目录路径", path)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "路径已复制到剪贴板: $path", Toast.LENGTH_LONG).show()
    }

    /**
     * The isInitialized check is needed because the adapter is assigned only in setupList. Without
     * it, a call before setupList, or after onCreate returned early, would throw
     * UninitializedPropertyAccessException. notifyDataSetChanged rebinds every row so the
     * selection marks disappear.
     */
    fun exitSelectMode() {
        selectMode = false
        selectButton.text = "选择"
        bottomBar.visibility = View.GONE
        if (::extractRecordAdapter.isInitialized) {
            extractRecordAdapter.apply {
                selectionMode = false
                selectedPositions.clear()
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Passes recordList itself, not a copy, to the adapter. This method can run more than once,
     * and each call replaces the adapter and both click listeners.
     */
    fun setupList() {
        extractRecordAdapter = ExtractRecordAdapter(
            this,
            recordList,
            ActionHandler(17, this)
        )
        extractRecordList.layoutManager = LinearLayoutManager(this)
        extractRecordList.adapter = extractRecordAdapter
        if (recordList.isEmpty()) {
            emptyState.visibility = View.VISIBLE
            extractRecordList.visibility = View.GONE
            // The bottom bar is hidden only when the list is empty; the other branch leaves its
            // visibility as it was.
            bottomBar.visibility = View.GONE
            selectButton.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            extractRecordList.visibility = View.VISIBLE
            selectButton.visibility = View.VISIBLE
        }
        // 设置全选和删除监听
        selectAllCheckbox.setOnClickListener(ExtractRecordClickListener(this, 2))
        deleteButton.setOnClickListener(ExtractRecordClickListener(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_extract_record)
        AppUtils.showInterstitialAd(this, "detailOpenInsert")
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
        title = findViewById<TextView>(R.id.title)
        backButton = findViewById(R.id.backButton)
        selectButton = findViewById(R.id.selectButton)
        extractRecordList = findViewById(R.id.extractRecordList)
        emptyState = findViewById(R.id.emptyState)
        selectAllCheckbox = findViewById(R.id.selectAllCheckbox)
        deleteButton = findViewById(R.id.deleteButton)
        bottomBar = findViewById(R.id.bottomBar)
        title.text = "解压记录"
        backButton.setOnClickListener(ExtractRecordClickListener(this, 0))
        selectButton.setOnClickListener(ExtractRecordClickListener(this, 1))

        // 扫描记录目录
        recordList.clear()
        val recordsDir = File(getExternalFilesDir(null), "ExtractRecords")
        Log.d("ExtractRecord", "扫描记录目录: ${recordsDir.absolutePath}")

        if (recordsDir.exists() && recordsDir.isDirectory) {
            // If listFiles fails and returns null, onCreate returns here without calling
            // setupList. The adapter is then never created and no empty state is set.
            val files = recordsDir.listFiles() ?: return
            Log.d("ExtractRecord", "找到 ${files.size} 个文件")

            for (file in files) {
                // For "extract_1700_photos.zip.txt", replaceFirst strips "extract_1700_" and
                // replace drops ".txt", giving "photos.zip". replace removes every ".txt", not
                // only the suffix. A name with no digits after extract_, such as
                // "extract_abc.txt", keeps its prefix and becomes "extract_abc".
                if (file.isFile && file.name.startsWith("extract_") && file.name.endsWith(".txt")) {
                    val archiveName = file.name.replaceFirst(Regex("extract_\\d+_"), "").replace(".txt", "")
                    recordList.add(
                        ExtractFileInfo(
                            file,
                            archiveName,
                            file.length(),
                            file.lastModified(),
                            file.parentFile?.name ?: ""
                        )
                    )
                    Log.d("ExtractRecord", "添加记录: $archiveName")
                }
            }
            // 排序
            recordList.sortWith(ExtractComparator(8))
            // Runs after the sort, so the adapter sees the sorted order.
            setupList()
        } else {
            Log.d("ExtractRecord", "目录不存在，无记录")
            // Still called when the folder is missing, so the empty state and the select-all and
            // delete listeners are set up.
            setupList()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
