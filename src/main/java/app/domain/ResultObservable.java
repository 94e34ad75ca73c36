/*
 * Adapts either an Observable or a Retrofit Call into an Observable, chosen by sourceKind at
 * subscribe time. Kind 0 routes upstream events through SuccessOnlyObserver, and kind 1 routes
 * them through SafeObserver. Any other kind executes a clone of the Call synchronously on the
 * subscribing thread, emits its Response and completes. A CloneDisposable given to the observer
 * lets it cancel that clone.
 */
package app.domain;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Kind 0 and 1 wrap an upstream observable; any other kind executes a clone of the request.
 */
public final class ResultObservable extends Observable {

    /**
     * Must agree with the type of source: 0 and 1 need an Observable and any other value needs a
     * Call, or the cast fails on subscribe.
     */
    public final int sourceKind;
    public final Object source;

    public ResultObservable(int i, Object source) {
        this.sourceKind = i;
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer observer) {
        switch (this.sourceKind) {
            case 0: {
                Observable source = ((Observable) this.source);
                SuccessOnlyObserver successOnlyObserver = new SuccessOnlyObserver(observer);
                source.subscribe(successOnlyObserver);
                break;
            }
            case 1: {
                Observable source = ((Observable) this.source);
                SafeObserver safeObserver = new SafeObserver(observer);
                source.subscribe(safeObserver);
                break;
            }
            default: {
                boolean terminated = false;
                // A Retrofit Call can run only once, so each subscription executes its own clone
                // and the same observable can be subscribed repeatedly.
                Call clone = ((Call) this.source).clone();
                CloneDisposable disposable = new CloneDisposable(clone);
                // The observer gets the disposable before the request starts, so it can cancel
                // before or during execute.
                observer.onSubscribe(disposable);
                if (disposable.isDisposed()) {
                    return;
                }
                try {
                    Response response = clone.execute();
                    if (!disposable.isDisposed()) {
                        observer.onNext(response);
                    }
                    if (!disposable.isDisposed()) {
                        // Set before onComplete, so an exception thrown by onComplete goes to
                        // RxJavaPlugins rather than to a second terminal onError.
                        terminated = true;
                        observer.onComplete();
                    }
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    if (terminated) {
                        RxJavaPlugins.onError(t);
                    } else if (!disposable.isDisposed()) {
                        try {
                            observer.onError(t);
                        } catch (Throwable inner) {
                            Exceptions.throwIfFatal(inner);
                            RxJavaPlugins.onError(new CompositeException(t, inner));
                        }
                    }
                }
                break;
            }
        }
    }
}
