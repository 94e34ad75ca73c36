package host

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.android.providers.media.MediaProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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

    fun texts(root: View? = topRoot()): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }

    fun find(text: String, root: View? = topRoot()): View? {
        var hit: View? = null
        fun walk(v: View) {
            if (hit != null || !v.isShown) return
            if (v is TextView && v.text.toString() == text) hit = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return hit
    }

    /** A user's tap on the view showing [text]. */
    fun tap(text: String) {
        val v = find(text) ?: error("no view shows \"$text\"; the screen holds ${texts()}")
        v.performClick()
        settle(300)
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
