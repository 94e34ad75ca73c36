package host

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.android.providers.media.MediaProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import server.ApiServer
import java.io.File
import java.time.Duration

/**
 * The host's part of running the app under Robolectric, as Android would do it: starts the
 * stand-in server, launches the manifest's launcher activity, launches each activity the app
 * starts, passes a user's taps on, and shows what the screen holds (visible texts, a PNG). The
 * media provider stand-in answers MediaStore from the files in the emulated external storage.
 */
class AppHost {
    val app: android.app.Application = ApplicationProvider.getApplicationContext()
    var server: ApiServer? = null
    val activities = ArrayList<Activity>()
    val current: Activity? get() = activities.lastOrNull { !it.isFinishing && !it.isDestroyed }

    init {
        MediaProvider.install(app)
        // a device has an ANDROID_ID; Robolectric leaves it unset
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1d0e2c9b7f4e31")
        // a phone has a back camera; Robolectric's camera service starts with none
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", back)
    }

    /** The stand-in server on the port of the app's default base URL (the build's app.baseUrl); [config] null = its default file. */
    fun startServer(dataDir: File? = null, config: File? = null): ApiServer {
        val port = Regex(":(\\d+)").find(System.getProperty("app.baseUrl", "http://127.0.0.1:8765/"))!!.groupValues[1].toInt()
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                return ApiServer.start(port, dataDir, config).also { server = it }
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(200) // another run holds the port: wait for it
            }
        }
    }

    fun stop() {
        server?.stop()
    }

    /** Launches the activity the manifest names as MAIN/LAUNCHER. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        activities.add(activity)
        return activity
    }

    /** Runs the main looper and background work for about [millis] ms, launching started activities. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            followStarted()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun followStarted() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return
            if (next.component != null) start(next)
        }
    }

    /** The top window's root: the latest showing dialog, else the current activity's. */
    fun topRoot(): View? {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) return dialog.window!!.decorView
        return current?.window?.decorView
    }

    /** The texts shown under [root]; [onScreen]: only those within the screen's edges. */
    fun texts(root: View? = topRoot(), onScreen: Boolean = false): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank() && (!onScreen || v.getGlobalVisibleRect(Rect()))) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }

    /** Words that the app's own views draw on their canvas (a dial's figures), per view shown on screen. */
    fun drawnTexts(root: View? = topRoot()): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            else if (v !is TextView && v.javaClass.name.startsWith(app.packageName) && v.width > 0 && v.height > 0) {
                val words = ArrayList<String>()
                v.draw(object : Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)) {
                    override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                        words.add(text)
                    }
                })
                if (words.isNotEmpty()) out.add("${v.javaClass.simpleName} draws: ${words.joinToString(" ")}")
            }
        }
        root?.let { walk(it) }
        return out
    }

    /** The view showing [text]: one on the screen first, else one that scrolling would bring in. */
    fun find(text: String, root: View? = topRoot()): View? {
        val hits = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.toString() == text) hits.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return hits.firstOrNull { it.getGlobalVisibleRect(Rect()) } ?: hits.firstOrNull()
    }

    /**
     * A finger's tap on the view showing [text]: scrolled into sight as a user would, then a down
     * and an up touch at its centre, dispatched to the top window's root, so that it reaches
     * whatever lies under the finger.
     */
    fun tap(text: String) {
        val root = topRoot() ?: error("no window")
        val v = find(text, root) ?: error("no view shows \"$text\"; the screen holds ${texts()}")
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        settle(300)
    }

    private var answeredRequest: Any? = null

    /** The permissions that the current activity has asked for and the system's dialog has not answered yet. */
    fun pendingPermissions(): List<String> {
        val asked = current?.let { shadowOf(it).lastRequestedPermission } ?: return emptyList()
        return if (asked === answeredRequest) emptyList() else asked.requestedPermissions.toList()
    }

    /**
     * The system's permission dialog: [allow] grants what the current activity asked for, else it is
     * denied; the answer goes back as Activity.dispatchRequestPermissionsResult delivers it. False when
     * nothing is pending.
     */
    fun answerPermissions(allow: Boolean): Boolean {
        val activity = current ?: return false
        if (pendingPermissions().isEmpty()) return false
        val asked = shadowOf(activity).lastRequestedPermission
        answeredRequest = asked
        if (allow) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.setBoolean(activity, false)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
        settle(500)
        return true
    }

    /** Writes the top window as target/screens/<name>.png. */
    fun screenshot(name: String, root: View? = topRoot()): File? {
        val v = root ?: return null
        val w = if (v.width > 0) v.width else 1080
        val h = if (v.height > 0) v.height else 1920
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        val dir = File("target/screens").apply { mkdirs() }
        return File(dir, "$name.png").also { f -> f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
