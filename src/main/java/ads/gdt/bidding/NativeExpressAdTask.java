/*
 * Runs one express-ad action picked by kind on the adapter's adView, so a caller can post it as a
 * Runnable: 0 renders, 1 destroys, and any other value sends a win notification.
 */
package ads.gdt.bidding;

/** Express ad work moved off the caller: 0 render, 1 destroy, 2 win notification. */
public final class NativeExpressAdTask implements Runnable {
    public final NativeExpressAdAdapter adapter;
    public final int kind;

    public NativeExpressAdTask(NativeExpressAdAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (adapter.adView != null) {
                    adapter.adView.render();
                }
                break;
            case 1:
                if (adapter.adView != null) {
                    adapter.adView.destroy();
                }
                break;
            default:
                // The adapter's price is narrowed with an int cast before it is sent.
                adapter.adView.sendWinNotification((int) adapter.getPrice());
        }
    }
}
