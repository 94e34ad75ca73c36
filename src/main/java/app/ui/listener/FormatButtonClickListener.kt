/*
 * Records which archive format a tapped button stands for and refreshes the four buttons'
 * highlight. The choice is written into a shared Ref.ObjectRef holder, so the code that built the
 * listener can read the latest format later.
 */
package app.ui.listener

import android.widget.Button
import com.lanlavel.mfjys.ui.activity.AudioCompressDetailActivity

/**
 * 压缩格式按钮点击监听器
 * 用途：点击切换压缩格式（ZIP/7Z/RAR/ZIPX），切换后更新按钮高亮状态
 */
class FormatButtonClickListener(
    private val formatHolder: kotlin.jvm.internal.Ref.ObjectRef<String>,
    private val activity: AudioCompressDetailActivity,
    private val firstButton: Button,
    private val secondButton: Button,
    private val thirdButton: Button,
    private val fourthButton: Button,
    private val kind: Int // 0：ZIP，1：7Z，2：RAR，其他：ZIPX
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        // Every branch passes the same four buttons in the same constructor order to
        // highlightButton, whichever kind was tapped.
        if (kind == 0) {
            formatHolder.element = "ZIP"
            activity.highlightButton(firstButton, secondButton, thirdButton, fourthButton)
        } else if (kind == 1) {
            formatHolder.element = "7Z"
            activity.highlightButton(firstButton, secondButton, thirdButton, fourthButton)
        } else if (kind == 2) {
            formatHolder.element = "RAR"
            activity.highlightButton(firstButton, secondButton, thirdButton, fourthButton)
        } else {
            formatHolder.element = "ZIPX"
            activity.highlightButton(firstButton, secondButton, thirdButton, fourthButton)
        }
    }
}
