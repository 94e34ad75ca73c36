/*
 * Lists videos from shared storage in a RecyclerView. Once read-storage permission is held,
 * loadVideos queries MediaStore newest-first and keeps rows whose file path contains a known video
 * extension. It then re-queries each kept row's MIME type and passes only video/ entries to the
 * adapter. The adapter is built in onCreate over the same videoUris list, so loadVideos fills that
 * list in place and notifies the adapter; it must therefore run only after onCreate has bound the
 * views and created the adapter. Without permission at start, AppUtils asks for it, and
 * onRequestPermissionsResult then loads the list or shows the empty state.
 */
package com.lanlavel.mfjys.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore.Video.Media
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.adapter.TopVideoAdapter

import app.adsdk.ActionClickListener2
import app.splash.PermissionAction
import app.callback.ActionCallback
import app.analytics.AppUtils

import java.util.Locale

class TopVideoActivity : AppCompatActivity() {

    private lateinit var videoAdapter: TopVideoAdapter
    private lateinit var title: TextView
    private lateinit var backButton: Button
    private lateinit var videoList: RecyclerView
    private lateinit var emptyState: View
    /**
     * First-pass results of the extension filter; refilled on every loadVideos call and then
     * checked again by MIME type.
     */
    private val candidateUris = ArrayList<Uri>()
    /**
     * The list the adapter shows; it is cleared and refilled in place, never replaced, so the
     * adapter always holds the same object.
     */
    private val videoUris = ArrayList<Uri>()
    /**
     * Request code compared in onRequestPermissionsResult; only results carrying this code lead to
     * loading or the denied-state message.
     */
    private val REQUEST_VIDEO_PERMISSION = 100

    fun loadVideos() {
        candidateUris.clear()
        val uri = Media.EXTERNAL_CONTENT_URI
        val _projection = arrayOf(
            Media._ID,
            Media.DATA,
            Media.DISPLAY_NAME,
            Media.SIZE,
            Media.DATE_MODIFIED
        )
        var matchedCount = 0
        // Sorting by DATE_MODIFIED DESC puts the most recently modified videos first, and that
        // order carries through to videoUris. A null cursor leaves both lists empty, so the empty
        // state is shown.
        contentResolver.query(uri, _projection, null, null, "${Media.DATE_MODIFIED} DESC")?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(Media._ID)
            val dataCol = cursor.getColumnIndexOrThrow(Media.DATA)
            val displayNameCol = cursor.getColumnIndexOrThrow(Media.DISPLAY_NAME)
            Log.d("TopVideo", "Query videos: ${cursor.getCount()}")

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val path = cursor.getString(dataCol)
                val name = cursor.getString(displayNameCol)
                if (isVideoFile(path)) {
                    val contentUri = Uri.withAppendedPath(uri, id.toString())
                    candidateUris.add(contentUri)
                    matchedCount++
                    Log.d("TopVideo", "Matched video: $name - $path")
                }
            }
        }
        Log.d("TopVideo", "Matched videos: $matchedCount")
        Log.d("TopVideo", "Loaded videos: ${candidateUris.size}")
        videoUris.clear()
        // 按 MIME 类型再次筛选，只保留 video/ 开头的条目
        for (uri in candidateUris) {
            contentResolver.query(uri, arrayOf(Media.MIME_TYPE), null, null, null)?.use { videoCursor ->
                if (videoCursor.moveToFirst()) {
                    var mime = videoCursor.getString(0)
                    if(mime.startsWith("video/")){
                        videoUris.add(uri)
                    }
                }
            }
        }

        // A full refresh is used because the whole list was rebuilt rather than edited.
        videoAdapter.notifyDataSetChanged()
        if (videoUris.isEmpty()) {
            emptyState.visibility = View.VISIBLE
            videoList.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            videoList.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Checks the lowercased path with a substring match rather than a suffix match.
         */
        @JvmStatic
        fun isVideoFile(path: String): Boolean {
            val videoExtensions = arrayOf(".mp4", ".avi", ".mov", ".wmv", ".flv", ".mkv")
            // For example "/DCIM/A.MP4" and "/clip.mp4.bak" both match, while "/a.webm" does not.
            return videoExtensions.any { extension -> path.lowercase(Locale.ROOT).contains(extension) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pic_cleanup)


        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        val statusBar: ImmersionBar = ImmersionBar.with(this)
        statusBar.statusBarDarkFont(false)
        statusBar.init()

        // 绑定视图
        title = findViewById(R.id.tv_title)
        backButton = findViewById(R.id.btn_back)
        videoList = findViewById(R.id.file_list)
        emptyState = findViewById(R.id.empty_state)

        // 设置标题
        title.setText("top视频")

        // 设置返回按钮点击事件
        backButton.setOnClickListener(ActionClickListener2(7, this))

        // 配置 RecyclerView
        videoList.setLayoutManager(LinearLayoutManager(this))
        videoAdapter = TopVideoAdapter(this, videoUris)
        videoList.setAdapter(videoAdapter)

        // 检查和请求权限
        val context = this
        val permission0: String = Manifest.permission.READ_EXTERNAL_STORAGE
        // With permission already held the list loads at once; otherwise loading waits for the
        // permission flow.
        if (ContextCompat.checkSelfPermission(context, permission0) == PackageManager.PERMISSION_GRANTED) {
            loadVideos()
        } else {
            AppUtils.requestPermissions(
                this,
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                "权限使用说明：\n用于读取您手机上的视频文件进行展示，以便查看视频压缩记录",
                "未获得权限,无法继续",
                PermissionAction(21),
                PermissionAction(22),
                ActionCallback(9, this)
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_VIDEO_PERMISSION) {
            // An empty grantResults array means the request was cancelled, and that is treated the
            // same as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadVideos()
            } else {
                emptyState.visibility = View.VISIBLE
                videoList.visibility = View.GONE
                val toast = Toast.makeText(this, "需要存储权限来加载视频", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
    }
}
