package listener

import android.view.View
import com.lanlavel.mfjys.ui.activity.DingTalkFileActivity

/**
 * The DingTalk files screen's controls, like its twins' listeners: code 0 closes the screen, 1 to 3
 * show the 图片, 视频 and 音频 tabs, any other code the 文档 tab.
 */
class ActivityClickListener(
    private val activity: DingTalkFileActivity,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (code) {
            0 -> activity.finish()
            1 -> activity.filterByType("图片")
            2 -> activity.filterByType("视频")
            3 -> activity.filterByType("音频")
            else -> activity.filterByType("文档")
        }
    }
}
