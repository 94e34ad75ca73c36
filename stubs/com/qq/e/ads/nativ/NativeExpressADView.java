// Stand-in for the GDT (Tencent Ads) SDK class of the same name, which is not served and can't be had here.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.LADI;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout implements LADI {
    private final Map<String, Object> extraInfo = new HashMap<>();
    private int ecpm = -1;
    private int bidEcpm = -1;
    private boolean destroyed;

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public int getECPM() {
        return bidEcpm >= 0 ? bidEcpm : ecpm;
    }

    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void setBidECPM(int price) {
        this.bidEcpm = price;
    }

    @Override
    public void sendWinNotification(int price) {
        extraInfo.put("win_price", price);
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        extraInfo.put("loss_reason", reason);
    }

    @Override
    public boolean isValid() {
        return !destroyed;
    }
}
