/*
 * Reacts to a changed config value by logging it, refreshing Manager, and sending an event with
 * the device callback. It then removes the iscfg pre-process callback from Client's registries
 * under Client.LOCK.
 */
package app.stats;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.common.AdIdFetcher;
import app.device.DeviceInfo;
import app.error.ErrorLogger;
import app.event.PrefKeys;
import app.preprocess.Client;
import app.session.Manager;

public final class ImprintValueHandler implements ValueChangeListener {
    public final AdIdFetcher config;

    public ImprintValueHandler(AdIdFetcher adIdFetcher) {
        this.config = adIdFetcher;
    }

    @Override
    public final void onValueChanged(String cfgValue, String cfgData) {
        Log.d("MobclickRT", "--->>> onImprintValueChanged: key=" + cfgValue + "; value= " + cfgData);

        // config.context is cast to Context at each use, so it must hold a Context before any
        // value change is reported.
        Manager.refresh((Context)this.config.context);

        Context context = (Context)this.config.context;
        PrefKeys.sendEvent(context, 32784, DeviceInfo.getInstance(context).callback, null);

        Client.getInstance((Context)this.config.context);
        // unregisters the "iscfg" pre-process callback
        if (!TextUtils.isEmpty("iscfg")) {
            // Both maps are checked and changed inside the same lock, so the key leaves
            // registeredCallbacks and preProcessCallbacks together. A missing key only logs, and
            // any Throwable is logged rather than thrown.
            synchronized (Client.LOCK) {
                try {
                    if (Client.registeredCallbacks.containsKey("iscfg")) {
                        Log.i("MobclickRT",
                                "--->>> unregistPreProcessCallback: unregist [iscfg] success.");
                        Client.registeredCallbacks.remove("iscfg");
                        Client.preProcessCallbacks.remove("iscfg");
                    } else {
                        Log.i("MobclickRT",
                                "--->>> unregistPreProcessCallback: can't find [iscfg], pls regist first.");
                    }
                } catch (Throwable e) {
                    ErrorLogger.log(Client.appContext, e);
                }
            }
        }
    }
}
