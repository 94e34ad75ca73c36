/*
 * Handles a MediaPlayer error by posting branch 1 of FileDetailPlaybackRunnable to the screen's UI
 * thread, and returns true so the player treats the error as handled.
 */
package app.ui.listener;

import android.media.MediaPlayer;

import com.lanlavel.mfjys.ui.activity.FileDetailActivity;

public final class FileDetailErrorListener implements MediaPlayer.OnErrorListener
{
    public final FileDetailActivity activity;

    public FileDetailErrorListener(FileDetailActivity fileDetailActivity)
    {
        this.activity = fileDetailActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int i2)
    {
        activity.runOnUiThread(new FileDetailPlaybackRunnable(activity, 1));
        return true;
    }
}
