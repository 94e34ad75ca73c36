package discovery

import android.view.View
import com.lanlavel.mfjys.ui.main.fragment.DiscoveryFragment

/**
 * Storage-tab tile clicks. Kinds 1-6 open a category list (image, video, audio, file, install,
 * other); kinds 7, 8, 9 and 0 open the recent files of images, videos, audio and documents.
 */
class CategoryClickListener(
    private val fragment: DiscoveryFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> fragment.openCategory("image")
            2 -> fragment.openCategory("video")
            3 -> fragment.openCategory("audio")
            4 -> fragment.openCategory("file")
            5 -> fragment.openCategory("install")
            6 -> fragment.openCategory("other")
            7 -> fragment.openRecentFiles("图片")
            8 -> fragment.openRecentFiles("视频")
            9 -> fragment.openRecentFiles("音频")
            else -> fragment.openRecentFiles("文档")
        }
    }
}
