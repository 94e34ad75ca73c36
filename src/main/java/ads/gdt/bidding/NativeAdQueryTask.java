/*
 * Answers a question about the ad of a NativeUnifiedAdAdapter from the background pool, so the
 * adapter can wait on it with a timeout. Code 0 yields the request id string or null. Any other
 * code yields readiness: 2 when the ad exists and is valid, otherwise 4.
 */
package ads.gdt.bidding;

import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class NativeAdQueryTask implements Callable<Object> {

    public final int queryType;

    public final NativeUnifiedAdAdapter adapter;

    public NativeAdQueryTask(NativeUnifiedAdAdapter adapter, int type) {

        this.queryType = type;
        this.adapter = adapter;
    }

    @Override
    public final Object call() {

        switch (this.queryType) {

            default:

                LADI nativeAdData = this.adapter.nativeAd;

                return (nativeAdData != null && nativeAdData.isValid()) ?
                        2 : 4;

            case 0:

                try {

                    LADI adTemp = this.adapter.nativeAd;

                    if (adTemp != null) {

                        Object rid = adTemp.getExtraInfo().get("request_id");

                        if (rid != null) {

                            return rid.toString();
                        }
                    }

                } catch (Throwable ignored) {
                }

                // Reached when the ad or its request_id entry is missing, or when the lookup
                // throws.
                return null;
        }
    }
}
