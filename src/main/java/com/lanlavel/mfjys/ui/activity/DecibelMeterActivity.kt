/*
 * Runs a sound level screen that reads the microphone once RECORD_AUDIO is granted, and asks for
 * that permission when it is missing. Without it, requestPermission covers the screen with a dim
 * mask and a top explanation bar, keeps both in overlay, and starts the request; the result
 * callback dismisses them and shows tvGet again if access is still denied. startRecording2 stops
 * any earlier recorder, builds a new AudioRecorder around a DecibelMeterCallback that shares five
 * float refs, and opens a 44.1 kHz mono 16-bit AudioRecord read on a background thread. onPause
 * and onDestroy stop the recorder, and onResume starts it again.
 */
package com.lanlavel.mfjys.ui.activity

import app.analytics.AppUtils
import android.Manifest
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import audio.AudioRecorder
import com.google.android.material.snackbar.Snackbar
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.databinding.ActivityDecibelMeterBinding
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.ui.listener.DecibelMeterCallback
import app.data.model.NoOpClickListener
import app.runner.TaskRunnable
import widget.SnackbarHolder

class DecibelMeterActivity : AppCompatActivity() {
    /**
     * Set in onCreate; requestPermission and the permission callback both read it, so they depend
     * on onCreate having run first.
     */
    lateinit var binding: ActivityDecibelMeterBinding
    /**
     * Replaced on each startRecording2 call; the old instance is stopped first.
     */
    private var recorder: AudioRecorder? = null

    val maxDecibel = 140f
    var peakDecibel = 140f
    var decibelLevel = 0f
    /**
     * Null until requestPermission runs; if it is null, the permission callback skips dismiss and
     * also skips showing tvGet.
     */
    var overlay: SnackbarHolder? = null

    fun requestPermission() {
        val root = binding.root
        val holder = SnackbarHolder()
        overlay = holder
        holder.reset()

        // 半透明遮罩，拦截点击
        val mask = View(this)
        mask.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        mask.setBackgroundColor(Color.BLACK)
        mask.alpha = 0.6f
        // The mask fills the root and consumes taps, so views below cannot be used while the
        // explanation shows.
        mask.setOnClickListener(NoOpClickListener())
        holder.maskView = mask
        // Added as the last child of root, so it draws above the existing content.
        root.addView(mask)

        // Indefinite length keeps the bar up until overlay.dismiss is called from the permission
        // result.
        val snackbar: Snackbar? = Snackbar.make(root, "", Snackbar.LENGTH_INDEFINITE)
        holder.snackbar = snackbar
        val snackbarView = snackbar?.view
        if (snackbarView != null) {
            val layout = snackbarView as Snackbar.SnackbarLayout
            // Removing the default background, children and padding leaves only the inflated
            // explanation layout visible.
            layout.background = null
            layout.removeAllViews()
            layout.setPadding(0, 0, 0, 0)
            val content = LayoutInflater.from(this).inflate(2131427418, null)
            val titleView = content.findViewById<TextView>(2131232420)
            val descView = content.findViewById<TextView>(2131232419)
            titleView.text = "权限使用说明"
            descView.text = "申请麦克风权限，用于获取当前分贝大小"
            layout.addView(
                content,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ),
            )

            // 将提示条置于顶部
            val topMargin = (100f * resources.displayMetrics.density).roundToInt()
            val layoutParams = layout.layoutParams
            // The specific types are checked first because all three extend MarginLayoutParams.
            // The generic branch has no gravity, so it adds top padding instead.
            when (layoutParams) {
                is CoordinatorLayout.LayoutParams -> {
                    layoutParams.gravity = Gravity.TOP
                    layoutParams.topMargin = topMargin
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                is FrameLayout.LayoutParams -> {
                    layoutParams.gravity = Gravity.TOP
                    layoutParams.topMargin = topMargin
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                is LinearLayout.LayoutParams -> {
                    layoutParams.gravity = Gravity.TOP
                    layoutParams.topMargin = topMargin
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                is ViewGroup.MarginLayoutParams -> {
                    layoutParams.topMargin = topMargin
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    snackbarView.setPadding(0, topMargin, 0, 0)
                }
            }
            // Reassigning the params applies the edits and requests a new layout.
            layout.layoutParams = layoutParams
            holder.snackbar?.setBackgroundTint(Color.TRANSPARENT)
            holder.snackbar?.show()
        }
        // The request starts even when the snackbar view is null.
        permissionLauncher.launch(permissions)
    }

    /**
     * Both are property initializers, so they run when the activity is constructed. This registers
     * the launcher before the activity starts, which the result API requires.
     */
    private val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) {
        // The granted map is ignored; permission is checked again after the overlay is dismissed.
        overlay?.dismiss {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Waits until the activity is resumed, because the system permission dialog pauses
                // it.
                lifecycleScope.launchWhenResumed {
                    binding.tvGet.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding = ActivityDecibelMeterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Posted through the needle view, so it runs on the main thread after the view is
        // attached.
        binding.needle.post(TaskRunnable(9, this))

        // 检查权限
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // When access is already granted, onResume calls startRecording2 again right after
            // this. That second call stops this recorder and replaces it.
            startRecording2()
        } else {
            binding.tvGet.visibility = View.VISIBLE
            requestPermission()
        }

        binding.tvGet.setOnClickListener {
            permissionLauncher.launch(permissions)
        }
        AppUtils.showInterstitialAd(this, "detailOpenInsert")
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startRecording2()
        }
    }

    override fun onPause() {
        super.onPause()
        recorder?.stop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 101 is handled here; other codes pass through to super.
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording2()
            } else {
                Toast.makeText(this, "需要麦克风权限才能测量分贝", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun startRecording2() {
        // New refs are made on each call, so the callback's running values start at zero for every
        // new recorder.
        val tipView = Ref.FloatRef()
        val tipDes = Ref.FloatRef()
        val mainAnimator = Ref.FloatRef()
        val decibelValue = Ref.FloatRef()
        val lastDisplayDb = Ref.FloatRef()
        binding.tvGet.visibility = View.GONE
        // The old recorder is stopped first, so two recorders never read the microphone at the
        // same time.
        recorder?.stop()
        recorder = AudioRecorder(
            DecibelMeterCallback(
                this,
                tipView,
                tipDes,
                mainAnimator,
                decibelValue,
                lastDisplayDb,
            ),
        )

        recorder?.let { recorder ->
            if (recorder.isRecording) return
            try {
                // For an unsupported format this returns a negative error value. AudioRecord then
                // rejects it with an exception, which the catch below logs.
                val bufferSize = AudioRecord.getMinBufferSize(
                    44100,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                )

                recorder.apply {
                    this.bufferSize = bufferSize
                    audioRecord = AudioRecord(
                        MediaRecorder.AudioSource.MIC,
                        44100,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        bufferSize,
                    )
                    audioRecord?.startRecording()
                    // The flag is set before the thread starts, so the reading loop sees recording
                    // as active.
                    isRecording = true
                    Thread(
                        TaskRunnable(13, this),
                    ).start() // 启动录音线程
                }
            } catch (e: Exception) {
                // On failure the error is only logged. The recorder stays assigned but is not
                // capturing.
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        recorder?.stop()
    }

    companion object {
        const val NONE = 0
    }
}
