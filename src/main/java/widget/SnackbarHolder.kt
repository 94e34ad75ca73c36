package widget

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Keeps the permission explanation banner and the dimming mask shown behind it, so both can be
 * taken down together once the permission result arrives.
 */
class SnackbarHolder {
    var snackbar: Snackbar? = null
    var maskView: View? = null

    /** Forgets any banner and mask held from before. */
    fun reset() {
        snackbar = null
        maskView = null
    }

    /**
     * Dismisses the banner, removes the mask, then runs [onDismissed] once the banner is gone
     * (at once when no banner is shown).
     */
    fun dismiss(onDismissed: () -> Unit) {
        val bar = snackbar
        removeMask()
        snackbar = null
        if (bar == null || !bar.isShownOrQueued) {
            onDismissed()
            return
        }
        bar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                onDismissed()
            }
        })
        bar.dismiss()
    }

    private fun removeMask() {
        val mask = maskView ?: return
        (mask.parent as? ViewGroup)?.removeView(mask)
        maskView = null
    }
}
