/*
 * Wraps a downstream Observer so that upstream Retrofit responses arrive as Result values instead
 * of raw Responses or errors. Subscription and completion pass straight through; onNext wraps each
 * Response, and onError turns the failure into one Result.error followed by completion.
 */
package app.domain;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public final class SafeObserver implements Observer {
    public final Observer downstream;

    public SafeObserver(Observer observer) {
        this.downstream = observer;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        // An error from upstream is turned into a value: one Result.error is emitted, followed by
        // onComplete.
        Observer observer = this.downstream;
        try {
            if (th == null) {
                throw new NullPointerException("error == null");
            }
            observer.onNext(Result.error(th));
        } catch (Throwable error) {
            try {
                observer.onError(error);
            } catch (Throwable inner) {
                // Fatal errors are rethrown; otherwise both failures are combined and sent to the
                // global RxJava error handler, since the downstream has already failed.
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(error, inner));
            }
            return;
        }
        observer.onComplete();
    }

    @Override
    public final void onNext(Object obj) {
        // A value that is not a Response fails this cast with a ClassCastException.
        Response taskResult = (Response) obj;
        // Every non-null result is wrapped in a Result. A null result throws.
        if (taskResult != null) {
            Result resolver = Result.response(taskResult);
            this.downstream.onNext(resolver);
            return;
        }
        // The exception propagates to whoever called onNext, and the downstream receives nothing.
        throw new NullPointerException("response == null");
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.downstream.onSubscribe(disposable);
    }
}
