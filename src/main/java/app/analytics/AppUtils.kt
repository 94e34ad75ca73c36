/*
 * Collects stand-alone helpers: MD5 hex digests, a UTF-8 printability check for okio buffers, key
 * removal for a single coroutine-context element, runtime permission requests and interstitial ad
 * display behind several enable flags. Permission requests go through one reusable
 * PermissionRequestFragment. The permission path adjusts the requested list, returns early when
 * nothing needs asking, and otherwise hands the list and callbacks to the fragment, either showing
 * it or asking it to request again.
 */
package app.analytics

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.adsdk.AdEventHandler
import app.ads.AdManager
import app.ads.adapter.MultiAdapter
import device.DeviceInfo
import com.fentetix.common.ad.mergead.MedInterstitialShow
import com.fentetix.common.model.AdItem
import com.fentetix.permission.PermissionRequestFragment
import java.io.EOFException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import okio.Buffer

object AppUtils {
    @JvmStatic
    fun md5Hex(bytes: ByteArray): String {
        val sb = StringBuilder()
        val msgDigest: MessageDigest
        try {
            msgDigest = MessageDigest.getInstance("MD5")
            msgDigest.reset()
            msgDigest.update(bytes)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
        
        // Each digest byte becomes two lowercase hex digits, so the result is always 32
        // characters; for example, byte 10 gives "a", padded to "0a".
        val digest = msgDigest.digest()
        try {
            for (byte in digest) {
                // Masking with 0xFF turns a signed byte such as -1 into 255, giving "ff" rather
                // than "ffffffff".
                val hex = Integer.toHexString(byte.toInt() and 0xFF)
                if (hex.length == 1) sb.append("0")
                sb.append(hex)
                sb.append("")
            }
        } catch (ignored: Exception) {
        }
        return sb.toString()
    }
    
    val hasContent: Boolean
        get() = !TextUtils.isEmpty(null)
    
    val countFormatSpecifiers: Int
        get() {
            val m: Matcher = Pattern.compile("%[^%]*\\d").matcher(null)
            var count = 0
            while (m.find()) {
                count++
            }
            return count
        }

    fun Buffer.isPrintable(byteCount: Long): Boolean {
        try {
            // peek reads without consuming, so the caller's buffer keeps all its bytes.
            val prefix = this.peek()
            var pos = 0L
            // pos counts code points, one per loop, and is compared with byteCount. Tab and
            // newline pass as whitespace, while a character such as U+0001 makes the result false.
            while (pos < byteCount && !prefix.exhausted()) {
                val codePoint: Int = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }

                pos++
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }


    /**
     * Removing the element's own key gives EmptyCoroutineContext; any other key returns the
     * element unchanged.
     */
    fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (this.key == key) EmptyCoroutineContext else this
    }


    // 统一的权限申请接口
    fun requestPermissions(
        activity: FragmentActivity?,
        permissions: List<String>,
        rationale: String,
        deniedMessage: String,
        onDenied: () -> Unit,
        onRationale: () -> Unit,
        onAllGranted: () -> Unit
    ) {
        // Without an activity, no callback runs at all.
        if (activity == null) {
            return
        }

        // From API 33, READ_EXTERNAL_STORAGE is replaced by the two media permissions. For
        // example, [READ_EXTERNAL_STORAGE, CAMERA] becomes [READ_MEDIA_IMAGES, READ_MEDIA_VIDEO,
        // CAMERA], and distinct drops a media permission that was also passed directly.
        val requiredPermissions = when {
            permissions.isEmpty() -> emptyList<String>()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> permissions.flatMap {
                if (it == Manifest.permission.READ_EXTERNAL_STORAGE) listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO) else listOf(
                    it
                )
            }.distinct()

            else -> permissions
        }



        // An empty list counts as fully granted.
        if (requiredPermissions.isEmpty()) {
            onAllGranted()
            return
        }

        val allGranted = requiredPermissions.all {
            ContextCompat.checkSelfPermission(
                activity,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

        if (allGranted) {
            onAllGranted()
            return
        }
        val fragmentManager = activity.supportFragmentManager
        val tag = "AhfwPermissionRequestFragment"
        // The fragment found by tag is reused, so a second call overwrites the first call's list
        // and callbacks instead of adding another fragment.
        var fragment = fragmentManager.findFragmentByTag(tag) as? PermissionRequestFragment
        if (fragment == null) {
            fragment = PermissionRequestFragment()
        }
        fragment.apply {
            this.permissions = requiredPermissions
            this.description = rationale
            title = deniedMessage
            this.onDeniedCallback = onDenied
            this.onRationaleCallback = onRationale
            this.onAllGrantedCallback = onAllGranted
        }

        if (!fragment.isAdded) {
            fragment.pendingRequest = true
            // The show is posted to the decor view, so it runs later on the main thread. By then
            // the activity may be finishing or another call may have added the fragment, hence the
            // rechecks; runCatching discards any exception from show.
            activity.window?.decorView?.post {
                if (activity.isFinishing || activity.isDestroyed) return@post
                if (fragment.isAdded) return@post
                runCatching { fragment.show(fragmentManager, tag) }
            }
        } else {
            // A fragment that is added but not yet resumed is only marked pending.
            if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                fragment.pendingRequest = true
                return
            }
            fragment.requestPermissions()
        }
    }


    /** Same as the Fragment extension below, with the fragment passed first. */
    @JvmName("requestPermissionsForFragment")
    fun requestPermissionsFromFragment(
        fragment: Fragment, permissions: List<String>, rationale: String,
        onDenied: () -> Unit, onRationale: () -> Unit, onAllGranted: () -> Unit
    ) = fragment.requestPermissionsFromFragment(permissions, rationale, onDenied, onRationale, onAllGranted)

    fun Fragment.requestPermissionsFromFragment(
        permissions: List<String>,
        rationale: String,
        onDenied: () -> Unit,
        onRationale: () -> Unit,
        onAllGranted: () -> Unit
    ) {
        // With no host activity, the user sees a toast and onDenied runs at once. Otherwise the
        // fixed message becomes the fragment's title.
        val activity = this.activity
        if (activity == null) {
            if (context != null && !"未获得权限,无法继续".isBlank()) {
                android.widget.Toast.makeText(context, "未获得权限,无法继续", android.widget.Toast.LENGTH_SHORT).show()
            }
            onDenied()
            return
        }

        requestPermissions(
            activity = activity,
            permissions = permissions,
            rationale = rationale,
            deniedMessage = "未获得权限,无法继续",
            onAllGranted = onAllGranted,
            onRationale = onRationale,
            onDenied = onDenied
        )
    }


    @JvmStatic
    fun showInterstitialAd(activity: AppCompatActivity, adId: String?) {
        if (!DeviceInfo.adsEnabled) {
            return
        }

        val adHandler = AdEventHandler(27, adId)

        val adManager = AdManager(activity, adId, adHandler)
        val adItem = adManager.container as AdItem?

        val flag = adItem?.status

        // The ad shows only when the container is non-null, its status is true and showAllAd is
        // set. The show helper observes the activity lifecycle, and exceptions are printed and
        // swallowed.
        if (adItem != null && flag == true && adManager.showAllAd) {
            try {
                val medInterstitialShow = MedInterstitialShow()
                medInterstitialShow.slotId = adItem.ad_code_id
                activity.lifecycle.addObserver(medInterstitialShow)
                medInterstitialShow.loadInterstitial(
                    activity, adId, MultiAdapter(29, adManager)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
}
