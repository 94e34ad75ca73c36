package app.listeners;

import app.preview.PreviewItem;
import app.video.VideoPlayerView;

import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.luck.picture.lib.adapter.holder.PreviewVideoHolder;

import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AdCallbackAdapter adapterHolder;
    public final VideoPlayerView videoOwner;

    public VideoCompletionListener(AdCallbackAdapter holder, VideoPlayerView owner) {

        adapterHolder = holder;
        videoOwner = owner;

    }

    @Override
    public final void onCompletion(MediaPlayer player) {

        // Reset returns the player to its idle state, so it must be set up again before it can
        // replay.
        player.reset();
        int i = 0;
        // target must be a CopyOnWriteArrayList of PreviewItem. Any other type fails the cast.
        for (; i < ((CopyOnWriteArrayList) adapterHolder.target).size(); ++i) {
            PreviewItem item = ((PreviewItem) ((CopyOnWriteArrayList) adapterHolder.target).get(i));
            PreviewVideoHolder videoHolder = item.holder;
            videoHolder.l();

        }

        SurfaceView surfaceView = videoOwner.surface;

        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        // The format is set twice on the same holder, OPAQUE then TRANSPARENT. This order leaves
        // it TRANSPARENT.
        surfaceHolder.setFormat(PixelFormat.OPAQUE);
        videoOwner.surface.getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

}
