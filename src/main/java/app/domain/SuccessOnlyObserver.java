/*
 * Sits between an upstream of Retrofit Responses and a downstream that wants bodies. The
 * terminated flag records that a failed response has already ended the stream. After that, a later
 * onComplete is swallowed and a later onError is routed to RxJavaPlugins.
 */
package app.domain;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Response;

/**
 * Passes the body of successful results through; a failed result is signalled downstream as a {@link ResponseException}.
 */
public final class SuccessOnlyObserver implements Observer<Response> {

    public final Observer downstream;
    public boolean terminated;

    public SuccessOnlyObserver(Observer observer) {
        this.downstream = observer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.downstream.onSubscribe(disposable);
    }

    @Override
    public void onNext(Response result) {
        // isSuccessful means a 2xx code. For example, a 404 response ends the stream with a
        // ResponseException.
        if (result.isSuccessful()) {
            this.downstream.onNext(result.body());
        } else {
            // Set before onError so that any terminal event that follows from upstream is not
            // delivered twice.
            terminated = true;
            ResponseException t = new ResponseException(result);
            try {
                this.downstream.onError(t);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(t, inner));
            }
        }
    }

    @Override
    public void onComplete() {
        if (!terminated) {
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (!terminated) {
            this.downstream.onError(throwable);
        } else {
            // An error arriving after a failed result has already been signalled downstream.
            Throwable broken = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            broken.initCause(throwable);
            RxJavaPlugins.onError(broken);
        }
    }
}
