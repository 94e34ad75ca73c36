// Stand-in for the GDT (Tencent Ads) SDK class of the same name, which is not served and can't be had here.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
