package app.domain;

import io.reactivex.disposables.Disposable;

import app.task.TaskRequest;

public final class CloneDisposable implements Disposable {

    public final TaskRequest upstream;
    /**
     * Volatile because dispose can run on another thread while subscribeActual checks isDisposed.
     */
    public volatile boolean disposed;

    public CloneDisposable(TaskRequest upstream) {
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
