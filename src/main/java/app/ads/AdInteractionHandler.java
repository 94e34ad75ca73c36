/*
 * Maps a Baidu express ad's exposure, render failure and render success onto BaiduAdapter's show,
 * view-event and position notifications.
 */
package app.ads;

import android.view.View;

import java.util.function.Function;

import adapter.BaiduAdapter;
import adapter.MediationAdapter;

/** A Baidu express ad's events, forwarded to the bridge callback through BaiduAdapter. */
public final class AdInteractionHandler extends BaiduAdapter {

    public AdInteractionHandler(MediationAdapter loader, Function callback) {
        super(loader, callback);
    }

    public void notifyExposed() {
        notifyShow();
    }

    /**
     * The order changes when passed on: view, then message, then code.
     */
    public void notifyRenderFail(View view, String message, int code) {
        notifyViewEvent(view, message, code);
    }

    /**
     * The rendered width and height go on as the position values.
     */
    public void notifyRenderSuccess(float width, float height) {
        notifyPosition(width, height);
    }
}
