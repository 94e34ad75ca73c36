// Stand-in for com.lorradex.qo.ix, an obfuscated class of the CSJ/Pangle ad SDK (not served): the process-wide
// reporter (st()) that takes an ad's data as text (st(String)). There is no SDK server here: it logs the text and
// keeps the last one sent.
package com.lorradex.qo;

import android.util.Log;

public class ix {
    private static final ix INSTANCE = new ix();

    public volatile String last;

    public static ix st() {
        return INSTANCE;
    }

    public void st(String data) {
        last = data;
        Log.d("ix", "report: " + data);
    }
}
