// Stand-in for the GDT (Tencent Ads) SDK class of the same name, which is not served and can't be had here.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError() {
        this(0, "");
    }

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
