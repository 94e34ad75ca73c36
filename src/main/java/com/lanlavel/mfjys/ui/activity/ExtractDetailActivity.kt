/*
 * Lists the .zip, .rar and .7z files that sit directly in the app's external Downloads folder and
 * shows them in a RecyclerView. onCreate binds the views and scans that folder into recordList as
 * ExtractFileInfo2 entries. It then sorts them with ExtractComparator and copies each entry into
 * an ExtractFileInfo for the adapter. The empty-state view and the list swap visibility once,
 * based on whether the scan found anything. showToast builds a custom centred toast with a status
 * icon, for callers that pass a message and a success flag.
 */
package com.lanlavel.mfjys.ui.activity

import app.settings.ActionHandler
import app.analytics.AppUtils
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.adapter.ExtractRecordAdapter
import app.ui.listener.BackClickListener
import app.ui.listener.ExtractFileInfo
import app.ui.listener.ExtractFileInfo2
import sorting.ExtractComparator
import java.io.File

class ExtractDetailActivity : AppCompatActivity() {
    lateinit var title: TextView
    lateinit var backButton: ImageView
    lateinit var extractRecordList: RecyclerView
    lateinit var emptyState: View
    lateinit var extractRecordAdapter: ExtractRecordAdapter
    val recordList = ArrayList<ExtractFileInfo2>()

    /**
     * Builds the toast view by hand: a horizontal LinearLayout with a rounded coloured background
     * holds a 24x24 icon and white 14sp text. isSuccess only chooses between the checked and
     * unchecked drawables.
     */
    fun showToast(message: String, isSuccess: Boolean) {
        val toast = Toast(this)
        toast.duration = Toast.LENGTH_SHORT
        
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER
        
        val drawable = GradientDrawable()
        // The hex literal is larger than Int.MAX_VALUE, so Kotlin types it as Long; toInt() keeps
        // the same 32 bits as an ARGB colour.
        drawable.setColor(0xCC666666.toInt())
        drawable.cornerRadius = 22f
        layout.background = drawable
        
        layout.setPadding(100, 30, 100, 30)
        
        val imageView = ImageView(this)
        // These sizes, like the padding values, are raw pixels, so the icon looks smaller on
        // denser screens.
        imageView.layoutParams = LinearLayout.LayoutParams(24, 24)
        
        val textView = TextView(this)
        textView.text = message
        textView.setTextColor(0xFFFFFFFF.toInt())
        textView.textSize = 14f
        textView.setPadding(12, 0, 0, 0)
        
        if (isSuccess) {
            imageView.setImageResource(R.drawable.checked)
        } else {
            imageView.setImageResource(R.drawable.unchecked)
        }
        
        layout.addView(imageView)
        layout.addView(textView)
        
        toast.view = layout
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_extract_detail)
        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        // 配置沉浸式状态栏
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        // 初始化视图
        title = findViewById<TextView>(R.id.text_title)
        backButton = findViewById<ImageView>(R.id.backButton)
        extractRecordList = findViewById<RecyclerView>(R.id.extractRecordList)
        emptyState = findViewById<View>(R.id.emptyState)

        // 配置标题
        title.text = "文件解压"
        backButton.setOnClickListener(BackClickListener(this, 0))

        // 1. 只加载zip/rar/7z文件
        val loadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        Log.d("ExtractDetail", "Load dir: ${loadDir?.absolutePath}")
        if (loadDir != null && loadDir.exists()) {
            val files = loadDir.listFiles()
            Log.d("ExtractDetail", "Files count: ${files?.size}")
            // listFiles returns null on an I/O error, which is treated the same as an empty
            // folder. Subfolders are skipped by the isFile check, so archives nested inside them
            // are not found.
            if (files != null) {
                for (file in files) {
                    if (file.isFile) {
                        val name = file.name
                        // The suffix test is case-sensitive: "a.zip" is listed but "A.ZIP" is not.
                        if (name.endsWith(".zip") || name.endsWith(".rar") || name.endsWith(".7z")) {
                            // Every accepted file is a direct child of loadDir, so folderName is
                            // always loadDir's own name.
                            val folderName = file.parentFile?.name ?: ""
                            recordList.add(
                                ExtractFileInfo2(
                                    file,
                                    file.name,
                                    file.length(),
                                    file.lastModified(),
                                    folderName
                                )
                            )
                            Log.d("ExtractDetail", "Added: ${file.name}")
                        }
                    }
                }
            }
            // 2. 排序
            recordList.sortWith(ExtractComparator(7))
        }

        // 3. 配置适配器
        extractRecordAdapter = ExtractRecordAdapter(this, recordList.map { ExtractFileInfo(it.file, it.name, it.size, it.date, it.folderName) }
            .toCollection(ArrayList()), ActionHandler(16, this))

        // The adapter was given a new ArrayList mapped from recordList in its sorted order, so
        // later changes to recordList do not reach the adapter.
        extractRecordList.layoutManager = LinearLayoutManager(this)
        extractRecordList.adapter = extractRecordAdapter

        // 4. 空状态逻辑
        if (recordList.isEmpty()) {
            // Visibility is decided only here in onCreate; nothing in this class checks it again
            // if the adapter's data changes.
            emptyState.visibility = View.VISIBLE
            extractRecordList.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            extractRecordList.visibility = View.VISIBLE
        }
    }
}
