package app.callback

import J1.a_2
import android.app.Dialog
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
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.video.internal.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.viewbinding.ViewBinding
import app.ad.AdUtils
import app.base.IndexedClickListener
import app.ext.showToast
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
     * Whatever the branch returns is handed back to CallbackToFutureAdapter as this resolver's
     * result. Kind and target must be paired: any kind other than 1 to 5 falls to the last branch,
     * so a mismatched pair fails with a ClassCastException here rather than at construction.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            1 -> WaitForRepeatingRequestStart.b(target as WaitForRepeatingRequestStart, completer)
            2 -> CameraRepository.b(target as CameraRepository, completer)
            3 -> DeferrableSurface.a(target as DeferrableSurface, completer)
            4 -> LiveDataObservable.a(target as LiveDataObservable, completer)
            5 -> Futures.a(target as a_2, completer)
            else -> AudioSource.b(target as AudioSource, completer)
        }
    }

    /**
     * Every call gets the same listener instance, and kind is ignored, so target must be an
     * EventListener whatever kind was given.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Kind is ignored here, so target must be a String.
     */
    override fun getInterpolation(value: Float): Float {
        return Transition.d(target as String, value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(value: Any?) {
        // Kinds 0 and 14 expect the map from a multiple-permission request, while 15 and every
        // other kind expect an ActivityResult.
        when (kind) {
            0 -> {
                val fragment = target as PermissionRequestFragment
                val result = value as Map<String, Boolean>
                // A detached fragment has no activity to check permissions or show a dialog
                // against, so the result is dropped without calling onGranted or onDenied.
                val activity = fragment.activity ?: return
                // Every requested permission must be granted, and one missing from the map counts
                // as denied. An empty permission list passes this check and is treated as granted.
                if (fragment.permissions.all { result[it] == true }) {
                    fragment.onGranted?.invoke()
                    fragment.dismissAllowingStateLoss()
                    return
                }
                // Denied without rationale means the user has to enable the permission in settings
                val permanentlyDenied = fragment.permissions.any {
                    // This reads the current permission state, not the result map, so a permission
                    // granted by other means is not counted as denied.
                    ContextCompat.checkSelfPermission(activity, it) != 0 &&
                        !fragment.shouldShowRequestPermissionRationale(it)
                }
                if (permanentlyDenied) {
                    val showSettingDialog = fragment.showSettingDialog
                    // A null or false predicate falls through to the plain denial path below, with
                    // the toast and onDenied.
                    if (showSettingDialog != null && showSettingDialog()) {
                        val context: Context = fragment.requireContext()
                        // The one-argument inflate is tried first and the three-argument form is
                        // the fallback. The switch below calls whichever was found with matching
                        // arguments, using a null receiver because both are static.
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
                        val binding: ViewBinding = when (method.parameterTypes.size) {
                            1 -> method.invoke(null, LayoutInflater.from(context)) as ViewBinding
                            // With no parent and attachToRoot false, the root is left unattached
                            // so setView can take it.
                            3 -> method.invoke(null, LayoutInflater.from(context), null, false) as ViewBinding
                            else -> throw IllegalStateException("Unsupported ViewBinding inflate signature: $method")
                        }
                        val dialog: Dialog = AlertDialog.Builder(context).setView(binding.root).create()
                        dialog.setCancelable(true)
                        dialog.setCanceledOnTouchOutside(true)
                        val permissionBinding = binding as DialogOpenPermissionBinding
                        permissionBinding.tvDesc.text = fragment.description
                        permissionBinding.tvCancel.setOnClickListener(IndexedClickListener(1, dialog))
                        // The settings listener also gets the activity so it can open this app's
                        // details screen.
                        permissionBinding.tvSetting.setOnClickListener(TaggedClickListener(0, dialog, activity))
                        dialog.show()
                        dialog.window
                        // The window is set after show(), so the dim amount applies to the dialog
                        // as displayed.
                        dialog.window?.setDimAmount(0.7f)
                        // The fragment goes as soon as the dialog is up, and onDenied is never
                        // called on this path.
                        fragment.dismissAllowingStateLoss()
                        return
                    }
                }
                // A blank message skips only the toast, and onDenied still runs.
                if (!fragment.deniedMessage.isBlank()) {
                    fragment.deniedMessage.showToast()
                }
                fragment.onDenied?.invoke()
                fragment.dismissAllowingStateLoss()
            }
            14 -> {
                val activity = target as DecibelMeterActivity
                val result = value as Map<String, Boolean>
                for ((_, granted) in result) {
                    activity.snackbar.dismiss()
                    if (granted) {
                        activity.startMeasure()
                        continue
                    }
                    val currentTimeMillis = System.currentTimeMillis()
                    // Each denied entry overwrites this key with the current time in milliseconds.
                    MmkvStore.putLong("MkfPermissionShowTime", currentTimeMillis)
                    Toast.makeText(activity, "\u9ea6\u514b\u98ce\u6743\u9650\u88ab\u62d2\u7edd", 0).show()
                    activity.snackbar.dismiss()
                }
            }
            15 -> {
                val fragment = target as DiscoveryFragment
                val result = value as ActivityResult
                if (result.resultCode == -1) {
                    result.data
                }
                // The ad is shown for every result code, including a cancelled screen.
                AdUtils.showInsertAd(fragment.requireActivity() as AppCompatActivity, "detailBackInsert")
            }
            else -> {
                val fragment = target as HomeFragment
                val result = value as ActivityResult
                if (result.resultCode == -1) {
                    result.data
                }
                AdUtils.showInsertAd(fragment.requireActivity() as AppCompatActivity, "detailBackInsert")
            }
        }
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    override fun onCornerSizeChange(cornerSizePx: Float) {
        MaterialButton.b(target as MaterialButton, cornerSizePx)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }

    override fun run(canvas: Canvas) {
        // Only kind 12 draws the MaskableFrameLayout, and every other kind goes to NavigationView.
        when (kind) {
            12 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }
}
