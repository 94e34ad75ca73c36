/*
 * Reads the "request_id" extra of an express ad's view as text through a Callable, so the lookup
 * can be submitted to an executor.
 */
package tasks;

import java.util.concurrent.Callable;

import ads.gdt.bidding.NativeExpressAdAdapter;

/** Kind 1: the request id of an express ad's view (null if none). */
public final class AdCallable implements Callable<Object> {
    public final int kind;
    public final Object target;

    public AdCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        NativeExpressAdAdapter adapter = (NativeExpressAdAdapter) target;
        // Anything thrown while reading the extra info or turning the id into text yields null,
        // the same answer as a missing view or id.
        try {
            Object requestId = adapter.adView != null ? adapter.adView.getExtraInfo().get("request_id") : null;
            return requestId != null ? requestId.toString() : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
