package app.baidu;

import baidu.BaiduFeedVideoLoader;

/** A Baidu native video ad handed to the host (a BaiduFeedVideoLoader, under the names its listener calls); listener gets render start 1022, pause 1023, resume 1025, complete 1026, error 1021 (code 8014, message 8015). */
public final class Picture extends BaiduFeedVideoLoader {
    public void handleRenderingStart() {
        notifyRenderStart();
    }

    public void handlePause() {
        notifyPlayPause();
    }

    public void handleResume() {
        notifyPlayResume();
    }

    public void handleCompletion() {
        notifyPlayComplete();
    }

    public void handleError(int code, String message) {
        notifyPlayError(code, message);
    }
}
