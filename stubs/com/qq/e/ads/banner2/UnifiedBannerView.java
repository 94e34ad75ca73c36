// Stand-in for the GDT (Tencent Ads) SDK class of the same name, which is not served and can't be had here.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.LADI;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements LADI {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private int bidEcpm = -1;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    @Override
    public int getECPM() {
        return bidEcpm;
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
        bidEcpm = price;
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
        return true;
    }
}
