package util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import app.ads.support.AdUtils;
import bidding.AdBidInfo;

/** Small helpers of the GDT adapter: number parsing, bind info, per-slot splash settings. */
public final class ToastUtil {
    /** Per splash slot: whether the shake button is on. */
    public static final Map<String, Boolean> splashShake = new ConcurrentHashMap<>();

    private ToastUtil() {
    }

    /** The int value of a number or numeric text; -1 for anything else. */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    /** The bind info the host's view binder function answers (null without one). */
    public static AdBidInfo toBidInfo(Function binder) {
        return AdUtils.parseBidInfo(binder);
    }

    public static void update(String slotId, boolean shakeEnabled) {
        if (slotId != null) {
            splashShake.put(slotId, shakeEnabled);
        }
    }
}
