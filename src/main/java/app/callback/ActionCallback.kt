package app.callback

import com.lanlavel.mfjys.ui.activity.FileSendActivity
import com.lanlavel.mfjys.ui.activity.ImageCompressDetailActivity
import com.lanlavel.mfjys.ui.activity.TopVideoActivity
import com.lanlavel.mfjys.ui.activity.VideoCompressDetailActivity

/**
 * Selection and permission callback shared by several screens; kind picks the body and target is
 * cast to that kind's screen: 6 file-send selection changed, 7 image-compress selection changed,
 * 9 top-video permissions granted, 10 video-compress selection changed.
 */
class ActionCallback(private val kind: Int, private val target: Any) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            6 -> (target as FileSendActivity).updateSendCount()
            7 -> (target as ImageCompressDetailActivity).updateSelectedCount()
            9 -> (target as TopVideoActivity).loadVideos()
            else -> (target as VideoCompressDetailActivity).updateSelectedCount()
        }
    }

    /** Called by adapters that hand over the whole current selection; the screen reads it back. */
    fun onItemCheck(selected: Set<*>) {
        invoke()
    }
}
