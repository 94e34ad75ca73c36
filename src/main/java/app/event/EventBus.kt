package app.event

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** App-wide events: screens subscribe to [loginSubject] to follow log-in and log-out. */
object EventBus {
    @JvmField
    val loginSubject: Subject<LoginEvent> = PublishSubject.create<LoginEvent>().toSerialized()
}
