/*
 * Reads window size metrics and configures a transparent status bar for the base activity. Metrics
 * are cached per context hash and thread, and each entry is built once inside a lock on the shared
 * map. On API 30 and later they come from the current window bounds with density copied from
 * resources; earlier versions use the default display. The status bar setup chains ImmersionBar
 * options and applies them only at init.
 */
package app.util

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.fentetix.common.base.AhfwBaseActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/*****
 * @Description：通过状态栏设置工具类
 ****/
object StatusBarHelper {
    val metricsCache = mutableMapOf<String, DisplayMetrics>()
    @JvmStatic
    fun getDisplayMetrics2(context: Context): DisplayMetrics {
        // The key combines the context hash and thread id, for example "1234_5". Entries are never
        // removed or recomputed, so later calls return the first measured size.
        val cacheKey = "${context.hashCode()}_${Thread.currentThread().id}"
        return synchronized(metricsCache) { metricsCache.getOrPut(cacheKey) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metricsObject = DisplayMetrics()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = windowManager.currentWindowMetrics
                val bounds = metrics.bounds

                metricsObject.widthPixels = bounds.width()
                metricsObject.heightPixels = bounds.height()

                metricsObject.density = context.resources.displayMetrics.density
                // Derived as density × 160; for example, a density of 2.75 gives 440.
                metricsObject.densityDpi = (metricsObject.density * DisplayMetrics.DENSITY_DEFAULT).toInt()
            } else {
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(metricsObject)
            }
            metricsObject
        } }
    }

    @JvmStatic
    fun applyTransparentStatusBar(content: AhfwBaseActivity<*, *>?, needCheckNotchScreen: Int) {
        // Only bit value 4 of the flag chooses dark status-bar text: 6 has that bit set and gives
        // dark text, while 3 does not. A null activity throws at the !! before any bar change.
        val statusBarTextDarkMode =
            needCheckNotchScreen and 4 != 0
        // ImmersionBar's public API for what the inlined field writes did (hideBar also sets
        // hideNavigationBar on EMUI 3 itself).
        val immersionBar = ImmersionBar.with(content!!)
        immersionBar.statusBarDarkFont(statusBarTextDarkMode)
        immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
        immersionBar.fitsSystemWindows(false)
        // 使用纯透明色（完全透明，不可见）
        val transparentColor = ContextCompat.getColor(
            content,
            android.R.color.transparent
        )
        immersionBar.statusBarColorInt(transparentColor)
        // None of the options set above take effect until init applies them.
        immersionBar.init()
    }
}
