package gdt;

import com.qq.e.comm.util.AdError;

/** A GDT error as sent to the host: code and message, or 80004 when the SDK gave none. */
public final class AdErrorWrapper {
    public final int code;
    public final String message;

    public AdErrorWrapper(AdError error) {
        this.code = error != null ? error.getErrorCode() : 80004;
        this.message = error != null ? error.getErrorMsg() : "error is null";
    }

    @Override
    public String toString() {
        return "AdErrorWrapper{code=" + code + ", message=" + message + "}";
    }
}
