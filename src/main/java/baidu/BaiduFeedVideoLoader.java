package baidu;

import app.ads.VideoAdEvents;

/** A Baidu feed video ad handed to the host; listener gets render start 1022, pause 1023, resume 1025, complete 1026, error 1021 (code 8014, message 8015). */
public class BaiduFeedVideoLoader extends VideoAdEvents {
    public void notifyRenderStart() {
        notifyVideoStart();
    }

    public void notifyPlayPause() {
        notifyVideoPause();
    }

    public void notifyPlayResume() {
        notifyVideoResume();
    }

    public void notifyPlayComplete() {
        notifyVideoComplete();
    }

    public void notifyPlayError(int code, String message) {
        notifyVideoError(code, message);
    }
}
