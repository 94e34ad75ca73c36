package tasks;

import java.util.Map;
import java.util.concurrent.Callable;

import gdt.BiddingHelper;

/** Builds the bidding-info answer on the adapter's worker, after the SDK start queued before it. */
public final class MapTask implements Callable<Object> {
    public final BiddingHelper helper;
    public final Map input;

    public MapTask(BiddingHelper helper, Map input) {
        this.helper = helper;
        this.input = input;
    }

    @Override
    public Object call() {
        return BiddingHelper.buildResult(input);
    }
}
