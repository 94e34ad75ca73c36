/*
 * Adapts a Retrofit Call into an RxJava type chosen by the boolean flags given at construction.
 * adapt wraps the call in a ResultObservable, optionally wraps that again, then converts it to a
 * Flowable, Single, Maybe or Completable, or returns it as an Observable.
 */
package app.domain;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ResponseCallAdapter implements CallAdapter {

    public final Type responseType;

    public final boolean isResult;
    public final boolean isBody;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isCompletable;

    public ResponseCallAdapter(Type type, boolean isResult, boolean isBody, boolean isFlowable, boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.responseType = type;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }

    @Override
    public final Object adapt(Call call) {
        Observable requestClient = new ResultObservable(2, call);
        if (this.isResult) {
            // isResult is checked before isBody, so when both are set only the mode-1 wrapper is
            // applied.
            requestClient = new ResultObservable(1, requestClient);
        } else if (this.isBody) {
            requestClient = new ResultObservable(0, requestClient);
        }
        // The output flags are tested in a fixed order and the first true one wins; LATEST
        // backpressure keeps only the newest item when the subscriber lags.
        if (this.isFlowable) {
            return requestClient.toFlowable(BackpressureStrategy.LATEST);
        }
        if (this.isSingle) {
            return requestClient.singleOrError();
        }
        if (this.isMaybe) {
            return requestClient.singleElement();
        }
        if (this.isCompletable) {
            return requestClient.ignoreElements();
        }
        // With no output flag set, the Observable passes through the RxJava assembly hook and is
        // returned.
        return RxJavaPlugins.onAssembly(requestClient);
    }
}
