/*
 * Abstract base for ad-network adapters that sit behind a key-value bridge: every request arrives
 * as a SparseArray keyed by integers, either through call() or applyFunction(). Request type 8241
 * unpacks the nested slot configuration into an AdRequest, logs it, stores it in slotValues and
 * wraps the host's callback into the callback field. It then either answers a bidding-token
 * request through that callback or hands off to the subclass's initSdk. The public helper methods
 * all talk back to the host the same way: they build a SparseArray with an operation code under
 * -99999987 and an expected result class under -99999985 and pass it to callback, so they do
 * nothing, or return a default, until callback has been set by 8241 or by the two-argument
 * constructor.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import app.bridge.util.BridgeBase;
import app.bridge.util.ValueSetConverter;
import bridge.FunctionWrapper;
import ads.init.AdRequest;
import g1.SparseArrayValueSet;
import net.ralmero.Logger2;
import values.ValueSets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class MediationAdapter extends BridgeBase implements Bridge {

    /**
     * Host-side function that every outgoing helper call goes through; set by the two-argument
     * constructor or by a type 8241 request, and null until then, which turns each helper into a
     * no-op or a default value.
     */
    public Function callback;

    /**
     * Parsed request from the last type 8241 call, or the one given to the two-argument
     * constructor; getAdnId reads from it.
     */
    public AdRequest slotValues;

    /**
     * Hook for subclasses: applyFunction calls it for every request type after its own handling,
     * including 8241; this default returns null.
     */
    public Object handleCall(int type, SparseArray values, Class returnType) {
        return null;
    }

    @Override
    public Object applyFunction(int type, SparseArray values, Class returnType) {
        // Only type 8241 gets special handling here; the switch has no other case and no break, so
        // control always reaches handleCall below.
        switch (type) {
            case 8241:
                // Context read from key 8009 of the request; it is only used by initSdk at the end
                // of this case.
                Context context = (Context) ValueSets.resolveValue(values.get(8009), Context.class, null);
                // Key 8424 holds the slot configuration, converted to a SparseArray so its nested
                // values can be read by integer key as well.
                SparseArray mediationSlot = ValueSetConverter.toSparseArray(ValueSets.resolveValue(values.get(8424), Object.class, null));
                // Built even when the slot is missing, so slotValues and callback are always
                // reassigned by a type 8241 request, just from an AdRequest with no slot arrays in
                // that case.
                AdRequest adRequest = new AdRequest(0);
                if (mediationSlot != null) {
                    adRequest.slotArray = mediationSlot;
                    // The base values can sit one level deeper, in a wrapper under key 8090, or
                    // directly in the slot under 8089; both branches then read the network values
                    // from key 8443 of the base. Example: slot {8090: {8089: base}} takes the
                    // first branch, slot {8089: base} the second.
                    SparseArray wrapperValue = ValueSetConverter.toSparseArray(ValueSets.resolveValue(mediationSlot.get(8090), Object.class, null));
                    if (wrapperValue != null) {
                        SparseArray baseValue1 = ValueSetConverter.toSparseArray(ValueSets.resolveValue(wrapperValue.get(8089), Object.class, null));
                        adRequest.baseArray = baseValue1;
                        if (baseValue1 != null) {
                            SparseArray baseValue3 = ValueSetConverter.toSparseArray(ValueSets.resolveValue(baseValue1.get(8443), Object.class, null));
                            adRequest.networkArray = baseValue3;
                        }
                    } else {
                        SparseArray baseValue1 = ValueSetConverter.toSparseArray(ValueSets.resolveValue(mediationSlot.get(8089), Object.class, null));
                        adRequest.baseArray = baseValue1;
                        if (baseValue1 != null) {
                            SparseArray baseValue3 = ValueSetConverter.toSparseArray(ValueSets.resolveValue(baseValue1.get(8443), Object.class, null));
                            adRequest.networkArray = baseValue3;
                        }
                    }
                    // Local copies used by the log lines below; everything from here to the end
                    // log line is diagnostics only and changes no state on adRequest or this
                    // adapter.
                    SparseArray baseValue = adRequest.baseArray;
                    SparseArray networkValue = adRequest.networkArray;
                    Logger2.log("---------  sdk MediationAdSlotValueSet start ----");
                    // The inline defaults differ from the resolve fallbacks in places, for example
                    // getAdCount logs 1 when there are no base values but passes 0 when they
                    // exist, and getOrientation logs 2 versus 0, so these log lines can show
                    // values other than those actually stored.
                    Logger2.log("getAdLoaderCallback：" + (adRequest.hasSlotArray() ? ValueSets.resolveValue(mediationSlot.get(8011), Object.class, null) : null));
                    Logger2.log("getADNId：" + adRequest.getAdnId());
                    Logger2.log("getRitId：" + (adRequest.hasSlotArray() ? ValueSets.resolveValue(mediationSlot.get(4), String.class, null) : null)
                            + "getUserId：" + (adRequest.baseArray != null ? ValueSets.resolveValue(baseValue.get(15), String.class, null) : "")
                            + "getAdCount：" + (baseValue != null ? ValueSets.resolveValue(baseValue.get(13), Integer.class, 0) : 1));

                    Logger2.log("getWidth：" + adRequest.getWidth());
                    Logger2.log("getHeight：" + adRequest.getHeight());
                    Logger2.log("getExpressWidth：" + (baseValue != null ? ValueSets.resolveValue(baseValue.get(10), Float.class, 0f) : 0f));
                    Logger2.log("getExpressHeight：" + (baseValue != null ? ValueSets.resolveValue(baseValue.get(9), Float.class, 0f) : 0f));
                    Logger2.log("isMuted：" + adRequest.isMuted());
                    Logger2.log("isSplashShakeButton：" + (networkValue != null ? ValueSets.resolveValue(networkValue.get(8445), Boolean.class, false) : false)
                            + "isSplashPreLoad：" + (networkValue != null ? ValueSets.resolveValue(networkValue.get(8446), Boolean.class, false) : false)
                            + "getVolume：" + (networkValue != null ? ValueSets.resolveValue(networkValue.get(8447), Float.class, 0f) : 1f));
                    Logger2.log("isUseSurfaceView：" + (adRequest.networkArray != null ? ValueSets.resolveValue(adRequest.networkArray.get(8448), Boolean.class, false) : false)
                            + "getExtraObject：" + adRequest.getExtraObject());
                    Logger2.log("isBidNotify：" + adRequest.isBidNotify());
                    Logger2.log("getScenarioId：" + (networkValue != null ? ValueSets.resolveValue(networkValue.get(8451), String.class, null) : "")
                            + "getRewardName：" + (adRequest.networkArray != null ? ValueSets.resolveValue(adRequest.networkArray.get(8452), String.class, null) : "")
                            + "getRewardAmount：" + (adRequest.networkArray != null ? ValueSets.resolveValue(adRequest.networkArray.get(8453), Integer.class, 0) : 0));
                    Logger2.log("isAllowShowCloseBtn：" + (networkValue != null ? ValueSets.resolveValue(networkValue.get(8454), Boolean.class, false) : false)
                            + "isExpress：" + (adRequest.hasSlotArray() && (Boolean) ValueSets.resolveValue(mediationSlot.get(8033), Boolean.class, false))
                            + "getOrientation：" + (baseValue != null ? ValueSets.resolveValue(baseValue.get(16), Integer.class, 0) : 2));
                    Logger2.log("getContentUrl：" + (adRequest.hasSlotArray() ? ValueSets.resolveValue(mediationSlot.get(8083), String.class, null) : "")
                            + "getDevices：" + (adRequest.hasSlotArray() ? ValueSets.resolveValue(mediationSlot.get(8084), String.class, null) : "")
                            + "getOriginType：" + adRequest.getOriginType());
                    Logger2.log("getAdSubType：" + (adRequest.hasSlotArray() ? ValueSets.resolveValue(mediationSlot.get(8094), Integer.class, 0) : 0));
                    Logger2.log("getAdmobNativeAdOptions：" + (adRequest.getExtraObject() != null ? adRequest.getExtraObject().get("key_admob_native_options") : null));
                    // concat throws a NullPointerException if getBaiduAppSid returns null, unlike
                    // the + concatenation used on the other lines, which prints "null".
                    Logger2.log("getBaiduAppSid：".concat(adRequest.getBaiduAppSid()));
                    Logger2.log("getBaiduDownloadAppConfirmPolicy：" + (adRequest.getExtraObject() != null && adRequest.getExtraObject().get("key_baidu_down_app_config_policy") instanceof Integer ? adRequest.getExtraObject().get("key_baidu_down_app_config_policy") : 0));
                    Logger2.log("getBaiduUseRewardCountdown：" + (adRequest.getExtraObject() != null && adRequest.getExtraObject().get("key_baidu_use_reward_countdown") instanceof Boolean ? adRequest.getExtraObject().get("key_baidu_use_reward_countdown") : false)
                            + "getBaiduShowDialogOnSkip：" + (adRequest.getExtraObject() != null && adRequest.getExtraObject().get("key_baidu_show_dialog_on_skip") instanceof Boolean ? adRequest.getExtraObject().get("key_baidu_show_dialog_on_skip") : false)
                            + "getBaiduCacheVideoOnlyWifi：" + adRequest.getBaiduCacheVideoOnlyWifi());
                    Logger2.log("getBaiduRequestParameters：" + adRequest.getBaiduRequestParameters());
                    Logger2.log("getBaiduNativeSmartOptStyleParams：" + (adRequest.getExtraObject() != null ? adRequest.getExtraObject().get("key_baidu_native_smart_opt_style_params") : null));
                    Logger2.log("getGdtMinVideoDuration：" + (adRequest.getExtraObject() != null && adRequest.getExtraObject().get("key_gdt_min_video_duration") instanceof Integer ? adRequest.getExtraObject().get("key_gdt_min_video_duration") : 0));
                    Logger2.log("getGdtMaxVideoDuration：" + (adRequest.getExtraObject() != null && adRequest.getExtraObject().get("key_gdt_max_video_duration") instanceof Integer ? adRequest.getExtraObject().get("key_gdt_max_video_duration") : 0));
                    Logger2.log("getGdtVideoOption：" + (adRequest.getExtraObject() != null ? adRequest.getExtraObject().get("key_gdt_video_option") : null));
                    Logger2.log("getGdtDownAPPConfirmPolicy：" + (adRequest.getExtraObject() != null ? adRequest.getExtraObject().get("key_gdt_down_app_config_policy") : null));
                    Logger2.log("getGdtNativeLogoParams：" + (adRequest.getExtraObject() != null ? adRequest.getExtraObject().get("key_gdt_native_logo_params") : null));
                    Logger2.log("getAdLoadTimeOut：" + (baseValue != null ? ValueSets.resolveValue(baseValue.get(17), Integer.class, 3000) : 3000));
                    Logger2.log("getShakeViewWidth：" + adRequest.getShakeViewWidth());
                    Logger2.log("getShakeViewHeight：" + adRequest.getShakeViewHeight());
                    Logger2.log("getAdloadSeq：" + (adRequest.hasSlotArray() ? ValueSets.resolveValue(mediationSlot.get(20), Integer.class, 0) : 0));
                    Logger2.log("getAdUnitId：null");
                    Logger2.log("isSupportDeepLink：" + (adRequest.hasSlotArray() ? ValueSets.resolveValue(mediationSlot.get(11), Boolean.class, false) : false)
                            + "getParams：" + (adRequest.hasSlotArray() ? ValueSets.resolveValue(mediationSlot.get(8044), Map.class, null) : new HashMap()));
                    Logger2.log("---------  初始化adn sdk MediationAdSlotValueSet end ----");
                }
                // Stored before the branch below so that helpers such as getAdnId and the callback
                // calls made from initSdk already see the new request.
                slotValues = adRequest;
                // The host callback is read from key 8011 of the slot values and wrapped as a
                // Function; it replaces whatever callback held before.
                callback = FunctionWrapper.wrap(adRequest.hasSlotArray() ? ValueSets.resolveValue(adRequest.slotArray.get(8011), Object.class, null) : null);
                Map hashMap = adRequest.getExtraObject();
                // a bidding token request is handed to the callback instead of initialising the SDK
                if (TextUtils.equals(hashMap != null && (hashMap.get("bidding_token")) instanceof String ? (String) hashMap.get("bidding_token") : "", "true")) {
                    // The reply carries code 8138 and null as the result class, with this adapter
                    // itself under key 8043; it is only sent when the callback was found, and
                    // initSdk is skipped either way.
                    SparseArray sparseArray = new SparseArray();
                    if (callback != null) {
                        sparseArray.put(-99999987, 8138);
                        sparseArray.put(-99999985, null);
                        sparseArray.put(8043, this);
                        callback.apply(sparseArray);
                    }
                } else {
                    initSdk(context, adRequest);
                }
        }
        // Reached for every request type, so subclasses see type 8241 in handleCall after the SDK
        // initialisation has been started.
        return handleCall(type, values, returnType);
    }

    /**
     * Implemented by each network subclass to start its SDK; called from applyFunction with the
     * Context from key 8009 and the freshly stored AdRequest, but never for a bidding-token
     * request.
     */
    public abstract void initSdk(Context context, AdRequest adRequest);

    public MediationAdapter() {
        // Mode 0 marks an adapter built empty and configured later through a type 8241 request;
        // get() then always returns null.
        this.mode = 0;
    }

    public MediationAdapter(AdRequest adRequest, Function function) {
        // Mode 1 marks an adapter built with its request and callback already known, so it can
        // serve values through get().
        this.mode = 1;
        this.callback = function;
        this.slotValues = adRequest;
    }

    /**
     * Assigned only by the two constructors: 0 for the no-argument one, 1 for the other.
     */
    public final int mode;

    @Override
    public final SparseArray get() {
        // In mode 1 the result comes from values(); since the default values() returns null, get()
        // returns null unless a subclass overrides values(), and an override must return a
        // SparseArrayValueSet or the cast throws a ClassCastException.
        switch (mode) {
            case 0:
                return null;
            default:
                ValueSet values = values();
                return values != null ? ((SparseArrayValueSet) values).sparseArray() : null;
        }
    }

    @Override
    public ValueSet values() {
        return null;
    }

    /**
     * 获取广告source名称
     */
    public String getAdSourceName() {
        // Stays "" only when there is no callback; with a callback the result is whatever it
        // returns, cast to String, which may be null.
        String sourceName = "";
        if (callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 8137);
            sparseArray.put(-99999985, String.class);
            sourceName = (String) callback.apply(sparseArray);
        }
        return sourceName;
    }

    /**
     * 获取广告联盟id
     */
    public String getAdnId() {
        // Null when no request has been stored yet, otherwise delegated to the stored AdRequest.
        String adnId = null;
        if (slotValues != null) {
            adnId = slotValues.getAdnId();
        }
        return adnId;
    }

    @Override
    public Object call(int type, ValueSet values, Class returnType) {
        // Bridge entry point: converts the ValueSet and goes through the same applyFunction path
        // as direct SparseArray callers.
        return applyFunction(type, ValueSetConverter.toSparseArray(values), returnType);
    }

    /**
     * 获取广告对象
     */
    public Function getNativeCallback() {
        // The object the callback returns for code 8127 is wrapped as a Function, so callers
        // receive null only when there is no callback or whatever FunctionWrapper.wrap yields for
        // the returned object.
        Function resourceAdValue = null;
        if (callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 8127);
            sparseArray.put(-99999985, Object.class);
            Object resourceAd = callback.apply(sparseArray);
            resourceAdValue = FunctionWrapper.wrap(resourceAd);
        }
        return resourceAdValue;
    }

    /**
     * 广告是否准备完成
     */
    public boolean isReady() {
        // Code 8110 with Boolean as the expected type; a missing callback or a null answer both
        // give false.
        boolean isReady = false;
        if (callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 8110);
            sparseArray.put(-99999985, Boolean.class);
            Boolean ready = (Boolean) callback.apply(sparseArray);
            if (ready != null) {
                isReady = ready;
            }
        }
        return isReady;
    }

    /**
     * 广告是否可用于展示
     */
    public boolean isAvailable() {
        // Same pattern as isReady with code 8141: false unless the callback answers a non-null
        // true.
        boolean isAvailable = false;
        if (callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 8141);
            sparseArray.put(-99999985, Boolean.class);
            Boolean available = (Boolean) callback.apply(sparseArray);
            if (available != null) {
                isAvailable = available;
            }
        }
        return isAvailable;
    }

    /**
     * 广告是否有效
     */
    public boolean isValid() {
        // Same pattern with code 8136: false unless the callback answers a non-null true.
        boolean isValid = false;
        if (callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 8136);
            sparseArray.put(-99999985, Boolean.class);
            Boolean valid = (Boolean) callback.apply(sparseArray);
            if (valid != null) {
                isValid = valid;
            }
        }
        return isValid;
    }

    /**
     * 前端传递监听
     */
    public void setListener(Function function) {
        // The listener is sent without its FunctionWrapper, so the host receives the object it
        // originally supplied instead of the local wrapper; keys 8014 and 8015 are filled with -1
        // and "", the same keys notifyError uses for code and message.
        if (callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 8112);
            sparseArray.put(-99999985, Void.class);
            Object wrapperFunction = function;
            if (function instanceof FunctionWrapper) {
                wrapperFunction = ((FunctionWrapper) function).target;
            }
            sparseArray.put(8303, wrapperFunction);
            sparseArray.put(8014, -1);
            sparseArray.put(8015, "");
            callback.apply(sparseArray);
        }
    }

    /**
     * 通知前端广告error
     */
    public void notifyError(int code, String msg) {
        // Reports a failure to the host under code 8108 with the code in 8014 and the message in
        // 8015; silently dropped when no callback is set.
        if (callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 8108);
            sparseArray.put(-99999985, Void.class);
            sparseArray.put(8014, code);
            sparseArray.put(8015, msg);
            callback.apply(sparseArray);
        }
    }

    public void notifyList(ArrayList objects) {
        // Each FunctionWrapper in the list is replaced by its target, and the copy is sent under
        // key 8303 with code 8107; the caller's list is left unchanged.
        if (callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 8107);
            sparseArray.put(-99999985, Object.class);
            ArrayList list = new ArrayList();
            for (Object wrapperObject : objects) {
                if (wrapperObject instanceof FunctionWrapper) {
                    list.add(((FunctionWrapper) wrapperObject).target);
                } else {
                    list.add(wrapperObject);
                }
            }
            sparseArray.put(8303, list);
            callback.apply(sparseArray);
        }
    }

    /**
     * Two steps: first function1 itself is called with code 8128 and the unwrapped view under key
     * 8035, then, only if callback is set, function1's unwrapped target is reported to the host
     * through notifyList. The first step runs even without a callback, and function1 must not be
     * null.
     */
    public void setCallbacks(Function function, Function function1) {
        Object view;
        Object wrapper;

        SparseArray sparseArray = new SparseArray();
        sparseArray.put(-99999987, 8128);
        sparseArray.put(-99999985, Void.class);
        view = function;
        if (function instanceof FunctionWrapper) {
            view = ((FunctionWrapper) function).target;
        }
        sparseArray.put(8035, view);
        wrapper = function1;
        if (function1 instanceof FunctionWrapper) {
            wrapper = ((FunctionWrapper) function1).target;
        }
        function1.apply(sparseArray);
        if (callback != null) {
            ArrayList<Object> list = new ArrayList<>();
            list.add(wrapper);
            notifyList(list);
        }
    }

    public void setPrice(double price) {
        // The price is boxed as a Double under key 8016 with code 8111.
        if (callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 8111);
            sparseArray.put(-99999985, Void.class);
            sparseArray.put(8016, price);
            callback.apply(sparseArray);
        }
    }

    public void setMediaId(String mediaId) {
        // TextUtils.isEmpty treats null and "" alike, so an absent id is never forwarded;
        // otherwise the id goes under key 8058 with code 8208.
        if (callback == null || TextUtils.isEmpty(mediaId)) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(-99999987, 8208);
        sparseArray.put(-99999985, Void.class);
        sparseArray.put(8058, mediaId);
        callback.apply(sparseArray);
    }
}
