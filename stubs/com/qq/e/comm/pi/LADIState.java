// Stand-in-internal (no class of the GDT SDK): the bidding data (LADI) that the GDT stand-ins' ad
// objects keep, written once; an ad object implements LADIState and hands its State to the defaults.
package com.qq.e.comm.pi;

import java.util.HashMap;
import java.util.Map;

public interface LADIState extends LADI {
    /** The ad's own bidding data. */
    State ladiState();

    @Override
    default int getECPM() {
        return ladiState().bidEcpm;
    }

    @Override
    default String getECPMLevel() {
        return "";
    }

    @Override
    default Map<String, Object> getExtraInfo() {
        return ladiState().extraInfo;
    }

    @Override
    default void setBidECPM(int price) {
        ladiState().bidEcpm = price;
    }

    @Override
    default void sendWinNotification(int price) {
        ladiState().extraInfo.put("win_price", price);
    }

    @Override
    default void sendLossNotification(int price, int reason, String adnId) {
        ladiState().extraInfo.put("loss_reason", reason);
    }

    @Override
    default boolean isValid() {
        return true;
    }

    /** The bid set on the ad (-1 until one is) and the extra info its notifications fill. */
    final class State {
        final Map<String, Object> extraInfo = new HashMap<>();
        int bidEcpm = -1;
    }
}
