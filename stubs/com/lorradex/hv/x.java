// Stand-in for com.lorradex.hv.x, an obfuscated class of the CSJ/Pangle ad SDK (not served): holds the reward-verify
// listener type eb (a failure with code and message, or the server's verify result).
package com.lorradex.hv;

public class x {
    public interface eb {
        void st(int code, String message);

        void st(com.lorradex.hv.c_2.k result);
    }
}
