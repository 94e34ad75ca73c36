package app.domain;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import http.TaskResult;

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
        // An error from upstream is turned into a value: one new DomainResolver(0) is emitted,
        // followed by onComplete.
        Observer observer = this.downstream;
        try {
            // A null error becomes an NPE and is delivered through the downstream onError path.
            if (th == null) {
                throw new NullPointerException("error == null");
            }
            observer.onNext(new DomainResolver(0));
        } catch (Throwable error) {
            try {
                observer.onError(error);
            } catch (Throwable inner) {
                // If the downstream onError itself throws, fatal errors are rethrown. Otherwise
                // both throwables go to the global RxJava error hook.
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(error, inner));
            }
            return;
        }
        observer.onComplete();
    }

    @Override
    public final void onNext(Object obj) {
        TaskResult taskResult = (TaskResult) obj;
        // Every non-null result is replaced by a fresh DomainResolver(0); the result's own content
        // is not forwarded. A null result throws.
        if (taskResult != null) {
            DomainResolver resolver = new DomainResolver(0);
            this.downstream.onNext(resolver);
            return;
        }
        throw new NullPointerException("response == null");
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.downstream.onSubscribe(disposable);
    }
}
