/*
 * Combines several unrelated framework callbacks in one class, whose constructor fixes a numeric
 * kind and a target object, and neither changes afterwards. attachCompleter, onActivityResult and
 * run branch on kind and cast target to the type that branch expects. create, getInterpolation,
 * onCommitContent, onCornerSizeChange and perform ignore kind and cast target directly. A caller
 * must pair each interface and kind with a matching target, because a mismatch fails with
 * ClassCastException only when the callback fires, not at construction.
 */
package app.callback

import android.app.Dialog
import android.content.ClipData
import android.os.Build
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.core.content.ContextCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.viewbinding.ViewBinding
import app.analytics.AppUtils
import app.base.IndexedClickListener
import com.google.common.util.concurrent.ListenableFuture
import toast.ToastUtil
import app.util.MmkvStore
import com.fentetix.permission.PermissionRequestFragment
import com.fentetix.permission.databinding.DialogOpenPermissionBinding
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import com.lanlavel.mfjys.ui.activity.DecibelMeterActivity
import com.lanlavel.mfjys.ui.main.fragment.DiscoveryFragment
import com.lanlavel.mfjys.ui.main.fragment.HomeFragment
import okhttp3.Call
import okhttp3.EventListener
import java.lang.reflect.Method

/**
 * Shared callback implementation; [kind] selects which target's behaviour is run.
 */
class TaggedCallback(
    @kotlin.jvm.JvmField
    val kind: Int,
    @kotlin.jvm.JvmField
    val target: Any?
) : ActivityResultCallback<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    Interpolator,
    InputConnectionCompat.OnCommitContentListener,
    EventListener.Factory,
    AccessibilityViewCommand,
    MaterialShapeDrawable.OnCornerSizeChangeListener,
    CanvasCompat.CanvasOperation {

    /**
     * Ties the completer to an existing future through Futures.propagate, so the adapter's future
     * completes, fails or is cancelled along with its source, and the returned string serves only
     * as a tag. The kinds whose sources yield no value cast the completer to Void. Any kind other
     * than 1 to 5, including 0, reaches the AudioSource branch.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            // Left out: kind 1, camera2's WaitForRepeatingRequestStart, which the served CameraX
            // 1.5.3 does not have (no public call does its work); nothing in the app creates it.
            1 -> throw UnsupportedOperationException("WaitForRepeatingRequestStart is not in CameraX 1.5.3")
            2 -> { Futures.propagate((target as CameraRepository).deinit(), completer as CallbackToFutureAdapter.Completer<Void>); "CameraRepository-deinit" }
            3 -> { Futures.propagate((target as DeferrableSurface).terminationFuture, completer as CallbackToFutureAdapter.Completer<Void>); "DeferrableSurface-termination($target)" }
            4 -> { Futures.propagate((target as LiveDataObservable<Any?>).fetchData(), completer); "fetchData" }
            // Here the target must itself be a ListenableFuture, and its toString appears in the
            // tag.
            5 -> { Futures.propagate(target as ListenableFuture<Any?>, completer); "nonCancellationPropagating[$target]" }
            else -> { Futures.propagate((target as AudioSource).release(), completer as CallbackToFutureAdapter.Completer<Void>); "AudioSource-release" }
        }
    }

    /**
     * Returns the same target listener for every call, so a single EventListener instance receives
     * the events of all calls made through this factory.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun getInterpolation(value: Float): Float {
        // Target must be a String that Easing can resolve to a curve. The lookup repeats on each
        // call, and the result is widened to double and narrowed back: 0.5f goes in as 0.5, and
        // the curve's value returns as a Float.
        return Easing.getInterpolator(target as String).get(value.toDouble()).toFloat()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(value: Any?) {
        when (kind) {
            // Kind 0 receives a map from each requested permission to its grant. If the fragment
            // is no longer attached, nothing runs, not even a callback or dismissal.
            0 -> {
                val fragment = target as PermissionRequestFragment
                val result = value as Map<String, Boolean>
                val activity = fragment.activity ?: return
                // A permission missing from the map counts as denied, since null is not true.
                if (fragment.permissions.all { result[it] == true }) {
                    fragment.onAllGrantedCallback?.invoke()
                    fragment.dismissAllowingStateLoss()
                    return
                }
                // Denied without rationale means the user has to enable the permission in settings
                val permanentlyDenied = fragment.permissions.any {
                    ContextCompat.checkSelfPermission(activity, it) != 0 &&
                        !fragment.shouldShowRequestPermissionRationale(it)
                }
                if (permanentlyDenied) {
                    val showSettingDialog = fragment.showSettingDialog
                    // The settings dialog appears only if the fragment supplies showSettingDialog
                    // and it returns true. Otherwise a permanent denial takes the same
                    // toast-and-deny path as an ordinary one.
                    if (showSettingDialog != null && showSettingDialog()) {
                        val context: Context = fragment.requireContext()
                        // Tries the one-argument inflate first, then the (LayoutInflater,
                        // ViewGroup, Boolean) form. A NoSuchMethodException from the second lookup
                        // propagates out of the callback.
                        val method: Method = try {
                            DialogOpenPermissionBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                        } catch (e: NoSuchMethodException) {
                            DialogOpenPermissionBinding::class.java.getMethod(
                                "inflate",
                                LayoutInflater::class.java,
                                ViewGroup::class.java,
                                Boolean::class.javaPrimitiveType
                            )
                        }
                        // Both forms are static, so the receiver is null. The three-argument form
                        // gets no parent and false, leaving the root free for AlertDialog.setView.
                        val binding: ViewBinding = when (method.parameterTypes.size) {
                            1 -> method.invoke(null, LayoutInflater.from(context)) as ViewBinding
                            3 -> method.invoke(null, LayoutInflater.from(context), null, false) as ViewBinding
                            else -> throw IllegalStateException("Unsupported ViewBinding inflate signature: $method")
                        }
                        val dialog: Dialog = AlertDialog.Builder(context).setView(binding.root).create()
                        dialog.setCancelable(true)
                        dialog.setCanceledOnTouchOutside(true)
                        val permissionBinding = binding as DialogOpenPermissionBinding
                        permissionBinding.tvDesc.text = fragment.description
                        permissionBinding.tvCancel.setOnClickListener(IndexedClickListener(1, dialog))
                        // Kind 0 of TaggedClickListener dismisses this dialog and opens the app
                        // details settings for the activity's package.
                        permissionBinding.tvSetting.setOnClickListener(TaggedClickListener(0, dialog, activity))
                        dialog.show()
                        dialog.window
                        dialog.window?.setDimAmount(0.7f)
                        // On this path the fragment closes while the dialog stays up, and neither
                        // the toast nor onDeniedCallback runs.
                        fragment.dismissAllowingStateLoss()
                        return
                    }
                }
                if (!fragment.title.isBlank()) {
                    ToastUtil.showToast(fragment.title)
                }
                fragment.onDeniedCallback?.invoke()
                fragment.dismissAllowingStateLoss()
            }
            // Kind 14 walks every entry of the result map. A granted entry starts recording. A
            // denied entry stores the current time under MkfPermissionShowTime and shows a toast.
            14 -> {
                val activity = target as DecibelMeterActivity
                val result = value as Map<String, Boolean>
                for ((_, granted) in result) {
                    activity.overlay?.snackbar?.dismiss()
                    if (granted) {
                        activity.startRecording2()
                        continue
                    }
                    val currentTimeMillis = System.currentTimeMillis()
                    MmkvStore.put("MkfPermissionShowTime", currentTimeMillis)
                    Toast.makeText(activity, "\u9ea6\u514b\u98ce\u6743\u9650\u88ab\u62d2\u7edd", 0).show()
                    activity.overlay?.snackbar?.dismiss()
                }
            }
            // Kind 15 and the fallback differ only in the fragment type. Whatever the result code,
            // they show the detailBackInsert interstitial on the host activity, and
            // requireActivity throws if the fragment is detached.
            15 -> {
                val fragment = target as DiscoveryFragment
                val result = value as ActivityResult
                if (result.resultCode == -1) {
                    result.data
                }
                AppUtils.showInterstitialAd(fragment.requireActivity() as AppCompatActivity, "detailBackInsert")
            }
            else -> {
                val fragment = target as HomeFragment
                val result = value as ActivityResult
                if (result.resultCode == -1) {
                    result.data
                }
                AppUtils.showInterstitialAd(fragment.requireActivity() as AppCompatActivity, "detailBackInsert")
            }
        }
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // What InputConnectionCompat's performReceiveContent-based listener does, in public API.
        var extras = opts
        // Read permission is requested only on API 25 and above, and only when the flag asks for
        // it. If the request throws, the content is refused. The caller's Bundle is copied, not
        // changed, before the wrapped info is added.
        if (Build.VERSION.SDK_INT >= 25 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                return false
            }
            extras = if (opts == null) Bundle() else Bundle(opts)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo.unwrap() as android.os.Parcelable?)
        }
        // The content URI becomes a one-item ClipData that carries the description's MIME types,
        // and the link URI and extras travel with it, marked as coming from the input method.
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri).setExtras(extras).build()
        // performReceiveContent hands back whatever the receivers left unconsumed. Anything other
        // than the same payload object, whether null or a smaller remainder, counts as accepted.
        return ViewCompat.performReceiveContent(target as View, payload) !== payload
    }

    override fun onCornerSizeChange(cornerSizePx: Float) {
        val button = target as MaterialButton
        // The optical centre shift follows the corner size: lay out and draw again.
        button.requestLayout()
        button.invalidate()
    }

    /**
     * Arguments are ignored. The result is performClick's own: true when a click listener ran.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The drag handle's accessibility action expands or collapses its sheet, as its click does.
        return (target as BottomSheetDragHandleView).performClick()
    }

    override fun run(canvas: Canvas) {
        // Kind 12 draws a MaskableFrameLayout onto the canvas, and any other kind needs a
        // NavigationView target.
        when (kind) {
            12 -> (target as MaskableFrameLayout).draw(canvas)
            else -> (target as NavigationView).draw(canvas)
        }
    }
}
