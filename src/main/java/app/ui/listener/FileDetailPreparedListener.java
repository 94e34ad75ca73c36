package app.ui.listener;

import android.media.MediaPlayer;

import com.lanlavel.mfjys.ui.activity.FileDetailActivity;

public final class FileDetailPreparedListener implements MediaPlayer.OnPreparedListener
{
    public final FileDetailActivity activity;

    public FileDetailPreparedListener(FileDetailActivity fileDetailActivity)
    {
        activity = fileDetailActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer)
    {
        // Work is posted to the UI thread before touching the activity; 2 selects the
        // FileDetailPlaybackRunnable branch.
        activity.runOnUiThread(new FileDetailPlaybackRunnable(activity, 2));
    }
}
