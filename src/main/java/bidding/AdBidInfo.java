package bidding;

import java.util.Map;

/**
 * What the host hands an ad to bind it: the view ids inside the host's layout (media container,
 * call-to-action) and the bid details read from it.
 */
public final class AdBidInfo {
    public int mediaContainerId;
    public int ctaViewId;
    public Map<String, Object> form;
    public int cacheDuration;
    public int platformPriority;
}
