// Stands in for Umeng analytics internals: the event hand-off of the event report, the same work
// dispatcher as app.event.PrefKeys.sendEvent, which it passes the event to.
package stats;

import android.content.Context;

import app.event.PrefKeys;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static void dispatch(Context context, int what, PrefKeys.Receiver receiver, Object obj) {
        PrefKeys.sendEvent(context, what, receiver, obj);
    }
}
