/*
 * Writes a log line for the create, resume, pause and destroy events of any lifecycle it observes;
 * it keeps no state and does nothing else.
 */
package com.fentetix.common.ad.mergead

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.util.AhfwLogger

class MedFeedShow : LifecycleObserver {
    /**
     * ON_ANY sends every event here, so start and stop also arrive but match no branch and are
     * ignored.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            AhfwLogger.debug("", "on_start")
        } else if (event == Lifecycle.Event.ON_RESUME) {
            AhfwLogger.info("", "onStateChanged: resume: ")
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            AhfwLogger.info("", "onStateChanged: pause")
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            AhfwLogger.info("", "feed onDestroy")
        }
    }
}
