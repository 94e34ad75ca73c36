/*
 * Records which archive format a compress dialog has picked. Each format button gets its own
 * instance, and all four share one string holder. A click writes that button's format label into
 * the holder and asks the activity to highlight the buttons, so the holder always keeps the last
 * format clicked.
 */
package app.ui.listener

import android.view.View
import android.widget.Button
import com.lanlavel.mfjys.ui.activity.FileCompressDetailActivity
import kotlin.jvm.internal.Ref

/**
 * At the shown call sites, firstButton is the clicked button itself and the other three follow it.
 * Index picks which format label is written.
 */
class CompressTypeClickListener(private val typeHolder: Ref.ObjectRef<String>, private val activity: FileCompressDetailActivity, private val firstButton: Button, private val secondButton: Button, private val thirdButton: Button, private val fourthButton: Button, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                typeHolder.element = "ZIP"
                activity.highlightButton(firstButton, secondButton, thirdButton, fourthButton)
            }
            1 -> {
                typeHolder.element = "7Z"
                activity.highlightButton(firstButton, secondButton, thirdButton, fourthButton)
            }
            2 -> {
                typeHolder.element = "RAR"
                activity.highlightButton(firstButton, secondButton, thirdButton, fourthButton)
            }
            else -> {
                // Any index other than 0, 1 or 2 lands here, not only 3, and selects ZIPX.
                typeHolder.element = "ZIPX"
                activity.highlightButton(firstButton, secondButton, thirdButton, fourthButton)
            }
        }
    }
}
