// Stand-in for the GDT (Tencent Ads) SDK class of the same name, which is not served and can't be had here.
package com.qq.e.comm.pi;

import java.util.Map;

/** Bidding/ad-data interface the SDK's ad objects implement. */
public interface LADI {
    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExtraInfo();

    void setBidECPM(int price);

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);

    boolean isValid();
}
