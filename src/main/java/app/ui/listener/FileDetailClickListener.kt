/*
 * Handles clicks on the file-detail screen by action. The actions are replaying the play/pause
 * button's click, closing, delete and rename behind a storage-permission check, and toggling video
 * or audio playback. When permission is missing, delete or rename is stored on the activity as
 * pendingAction before permission is requested. It is stored as a FileDetailAction with the same
 * action number.
 */
package app.ui.listener

import android.view.View
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.FileDetailActivity

class FileDetailClickListener(private val activity: FileDetailActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // This delegates to whatever listener the play/pause button has, so it acts exactly
            // like pressing that button.
            0 -> activity.playPauseButton.performClick()
            1 -> activity.finish()
            2 -> {
                if (activity.hasStoragePermission()) activity.showDeleteDialog()
                else {
                    activity.pendingAction = FileDetailAction(activity,2)
                    activity.requestStoragePermission()
                }
            }
            3 -> {
                if (activity.hasStoragePermission()) activity.showRenameDialog()
                else {
                    activity.pendingAction = FileDetailAction(activity, 3)
                    activity.requestStoragePermission()
                }
            }
            4 -> {
                // For video, pausing shows the play icon. Starting hides the button entirely
                // instead of swapping its icon.
                if (activity.filePreviewVideo.isPlaying) {
                    activity.filePreviewVideo.pause()
                    activity.playPauseButton.setImageResource(R.drawable.ic_play)
                    activity.playPauseButton.visibility = View.VISIBLE
                } else {
                    activity.filePreviewVideo.start()
                    activity.playPauseButton.visibility = View.GONE
                }
            }
            else -> {
                val player = activity.mediaPlayer
                // A null player counts as not playing, so the else branch runs and its
                // null-checked start call does nothing.
                if (player != null && player.isPlaying) {
                    activity.mediaPlayer?.pause()
                    activity.playPauseButton.setImageResource(R.drawable.ic_play)
                    activity.playPauseButton.visibility = View.VISIBLE
                } else {
                    activity.mediaPlayer?.start()
                    activity.playPauseButton.visibility = View.GONE
                }
            }
        }
    }
}
