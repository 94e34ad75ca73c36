/*
 * Shows a full-screen permission dialog that dims the host activity, runs a system permission
 * request, reports the outcome through one of three callbacks and then dismisses itself. The
 * request starts when onResume finds pendingRequest set, or when requestPermissions is called.
 * onStart lays a dark scrim over the activity's decor view and stretches the dialog window edge to
 * edge. applyDimStatusBar tints the activity's status bar after saving its flags, color and icon
 * style. onStop removes the scrim and writes those saved values back.
 */
package com.fentetix.permission

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import com.fentetix.permission.databinding.DialogPermissionBinding

/**
 * 权限请求 Fragment - 使用 DialogFragment 实现完整弹窗
 */
class PermissionRequestFragment : DialogFragment() {

    /**
     * description is copied into tvDescription only when the view is created, so it must be set
     * before the dialog is shown; in this class title is read only through deniedMessage.
     */
    var title: String = ""
    var description: String = ""
    var permissions: List<String> = emptyList()

    // 回调接口
    var onAllGrantedCallback: (() -> Unit)? = null
    var onDeniedCallback: (() -> Unit)? = null
    var onRationaleCallback: (() -> Unit)? = null
    // The names the settings-dialog result handler (TaggedCallback kind 0) reads.
    val onGranted get() = onAllGrantedCallback
    val onDenied get() = onDeniedCallback
    val deniedMessage get() = title
    var showSettingDialog: (() -> Boolean)? = null

    // 权限请求启动器
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grantedMap ->
        val deniedPerms = grantedMap.filterValues { !it }.keys.toList()

        // An empty result map, such as a cancelled request, does not count as all granted.
        if (grantedMap.isNotEmpty() && deniedPerms.isEmpty()) {
            onAllGrantedCallback?.invoke()
        } else {
            // Reached when something was denied or the map was empty. The rationale callback runs
            // if any denied permission still allows an explanation; otherwise onDenied runs, which
            // includes an empty map, where deniedPerms is empty and any() returns false.
            val shouldShowRationale = deniedPerms.any {
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)
            }

            if (shouldShowRationale) {
                onRationaleCallback?.invoke()
            } else {
                onDeniedCallback?.invoke()
            }
        }

        // Every outcome closes the dialog, and dismissAllowingStateLoss does not throw if the
        // fragment's state was already saved when the result arrives.
        dismissAllowingStateLoss()
    }

    // ViewBinding
    private var _binding: DialogPermissionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    // 保存 Dialog show 前的 Activity 状态，用于 dismiss 后恢复
    private var savedWindowFlags: Int? = null
    private var savedStatusBarColor: Int? = null
    private var savedLightStatusBars: Boolean? = null
    // 覆盖在 Activity 上的黑色遮罩层
    private var scrimView: View? = null

    /** 标记：是否有待请求的权限（在弹窗 show 前已准备就绪） */
    var pendingRequest = false

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置 Dialog 样式
        setStyle(STYLE_NO_TITLE, 2131820545)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        _binding = DialogPermissionBinding.inflate(inflater, container, false)
        // The safe call sets the text only if the inflated binding has tvDescription; later
        // changes to description do not reach the view.
        binding.tvDescription?.text = description
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
            // Dims the status bar now and again when the posted runnable runs on the decor view's
            // queue, so a change the activity makes in between is overwritten.
            applyDimStatusBar()
            activity?.window?.decorView?.post(Runnable {
                applyDimStatusBar()
            })

            // 如果有待请求的权限（弹窗 show 前已准备就绪），立即请求
            if (pendingRequest) {
                // Cleared before launching because the system permission UI pauses this fragment,
                // and returning from it calls onResume again, which must not start a second
                // request.
                pendingRequest = false
                requestPermissions()
            }
    }

    /**
     * 应用半透明黑色状态栏，首次调用时保存 Activity 的原始状态以便恢复。
     */
    private fun applyDimStatusBar() {
            val activity = activity ?: return
            val window = activity.window ?: return
            
            // 保存原始状态（仅第一次）
            if (savedWindowFlags == null) {
                // Each original is captured only while its slot is null, so the repeated calls
                // from onStart and onResume never save values that are already dimmed; onStop
                // nulls the slots again.
                savedWindowFlags = window.attributes.flags
            }
            if (savedStatusBarColor == null) {
                savedStatusBarColor = window.statusBarColor
            }
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            if (savedLightStatusBars == null) {
                savedLightStatusBars = insetsController.isAppearanceLightStatusBars
            }

                // 允许 Window 管理状态栏背景的绘制（控制 statusBarColor）
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // statusBarColor takes effect only when the window draws system bar backgrounds
                // and the translucent-status flag is off; an alpha of 153 out of 255 gives 60
                // percent black.
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // 半透明黑色状态栏
                window.statusBarColor = Color.argb(153, 0, 0, 0)
            
            // 更新状态栏图标颜色
            // 浅色状态栏图标在黑色遮罩上更合适
            insetsController.isAppearanceLightStatusBars = false
        }

    /**
     * 执行权限请求；权限列表为空时直接回调并关闭弹窗
     */
    fun requestPermissions() {
        if (permissions.isEmpty()) {
            onAllGrantedCallback?.invoke()
            dismissAllowingStateLoss()
            return
        }
        permissionLauncher.launch(permissions.toTypedArray())
    }

    override fun onStart() {
        super.onStart()
        // 在 Activity 的 DecorView 上添加一层半透明黑色遮罩
            if (scrimView == null) {
                // The scrim is added once per start; onStop removes it and clears scrimView, so
                // the next onStart adds a new one. Nothing is added when there is no activity or
                // the decor is not a ViewGroup.
                val activity = activity
                val decor = activity?.window?.decorView as? ViewGroup
                if (activity != null && decor != null) {
                    scrimView = View(activity).apply {
                        // (0.6f * 255).toInt() = 153 goes into the top byte and RGB is zero, which
                        // gives 0x99000000, the same color as the status bar tint.
                        setBackgroundColor(((0.6f * 255).toInt() shl 24) or ((0 * 255).toInt() shl 16) or ((0 * 255).toInt() shl 8) or (0 * 255).toInt())
                        // Clickable and focusable, so touches on the dimmed area are taken by the
                        // scrim and do not reach the activity's views.
                        isClickable = true
                        isFocusable = true
                        // 覆盖全屏
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    decor.addView(scrimView)
                }
            }

        // 应用状态栏黑色蒙板
        applyDimStatusBar()
        activity?.window?.decorView?.post(Runnable {
                applyDimStatusBar()
        })

        // The dialog window is made edge to edge: no system-window fitting, no decor padding,
        // layout allowed under the status bar, and full-screen size.
        dialog?.window?.let { window ->
                // 关键：全面屏适配，关闭 fitsSystemWindows
                WindowCompat.setDecorFitsSystemWindows(window, false)
                window.decorView.setPadding(0, 0, 0, 0)
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                // 允许 Window 管理状态栏背景的绘制
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            
                // 布局延伸到状态栏下方
                window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                
                // 让 Dialog 铺满全屏
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
        }
    }

    override fun onStop() {
        super.onStop()
        // 移除绘制的遮罩层
        scrimView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            scrimView = null
        }
        // 恢复状态栏颜色
        savedStatusBarColor?.let { color ->
            activity?.window?.statusBarColor = color
        }
        savedStatusBarColor = null

        // 恢复 Window flags
        savedWindowFlags?.let { flags ->
            val window = activity?.window ?: return@let
            // Writing the whole saved flag word back also undoes the bar-background flag that
            // applyDimStatusBar added and the translucent flag it cleared.
            val lp = window.attributes
            lp.flags = flags
            window.attributes = lp
        }
        // Nulled even when the activity is gone, so the next applyDimStatusBar captures fresh
        // originals.
        savedWindowFlags = null

        // 恢复状态栏图标颜色
        savedLightStatusBars?.let { lightStatusBars ->
            val window = activity?.window ?: return@let
            WindowInsetsControllerCompat(window, window.decorView).apply {
                this.isAppearanceLightStatusBars = lightStatusBars
            }
        }
        savedLightStatusBars = null
    }
}
