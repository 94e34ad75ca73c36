/*
 * Bridges integer-keyed SparseArray messages between a host and an ad SDK, in both directions.
 * Incoming calls enter through call(), which converts the ValueSet and passes the integer id to
 * applyFunction. One id builds an AdRequest from nested init and aggregation arrays, logs it, and
 * initializes the SDK once under a class-wide lock; other ids return version strings or refresh
 * extra settings. Outgoing events are SparseArrays passed to the host Function held in handler,
 * each carrying its own integer under -99999987 and a Class under -99999985. The handler field
 * serves both directions: it starts as the constructor's callback and is replaced by the AdRequest
 * during initialization.
 */
package adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.ads.BaiduAds;

import com.baidu.mobads.sdk.api.AdSettings;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import ads.init.AdRequest;
import ads.init.InitResult;

import app.bridge.util.BridgeBase;
import app.bridge.util.ValueSetConverter;
import g1.SparseArrayValueSet;

import net.ralmero.Logger2;

import values.ValueSets;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * Both applyFunction and the init block cast this to BaiduAds, so any concrete instance must be a
 * BaiduAds or one of its subclasses.
 */
public abstract class BaiduAdapter extends BridgeBase implements Bridge {
    // 0 for the no-argument constructor, 1 for the callback-wrapping one; selects the behaviour of get()
    public final int variant;
    /**
     * Holds the Function given to the second constructor until the 8240 call stores an AdRequest
     * here. The event methods cast it to Function, while notifyInitialized and reportInitFailure
     * cast it to AdRequest.
     */
    public Object handler;

    /**
     * Asks the host for a Boolean by sending a payload whose -99999985 entry is Boolean.class.
     * Returns false when there is no callback or when the host answers null.
     */
    public boolean checkReady() {
        Function callback = (Function) handler;
        if (callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 8160);
            array.put(-99999985, Boolean.class);
            Boolean res = (Boolean) callback.apply(array);
            if (res != null) {
                return res;
            }
        }
        return false;
    }

    /**
     * Dispatches on id. The 8240 branch has no return, so after initializing it falls through the
     * later checks and ends at the final return null. The ids 8101, 8104 and 8105 return strings,
     * and 8124 returns null after updating extra info.
     */
    @Override
    public Object applyFunction(int id, SparseArray array, Class returnClass) {
        if (id == 8240) {
            // Missing entries resolve to the given default, so context and initArray may be null
            // here. A null initArray leaves the request without init, aggregation or extra info.
            Context context = (Context) ValueSets.resolveValue(array.get(8009), Context.class, null);
            SparseArray initArray = ValueSetConverter.toSparseArray(ValueSets.resolveValue(array.get(8424), Object.class, null));
            AdRequest request = new AdRequest(1);
            if (initArray != null) {
                request.initInfo = initArray;
                // Aggregation (8457) and extra (8475) arrays sit inside the init array. Each is
                // converted and stored only when present, so absent keys leave the field null for
                // the null checks further down.
                Object aggValue = ValueSets.resolveValue(initArray.get(8457), Object.class, null);
                if (aggValue != null) {
                    request.aggInfo = ValueSetConverter.toSparseArray(aggValue);
                }

                Object extraValue = ValueSets.resolveValue(initArray.get(8475), Object.class, null);
                if (extraValue != null) {
                    request.extraInfo = ValueSetConverter.toSparseArray(extraValue);
                }
            }

            SparseArray initInfo = request.initInfo;
            // Sets the global debug flag before the logging below, so these logs follow the host's
            // key 1. Without init info the flag is false.
            Logger2.debug = initInfo != null ? ((Boolean) ValueSets.resolveValue(initInfo.get(1), Boolean.class, Boolean.FALSE)).booleanValue() : false;
            Logger2.log("---------  sdk 初始化信息 start ----");
            StringBuilder builder = new StringBuilder("isDebug：");
            // Labels and values are joined with no separator. Missing init values print as an
            // empty string, except the app id, which prints as null.
            Logger2.log(builder.append(initInfo != null ? ((Boolean) ValueSets.resolveValue(initInfo.get(1), Boolean.class, Boolean.FALSE)).booleanValue()
                    : false).append("getClassName：").append(request.hasInitInfo() ? (String) ValueSets.resolveValue(initInfo.get(8010), String.class, null) : "").append("getAppId：").append(request.hasInitInfo() ? (String) ValueSets.resolveValue(request.initInfo.get(3), String.class, null) : null).append("getAppName：").append(request.hasInitInfo() ? (String) ValueSets.resolveValue(initInfo.get(8), String.class, null) : "").append("getADNName：").append(request.hasInitInfo() ? (String) ValueSets.resolveValue(initInfo.get(8003), String.class, null) : "").append("getAppKey：").append(request.hasInitInfo() ? (String) ValueSets.resolveValue(initInfo.get(8005), String.class, null) : "").append("getInitCallback：").append(request.getCallback()).toString());
            Logger2.log((new StringBuilder("getAgeGroup："))
                    .append(request.hasInitInfo() ? ((Integer) ValueSets.resolveValue(initInfo.get(7), Integer.class, Integer.valueOf(0))).intValue() : 0)
                    .toString());
            Logger2.log("isCustom：false");
            StringBuilder versions = new StringBuilder("getKsAdapterVersion：").append(initInfo != null ? (String) ValueSets.resolveValue(initInfo.get(8410), String.class, null) : "").append("getGromoreVersion：");
            Logger2.log(versions.append(initInfo != null ? (String) ValueSets.resolveValue(initInfo.get(8411), String.class, null) : "").append("getAdmobAdapterVersion：").append(initInfo != null ? (String) ValueSets.resolveValue(initInfo.get(8412), String.class, null) : "").append("getBaiduAdapterVersion：").append(initInfo != null ? (String) ValueSets.resolveValue(initInfo.get(8413), String.class, null) : "").append("getRenteNixVersion：").append(initInfo != null ? (String) ValueSets.resolveValue(initInfo.get(8414), String.class, null) : "").append("getSigmobAdapterVersion：").append(initInfo != null ? (String) ValueSets.resolveValue(initInfo.get(8417), String.class, null) : "").append("getMap：")
                    .append(initInfo != null ? (Map) ValueSets.resolveValue(initInfo.get(8425), Map.class, null) : new HashMap()).toString());
            Logger2.log("---------  sdk 初始化信息 end ----");
            // Runs between the two log blocks, after the init values have been logged and before
            // the aggregation values are read for logging.
            request.resolve();
            Logger2.log("---------  sdk 聚合信息 start ----");
            StringBuilder httpsBuilder = new StringBuilder("getHttps：");
            SparseArray aggInfo = request.aggInfo;
            StringBuilder aggBuilder = httpsBuilder.append(aggInfo != null ? ((Boolean) ValueSets.resolveValue(aggInfo.get(8458), Boolean.class, Boolean.FALSE)).booleanValue() : false).append("getWxAppId：");
            Logger2.log(aggBuilder.append(aggInfo != null ? (String) ValueSets.resolveValue(aggInfo.get(8459), String.class, null) : "").append("getPublisherDid：").append(aggInfo != null ? (String) ValueSets.resolveValue(aggInfo.get(8460), String.class, null) : "").append("isOpenAdnTest：").append(aggInfo != null ? ((Boolean) ValueSets.resolveValue(aggInfo.get(8461), Boolean.class, Boolean.FALSE)).booleanValue() : false).append("getLocalExtra：")
                    .append(aggInfo != null ? (Map) ValueSets.resolveValue(aggInfo.get(8462), Map.class, null) : new HashMap()).toString());
            Logger2.log((new StringBuilder("getCustomLocalConfig："))
                    .append(aggInfo != null ? (JSONObject) ValueSets.resolveValue(aggInfo.get(8463), JSONObject.class, null) : null).toString());
            Logger2.log(new StringBuilder("getOpensdkVer：").append(aggInfo != null ? (String) ValueSets.resolveValue(aggInfo.get(8464), String.class, null) : "").append("isWxInstalled：").append(aggInfo != null ? ((Boolean) ValueSets.resolveValue(aggInfo.get(8465), Boolean.class, Boolean.FALSE)).booleanValue() : false).append("isSupportH265：").append(aggInfo != null ? ((Boolean) ValueSets.resolveValue(aggInfo.get(8466), Boolean.class, Boolean.FALSE)).booleanValue() : false).append("isSupportSplashZoomout：")
                    .append(aggInfo != null ? ((Boolean) ValueSets.resolveValue(aggInfo.get(8467), Boolean.class, Boolean.FALSE)).booleanValue()
                    : false).toString());
            Logger2.log("---------  sdk 聚合信息 end ----");
            // Must come before notifyInitialized or reportInitFailure can run, because both cast
            // handler to AdRequest. From here on, the Function-casting event methods receive this
            // AdRequest instead of the original callback.
            this.handler = request;
            // The host hears about the new request, with this adapter under 8021, before the SDK
            // init starts.
            Function callback = request.getCallback();
            if (callback != null) {
                SparseArray notice = new SparseArray();
                notice.put(-99999987, 8266);
                notice.put(-99999985, Void.class);
                notice.put(8021, this);
                callback.apply(notice);
            }

            AdRequest current = (AdRequest) this.handler;
            BaiduAds ads = (BaiduAds) this;
            // The class-wide lock makes the check of ads.initialized and the later set a single
            // step for every thread that takes this lock. Only one initSdk call can pass the check
            // until a failure leaves the flag false.
            synchronized (BaiduAds.class) {
                if (!ads.initialized) {
                    // Without init info the app id is null. Without aggregation info the second id
                    // becomes an empty string instead.
                    String appId = current.hasInitInfo() ? (String) ValueSets.resolveValue(current.initInfo.get(3), String.class, null) : null;
                    SparseArray currentAggInfo = current.aggInfo;
                    String wxAppId = currentAggInfo != null ? (String) ValueSets.resolveValue(currentAggInfo.get(8459), String.class, null) : "";
                    Object localMap;
                    if (current.hasInitInfo()) {
                        // The map at key 8425 supplies one entry, GM_CLOSE_SHAKE. Without init
                        // info localMap is an empty string, and any non-Map value makes initSdk
                        // receive null.
                        localMap = ValueSets.resolveValue(current.initInfo.get(8425), Object.class, null);
                    } else {
                        localMap = "";
                    }
                    // A false result reports failure and leaves initialized false, so a later 8240
                    // call tries initSdk again. A true result sets the flag and then notifies the
                    // host.
                    if (!ads.initSdk(context, appId, wxAppId, localMap instanceof Map ? ((Map) localMap).get("GM_CLOSE_SHAKE") : null)) {
                        ads.reportInitFailure("baidu init fail");
                    } else {
                        ads.initialized = true;
                        ads.notifyInitialized();
                    }
                } else {
                    // Already initialized: the host is notified again without calling initSdk a
                    // second time.
                    ads.notifyInitialized();
                }
            }
        }

        // Reached by every id, including 8240 after its init block, so the cast applies on every
        // call.
        BaiduAds self = (BaiduAds) this;
        if (id == 8101) {
            // A fixed adapter version string, not read from the SDK.
            return "9.430.0";
        } else if (id == 8104) {
            // Any Throwable from the SDK call is printed and replaced by "0.0", so this id always
            // yields a string.
            try {
                return AdSettings.getSDKVersion();
            } catch (Throwable e) {
                e.printStackTrace();
                return "0.0";
            }
        } else if (id == 8105) {
            // Reads key 8411 from the stored request's init info. Before the 8240 call, or with no
            // init info, it returns an empty string.
            SparseArray info = self.handler instanceof AdRequest ? ((AdRequest) self.handler).initInfo : null;
            return info != null ? (String) ValueSets.resolveValue(info.get(8411), String.class, null) : "";
        } else {
            if (id == 8124) {
                // Key 8517 replaces extraInfo only when it is non-null; otherwise the earlier
                // extra info is kept. After that, resolve and refresh always run. Before the init
                // call there is no request yet, so an empty one takes the update.
                Object extraValue = ValueSets.resolveValue(array.get(8517), Object.class, null);
                AdRequest current = self.handler instanceof AdRequest ? (AdRequest) self.handler : new AdRequest(1);
                if (extraValue != null) {
                    current.extraInfo = ValueSetConverter.toSparseArray(extraValue);
                }

                current.resolve();
                self.refresh();
            }

            // Ids other than 8101, 8104 and 8105, including 8240 and 8124, return null.
            return null;
        }
    }

    @Override
    public ValueSet values() {
        // Returns null here, so get() in variant 1 also yields null unless a subclass overrides
        // values().
        return null;
    }

    public void detachView(View view) {
        // Removes the view only when its parent is a ViewGroup. Exceptions are printed, not
        // thrown, and a null view ends up in the catch as a NullPointerException.
        try {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the other senders, this writes its two keys into the caller's array, overwriting any
     * entries already at -99999987 and -99999985.
     */
    public void dispatch(SparseArray array) {
        Function callback = (Function) handler;
        if (callback != null) {
            array.put(-99999987, 8140);
            array.put(-99999985, Void.class);
            callback.apply(array);
        }
    }

    public void notifyShow() {
        Function callback = (Function) handler;
        if (callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 8130);
            array.put(-99999985, Void.class);
            callback.apply(array);
        }
    }

    public void notifyClick() {
        Function callback = (Function) handler;
        if (callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 8113);
            array.put(-99999985, Void.class);
            callback.apply(array);
        }
    }

    public void notifyClose() {
        Function callback = (Function) handler;
        if (callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 8118);
            array.put(-99999985, Void.class);
            callback.apply(array);
        }
    }

    /**
     * The code goes under 8014 and the message under 8015, the same keys that notifyViewEvent
     * uses.
     */
    public void notifyError(int code, String message) {
        Function callback = (Function) handler;
        if (callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 8117);
            array.put(-99999985, Void.class);
            array.put(8014, code);
            array.put(8015, message);
            callback.apply(array);
        }
    }

    public void notifyReward() {
        Function callback = (Function) handler;
        if (callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 8146);
            array.put(-99999985, Void.class);
            callback.apply(array);
        }
    }

    public void notifyLoad() {
        Function callback = (Function) handler;
        if (callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 8150);
            array.put(-99999985, Void.class);
            callback.apply(array);
        }
    }

    public void notifySkip() {
        Function callback = (Function) handler;
        if (callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 8145);
            array.put(-99999985, Void.class);
            callback.apply(array);
        }
    }

    /**
     * Carries the view under 8042 in addition to the code and message keys shared with
     * notifyError.
     */
    public void notifyViewEvent(View view, String message, int code) {
        Function callback = (Function) handler;
        if (callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 8134);
            array.put(-99999985, Void.class);
            array.put(8042, view);
            array.put(8014, code);
            array.put(8015, message);
            callback.apply(array);
        }
    }

    /**
     * The two floats are boxed into the array under 8040 and 8041.
     */
    public void notifyPosition(float left, float top) {
        Function callback = (Function) handler;
        if (callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 8133);
            array.put(-99999985, Void.class);
            array.put(8040, left);
            array.put(8041, top);
            callback.apply(array);
        }
    }

    /**
     * Reads the callback from the AdRequest, not from handler directly. It therefore only works
     * after applyFunction has stored the request, and it sends this adapter under 8021.
     */
    public void notifyInitialized() {
        Function callback = ((AdRequest) handler).getCallback();
        if (callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 8122);
            array.put(-99999985, Void.class);
            array.put(8021, this);
            callback.apply(array);
        }
    }

    /**
     * Builds an error array with false under -999903, 80000 under -999900 and a fixed text under
     * -999901.
     */
    public void reportInitFailure(String message) {
        Function callback = ((AdRequest) handler).getCallback();
        if (callback != null) {
            SparseArray errorPayload = new SparseArray();
            errorPayload.put(-999903, Boolean.FALSE);
            errorPayload.put(-999900, 80000);
            errorPayload.put(-999901, "baidu init fail");
            SparseArray callbackPayload = new SparseArray();
            callbackPayload.put(-99999987, 8123);
            callbackPayload.put(-99999985, Void.class);
            // An InitResult built from ValueSetConverter.defaultValues goes under 8022.
            callbackPayload.put(8022, new InitResult(0, ValueSetConverter.defaultValues));
            // The same error array object is stored under both -999902 and -99999979, so the host
            // sees one shared instance.
            callbackPayload.put(-999902, errorPayload);
            callbackPayload.put(-99999979, errorPayload);
            callback.apply(callbackPayload);
        }
    }

    public void sendMessage(String message) {
        Function callback = (Function) handler;
        if (callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 8132);
            array.put(-99999985, Void.class);
            array.put(8038, 0);
            array.put(8039, message);
            callback.apply(array);
        }
    }

    public void sendEvent(String name, Map extra) {
        Function callback = (Function) handler;
        if (callback != null) {
            SparseArray array = new SparseArray();
            array.put(-99999987, 8131);
            array.put(-99999985, Void.class);
            array.put(8036, name);
            array.put(8037, extra);
            callback.apply(array);
        }
    }

    @Override
    public final SparseArray get() {
        switch (variant) {
            case 0:
                return null;
            default:
                {
                    ValueSet valueSet = this.values();
                    return valueSet != null ? ((SparseArrayValueSet) valueSet).sparseArray() : null;
                }
        }
    }

    @Override
    public Object call(int code, ValueSet valueSet, Class returnClass) {
        // Converts the ValueSet first, so applyFunction only ever sees a SparseArray. A conversion
        // to null makes the 8124 branch throw when it calls array.get.
        SparseArray array = ValueSetConverter.toSparseArray(valueSet);
        return this.applyFunction(code, array, returnClass);
    }

    /**
     * Leaves handler null, so every Function-based event method is skipped until something assigns
     * handler.
     */
    public BaiduAdapter() {
        variant = 0;
    }

    /**
     * callback must be non-null. It is stored, then immediately called with this adapter under
     * 8035, so the host receives the object while its constructor chain is still running.
     */
    public BaiduAdapter(MediationAdapter adapter, Function callback) {
        variant = 1;
        this.handler = callback;
        SparseArray data = new SparseArray();
        data.put(-99999987, 8128);
        data.put(-99999985, Void.class);
        data.put(8035, this);
        callback.apply(data);
    }
}
