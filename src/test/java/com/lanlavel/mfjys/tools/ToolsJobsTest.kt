/*
 * Drives the tools tab end to end under Robolectric. Each test starts a server on a fresh
 * temporary folder and launches the app through AppHost. It agrees to the start dialog, opens one
 * tile of the tools tab, and checks what that screen computes from input the test supplies: key
 * presses, a gravity event, microphone samples, a touch, image files or clicks. openTile holds the
 * shared path from launch to tile. idle only advances the main looper's clock, while
 * AppHost.settle also launches activities the app started, so a test settles after anything that
 * opens a screen.
 */
package com.lanlavel.mfjys.tools

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.CalculatorAcctivity
import com.lanlavel.mfjys.ui.activity.DecibelMeterActivity
import com.lanlavel.mfjys.ui.activity.FileReceiveActivity
import com.lanlavel.mfjys.ui.activity.FileSendActivity
import com.lanlavel.mfjys.ui.activity.LevelActivity
import com.lanlavel.mfjys.ui.activity.QRCodeScanActivity
import com.lanlavel.mfjys.ui.activity.ReceiveRecordActivity
import com.lanlavel.mfjys.ui.activity.TransferActivity
import com.lanlavel.mfjys.ui.adapter.FileSendAdapter
import com.lanlavel.mfjys.ui.adapter.ReceiveRecordAdapter
import com.lanlavel.mfjys.ui.main.MainActivity
import com.lanlavel.mfjys.ui.main.fragment.MessageFragment
import com.lanlavel.mfjys.ui.main.fragment.ProtractorCameraActivity
import com.lanlavel.mfjys.ui.main.fragment.ProtractorView
import com.lanlavel.mfjys.ui.splash.SplashActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.math.sin

/** T1-T7: the tools tab's tiles, each opened from the start, computing from the test's input. */
@RunWith(RobolectricTestRunner::class)
class ToolsJobsTest {
    /**
     * JUnit creates a new folder for each test and deletes it afterwards, so no server data
     * carries over from one test to the next.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Creating AppHost installs the media provider, sets ANDROID_ID and adds a back camera before
     * any activity is launched.
     */
    private val host = AppHost()

    @Before
    fun startServer() {
        // The server's data directory is a new "server" folder inside the temporary folder.
        host.startServer(tmp.newFolder("server"))
    }

    @After
    fun stop() {
        // Any activity left open would still hold its looper callbacks, sensor listeners or
        // recorder, so each one still alive is finished.
        host.activities.forEach { if (!it.isDestroyed) it.finish() }
        // The source is set on ShadowAudioRecord itself, not on one test, so it has to be cleared
        // before another test runs.
        ShadowAudioRecord.clearSource()
        // Stopping the server frees its port, which the next test's startServer binds again.
        host.stop()
    }

    /** Launch, agree, the tools tab, then the tile of MessageClickListener kind [kind]. */
    private fun openTile(kind: Int): Activity {
        // This is the activity the manifest names as launcher. The cast fails fast if the app
        // starts somewhere else.
        val splash = host.launch() as SplashActivity
        host.settle(500)
        splash.dialogBinding.dialogAgree.performClick()
        // The long settle lets the agreed splash hand over to MainActivity, which host.current
        // then finds.
        host.settle(6000)
        val main = host.current as MainActivity
        // The child at index 2 of the bottom tab row is the tools tab that hosts MessageFragment.
        main.binding.bottomTab.getChildAt(2).performClick()
        host.settle(500)
        val b = main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().first().binding
        // Index order matches the casts in the tests: 0 send, 1 receive, 2 receive records, 3
        // calculator, 4 level, 5 decibel meter, 6 protractor.
        listOf(b.fileSendLayout, b.fileReceiveLayout, b.receiveRecordLayout, b.jsq, b.spy, b.ivFby, b.ljq)[kind].performClick()
        host.settle(800)
        // Returns the newest activity that is neither finishing nor destroyed. It throws if none
        // is left.
        return host.current!!
    }

    /**
     * Advances only the main looper's virtual clock, for delayed posts such as timers. Unlike
     * settle, it does not launch activities started meanwhile.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun CalculatorAcctivity.press(keys: String) {
        // Each character is one click. Any character not listed, such as '<', presses backspace,
        // so "78<" leaves 7.
        for (k in keys) {
            val b = binding
            when (k) {
                '0' -> b.btnZero; '1' -> b.btnOne; '2' -> b.btnTwo; '3' -> b.btnThree; '4' -> b.btnFour
                '5' -> b.btnFive; '6' -> b.btnSix; '7' -> b.btnSeven; '8' -> b.btnEight; '9' -> b.btnNine
                '+' -> b.btnAdd; '-' -> b.btnSubtract; '*' -> b.btnMultiply; '/' -> b.btnDivide
                '.' -> b.btnDecimal; '%' -> b.btnPercent; '=' -> b.btnEquals; 'C' -> b.btnClear
                else -> b.btnBackspace
            }.performClick()
        }
    }

    @Test
    fun t1CalculatorEvaluatesTheKeysTyped() {
        val calc = openTile(3) as CalculatorAcctivity
        // 7, 8, backspace, ×, 6, = evaluates 7 × 6, giving 42.
        calc.press("78<*6=")
        assertEquals("7 × 6 = 42", calc.formulaTextView.text.toString())
        assertEquals("42", calc.resultTextView.text.toString())
        calc.press("=") // repeats the pending operator with the result as both operands
        assertEquals("1764", calc.resultTextView.text.toString())
        // C clears first, so ".2" starts a new operand, 0.2. Then 0.2 / 3 = 0.0666…, shown rounded
        // to ten decimals.
        calc.press("C.2/3=")
        assertEquals("0.2 ÷ 3 = 0.0666666667", calc.formulaTextView.text.toString())
    }

    @Test
    fun t1BadCalculatorInput() {
        val calc = openTile(3) as CalculatorAcctivity
        calc.press("5/0=")
        // 5 / 0 in floating point gives Infinity.
        assertEquals("Infinity", calc.resultTextView.text.toString()) // division by zero: Infinity, no error
        calc.press("=") // the shown Infinity is read back as the operand: Infinity / Infinity
        assertEquals("NaN", calc.resultTextView.text.toString())
        calc.press("C5+=") // dangling operator: equals does nothing
        // After the clear, only the operand and operator remain in the formula, and the result
        // stays at 0.
        assertEquals("5 + ", calc.formulaTextView.text.toString())
        assertEquals("0", calc.resultTextView.text.toString())
    }

    @Test
    fun t2LevelTurnsGravityIntoBubbleAndAngles() {
        val sensors = host.app.getSystemService(SensorManager::class.java)
        // Robolectric's SensorManager has no gravity sensor until one is added, so the level
        // screen would find nothing to listen to.
        val gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY)
        shadowOf(sensors).addSensor(gravity)
        val level = openTile(4) as LevelActivity
        // tilted 30° about both axes: x = -g sin30, y = g sin30, z = g cos30 (as atan2 of each pair)
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(gravity).setValues(floatArrayOf(-4.9f, 4.9f, 8.487049f)).build()
        )
        assertEquals("X: 30.0°", level.xAngleText.text.toString())
        assertEquals("Y: -30.0°", level.yAngleText.text.toString())
        val v = level.levelView
        // The dot can move at most from the centre to where it touches the outer ring, so the
        // range is outerRadius − dotRadius.
        val maxOffset = v.outerRadius - v.dotRadius
        assertTrue(maxOffset > 0)
        // sin 30° = 0.5, so the dot sits half of maxOffset left of the centre and half below it,
        // within 0.5 px.
        assertEquals(v.centerX - maxOffset * sin(Math.toRadians(30.0)).toFloat(), v.dotX, 0.5f)
        assertEquals(v.centerY + maxOffset * sin(Math.toRadians(30.0)).toFloat(), v.dotY, 0.5f)
    }

    @Test
    fun t3DecibelMeterShowsLevelsOfTheMicrophoneSamples() {
        // An AtomicInteger lets the test change the amplitude while the same source keeps being
        // read.
        val amplitude = java.util.concurrent.atomic.AtomicInteger(1000)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(a: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Samples alternate +amplitude and −amplitude, so every sample's magnitude, and
                // hence the RMS, equals the amplitude: 1000 gives 60 dB and 100 gives 40 dB.
                for (i in 0 until size) a[offset + i] = (if (i % 2 == 0) amplitude.get() else -amplitude.get()).toShort()
                return size
            }
        })
        // Granting RECORD_AUDIO before opening the screen lets it record without a permission
        // request.
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val meter = openTile(5) as DecibelMeterActivity
        host.settle(1200)
        assertEquals("60.0", meter.binding.dbValueText.text.toString()) // 20*log10(1000)
        amplitude.set(100)
        host.settle(1500)
        val b = meter.binding
        assertEquals("40.0", b.dbValueText.text.toString())
        assertEquals("60.0", b.tvMax.text.toString())
        // ((60 + 40) / 2 + five readings of 40) / 6
        assertEquals("41.7", b.tvAverage.text.toString())
    }

    @Test
    fun t4ProtractorReportsTheAngleOfATouch() {
        // Without a preview the touch still reaches ProtractorView, which reports the angle by
        // itself.
        val activity = openTile(6) as ProtractorCameraActivity // no camera permission: no preview
        val view = activity.findViewById<ProtractorView>(R.id.protractorView)
        // the arc fits across the portrait view (320dp wide here), inside its edges
        assertTrue(view.arcRadius > 0 && view.arcRadius < view.centerX)
        var reported = -1f
        view.setOnAngleChangeListener { reported = it }
        // up and to the left of the centre, 60° from the left baseline
        val x = view.centerX - 100f
        // The offsets 100 and 173.205 form a 200 px radius at tan⁻¹(173.205 / 100) = 60°.
        val y = view.centerY - 173.205f
        // A single ACTION_DOWN is enough for the view to update currentAngle and call the
        // listener.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        assertEquals(60f, reported, 0.01f)
        assertEquals(60f, view.currentAngle, 0.01f)
    }

    @Test
    fun t4ProtractorStaysOpenWithTheCameraAllowed() {
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        val activity = openTile(6) as ProtractorCameraActivity // CameraX starts: its config provider is declared
        host.settle(1500)
        // After 1.5 s with the camera granted, the activity is still the current one and is not
        // finishing.
        assertTrue(host.current === activity && !activity.isFinishing)
        val view = activity.findViewById<ProtractorView>(R.id.protractorView)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.centerX - 100f, view.centerY - 173.205f, 0))
        // The camera being granted does not change how a touch is turned into an angle.
        assertEquals(60f, view.currentAngle, 0.01f)
    }

    private fun image(name: String) = File(Environment.getExternalStorageDirectory(), "DCIM/$name").apply {
        // The DCIM directory must exist before the stream can be opened.
        parentFile!!.mkdirs()
        // Writes a real, decodable 8×8 JPEG. AppHost's media provider lists it from external
        // storage.
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun t5SendPicksFilesMatchesADeviceAndTransfers() {
        listOf("a.jpg", "b.jpg", "c.jpg").forEach { image(it) }
        // These permissions let the send screen read the images through MediaStore.
        shadowOf(host.app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        val send = openTile(0) as FileSendActivity
        val adapter = send.fileSendAdapter
        assertEquals(setOf("a.jpg", "b.jpg", "c.jpg"), adapter.files.map { it.name }.toSet())
        // The first two rows are selected, so the button label counts 2.
        for (i in 0..1) (send.binding.fileList.findViewHolderForAdapterPosition(i) as FileSendAdapter.ViewHolder).selectIcon.performClick()
        assertEquals("发送 (2)", send.binding.sendButton.text.toString())
        send.binding.sendButton.performClick()
        host.settle(500)
        // idle is needed because settle's short real-time loop would not move the clock 2 s
        // forward.
        idle(3) // the device select screen shows its match dialog after 2 s
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.confirm_button).performClick()
        host.settle(500)
        val transfer = host.current as TransferActivity
        assertEquals(2, transfer.intent.getIntExtra("selectedCount", 0))
        // 20 × 500 ms = 10 s. The extra second covers the final tick.
        idle(11) // 20 ticks of 5 % every 500 ms
        assertEquals("100%", transfer.binding.transferProgress.text.toString())
        assertEquals("传输完成", transfer.binding.transferStatus.text.toString())
        // The confirm button finishes the transfer screen.
        transfer.binding.confirmButton.performClick()
        assertTrue(transfer.isFinishing)
    }

    @Test
    fun t6ReceiveScansThenOpensTheReceiveScreen() {
        // With the camera granted, the scan button opens QRCodeScanActivity rather than asking for
        // the permission.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        val receive = openTile(1) as FileReceiveActivity
        receive.findViewById<View>(R.id.scan_button).performClick()
        host.settle(300)
        idle(3) // the scan screen closes after 2 s and opens the receive screen
        // idle does not launch the screen the scanner started, so this settle does.
        host.settle(300)
        val scan = host.activities.filterIsInstance<QRCodeScanActivity>().single()
        assertTrue(ShadowToast.showedToast("正在扫描二维码..."))
        assertTrue(scan.isFinishing)
        val next = host.current as FileReceiveActivity
        // A new FileReceiveActivity instance is started, not the first one brought back.
        assertTrue(next !== receive)
        assertEquals("发送设备", next.intent.getStringExtra("deviceName"))
        // Both extras come from the scan screen, since nothing in the test supplies a device name
        // or count.
        assertEquals(3, next.intent.getIntExtra("fileCount", 0))
    }

    @Test
    fun t7ReceiveRecordsPerCategory() {
        val records = openTile(2) as ReceiveRecordActivity
        records.binding.videoCategory.performClick()
        host.settle(300)
        assertTrue(records.binding.videoCategory.isSelected)
        val adapter = records.binding.recordList.adapter as ReceiveRecordAdapter
        // The video category holds five records, numbered 1 to 5.
        assertEquals((1..5).map { "视频文件$it" }, adapter.records.map { it.fileName })
        val row = records.binding.recordList.findViewHolderForAdapterPosition(0) as ReceiveRecordAdapter.ViewHolder
        assertEquals("视频文件1", row.titleText.text.toString())
        // Only the prefix is checked. What follows the separator is not compared.
        assertTrue(row.subtitleText.text.startsWith("0.00 MB · "))
    }

    @Test
    fun permissionDeniedAndNothingSelected() {
        // decibel meter without the microphone: the explanation banner, then the retry text
        val meter = openTile(5) as DecibelMeterActivity
        assertTrue(host.texts(meter.window.decorView).contains("申请麦克风权限，用于获取当前分贝大小"))
        // RECORD_AUDIO was never granted, so opening the meter made it request the permission, and
        // this reads back that request.
        val request = shadowOf(meter).lastRequestedPermission
        // Calls onRequestPermissionsResult directly with a denial, as the system dialog would
        // after a refusal.
        meter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        host.settle(800)
        assertFalse(host.texts(meter.window.decorView).contains("申请麦克风权限，用于获取当前分贝大小"))
        assertEquals(View.VISIBLE, meter.binding.tvGet.visibility)
        meter.finish()
        host.settle(300)

        // send with nothing selected: a toast, no device screen
        val main = host.activities.first { it is MainActivity }
        val b = (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<MessageFragment>().first().binding
        b.fileSendLayout.performClick()
        host.settle(800)
        val send = host.current as FileSendActivity
        send.binding.sendButton.performClick()
        host.settle(300)
        assertEquals("请选择要发送的文件", ShadowToast.getTextOfLatestToast())
        assertTrue(host.current is FileSendActivity)
        // No activity was started, so clicking send with no selection led nowhere.
        assertNull(shadowOf(host.app).nextStartedActivity)
    }
}
