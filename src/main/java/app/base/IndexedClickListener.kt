package app.base

import android.app.Dialog
import android.view.View

/**
 * Click listener whose action is chosen by [index]; kind 1 (the only one created, the cancel
 * button of the open-settings dialog) dismisses the dialog held in [target].
 */
class IndexedClickListener(
    private val index: Int,
    private val target: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            else -> (target as Dialog).dismiss()
        }
    }
}
