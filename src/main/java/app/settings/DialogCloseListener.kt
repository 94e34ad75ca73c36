/*
 * Closes the clicked dialog. Options 0 and 1 call cancel, which fires any cancel listener before
 * dismissing, and every other option calls dismiss alone.
 */
package app.settings

import android.content.DialogInterface
import com.fentetix.common.ui.setting.AhfwSettingActivity
import com.lanlavel.mfjys.ui.activity.CompressDetailActivity
import com.lanlavel.mfjys.ui.activity.ImageCompressDetailActivity

class DialogCloseListener(
    val option: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (option) {
            0 -> {
                dialog.cancel()
            }
            1 -> {
                dialog.cancel()
            }
            2 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
