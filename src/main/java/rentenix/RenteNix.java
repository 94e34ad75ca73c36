/*
 * Acts as a bridge that answers integer selectors in applyFunction; call converts a ValueSet into
 * a SparseArray and forwards it there. Selector 8240 builds an AdRequest from the arguments, logs
 * its contents and stores it as both config and pendingConfig. It then either starts helper
 * initialisation or reports that init is done. The other selectors return versions, bidding data
 * or a dialog result. Each answers directly once the helper has finished initialising and has an
 * SDK instance; otherwise it runs a background task and waits a bounded time. notifyInitDone,
 * notifyInitFailed and reportStats all send SparseArray messages through the config's callback,
 * with a message id under key -99999987. Selectors 8105 and 8124, and the notify methods, read
 * state that 8240 stores.
 */
package rentenix;

import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;

import ads.init.AdRequest;
import ads.init.InitResult;
import app.bridge.util.BridgeBase;
import app.bridge.util.ValueSetConverter;
import ads.gdt.bidding.AdTaskUtils;
import gdt.BiddingHelper;
import gdt.BiddingTask;
import gdt.TTAdConfigHolder;
import app.listeners.AdCallbackAdapter;
import app.analytics.AppContext;
import values.ValueSets;
import tasks.MapTask;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.json.JSONObject;

public final class RenteNix extends BridgeBase implements Bridge {
    /**
     * Read under the RenteNix.class lock during 8240. False starts helper initialisation; true
     * sends the init-done message instead. RenteNixFactory sets it to false on creation.
     */
    public volatile boolean initialized;
    /**
     * Declared volatile so that the double-checked creation in getHelper publishes a fully built
     * helper to other threads.
     */
    public volatile BiddingHelper helper;
    public AdRequest config;
    /**
     * After 8240 this holds the same object as config. Selector 8124 rewrites its localParams and
     * refreshes it before passing it to the helper.
     */
    public AdRequest pendingConfig;

    /**
     * Uses double-checked locking. The second null check inside the lock stops two threads that
     * both saw null from creating two helpers. The lock is on BiddingHelper.class, so it is shared
     * by every RenteNix instance.
     */
    public final BiddingHelper getHelper() {
        if (helper == null) {
            synchronized (BiddingHelper.class) {
                if (helper == null) {
                    helper = new BiddingHelper();
                }
            }
        }
        return helper;
    }

    @Override
    public final Object applyFunction(int sel, SparseArray args, Class retType) {
        // Init request. This branch has no return of its own. It falls through to the final else
        // and returns ValueSets.defaultValue(retType).
        if (sel == 8240) {
            // The context comes from key 8009 and the init values from key 8424. If no values are
            // supplied, the request keeps whatever params AdRequest(3) starts with, and the
            // params-based logging below falls back to false or empty values.
            Context context = (Context) ValueSets.resolveValue(args.get(8009), Context.class, null);
            SparseArray values = ValueSetConverter.toSparseArray(ValueSets.resolveValue(args.get(8424), Object.class, null));
            AdRequest config = new AdRequest(3);
            if (values != null) {
                config.params = values;
                // extras (key 8457) and localParams (key 8475) are only assigned when present, so
                // a missing entry leaves the request's existing field unchanged.
                Object extrasObj = ValueSets.resolveValue(values.get(8457), Object.class, null);
                if (extrasObj != null) {
                    config.extras = ValueSetConverter.toSparseArray(extrasObj);
                }
                Object localParamsObj = ValueSets.resolveValue(values.get(8475), Object.class, null);
                if (localParamsObj != null) {
                    config.localParams = ValueSetConverter.toSparseArray(localParamsObj);
                }
            }
            SparseArray params = config.params;
            // Sets the global debug flag from params key 1, defaulting to false. The next lines
            // log the same value.
            AppContext.debugEnabled = params != null && (Boolean) ValueSets.resolveValue(params.get(1), Boolean.class, Boolean.FALSE);
            SparseArray params1 = config.params;
            AppContext.logMediation("---------  sdk 初始化信息 start ----");
            AppContext.logMediation("isDebug：" + (params != null && (Boolean) ValueSets.resolveValue(params.get(1), Boolean.class, Boolean.FALSE)));
            // params1 entries are read only when isValid() holds; otherwise an empty string, or 0
            // for the age group, is logged in their place.
            AppContext.logMediation("getClassName：" + (config.isValid() ? (String) ValueSets.resolveValue(params1.get(8010), String.class, null) : "") + "getAppId：" + config.getAppId());
            AppContext.logMediation("getAppName：" + (config.isValid() ? (String) ValueSets.resolveValue(params1.get(8), String.class, null) : "") + "getADNName：" + (config.isValid() ? (String) ValueSets.resolveValue(params1.get(8003), String.class, null) : "") + "getAppKey：" + (config.isValid() ? (String) ValueSets.resolveValue(params1.get(8005), String.class, null) : "") + "getInitCallback：" + config.getCallback());
            AppContext.logMediation("getAgeGroup：" + (config.isValid() ? (Integer) ValueSets.resolveValue(params1.get(7), Integer.class, 0) : 0));
            AppContext.logMediation("isCustom：false");
            AppContext.logMediation("getKsAdapterVersion：" + (params != null ? (String) ValueSets.resolveValue(params.get(8410), String.class, null) : "") + "getGromoreVersion：" + (params != null ? (String) ValueSets.resolveValue(params.get(8411), String.class, null) : "") + "getAdmobAdapterVersion：" + (params != null ? (String) ValueSets.resolveValue(params.get(8412), String.class, null) : "") + "getBaiduAdapterVersion：" + (params != null ? (String) ValueSets.resolveValue(params.get(8413), String.class, null) : "") + "getRenteNixVersion：" + (params != null ? (String) ValueSets.resolveValue(params.get(8414), String.class, null) : "") + "getSigmobAdapterVersion：" + (params != null ? (String) ValueSets.resolveValue(params.get(8417), String.class, null) : "") + "getMap：" + (config.params != null ? (Map) ValueSets.resolveValue(config.params.get(8425), Map.class, null) : new HashMap<>()));
            AppContext.logMediation("---------  sdk 初始化信息 end ----");
            // extras is read only after refresh(), so the block below logs whatever extras the
            // request holds after the refresh.
            config.refresh();
            SparseArray extras = config.extras;
            AppContext.logMediation("---------  sdk 聚合信息 start ----");
            AppContext.logMediation("getHttps：" + (extras != null && (Boolean) ValueSets.resolveValue(extras.get(8458), Boolean.class, Boolean.FALSE)));
            AppContext.logMediation("getWxAppId：" + (extras != null ? (String) ValueSets.resolveValue(extras.get(8459), String.class, null) : "") + "getPublisherDid：" + (extras != null ? (String) ValueSets.resolveValue(extras.get(8460), String.class, null) : "") + "isOpenAdnTest：" + (extras != null && (Boolean) ValueSets.resolveValue(extras.get(8461), Boolean.class, Boolean.FALSE)));
            AppContext.logMediation("getLocalExtra：" + (extras != null ? (Map) ValueSets.resolveValue(extras.get(8462), Map.class, null) : new HashMap<>()));
            AppContext.logMediation("getCustomLocalConfig：" + (extras != null ? (JSONObject) ValueSets.resolveValue(extras.get(8463), JSONObject.class, null) : null));
            AppContext.logMediation("getOpensdkVer：" + (extras != null ? (String) ValueSets.resolveValue(extras.get(8464), String.class, null) : "") + "isWxInstalled：" + (extras != null && (Boolean) ValueSets.resolveValue(extras.get(8465), Boolean.class, Boolean.FALSE)));
            AppContext.logMediation("isSupportH265：" + (extras != null && (Boolean) ValueSets.resolveValue(extras.get(8466), Boolean.class, Boolean.FALSE)));
            AppContext.logMediation("isSupportSplashZoomout：" + (extras != null && (Boolean) ValueSets.resolveValue(extras.get(8467), Boolean.class, Boolean.FALSE)));
            AppContext.logMediation("---------  sdk 聚合信息 end ----");
            // Stored before the callback runs and before init starts. notifyInitDone,
            // notifyInitFailed and reportStats read the callback from this field.
            this.config = config;
            Function configCallback = config.getCallback();
            if (configCallback != null) {
                SparseArray callbackResult = new SparseArray();
                // Message 8266 carries this adapter under key 8021. It is sent before
                // initialisation, using the same layout as the init-done message 8122.
                callbackResult.put(-99999987, 8266);
                callbackResult.put(-99999985, Void.class);
                callbackResult.put(8021, this);
                configCallback.apply(callbackResult);
            }
            this.pendingConfig = config;
            // Holding the class lock makes the initialized check and the choice between starting
            // init and reporting completion atomic with respect to other 8240 calls.
            synchronized (RenteNix.class) {
                if (!this.initialized) {
                    getHelper().init(context, this, this.pendingConfig);
                } else {
                    notifyInitDone();
                }
            }
        }
        if (sel == 8101) {
            // Selector 8101 returns a fixed version string without touching the helper.
            return "4.670.1540.0";
        }
        if (sel == 8103) {
            // Selector 8103 reads the input map from key 8006. If the helper is ready, the result
            // is built directly. Otherwise a MapTask runs in the background, with a 1000 ms wait;
            // a timeout, interruption or task failure returns null.
            Map inputMap = (Map) ValueSets.resolveValue(args.get(8006), Map.class, null);
            BiddingHelper helper = getHelper();
            if (!helper.initializing && helper.sdkInstance != null) {
                return BiddingHelper.buildResult(inputMap);
            }
            // SDK not ready yet: wait briefly for the background task
            Future task = AdTaskUtils.submitTask(new MapTask(helper, inputMap));
            try {
                Map result = (Map) task.get(1000, TimeUnit.MILLISECONDS);
                return result != null ? result : null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        if (sel == 8104) {
            try {
                BiddingHelper helper = getHelper();
                if (!helper.initializing && helper.sdkInstance != null) {
                    return SDKStatus.getIntegrationSDKVersion();
                }
                // Selector 8104 uses the same ready-or-wait pattern, with a 500 ms wait. A null
                // result, timeout or any exception gives "0.0", and any other Throwable also ends
                // at the final "0.0".
                Future task = AdTaskUtils.submitTask(new BiddingTask(helper, 1));
                try {
                    String result = (String) task.get(500, TimeUnit.MILLISECONDS);
                    return result != null ? result : "0.0";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0.0";
                }
            } catch (Throwable t) {
            }
            return "0.0";
        }
        if (sel == 8105) {
            // Selector 8105 returns params key 8411 as a String, or an empty string when params is
            // null. It reads pendingConfig, which 8240 sets.
            SparseArray params3 = this.pendingConfig.params;
            return params3 != null ? (String) ValueSets.resolveValue(params3.get(8411), String.class, null) : "";
        }
        if (sel == 8124) {
            // Selector 8124 replaces localParams from key 8517 only when a value is supplied,
            // refreshes the request, then hands it to the helper. If the helper is still
            // initialising, a TTAdConfigHolder is queued in the background; otherwise start runs
            // at once. Throwables are printed and swallowed, and the selector ends at the final
            // return null.
            Object extras = ValueSets.resolveValue(args.get(8517), Object.class, null);
            AdRequest config = this.pendingConfig;
            if (extras != null) {
                config.localParams = ValueSetConverter.toSparseArray(extras);
            }
            config.refresh();
            try {
                BiddingHelper helper = getHelper();
                AdRequest latest = this.pendingConfig;
                if (helper.initializing) {
                    AdTaskUtils.executeInBackground(new TTAdConfigHolder(6, helper, latest));
                } else {
                    helper.start(latest);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            // Selector 8126 shows the dialog directly when the helper is ready and returns its int
            // result. Otherwise a BiddingTask(helper, 0) runs with a 500 ms wait. Every failure
            // path, and a null result, yields 0.
            if (sel == 8126) {
                BiddingHelper helper = getHelper();
                if (!helper.initializing && helper.sdkInstance != null) {
                    try {
                        return GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new AdCallbackAdapter(21, helper));
                    } catch (Throwable t) {
                        t.printStackTrace();
                        return 0;
                    }
                } else {
                    Future task = AdTaskUtils.submitTask(new BiddingTask(helper, 0));
                    try {
                        Integer result = (Integer) task.get(500, TimeUnit.MILLISECONDS);
                        return result != null ? result : 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
            }
            // Reached by any unmatched selector and, after its work, by 8240.
            return ValueSets.defaultValue(retType);
        }
        return null;
    }

    /**
     * Sends message 8123 with a fixed error array: false at -999903, code 80000 at -999900 and a
     * message at -999901. The array is attached under both -999902 and -99999979, with an
     * InitResult under 8022. Nothing is sent when the config has no callback.
     */
    public final void notifyInitFailed(String errorMsg) {
        Function cb = this.config.getCallback();
        if (cb != null) {
            SparseArray err = new SparseArray();
            err.put(-999903, false);
            err.put(-999900, 80000);
            err.put(-999901, "gdt init fail");
            SparseArray result = new SparseArray();
            result.put(-99999987, 8123);
            result.put(-99999985, Void.class);
            result.put(8022, new InitResult(1, ValueSetConverter.defaultValues));
            result.put(-999902, err);
            result.put(-99999979, err);
            cb.apply(result);
        }
    }

    /**
     * Sends message 8270 with count under 8557, duration under 8555 and timestamp under 8556.
     * Nothing is sent when the config has no callback.
     */
    public final void reportStats(int count, long duration, long timestamp) {
        Function cb = this.config.getCallback();
        if (cb != null) {
            SparseArray stats = new SparseArray();
            stats.put(-99999987, 8270);
            stats.put(-99999985, Void.class);
            stats.put(8557, count);
            stats.put(8555, duration);
            stats.put(8556, timestamp);
            cb.apply(stats);
        }
    }

    @Override
    public final SparseArray get() {
        return null;
    }

    @Override
    public final Object call(int sel, ValueSet values, Class retType) {
        return applyFunction(sel, ValueSetConverter.toSparseArray(values), retType);
    }

    /**
     * Message 8122 carries this adapter under key 8021. Selector 8240 sends it when the adapter is
     * already initialised.
     */
    public final void notifyInitDone() {
        Function cb = this.config.getCallback();
        if (cb != null) {
            SparseArray initDone = new SparseArray();
            initDone.put(-99999987, 8122);
            initDone.put(-99999985, Void.class);
            initDone.put(8021, this);
            cb.apply(initDone);
        }
    }

    @Override
    public final ValueSet values() {
        return null;
    }
}
