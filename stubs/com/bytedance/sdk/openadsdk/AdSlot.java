// Stand-in for the CSJ/Pangle ad SDK's com.bytedance.sdk.openadsdk.AdSlot (the SDK can't be had
// here): one ad request, built by AdSlot.Builder. Unset values keep the SDK builder's defaults.
package com.bytedance.sdk.openadsdk;

/**
 * Holds one ad request's settings, filled through Builder; build returns the builder's own
 * instance, so setters called afterwards still change that slot, and ad count and orientation have
 * no getters.
 */
public class AdSlot {
    private String codeId;
    private int adCount = 1;
    private int imgAcceptedWidth = 640;
    private int imgAcceptedHeight = 320;
    private String userID = "defaultUser";
    private int orientation = 2;
    private TTAdLoadType adLoadType = TTAdLoadType.UNKNOWN;

    public String getCodeId() {
        return codeId;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public String getUserID() {
        return userID;
    }

    public TTAdLoadType getAdLoadType() {
        return adLoadType;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            slot.adLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
