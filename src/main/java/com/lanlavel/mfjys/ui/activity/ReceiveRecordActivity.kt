/*
 * Shows a screen of received-file records filtered by one of four category tabs. onCreate inflates
 * the view binding, shows an interstitial ad, sets the status bar, wires the tab and back-button
 * listeners, then selects the image category. selectCategory stores the chosen label, marks the
 * matching tab selected and rebuilds the list. The list holds five generated records named after
 * the current category, laid out in a three-column vertical grid. The binding must be set before
 * any listener or selectCategory runs.
 */
package com.lanlavel.mfjys.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppUtils
import app.data.model.ReceiveRecordInfo
import app.ui.listener.ReceiveRecordClickListener
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.databinding.ActivityReceiveRecordBinding
import com.lanlavel.mfjys.ui.adapter.ReceiveRecordAdapter

/**
 * 接收记录页面
 * 按文件类型显示文件接收记录
 */
class ReceiveRecordActivity : AppCompatActivity() {
    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }

    lateinit var binding: ActivityReceiveRecordBinding
    /**
     * Holds the label last passed to selectCategory; showEmptyState reads it to name each record.
     */
    var selectedCategory = "图片"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // binding must be assigned here, before setupClickListeners and selectCategory, because
        // both read it.
        binding = ActivityReceiveRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 显示插屏广告
        AppUtils.showInterstitialAd(this, "detailOpenInsert")
        
        // 设置沉浸式状态栏
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            init()
        }
        
        // 设置点击监听器
        setupClickListeners()
        
        // 初始化默认显示图片类型
        selectCategory("图片")
    }

    private fun setupClickListeners() {
        // 返回按钮
        binding.backButton.setOnClickListener(ReceiveRecordClickListener(this, DEFAULT_POSITION))
        
        // 文件类型选择
        binding.imageCategory.setOnClickListener(ReceiveRecordClickListener(this, 1))
        // Indices 1 to 4 follow the tab order image, video, audio, document, while index 0 goes to
        // the back button.
        binding.videoCategory.setOnClickListener(ReceiveRecordClickListener(this, 2))
        binding.audioCategory.setOnClickListener(ReceiveRecordClickListener(this, 3))
        binding.documentCategory.setOnClickListener(ReceiveRecordClickListener(this, 4))
    }

    /**
     * A label other than the four compared strings leaves every tab unselected but still rebuilds
     * the list.
     */
    fun selectCategory(category: String) {
        selectedCategory = category
        
        // 更新UI选择状态
        binding.imageCategory.isSelected = category == "图片"
        binding.videoCategory.isSelected = category == "视频"
        binding.audioCategory.isSelected = category == "音频"
        binding.documentCategory.isSelected = category == "文档"
        
        // 显示记录列表或空状态
        showEmptyState()
    }

    private fun showEmptyState() {
        // 创建模拟数据
        val mockRecords = ArrayList<ReceiveRecordInfo>()
        // Record i gets size 100*i and a timestamp i hours back, so record 3 is 300 and three
        // hours old.
        for (i in 1..5) {
            val record = ReceiveRecordInfo(
                fileName = "${selectedCategory}文件${i}",
                fileSize = 100L * i,
                timestamp = System.currentTimeMillis() - (3600000 * i) // 每个文件相隔1小时
            )
            mockRecords.add(record)
        }
        
        // 如果列表为空，显示空状态，否则显示记录列表
        if (mockRecords.isEmpty()) {
            binding.emptyState.visibility = View.VISIBLE
            binding.recordList.visibility = View.GONE
        } else {
            binding.emptyState.visibility = View.GONE
            binding.recordList.visibility = View.VISIBLE
            
            // 初始化适配器
            val adapter = ReceiveRecordAdapter(this, mockRecords)
            val layoutManager = GridLayoutManager(this, 3)
            layoutManager.orientation = RecyclerView.VERTICAL
            binding.recordList.layoutManager = layoutManager
            binding.recordList.adapter = adapter
        }
    }


}
