// Stand-in for com.lorradex.hv.jf, an obfuscated class of the CSJ/Pangle ad SDK (not served): keeps the application context
// the SDK works with, given before its start.
package com.lorradex.hv;

import android.content.Context;

public class jf {
    private static Context context;

    public static void st(Context ctx) {
        if (ctx != null) context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context context() { return context; }
}
