package gdt;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.concurrent.Callable;

import app.listeners.AdCallbackAdapter;

/**
 * A query run on the adapter's background worker once the SDK is started: kind 0 shows the
 * open-or-install dialog and gives its result, kind 1 gives the SDK version.
 */
public final class BiddingTask implements Callable<Object> {
    public final BiddingHelper helper;
    public final int kind;

    public BiddingTask(BiddingHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new AdCallbackAdapter(21, helper));
            default:
                return SDKStatus.getIntegrationSDKVersion();
        }
    }
}
