/*
 * On playback completion, puts the play icon back on the play/pause button and makes the button
 * visible. Action 0 does this directly. Any other action posts a FileDetailPlaybackRunnable with
 * action 0 to the UI thread, which does the same.
 */
package app.ui.listener

import android.media.MediaPlayer
import android.view.View
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.FileDetailActivity

class FileDetailCompletionListener(private val activity: FileDetailActivity, private val action: Int) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        when (action) {
            0 -> {
                activity.playPauseButton.setImageResource(R.drawable.ic_play)
                activity.playPauseButton.visibility = View.VISIBLE
            }
            else -> activity.runOnUiThread(FileDetailPlaybackRunnable(activity, 0))
        }
    }
}
