package ads.init;

import android.util.SparseArray;

import java.util.Map;
import java.util.function.Function;

import app.bridge.util.ValueSetConverter;
import bridge.FunctionWrapper;
import values.ValueSets;

/**
 * The values a mediation adapter receives, kept as the SparseArrays the bridge delivers. kind says
 * which request this is: 0 an ad slot (slot, base and network arrays), 1 Baidu init, 3 GDT init,
 * 5 Kuaishou init (init info from key 8424, aggregation info from 8457, local extras from 8475).
 */
public final class AdRequest {
    public final int kind;

    // kind 0: the slot, its base settings and its network settings
    public SparseArray slotArray;
    public SparseArray baseArray;
    public SparseArray networkArray;

    // kinds 1 and 5: init info, aggregation info, local extras
    public SparseArray initInfo;
    public SparseArray aggInfo;
    public SparseArray aggregateInfo;
    public SparseArray extraInfo;

    // kind 3: init info, aggregation info, local extras
    public SparseArray params;
    public SparseArray extras;
    public SparseArray localParams;

    public AdRequest(int kind) {
        this.kind = kind;
    }

    private static Object read(SparseArray array, int key, Class cls, Object fallback) {
        return array != null ? ValueSets.resolveValue(array.get(key), cls, fallback) : fallback;
    }

    private SparseArray init() {
        return kind == 3 ? params : initInfo;
    }

    // ---- kind 0: ad slot ----

    public boolean hasSlotArray() {
        return slotArray != null;
    }

    /** The network's own code id for this slot. */
    public String getAdnId() {
        return (String) read(slotArray, 8012, String.class, null);
    }

    public String getCodeId() {
        return getAdnId();
    }

    public int getWidth() {
        return (Integer) read(baseArray, 11, Integer.class, 0);
    }

    public int getHeight() {
        return (Integer) read(baseArray, 12, Integer.class, 0);
    }

    public boolean isMuted() {
        return (Boolean) read(networkArray, 8444, Boolean.class, false);
    }

    public Map getExtraObject() {
        return (Map) read(networkArray, 8449, Map.class, null);
    }

    public Map getExtraParams() {
        return getExtraObject();
    }

    public boolean isBidNotify() {
        return (Boolean) read(networkArray, 8450, Boolean.class, false);
    }

    public int getShakeViewWidth() {
        return (Integer) read(networkArray, 8455, Integer.class, 0);
    }

    public int getShakeViewHeight() {
        return (Integer) read(networkArray, 8456, Integer.class, 0);
    }

    public int getOriginType() {
        return (Integer) read(slotArray, 8085, Integer.class, 0);
    }

    private Object extra(String key) {
        Map extra = getExtraObject();
        return extra != null ? extra.get(key) : null;
    }

    public String getBaiduAppSid() {
        Object sid = extra("key_baidu_app_sid");
        return sid instanceof String ? (String) sid : "";
    }

    public String getAppSid() {
        return getBaiduAppSid();
    }

    public boolean getBaiduCacheVideoOnlyWifi() {
        return Boolean.TRUE.equals(extra("key_baidu_cache_video_only_wifi"));
    }

    public Object getBaiduRequestParameters() {
        return extra("key_baidu_request_parameters");
    }

    // ---- kinds 1, 3, 5: network init ----

    public boolean hasInitInfo() {
        return init() != null;
    }

    public boolean isValid() {
        return hasInitInfo();
    }

    public String getAppId() {
        return (String) read(init(), 3, String.class, null);
    }

    /** The callback the init result is reported to. */
    public Function getCallback() {
        SparseArray info = init();
        return info != null ? FunctionWrapper.wrap(ValueSets.resolveValue(info.get(8011), Object.class, null)) : null;
    }

    public Function getInitCallback() {
        return getCallback();
    }

    /** Reads the aggregation info and local extras from the init info where they are still missing. */
    public void resolve() {
        SparseArray info = init();
        if (info == null) {
            return;
        }
        SparseArray agg = ValueSetConverter.toSparseArray(ValueSets.resolveValue(info.get(8457), Object.class, null));
        SparseArray local = ValueSetConverter.toSparseArray(ValueSets.resolveValue(info.get(8475), Object.class, null));
        if (kind == 3) {
            if (extras == null) {
                extras = agg;
            }
            if (localParams == null) {
                localParams = local;
            }
        } else {
            if (kind == 5) {
                if (aggregateInfo == null) {
                    aggregateInfo = agg;
                }
            } else if (aggInfo == null) {
                aggInfo = agg;
            }
            if (extraInfo == null) {
                extraInfo = local;
            }
        }
    }

    public void refresh() {
        resolve();
    }

    public void prepare() {
        resolve();
    }
}
