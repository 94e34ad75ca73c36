package gdt;

import ads.init.AdRequest;

/** Runnable kind 6: hands the latest init request to the helper once it is free. */
public final class TTAdConfigHolder implements Runnable {
    public final int kind;
    public final BiddingHelper helper;
    public final AdRequest request;

    public TTAdConfigHolder(int kind, BiddingHelper helper, AdRequest request) {
        this.kind = kind;
        this.helper = helper;
        this.request = request;
    }

    @Override
    public void run() {
        helper.start(request);
    }
}
