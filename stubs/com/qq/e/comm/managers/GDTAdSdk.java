// Stand-in for the GDT (Tencent Ads) SDK class of the same name, which is not served and can't be had here.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.listeners.GDTAppDialogClickListener;

public class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
        MANAGER.appId = appId;
    }

    public static void start(OnStartListener listener) {
        if (listener != null) {
            listener.onStartSuccess();
        }
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static class GDTAdManager {
        String appId;

        /** No dialog can be shown without the SDK: reports that nothing was shown (0). */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
