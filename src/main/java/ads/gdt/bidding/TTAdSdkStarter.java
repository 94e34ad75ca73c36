package ads.gdt.bidding;

import java.util.HashMap;

/** The express ad views currently handed out, each with the adapter that holds it. */
public final class TTAdSdkStarter {
    public static final HashMap adViewMap = new HashMap();

    private TTAdSdkStarter() {
    }
}
