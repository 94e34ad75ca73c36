// Part of the stand-in for the CSJ/Pangle (GroMore) ad SDK (not served): the plain view an ad shows, a solid block with the
// word "AD" and the ad's code id, and a close control.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdStandInView extends FrameLayout {
    public final TextView label;
    public final TextView closeView;

    public AdStandInView(Context context, String codeId) {
        super(context);
        setBackgroundColor(Color.rgb(0x26, 0x4D, 0x8C));
        setClickable(true);
        label = new TextView(context);
        label.setText("AD\n" + codeId);
        label.setTextColor(Color.WHITE);
        label.setTextSize(28f);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        closeView = new TextView(context);
        closeView.setText("关闭");
        closeView.setContentDescription("close");
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundColor(Color.rgb(0x10, 0x10, 0x10));
        closeView.setPadding(24, 12, 24, 12);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Runs [onClose] when the close control is clicked, [onClick] when the ad itself is. */
    void bind(View.OnClickListener onClick, View.OnClickListener onClose) {
        setOnClickListener(onClick);
        closeView.setOnClickListener(onClose);
    }
}
