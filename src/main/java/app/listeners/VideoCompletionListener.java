/*
 * When the player finishes, resets it, tells every OnPlayerListener in the holder's target list
 * that playback ended, then leaves the owner's surface set to a transparent format.
 */
package app.listeners;


import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.luck.picture.lib.interfaces.OnPlayerListener;
import com.luck.picture.lib.widget.MediaPlayerView;

import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AdCallbackAdapter adapterHolder;
    public final MediaPlayerView videoOwner;

    public VideoCompletionListener(AdCallbackAdapter holder, MediaPlayerView owner) {

        adapterHolder = holder;
        videoOwner = owner;

    }

    @Override
    public final void onCompletion(MediaPlayer player) {

        // reset returns the MediaPlayer to its idle state, so it needs a new source and prepare
        // before it can play again.
        player.reset();
        int i = 0;
        // target is cast to a CopyOnWriteArrayList of OnPlayerListener; its size is read again on
        // each pass.
        for (; i < ((CopyOnWriteArrayList) adapterHolder.target).size(); ++i) {
            OnPlayerListener item = ((OnPlayerListener) ((CopyOnWriteArrayList) adapterHolder.target).get(i));
            item.onPlayerEnd();

        }

        SurfaceView surfaceView = videoOwner.getSurfaceView();

        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        surfaceHolder.setFormat(PixelFormat.OPAQUE);
        videoOwner.getSurfaceView().getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

}
