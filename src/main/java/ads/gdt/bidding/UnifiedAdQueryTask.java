/*
 * Answers queries on a UnifiedAdAdapter from the background pool, so the adapter can wait with a
 * timeout. Code 0 gives the request id string or null, and code 1 gives the adapter's MediaView
 * from ensureMediaView. Any other code gives readiness: 2 when adView exists and is valid,
 * otherwise 4.
 */
package ads.gdt.bidding;

import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class UnifiedAdQueryTask implements Callable<Object> {

    public final int queryType;
    public final UnifiedAdAdapter adapter;

    public UnifiedAdQueryTask(UnifiedAdAdapter adapter, int type) {

        this.queryType = type;
        this.adapter = adapter;

    }

    @Override
    public final Object call() {

        switch (this.queryType) {

            default:

                LADI adView = this.adapter.adView;

                return (adView != null && adView.isValid()) ?
                        2 : 4;

            case 1:

                return this.adapter.ensureMediaView();

            case 0:

                try {

                    LADI adTemp = this.adapter.adView;

                    if (adTemp != null) {

                        Object rid = adTemp.getExtraInfo().get("request_id");

                        if (rid != null) {

                            return rid.toString();
                        }
                    }

                } catch (Throwable ignored) {
                }

                // Also the result when the ad or its request_id entry is missing, or when the
                // lookup throws.
                return null;
        }


    }
}
