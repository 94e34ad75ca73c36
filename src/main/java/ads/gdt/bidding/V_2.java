package ads.gdt.bidding;

import com.qq.e.comm.pi.LADI;

/** A loaded GDT ad as the win notification (DispatchRunnable kind 16) sees it: d the SDK ad, c() its price. */
public final class V_2 {
    public LADI d;
    public double price;

    public double c() {
        return price;
    }
}
