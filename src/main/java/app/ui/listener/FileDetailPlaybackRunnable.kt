/*
 * Updates the file-detail UI for playback events and is posted through runOnUiThread by
 * FileDetailCompletionListener. Action 1 shows a toast saying audio playback failed. Every other
 * action puts back the play icon and shows the play/pause button.
 */
package app.ui.listener

import android.view.View
import android.widget.Toast
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.FileDetailActivity

class FileDetailPlaybackRunnable(private val activity: FileDetailActivity, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                activity.playPauseButton.setImageResource(R.drawable.ic_play)
                activity.playPauseButton.visibility = View.VISIBLE
            }
            1 -> Toast.makeText(activity, "音频播放失败", Toast.LENGTH_SHORT).show()
            else -> {
                activity.playPauseButton.setImageResource(R.drawable.ic_play)
                activity.playPauseButton.visibility = View.VISIBLE
            }
        }
    }
}
