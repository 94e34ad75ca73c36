/*
 * Ties an RxJava Disposable to a Retrofit Call: dispose sets the flag and cancels the call, and
 * isDisposed reports the flag.
 */
package app.domain;

import io.reactivex.disposables.Disposable;

import retrofit2.Call;

public final class CloneDisposable implements Disposable {

    public final Call upstream;
    /**
     * Volatile, so a dispose on another thread is seen by the thread running the call.
     */
    public volatile boolean disposed;

    public CloneDisposable(Call upstream) {
        this.upstream = upstream;
    }

    @Override
    public void dispose() {
        this.disposed = true;
        this.upstream.cancel();
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
