package gdt;

/**
 * A GDT ad being loaded for a mediation slot (GdtBannerLoader, GdtInterstitialLoader,
 * app.gdt.Holder): the bid price and the price level its SDK ad reported.
 */
public abstract class GdtBiddingLoad {
    public double bidPrice;
    public String priceLevel;

    public void setBidPrice(double price) {
        this.bidPrice = price;
    }

    public void setPriceLevel(String level) {
        this.priceLevel = level;
    }
}
