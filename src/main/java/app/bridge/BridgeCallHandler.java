/*
 * Answers numbered function calls through one entry point, applyFunction, which call also reaches
 * after converting its ValueSet. Function 8240 builds an AdRequest from nested parameter arrays,
 * logs its fields and stores it as config. It then sends an event to the init callback and either
 * starts the SDK through the lazily created SdkInitManager or, if initialized is already set,
 * reports ready. Other IDs return a fixed version string, the SDK version or one configured entry,
 * or they update the extra settings. config and sdk are shared between calls, and dispatchCallback
 * and dispatchReady both deliver through the callback held in config.
 */
package app.bridge;

import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.kwad.sdk.api.KsAdSDK;

import app.ad.bridge.SdkInitListener;
import app.ad.bridge.SdkInitManager;
import app.ad.bridge.SdkVersionTask;
import app.ad.bridge.ThreadUtils;

import ad.reward.DispatchRunnable;

import ads.init.AdRequest;

import app.bridge.util.BridgeBase;
import app.bridge.util.ValueSetConverter;

import result.FailureResult;

import values.ValueSets;

import net.ralmero.Logger2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.json.JSONObject;

public final class BridgeCallHandler extends BridgeBase implements Bridge {
   /**
    * Starts as an empty AdRequest(5) so config is never null; the init call replaces it, and 8124
    * changes it in place.
    */
   public AdRequest config = new AdRequest(5);
   /**
    * Read under the class lock in the init call: while false the SDK is started, and once true the
    * call only reports ready. It also decides whether 8124 pushes a config refresh.
    */
   public volatile boolean initialized;
   /**
    * Created lazily by getSdk. It is volatile so that the unlocked first check there sees a fully
    * published instance.
    */
   public volatile SdkInitManager sdk;

   @Override
   public final Object applyFunction(int functionId, SparseArray params, Class type) {
      // Initialisation call: read and log the configuration, then start the SDK
      if (functionId == 8240) {
         // Parameter 8009 supplies the Context and 8424 the init parameters, both resolved with
         // null as the fallback.
         Context context = (Context) ValueSets.resolveValue(params.get(8009), Context.class, null);
         SparseArray initParams = ValueSetConverter.toSparseArray(ValueSets.resolveValue(params.get(8424), Object.class, null));
         AdRequest adRequest = new AdRequest(5);
         // Without init parameters the request keeps no initInfo, and every logged field below
         // takes its fallback.
         if (initParams != null) {
            adRequest.initInfo = initParams;
            // Inside the init parameters, 8457 holds the aggregate settings and 8475 the extra
            // settings. Each is converted only when present, so an absent entry leaves that field
            // as the AdRequest constructor set it.
            Object value = ValueSets.resolveValue(initParams.get(8457), Object.class, null);
            if (value != null) {
               adRequest.aggregateInfo = ValueSetConverter.toSparseArray(value);
            }

            value = ValueSets.resolveValue(initParams.get(8475), Object.class, null);
            if (value != null) {
               adRequest.extraInfo = ValueSetConverter.toSparseArray(value);
            }
         }

         SparseArray initInfo = adRequest.initInfo;
         boolean defaultZoomout = false;
         // The Logger2 debug flag is set from entry 1 before any logging starts, and is false when
         // initInfo is missing.
         Logger2.debug = initInfo != null ? (Boolean) ValueSets.resolveValue(
                 initInfo.get(1),
                 Boolean.class,
                 Boolean.FALSE
         ) : false;
         String emptyString = "";
         SparseArray initInfo2 = adRequest.initInfo;
         Logger2.log("---------  sdk 初始化信息 start ----");

         StringBuilder builder = new StringBuilder("isDebug：");
         SparseArray initInfo3 = adRequest.initInfo;
         Logger2.log(
            builder.append(
                  initInfo3 != null
                     ? (Boolean) ValueSets.resolveValue(initInfo3.get(1), Boolean.class, Boolean.FALSE)
                     : false
               )
               .toString()
         );
         // Each labelled field is read from initInfo by its key behind a hasInitInfo guard. The
         // fallback is an empty string, except for the app ID, whose null fallback appends the
         // text "null".
         Logger2.log(
            new StringBuilder("getClassName：").append(adRequest.hasInitInfo()
                                                   ? (String) ValueSets.resolveValue(initInfo2.get(8010), String.class, null)
                                                   : "").append("getAppId：").append(adRequest.hasInitInfo()
                                             ? (String) ValueSets.resolveValue(adRequest.initInfo.get(3), String.class, null)
                                             : null).append("getAppName：").append(adRequest.hasInitInfo()
                                       ? (String) ValueSets.resolveValue(adRequest.initInfo.get(8), String.class, null)
                                       : "").append("getADNName：").append(adRequest.hasInitInfo()
                                 ? (String) ValueSets.resolveValue(initInfo2.get(8003), String.class, null)
                                 : "").append("getAppKey：").append(adRequest.hasInitInfo()
                           ? (String) ValueSets.resolveValue(initInfo2.get(8005), String.class, null)
                           : "").append("getInitCallback：")
                     .append(adRequest.getInitCallback())
                     .toString()
         );
         Logger2.log(
            new StringBuilder("getAgeGroup：")
               .append(
                  adRequest.hasInitInfo()
                     ? (Integer) ValueSets.resolveValue(initInfo2.get(7), Integer.class, Integer.valueOf(0))
                     : 0
               )
               .toString()
         );
         Logger2.log("isCustom：false");

         // The version reads use initInfo captured earlier, and the 8411 read uses initInfo4. Both
         // refer to the same adRequest.initInfo, because nothing reassigns it between these reads.
         StringBuilder builder1 = new StringBuilder("getKsAdapterVersion：").append(initInfo != null ? (String) ValueSets.resolveValue(initInfo.get(8410), String.class, null) : "").append("getGromoreVersion：");
         SparseArray initInfo4 = adRequest.initInfo;
         StringBuilder builder2 = builder1.append(initInfo4 != null
                                             ? (String) ValueSets.resolveValue(initInfo4.get(8411), String.class, null)
                                             : "").append("getAdmobAdapterVersion：").append(initInfo != null ? (String) ValueSets.resolveValue(initInfo.get(8412), String.class, null) : "").append("getBaiduAdapterVersion：").append(initInfo != null ? (String) ValueSets.resolveValue(initInfo.get(8413), String.class, null) : "").append("getRenteNixVersion：").append(initInfo != null ? (String) ValueSets.resolveValue(initInfo.get(8414), String.class, null) : "").append("getSigmobAdapterVersion：").append(initInfo != null ? (String) ValueSets.resolveValue(initInfo.get(8417), String.class, null) : "").append("getMap：");
         Logger2.log(
            builder2
               .append(
                  adRequest.initInfo != null
                     ? (Map) ValueSets.resolveValue(adRequest.initInfo.get(8425), Map.class, null)
                     : new HashMap<>()
               )
               .toString()
         );
         Logger2.log("---------  sdk 初始化信息 end ----");
         // prepare runs after the init info is logged and before the aggregate settings are
         // logged; 8124 also calls it after changing extraInfo.
         adRequest.prepare();
         Logger2.log("---------  sdk 聚合信息 start ----");
         // When aggregateInfo is absent, each aggregate field falls back to false, an empty
         // string, an empty map or null, depending on its type.
         Logger2.log(
            new StringBuilder("getHttps：")
               .append(
                  adRequest.aggregateInfo != null
                     ? (Boolean) ValueSets.resolveValue(
                           adRequest.aggregateInfo.get(8458), Boolean.class, Boolean.FALSE
                        )
                     : false
               )
               .toString()
         );
         Logger2.log(
            new StringBuilder("getWxAppId：").append(adRequest.aggregateInfo != null
                                 ? (String) ValueSets.resolveValue(adRequest.aggregateInfo.get(8459), String.class, null)
                                 : "").append("getPublisherDid：").append(adRequest.aggregateInfo != null
                           ? (String) ValueSets.resolveValue(adRequest.aggregateInfo.get(8460), String.class, null)
                           : "").append("isOpenAdnTest：")
                     .append(
                        adRequest.aggregateInfo != null
                           ? (Boolean) ValueSets.resolveValue(adRequest.aggregateInfo.get(8461), Boolean.class, Boolean.FALSE)
                           : false
                     )
                     .toString()
         );
         Logger2.log(
            new StringBuilder("getLocalExtra：")
               .append(
                  adRequest.aggregateInfo != null
                     ? (Map) ValueSets.resolveValue(adRequest.aggregateInfo.get(8462), Map.class, null)
                     : new HashMap<>()
               )
               .toString()
         );
         Logger2.log(
            new StringBuilder("getCustomLocalConfig：")
               .append(
                  adRequest.aggregateInfo != null
                     ? (JSONObject) ValueSets.resolveValue(adRequest.aggregateInfo.get(8463), JSONObject.class, null)
                     : null
               )
               .toString()
         );
         Logger2.log(
            new StringBuilder("getOpensdkVer：").append(adRequest.aggregateInfo != null
                           ? (String) ValueSets.resolveValue(adRequest.aggregateInfo.get(8464), String.class, null)
                           : emptyString).append("isWxInstalled：")
                     .append(
                        adRequest.aggregateInfo != null
                           ? (Boolean) ValueSets.resolveValue(adRequest.aggregateInfo.get(8465), Boolean.class, Boolean.FALSE)
                           : false
                     )
                     .toString()
         );
         Logger2.log(
            new StringBuilder("isSupportH265：")
               .append(
                  adRequest.aggregateInfo != null
                     ? (Boolean) ValueSets.resolveValue(
                           adRequest.aggregateInfo.get(8466), Boolean.class, Boolean.FALSE
                        )
                     : false
               )
               .toString()
         );
         Logger2.log(
            new StringBuilder("isSupportSplashZoomout：")
               .append(
                  adRequest.aggregateInfo != null
                     ? (Boolean) ValueSets.resolveValue(adRequest.aggregateInfo.get(8467), Boolean.class, Boolean.FALSE)
                     : defaultZoomout
               )
               .toString()
         );
         Logger2.log("---------  sdk 聚合信息 end ----");
         // Stored before the callback runs and the SDK starts, so dispatchReady, called just
         // below, reads this request's callback.
         this.config = adRequest;
         Function callback = adRequest.getInitCallback();
         if (callback != null) {
            // Same layout as the event in dispatchReady, but with code 8266.
            SparseArray event = new SparseArray();
            event.put(-99999987, 8266);
            event.put(-99999985, Void.class);
            event.put(8021, this);
            callback.apply(event);
         }

         AdRequest configRequest = this.config;
         // Class-wide lock: concurrent init calls on any handler instance read initialized and
         // start the SDK one at a time.
         synchronized(BridgeCallHandler.class) {
            if (!this.initialized) {
               this.getSdk().init(context, this, configRequest);
            } else {
               this.dispatchReady();
            }
         }
      }

      // Fallback answer whenever the SDK version cannot be obtained.
      String sdkVersion = "0.0";
      // 8101 returns a constant version string that does not depend on any SDK state.
      if (functionId == 8101) {
         return "4.12.20.1.0";
      } else {
         if (functionId == 8104) {
            try {
               // Reading useDynamicAdapter calls getSdk, which may create the manager at this
               // point. The outer catch turns any failure in the whole branch into the fallback.
               if (this.getSdk().useDynamicAdapter) {
                  // On the dynamic path the version is read by a task submitted through
                  // ThreadUtils, not on the calling thread. A timeout, an interruption or a task
                  // failure is printed and answered with "0.0", and a null result is replaced the
                  // same way.
                  Future future = ThreadUtils.submit(new SdkVersionTask());

                  try {
                     // Wait at most 500 ms for the SDK version
                     String version = (String)future.get(500L, TimeUnit.MILLISECONDS);
                     if (version == null) {
                        return sdkVersion;
                     }
                     return version;
                  } catch (Exception e) {
                     e.printStackTrace();
                     return sdkVersion;
                  }
               } else {
                  try {
                     // Otherwise the SDK class is called directly, and any Throwable, linkage
                     // errors included, returns the fallback.
                     return KsAdSDK.getSDKVersion();
                  } catch (Throwable e) {
                     return sdkVersion;
                  }
               }
            } catch (Throwable e) {
               return sdkVersion;
            }
         } else {
            if (functionId == 8105) {
               // config holds an empty request until the init call sets it. It returns the entry
               // logged under the second version label, or "" without init info.
               SparseArray initInfo = this.config.initInfo;
               if (initInfo != null) {
                  return (String)ValueSets.resolveValue(initInfo.get(8411), String.class, null);
               }
               return "";
            }

            if (functionId == 8124) {
               // 8124 updates the settings: key 8517 replaces extraInfo only when supplied, and
               // prepare then runs on the config either way.
               Object extra = ValueSets.resolveValue(params.get(8517), Object.class, null);
               AdRequest currentConfig = this.config;
               if (extra != null) {
                  currentConfig.extraInfo = ValueSetConverter.toSparseArray(extra);
               }

               currentConfig.prepare();
               // Before init the change only stays in config, which the init call passes to the
               // manager when it starts it. After init the manager is told to refresh, through a
               // posted DispatchRunnable with code 22 on the dynamic path or by a direct call
               // otherwise.
               if (this.initialized) {
                  SdkInitManager sdkManager = this.getSdk();
                  if (sdkManager.useDynamicAdapter) {
                     ThreadUtils.post(new DispatchRunnable(22, sdkManager));
                  } else {
                     sdkManager.refreshConfig();
                  }
               }
            }

            // Reached by 8240, 8124 and any ID not matched above.
            return null;
         }
      }
   }

   /**
    * Double-checked lazy creation under the SdkInitManager class lock. The listener is attached
    * before the instance is assigned to sdk, so no caller ever sees a manager without one.
    */
   public final SdkInitManager getSdk() {
      if (this.sdk == null) {
         synchronized(SdkInitManager.class) {
            if (this.sdk == null) {
               SdkInitManager sdkInstance = new SdkInitManager();
               sdkInstance.initListener = new SdkInitListener(sdkInstance);
               this.sdk = sdkInstance;
            }
         }
      }

      return this.sdk;
   }

   /**
    * Reports a failure to the init callback with code 8123. The message goes both into a
    * FailureResult and into a values array with flag false and code 80000, which is stored under
    * two keys. Nothing happens when config has no callback.
    */
   public final void dispatchCallback(String message) {
      Function callback = this.config.getInitCallback();
      if (callback != null) {
         SparseArray values = new SparseArray();
         values.put(-999903, Boolean.FALSE);
         values.put(-999900, 80000);
         values.put(-999901, message);
         SparseArray event = new SparseArray();
         event.put(-99999987, 8123);
         event.put(-99999985, Void.class);
         event.put(8022, new FailureResult(message, ValueSetConverter.defaultValues));
         event.put(-999902, values);
         event.put(-99999979, values);
         callback.apply(event);
      }
   }

   /**
    * Reports readiness with code 8122 and this handler under key 8021, and does nothing without a
    * callback. The init call uses it when initialized is already set.
    */
   public final void dispatchReady() {
      Function callback = this.config.getInitCallback();
      if (callback != null) {
         SparseArray event = new SparseArray();
         event.put(-99999987, 8122);
         event.put(-99999985, Void.class);
         event.put(8021, this);
         callback.apply(event);
      }
   }

   @Override
   public final Object call(int functionId, ValueSet values, Class type) {
      // Converts the ValueSet and routes the call through applyFunction, so both entry points
      // behave the same.
      return this.applyFunction(functionId, ValueSetConverter.toSparseArray(values), type);
   }

   @Override
   public final SparseArray get() {
      return null;
   }

   @Override
   public final ValueSet values() {
      return null;
   }
}
