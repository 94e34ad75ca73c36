/*
 * Displays one file passed as a URI string. It checks read-media permissions, reads the name, MIME
 * type, size and path from the file system for file: URIs or from a content resolver query
 * otherwise, then picks an image, video, audio or generic-icon preview. The fields fileUri,
 * fileName, mimeType and filePath are shared state: loadFileInfo fills them, the delete and rename
 * dialogs read them, and a successful rename updates them. onCreate calls loadFileInfo directly
 * when permissions are already held, and otherwise from the grant callback. The activity owns
 * mediaPlayer: showPreview releases any earlier player before building a new one, and onDestroy
 * releases the last.
 */
package com.lanlavel.mfjys.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R

import helper.RecycleBinCallback
import app.support2.RecycleBinHelper

import app.analytics.AppUtils

import java.util.Locale

/**
 * Shows one file given as a content or file URI string in the "extra_file_uri" extra (some
 * senders use "file_uri"), with a preview by type, a move to the recycle bin and a rename.
 */
class FileDetailActivity : AppCompatActivity() {

    private lateinit var backButton: ImageView
    private lateinit var filePreviewImage: ImageView
    lateinit var filePreviewVideo: VideoView
    lateinit var playPauseButton: ImageView
    private lateinit var filePreviewIcon: View
    private lateinit var previewIconImage: ImageView
    lateinit var filePreviewName: TextView
    private lateinit var deleteLayout: View
    private lateinit var renameLayout: View

    /**
     * Parsed from the intent in onCreate. After a file: URI is renamed successfully, this is
     * replaced with a new file: URI for the renamed file.
     */
    var fileUri: Uri? = null
    /**
     * Display name including the extension. Rename splits it at the last dot so the extension can
     * be kept.
     */
    var fileName: String = ""
    var mimeType: String? = null
    var fileSize: Long = 0
    /**
     * Absolute path for file: URIs, or the MediaStore DATA column for content URIs when the
     * provider supplies it. It is passed to the recycle-bin helper for both delete and rename.
     */
    var filePath: String? = null
    lateinit var helper: RecycleBinHelper
    /**
     * Set only by the audio preview. It is released and nulled on each showPreview call, on a
     * playback error and in onDestroy.
     */
    var mediaPlayer: MediaPlayer? = null

    @JvmField var pendingAction: (() -> Any?)? = null

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_detail)
        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        ImmersionBar.with(this)
            .statusBarDarkFont(false).init()
       
        helper = RecycleBinHelper(this)

        backButton = findViewById(R.id.back_button)
        filePreviewImage = findViewById(R.id.file_preview_image)
        filePreviewVideo = findViewById(R.id.file_preview_video)
        playPauseButton = findViewById(R.id.play_pause_button)
        filePreviewIcon = findViewById(R.id.file_preview_icon)
        previewIconImage = findViewById(R.id.preview_icon_image)
        filePreviewName = findViewById(R.id.file_preview_name)
        deleteLayout = findViewById(R.id.delete_layout)
        renameLayout = findViewById(R.id.rename_layout)

        backButton.setOnClickListener { finish() }
        deleteLayout.setOnClickListener { showDeleteDialog() }
        renameLayout.setOnClickListener { showRenameDialog() }

        // Tries "extra_file_uri" first, then "file_uri". If neither is present, the activity shows
        // a toast and finishes, and the return leaves onCreate with fileUri still null.
        val uriString = intent.getStringExtra("extra_file_uri") ?: intent.getStringExtra("file_uri") ?: run {
            showToast("文件信息缺失")
            finish()
            return
        }

        fileUri = uriString.toUri()

        if (hasStoragePermission()) {
            loadFileInfo()
        } else {
            requestStoragePermission()
        }
    }

    /**
     * From API 33 (TIRAMISU) on, storage reads are split into per-media permissions and all three
     * must be granted, so allowing only images still counts as no permission. Below 33,
     * READ_EXTERNAL_STORAGE alone decides.
     */
    fun hasStoragePermission(): Boolean {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        return permissions.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun loadFileInfo() {
        // Returns without doing anything if no URI was set.
        val uri = fileUri ?: return
        // Compression records send file: URIs, which no content provider answers: read the file.
        if (uri.scheme == "file") {
            // A null path becomes an empty File, which is not a file, so it falls into the error
            // branch below.
            val file = java.io.File(uri.path ?: "")
            if (!file.isFile) {
                showToast("无法读取文件信息")
                finish()
                return
            }
            fileName = file.name
            // A file: URI carries no MIME type, so the type is guessed from the extension.
            mimeType = getMimeType(fileName)
            fileSize = file.length()
            filePath = file.absolutePath
            showPreview(uri, mimeType, fileName)
            return
        }
        // DATA is the absolute-path column. Providers may leave it out, in which case its index is
        // -1.
        val projection = arrayOf(
            OpenableColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            OpenableColumns.SIZE,
            MediaStore.MediaColumns.DATA
        )

        // query gives null when the URI cannot be resolved, which leads to the "cannot open" toast
        // in the elvis branch. use closes the cursor after the first row has been read.
        contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val typeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                val dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)

                // getColumnIndex returns -1 for any column the provider lacks, so each field has a
                // fallback: a placeholder name, a MIME type guessed from the extension, size 0 and
                // a null path. The name is read first because the MIME fallback depends on it.
                fileName = if (nameIndex >= 0) cursor.getString(nameIndex) else "未知文件"
                mimeType = if (typeIndex >= 0) cursor.getString(typeIndex) else getMimeType(fileName)
                fileSize = if (sizeIndex >= 0) cursor.getLong(sizeIndex) else 0
                filePath = if (dataIndex >= 0) cursor.getString(dataIndex) else null

                showPreview(uri, mimeType, fileName)
            } else {
                Toast.makeText(this, "无法读取文件信息", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, 0)
                    show()
                }
                finish()
            }
        } ?: run {
            Toast.makeText(this, "无法打开文件", Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
            finish()
        }
    }

    /**
     * Hides every preview view and frees any previous MediaPlayer before choosing a branch. This
     * keeps a repeat call after a rename from leaving an earlier view visible or a player alive.
     * Image and video are matched by MIME prefix only, audio by MIME prefix or by a known audio
     * extension in the name, and anything else gets a generic icon.
     */
    private fun showPreview(uri: Uri, mimeType: String?, fileName: String) {
        // 隐藏所有预览
        filePreviewImage.visibility = View.GONE
        filePreviewVideo.visibility = View.GONE
        playPauseButton.visibility = View.GONE
        filePreviewIcon.visibility = View.GONE

        // 释放之前的 MediaPlayer
        mediaPlayer?.release()
        mediaPlayer = null

        when {
            mimeType?.startsWith("image/") == true -> {
                filePreviewImage.visibility = View.VISIBLE
                Glide.with(this)
                    .load(uri)
                    .into(filePreviewImage)
            }

            mimeType?.startsWith("video/") == true -> {
                filePreviewVideo.visibility = View.VISIBLE
                playPauseButton.visibility = View.VISIBLE
                filePreviewVideo.setVideoURI(uri)
                // Seeks to 1 ms so the VideoView can show a frame before playback starts.
                filePreviewVideo.seekTo(1)
                playPauseButton.setImageResource(R.drawable.ic_play_circle)

                playPauseButton.setOnClickListener {
                    if (filePreviewVideo.isPlaying) {
                        filePreviewVideo.pause()
                        playPauseButton.setImageResource(R.drawable.ic_play_circle)
                    } else {
                        filePreviewVideo.start()
                        playPauseButton.setImageResource(R.drawable.ic_pause_circle)
                    }
                }

                filePreviewVideo.setOnCompletionListener {
                    playPauseButton.setImageResource(R.drawable.ic_play_circle)
                }
            }

            // The match uses contains on the lowercased name. For example, "Track.MP3" becomes
            // "track.mp3" and matches ".mp3", and "clip.mp3.bak" also matches.
            mimeType?.startsWith("audio/") == true || fileName.lowercase(Locale.ROOT)
                .let { name ->
                    listOf(".mp3", ".m4a", ".wav", ".aac", ".ogg", ".flac", ".wma", ".opus")
                        .any { name.contains(it) }
                } -> {
                filePreviewIcon.visibility = View.VISIBLE
                playPauseButton.visibility = View.VISIBLE
                previewIconImage.setImageResource(R.drawable.audio)

                filePreviewName.text = fileName

                try {
                    // The player is prepared asynchronously. The prepared and completion listeners
                    // only reset the button icon to "play".
                    mediaPlayer = MediaPlayer().apply {
                        setDataSource(this@FileDetailActivity, uri)

                        setOnPreparedListener {
                            playPauseButton.setImageResource(R.drawable.ic_play_circle)
                        }

                        setOnCompletionListener {
                            playPauseButton.setImageResource(R.drawable.ic_play_circle)
                        }

                        // On an error, the failed player is released. The field is cleared only if
                        // it still points to that player, so a newer player from a later
                        // showPreview is kept. Returning true marks the error as handled, so the
                        // completion listener is not called as well.
                        setOnErrorListener { mp, _, _ ->
                            mp.release()
                            if (mediaPlayer === mp) mediaPlayer = null
                            playPauseButton.setImageResource(R.drawable.ic_play_circle)
                            showToast("音频播放失败")
                            true
                        }

                        prepareAsync()
                    }

                    // 设置点击事件
                    playPauseButton.setOnClickListener {
                        mediaPlayer?.let {
                            if (it.isPlaying) {
                                it.pause()
                                playPauseButton.setImageResource(R.drawable.ic_play_circle)
                            } else {
                                it.start()
                                playPauseButton.setImageResource(R.drawable.ic_pause_circle)
                            }
                        }
                    }
                    // 添加点击图标开始播放的功能
                    previewIconImage.setOnClickListener {
                        mediaPlayer?.let {
                            if (!it.isPlaying) {
                                it.start()
                                playPauseButton.setImageResource(R.drawable.ic_pause_circle)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, "音频初始化失败", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                filePreviewIcon.visibility = View.VISIBLE
                previewIconImage.setImageResource(R.mipmap.icon_txt)
                filePreviewName.text = fileName
            }
        }
    }

    /**
     * Recognises only a few extensions, taken from the text after the last dot and compared
     * case-insensitively: "IMG.JPEG" gives "jpeg" and "image/jpeg". A name without a dot, or any
     * other extension, gives "application/octet-stream", which showPreview treats as a generic
     * file.
     */
    private fun getMimeType(fileName: String): String? {
        val ext = fileName.substringAfterLast('.', "").lowercase()
        return when (ext) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "mp4" -> "video/mp4"
            "mp3" -> "audio/mpeg"
            else -> "application/octet-stream"
        }
    }

    /**
     * Uses the same permission sets as hasStoragePermission. A grant loads the file info, a denial
     * finishes the activity, and the rationale callback does nothing.
     */
    fun requestStoragePermission() {
        AppUtils.requestPermissions(
            this,
            permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
                )
            } else {
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            },
            rationale = "需要存储权限才能查看和操作文件",
            deniedMessage = "未获得权限，无法继续",
            onAllGranted = {
                loadFileInfo()
            },
            onRationale = {},
            onDenied = {
                finish()
            }
        )
    }

    /**
     * Touching outside the dialog does not close it. The width is set to 80% of the screen after
     * show() so that it applies to the window as shown; on a 1080 px wide screen that is 864 px.
     */
    fun showDeleteDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_file, null)
        val btnDelete = view.findViewById<Button>(R.id.btnConfirm)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)

        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .create()

        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        btnDelete.setOnClickListener {
            performDeleteFile()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener { dialog.dismiss() }

        dialog.show()

        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The result of the move arrives through the callback. Each callback body runs in
     * runOnUiThread, so the toasts and finish happen on the main thread whichever thread calls
     * back. On success the activity closes, and onAlreadyExists is ignored.
     */
    private fun performDeleteFile() {
        val uri = fileUri ?: return

        val callback = object : RecycleBinCallback {
            override fun onSuccess(result: String) {
                runOnUiThread {
                    showToast("删除成功")
                    finish()
                }
            }

            override fun onFailure(error: String) {
                runOnUiThread {
                    showToast(error)
                }
            }

            override fun onAlreadyExists(result: String) {}
        }

        val success = if (filePath != null) {
            helper.moveToRecycleBin(uri, callback, filePath)
        } else {
            helper.moveToRecycleBin(uri, callback, null)
        }

        // A false return is reported with its own toast, separate from any onFailure message.
        if (!success) {
            showToast("无法访问文件删除")
        }
    }

    fun showRenameDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rename_file, null)
        val editText = dialogView.findViewById<EditText>(R.id.etFileName)
        val clearBtn = dialogView.findViewById<ImageView>(R.id.ivClear)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirm)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)

        // The edit box shows the name without its extension: "photo.final.jpg" gives
        // "photo.final". A name with no dot is shown whole, and the cursor is placed at its end.
        val currentName = fileName.substringBeforeLast('.', fileName)
        editText.setText(currentName)
        editText.setSelection(currentName.length)

        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        clearBtn.setOnClickListener { editText.text.clear() }
        btnConfirm.setOnClickListener {
            val newName = editText.text.toString().trim()
            // Blank input, or a base name that has not changed, just closes the dialog without
            // renaming.
            if (newName.isNotEmpty() && newName != fileName.substringBeforeLast('.', fileName)) {

                // The old extension is added back, so "photo.jpg" renamed to "trip" becomes
                // "trip.jpg". A name that had no dot stays without an extension.
                val ext = fileName.substringAfterLast('.', "")
                val newFullName = if (ext.isEmpty()) newName else "$newName.$ext"

                // If fileUri is null, the listener returns before dismissing, so the dialog stays
                // open.
                val success = helper.renameFile(fileUri ?: return@setOnClickListener, newFullName, filePath)
                if (success) {
                    fileName = newFullName
                    // For file: URIs, the new path is built in the old parent directory and the
                    // URI is rebuilt from it. Content URIs are kept unchanged. mimeType is not
                    // recomputed, so the refreshed preview still uses the original type.
                    if (fileUri?.scheme == "file") {
                        val renamed = java.io.File(java.io.File(filePath ?: "").parentFile, newFullName)
                        filePath = renamed.absolutePath
                        fileUri = Uri.fromFile(renamed)
                    }
                    showPreview(fileUri!!, mimeType, newFullName)
                    showToast("重命名成功")
                } else {
                    showToast("重命名失败")
                }
            }
            dialog.dismiss()
        }
        btnCancel.setOnClickListener { dialog.dismiss() }

        dialog.show()

        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    /**
     * Releases the audio player, if one exists, when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
