/*
 * Disposes the activity's CompositeDisposable and drops its CacheHolder.cache entry when the
 * lifecycle reaches ON_DESTROY; every other event is ignored.
 */
package com.fentetix.common.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cache.CacheHolder
import com.fentetix.common.base.AhfwBaseActivity
import io.reactivex.disposables.CompositeDisposable

class RxLifecycleObserver(
    @JvmField val disposable: CompositeDisposable,
    @JvmField val activity: AhfwBaseActivity<*, *>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Disposal is one-shot: anything later added to a disposed CompositeDisposable is disposed
        // at once.
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposable.dispose()
            CacheHolder.cache.remove(activity)
        }
    }
}
