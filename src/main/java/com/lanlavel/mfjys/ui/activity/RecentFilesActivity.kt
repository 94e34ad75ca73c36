/*
 * Shows the media files and other files on shared storage that changed in the last week or the
 * last 30 days, filtered by one of four category tabs. onCreate reads the category from the intent
 * and queries MediaStore once, for images, video, audio and files whose media type is none. It
 * caches the resulting content URIs in weekUris and monthUris. selectCategory then highlights the
 * chosen tab, picks a grid width, filters both caches by MIME type, and gives a fresh
 * CategoryFileAdapter a list of header strings followed by URIs. The caches must be filled before
 * selectCategory runs, because it only reads them.
 */
package com.lanlavel.mfjys.ui.activity

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.DateUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppUtils
import app.ui.listener.RecentFilesClickListener
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.databinding.ActivityRecentFilesBinding
import com.lanlavel.mfjys.ui.adapter.CategoryFileAdapter

/**
 * Holds the query results for the whole life of the screen, so switching tabs never queries
 * MediaStore again.
 */
class RecentFilesActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityRecentFilesBinding
    /**
     * Compared by exact string in selectCategory and in the span choice in onCreate, so a value
     * that matches none of the four labels falls through every branch.
     */
    private var category: String = "图片" // 当前选中分类

    // 定义一个全局变量，用于存储所有资源的Uri
    private val allUris: ArrayList<Uri> = ArrayList<Uri>()

    // 近一周和近一月内修改过的Uri
    private val weekUris: ArrayList<Uri> = ArrayList()
    /**
     * Always a superset of weekUris, because any time at or after oneWeekAgo is also at or after
     * oneMonthAgo.
     */
    private val monthUris: ArrayList<Uri> = ArrayList()

    // 查询指定媒体库中的Uri，并按修改时间归类
    private fun queryMediaUris(
        contentUri: Uri,
        projection: Array<String>,
        oneWeekAgo: Long,
        oneMonthAgo: Long
    ) {
        // Requires projection in the order [id, date], because the sort, both column lookups and
        // the URI all rely on that position.
        val sortOrder = "${projection[1]} DESC"

        // A null cursor skips the block, which leaves the caches unchanged for this table.
        contentResolver.query(
            contentUri,
            projection,
            null,
            null,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(projection[0])
            val dateColumn = cursor.getColumnIndexOrThrow(projection[1])

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // MediaStore stores DATE_MODIFIED in seconds, so it is scaled to milliseconds to
                // match currentTimeMillis; for example, 5 becomes 5000.
                val dateModified = cursor.getLong(dateColumn) * 1000

                // Builds the item URI from the table URI and the row id, so each item stays tied
                // to the table it came from.
                val uri = Uri.withAppendedPath(contentUri, id.toString())
                allUris.add(uri)

                // The two checks are independent, so an item from this week lands in both lists;
                // selectCategory later removes that overlap.
                if (dateModified >= oneWeekAgo) {
                    weekUris.add(uri)
                }
                if (dateModified >= oneMonthAgo) {
                    monthUris.add(uri)
                }
            }
        }
    }

    /**
     * Rebuilds the list on every tab change from the cached URIs. It replaces the layout manager
     * only for the four known labels; any other label keeps the current layout, highlights no tab
     * and lets every URI through the filters.
     */
    fun selectCategory(cat: String) {
        category = cat
        // 重置所有tab状态
        listOf(binding.imageTab, binding.videoTab, binding.audioTab, binding.documentTab)
            .forEach {
                // Resource id 0 clears the background, so only the tab set below stays
                // highlighted.
                it.setBackgroundResource(0)
                it.setTextColor(resources.getColor(R.color.text_secondary))
            }

        // 根据不同分类设置不同的layoutManager
        when (cat) {
            "文档" -> {
                binding.documentTab.setBackgroundResource(R.drawable.bg_tab_selected)
                binding.documentTab.setTextColor(resources.getColor(R.color.text_primary))
                // Documents use a single column, so every item fills the row whatever its view
                // type.
                val layoutManager = GridLayoutManager(this, 1)
                layoutManager.orientation = RecyclerView.VERTICAL
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val adapter = binding.fileList.adapter as? CategoryFileAdapter
                        val isFullSpan = adapter?.getItemViewType(position) == 1
                        return if (isFullSpan) 1 else 1 // 文档总是1列
                    }
                }
                binding.fileList.layoutManager = layoutManager
            }
            "视频" -> {
                binding.videoTab.setBackgroundResource(R.drawable.bg_tab_selected)
                binding.videoTab.setTextColor(resources.getColor(R.color.text_primary))
                // Video uses three columns; items of view type 1 take all three.
                val layoutManager = GridLayoutManager(this, 3)
                layoutManager.orientation = RecyclerView.VERTICAL
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val adapter = binding.fileList.adapter as? CategoryFileAdapter
                        val isFullSpan = adapter?.getItemViewType(position) == 1
                        // With 3 spans, an item of view type 1 returns 3 and takes the whole row,
                        // while any other item returns 1 and shares the row with two more.
                        return if (isFullSpan) 3 else 1
                    }
                }
                binding.fileList.layoutManager = layoutManager
            }
            "音频" -> {
                binding.audioTab.setBackgroundResource(R.drawable.bg_tab_selected)
                binding.audioTab.setTextColor(resources.getColor(R.color.text_primary))
                // Audio uses a single column, the same as documents.
                val layoutManager = GridLayoutManager(this, 1)
                layoutManager.orientation = RecyclerView.VERTICAL
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val adapter = binding.fileList.adapter as? CategoryFileAdapter
                        val isFullSpan = adapter?.getItemViewType(position) == 1
                        return if (isFullSpan) 1 else 1 // 音频总是1列
                    }
                }
                binding.fileList.layoutManager = layoutManager
            }
            "图片" -> {
                binding.imageTab.setBackgroundResource(R.drawable.bg_tab_selected)
                binding.imageTab.setTextColor(resources.getColor(R.color.text_primary))
                // Images use the same three-column layout as video.
                val layoutManager = GridLayoutManager(this, 3)
                layoutManager.orientation = RecyclerView.VERTICAL
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val adapter = binding.fileList.adapter as? CategoryFileAdapter
                        val isFullSpan = adapter?.getItemViewType(position) == 1
                        return if (isFullSpan) 3 else 1
                    }
                }
                binding.fileList.layoutManager = layoutManager
            }
        }

        // 使用缓存的数据(weekUris、monthUris)重新过滤和构建列表
        val weekList = weekUris.filter { uri ->
            val mimeType = contentResolver.getType(uri)
            // A null MIME type makes all three flags false, so that URI counts only as a document.
            val isImage = mimeType != null && mimeType.startsWith("image/")
            val isVideo = mimeType != null && mimeType.startsWith("video/")
            val isAudio = mimeType != null && mimeType.startsWith("audio/")
            // Reads the category field, which this method has just set from cat, so both always
            // agree.
            when (category) {
                "图片" -> isImage
                "视频" -> isVideo
                "音频" -> isAudio
                "文档" -> !isImage && !isVideo && !isAudio
                else -> true
            }
        }

        // Uses the same predicate as weekList, so the two lists differ only in their time window.
        val monthList = monthUris.filter { uri ->
            val mimeType = contentResolver.getType(uri)
            val isImage = mimeType != null && mimeType.startsWith("image/")
            val isVideo = mimeType != null && mimeType.startsWith("video/")
            val isAudio = mimeType != null && mimeType.startsWith("audio/")
            when (category) {
                "图片" -> isImage
                "视频" -> isVideo
                "音频" -> isAudio
                "文档" -> !isImage && !isVideo && !isAudio
                else -> true
            }
        }

        // Removes the overlap: if weekList is [A] and monthList is [A, B], only [B] goes under the
        // month header.
        val monthListWithoutWeek = monthList.filter { !weekList.contains(it) }

        // 构建数据列表
        val mixedList = mutableListOf<Any>()
        // A header string is added only when its group has items, so an empty group adds nothing.
        if (weekList.isNotEmpty()) {
            mixedList.add("近一周")
            mixedList.addAll(weekList)
        }

        // Items from 8 to 30 days old fall here; within each group, items keep their cache order,
        // newest first per queried table.
        if (monthListWithoutWeek.isNotEmpty()) {
            mixedList.add("近一月")
            mixedList.addAll(monthListWithoutWeek)
        }

        // A new adapter is built on every call, not updated in place, so the span lookups read the
        // current list through binding.fileList.adapter.
        val adapterCat = CategoryFileAdapter(this, mixedList, category)
        binding.fileList.setAdapter(adapterCat)

        // An empty list means neither group had a match, so the empty-state view replaces the
        // list.
        if (mixedList.isEmpty()) {
            binding.emptyState.visibility = View.VISIBLE
            binding.fileList.visibility = View.GONE
        } else {
            binding.emptyState.visibility = View.GONE
            binding.fileList.visibility = View.VISIBLE
        }
    }

    /**
     * The order matters here: bind the view, read the category, attach the listeners, fill the
     * caches, then call selectCategory, which depends on the filled caches.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentFilesBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        AppUtils.showInterstitialAd(this, "detailOpenInsert")
        ImmersionBar.with(this).statusBarDarkFont(false).init()

        // 接收传入的分类参数
        val cat: String? = intent.getStringExtra("extra_category")
        // A missing or empty extra keeps the default image category.
        if (cat != null && !cat.isEmpty()) {
            category = cat
        }

        // Each of the five views gets a listener with a different index from 0 to 4.
        binding.backButton.setOnClickListener(RecentFilesClickListener(this, 0))
        binding.imageTab.setOnClickListener(RecentFilesClickListener(this, 1))
        binding.videoTab.setOnClickListener(RecentFilesClickListener(this, 2))
        binding.audioTab.setOnClickListener(RecentFilesClickListener(this, 3))
        binding.documentTab.setOnClickListener(RecentFilesClickListener(this, 4))

        // 初始化
        allUris.clear()
        // The lists are cleared before querying so that a second run of onCreate on this instance
        // does not append duplicate URIs.
        weekUris.clear()
        monthUris.clear()

        // 复用相同的时间计算
        val currentTime = System.currentTimeMillis()
        // Both cutoffs come from one currentTime, so all four queries use the same windows.
        val oneWeekAgo = currentTime - DateUtils.WEEK_IN_MILLIS
        // The month is a fixed 30 days, not a calendar month; the week is 7 days.
        val oneMonthAgo = currentTime - DateUtils.DAY_IN_MILLIS * 30

        // 查询图片
        queryMediaUris(
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_MODIFIED),
            oneWeekAgo = oneWeekAgo,
            oneMonthAgo = oneMonthAgo
        )

        // 查询视频
        queryMediaUris(
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATE_MODIFIED),
            oneWeekAgo = oneWeekAgo,
            oneMonthAgo = oneMonthAgo
        )

        // 查询音频
        queryMediaUris(
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATE_MODIFIED),
            oneWeekAgo = oneWeekAgo,
            oneMonthAgo = oneMonthAgo
        )

        // 查询文档
        val projection = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATE_MODIFIED)
        // Only rows with MEDIA_TYPE_NONE are kept, so the images, audio and video already queried
        // are not fetched again from the files table.
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?"
        val selectionArgs = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_NONE.toString())
        val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"

        // Repeats queryMediaUris inline because this query needs a selection, which that helper
        // always passes as null.
        contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val dateModified = cursor.getLong(dateColumn) * 1000

                // The URI is built on the files table, so a document's MIME type comes from that
                // table and not from a media table.
                val uri = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), id.toString())
                allUris.add(uri)

                // 使用相同的时间判断逻辑
                if (dateModified >= oneWeekAgo) {
                    weekUris.add(uri)
                }
                if (dateModified >= oneMonthAgo) {
                    monthUris.add(uri)
                }
            }
        }

        // 默认 layoutManager：图片和视频3列，其余1列，纵向
        val spanCount = if (category == "图片" || category == "视频") 3 else 1
        // Sets a default layout so the list has a layout manager before selectCategory runs;
        // selectCategory replaces it for any known category.
        val layoutManager = GridLayoutManager(this, spanCount)
        layoutManager.orientation = RecyclerView.VERTICAL
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = binding.fileList.adapter as? CategoryFileAdapter
                // spanCount is captured once here, so this lookup gives type 1 items the full
                // width of the grid it was built for.
                return if (adapter?.getItemViewType(position) == 1) spanCount else 1
            }
        }
        binding.fileList.layoutManager = layoutManager

        // 先设置空的adapter
        var initialAdapter = CategoryFileAdapter(this, emptyList(), category)
        // Starts with an empty adapter; selectCategory, called next, replaces it with the filtered
        // list.
        binding.fileList.adapter = initialAdapter

        // 然后选择分类，这会重新设置adapter
        selectCategory(category)
    }
}
